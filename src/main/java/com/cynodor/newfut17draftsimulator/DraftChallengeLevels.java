/*
 * Builds a level-select screen: a 4x4 grid of icon buttons over a stadium background, laid out
 * inside a 1440x2560 portrait area fitted to the screen. Each grid cell also gets a small lock
 * image, hidden at first; the button is dimmed and the lock shown when a boolean in the "MyLevels"
 * preferences is true. Icons come from getBitmap, which reads only the image bounds, picks a
 * power-of-two subsample with calculateInSampleSize, then decodes and scales to an exact width.
 * The shared options object is reused, so getBitmap sets both of its flags on every call.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DraftChallengeLevels extends Activity {
    TextView pagenum;
    ImageButton pageP, pageN;
    int pageOn;
    int black, orange, white, lightBlue, darkBlue, red, red2, yellow, green, blue, silver, gold, bronze, legCol, backing1, backing2, backing3, backing4;
    int rating1, rating2, rating3, rating4, rating5, rating6, menuCol, summary1, benchCol, gold3, newYellow, onesWatch, fGold, fSilver, fBronze;
    Typeface theFont;
    Paint paint = new Paint();
    /**
     * After onCreate, screenWidth and screenHeight hold the fitted area. paddingy is the leftover
     * height, split between top and bottom padding. paddingx is the leftover width, added in full
     * to every x position.
     */
    int screenHeight, screenWidth, paddingy, paddingx;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    ImageView[] locks = new ImageView[20];
    TextView title;
    /**
     * Indexed r*4+c, row by row, so index 5 is row 1, column 1.
     */
    ImageButton[] trop = new ImageButton[16];
    BitmapFactory.Options options = new BitmapFactory.Options();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_challenge_levels);


        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Fit the usable area to a 1440x2560 aspect ratio
        if (screenHeight * 1440 > screenWidth * 2560) {
            // Tall screen example: 1080x2400 gives 3,456,000 > 2,764,800, so paddingy = 2400 -
            // 1920 = 480 and screenHeight becomes 1920. When the ratio matches exactly, neither
            // branch runs and both paddings stay at their default of 0.
            paddingy = screenHeight - (screenWidth * 2560 / 1440);
            screenHeight = screenWidth * 2560 / 1440;
        } else if (screenHeight * 1440 < screenWidth * 2560) {
            // Wide screen example: 1600x2560 gives paddingx = 1600 - 1440 = 160 and screenWidth
            // becomes 1440.
            paddingx = screenWidth - (screenHeight * 1440 / 2560);
            screenWidth = screenHeight * 1440 / 2560;
        }


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.activity_draft_challenge_levels);
        relativeLayout.setPadding(0, paddingy / 2, 0, paddingy / 2);


        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);



        //COLOURS
        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this, R.color.white);
        lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        red = ContextCompat.getColor(this, R.color.red);
        red2 = ContextCompat.getColor(this, R.color.red2);
        yellow = ContextCompat.getColor(this, R.color.yellow);
        green = ContextCompat.getColor(this, R.color.green);
        blue = ContextCompat.getColor(this, R.color.blue);
        silver = ContextCompat.getColor(this, R.color.silver);
        legCol = ContextCompat.getColor(this, R.color.leg);
        gold = ContextCompat.getColor(this, R.color.gold);
        bronze = ContextCompat.getColor(this, R.color.bronze);
        rating1 = ContextCompat.getColor(this, R.color.rating1);
        rating2 = ContextCompat.getColor(this, R.color.rating2);
        rating3 = ContextCompat.getColor(this, R.color.rating3);
        rating4 = ContextCompat.getColor(this, R.color.rating4);
        rating5 = ContextCompat.getColor(this, R.color.rating5);
        rating6 = ContextCompat.getColor(this, R.color.rating6);
        backing1 = ContextCompat.getColor(this, R.color.backing1);
        backing2 = ContextCompat.getColor(this, R.color.backing2);
        backing3 = ContextCompat.getColor(this, R.color.backing3);
        backing4 = ContextCompat.getColor(this, R.color.backing4);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);


        // Mode 0 is MODE_PRIVATE.
        prefs = getApplicationContext().getSharedPreferences("MyLevels", 0);
        edit = prefs.edit();


        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));


        for (int r=0; r<4; r++) {
            for (int c = 0; c < 4; c++) {


                trop[r * 4 + c] = new ImageButton(this);
                // Columns start at c/5 of the width plus c+1 gaps of width/25. At width 1440,
                // column 0 is at 57 and column 3 at 864 + 230 = 1094; each icon is 288 wide.
                trop[r * 4 + c].setX((screenWidth * c / 5) + ((c + 1) * screenWidth / 25) + paddingx);
                // Rows are height/7 apart, starting at 11/90 of the height: 312 and then 365 apart
                // at height 2560.
                trop[r * 4 + c].setY((screenHeight * r / 7) + (screenHeight * 11 / 90));
                trop[r * 4 + c].setMaxWidth(screenWidth / 5);
                trop[r * 4 + c].setPadding(0, 0, 0, 0);
                trop[r * 4 + c].setBackgroundColor(white);
                // Zero alpha makes the white background invisible, so only the bitmap shows.
                trop[r * 4 + c].getBackground().setAlpha(0);
                trop[r * 4 + c].setImageBitmap(getBitmap("iconbutton", screenWidth / 5));
                relativeLayout.addView(trop[r * 4 + c]);





                trop[r * 4 + c].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                locks[r * 4 + c] = new ImageButton(this);
                // Offset by screenWidth/7 in both x and y from the button's top-left, putting the
                // lock near the icon's lower-right corner.
                locks[r * 4 + c].setX((screenWidth * c / 5) + ((c + 1) * screenWidth / 25) + screenWidth / 7 + paddingx);
                locks[r * 4 + c].setY((screenHeight * r / 7) + (screenHeight * 11 / 90) + screenWidth / 7);
                locks[r * 4 + c].setMaxWidth(screenWidth / 15);
                locks[r * 4 + c].setPadding(0, 0, 0, 0);
                locks[r * 4 + c].setBackgroundColor(white);
                locks[r * 4 + c].getBackground().setAlpha(0);
                locks[r * 4 + c].setImageBitmap(getBitmap("lock", screenWidth / 15));
                locks[r * 4 + c].setVisibility(View.INVISIBLE);
                relativeLayout.addView(locks[r * 4 + c]);

                // Dim the level button and show its lock when the flag is set
                if (prefs.getBoolean("placeholder",false) == true) {
                    trop[r * 4 + c].setAlpha(0.4f);
                    locks[r * 4 + c].setVisibility(View.VISIBLE);
                }

            }
        }



    }



    /**
     * Looks up a drawable by name and returns it exactly width pixels wide, with height scaled to
     * keep the aspect ratio. Example: a 600x600 source with width 288 decodes at sample size 2 to
     * 300x300, then scales to 288x288.
     */
    public Bitmap getBitmap (String name, int width) {
        Resources resources = getResources();

        // This pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resources.getIdentifier(
                name, "drawable", getPackageName()), options);

        options.inSampleSize = calculateInSampleSize(options, width);
        // The flag must be cleared; while it is set, decodeResource returns no bitmap, and the
        // next lines would fail.
        options.inJustDecodeBounds = false;

        Bitmap bm = BitmapFactory.decodeResource(getResources(), resources.getIdentifier(
                name, "drawable", getPackageName()), options);
        // Integer division truncates the height down to a whole pixel.
        int height = (bm.getHeight() * width / bm.getWidth());
        bm = Bitmap.createScaledBitmap(bm, width, height, true);
        return bm;
    }



    /**
     * Returns the largest power of two that keeps the decoded width at or above reqWidth, judging
     * by width only. Example: a width of 2000 and reqWidth of 288 loop 1→2→4 and return 4, giving
     * a decoded width of 500. A width at or below reqWidth returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            // Calculate half width
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps the
            // width larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }



}
