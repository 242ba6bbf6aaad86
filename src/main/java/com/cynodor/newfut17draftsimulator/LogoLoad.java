/*
 * Splash screen that shows the app icon in the upper part of a 1440x2560-fitted area. A Handler
 * hides the icon after one second, and at 1.25 seconds it opens the menu activity and finishes
 * itself, so Back does not return here.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LogoLoad extends Activity {
    RelativeLayout relativeLayout;
    int screenWidth, screenHeight, paddingx, paddingy;
    ImageView logoView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_load);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingx=0;
        paddingy=0;

        // Fit the usable area to a 1440x2560 aspect ratio
        if (screenHeight*1440 > screenWidth*2560) {
            // Here each padding is already half the leftover space. Example: 1080x2400 gives
            // paddingy 240 and screenHeight 1920.
            paddingy = (screenHeight - (screenWidth * 2560/1440))/2;
            screenHeight = screenWidth * 2560/1440;
        }
        // This is a separate if using <=, so it also runs after the branch above. With 1080x2400
        // it then gives paddingx 0 and keeps the width at 1080.
        if (screenHeight*1440 <= screenWidth*2560) {
            paddingx = (screenWidth - (screenHeight * 1440/2560))/2;
            screenWidth = screenHeight * 1440/2560;
        }


        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy/2, 0, paddingy/2);


        logoView = new ImageView(this);
        logoView.setAdjustViewBounds(true); // set the ImageView bounds to match the Drawable's dimensions
        // At width 1440 the logo is at most 720 wide and sits at x 360, which centres it within
        // the fitted area.
        logoView.setMaxWidth(screenWidth/2);
        logoView.setX((screenWidth/4)+paddingx);
        logoView.setY(screenHeight/5);
        Drawable logo = ContextCompat.getDrawable(getApplicationContext(), R.drawable.theicon);
        logoView.setImageDrawable(logo);
        relativeLayout.addView(logoView);
        logoView.setVisibility(View.VISIBLE);





        Handler handler = new Handler();
        // Both delays count from here in onCreate, so the logo disappears at 1000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                logoView.setVisibility(View.INVISIBLE);

            }
        }, 1000);


        // Fires 250 ms after the logo hides. finish() removes the splash from the back stack.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent menu1 = new Intent(LogoLoad.this, menu.class);
                startActivity(menu1);
                finish();

            }
        }, 1250);

    }

}
