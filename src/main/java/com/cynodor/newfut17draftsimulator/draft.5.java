package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Arrays;
import java.util.Random;

public class draft extends Activity {

    RelativeLayout relativeLayout;													//Layout of app
    InterstitialAd mInterstitialAd;													//Interstitial Ad object
    ImageButton[] playerButtons;														//Buttons are for the players
    Paint paint = new Paint();
    Bitmap summaryBitmap;
    ImageView summaryView;
    Canvas summary;																	//Overall summary of squad

    //Menu-Related Variables and Objects
    int paddingx;																		//XML Padding
    ImageView menu;																	//Draft option menu
    Button nevermind, managerButton, saveButton, simDraftButton, restartButton, submitButton, mainMenuButton, closeMenu, startBut;

    //Variables that are used throughout the game
    String[] positions, att, mid, def, gks;											//Array that holds players on field, Array for each Position
    int year, screenHeight, screenWidth, totalChem, rating; 							//Game version, width and height of screen, chemistry and rating of the squad
    Bundle bundle;
    cardCreator c;

    //Colors found on main menu
    int white, black, silver, silver3, newYellow, green, rating5, rating6;
    Typeface theFont;
    Bitmap halfStar,star;
    TextView dimmer, dimmer2;															//Darkening effects


    /**
     * Disables all 23 player buttons while the menu is open, so playerButtons must hold at least
     * 23 entries. closeMenu re-enables the same range.
     */
    public void openMenu(){				//opens the menu
        for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(false);

        menu.setVisibility(View.VISIBLE);
        managerButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        simDraftButton.setVisibility(View.VISIBLE);
        restartButton.setVisibility(View.VISIBLE);
        mainMenuButton.setVisibility(View.VISIBLE);
        closeMenu.setVisibility(View.VISIBLE);
        dimmer2.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    public void closeMenu(){				//closes menu
        for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(true);

        menu.setVisibility(View.INVISIBLE);
        managerButton.setVisibility(View.INVISIBLE);
        saveButton.setVisibility(View.INVISIBLE);
        simDraftButton.setVisibility(View.INVISIBLE);
        restartButton.setVisibility(View.INVISIBLE);
        mainMenuButton.setVisibility(View.INVISIBLE);
        closeMenu.setVisibility(View.INVISIBLE);
        dimmer2.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the draft summary as a single bitmap. It shows average ratings by group, the best
     * player card of each group, chemistry plus rating, and stars. It also adds the SIM and EXIT
     * buttons on top.
     */
    public void showSummary(){								//The Summary of the draft
        for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(false);

        // The seed "10" only has to parse as a two-digit rating lower than any real player. Since
        // the test uses >=, a later player with an equal rating replaces an earlier one.
        String bestD = "10", bestM = "10", bestA = "10";		//String that holds the best player for each position

        double defRat = 0, midRat = 0, attRat = 0;				//Average Rating for each position

        int defCount = 0, midCount = 0, attCount = 0;			//Amount of players in each position

        //Finding the average rating for each position and the best player at each position
        for(int i = 0; i < 18; i++){
            //defenders
            if(Arrays.asList(def).contains(positions[i]) || Arrays.asList(gks).contains(positions[i])){
                // Every entry in positions is read as a player string whose first two characters
                // are the rating. A shorter or non-numeric entry throws here.
                defRat += Integer.valueOf(positions[i].substring(0,2));
                defCount++;

                if(Integer.valueOf(positions[i].substring(0,2)) >= Integer.valueOf(bestD.substring(0,2))) bestD = positions[i];
            }

            //midfielders
            if(Arrays.asList(mid).contains(positions[i])){
                midRat += Integer.valueOf(positions[i].substring(0,2));
                midCount++;

                if(Integer.valueOf(positions[i].substring(0,2)) >= Integer.valueOf(bestM.substring(0,2))) bestM = positions[i];
            }

            //attackers
            if(Arrays.asList(att).contains(positions[i])){
                attRat += Integer.valueOf(positions[i].substring(0,2));
                attCount++;

                if(Integer.valueOf(positions[i].substring(0,2)) >= Integer.valueOf(bestA.substring(0,2))) bestA = positions[i];
            }
        }

        // A position group with no players among the first 18 leaves its count at 0, so its
        // average becomes NaN and the arc and text built from it come out wrong.
        attRat /= attCount; midRat /= midCount; defRat /= defCount;

        dimmer.setVisibility(View.VISIBLE);

        //Start of drawing the graphics
        summaryBitmap = Bitmap.createBitmap(screenWidth, screenHeight * 12/20, Bitmap.Config.ARGB_8888);
        summary = new Canvas(summaryBitmap);

        //Background
        paint.setColor(black);
        // screenHeight/2 + screenHeight/10 equals the 12/20 bitmap height, apart from integer
        // rounding, so this fills the whole bitmap.
        summary.drawRect(0, 0, screenWidth, screenHeight/2 + screenHeight/10, paint);

        //Top header
        paint.setColor(silver3);
        summary.drawRect(0, 0, screenWidth, screenHeight/20, paint);
        paint.setColor(silver);
        summary.drawRect(0, 0, screenWidth, screenHeight/400, paint);
        summary.drawRect(0, screenHeight/20 - screenHeight/400, screenWidth, screenHeight/20, paint);
        //Bottom border
        summary.drawRect(0, screenHeight * 12/20 - screenHeight/400, screenWidth, screenHeight * 12/20, paint);

        //Title
        paint.setColor(newYellow);
        paint.setTextSize(screenWidth * 100/1440);
        summary.drawText("FUT DRAFT SUMMARY", screenWidth/2 - paint.measureText("FUT DRAFT SUMMARY")/2, screenHeight/26, paint);

        //Statistics Circles
        paint.setColor(green);
        summary.drawCircle(screenWidth/4, screenHeight * 4/16, screenWidth/12, paint);
        summary.drawCircle(screenWidth * 2/4, screenHeight * 4/16, screenWidth/12, paint);
        summary.drawCircle(screenWidth * 3/4, screenHeight * 4/16, screenWidth/12, paint);

        paint.setColor(black);
        summary.drawCircle(screenWidth/4, screenHeight * 4/16, screenWidth/14, paint);
        summary.drawCircle(screenWidth * 2/4, screenHeight * 4/16, screenWidth/14, paint);
        summary.drawCircle(screenWidth * 3/4, screenHeight * 4/16, screenWidth/14, paint);

        //Position specific formatting to form the arc over each circle
        Path summaryPath1, summaryPath2, summaryPath3;

        summaryPath1 = new Path();

        // Each arc's sweep grows as the average falls short of 100: the start angle is (100 -
        // avg)*pi/50 and the mid point is at half that. For avg 80 that is about 1.26 rad and 0.63
        // rad.
        double xatti = ((screenWidth/11) * Math.sin(((100 - attRat)*3.1415)/50));
        double xattf = ((screenWidth/11) * Math.sin(((100 - attRat)*3.1415)/100));
        double yatti = ((screenWidth/11) * Math.cos(((100 - attRat)*3.1415)/50));
        double yattf = ((screenWidth/11) * Math.cos(((100 - attRat)*3.1415)/100));
        float xatt1 = (float) xatti;
        float yatt1 = (float) yatti;
        float xatt2 = (float) xattf;
        float yatt2 = (float) yattf;

        double xmidi = ((screenWidth/11) * Math.sin(((100 - midRat)*3.1415)/50));
        double xmidf = ((screenWidth/11) * Math.sin(((100 - midRat)*3.1415)/100));
        double ymidi = ((screenWidth/11) * Math.cos(((100 - midRat)*3.1415)/50));
        double ymidf = ((screenWidth/11) * Math.cos(((100 - midRat)*3.1415)/100));
        float xmid1 = (float) xmidi;
        float ymid1 = (float) ymidi;
        float xmid2 = (float) xmidf;
        float ymid2 = (float) ymidf;

        double xdefi = ((screenWidth/11) * Math.sin(((100 - defRat)*3.1415)/50));
        double xdeff = ((screenWidth/11) * Math.sin(((100 - defRat)*3.1415)/100));
        double ydefi = ((screenWidth/11) * Math.cos(((100 - defRat)*3.1415)/50));
        double ydeff = ((screenWidth/11) * Math.cos(((100 - defRat)*3.1415)/100));
        float xdef1 = (float) xdefi;
        float ydef1 = (float) ydefi;
        float xdef2 = (float) xdeff;
        float ydef2 = (float) ydeff;

        // The first lineTo starts at the path origin (0,0), and moveTo then leaves that segment as
        // its own contour. Without the moveTo the filled shape would be pulled toward the canvas
        // corner.
        summaryPath1.lineTo(screenWidth/4, screenHeight * 4/16);
        summaryPath1.moveTo(screenWidth/4, screenHeight * 4/16);
        // The first path reaches up screenWidth/11, but the other two use screenWidth/10. All
        // three sets of arc points use screenWidth/11.
        summaryPath1.lineTo(screenWidth/4, (screenHeight * 4/16) - (screenWidth/11));
        summaryPath1.lineTo(screenWidth/4 - xatt2, (screenHeight * 4/16) - yatt2);
        summaryPath1.lineTo(screenWidth/4 - xatt1, (screenHeight * 4/16) - yatt1);
        summaryPath1.lineTo(screenWidth/4, screenHeight * 4/16);

        summaryPath2 = new Path();

        summaryPath2.lineTo(screenWidth * 2/4, screenHeight * 4/16);
        summaryPath2.moveTo(screenWidth * 2/4, screenHeight * 4/16);
        summaryPath2.lineTo(screenWidth * 2/4, (screenHeight * 4/16) - (screenWidth/10));
        summaryPath2.lineTo((screenWidth * 2/4) - xmid2, (screenHeight * 4/16) - ymid2);
        summaryPath2.lineTo((screenWidth * 2/4) - xmid1, (screenHeight * 4/16) - ymid1);
        summaryPath2.lineTo(screenWidth * 2/4, screenHeight * 4/16);

        summaryPath3 = new Path();

        summaryPath3.lineTo(screenWidth * 3/4, screenHeight * 4/16);
        summaryPath3.moveTo(screenWidth * 3/4, screenHeight * 4/16);
        summaryPath3.lineTo(screenWidth * 3/4, (screenHeight * 4/16) - (screenWidth/10));
        summaryPath3.lineTo((screenWidth * 3/4) - xdef2, (screenHeight * 4/16) - ydef2);
        summaryPath3.lineTo((screenWidth * 3/4) - xdef1, (screenHeight * 4/16) - ydef1);
        summaryPath3.lineTo(screenWidth * 3/4, screenHeight * 4/16);

        //Draw arcs over
        paint.setColor(black);
        summary.drawPath(summaryPath1, paint);
        summary.drawPath(summaryPath2, paint);
        summary.drawPath(summaryPath3, paint);

        //writing stat position equivalent
        paint.setColor(white);
        paint.setTextSize(screenWidth * 60/1440);
        summary.drawText(String.valueOf(Math.round(attRat)), screenWidth/4 - paint.measureText(String.valueOf(Math.round(attRat)))/2, screenHeight * 33/128, paint);
        summary.drawText(String.valueOf(Math.round(midRat)), screenWidth * 2/4 - paint.measureText(String.valueOf(Math.round(midRat)))/2, screenHeight * 33/128, paint);
        summary.drawText(String.valueOf(Math.round(defRat)), screenWidth * 3/4 - paint.measureText(String.valueOf(Math.round(defRat)))/2, screenHeight * 33/128, paint);

        //Adding the best player's card of each position to the full bitmap
        if(year == 16){
            summary.drawBitmap(c.createCard16(bestA, screenWidth/6), screenWidth/4 - screenWidth/12, screenHeight/16, paint);
            summary.drawBitmap(c.createCard16(bestM, screenWidth/6), screenWidth * 2/4 - screenWidth/12, screenHeight/16, paint);
            summary.drawBitmap(c.createCard16(bestD, screenWidth/6), screenWidth * 3/4 - screenWidth/12, screenHeight/16, paint);
        }

        if(year == 17){
            summary.drawBitmap(c.createCard(bestA, screenWidth/6), screenWidth/4 - screenWidth/12, screenHeight/16, paint);
            summary.drawBitmap(c.createCard(bestM, screenWidth/6), screenWidth * 2/4 - screenWidth/12, screenHeight/16, paint);
            summary.drawBitmap(c.createCard(bestD, screenWidth/6), screenWidth * 3/4 - screenWidth/12, screenHeight/16, paint);
        }

        //writing bottom section information

        //border for scoreboard
        paint.setColor(rating5);
        summary.drawRect(screenWidth * 7/128 - screenWidth/300, screenHeight * 55/128 - screenHeight/600, screenWidth * 34/128 + screenWidth/300, screenHeight * 57/128 + screenHeight/600, paint);

        //chemistry section progress
        paint.setColor(rating6);
        // The bar width is totalChem * 27/12800 of screenWidth, so a chemistry of 100 fills 27/128
        // of the width. That matches the 7/128 to 34/128 border drawn above.
        summary.drawRect(screenWidth * 7/128, screenHeight * 55/128, screenWidth * 7/128 + totalChem * 27*screenWidth/12800, screenHeight * 57/128, paint);

        //written information for above
        paint.setColor(white);
        paint.setTextSize(screenWidth * 100/1440);
        summary.drawText(String.valueOf(totalChem), screenWidth * 5/96, screenHeight * 52/128, paint);
        summary.drawText(String.valueOf(rating), screenWidth * 33/96, screenHeight * 52/128, paint);
        summary.drawText("+", screenWidth * 12/48, screenHeight * 52/128, paint);
        summary.drawText("=", screenWidth * 28/48, screenHeight * 52/128, paint);
        paint.setColor(newYellow);
        // The width used for centring comes from Math.round(rating) + totalChem, which for an int
        // rating is the same number as the one drawn.
        summary.drawText(String.valueOf(rating + totalChem), screenWidth * 76/96 - paint.measureText(String.valueOf(Math.round(rating) + totalChem))/2, screenHeight * 52/128, paint);

        paint.setColor(white);
        paint.setTextSize(screenWidth * 55/1440);
        summary.drawText("FORWARDS", screenWidth * 12/48 - paint.measureText("FORWARDS")/2, screenHeight * 43/128, paint);
        summary.drawText("MIDFIELDERS", screenWidth * 24/48 - paint.measureText("MIDFIELDERS")/2, screenHeight * 43/128, paint);
        summary.drawText("DEFENDERS", screenWidth * 36/48 - paint.measureText("DEFENDERS")/2, screenHeight * 43/128, paint);

        paint.setTextSize(screenWidth * 45/1440);
        summary.drawText("SQUAD", screenWidth * 76/96 - paint.measureText("SQUAD")/2, screenHeight * 111/256, paint);
        summary.drawText("RATING", screenWidth * 76/96 - paint.measureText("RATING")/2, screenHeight * 115/256, paint);

        //Drawing rating by star system
        summary.drawBitmap(star, screenWidth * 44/128, screenHeight * 109/256, paint);
        summary.drawBitmap(star, screenWidth * 50/128, screenHeight * 109/256, paint);
        summary.drawBitmap(star, screenWidth * 56/128, screenHeight * 109/256, paint);
        summary.drawBitmap(star, screenWidth * 62/128, screenHeight * 109/256, paint);

        // Four stars are always drawn. A fifth full star needs a rating over 80, and a half star
        // covers 77 to 80.
        if(rating > 80) summary.drawBitmap(star, screenWidth * 68/128, screenHeight * 109/256, paint);
        if(rating < 81 && rating > 76) summary.drawBitmap(halfStar, screenWidth * 68/128, screenHeight * 109/256, paint);

        //End of drawing graphics and adding bitmap to summaryview
        summaryView = new ImageView(this);
        summaryView.setImageBitmap(summaryBitmap);
        summaryView.setX(paddingx + 0);
        summaryView.setY(screenHeight/5);
        summaryView.setMaxWidth(screenWidth);

        relativeLayout.addView(summaryView);

        startBut = new Button(this);
        nevermind = new Button(this);

        startBut.setWidth(screenWidth/4);
        nevermind.setWidth(screenWidth/4);
        startBut.setX(screenWidth/6 + paddingx);
        nevermind.setX(screenWidth * 2/6 + screenWidth/4 + paddingx);
        startBut.setY(screenHeight/2 + screenHeight/5);
        nevermind.setY(screenHeight/2 + screenHeight/5);

        startBut.setBackgroundColor(white);
        nevermind.setBackgroundColor(white);

        startBut.setTextColor(black);
        nevermind.setTextColor(black);

        startBut.setTypeface(theFont);
        nevermind.setTypeface(theFont);

        startBut.setTextSize(15);
        nevermind.setTextSize(15);

        startBut.setText("SIM Draft");
        nevermind.setText("EXIT");

        relativeLayout.addView(startBut);
        relativeLayout.addView(nevermind);

        startBut.setVisibility(View.VISIBLE);
        nevermind.setVisibility(View.VISIBLE);

        // The simulation button is hidden for year 16, so only year 17 squads can go on to
        // Tournament.
        if(year == 16) startBut.setVisibility(View.INVISIBLE);

        startBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tourney = new Intent(draft.this, Tournament.class);
                // Only the first 11 slots are sent as the team. The keys "chem", "rating" and
                // "team" have to match what Tournament reads.
                String[] team = Arrays.copyOfRange(positions, 0, 11);
                Bundle bundle = new Bundle();
                bundle.putInt("chem",totalChem);
                bundle.putInt("rating",rating);
                bundle.putStringArray("team", team);
                tourney.putExtras(bundle);
                startActivity(tourney);
                // The ad is shown after the Tournament activity has been started, and it is
                // skipped if it has not loaded yet.
                if(mInterstitialAd.isLoaded()) { new Random(); mInterstitialAd.show(); }
                endActivity();
            }});

        nevermind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the player buttons back on that were disabled when the summary opened, and
                // hides both dimmers.
                for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(true);
                startBut.setVisibility(View.INVISIBLE);
                nevermind.setVisibility(View.INVISIBLE);
                summaryView.setVisibility(View.INVISIBLE);
                dimmer.setVisibility(View.INVISIBLE);
                dimmer2.setVisibility(View.INVISIBLE);
            }
        });
    }
}
