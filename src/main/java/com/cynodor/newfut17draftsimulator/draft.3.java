package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

// This part of the activity handles showing the player pop-up choices,
// working out the chemistry of the squad, and drawing the rating and chemistry bar.
// Members used here, declared in other parts:
//   public int[] choose(int n, int p)
//   public String[] choose(String[] n, int p)
//   public String[] chooseGood(String[] n, int p)
//   public String[] chooseSilver(String[] n, int p)
//   public String[] chooseNonrare(String[] n, int p)
//   public String[] chooseBad(String[] n, int p)
//   public String[] chooseOkay(String[] n, int p)
//   public String[] chooseCaptain(String[] n, int p)
//   public String[] chooseLegend(String[] n, int p)
//   public final int chm(int k)
//   public boolean sameNation(String a, String b)
//   public int getRating()
public class draft extends Activity {
    //set up the all the views used on the activity
    ImageButton leftButton;
    ImageView backingview;
    TextView choiceHead;
    TextView dimmer;
    ImageButton[] popups;
    ImageButton[] playerButtons;
    cardCreator c;
    Bitmap star;
    int screenWidth;
    //width of the device screen
    int screenHeight;
    //height of the device screen
    int on;
    //current pick number of draft
    int rating;
    //calculated rating of the squad
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    Bitmap halfStar;
    Canvas canvas;
    String[] chem1;
    String[][] chem2;
    String[][] chem3;
    int year;
    String[] managers;
    String manager;
    int[][] links;
    String[] optionPlayers;
    String[] positions;
    boolean silverPlayer = false;
    Paint paint = new Paint();
    Bitmap[][] savedImages;
    String[] poppositions;
    boolean faces;

