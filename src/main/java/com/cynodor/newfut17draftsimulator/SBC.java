/*
 * Shows one page of up to six squad-building challenges as a 3-by-2 grid of tiles, across three
 * levels: level-1 groups, level-2 challenges from newRewards1, newChallenges1 and newKeys1, and
 * level-3 parts from the three-dimensional tables, whose taps open SquadChallenge. Each screen is
 * a new SBC activity built from intent extras. Going down a level stacks the new screen on the
 * parent, while the page arrows replace the current screen. A challenge counts as done when its
 * key is present in the "MySBC" preferences. onResume rolls finished parts up into their parent
 * key, copies finished level-2 cards into "MyCards", redraws the marks and awards trophies into
 * "MyTrophies", each shown as a timed banner.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

public class SBC extends Activity {

    RelativeLayout relativeLayout;

    ImageButton back;
    ImageButton resultsRight;
    ImageButton resultsLeft;

    Context context;
    /**
     * Draws card bitmaps for getBitmap; onCreate hands it this activity's context right after
     * building it, before any tile is drawn.
     */
    cardCreator creator;

    /**
     * The whole list for this level, read one page at a time: list slot n appears on page n/6, row
     * (n%6)/2, column n%2. Empty strings pad a page and leave that tile disabled, so rewards must
     * hold at least (pageNum+1)*6 entries or the tile loop runs past its end.
     */
    String[] rewards;
    /**
     * Tile captions, indexed like rewards but read only for slots whose reward is non-empty.
     */
    String[] challenges;
    String title;
    /**
     * Completion keys, read only for non-empty reward slots, so they may be shorter than rewards;
     * the kante part list has 8 keys against 12 reward slots.
     */
    String[] keys;
    /**
     * 1, 2 or 3. It selects which table a tile tap opens, and only levels 2 and 3 draw a checked
     * or unchecked mark on each tile.
     */
    int level;
    /**
     * Zero-based page index; page p shows list slots p*6 to p*6+5.
     */
    int pageNum;
    /**
     * After onCreate these hold the size of the centred 1440:2560 frame, not the full display;
     * every position below is a fraction of them, with paddingx added to x.
     */
    int screenWidth;
    int screenHeight;
    int black;
    int orange;
    int white;
    int lightBlue;
    int darkBlue;
    int red;
    int red2;
    int yellow;
    int green;
    int blue;
    int silver;
    int legCol;
    int gold;
    int bronze;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int silver3;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int summary1;
    int onesWatch;
    int fSilver;
    int fBronze;
    int fGold;
    int newYellow;
    int benchCol;
    int menuCol;
    int gold3;
    TextView pageNumber;

    ImageView sbcIcon;
    Bitmap sbc;
    TextView sbcText;
    Typeface theFont;

    /**
     * "MySBC" marks a challenge done by holding its key, stored as its own value; only presence is
     * ever tested. prefs2 is "MyCards", where finished level-2 reward card strings are saved under
     * themselves.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    SharedPreferences prefs2;
    SharedPreferences.Editor edit2;

    /**
     * The six tile buttons, indexed row*2+col within the current page.
     */
    ImageButton[] chalButs = new ImageButton[6];

    /**
     * Horizontal and vertical offsets that centre the 1440:2560 frame on the display; paddingx is
     * added to every x position.
     */
    int paddingx;
    int paddingy;

    /**
     * Indexes carried down the levels. num1 is the slot tapped at level 1 and num2 the slot tapped
     * at level 2; together they select the level-3 tables and formations[num1][num2].
     */
    int num1;
    int num2;

    /**
     * Reused by every drawable decode in getBitmap, which resets inJustDecodeBounds and
     * inSampleSize before each use.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    players17 players = new players17();

    /**
     * Created with the activity, so its runnables run on the UI thread. timeindex counts the
     * banners queued so far; showTrophy multiplies it by 3600 ms so banners follow one another
     * instead of overlapping.
     */
    Handler trophyHandler = new Handler();
    int timeindex = 0;
    /**
     * trophyNames and trophyCodes are matched by index, 41 entries each; showTrophy finds a code's
     * position with indexOf and reads the name at that position.
     */
    String[] trophyNames;
    String[] trophyCodes;
    /**
     * One description per trophy, 41 entries, the same count as trophyNames and trophyCodes.
     */
    String[] trophyDescr = {"Pack A Bronze Inform", "Pack A Silver Inform", "Pack A Gold Inform",
            "Pack A Movember Card", "Pack A One To Watch", "Pack A Team Of The Group Stage", "Pack A Team Of The Year",
            "Pack A Team Of The Season", "Pack A Man Of The Match", "Pack A Hero", "Pack A Legend",
            "Pack A St. Patrick's Day Card", "Pack A 4th Of July Card", "Pack A Scream Card",
            "Build A 100 Chemistry Squad Of Brazilian Players", "Build A 100 Chemistry Squad Of English Players",
            "Build A 100 Chemistry Squad Of French Players", "Build A 100 Chemistry Squad Of Spanish Players",
            "Build A 100 Chemistry Squad Of German Players", "Build A 100 Chemistry Squad Of Italian Players",
            "Pack Ronaldo", "Pack Messi", "Pack Neymar", "Pack Suarez", "Pack Neuer", "Pack Bale", "Pack Ibrahimovic",
            "Complete An SBC", "Complete 5 SBC's", "Complete All FUTMAS SBC's", "Complete An Entire League Of SBC's",
            "Open A One-Million Coin Pack", "Win A Draft", "Win 50 Drafts", "Beat Real Madrid in the Draft",
            "Beat Barcelona in the Draft", "Beat Bayern Munich in the Draft", "Find 4 Special Cards In A Pack",
            "Build A Full Squad Of SBC Rewards", "Lose In The First Round And Pack A Special Card", "Win 300 Drafts"};

    /**
     * Builds the screen in order: fit the frame, read the level, page and tables from the extras,
     * add the page arrows, header and back arrow, then the six tiles with their tap actions, and
     * last the hidden trophy banner. onResume runs right after this and draws the tiles again, so
     * both places must stay in step.
     */
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_sbc);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingx = 0;
        paddingy = 0;

        // This branch runs only when the screen is taller than 1440:2560.
        // It shrinks the usable height to a 1440:2560 frame and centres it vertically. For
        // example, 1080x2400 is taller, so screenHeight becomes 1080*2560/1440 = 1920
        // and paddingy becomes (2400-1920)/2 = 240.
        if (screenHeight*1440 > screenWidth*2560) {
            // paddingy must be computed before screenHeight is overwritten, because it needs the
            // full display height.
            paddingy = (screenHeight - (((screenWidth) * 2560) / (1440))) / 2;
            screenHeight = (((screenWidth) * 2560) / (1440));
        }

        // This runs after the block above and reads the possibly reduced height. It fits a
        // 1440:2560 frame horizontally and centres it with paddingx. For 1080x1920, exactly
        // 1440:2560, the width stays 1920*1440/2560 = 1080 and paddingx is 0.
        if (screenHeight*1440 <= screenWidth*2560) {

            // As above, paddingx is taken from the unreduced width before screenWidth is
            // overwritten. For a 1600x2560 display, which is wider than 1440:2560, paddingx
            // becomes (1600-1440)/2 = 80 and screenWidth becomes 1440.
            paddingx = (screenWidth - (((screenHeight) * 1440) / (2560))) / 2;
            screenWidth = (((screenHeight) * 1440) / (2560));
        }

        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy/2, 0, paddingy/2);
        context = this;
        // The card creator must have its context before the first getBitmap call that receives a
        // card name.
        creator = new cardCreator();
        creator.getcontext(context);

        trophyNames = new String[]{"Best You Can Hope For", "Well That's Rare", "Pack Luck on Point", "Time For a Shave", "Keep an Eye Out", "Off To A Good Start", "It's Blue!!!", "What A Pack!!!", "Orange You Glad?",
                                   "Not All Heroes Wear Capes", "I Packed A Legend!!!", "Luck Of The Irish", "Bigger In America", "Boo!", "100 Chem Pelotão", "100 Chem Squad", "100 Chem Équipe", "100 Chem Equipo",
                                    "100 Chem Kader", "100 Chem Squadra", "Siiiii!!!", "The Little Magician", "The Kid From Brazil", "This Pack's Got Bite!", "Unbeatable", "Pace", "Zlatan Is Here", "Starting Off",
                                    "On Your Way", "HO HO HO", "Devotion", "A Milli", "Winner", "Champion", "UnReal", "Catalan Killers", "Bayern Beaters", "Money Maker", "At What Cost", "Silver Lining", "Veteran"};
        trophyCodes = new String[] {"PACBIF", "PACSIF", "PACGIF", "PACMOV", "PACOTW", "PACTOTGS", "PACTOTS", "PACTOTY", "PACMOTM",
                                    "PACHERO", "PACLGD", "PACGRE", "PACFOJ", "PACSCR", "SQUBRA", "SQUENG", "SQUFRA", "SQUSPA", "SQUGER",
                                    "SQUITA", "PACRON","PACMES", "PACNEY", "PACSUA", "PACNEU", "PACBAL", "PACIBR", "SBC1", "SBC5", "SBCF",
                                    "SBCL", "PACM", "DRA1", "DRA50", "DRAREAL", "DRABAR", "DRABAY", "PAC4", "SECSBC", "SECDRA", "DRA300"};

        // The activity depends on these extras. A launch without extras, or without the three
        // arrays, fails further down when rewards, challenges or keys are read.
        Bundle bun = getIntent().getExtras();
        pageNum = bun.getInt("pageNum");
        rewards = bun.getStringArray("rewards");
        challenges = bun.getStringArray("challenges");
        title = bun.getString("title");
        keys = bun.getStringArray("keys");
        level = bun.getInt("level");
        num1 = bun.getInt("num1");
        num2 = bun.getInt("num2");

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        // Colours are resolved once here, so the views below can take plain int values.
        black = ContextCompat.getColor(context, R.color.black);
        orange = ContextCompat.getColor(context, R.color.orange);
        white = ContextCompat.getColor(context, R.color.white);
        lightBlue = ContextCompat.getColor(context, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(context, R.color.darkBlue);
        red = ContextCompat.getColor(context, R.color.red);
        red2 = ContextCompat.getColor(context, R.color.red2);
        yellow = ContextCompat.getColor(context, R.color.yellow);
        green = ContextCompat.getColor(context, R.color.green);
        blue = ContextCompat.getColor(context, R.color.blue);
        silver = ContextCompat.getColor(context, R.color.silver);
        legCol = ContextCompat.getColor(context, R.color.leg);
        gold = ContextCompat.getColor(context, R.color.gold);
        bronze = ContextCompat.getColor(context, R.color.bronze);
        rating1 = ContextCompat.getColor(context, R.color.rating1);
        rating2 = ContextCompat.getColor(context, R.color.rating2);
        rating3 = ContextCompat.getColor(context, R.color.rating3);
        rating4 = ContextCompat.getColor(context, R.color.rating4);
        rating5 = ContextCompat.getColor(context, R.color.rating5);
        rating6 = ContextCompat.getColor(context, R.color.rating6);
        silver3 = ContextCompat.getColor(context, R.color.silver3);
        backing1 = ContextCompat.getColor(context, R.color.backing1);
        backing2 = ContextCompat.getColor(context, R.color.backing2);
        backing3 = ContextCompat.getColor(context, R.color.backing3);
        backing4 = ContextCompat.getColor(context, R.color.backing4);
        summary1 = ContextCompat.getColor(context, R.color.summary1);
        onesWatch = ContextCompat.getColor(context, R.color.onesWatch);
        fSilver = ContextCompat.getColor(context, R.color.fSilver);
        fBronze = ContextCompat.getColor(context, R.color.fBronze);
        fGold = ContextCompat.getColor(context, R.color.fGold);
        newYellow = ContextCompat.getColor(context, R.color.newYellow);
        benchCol = ContextCompat.getColor(context, R.color.bench);
        menuCol = ContextCompat.getColor(context, R.color.menuCol);
        gold3 = ContextCompat.getColor(context, R.color.gold3);

        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));

        // The label is centred across the frame: x = W/2 - W/6 with width W/3. It shows pageNum+1,
        // so the first page reads "Page 1". Setting the background alpha to 0 leaves only the text
        // visible; every button here uses the same trick.
        pageNumber = new TextView(this);
        pageNumber.setTextColor(white);
        pageNumber.setBackgroundColor(black);
        pageNumber.getBackground().setAlpha(0);
        pageNumber.setX((screenWidth/2) - (screenWidth/6) + paddingx);
        pageNumber.setGravity(Gravity.CENTER);
        pageNumber.setY(88*screenHeight/100);
        pageNumber.setWidth(screenWidth/3);
        pageNumber.setHeight(screenHeight*6/100);
        pageNumber.setTypeface(theFont);
        pageNumber.setTextSize(18);
        pageNumber.setText("Page " + String.valueOf(pageNum + 1));
        relativeLayout.addView(pageNumber);

        // Both page arrows share one size, a seventh of the frame width.
        Bitmap back_img2 = getBitmap("backarrow", screenWidth / 7);
        Bitmap for_img = getBitmap("forwardarrow", screenWidth / 7);

        resultsRight = new ImageButton(this);
        resultsRight.setBackgroundColor(white);
        resultsRight.getBackground().setAlpha(0);
        // Puts the arrow's left edge at 55W/70 - W/14 = 50W/70, which is 771 px for a 1080-wide
        // frame; the left arrow mirrors it at 10W/70, or 154 px.
        resultsRight.setX(55*screenWidth/70 - (screenWidth / 14) + paddingx);
        resultsRight.setY(88*screenHeight/100);
        resultsRight.setMaxWidth((screenWidth / 5));
        resultsRight.setImageBitmap(for_img);
        resultsRight.setPadding(0, 0, 0, 0);
        relativeLayout.addView(resultsRight);

        // Floating-point division lets a partial last page count. With 12 rewards there are 2
        // pages: page 0 gives 1 >= 2, false, so the arrow shows; page 1 gives 2 >= 2, so it hides.
        // With 7 rewards, page 0 gives 1 >= 1.17, false, so a second page is offered.
        if (pageNum + 1 >= ((double)rewards.length) / 6d) {
            resultsRight.setVisibility(View.INVISIBLE);
        }

        // Opens the next page by passing the same title, arrays, level and indexes with pageNum +
        // 1.
        resultsRight.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent newSBC = new Intent(SBC.this, SBC.class);

                android.os.Bundle newBundle = new android.os.Bundle();
                newBundle.putString("title", title);
                newBundle.putStringArray("rewards", rewards);
                newBundle.putStringArray("challenges", challenges);
                newBundle.putStringArray("keys", keys);
                newBundle.putInt("level", level);
                newBundle.putInt("num1", num1);
                newBundle.putInt("num2", num2);
                newBundle.putInt("pageNum", pageNum + 1);

                newSBC.putExtras(newBundle);
                // finish() comes first so the old page leaves the back stack. Back then returns to
                // the parent level instead of stepping back through pages.
                finish();
                startActivity(newSBC);
            }
        });

        resultsLeft = new ImageButton(this);
        resultsLeft.setBackgroundColor(white);
        resultsLeft.getBackground().setAlpha(0);
        resultsLeft.setX(15*screenWidth/70 - (screenWidth / 14) + paddingx);
        resultsLeft.setY(88*screenHeight/100);
        resultsLeft.setMaxWidth((screenWidth / 5));
        resultsLeft.setImageBitmap(back_img2);
        resultsLeft.setPadding(0, 0, 0, 0);
        relativeLayout.addView(resultsLeft);

        // The first page has no previous page, so its left arrow is hidden.
        if (pageNum < 1) {
            resultsLeft.setVisibility(View.INVISIBLE);
        }



        resultsLeft.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent newSBC = new Intent(SBC.this, SBC.class);

                android.os.Bundle newBundle = new android.os.Bundle();
                newBundle.putString("title", title);
                newBundle.putStringArray("rewards", rewards);
                newBundle.putStringArray("challenges", challenges);
                newBundle.putStringArray("keys", keys);
                newBundle.putInt("level", level);
                newBundle.putInt("num1", num1);
                newBundle.putInt("num2", num2);
                // Same as the forward arrow but one page back; the arrow is visible only when
                // pageNum >= 1, so this never goes below 0.
                newBundle.putInt("pageNum", pageNum - 1);

                newSBC.putExtras(newBundle);
                finish();
                startActivity(newSBC);
            }
        });

        sbcIcon = new ImageView(this);
        // The header icon sits at W/6; the title text starts right after it at W/6 + W/5 and spans
        // half the frame width.
        sbcIcon.setX((screenWidth/6) + paddingx);
        sbcIcon.setY(screenHeight/50);
        sbcIcon.setMaxWidth(screenWidth/5);
        sbcIcon.setImageBitmap(getBitmap("sbc", screenWidth / 5));
        sbcIcon.setPadding(0, 0, 0, 0);
        relativeLayout.addView(sbcIcon);

        sbcText = new TextView(this);
        sbcText.setText(title);
        sbcText.setTextColor(white);
        sbcText.setTextSize(25);
        sbcText.setHeight(screenWidth/5);
        sbcText.setWidth(screenWidth*2/4);
        sbcText.setX((screenWidth/5) + (screenWidth/6) + paddingx);
        sbcText.setY(screenHeight/50);
        sbcText.setGravity(Gravity.CENTER);
        sbcText.setTypeface(theFont);
        relativeLayout.addView(sbcText);

        // The back arrow only closes this screen; the screen underneath gets onResume and
        // refreshes its marks.
        back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 8);
        back.setX((screenWidth / 69) + paddingx);
        back.setY(screenHeight / 45);
        back.setImageBitmap(getBitmap("backarrow", screenWidth/8));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);

        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        // Mode 0 is private mode; both files are read with the application context.
        prefs = getApplicationContext().getSharedPreferences("MySBC", 0);
        edit = prefs.edit();

        prefs2 = getApplicationContext().getSharedPreferences("MyCards", 0);
        edit2 = prefs2.edit();

        // The grid is three rows of two columns. For W = 1080, tiles are 23W/60 = 414 px wide,
        // columns start at x = 108 and 558 (a pitch of 25W/60 = 450 px), and rows use the same 450
        // px pitch from y = 13H/80.
        for (int i = 0; i < 3; i ++) {
            // Final copies of the loop indexes, so the click listener below can use them.
            final int row = i;
            for (int k = 0; k < 2; k ++) {
                final int col = k;
                chalButs[i*2+k] = new ImageButton(this);
                chalButs[i*2+k].setX(paddingx + screenWidth/10+k*25*screenWidth/60);
                chalButs[i*2+k].setMaxWidth(23*screenWidth/60);
                chalButs[i*2+k].setMaxHeight(23*screenWidth/60);
                // Row spacing uses the frame width, not the height, so vertical and horizontal
                // pitch match and the tiles form a square grid.
                chalButs[i*2+k].setY((screenHeight*13/80)+i*25*screenWidth/60);
                chalButs[i*2+k].setPadding(0,0,0,0);
                chalButs[i*2+k].setBackgroundColor(black);
                chalButs[i*2+k].getBackground().setAlpha(0);
                relativeLayout.addView(chalButs[i*2+k]);

                // Only filled slots get an image, a caption and a mark. An empty reward disables
                // the tile, and keys and challenges are not read for it.
                if (!rewards[i*2+k+pageNum*6].equals("")) {
                    // Each tile is one composite bitmap: the grey square, the reward image on top,
                    // then the mark. The reward goes through getBitmap, so a card string becomes a
                    // rendered card and any other name a drawable.
                    Bitmap bit = Bitmap.createBitmap(23*screenWidth/60,23*screenWidth/60, Bitmap.Config.ARGB_8888);
                    Canvas can = new Canvas(bit);
                    can.drawBitmap(getBitmap("squarebackgrey",23*screenWidth/60), 0, 0, null);
                    can.drawBitmap(getBitmap(rewards[i*2+k+pageNum*6],screenWidth/7), 7*screenWidth/120, 19*screenHeight/900, null);

                    // The caption sits under the image. It is offset W/60 into the tile and 21W/60
                    // wide, which leaves a W/60 margin on each side of the 23W/60 tile.
                    TextView text = new TextView(this);
                    text.setText(challenges[i*2+k+pageNum*6]);
                    text.setWidth(21*screenWidth/60);
                    text.setHeight(screenHeight/10);
                    text.setTextSize(15);
                    text.setTypeface(theFont);
                    text.setTextColor(white);
                    text.setX(paddingx + screenWidth/10+screenWidth/60+k*25*screenWidth/60);
                    text.setY(43*screenHeight/160+i*25*screenWidth/60);
                    text.setPadding(0,0,0,0);
                    text.setGravity(Gravity.CENTER);
                    relativeLayout.addView(text);

                    // Level-1 tiles are groups with no key of their own, so they get no mark.
                    if (level!=1) {
                        // A stored key means the challenge is done; the mark is drawn at (30W/120,
                        // 5H/180), W/11 wide.
                        if (prefs.getString(keys[i * 2 + k + pageNum * 6], null) != null) {

                            can.drawBitmap(getBitmap("checked", screenWidth/11), 30*screenWidth/120, 5*screenHeight/180, null);

                            // At level 2 a done challenge adds its reward card string to
                            // "MyCards", with the string as both key and value. The null check
                            // writes it only once; onResume repeats the same step for challenges
                            // finished while this screen was underneath.
                            if (prefs2.getString(rewards[i * 2 + k + pageNum * 6], null) == null && level == 2) {
                                edit2.putString(rewards[i * 2 + k + pageNum * 6], rewards[i * 2 + k + pageNum * 6]);
                                edit2.commit();
                            }
                        } else {

                            can.drawBitmap(getBitmap("unchecked", screenWidth/11), 30*screenWidth/120, 5*screenHeight/180, null);

                        }
                    }

                    chalButs[i*2+k].setImageBitmap(bit);
                }
                else {
                    // Disabled tiles ignore taps, so the listener attached below never fires for
                    // an empty slot.
                    chalButs[i*2+k].setEnabled(false);
                }

                chalButs[i*2+k].setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){


                        // A level-1 tap opens the tapped group one level down. The new screen's
                        // title is the tapped caption and num1 records the tapped list slot. There
                        // is no finish(), so this screen stays underneath.
                        if (level == 1) {
                            Intent newSBC = new Intent(SBC.this, SBC.class);

                            android.os.Bundle newBundle = new android.os.Bundle();
                            newBundle.putString("title", challenges[row*2+col+pageNum*6]);
                            newBundle.putStringArray("rewards", newRewards1[row*2+col]);
                            newBundle.putStringArray("challenges", newChallenges1[row*2+col]);
                            newBundle.putStringArray("keys", newKeys1[row*2+col]);
                            newBundle.putInt("level", level+1);
                            newBundle.putInt("num1", row*2+col+pageNum*6);
                            newBundle.putInt("num2", num2);

                            newSBC.putExtras(newBundle);
                            startActivity(newSBC);
                        }
                        // A level-2 tap picks the part tables at newRewards2[num1][slot]. For
                        // example, num1 = 1 and slot 0 yields the parts {"manchester_city",
                        // "premier_league", "england"}, padded to six. num2 records the slot.
                        if (level == 2) {
                            Intent newSBC = new Intent(SBC.this, SBC.class);

                            android.os.Bundle newBundle = new android.os.Bundle();
                            newBundle.putString("title", challenges[row*2+col+pageNum*6]);
                            newBundle.putStringArray("rewards", newRewards2[num1][row*2+col+pageNum*6]);
                            newBundle.putStringArray("challenges", newChallenges2[num1][row*2+col+pageNum*6]);
                            newBundle.putStringArray("keys", newKeys2[num1][row*2+col+pageNum*6]);
                            newBundle.putInt("level", level+1);
                            newBundle.putInt("num1", num1);
                            newBundle.putInt("num2", row*2+col+pageNum*6);

                            newSBC.putExtras(newBundle);
                            startActivity(newSBC);
                        }
                        // At level 3 only an unfinished part opens SquadChallenge; tapping a done
                        // part does nothing.
                        if (level == 3) {
                            if (prefs.getString(keys[row*2+col+pageNum*6], null) == null) {
                                Intent theSquad = new Intent(SBC.this, SquadChallenge.class);
                                android.os.Bundle newBundle = new android.os.Bundle();
                                newBundle.putInt("num1", num1);
                                newBundle.putInt("num2", num2);
                                newBundle.putInt("num3", row * 2 + col + pageNum * 6);
                                // The formation comes from formations at the same three indexes as
                                // the key. The key passed along is the one whose presence in
                                // "MySBC" marks this tile checked.
                                newBundle.putInt("formation", formations[num1][num2][row * 2 + col + pageNum * 6]);
                                newBundle.putString("key", keys[row * 2 + col + pageNum * 6]);
                                theSquad.putExtras(newBundle);
                                startActivity(theSquad);
                            }
                        }

                    }
                });
            }
        }
        // The trophy banner starts hidden: an image over the top strip of the frame, from 48W/100,
        // and a caption in its right part, from 53W/80.
        trophyText = new TextView(this);
        trophyText.setWidth(screenWidth/4);
        trophyText.setTypeface(theFont);
        trophyText.setTextSize(20);
        trophyText.setTextColor(white);
        trophyText.setHeight(screenHeight/8);
        trophyText.setX(53*screenWidth/80+paddingx);
        trophyText.setY(0);
        trophyText.setVisibility(View.INVISIBLE);
        trophyText.setGravity(Gravity.CENTER);

        trophyView = new ImageView(this);
        trophyView.setMaxWidth(screenWidth / 2);
        trophyView.setX(48 * screenWidth / 100 + paddingx);
        trophyView.setY(screenHeight / 200);
        trophyView.setVisibility(View.INVISIBLE);
        trophyView.setPadding(0, 0, 0, 0);
        relativeLayout.addView(trophyView);

        // The caption is added after the image so the layout draws it on top.
        relativeLayout.addView(trophyText);

        // The banner bitmap is W/2 by H/8 with the background drawn once. trophyCan is kept so
        // showTrophy can paint each trophy icon into this same bitmap.
        trophyBit = Bitmap.createBitmap(screenWidth/2,screenHeight/8, Bitmap.Config.ARGB_8888);
        trophyCan = new Canvas(trophyBit);
        trophyCan.drawBitmap(getBitmap("backgroundnew2",screenWidth/2),0,0,null);

        trophyView.setImageBitmap(trophyBit);
    }

    /**
     * Returns a bitmap exactly width pixels wide. If the first two characters parse as an integer,
     * the name goes to the card creator; any exception there, including a name shorter than two
     * characters, falls back to the drawable of that name. The drawable is measured with a
     * bounds-only decode, decoded subsampled and scaled to width with height = width*h/w: a
     * 1000x500 drawable at width 200 decodes at sample 4 to about 250x125 and ends at 200x100. A
     * name with no matching drawable makes this path throw, which showTrophy catches.
     */
    public Bitmap getBitmap(String name, int width) {
        Bitmap bitmap;
        try {
            // Names starting with a two-digit rating are drawn as cards, anything else is a drawable
            Integer.parseInt(name.substring(0, 2));

            bitmap = creator.createCard(name, width);

        } catch (Exception e) {

            Resources resources = getResources();

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resources.getIdentifier(name, "drawable", getPackageName()), options);
            options.inSampleSize = calculateInSampleSize(options, width);
            // This must go back to false before the real decode, or the second call would fill in
            // sizes and return no pixels.
            options.inJustDecodeBounds = false;
            Bitmap result = BitmapFactory.decodeResource(getResources(), resources.getIdentifier(name, "drawable", getPackageName()), options);
            // The scaled height keeps the aspect ratio; the integer division rounds it down.
            int scale = width * result.getHeight() / result.getWidth();
            bitmap = Bitmap.createScaledBitmap(result, width, scale, true);
        }
        return bitmap;
    }
    /**
     * Picks a power-of-two subsampling factor from the measured outWidth alone; height plays no
     * part. The factor stays 1 unless the image is wider than reqWidth, so the decoded width stays
     * at least reqWidth and getBitmap only ever scales down. For example, a 300-wide image at
     * reqWidth 200 has half-width 150, which is not above 200, so it decodes at full size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth) {

        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps
            // half the width larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Level-2 captions, one row per level-1 group. Row g feeds the screen opened from level-1 slot
     * g and lines up index for index with newKeys1[g] and the non-empty entries of newRewards1[g].
     */
    String[][] newChallenges1 = {{"MADNESS IN THE MIDDLE", "RIP ON THE RIGHT", "SPOOKY IN THE CENTRE"},
            {"PL PLAYER OF THE MONTH AUGUST", "PL PLAYER OF THE MONTH SEPTEMBER", "PL PLAYER OF THE MONTH OCTOBER",
            "PL PLAYER OF THE MONTH NOVEMBER", "PL PLAYER OF THE MONTH DECEMBER", "PL PLAYER OF THE MONTH JANUARY",
            "PL PLAYER OF THE MONTH FEBRUARY", "PL PLAYER OF THE MONTH MARCH", "PL PLAYER OF THE MONTH APRIL"},
            {"TIPPELIGAEN POTY", "ALLSVENSKAN POTY", "MLS MVP", "YOUNG PLAYER OF THE YEAR", "PLAYER OF THE YEAR",
            "UNFP PLAYER OF THE SEASON", "UNFP YOUNG PLAYER OF THE SEASON", "EKSTRAKLASA PLAYER OF THE YEAR"},
            {"LIGUE 1", "LIGA NOS", "LALIGA SANTANDER", "S\u00dcPER LIG"},
            {"DANIELE DE ROSSI", "MARCO PAROLO", "ST\u00c9PHANE RUFFIER", "PIERRE-EMERICK AUBAMEYANG",
            "CHRISTIAN BENTEKE", "MAREK HAMSIK", "NABIL FEKIR", "JERMAINE DEFOE", "OSCAR DE MARCOS", "LUKA MODRIC",
            "MOUSA DEMBELE", "MARCUS RASHFORD", "DELE ALLI", "LAYVIN KURZAWA", "JUANFRAN", "PAULO DYBALA",
            "OMER TOPRAK", "KEVIN GAMEIRO", "WILLIAN", "NACER CHADLI", "ISCO", "ARTURO VIDAL", "DANI ALVES", "EMRE CAN",
            "HECTOR BELLERIN", "LOIC PERRIN", "LORENZO INSIGNE", "MIRANDA", "THOMAS MULLER", "FERNANDINHO"},
            {"GARETH BARRY MILESTONE", "GIANLUIGI BUFFON MILESTONE", "AUSTRALIA DAY", "STEPHAN EL SHAARAWY",
            "DAVID LUIZ", "FERNANDO TORRES"}};

    /**
     * Level-3 captions, indexed [group][challenge]. Each inner list lines up with newKeys2 and
     * newRewards2 at the same two indexes, and it is padded with empty strings where its reward
     * list is.
     */
    static String[][][] newChallenges2 = {{{"MADNESS IN THE MIDDLE"}, {"RIP ON THE RIGHT"}, {"SPOOKY IN THE CENTRE"}},
            {{"MANCHESTER CITY", "PREMIER LEAGUE", "ENGLAND"}, {"PREMIER LEAGUE", "KOREA REPUBLIC", "11 NATIONS"},
            {"BELGIUM", "OCTOBER OPPONENTS", "PREMIER LEAGUE", "TWO LEAGUES"},
            {"COSTA'S PAST", "COSTA'S PRESENT", "PREMIER LEAGUE", "EIGHT CLUBS"},
            {"TEAM ZLATAN", "ZLATAN'S COUNTRY", "ZLATANS JOURNEY I", "ZLATANS JOURNEY II"},
            {"MK DONS", "TOTTENHAM HOTSPUR", "DELE'S GOALS", "ENGLAND"},
            {"OUT ON LOAN", "SPURS", "KANE'S GOALS", "SPECIAL ITEM HAT-TRICK"},
            {"ROMELU LUKAKU", "ANDERLECHT", "PREMIER LEAGUE", "BELGIUM"},
            {"PREMIER LEAGUE", "BUNDESLIGA", "KOREA REPUBLIC", "AROUND THE WORLD"}},
            {{"TIPPELIGAEN POTY"}, {"ALLSVENSKAN POTY"}, {"MLS MVP"},
            {"DELE ALLI", "TEAM OF THE WEEK", "86-RATED SQUAD", "SPURS", "MILTON KEYNES DONS", "ENGLAND"},
            {"N'GOLO KANTE", "TEAM OF THE WEEK", "ONES TO WATCH", "COVER THE EARTH", "CHELSEA", "LEICESTER CITY",
            "SM CAEN", "FRANCE"}, {"EDINSON CAVANI", "LIGUE 1", "CALCIO A", "URUGUAY"},
            {"KYLIAN MBAPPE", "83-RATED SQUAD", "AS MONACO", "FRANCE"}, {"EKSTRAKLASA PLAYER OF THE YEAR"}},
            {{"ANGERS SCO", "AS MONACO", "ASNL", "ASSE", "DIJON FCO", "EA GUINGAMP", "FC LORIENT", "FC METZ",
            "FC NANTES", "GIRONDINS DE BX", "LOSC LILLE", "MONTPELLIER HSC", "OGC NICE", "OM", "OL-LYON", "PARIS",
            "SC BASTIA", "SM CAEN", "STADE RENNAIS", "TOULOUSE FC", "", "", "", ""},
            {"AROUCA", "BELENENSES", "BOAVISTA", "BRAGA", "CHAVES", "ESTORIL", "FC PORTO", "FEIRENSE", "MARITIMO",
            "MOREIRENSE", "NACIONAL", "PACOS DE FERREIRA", "RIO AVE", "SL BENFICA", "SPORTING CP", "TONDELA",
            "VITORIA GUIMARAES", "VITORIA SETUBAL"},
            {"ATHLETIC BILBAO", "ATLETICO MADRID", "CA OSASUNA", "CD LEGANES", "CELTA VIGO", "DEPORT. ALAVES",
            "FC BARCELONA", "GRANADA CF", "MALAGA CF", "RC DEPORTIVO", "RCD ESPANYOL", "REAL BETIS", "REAL MADRID",
            "REAL SOCIEDAD", "SD EIBAR", "SEVILLA FC", "SPORTING GIJON", "UD LAS PALMAS", "VALENCIA CF",
            "VILLARREAL CF", "", "", "", ""},
            {"ADANASPOR", "AKHISARSPOR", "ALANYASPOR", "ANTALYASPOR", "BASAKSEHIR", "BESIKTAS", "BURSASPOR",
            "CAYKUR RIZESPOR", "FENERBAHCE", "GALATASARAY", "GAZIANTEPSPOR", "GENCLERBIRLIGI", "KARABUKSPOR",
            "KASIMPASA", "KAYSERISPOR", "KONYASPOR", "OSMANLISPOR", "TRABZONSPOR"}},
            {{"DANIELE DE ROSSI"}, {"MARCO PAROLO"}, {"ST\u00c9PHANE RUFFIER"}, {"PIERRE-EMERICK AUBAMEYANG"},
            {"CHRISTIAN BENTEKE"}, {"MAREK HAMSIK"}, {"NABIL FEKIR"}, {"JERMAINE DEFOE"}, {"OSCAR DE MARCOS"},
            {"LUKA MODRIC"}, {"MOUSA DEMBELE"}, {"MARCUS RASHFORD"}, {"DELE ALLI"}, {"LAYVIN KURZAWA"}, {"JUANFRAN"},
            {"PAULO DYBALA"}, {"OMER TOPRAK"}, {"KEVIN GAMEIRO"}, {"WILLIAN"}, {"NACER CHADLI"}, {"ISCO"},
            {"ARTURO VIDAL"}, {"DANI ALVES"}, {"EMRE CAN"}, {"HECTOR BELLERIN"}, {"LOIC PERRIN"}, {"LORENZO INSIGNE"},
            {"MIRANDA"}, {"THOMAS MULLER"}, {"FERNANDINHO"}},
            {{"BARRY'S PAST", "BARRY'S PRESENT", "600 CLUB"}, {"GIANLUIGI BUFFON MILESTONE"}, {"AUSTRALIA DAY"},
            {"RARE ITEMS", "SPECIAL ITEMS"}, {"RARE ITEMS", "SPECIAL ITEMS"}, {"RARE ITEMS", "SPECIAL ITEMS"}}};

    /**
     * One formation value per level-3 part, shaped like newKeys2, [group][challenge][part], and
     * passed as the "formation" extra to SquadChallenge. The values run from 0 to 24.
     */
    int[][][] formations = {{{4}, {4}, {4}},
            {{6, 18, 7}, {8, 18, 8}, {2, 18, 20, 14}, {18, 0, 19, 4}, {8, 18, 6, 12}, {8, 8, 4, 18}, {18, 8, 4, 12},
            {8, 8, 4, 0}, {8, 0, 4, 18}},
            {{6}, {18}, {6}, {8, 2, 0, 8, 6, 6}, {1, 18, 0, 4, 1, 8, 6, 8}, {12, 12, 12, 18}, {18, 0, 8, 6}, {20}},
            {{6, 9, 12, 12, 18, 18, 6, 6, 12, 9, 12, 4, 4, 7, 12, 8, 6, 12, 19, 6},
            {12, 19, 8, 12, 8, 12, 12, 8, 6, 12, 12, 8, 12, 4, 4, 4, 19, 17},
            {12, 18, 24, 8, 12, 7, 12, 8, 8, 8, 8, 24, 12, 12, 8, 8, 6, 20, 12, 18},
            {8, 8, 7, 7, 8, 8, 8, 8, 12, 8, 7, 8, 8, 8, 18, 18, 7, 7}},
            {{8}, {12}, {6}, {18}, {8}, {18}, {12}, {18}, {8}, {7}, {8}, {6}, {18}, {14}, {12}, {8}, {6}, {18}, {6},
            {8}, {13}, {18}, {8}, {9}, {20}, {15}, {18}, {18}, {20}, {8}},
            {{18, 7, 11}, {3}, {5}, {0, 12}, {8, 0}, {4, 8}}};

    /**
     * Level-2 completion keys, one per challenge. Level 3's onResume writes one into "MySBC" once
     * every part under it is done, deriving it by dropping the last character of the first part
     * key. onResume also counts them for the SBC trophies.
     */
    String[][] newKeys1 = {{"payet", "d_costa", "gaspar"},
            {"sterling", "son", "hazard", "costa", "ibrahimovic", "d_alli", "h_kane", "lukaku", "h_son"},
            {"jensen", "johansson", "villa", "alli", "kante", "cavani", "mbappe", "ofoe"},
            {"lacazette", "jonas", "suarez", "eto'o"},
            {"derossi", "parolo", "ruffier", "aubameyang", "benteke", "hamsik", "fekir", "defoe", "demarcos", "modric",
            "dembele", "rashford", "dele_alli", "kurzawa", "juanfran", "dybala", "toprak", "gameiro", "willian", "chadli",
            "isco", "vidal", "alves", "can", "bellerin", "perrin", "insigne", "miranda", "muller", "fernandinho"},
            {"barry", "buffon", "cahill", "el_shaarawy", "luiz", "torres"}};
    /**
     * Level-3 part keys, one list per level-2 challenge. onResume strips the last character of a
     * list's first key to get the parent key, so {"sterling1", "sterling2", "sterling3"} completes
     * "sterling" in newKeys1.
     */
    String[][][] newKeys2 = {{{"payet1"}, {"d_costa1"}, {"gaspar1"}},
            {{"sterling1", "sterling2", "sterling3"}, {"son1", "son2", "son3"},
            {"hazard1", "hazard2", "hazard3", "hazard4"}, {"costa1", "costa2", "costa3", "costa4"},
            {"ibrahimovic1", "ibrahimovic2", "ibrahimovic3", "ibrahimovic4"},
            {"d_alli1", "d_all12", "d_alli3", "d_alli4"}, {"h_kane1", "h_kane2", "h_kane3", "h_kane4"},
            {"lukaku1", "lukaku2", "lukaku3", "lukaku4"}, {"h_son1", "h_son2", "h_son3", "h_son4"}},
            {{"jensen1"}, {"johansson1"}, {"villa1"}, {"alli1", "alli2", "alli3", "alli4", "alli5", "alli6"},
            {"kante1", "kante2", "kante3", "kante4", "kante5", "kante6", "kante7", "kant8"},
            {"cavani1", "cavani2", "cavani3", "cavani4"}, {"mbappe1", "mbappe2", "mbappe3", "mbappe4"}, {"ofoe1"}},
            {{"lacazette1", "lacazette2", "lacazette3", "lacazette4", "lacazette5", "lacazette6", "lacazette7",
            "lacazette8", "lacazette9", "lacazette10", "lacazette11", "lacazette12", "lacazette13", "lacazette14",
            "lacazette15", "lacazette16", "lacazette17", "lacazette18", "lacazette19", "lacazette20"},
            {"jonas1", "jonas2", "jonas3", "jonas4", "jonas5", "jonas6", "jonas7", "jonas8", "jonas9", "jonas10",
            "jonas11", "jonas12", "jonas13", "jonas14", "jonas15", "jonas16", "jonas17", "jonas18"},
            {"suarez1", "suarez2", "suarez3", "suarez4", "suarez5", "suarez6", "suarez7", "suarez8", "suarez9",
            "suarez10", "suarez11", "suarez12", "suarez13", "suarez14", "suarez15", "suarez16", "suarez17", "suarez18",
            "suarez19", "suarez20"},
            {"eto'o1", "eto'o2", "eto'o3", "eto'o4", "eto'o5", "eto'o6", "eto'o7", "eto'o8", "eto'o9", "eto'o10",
            "eto'o11", "eto'o12", "eto'o13", "eto'o14", "eto'o15", "eto'o16", "eto'o17", "eto'o18"}},
            {{"derossi1"}, {"parolo1"}, {"ruffier1"}, {"aubameyang1"}, {"benteke1"}, {"hamsik1"}, {"fekir1"},
            {"defoe1"}, {"demarcos1"}, {"modric1"}, {"dembele1"}, {"rashford1"}, {"dele_alli1"}, {"kurzawa1"}, {"juanfran1"},
            {"dybala1"}, {"toprak1"}, {"gameiro1"}, {"willian1"}, {"chadli1"}, {"isco1"}, {"vidal1"}, {"alves1"},
            {"can1"}, {"bellerin1"}, {"perrin1"}, {"insigne1"}, {"miranda"}, {"muller"}, {"fernandinho"}},
            {{"barry1", "barry2", "barry3"}, {"buffon1"}, {"cahill1"}, {"el_shaarawy1", "el_shaarawy2"},
            {"luiz1", "luiz2"}, {"torres1", "torres2"}}};

    /**
     * Level-2 rewards: pipe-separated strings that begin with a two-digit number, so getBitmap
     * renders them through the card creator. When a challenge is done its string is copied into
     * "MyCards". Rows are padded with empty strings to whole pages of six.
     */
    String[][] newRewards1 = {{"87|g_sb|Premier League|France|West Ham United|78 80 89 89 45 73 |cam|Dimitri Payet",
            "85|g_sb|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |rm|Douglas Costa",
            "82|g_sb|LaLiga Santander|Spain|Villarreal CF|84 73 75 77 82 83 |cb|Mario Gaspar", "", "", ""},
            {"84|g_pm|Premier League|England|Manchester City|95 80 76 89 51 66 |rm|Raheem Sterling",
            "84|g_pm|Premier League|Korea Republic|Tottenham Hotspur|88 88 77 85 27 65 |lm|Heung Min Son",
            "91|g_pm|Premier League|Belgium|Chelsea|91 87 88 94 36 69 |lw|Eden Hazard",
            "89|g_pm|Premier League|Spain|Chelsea|80 92 78 87 47 92 |st|Diego Costa",
            "92|g_pm|Premier League|Sweden|Manchester United|74 93 87 90 40 92 |st|Zlatan Ibrahimovi\u0107",
            "86|g_pm|Premier League|England|Tottenham Hotspur|81 88 83 87 68 85 |cam|Dele Alli",
            "91|g_pm|Premier League|England|Tottenham Hotspur|80 95 89 91 57 92 |st|Harry Kane",
            "90|g_pm|Premier League|Belgium|Everton|88 94 86 89 49 93 |st|Romelu Lukaku",
            "89|g_py|Premier League|Korea Republic|Tottenham Hotspur|93 94 90 92 44 84 |lm|Heung Min Son", "", "", ""},
            {"80|g_pm|Tippeligaen|Denmark|Rosenborg BK|82 80 79 80 70 82 |cm|Mike Jensen",
            "80|g_pm|Allsvenskan|Sweden|IFK Norrkoping|55 60 73 70 83 84 |cb|Andreas Johansson",
            "84|g_pm|Major League Soccer|Spain|New York City Football Club|75 89 76 86 35 72 |st|David Villa",
            "91|g_py|Premier League|England|Tottenham Hotspur|88 93 90 94 75 90 |cam|Dele Alli",
            "92|g_py|Premier League|France|Chelsea|90 85 91 92 92 94 |cm|N'Golo Kant\u00e9",
            "95|g_py|Ligue 1|Uruguay|Paris Saint-Germain|87 99 93 96 67 96 |st|Edinson Cavani",
            "89|g_py|Ligue 1|France|AS Monaco Football Club SA|91 91 87 92 60 87 |st|Kylian Mbappe Lottin",
            "87|g_pm|T-Mobile Ekstraklasa|Belgium|Legia Warszawa|73 82 89 84 76 86 |cm|Vadis Odjidja-Ofoe", "", "", "",
            ""},
            {"87|g_sb|Ligue 1|France|Olympique Lyonnais|88 88 83 88 38 84 |st|Alexandre Lacazette",
            "87|g_sb|Liga NOS|Brazil|SL Benfica|76 89 85 89 41 72 |st|Jonas",
            "94|g_sb|LaLiga Santander|Uruguay|FC Barcelona|84 94 84 91 46 84 |st|Luis Su\u00e1rez",
            "86|g_sb|Super Lig|Cameroon|Antalyaspor|76 89 83 86 40 77 |st|Samuel Eto'o", "", ""},
            {"86|g_sb|Calcio A|Italy|Roma|71 68 78 75 85 86 |cdm|Daniele De Rossi",
            "84|g_sb|Calcio A|Italy|Lazio|75 82 83 82 80 84 |cm|Marco Parolo",
            "86|g_sb|Ligue 1|France|AS Saint-Etienne|85 87 81 90 48 86 |gk|St\u00e9phane Ruffier",
            "88|g_sb|Bundesliga|Gabon|Borussia Dortmund|97 88 79 85 40 75 |st|Pierre-Emerick Aubameyang",
            "84|g_sb|Premier League|Belgium|Crystal Palace|79 84 70 82 36 88 |st|Christian Benteke",
            "86|g_sb|Calcio A|Slovakia|Napoli|77 83 88 87 70 73 |cm|Marek Ham\u0161ik",
            "84|g_sb|Ligue 1|France|Olympique Lyonnais|85 82 81 89 36 80 |st|Nabil Fekir",
            "84|g_sb|Premier League|England|Sunderland|79 90 71 86 30 72 |st|Jermain Defoe",
            "84|g_sb|LaLiga Santander|Spain|Athletic Club de Bilbao|90 65 77 82 79 83 |rb|De Marcos",
            "90|g_sb|LaLiga Santander|Croatia|Real Madrid CF|75 81 90 91 77 70 |cm|Luka Modri\u0107",
            "84|g_sb|Premier League|Belgium|Tottenham Hotspur|79 78 80 85 76 86 |cdm|Moussa Demb\u00e9l\u00e9",
            "81|g_sb|Premier League|England|Manchester United|92 78 73 82 35 70 |st|Marcus Rashford",
            "83|g_sb|Premier League|England|Tottenham Hotspur|77 80 78 82 65 82 |cam|Dele Alli",
            "84|g_sb|Ligue 1|France|Paris Saint-Germain|81 73 80 81 84 80 |lb|Layvin Kurzawa",
            "85|g_sb|LaLiga Santander|Spain|Atletico Madrid|86 63 80 81 83 82 |rb|Juanfran",
            "87|g_sb|Calcio A|Argentina|Juventus|89 88 81 91 26 72 |st|Paulo Dybala",
            "86|g_sb|Bundesliga|Turkey|Bayer 04 Leverkusen|78 42 67 72 89 80 |cb|\u00d6mer Toprak",
            "85|g_sb|LaLiga Santander|France|Atletico Madrid|81 86 81 83 37 71 |st|K\u00e9vin Gameiro",
            "86|g_sb|Premier League|Brazil|Chelsea|90 78 84 89 54 68 |rw|Willian",
            "82|g_sb|Premier League|Belgium|West Bromwich Albion|79 80 81 83 47 81 |cam|Nacer Chadli",
            "86|g_sb|LaLiga Santander|Spain|Real Madrid CF|74 78 87 88 43 67 |cm|Isco",
            "88|g_sb|Bundesliga|Chile|FC Bayern Munchen|78 85 84 84 87 86 |cm|Arturo Vidal",
            "86|g_sb|Calcio A|Brazil|Juventus|88 74 82 87 81 74 |rb|Dani Alves",
            "83|g_sb|Premier League|Germany|Liverpool|78 72 83 82 82 86 |cm|Emre Can",
            "83|g_sb|Premier League|Spain|Arsenal|97 55 74 82 81 75 |rb|H\u00e9ctor Beller\u00edn",
            "84|g_sb|Ligue 1|France|AS Saint-Etienne|72 68 73 72 87 84 |cb|Lo\u00efc Perrin",
            "86|g_sb|Calcio A|Italy|Napoli|92 78 84 92 28 57 |lw|Lorenzo Insigne",
            "87|g_sb|Calcio A|Brazil|Inter|76 52 61 68 92 81 |cb|Miranda",
            "88|g_sb|Bundesliga|Germany|FC Bayern Munchen|79 86 81 82 48 74 |cf|Thomas M\u00fcller",
            "84|g_sb|Premier League|Brazil|Manchester City|78 78 80 83 80 82 |cdm|Fernandinho"},
            {"83|g_sb|Premier League|England|Everton|40 70 84 71 84 82 |cdm|Gareth Barry",
            "89|g_sb|Calcio A|Italy|Juventus|89 90 72 88 54 92 |gk|Gianluigi Buffon",
            "80|g_sb|Hyundai A-League|Australia|Melbourne City|70 81 65 72 57 82 |st|Tim Cahill",
            "88|g_sp|Calcio A|Italy|Roma|92 88 84 93 47 75 |cam|Stephan El Shaarawy",
            "90|g_sp|Premier League|Brazil|Chelsea|83 80 86 85 91 89 |cdm|David Luiz",
            "91|g_sp|LaLiga Santander|Spain|Atletico Madrid|92 92 84 92 45 86 |st|Fernando Torres"}};

    /**
     * Level-3 part rewards are drawable names rather than card strings, so getBitmap loads them as
     * resources. Every inner list is padded with empty strings to a multiple of six; the kante
     * list, for example, has 8 names and 4 blanks.
     */
    String [][][] newRewards2 = {{{"spook", "", "", "", "", ""}, {"spook", "", "", "", "", ""},
            {"spook", "", "", "", "", ""}},
            {{"manchester_city", "premier_league", "england", "", "", ""},
            {"england", "korea_republic", "nations", "", "", ""},
            {"belgium", "opponents", "england", "twoleagues", "", ""},
            {"atletico_madrid", "chelsea", "england", "b_g_if", "", ""},
            {"zlatan_ibrahimovic", "sweden", "malmo_ff", "paris_saint_germain", "", ""},
            {"mk_dons", "tottenham_hotspur", "dele_alli", "england", "", ""},
            {"millwall", "tottenham_hotspur", "stoke_city", "b_g_if", "", ""},
            {"romelu_lukaku", "rsc_anderlecht", "premier_league", "belgium", "", ""},
            {"premier_league", "bundesliga", "korea_republic", "nations", "", ""}},
            {{"denmark", "", "", "", "", ""}, {"sweden", "", "", "", "", ""},
            {"major_league_soccer", "", "", "", "", ""},
            {"dele_alli", "b_g_if", "b_g_ra", "tottenham_hotspur", "milton_keynes_dons", "england"},
            {"ngolo_kante", "b_g_if", "b_g_ow", "nations", "chelsea", "leicester_city", "sm_caen", "france", "", "", "",
            ""}, {"edinson_cavani", "ligue_1", "calcio_a", "uruguay", "", ""},
            {"kylian_mbappe_lottin", "b_g_ra", "as_monaco", "france", "", ""},
            {"t_mobile_ekstraklasa", "", "", "", "", ""}},
            {{"angers_sco", "as_monaco_football_club_sa", "as_nancy_lorraine", "as_saint_etienne", "dijon_fco",
            "ea_guingamp", "fc_lorient", "football_club_de_metz", "fc_nantes", "fc_girondins_de_bordeaux", "losc_lille",
            "montpellier_herault_sc", "ogc_nice", "olympique_de_marseille", "olympique_lyonnais", "paris_saint_germain",
            "sporting_club_de_bastia", "stade_malherbe_caen", "stade_rennais_fc", "toulouse_football_club", "", "", "",
            ""},
            {"fc_arouca", "cf_os_belenenses", "boavista_fc", "sc_braga", "chaves", "estoril_praia", "fc_porto",
            "f_santa_maria_da_feira", "cs_maritimo", "moreirense_fc", "cd_nacional", "fc_pacos_de_ferreira",
            "rio_ave_fc", "sl_benfica", "sporting_cp", "tondela", "vitoria_guimaraes", "vitoria_setubal"},
            {"athletic_club_de_bilbao", "atletico_madrid", "ca_osasuna", "cd_leganes", "rc_celta_de_vigo",
            "deportivo_alaves", "fc_barcelona", "granada_cf", "malaga_cf", "rc_deportivo_de_la_coruna", "rcd_espanyol",
            "real_betis_balompie", "real_madrid_cf", "real_sociedad", "sd_eibar", "sevilla_fc",
            "real_sporting_de_gijon", "ud_las_palmas", "valencia_cf", "villarreal_cf", "", "", "", ""},
            {"adanaspor", "akhisar_belediyespor", "alanyaspor", "antalyaspor", "medipol_basaksehir_fk", "besiktas_jk",
            "bursaspor", "caykur_rizespor", "fenerbahce_sk", "galatasaray_sk", "gaziantepspor", "genclerbirligi_sk",
            "kardemir_karabukspor", "kasimpasa_sk", "kayserispor", "atiker_konyaspor", "osmanlspor", "trabzonspor"}},
            {{"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""},
            {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}, {"futmas", "", "", "", "", ""}},
            {{"aston_villa", "everton", "england", "", "", ""}, {"italy", "", "", "", "", ""},
            {"australia", "", "", "", "", ""}, {"b_g_ra", "b_g_if", "", "", "", ""},
            {"b_g_ra", "b_g_if", "", "", "", ""}, {"b_g_ra", "b_g_if", "", "", "", ""}}};

    // The formations' names in the draft's formation order, shared by the formation screen, savedDraft
    // and SquadBuilder.
    public static String[] form = {"3412", "3421", "343", "352", "41212", "41212(2)", "4141", "4231", "4231(2)", "4222", "4312", "4321", "433", "433(2)", "433(3)", "433(4)", "433(5)",
                            "4411", "442", "442(2)", "451", "451(2)", "5212", "5221", "532"};

    /**
     * The banner's view and caption, plus the bitmap and canvas that showTrophy draws into. One
     * bitmap serves every trophy, and each new icon is painted over the last at the same spot.
     */
    ImageView trophyView;
    TextView trophyText;
    Canvas trophyCan;
    Bitmap trophyBit;
    Paint paint = new Paint();
    /**
     * Opened in each onResume, before the trophy checks read and write it.
     */
    SharedPreferences trophyPrefs;
    SharedPreferences.Editor trophyEdit;


    /**
     * Runs after onCreate and again whenever a screen stacked above this one closes, so
     * completions made elsewhere take effect here. It rolls finished parts up to their parent,
     * stores reward cards, redraws the tiles and checks the SBC trophies.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Covers level-2 challenges that became done while a level-3 screen was open on top. Their
        // cards go into "MyCards" exactly as in onCreate.
        if (level == 2) {
            for (int i = 0; i < 3; i ++) {
                for (int k = 0; k < 2; k ++){
                    if (!rewards[i*2+k+pageNum*6].equals("")) {
                        if (prefs.getString(keys[i*2+k+pageNum*6], null) != null) {
                            if (prefs2.getString(rewards[i*2+k+pageNum*6], null) == null) {
                                edit2.putString(rewards[i*2+k+pageNum*6], rewards[i*2+k+pageNum*6]);
                                edit2.commit();
                            }
                        }
                    }
                }
            }
        }

        // At level 3, the parent challenge counts as done only when every part key in keys is
        // present; a single missing key blocks it.
        if (level == 3) {
            boolean unlock = true;
            for (String key: keys) {
                if (prefs.getString(key, null) == null) {
                    unlock = false;
                }
            }
            if (unlock) {
                // Writes the parent key, which is the first part key minus its last character.
                // With keys {"sterling1", "sterling2", "sterling3"} it stores "sterling", and the
                // level-2 screen underneath shows that tile checked when it resumes.
                edit.putString(keys[0].substring(0, keys[0].length() - 1), keys[0].substring(0, keys[0].length() - 1));
                edit.commit();
            }
        }

        // Redraws all six tiles with the same layout and marks as onCreate, so marks reflect keys
        // written since the screen was built.
        for (int i = 0; i < 3; i ++) {
            for (int k = 0; k < 2; k ++) {

                if (!rewards[i*2+k+pageNum*6].equals("")) {
                    Bitmap bit = Bitmap.createBitmap(23*screenWidth/60,23*screenWidth/60, Bitmap.Config.ARGB_8888);
                    Canvas can = new Canvas(bit);
                    can.drawBitmap(getBitmap("squarebackgrey",23*screenWidth/60), 0, 0, null);
                    can.drawBitmap(getBitmap(rewards[i*2+k+pageNum*6],screenWidth/7), 7*screenWidth/120, 19*screenHeight/900, null);

                    if (level!=1) {
                        if (prefs.getString(keys[i * 2 + k + pageNum * 6], null) != null) {

                            can.drawBitmap(getBitmap("checked", screenWidth/11), 30*screenWidth/120, 5*screenHeight/180, null);

                            if (prefs2.getString(rewards[i * 2 + k + pageNum * 6], null) == null && level == 1) {
                                edit2.putString(rewards[i * 2 + k + pageNum * 6], rewards[i * 2 + k + pageNum * 6]);
                                edit2.commit();
                            }
                        } else {

                            can.drawBitmap(getBitmap("unchecked", screenWidth/11), 30*screenWidth/120, 5*screenHeight/180, null);

                        }
                    }

                    chalButs[i*2+k].setImageBitmap(bit);
                }
                else {
                    chalButs[i*2+k].setEnabled(false);
                }
            }
        }

        trophyPrefs = getApplicationContext().getSharedPreferences("MyTrophies", 0);
        trophyEdit = trophyPrefs.edit();

        // Counts the finished challenges in newKeys1[4], the group of 30.
        int futmasDone = 0;

        for (String key: newKeys1[4]) {
            if (prefs.getString(key,null)!=null) {
                futmasDone ++;
            }
        }
        // The progress count is saved on every resume, even while the trophy is still out of
        // reach.
        trophyEdit.putInt("SBCF#", futmasDone);

        // The trophy is awarded only when all 30 are done and it has not been awarded before. With
        // 29 done, only "SBCF#" changes.
        if (!trophyPrefs.getBoolean("SBCF", false) && futmasDone==30) {
            trophyEdit.putBoolean("SBCF", true);
            showTrophy("SBCF");
            timeindex++;
        }

        // Committed before the next check reads trophyPrefs, so flags written here are already
        // stored.
        trophyEdit.commit();

        // Reused to count completed SBCs across all groups
        futmasDone = 0;

        // Counts the finished challenges over every group in newKeys1, 60 keys in all
        // (3+9+8+4+30+6).
        for (String[] keyArray1: newKeys1) {
            for (String key: keyArray1) {
                if (prefs.getString(key,null)!=null) {
                    futmasDone++;
                }
            }
        }

        // Both progress counters get the same total; only the thresholds differ.
        trophyEdit.putInt("SBC1#", futmasDone);
        trophyEdit.putInt("SBC5#", futmasDone);

        if (!trophyPrefs.getBoolean("SBC1", false) && futmasDone>=1) {
            trophyEdit.putBoolean("SBC1", true);
            showTrophy("SBC1");
            timeindex++;
        }

        // Reaching 5 on the first check can award both trophies in one call. timeindex is bumped
        // after each one, so the second banner starts 3.6 s after the first.
        if (!trophyPrefs.getBoolean("SBC5", false) && futmasDone>=5) {
            trophyEdit.putBoolean("SBC5", true);
            showTrophy("SBC5");
            timeindex++;
        }

        trophyEdit.commit();

        // Any one finished challenge from newKeys1[3] earns this trophy. After the first award the
        // flag is set, and later keys pass without effect.
        for (String key: newKeys1[3]) {
            if (prefs.getString(key,null)!=null) {
                if (!trophyPrefs.getBoolean("SBCL", false)) {
                    trophyEdit.putBoolean("SBCL", true);
                    showTrophy("SBCL");
                    timeindex++;
                    // Stops after awarding, so one resume cannot award this trophy twice.
                    break;
                }
            }
        }

        trophyEdit.commit();
    }

    /**
     * Schedules one banner for a trophy code: shown after timeindex*3600 + 300 ms and hidden 3 s
     * later. Callers raise timeindex after each call, so banners at timeindex 0 and 1 run from 300
     * to 3300 ms and from 3900 to 6900 ms.
     */
    public void showTrophy(final String trophy) {
        final String code = trophy;
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                paint.setColor(white);
                // The code must be in trophyCodes; otherwise indexOf returns -1 and reading
                // trophyNames throws.
                trophyText.setText(trophyNames[Arrays.asList(trophyCodes).indexOf(code)]);
                try {

                    // The icon is the drawable named after the lower-cased code, for example
                    // "SBC1" becomes "sbc1". It is W/7 wide at x = W/50, and its top at H/16 -
                    // W/14 puts a square icon's middle at the banner's mid-height.
                    trophyCan.drawBitmap(getBitmap(trophy.toLowerCase(),screenWidth/7),screenWidth/50,screenHeight/16-screenWidth/14,null);
                }
                catch (Exception e) {
                    // Used when getBitmap throws for the code's name.
                    trophyCan.drawBitmap(getBitmap("tex",screenWidth/7),screenWidth/50,screenHeight/16-screenWidth/14,null);

                }

                // Sets the same bitmap again so the view shows the pixels just drawn into it.
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.VISIBLE);
                trophyText.setVisibility(View.VISIBLE);
            }
        }, timeindex * 3600 + 300);
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides both the image and the caption, leaving the bitmap ready for the next
                // trophy.
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.INVISIBLE);
                trophyText.setVisibility(View.INVISIBLE);
            }
        }, timeindex * 3600 + 3300);
    }
}