    public void showPopups(boolean blank, String[] positions) {//current positions to choose from

        leftButton.setEnabled(false);
        if (!blank) {
            choiceHead.setText("CHOOSE A PLAYER");
        }
        if (blank) //if position is blank, pick a captain for that position
        {
            optionPlayers = chooseCaptain(positions, 5);
        } else //otherwise choose one of the 6 categories
        {
            // Draws a card category from 0..78 on a normal pick. The ranges below split it
            // 42/22/9/3/1/2 across good, okay, bad, nonrare, legend and silver.
            int cardType = new Random().nextInt(79);
            if (silverPlayer)
                //if the user already has a silver card, narrow the range so no more silvers come up
            {
                // With a silver already owned the draw is 0..76, so 77 and 78 can never come up
                // and silver cannot repeat. Legend (76) stays reachable, now 1 in 77.
                cardType = new Random().nextInt(77);
            }
            // The category tests do not overlap, so exactly one of them sets optionPlayers for any
            // draw.
            if (cardType == 76) //1 in 79 chance for legend (when not having a silver)
            {
                optionPlayers = chooseLegend(positions, 5);
            }
            if (cardType == 77 || cardType == 78) //2 in 79 chance for silver
            {
                optionPlayers = chooseSilver(positions, 5);
                silverPlayer = true;
            }
            if (cardType < 76 && cardType > 72) //3 in 79 chance of nonrare
            {
                optionPlayers = chooseNonrare(positions, 5);
            }
            if (cardType > 63 && cardType < 73) //9 in 79 chance for bad player
            {
                optionPlayers = chooseBad(positions, 5);
            }
            if (cardType > 41 && cardType < 64) //22 in 79 chance for okay-low player
            {
                optionPlayers = chooseOkay(positions, 5);
            }
            if (cardType < 42) //42 in 79 chance for good player
            {
                optionPlayers = chooseGood(positions, 5);
            }
        }
        // Pick 24 is the manager pick. It overrides whatever the category draw chose above, but
        // that draw still runs and can still set silverPlayer.
        if (on == 24) {
            choiceHead.setText("CHOOSE A MANAGER");
            optionPlayers = choose(managers, 5);
        }
        // Locks the squad slots so the squad cannot be edited while the choices are on screen.
        for (int ii = 0; ii < 23; ii++) {
            playerButtons[ii].setEnabled(false);
        }
        // Card images are built for all five options before any popup shows. Row 0 holds the face
        // card and row 1 the info card. The column is the option index, and each image is a sixth
        // of the screen width wide.
        if (year == 16) {
            savedImages[0][0] = c.createBigCard16(optionPlayers[0], screenWidth / 6);
            savedImages[1][0] = c.createBigInfo16(optionPlayers[0], screenWidth / 6);
            savedImages[0][1] = c.createBigCard16(optionPlayers[1], screenWidth / 6);
            savedImages[1][1] = c.createBigInfo16(optionPlayers[1], screenWidth / 6);
            savedImages[0][2] = c.createBigCard16(optionPlayers[2], screenWidth / 6);
            savedImages[1][2] = c.createBigInfo16(optionPlayers[2], screenWidth / 6);
            savedImages[0][3] = c.createBigCard16(optionPlayers[3], screenWidth / 6);
            savedImages[1][3] = c.createBigInfo16(optionPlayers[3], screenWidth / 6);
            savedImages[0][4] = c.createBigCard16(optionPlayers[4], screenWidth / 6);
            savedImages[1][4] = c.createBigInfo16(optionPlayers[4], screenWidth / 6);
        }
        if (year == 17) {
            savedImages[0][0] = c.createBigCard(optionPlayers[0], screenWidth / 6);
            savedImages[1][0] = c.createBigInfo(optionPlayers[0], screenWidth / 6);
            savedImages[0][1] = c.createBigCard(optionPlayers[1], screenWidth / 6);
            savedImages[1][1] = c.createBigInfo(optionPlayers[1], screenWidth / 6);
            savedImages[0][2] = c.createBigCard(optionPlayers[2], screenWidth / 6);
            savedImages[1][2] = c.createBigInfo(optionPlayers[2], screenWidth / 6);
            savedImages[0][3] = c.createBigCard(optionPlayers[3], screenWidth / 6);
            savedImages[1][3] = c.createBigInfo(optionPlayers[3], screenWidth / 6);
            savedImages[0][4] = c.createBigCard(optionPlayers[4], screenWidth / 6);
            savedImages[1][4] = c.createBigInfo(optionPlayers[4], screenWidth / 6);
        }
        // The Handler posts to this thread's looper, so every step below runs on the UI thread in
        // delay order.
        Handler handler = new Handler();
        // The first step shows the dim layer and header and disables all five popups. That way
        // nothing can be tapped while they animate in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dimmer.setVisibility(View.VISIBLE);
                choiceHead.setVisibility(View.VISIBLE);
                backingview.setVisibility(View.VISIBLE);
                for (int ii = 0; ii < 5; ii++) {
                    popups[ii].setEnabled(false);
                }
            }
        }, 0);
        // The popups appear 200 ms apart (0, 200, 400, 600, 800). Each one scales up 4x over 500
        // ms and records its player in poppositions, so a tap can look up the choice by index.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dimmer.setVisibility(View.VISIBLE);
                if (faces) {
                    popups[0].setImageBitmap(savedImages[0][0]);
                } else {
                    popups[0].setImageBitmap(savedImages[1][0]);
                }
                popups[0].setVisibility(View.VISIBLE);
                popups[0].animate().scaleX(4f).scaleY(4f).setDuration(500);
                poppositions[0] = optionPlayers[0];
            }
        }, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (faces) {
                    popups[1].setImageBitmap(savedImages[0][1]);
                } else {
                    popups[1].setImageBitmap(savedImages[1][1]);
                }
                popups[1].setVisibility(View.VISIBLE);
                popups[1].animate().scaleX(4f).scaleY(4f).setDuration(500);
                poppositions[1] = optionPlayers[1];
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (faces) {
                    popups[2].setImageBitmap(savedImages[0][2]);
                } else {
                    popups[2].setImageBitmap(savedImages[1][2]);
                }
                popups[2].setVisibility(View.VISIBLE);
                popups[2].animate().scaleX(4f).scaleY(4f).setDuration(500);
                poppositions[2] = optionPlayers[2];
            }
        }, 400);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (faces) {
                    popups[3].setImageBitmap(savedImages[0][3]);
                } else {
                    popups[3].setImageBitmap(savedImages[1][3]);
                }
                popups[3].setVisibility(View.VISIBLE);
                popups[3].animate().scaleX(4f).scaleY(4f).setDuration(500);
                poppositions[3] = optionPlayers[3];
            }
        }, 600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (faces) {
                    popups[4].setImageBitmap(savedImages[0][4]);
                } else {
                    popups[4].setImageBitmap(savedImages[1][4]);
                }
                popups[4].setVisibility(View.VISIBLE);
                popups[4].animate().scaleX(4f).scaleY(4f).setDuration(500);
                poppositions[4] = optionPlayers[4];
            }
        }, 800);
        // This step shares the 800 ms delay of the last popup but is posted after it, so it runs
        // after the fifth popup has been set up. Only then do all five become tappable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int ii = 0; ii < 5; ii++) {
                    popups[ii].setEnabled(true);
                }
            }
        }, 800);
    }

    int totalChem; //chemistry score of the whole team
    int[] chemistry;

    /**
     * Returns the link strength between two squad slots, from 0 to 3: one point each for league,
     * nation and club. An empty slot gives 0.
     */
    public int chem(int index, int focus)//calculates common link between 2 players
    {
        //get locations of the | separators, to divide info
        String comma1 = positions[index];
        String comma2 = positions[focus];
        int chem = 0;
        if (comma1 == null || comma2 == null)
        {
            return 0;
        }
        // Slot strings are fields split by "|". More than 7 separators would overflow this array
        // and throw.
        int[] commaLocs = new int[7];
        int ii = 0;
        int ii2 = 0;
        // The last character is never checked, so a trailing "|" is not counted as a separator.
        while (ii < comma1.length() - 1)
        {
            if (comma1.substring(ii, ii + 1).equals("|"))
            {
                commaLocs[ii2] = ii;
                ii2++;
            }
            ii++;
        }
        // Field 2 is the league, field 3 the nation and field 4 the club, counting fields from 0.
        String league1 = comma1.substring(commaLocs[1] + 1, commaLocs[2]);
        String nation1 = comma1.substring(commaLocs[2] + 1, commaLocs[3]);
        String team1 = comma1.substring(commaLocs[3] + 1, commaLocs[4]);

        commaLocs = new int[7];
        ii = 0;
        ii2 = 0;
        while (ii < comma2.length() - 1)
        {
            if (comma2.substring(ii, ii + 1).equals("|"))
            {
                commaLocs[ii2] = ii;
                ii2++;
            }
            ii++;
        }
        String league2 = comma2.substring(commaLocs[1] + 1, commaLocs[2]);
        String nation2 = comma2.substring(commaLocs[2] + 1, commaLocs[3]);
        String team2 = comma2.substring(commaLocs[3] + 1, commaLocs[4]);

        // A Legends card shares a league link with anyone, whatever the other card's league is.
        if (league1.equals("Legends") || league2.equals("Legends")) //league is part if either is part of it
        {
            chem++;
        } else if (league1.equals(league2)) //or they are in the same league
        {
            chem++;
        }
        if (nation1.equals(nation2)) {
            chem++;
        }
        if (team1.equals(team2)) {
            chem++;
        }
        return chem;
    }

    /**
     * Scores every one of the 11 slots, from 0 to 10, then totals them, works out the rating and
     * redraws the header bar. links[ii].length is how many neighbours slot ii has.
     */
    public void updateChem() {

        for (int ii = 0; ii < 11; ii++) //repeat for all players
        {
            if (positions[ii] == null) //use this to cater for if position is empty
            {
                chemistry[ii] = 0;
            } else {
                chemistry[ii] = 1; //base chemistry is 1 for a filled position
                int csum = chm(ii);//direct links
                // The fractions use integer division. With 4 links, a third is 1, so 1 to 3 links
                // add 1 and 4 or more add 2.
                if (csum >= links[ii].length) //full links for a position, add 2 (so 3 points at top)
                {
                    chemistry[ii] = chemistry[ii] + 2;
                }
                // With fewer than 3 links, a third is 0, so even zero links earns the +1.
                if (csum >= links[ii].length / 3 && csum < links[ii].length) //one third links add 1
                {
                    chemistry[ii] = chemistry[ii] + 1;
                }

                String commadPos = positions[ii];//position is here

                //get locations of the | separators
                int[] commadPosLocs = new int[7];
                int x = 0;
                int ii2 = 0;
                while (x < commadPos.length() - 1) {
                    if (commadPos.substring(x, x + 1).equals("|")) {
                        commadPosLocs[ii2] = x;
                        ii2++;
                    }
                    x++;
                }
                // Field 5 is the position being compared with chem1, the slot's natural position.
                String basePos = commadPos.substring(commadPosLocs[5] + 1, commadPosLocs[6]);
                if (!chem1[ii].equals(basePos)) //does natural position (cam in this case) = base position(cm here)
                {
                    x = 0;
                    // If the position is in chem2, the score is rebuilt from 3. With 4 links: more
                    // than 6 adds 7, 4 to 6 adds 6, and 1 to 3 adds 3.
                    while (x < chem2[ii].length) //search all linked nat positions
                    {
                        if (chem2[ii][x].equals(basePos)) //does linked nat position = modified position (ST here)
                        {
                            chemistry[ii] = 3;//base get 3 points if a linked nat pos
                            // The 1.5 factor makes this a double comparison, so with 3 links only
                            // 5 or more qualify.
                            if (csum > 1.5 * links[ii].length) //if 1.5 times links add 7
                            {
                                chemistry[ii] = chemistry[ii] + 7;
                            }
                            //if complete set of links add 6
                            if (csum >= links[ii].length && csum <= 1.5 * links[ii].length) {
                                chemistry[ii] = chemistry[ii] + 6;
                            }
                            if (csum >= links[ii].length / 3 && csum < links[ii].length) {
                                chemistry[ii] = chemistry[ii] + 3; //1 third of full links add 3
                            }
                            break;//break if found, no need to keep checking
                        }
                        x++;
                    }
                    // This check runs even after a chem2 match. If the position appears in both
                    // lists, the chem3 score of 2, 4 or 6 wins.
                    x = 0; //search all modified positions
                    while (x < chem3[ii].length) {
                        if (chem3[ii][x].equals(basePos)) {
                            chemistry[ii] = 2; //if linked, set to 2
                            if (csum >= links[ii].length) //all links add 4
                            {
                                chemistry[ii] = chemistry[ii] + 4;
                            }
                            //1 third of full links add 2
                            if (csum >= links[ii].length / 3 && csum < links[ii].length) {
                                chemistry[ii] = chemistry[ii] + 2;
                            }
                            break; //break as found
                        }
                        x++;
                    }
                } else {
                    //if base pos equals nat link 4 points
                    chemistry[ii] = 4;
                    if (csum >= links[ii].length) //max links add extra 6
                    {
                        chemistry[ii] = chemistry[ii] + 6;
                    }
                    if (csum >= links[ii].length / 2 && csum < links[ii].length) //half links adds 3
                    {
                        chemistry[ii] = chemistry[ii] + 3;
                    }
                    if (csum > 0 && csum < links[ii].length / 2) //adds 1 if not half links, but atleast 1 link
                    {
                        chemistry[ii] = chemistry[ii] + 1;
                    }
                }
            }
        }
        // The manager bonus is added after the slot scores, then each slot is capped at 10. A slot
        // at 10 gains nothing from the manager.
        for (int xx = 0; xx < 11; xx++) //for manager bonus
        {
            if (manager != null && positions[xx] != null && sameNation(manager, positions[xx])) {
                chemistry[xx]++;
            }
            if (chemistry[xx] > 10) {
                chemistry[xx] = 10;//reduce to 10 if above 10 after manager bonus
            }
        }
        totalChem = 0; //all positions are scored, now just add up total
        for (int xx = 0; xx < 11; xx++) {
            totalChem = totalChem + chemistry[xx];
        }
        // Eleven slots can reach 110, so the total is held to 100 to fit the bar.
        if (totalChem > 100) {
            totalChem = 100;
        }

        rating = getRating();

        // All coordinates are fractions of the screen size with integer division, so the layout
        // scales with the device.
        paint.setColor(rating2);
        canvas.drawRect(screenWidth / 32, (2 * screenHeight) / 32, (31 * screenWidth) / 32, (7 * screenHeight) / 64, paint);
        paint.setColor(rating1);
        canvas.drawRect(screenWidth / 32, screenHeight / 32, (59 * screenWidth) / 64, screenHeight / 16, paint);

        canvas.drawRect((300 * screenWidth) / 640, (42 * screenHeight) / 640, (302 * screenWidth) / 640, (68 * screenHeight) / 640, paint);

        Path path = new Path();

        path.lineTo((59 * screenWidth) / 64, screenHeight / 32);
        path.moveTo((59 * screenWidth) / 64, screenHeight / 32);
        path.lineTo((31 * screenWidth) / 32, screenHeight / 16);
        path.lineTo((59 * screenWidth) / 64, screenHeight / 16);
        path.lineTo((59 * screenWidth) / 64, screenHeight / 32);
        canvas.drawPath(path, paint);
        paint.setTextSize(screenWidth / 30);
        paint.setColor(rating3);
        String rating_s = String.valueOf(Math.round(rating));
        canvas.drawText("Rating", (3 * screenWidth) / 64, (23 * screenHeight) / 256, paint);
        canvas.drawText("Chemistry", (31 * screenWidth) / 64, (23 * screenHeight) / 256, paint);
        paint.setColor(rating4);
        canvas.drawText("DRAFT SQUAD", (3 * screenWidth) / 64, (7 * screenHeight) / 132, paint);
        paint.setTextSize(screenWidth / 17);
        paint.measureText(rating_s, 0, rating_s.length());
        // The chemistry number is centred on 171/256 of the width by subtracting half its measured
        // width.
        float chem_width = paint.measureText(String.valueOf(totalChem), 0, String.valueOf(totalChem).length());
        canvas.drawText(rating_s, (20 * screenWidth) / 128, (12 * screenHeight) / 128, paint);
        canvas.drawText(String.valueOf(totalChem), (171 * screenWidth) / 256 - chem_width / 2, (12 * screenHeight) / 128, paint);
        paint.setColor(rating5);
        // The border spans 93/128 to 60/64 (120/128) of the width, plus a thin margin.
        canvas.drawRect((93 * screenWidth) / 128 - screenWidth / 300, (10 * screenHeight) / 128 - screenHeight / 600, (60 * screenWidth) / 64 + screenWidth / 300, (12 * screenHeight) / 128 + screenHeight / 600, paint);
        paint.setColor(rating6);
        // The fill grows from 93/128 by totalChem*27/12800 of the width. At 100 that is 27/128,
        // ending exactly at the border's right edge at 120/128.
        canvas.drawRect((93 * screenWidth) / 128, (10 * screenHeight) / 128, (93 * screenWidth) / 128 + (totalChem * 27 * screenWidth) / 12800, (12 * screenHeight) / 128, paint);
        // One star is always drawn, so any rating of 59 or below shows a single star.
        canvas.drawBitmap(star, (29 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        // Each further star sits 6/128 of the width to the right. The ranges give half-step
        // increments up to five stars above 80.
        if (rating > 59 && rating <= 61) {
            canvas.drawBitmap(halfStar, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 61 && rating <= 63) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 63 && rating <= 65) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(halfStar, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 65 && rating <= 69) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 69 && rating <= 73) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(halfStar, (47 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 73 && rating <= 76) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (47 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 76 && rating <= 80) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (47 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(halfStar, (53 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
        if (rating > 80) {
            canvas.drawBitmap(star, (35 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (41 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (47 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
            canvas.drawBitmap(star, (53 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
        }
    }

    /**
     * Returns a new array holding all of a followed by all of b, with length a.length + b.length.
     * Neither input is changed.
     */
    public String[] join(String[] a, String[] b) {
        int ll = a.length;
        int lll = b.length;
        String[] x = new String[ll + lll];
        System.arraycopy(a, 0, x, 0, ll);
        System.arraycopy(a, 0, x, 0, ll);
        System.arraycopy(b, 0, x, ll, lll);
        return x;
    }
}
