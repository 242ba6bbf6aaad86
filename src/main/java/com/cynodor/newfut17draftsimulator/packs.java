/*
 * Opens one card pack inside an Activity. onCreate builds the pack's card strings with getPack and
 * sorts them best-first. It then records unseen cards in the MyCards preferences and drives a
 * timed reveal through Handler callbacks. The first callbacks paint the top card onto one shared
 * Canvas in stages: background, then flag and position, then badge, then face, then rating, name
 * and stats. Later callbacks turn every card into a button, show NEW on first-time cards and
 * convert repeat cards into coins stored under "coins". checkTrophies runs last, counts
 * achievements in the MyTrophies preferences and queues staggered banners; the back key stays
 * ignored until the final reveal callback sets backallowed.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * All state lives in fields shared by onCreate, its delayed callbacks and the helper methods.
 * Every method parses the same card string layout. The rating sits in characters 0-1, then a pipe,
 * then a four-character type at 3-6 (tier letter, underscore, two-letter suffix). Further
 * pipe-separated fields follow, seven pipes in all, and the text after the seventh pipe is the
 * player name.
 */
public class packs extends Activity {

    Canvas canvas;
    Bitmap trophyBit;
    Canvas trophyCan;
    Bitmap coinsBit;
    Canvas coinsCan;
    Bitmap coinsImg;
    Bitmap PopBit;
    Canvas PopCan;
    int paddingx;
    int paddingy;
    int screenWidth;
    int screenHeight;
    Bitmap packImg;
    int black;
    int purp;
    int orange;
    int white;
    int summary1;
    int lightBlue;
    int darkBlue;
    int red;
    int red2;
    int onesWatch;
    int fSilver;
    int fBronze;
    int fGold;
    int newYellow;
    int benchCol;
    int motmCol;
    int menuCol;
    int gold3;
    int silver3;
    int bronze3;
    int yellow;
    int green;
    int blue;
    int silver;
    int gold;
    int bronze;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int on;
    /**
     * Running coin balance. It is read from the "coins" preference near the end of onCreate,
     * before any reveal callback fires. Each callback for a repeat card adds to it, redraws it
     * with updateCoins and writes it back.
     */
    int coins;
    int legCol;
    /**
     * Flare size factor taken from the best card in the pack. A value of 1 means no flare
     * animation. Larger values scale the two flare widths, flareBoo*screenWidth/48 and
     * flareBoo*9*screenWidth/480.
     */
    int flareBoo;
    SharedPreferences.Editor edit;
    /**
     * One NEW label per pack slot, indexed like emptyPack. Entries stay null for cards that were
     * already owned.
     */
    TextView[] newViews;
    TextView trophyText;
    Typeface theFont;
    Typeface theFont2;
    Context context;
    String[] string = {"st", "rw", "lw", "cam", "cm", "cdm", "lb", "cb", "rb", "lm", "rm", "gk", "cf", "lwb", "rwb"};
    ImageView PopUp;
    ImageButton back;
    /**
     * Indexed like emptyPack. A slot holds 1 when that card was absent from MyCards before this
     * pack, under both its full string and its oldCard form; otherwise it holds 0. In each reveal
     * callback, 1 shows the NEW label and 0 credits coins instead.
     */
    int[] news;
    boolean tots = false;
    ImageView coinsView;
    String packType;
    /**
     * Set only by the final summary callback, so onBackPressed does nothing while the reveal
     * animation is still running.
     */
    boolean backallowed = false;
    /**
     * Number of trophy banners queued so far. showTrophy reads it before checkTrophies increments
     * it, so the n-th banner starts at (n-1)*3600+300 ms.
     */
    int timeindex = 0;
    cardCreator creator;
    /**
     * Card strings of the opened pack. getPack fills it and sortall orders it, so index 0 holds
     * the highest rating and is the card shown in the staged reveal. Its length, 10 or 15, chooses
     * both the button rows and the reveal schedule.
     */
    String[] emptyPack;
    Handler trophyHandler = new Handler();
    ImageView trophyView;
    Paint paint = new Paint();
    ImageView flare;
    ImageView flare2;
    ImageView flare3;
    ImageView flare4;
    Random rand = new Random();
    /**
     * Decode options shared by every getBitmap call. getBitmap sets inJustDecodeBounds and
     * inSampleSize on each call, so no value leaks from one image to the next.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    ImageButton[] playerbuttons;
    ImageView select;
    ImageView bigplayer;
    SharedPreferences prefs;
    final players17 players = new players17();
    /**
     * Groups pack names by the pack art they use: index 0 bronze, 1 silver, 2 gold, 3 the special
     * art, 4 the champ art. Names handled by getPack but absent here get no pack image.
     */
    static String[][] packNames = {{"BRONZEPACK", "PREMIUMBRONZEPACK"}, {"SILVERPACK", "PREMIUMSILVERPACK"}, {"GOLDPACK", "PREMIUMGOLDPACK", "JUMBOPREMIUMGOLDPACK"}, {"RAREPLAYERSPACK", "JUMBORAREPLAYERSPACK"},
            {"FUTCHAMPSPACK"}};
    /**
     * trophyNames, trophyCodes and trophyDescr are parallel arrays: entry i of each describes the
     * same trophy. showTrophy finds a name by the code's index in trophyCodes, so a new trophy
     * must be added at the same position in all three.
     */
    String[] trophyNames = {"Best You Can Hope For", "Well That's Rare", "Pack Luck on Point", "Time For a Shave", "Keep an Eye Out", "Off To A Good Start", "It's Blue!!!", "What A Pack!!!", "Orange You Glad?", "Not All Heroes Wear Capes",
            "I Packed A Legend!!!", "Luck Of The Irish", "Bigger In America", "Boo!", "100 Chem Pelotão", "100 Chem Squad", "100 Chem Équipe", "100 Chem Equipo", "100 Chem Kader", "100 Chem Squadra", "Siiiii!!!", "The Little Magician", "The Kid From Brazil", "This Pack's Got Bite!", "Unbeatable", "Pace", "Zlatan Is Here",
            "Starting Off", "On Your Way", "HO HO HO", "Devotion", "A Milli", "Winner", "Champion", "UnReal", "Catalan Killers", "Bayern Beaters", "Money Maker", "At What Cost", "Silver Lining", "Veteran"};
    String[] trophyCodes = {"PACBIF", "PACSIF", "PACGIF", "PACMOV", "PACOTW", "PACTOTGS", "PACTOTS", "PACTOTY", "PACMOTM", "PACHERO", "PACLGD", "PACGRE", "PACFOJ", "PACSCR", "SQUBRA", "SQUENG", "SQUFRA", "SQUSPA", "SQUGER", "SQUITA", "PACRON", "PACMES", "PACNEY", "PACSUA", "PACNEU", "PACBAL", "PACIBR", "SBC1", "SBC5", "SBCF", "SBCL",
            "PACM", "DRA1", "DRA50", "DRAREAL", "DRABAR", "DRABAY", "PAC4", "SECSBC", "SECDRA", "DRA300"};
    String[] trophyDescr = {"Pack A Bronze Inform", "Pack A Silver Inform", "Pack A Gold Inform", "Pack A Movember Card", "Pack A One To Watch", "Pack A Team Of The Group Stage", "Pack A Team Of The Season", "Pack A Team Of The Year", "Pack A Man Of The Match", "Pack A Hero", "Pack A Legend", "Pack A St. Patrick's Day Card", "Pack A 4th Of July Card", "Pack A Scream Card",
            "Build A 100 Chemistry Squad Of Brazilian Players", "Build A 100 Chemistry Squad Of English Players", "Build A 100 Chemistry Squad Of French Players", "Build A 100 Chemistry Squad Of Spanish Players", "Build A 100 Chemistry Squad Of German Players", "Build A 100 Chemistry Squad Of Italian Players", "Pack Ronaldo", "Pack Messi", "Pack Neymar", "Pack Suarez",
            "Pack Neuer", "Pack Bale", "Pack Ibrahimovic", "Complete An SBC", "Complete 5 SBC's", "Complete All FUTMAS SBC's", "Complete An Entire League Of SBC's", "Open A One-Million Coin Pack", "Win A Draft", "Win 50 Drafts", "Beat Real Madrid in the Draft", "Beat Barcelona in the Draft", "Beat Bayern Munich in the Draft", "Find 4 Special Cards In A Pack", "Build A Full Squad Of SBC Rewards",
            "Lose In The First Round And Pack A Special Card", "Win 300 Drafts"};

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // The interstitial is created before anything else so that both back handlers can query
        // it. After the ad closes, the listener detaches itself and clears the field, so no later
        // close event reaches it.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packs);
        final Bundle bundle = getIntent().getExtras();

        // packType must exactly match one of the names tested in getPack. emptyPack.length is read
        // right after getPack returns.
        packType = bundle.getString("packName");
        try {
            // The value only feeds the SECDRA check in checkTrophies; when the extra is absent,
            // getBoolean yields false.
            outRound = bundle.getBoolean("outRound");
        } catch (Exception e) {
            outRound = false;
        }

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // This branch runs only when the screen is taller than 1440:2560. For example, 1080x2340
        // gives paddingy = 2340 - 1920 = 420 and the height becomes 1920. The next test (1080x1920
        // is exactly 1440:2560) then also runs, with paddingx = 0.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = screenHeight - screenWidth * 2560 / 1440;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This second test also runs on the height that the first branch just trimmed, so both
        // axes end up describing a 1440:2560 frame. Example: a 1200x1920 screen gives paddingx =
        // 1200 - 1920*1440/2560 = 120 and a width of 1080.
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = screenWidth - screenHeight * 1440 / 2560;
            screenWidth = screenHeight * 1440 / 2560;
        }

        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // Only vertical padding goes on the layout, split evenly top and bottom. The card buttons,
        // NEW labels, selection frame, big card, coin display and trophy banner add paddingx to
        // their x positions instead.
        relativeLayout.setPadding(0, paddingy / 2, 0, paddingy / 2);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        theFont2 = Typeface.createFromAsset(getAssets(), "fonts/font2.otf");
        context = this;
        // Colours are resolved once here. The paint-colour chains in the reveal callbacks and in
        // updateCoins read these fields rather than the resources.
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
        backing1 = ContextCompat.getColor(context, R.color.backing1);
        backing2 = ContextCompat.getColor(context, R.color.backing2);
        backing3 = ContextCompat.getColor(context, R.color.backing3);
        backing4 = ContextCompat.getColor(context, R.color.backing4);
        purp = ContextCompat.getColor(context, R.color.purp);
        summary1 = ContextCompat.getColor(context, R.color.summary1);
        onesWatch = ContextCompat.getColor(context, R.color.onesWatch);
        fSilver = ContextCompat.getColor(context, R.color.fSilver);
        fBronze = ContextCompat.getColor(context, R.color.fBronze);
        fGold = ContextCompat.getColor(context, R.color.fGold);
        newYellow = ContextCompat.getColor(context, R.color.newYellow);
        benchCol = ContextCompat.getColor(context, R.color.bench);
        menuCol = ContextCompat.getColor(context, R.color.menuCol);
        gold3 = ContextCompat.getColor(context, R.color.gold3);
        silver3 = ContextCompat.getColor(context, R.color.silver3);
        bronze3 = ContextCompat.getColor(context, R.color.bronze3);
        motmCol = ContextCompat.getColor(context, R.color.motmCol);

        // Coin icon scaled once to screenWidth/26. updateCoins stamps it onto each fresh coin
        // bitmap.
        coinsImg = getBitmap("coins", screenWidth / 26);
        creator = new cardCreator();
        creator.getcontext(context);

        // Concatenates the seventeen position arrays of players17 into one pool, in argument
        // order. Every sampler draws uniformly from this pool, so a string listed in more than one
        // array is drawn proportionally more often.
        all = join(players.gks, players.lbs, players.lwbs, players.rbs, players.rwbs);
        all = join(all, players.cbs, players.cdms, players.cms, players.cams);
        all = join(all, players.cfs, players.sts, players.rms, players.lms);
        all = join(all, players.lws, players.rws, players.rfs, players.lfs);

        // MyCards uses each card string as both key and value, and acts as the owned-card record
        // checked when deciding what is new.
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);

        back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 7);
        back.setX(screenWidth / 14);
        back.setY(screenHeight / 50);
        back.setImageBitmap(getBitmap("backarrow2", screenWidth / 7));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        back.setVisibility(View.INVISIBLE);
        // The visible back arrow. It closes the activity and, when an interstitial has loaded,
        // shows it with a 1 in 4 chance (nextInt(4) equal to 1). The arrow stays invisible until
        // the summary callback, so it cannot be tapped earlier.
        View.OnClickListener back_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mInterstitialAd.isLoaded() && new Random().nextInt(4) == 1) {

                    mInterstitialAd.show();

                }

            }

        };
        back.setOnClickListener(back_listener);

        // getPack then sortall must run before any code that reads emptyPack. Sorting first means
        // news, newViews, packImages and the buttons all share the sorted index order.
        getPack(packType);
        sortall();

        edit = prefs.edit();
        news = new int[emptyPack.length];
        newViews = new TextView[emptyPack.length];
        for (int i = 0; i < emptyPack.length; i++) {
            // A card counts as owned if MyCards holds it under either its full string or its
            // oldCard form, which lacks the position field. Only unowned cards are stored and
            // flagged.
            if (prefs.getString(emptyPack[i], null) == null && prefs.getString(oldCard(emptyPack[i]), null) == null) {
                edit.putString(emptyPack[i], emptyPack[i]);
                news[i] = 1;
            }
        }
        // Committed synchronously, before any delayed callback runs, so the ownership record is
        // saved even if the activity is closed during the animation.
        edit.commit();

        packImages = new Bitmap[emptyPack.length];
        playerbuttons = new ImageButton[emptyPack.length];
        for (int i = 0; i < emptyPack.length; i++) {
            // Small card images at a fifth of the width are rendered up front. Each reveal
            // callback then only assigns a ready bitmap to its button.
            packImages[i] = creator.createBigCard(emptyPack[i], screenWidth / 5);
        }

        requestNewInterstitial();

        // The first row is built unconditionally for five slots, so every pack must hold at least
        // five cards. Button i sits at x = screenWidth*i/5 + paddingx. On a 1080x1920 frame that
        // puts the row at y = 720, with slots 216 pixels apart.
        for (int i = 0; i < 5; i++) {
            // The loop index is copied into a final local so each click listener keeps its own
            // slot number.
            final int k = i;
            playerbuttons[i] = new ImageButton(this);
            playerbuttons[i].setX(screenWidth * i / 5 + paddingx);
            playerbuttons[i].setY(screenHeight * 3 / 8);
            playerbuttons[i].setMaxWidth(screenWidth / 5);
            playerbuttons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            playerbuttons[i].setPadding(0, 0, 0, 0);
            playerbuttons[i].getBackground().setAlpha(0);
            playerbuttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a card moves the selection frame onto that slot. It then renders the
                    // card again at a third of the width for the large preview, rather than
                    // enlarging the small pre-rendered image.
                    select.setX(k * screenWidth / 5 + paddingx);
                    select.setY(screenHeight * 3 / 8);
                    bigplayer.setImageBitmap(creator.createBigCard(emptyPack[k], screenWidth / 3));
                }
            });
            relativeLayout.addView(playerbuttons[i]);

            // The NEW label is placed half a slot in from the card's left edge. It stays invisible
            // until that card's reveal callback makes it visible.
            if (news[i] == 1) {
                newViews[i] = new TextView(this);
                newViews[i].setTypeface(theFont);
                newViews[i].setTextColor(red);
                newViews[i].setText("NEW");
                newViews[i].setTextSize(15);
                newViews[i].setX(screenWidth * i / 5 + paddingx + screenWidth / 10);
                newViews[i].setY(screenHeight * 3 / 8);
                newViews[i].setPadding(0, 0, 0, 0);
                relativeLayout.addView(newViews[i]);
                newViews[i].setVisibility(View.INVISIBLE);
            }
        }

        // Second row, slots 5-9, placed screenHeight/6 lower; on a 1920-high frame that is y =
        // 1040. The column is i-5, so slot 7 sits in the third column.
        if (packImages.length > 5) {
            for (int i = 5; i < 10; i++) {
                final int k = i;
                playerbuttons[i] = new ImageButton(this);
                playerbuttons[i].setX((i - 5) * screenWidth / 5 + paddingx);
                playerbuttons[i].setY(screenHeight * 3 / 8 + screenHeight / 6);
                playerbuttons[i].setMaxWidth(screenWidth / 5);
                playerbuttons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                playerbuttons[i].setPadding(0, 0, 0, 0);
                playerbuttons[i].getBackground().setAlpha(0);
                playerbuttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        select.setX((k - 5) * screenWidth / 5 + paddingx);
                        select.setY(screenHeight * 3 / 8 + screenHeight / 6);
                        bigplayer.setImageBitmap(creator.createBigCard(emptyPack[k], screenWidth / 3));
                    }
                });
                relativeLayout.addView(playerbuttons[i]);
                if (news[i] == 1) {
                    newViews[i] = new TextView(this);
                    newViews[i].setTypeface(theFont);
                    newViews[i].setTextColor(red);
                    newViews[i].setText("NEW");
                    newViews[i].setTextSize(15);
                    newViews[i].setX((i - 5) * screenWidth / 5 + paddingx + screenWidth / 10);
                    newViews[i].setY(screenHeight * 3 / 8 + screenHeight / 6);
                    newViews[i].setPadding(0, 0, 0, 0);
                    relativeLayout.addView(newViews[i]);
                    newViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        // Third row, slots 10-14, built only for 15-card packs and placed screenHeight/3 below the
        // first row (y = 1360 on a 1920-high frame).
        if (packImages.length > 10) {
            for (int i = 10; i < 15; i++) {
                final int k = i;
                playerbuttons[i] = new ImageButton(this);
                playerbuttons[i].setX((i - 10) * screenWidth / 5 + paddingx);
                playerbuttons[i].setY(screenHeight * 3 / 8 + screenHeight / 3);
                playerbuttons[i].setMaxWidth(screenWidth / 5);
                playerbuttons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                playerbuttons[i].setPadding(0, 0, 0, 0);
                playerbuttons[i].getBackground().setAlpha(0);
                playerbuttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        select.setX((k - 10) * screenWidth / 5 + paddingx);
                        select.setY(screenHeight * 3 / 8 + screenHeight / 3);
                        bigplayer.setImageBitmap(creator.createBigCard(emptyPack[k], screenWidth / 3));
                    }
                });
                relativeLayout.addView(playerbuttons[i]);
                if (news[i] == 1) {
                    newViews[i] = new TextView(this);
                    newViews[i].setTypeface(theFont);
                    newViews[i].setTextColor(red);
                    newViews[i].setText("NEW");
                    newViews[i].setTextSize(15);
                    newViews[i].setX((i - 10) * screenWidth / 5 + paddingx + screenWidth / 10);
                    newViews[i].setY(screenHeight * 3 / 8 + screenHeight / 3);
                    newViews[i].setPadding(0, 0, 0, 0);
                    relativeLayout.addView(newViews[i]);
                    newViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        // The selection frame and the big card are added after the buttons, so the layout draws
        // them on top. Both stay hidden until the summary callback shows them.
        select = new ImageView(this);
        select.setMaxWidth(screenWidth / 5);
        select.setX(0 + paddingx);
        select.setY(screenHeight * 3 / 8);
        select.setPadding(0, 0, 0, 0);
        select.setScaleType(ImageView.ScaleType.CENTER_CROP);
        select.setBackgroundColor(white);
        select.getBackground().setAlpha(0);
        select.setVisibility(View.INVISIBLE);
        select.setImageBitmap(getBitmap("select", screenWidth / 5));
        relativeLayout.addView(select);

        bigplayer = new ImageView(this);
        bigplayer.setMaxWidth(screenWidth / 3);
        bigplayer.setX(screenWidth / 3 + paddingx);
        bigplayer.setY(screenHeight / 20);
        bigplayer.setPadding(0, 0, 0, 0);
        bigplayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bigplayer.setBackgroundColor(white);
        bigplayer.getBackground().setAlpha(0);
        bigplayer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(bigplayer);

        flareBoo = 1;
        // Scans the sorted pack from the best card down to choose the flare size. The guards let a
        // later, lower card raise the value only into a band the current value has not reached.
        // Example: a top card rated 88 on a gold special type sets 8, then 15. A later 84 does not
        // change it, because the 83-84 test requires flareBoo below 9. Any card above 89 sets 18
        // and ends the scan.
        for (int i = 0; i < emptyPack.length; i++) {
            // Any card whose suffix is ts switches both flares to the alternate artwork, flare3
            // and flare4.
            if (emptyPack[i].substring(5, 7).equals("ts")) {
                tots = true;
            }
            // A gold-tier card with any suffix except nr lifts a flareless pack to at least 8.
            if (flareBoo < 6 && emptyPack[i].substring(3, 4).equals("g") && !emptyPack[i].substring(5, 7).equals("nr")) {
                flareBoo = 8;
            }

            if (flareBoo < 8 && Integer.valueOf(emptyPack[i].substring(0, 2)) > 80 && Integer.valueOf(emptyPack[i].substring(0, 2)) < 83) {
                flareBoo = 10;
            }
            if (flareBoo < 9 && Integer.valueOf(emptyPack[i].substring(0, 2)) > 82 && Integer.valueOf(emptyPack[i].substring(0, 2)) < 85) {
                flareBoo = 11;
            }
            if (flareBoo < 10 && Integer.valueOf(emptyPack[i].substring(0, 2)) > 84 && Integer.valueOf(emptyPack[i].substring(0, 2)) < 87) {
                flareBoo = 12;
            }
            if (Integer.valueOf(emptyPack[i].substring(0, 2)) > 86 && Integer.valueOf(emptyPack[i].substring(0, 2)) < 90) {

                flareBoo = 15;
            }
            if (Integer.valueOf(emptyPack[i].substring(0, 2)) > 89) {

                flareBoo = 18;
                break;
            }
        }


        // The sweeping flare starts fully off the left edge, at x equal to minus its own width.
        // With screenWidth 1080 and flareBoo 15, that width is 15*1080/48 = 337.
        flare2 = new ImageView(this);
        if (!tots) {
            flare2.setImageBitmap(getBitmap("flare2", flareBoo * screenWidth / 48));
        } else {
            flare2.setImageBitmap(getBitmap("flare4", flareBoo * screenWidth / 48));

        }
        flare2.setX(-flareBoo * screenWidth / 48);
        flare2.setY(screenHeight / 5);
        flare2.setVisibility(View.INVISIBLE);
        flare2.setMaxWidth(flareBoo * screenWidth / 48);
        relativeLayout.addView(flare2);


        PopUp = new ImageView(this);
        PopUp.setMaxWidth(screenWidth / 2);
        PopUp.setPadding(0, 0, 0, 0);
        PopUp.setX(screenWidth / 4);
        PopUp.setY(screenHeight / 8);
        relativeLayout.addView(PopUp);

        // The second flare is placed so its right edge meets the horizontal centre. With
        // screenWidth 1080 and flareBoo 15, its width is 15*9*1080/480 = 303, so x is 540 - 303 =
        // 237.
        flare = new ImageView(this);
        if (!tots) {
            flare.setImageBitmap(getBitmap("flare", flareBoo * 9 * screenWidth / 480));
        }
        if (tots) {
            flare.setImageBitmap(getBitmap("flare3", flareBoo * 9 * screenWidth / 480));
        }
        flare.setX(screenWidth / 2 - flareBoo * 9 * screenWidth / 480);
        flare.setY(screenHeight * 9 / 30);
        flare.setVisibility(View.INVISIBLE);
        flare.setMaxWidth(flareBoo * 9 * screenWidth / 480);
        relativeLayout.addView(flare);

        // The pack art comes from the group in packNames that contains packType. Each check is a
        // separate if, so when several groups matched, the last one would win.
        if (Arrays.asList(packNames[0]).contains(packType)) {
            packImg = getBitmap("bronzepack", screenWidth / 2);

        }
        if (Arrays.asList(packNames[1]).contains(packType)) {
            packImg = getBitmap("silverpack", screenWidth / 2);

        }
        if (Arrays.asList(packNames[2]).contains(packType)) {
            packImg = getBitmap("goldpack", screenWidth / 2);

        }
        if (Arrays.asList(packNames[3]).contains(packType)) {
            packImg = getBitmap("specialpack", screenWidth / 2);

        }
        if (Arrays.asList(packNames[4]).contains(packType)) {
            packImg = getBitmap("champpack", screenWidth / 2);

        }

        PopUp.setImageBitmap(packImg);
        // One Handler posts the whole reveal timeline. At 700 ms it draws the card background, at
        // 1300 the flag and position, at 1900 the badge, at 2500 the face and at 3100 the rating,
        // name and stats. The card slots follow from 3450 ms for 10-card packs or 3650 ms for
        // 15-card packs. PopBit and PopCan are created in the 700 ms step, so every later step
        // relies on that step having run first.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PopUp.setVisibility(View.VISIBLE);
                PopUp.setY(screenHeight / 10);
                final int w = screenWidth / 2;
                // Card canvas height is a fixed multiple of the width. With screenWidth 1080, w =
                // 540 and h = 540*46080/20160 = 1234.
                final int h = (w * 46080) / 20160;
                PopBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                PopCan = new Canvas(PopBit);
                paint.setTypeface(theFont);
                String player = emptyPack[0];
                int[] dashes = new int[7];
                int index = 0;
                // Records the index of each pipe in order. The array holds seven entries, so the
                // string must contain exactly seven pipes before its last character. The same scan
                // is repeated in every step, in sameName, in oldCard and in checkTrophies.
                for (int i = 0; i < player.length() - 1; i++) {

                    String here = player.substring(i, i + 1);
                    if (here.equals("|")) {
                        dashes[index] = i;
                        index++;
                    }
                }
                String cardName = player.substring(dashes[0] + 1, dashes[1]);
                // The card background drawable is the type code prefixed with b_. For a type g_nr
                // it loads b_g_nr at the full canvas width, shifted down by h/100.
                Bitmap card = getBitmap("b_" + cardName, w);
                PopCan.drawBitmap(card, 0, h / 100, null);

                PopUp.setImageBitmap(PopBit);
                if (flareBoo > 1) {
                    flare.setVisibility(View.VISIBLE);
                    // The big flare only appears when the pack earned one, meaning flareBoo above
                    // 1. It slides left by its own width and shrinks to 80% over half a second.
                    flare.animate().translationX(0 - flareBoo * 9 * screenWidth / 480).translationY(screenHeight / 5).scaleX(0.8f).scaleY(0.8f).setDuration(500);

                }
            }
        }, 700);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int w = screenWidth / 2;
                final int h = (w * 46080) / 20160;
                String player = emptyPack[0];
                int[] dashes = new int[7];
                int index = 0;
                for (int i = 0; i < player.length() - 1; i++) {

                    String here = player.substring(i, i + 1);
                    if (here.equals("|")) {
                        dashes[index] = i;
                        index++;
                    }
                }
                // Field 6 (after the sixth pipe) is the position, drawn in upper case; field 3 is
                // the nation, used to build a flag drawable name.
                String position = player.substring(dashes[5] + 1, dashes[6]);
                String Position = position.toUpperCase();
                String cardName = player.substring(dashes[0] + 1, dashes[1]);
                String Nation = player.substring(dashes[2] + 1, dashes[3]);
                // The flag resource name is the nation in lower case, with spaces and hyphens
                // turned into underscores and dots removed. For example, a nation "Ab-Cd E."
                // becomes ab_cd_e.
                String flagName = Nation.toLowerCase().replaceAll(" ", "_").replaceAll("\\.", "").replaceAll("-", "_");
                Bitmap flag = getBitmap(flagName, w * 6 / 27);
                PopCan.drawBitmap(flag, w * 175 / 1000, h * 42 / 160, null);
                int size = w * 11 / 78;

                // These tests are independent ifs, so the last matching one sets the colour; the
                // mv test at the end overrides any earlier match. A type that matches none of them
                // keeps whatever colour paint last held, because paint is shared with updateCoins
                // and earlier steps.
                if (cardName.equals("b_if") || cardName.equals("b_2f")) {
                    paint.setColor(black);

                }
                if (cardName.equals("s_if") || cardName.equals("s_2f")) {
                    paint.setColor(black);
                }

                if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_ra") || cardName.equals("g_nr")) {
                    paint.setColor(gold3);
                }
                if (cardName.equals("s_ra") || cardName.equals("s_nr")) {
                    paint.setColor(silver3);
                }
                if (cardName.equals("b_ra") || cardName.equals("b_nr")) {
                    paint.setColor(bronze3);
                }
                if (cardName.equals("g_to")) {
                    paint.setColor(gold);
                }
                if (cardName.equals("g_ft")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_lg")) {
                    paint.setColor(legCol);
                }
                if (cardName.equals("g_ty")) {
                    paint.setColor(blue);
                }
                if (cardName.equals("g_ow")) {
                    paint.setColor(onesWatch);
                }
                if (cardName.equals("g_sb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("s_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("b_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_rb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_im")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_sp")) {
                    paint.setColor(black);
                }
                if (cardName.equals("s_he") || cardName.equals("g_he")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_mo") || cardName.substring(0, 2).equals("g_m2")) {
                    paint.setColor(motmCol);
                }
                if (cardName.equals("g_pr") || cardName.equals("g_pn")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_pm")) {
                    paint.setColor(white);
                }
                if (cardName.substring(2, 4).equals("mv")) {
                    paint.setColor(black);
                }
                paint.setTextSize(size);
                // The position label is centred on x = 28% of the card width by subtracting half
                // its measured width. The baseline sits at h*17/96, which is 218 on a 1234-high
                // canvas.
                PopCan.drawText(Position, w * 28 / 100 - paint.measureText(Position) / 2, h * 17 / 96, paint);

                PopUp.setImageBitmap(PopBit);
                if (flareBoo > 1) {
                    flare2.setVisibility(View.VISIBLE);
                    // The second flare crosses the whole screen and drops by half the screen
                    // height over one second, again only for packs with flareBoo above 1.
                    flare2.animate().translationX(screenWidth).translationY(screenHeight / 2).scaleX(0.8f).scaleY(0.8f).setDuration(1000);

                }

            }
        }, 1300);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final int w = screenWidth / 2;
                final int h = (w * 46080) / 20160;
                String player = emptyPack[0];
                int[] dashes = new int[7];
                int index = 0;
                for (int i = 0; i < player.length() - 1; i++) {

                    String here = player.substring(i, i + 1);
                    if (here.equals("|")) {
                        dashes[index] = i;
                        index++;
                    }
                }
                String cardName = player.substring(dashes[0] + 1, dashes[1]);
                String Club = player.substring(dashes[3] + 1, dashes[4]);
                // Badge resource names follow these rules: lower case; spaces and hyphens become
                // underscores; dots, apostrophes and slashes are dropped. Accents are then removed
                // by NFD decomposition followed by stripping non-ASCII characters.
                String clubName = Club.toLowerCase().replaceAll(" ", "_").replaceAll("\\.", "").replaceAll("'", "").replaceAll("-", "_").replaceAll("/", "");
                clubName = Normalizer.normalize(clubName, Normalizer.Form.NFD);
//Replace non-ascii characters
                clubName = clubName.replaceAll("[^\\p{ASCII}]", "");
                // Android resource names must begin with a letter, so a club name starting with a
                // digit gets an "a" prefix; a club "1 Xyz" maps to a1_xyz.
                if (clubName.substring(0, 1).equals("0") || clubName.substring(0, 1).equals("1") || clubName.substring(0, 1).equals("2") || clubName.substring(0, 1).equals("3") || clubName.substring(0, 1).equals("4") || clubName.substring(0, 1).equals("5") || clubName.substring(0, 1).equals("6") || clubName.substring(0, 1).equals("7") || clubName.substring(0, 1).equals("8") || clubName.substring(0, 1).equals("9")) {
                    clubName = "a" + clubName;
                }

                Bitmap badge = getBitmap(clubName, w * 10 / 52);
                PopCan.drawBitmap(badge, w * 38 / 200, h * 30 / 160, null);
                PopUp.setImageBitmap(PopBit);
            }
        }, 1900);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                final int w = screenWidth / 2;
                final int h = (w * 46080) / 20160;
                String player = emptyPack[0];
                int[] dashes = new int[7];
                int index = 0;
                for (int i = 0; i < player.length() - 1; i++) {

                    String here = player.substring(i, i + 1);
                    if (here.equals("|")) {
                        dashes[index] = i;
                        index++;
                    }
                }
                String cardName = player.substring(dashes[0] + 1, dashes[1]);
                String Name = player.substring(dashes[6] + 1, player.length());
                // The face lookup key is the name with spaces and hyphens turned into underscores,
                // apostrophes removed, lower-cased and stripped of accents the same way as club
                // names.
                String Player = Name.replaceAll(" ", "_").replaceAll("-", "_").replaceAll("'", "").toLowerCase();
                Player = Normalizer.normalize(Player, Normalizer.Form.NFD);
//Replace non-ascii characters
                Player = Player.replaceAll("[^\\p{ASCII}]", "");
                // A single trailing digit from 1 to 5 is dropped, so names that differ only by
                // such a suffix share one face image.
                if (Player.substring(Player.length() - 1, Player.length()).equals("1") || Player.substring(Player.length() - 1, Player.length()).equals("2") || Player.substring(Player.length() - 1, Player.length()).equals("3") || Player.substring(Player.length() - 1, Player.length()).equals("4") || Player.substring(Player.length() - 1, Player.length()).equals("5")) {
                    Player = Player.substring(0, Player.length() - 1);

                }

                Bitmap back = getBitmap("b_" + cardName, w);
                Bitmap face;
                // The plain ra and nr types of silver and bronze, and g_nr, always use the blank
                // face. g_ra is not in this list and goes through the lookup below.
                if (cardName.equals("g_nr") || cardName.equals("s_ra") || cardName.equals("s_nr") || cardName.equals("b_ra") || cardName.equals("b_nr")) {
                    face = getBitmap("blank", w * 53 / 100);
                } else {
                    // First tries a type-specific face (name plus type code), then the plain name,
                    // then blank. Each fallback depends on getBitmap throwing when no drawable of
                    // that name can be decoded.
                    try {
                        face = getBitmap(Player + cardName, w * 53 / 100);
                    } catch (Exception e) {

                        try {
                            face = getBitmap(Player, w * 53 / 100);
                        } catch (Exception ee) {
                            face = getBitmap("blank", w * 53 / 100);
                        }

                    }
                }

                PopCan.drawBitmap(face, w * 50 / 120, h * 45 / 400, null);
                PopUp.setImageBitmap(PopBit);
            }
        }, 2500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                final int w = screenWidth / 2;
                final int h = (w * 46080) / 20160;
                paint.setTypeface(theFont);
                String player = emptyPack[0];
                // Two stat backdrops are decoded; the one drawn is chosen by whether the position
                // field equals gk.
                Bitmap basic = getBitmap("basic", w / 5);
                Bitmap gkbasic = getBitmap("gkbasic", w / 5);

                int[] dashes = new int[7];
                int index = 0;
                for (int i = 0; i < player.length() - 1; i++) {

                    String here = player.substring(i, i + 1);

                    if (here.equals("|")) {
                        dashes[index] = i;

                        index++;
                    }

                }

                String Rating = player.substring(0, dashes[0]);
                String cardName = player.substring(dashes[0] + 1, dashes[1]);
                // Field 5 holds the six stats as two-digit values three characters apart; field 1
                // holds the type code.
                String LRating = player.substring(dashes[4] + 1, dashes[5]);
                String Name = player.substring(dashes[6] + 1, player.length());

                paint.setTextSize(screenWidth / 60);

                // Keeps everything from the first space on, leading space included. For example,
                // "Abc Defgh" becomes " DEFGH" after upper-casing, while a single-word name stays
                // whole.
                if (Name.contains(" ")) {
                    Name = Name.substring(Name.indexOf(" "), Name.length());
                }
                Name = Name.toUpperCase();
                // Goalkeepers are recognised by the card's position field, which anyInform's type
                // rewrite leaves as it is.
                if (player.substring(dashes[5] + 1, dashes[6]).equals("gk")) {
                    PopCan.drawBitmap(gkbasic, w / 2 - gkbasic.getWidth() / 2, h * 27 / 48, null);
                } else {
                    PopCan.drawBitmap(basic, w / 2 - basic.getWidth() / 2, h * 27 / 48, null);
                }

                // The rating is drawn in the second font at w*14/78, which is 96 pixels for w =
                // 540. It uses the same colour chain as the position label.
                int size = w * 14 / 78;

                if (cardName.equals("b_if") || cardName.equals("b_2f")) {
                    paint.setColor(black);

                }
                if (cardName.equals("s_if") || cardName.equals("s_2f")) {
                    paint.setColor(black);
                }

                if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_ra") || cardName.equals("g_nr")) {
                    paint.setColor(gold3);
                }
                if (cardName.equals("s_ra") || cardName.equals("s_nr")) {
                    paint.setColor(silver3);
                }
                if (cardName.equals("b_ra") || cardName.equals("b_nr")) {
                    paint.setColor(bronze3);
                }
                if (cardName.equals("g_to")) {
                    paint.setColor(gold);
                }
                if (cardName.equals("g_ft")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_lg")) {
                    paint.setColor(legCol);
                }
                if (cardName.equals("g_ty")) {
                    paint.setColor(blue);
                }
                if (cardName.equals("g_ow")) {
                    paint.setColor(onesWatch);
                }
                if (cardName.equals("g_sb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("s_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("b_fd")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_rb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_im")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_sp")) {
                    paint.setColor(black);
                }
                if (cardName.equals("s_he") || cardName.equals("g_he")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_mo") || cardName.substring(0, 2).equals("g_m2")) {
                    paint.setColor(motmCol);
                }
                if (cardName.equals("g_pr") || cardName.equals("g_pn")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_pm")) {
                    paint.setColor(white);
                }
                if (cardName.substring(2, 4).equals("mv")) {
                    paint.setColor(black);
                }
                paint.setTextSize(size);

                paint.setTypeface(theFont2);


                float textCent = paint.measureText(Rating, 0, Rating.length());
                PopCan.drawText(Rating, w * 28 / 100 - textCent / 2, h * 12 / 96, paint);

                paint.setTextSize(w * 11 / 78);
                paint.setTypeface(theFont);
                // Names up to 17 characters use w*5/39 (69 at w = 540); longer names drop to
                // w*5/50 (54), so long surnames still fit across the card.
                if (Name.length() < 18) {
                    paint.setTextSize(w * 5 / 39);
                }
                if (Name.length() > 17) {
                    paint.setTextSize(w * 5 / 50);
                }
                textCent = paint.measureText(Name, 0, Name.length());
                // This second chain colours the name and, for most types, matches the first. The
                // differences are bronze, silver and gold inform types, g_to, the fd types of each
                // tier and g_pm, which take distinct name colours. Again the last matching if
                // wins.
                if (cardName.equals("b_if") || cardName.equals("b_2f")) {
                    paint.setColor(bronze);
                }
                if (cardName.equals("s_if") || cardName.equals("s_2f")) {
                    paint.setColor(silver);
                }
                if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
                    paint.setColor(gold);
                }
                if (cardName.equals("g_to")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_ft")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_lg")) {
                    paint.setColor(legCol);
                }
                if (cardName.equals("g_ty")) {
                    paint.setColor(blue);
                }
                if (cardName.equals("g_ow")) {
                    paint.setColor(onesWatch);
                }
                if (cardName.equals("g_sb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_fd")) {
                    paint.setColor(fGold);
                }
                if (cardName.equals("s_fd")) {
                    paint.setColor(fSilver);
                }
                if (cardName.equals("b_fd")) {
                    paint.setColor(fBronze);
                }
                if (cardName.equals("g_rb")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_im")) {
                    paint.setColor(white);
                }
                if (cardName.equals("g_sp")) {
                    paint.setColor(black);
                }
                if (cardName.equals("s_he") || cardName.equals("g_he")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_mo") || cardName.substring(0, 2).equals("g_m2")) {
                    paint.setColor(motmCol);
                }
                if (cardName.equals("g_pr") || cardName.equals("g_pn")) {
                    paint.setColor(black);
                }
                if (cardName.equals("g_pm")) {
                    paint.setColor(purp);
                }
                if (cardName.substring(2, 4).equals("mv")) {
                    paint.setColor(black);
                }
                PopCan.drawText(Name, w / 2 - textCent / 2, h * 149 / 384, paint);
                paint.setTextSize(w * 5 / 43);
                // The stat labels that follow switch to white for g_pm and mv types, while other
                // types keep the name colour.
                if (cardName.equals("g_pm")) {
                    paint.setColor(white);
                }
                if (cardName.substring(2, 4).equals("mv")) {
                    paint.setColor(white);
                }
                // Goalkeepers get a different set of six labels in the same two-column grid. The
                // label baselines are h*213/480, h*238/480 and h*263/480.
                if (player.substring(dashes[5] + 1, dashes[6]).equals("gk")) {
                    PopCan.drawText("DIV", w * 11 / 40, h * 213 / 480, paint);
                    PopCan.drawText("REF", w * 29 / 40, h * 213 / 480, paint);
                    PopCan.drawText("HAN", w * 11 / 40, h * 238 / 480, paint);
                    PopCan.drawText("SPE", w * 29 / 40, h * 238 / 480, paint);
                    PopCan.drawText("KIC", w * 11 / 40, h * 263 / 480, paint);
                    PopCan.drawText("POS", w * 29 / 40, h * 263 / 480, paint);

                } else {
                    PopCan.drawText("PAC", w * 11 / 40, h * 213 / 480, paint);
                    PopCan.drawText("DRI", w * 29 / 40, h * 213 / 480, paint);
                    PopCan.drawText("SHO", w * 11 / 40, h * 238 / 480, paint);
                    PopCan.drawText("DEF", w * 29 / 40, h * 238 / 480, paint);
                    PopCan.drawText("PAS", w * 11 / 40, h * 263 / 480, paint);
                    PopCan.drawText("PHY", w * 29 / 40, h * 263 / 480, paint);

                }
                // The six stat values are read at fixed offsets 0, 3, 6, 9, 12 and 15, two digits
                // each. The first three fill the left column and the last three the right column,
                // level with the labels.
                PopCan.drawText(LRating.substring(0, 2), w * 6 / 40, h * 213 / 480, paint);
                PopCan.drawText(LRating.substring(3, 5), w * 6 / 40, h * 238 / 480, paint);
                PopCan.drawText(LRating.substring(6, 8), w * 6 / 40, h * 263 / 480, paint);
                PopCan.drawText(LRating.substring(9, 11), w * 24 / 40, h * 213 / 480, paint);
                PopCan.drawText(LRating.substring(12, 14), w * 24 / 40, h * 238 / 480, paint);
                PopCan.drawText(LRating.substring(15, 17), w * 24 / 40, h * 263 / 480, paint);

                PopUp.setImageBitmap(PopBit);

            }
        }, 3100);

        // Slot i of a 10-card pack appears at (i+1)*150 + 3300 ms, from 3450 to 4800. Each
        // callback captures its own slot in the final local on.
        if (emptyPack.length == 10) {
            for (int i = 0; i < 10; i++) {
                final int on = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerbuttons[on].setImageBitmap(packImages[on]);
                        // First-time cards just show their NEW label. Cards already owned are
                        // converted to coins instead; the card itself is not written again.
                        if (news[on] == 1) {
                            newViews[on].setVisibility(View.VISIBLE);
                        } else {
                            edit = prefs.edit();

                            // Ratings below 82 earn a multiple of the rating that depends on the
                            // type: for example, a repeat 79 g_ra gives 79*10 = 790 and any b_nr
                            // gives 0. A special type adds rating*10 plus 10000, so a repeat 80
                            // special gives 10800.
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) < 82) {
                                if (emptyPack[on].substring(3, 7).equals("g_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 10;
                                }
                                if (emptyPack[on].substring(3, 7).equals("g_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 6;
                                }
                                if (emptyPack[on].substring(3, 7).equals("s_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 5;
                                }
                                if (emptyPack[on].substring(3, 7).equals("s_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 4;
                                }
                                if (emptyPack[on].substring(3, 7).equals("b_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2));
                                }
                                if (emptyPack[on].substring(3, 7).equals("b_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 0;
                                }
                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 10;
                                    coins = coins + 10000;
                                }
                            }

                            // Ratings 82-84 earn rating*6 for g_nr and rating*160 for any other
                            // type, plus 30000 if special. A repeat 83 g_ra gives 13280.
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 81 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 85) {
                                if (emptyPack[on].substring(3, 7).equals("g_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 6;

                                } else {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 160;

                                }
                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 30000;
                                }
                            }

                            // Ratings 85-87 earn rating*480, plus 50000 if special. A repeat 86
                            // inform therefore gives 41280 + 50000 = 91280.
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 84 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 88) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 480;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 50000;
                                }
                            }

                            // Ratings 88-90 earn rating*1000 plus 300000 if special; ratings above
                            // 90 earn rating*5000 plus 1000000 if special.
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 87 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 91) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 1000;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 300000;
                                }
                            }
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 90) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 5000;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 1000000;
                                }
                            }
                            // The on-screen balance is redrawn and then persisted after every
                            // credited card, so coins earned before an early exit are kept.
                            updateCoins(coins);
                            edit.remove("coins");
                            edit.putInt("coins", coins);
                            edit.commit();
                        }
                    }
                }, (i + 1) * 150 + 3300);
            }
            // Posted after the first slot callback with the same 3450 ms delay, so it runs
            // straight after slot 0 appears. It swaps the popup for the grid view, previews the
            // best card and enables both back paths.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopUp.setVisibility(View.INVISIBLE);
                    select.setVisibility(View.VISIBLE);
                    bigplayer.setImageBitmap(creator.createBigCard(emptyPack[0], screenWidth / 3));
                    bigplayer.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    backallowed = true;
                }
            }, 3450);
        }
        // 15-card packs use the same flow shifted by 200 ms: slots from 3650 to 5750 ms, with the
        // summary at 3650.
        if (emptyPack.length == 15) {
            for (int i = 0; i < 15; i++) {
                final int on = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerbuttons[on].setImageBitmap(packImages[on]);
                        if (news[on] == 1) {
                            newViews[on].setVisibility(View.VISIBLE);
                        } else {
                            edit = prefs.edit();

                            // Multipliers here are smaller than in the 10-card schedule. A repeat
                            // 79 g_ra gives 79*8 = 632. A repeat 86 special gives 86*48 + 40000 =
                            // 44128, against 91280 in a 10-card pack.
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) < 82) {
                                if (emptyPack[on].substring(3, 7).equals("g_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 8;
                                }
                                if (emptyPack[on].substring(3, 7).equals("g_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 4;
                                }
                                if (emptyPack[on].substring(3, 7).equals("s_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 3;
                                }
                                if (emptyPack[on].substring(3, 7).equals("s_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 2;
                                }
                                if (emptyPack[on].substring(3, 7).equals("b_ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2));
                                }
                                if (emptyPack[on].substring(3, 7).equals("b_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 0;
                                }
                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 8;
                                    coins = coins + 10000;
                                }
                            }
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 81 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 85) {
                                if (emptyPack[on].substring(3, 7).equals("g_nr")) {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 4;

                                } else {
                                    coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 16;

                                }
                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 20000;
                                }
                            }

                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 84 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 88) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 48;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 40000;
                                }
                            }

                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 87 && Integer.valueOf(emptyPack[on].substring(0, 2)) < 91) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 192;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 200000;
                                }
                            }
                            if (Integer.valueOf(emptyPack[on].substring(0, 2)) > 90) {
                                coins = coins + Integer.valueOf(emptyPack[on].substring(0, 2)) * 2000;

                                if (!emptyPack[on].substring(5, 7).equals("nr") && !emptyPack[on].substring(5, 7).equals("ra")) {
                                    coins = coins + 400000;
                                }
                            }
                            updateCoins(coins);
                            edit.remove("coins");
                            edit.putInt("coins", coins);
                            edit.commit();
                        }
                    }
                }, (i + 1) * 150 + 3500);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopUp.setVisibility(View.INVISIBLE);
                    select.setVisibility(View.VISIBLE);
                    bigplayer.setImageBitmap(creator.createBigCard(emptyPack[0], screenWidth / 3));
                    bigplayer.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    backallowed = true;
                }
            }, 3650);
        }

        // Read here, after the callbacks are posted but before any of them can run, since the
        // Handler only runs them once onCreate has returned.
        coins = prefs.getInt("coins", 0);

        coinsView = new ImageView(this);
        coinsView.setPadding(0, 0, 0, 0);
        coinsView.setX(screenWidth * 74 / 120 + paddingx);
        coinsView.setY(screenHeight / 50);
        coinsView.setMaxWidth(screenWidth / 3);
        relativeLayout.addView(coinsView);

        // Draws the starting balance at once; coinsView must exist before any updateCoins call.
        updateCoins(coins);

        trophyText = new TextView(this);
        trophyText.setWidth(screenWidth / 4);
        trophyText.setTypeface(theFont);
        trophyText.setTextSize(20);
        trophyText.setTextColor(white);
        trophyText.setHeight(screenHeight / 8);
        trophyText.setX(screenWidth * 53 / 80 + paddingx);
        trophyText.setY(0);
        trophyText.setVisibility(View.INVISIBLE);
        trophyText.setGravity(Gravity.CENTER);

        trophyView = new ImageView(this);
        trophyView.setMaxWidth(screenWidth / 2);
        trophyView.setX(screenWidth * 48 / 100 + paddingx);
        trophyView.setY(screenHeight / 200);
        trophyView.setVisibility(View.INVISIBLE);
        trophyView.setPadding(0, 0, 0, 0);

        relativeLayout.addView(trophyView);
        relativeLayout.addView(trophyText);

        // The banner bitmap is half the screen wide and an eighth high, with a background already
        // painted. showTrophy later stamps icons onto this same bitmap.
        trophyBit = Bitmap.createBitmap(screenWidth / 2, screenHeight / 8, Bitmap.Config.ARGB_8888);
        trophyCan = new Canvas(trophyBit);
        trophyCan.drawBitmap(getBitmap("backgroundnew2", screenWidth / 2), 0, 0, null);
        trophyView.setImageBitmap(trophyBit);

        // Called last so that trophyText, trophyView and trophyCan exist before showTrophy's
        // delayed callbacks use them.
        checkTrophies();


    }

    /**
     * Builds a new bitmap on each call instead of erasing the old one. It fills the whole bitmap,
     * then draws "COINS" on the left and the amount right-aligned to x = screenWidth*21/60, which
     * is 378 on a 1080 width. The coin icon goes at screenWidth*8/60 (144). The shared paint's
     * colour, font and size are left changed afterwards.
     */
    public void updateCoins(int coins) {
        coinsBit = Bitmap.createBitmap(screenWidth * 11 / 30, screenHeight / 25, Bitmap.Config.ARGB_8888);
        coinsCan = new Canvas(coinsBit);
        paint.setColor(onesWatch);
        coinsCan.drawRect(0, 0, screenWidth * 11 / 30, screenHeight / 25, paint);
        paint.setColor(silver);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth * 70 / 1440);
        coinsCan.drawText("COINS", screenWidth / 60, screenHeight / 35, paint);
        coinsCan.drawText(String.valueOf(coins), screenWidth * 21 / 60 - paint.measureText(String.valueOf(coins)), screenHeight / 35, paint);
        coinsCan.drawBitmap(coinsImg, screenWidth * 8 / 60, screenHeight / 150, null);
        coinsView.setImageBitmap(coinsBit);

    }

    /**
     * Merged player pool built in onCreate; every sampler depends on it being assigned before
     * getPack runs.
     */
    String[] all;

    /**
     * Fills emptyPack for the given pack name. Names are tested with independent ifs, and a name
     * that matches none leaves emptyPack unassigned. Within each pack, a draw that already appears
     * in emptyPack is redrawn; Arrays.asList tolerates the still-null slots. Every redraw loop
     * needs the pool to hold enough distinct matches, or it never ends.
     */
    final void getPack(String pack) {

        if (pack.equals("GOLDPACK")) {
            emptyPack = new String[10];
            // Plain gold, silver and bronze packs place one draw from the weighted rare sampler in
            // slot 0 and fill the other nine with nr cards of the same tier.
            emptyPack[0] = raregoldplayer();
            for (int o = 1; o < 10; o++) {
                String player = goldnonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = goldnonrare();
                }
                emptyPack[o] = player;
            }
        }

        // Premium variants take two weighted rare draws (three for the jumbo gold pack) before the
        // nr fill. Each rare draw is repeated until it is not already in the pack.
        if (pack.equals("PREMIUMGOLDPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 2; o++) {
                String player = raregoldplayer();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = raregoldplayer();
                }
                emptyPack[o] = player;
            }
            for (int o = 2; o < 10; o++) {
                String player = goldnonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = goldnonrare();
                }
                emptyPack[o] = player;
            }
        }

        if (pack.equals("JUMBOPREMIUMGOLDPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 3; o++) {
                String player = raregoldplayer();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = raregoldplayer();
                }
                emptyPack[o] = player;
            }
            for (int o = 3; o < 10; o++) {
                String player = goldnonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = goldnonrare();
                }
                emptyPack[o] = player;
            }
        }

        if (pack.equals("SILVERPACK")) {
            emptyPack = new String[10];
            emptyPack[0] = raresilverplayer();
            for (int o = 1; o < 10; o++) {
                String player = silvernonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = silvernonrare();
                }
                emptyPack[o] = player;
            }
            // Writes the drawn strings to standard output; this has no effect on the pack.
            for (int i = 0; i < 10; i++) {
                System.out.println("MY PACK IS " + emptyPack[i]);

            }
        }

        if (pack.equals("PREMIUMSILVERPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 2; o++) {
                String player = raresilverplayer();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = raresilverplayer();
                }
                emptyPack[o] = player;
            }
            for (int o = 2; o < 10; o++) {
                String player = silvernonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = silvernonrare();
                }
                emptyPack[o] = player;
            }
        }
        if (pack.equals("BRONZEPACK")) {
            emptyPack = new String[10];
            emptyPack[0] = rarebronzeplayer();
            for (int o = 1; o < 10; o++) {
                String player = bronzenonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = bronzenonrare();
                }
                emptyPack[o] = player;
            }
            for (int i = 0; i < 10; i++) {
                System.out.println("MY PACK IS " + emptyPack[i]);

            }
        }

        if (pack.equals("PREMIUMBRONZEPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 2; o++) {
                String player = rarebronzeplayer();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = rarebronzeplayer();
                }
                emptyPack[o] = player;
            }
            for (int o = 2; o < 10; o++) {
                String player = bronzenonrare();
                while (Arrays.asList(emptyPack).contains(player)) {
                    player = bronzenonrare();
                }
                emptyPack[o] = player;
            }
        }
        // Rare-player packs also reject a draw whose name matches a card already in the pack, so
        // one player cannot appear twice under two different card types. The first sampled value
        // is overwritten inside the loop before it is checked.
        if (pack.equals("RAREPLAYERSPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 10; o++) {
                boolean okay = false;
                String player = raregoldplayer();
                while (!okay) {
                    player = raregoldplayer();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        if (pack.equals("JUMBORAREPLAYERSPACK")) {
            emptyPack = new String[15];
            for (int o = 0; o < 15; o++) {
                boolean okay = false;
                String player = raregoldplayer();
                while (!okay) {
                    player = raregoldplayer();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 15; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }

        // The TOTY and TOTS packs follow the same two-level uniqueness check, using their own
        // weighted samplers.
        if (pack.equals("TOTYPACK")) {
            emptyPack = new String[15];
            for (int o = 0; o < 15; o++) {
                boolean okay = false;
                String player = totyplayer();
                while (!okay) {
                    player = totyplayer();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 15; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        if (pack.equals("TOTSGOLD")) {
            emptyPack = new String[10];
            for (int o = 0; o < 10; o++) {
                boolean okay = false;
                String player = totsgold();
                while (!okay) {
                    player = totsgold();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        if (pack.equals("TOTSSILVER")) {
            emptyPack = new String[10];
            for (int o = 0; o < 10; o++) {
                boolean okay = false;
                String player = totssilver();
                while (!okay) {
                    player = totssilver();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        if (pack.equals("TOTSBRONZE")) {
            emptyPack = new String[10];
            for (int o = 0; o < 10; o++) {
                boolean okay = false;
                String player = totsbronze();
                while (!okay) {
                    player = totsbronze();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        // Seven weighted rare draws fill slots 0-6 and eight gold nr draws fill 7-14. The name
        // check spans the whole array, so a filler cannot share a name with a rare card.
        if (pack.equals("MEGAPACK")) {
            emptyPack = new String[15];
            for (int o = 0; o < 7; o++) {
                boolean okay = false;
                String player = raregoldplayer();
                while (!okay) {
                    player = raregoldplayer();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 15; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
            for (int o = 7; o < 15; o++) {
                boolean okay = false;
                String player = goldnonrare();
                while (!okay) {
                    player = goldnonrare();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 15; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }
        // Five weighted rare draws are followed by five gold nr draws, with the same
        // name-uniqueness rule.
        if (pack.equals("PREMIUMGOLDPLAYERSPACK")) {
            emptyPack = new String[10];
            for (int o = 0; o < 5; o++) {
                boolean okay = false;
                String player = raregoldplayer();
                while (!okay) {
                    player = raregoldplayer();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
            for (int o = 5; o < 10; o++) {
                boolean okay = false;
                String player = goldnonrare();
                while (!okay) {
                    player = goldnonrare();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 10; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }
        }

        // Every slot comes from anyInform, so all fifteen cards carry the fd suffix with their
        // tier kept. checkTrophies excludes this pack from the four-specials trophy.
        if (pack.equals("FUTCHAMPSPACK")) {
            emptyPack = new String[15];
            for (int o = 0; o < 15; o++) {
                boolean okay = false;
                String player = anyInform();
                while (!okay) {
                    player = anyInform();
                    okay = true;
                    if (Arrays.asList(emptyPack).contains(player)) {
                        okay = false;
                    } else {
                        for (int p = 0; p < 15; p++) {
                            if (emptyPack[p] != null && sameName(emptyPack[p], player)) {
                                okay = false;
                                break;
                            }
                        }
                    }

                }
                emptyPack[o] = player;
            }

        }
    }

    /**
     * Rejection sampling: picks uniformly from all until the type is exactly s_nr. The methods
     * below follow the same pattern for other types. Each one loops forever if the pool holds no
     * match.
     */
    public String silvernonrare() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("s_nr")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String bronzenonrare() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("b_nr")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String goldnonrare() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("g_nr")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String bronzerare() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("b_ra")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String silverrare() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("s_ra")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    /**
     * Gold g_ra cards with rating between l and h inclusive. For example, goldrare(81, 84) accepts
     * 81 through 84 and rejects 85.
     */
    public String goldrare(int l, int h) {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("g_ra") || Integer.valueOf(player.substring(0, 2)) > h || Integer.valueOf(player.substring(0, 2)) < l) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String goldtoty() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("g_ty")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String goldtots() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("g_ts")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String silvertots() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("s_ts")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String bronzetots() {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 7).equals("b_ts")) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    /**
     * Gold-tier cards of any special type in the rating range, skipping strings listed in
     * players.not_allowed. Silver and bronze variants below skip that exclusion list.
     */
    public String goldinform(int l, int h) {
        String player = all[rand.nextInt(all.length)];

        while (Arrays.asList(players.not_allowed).contains(player) || !player.substring(3, 4).equals("g") || player.substring(5, 7).equals("ra") || player.substring(5, 7).equals("nr") || Integer.valueOf(player.substring(0, 2)) > h || Integer.valueOf(player.substring(0, 2)) < l) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String silverinform(int l, int h) {
        String player = all[rand.nextInt(all.length)];

        while (!player.substring(3, 4).equals("s") || player.substring(5, 7).equals("ra") || player.substring(5, 7).equals("nr") || Integer.valueOf(player.substring(0, 2)) > h || Integer.valueOf(player.substring(0, 2)) < l) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    public String bronzeinform(int l, int h) {
        String player = all[rand.nextInt(all.length)];
        while (!player.substring(3, 4).equals("b") || player.substring(5, 7).equals("ra") || player.substring(5, 7).equals("nr") || Integer.valueOf(player.substring(0, 2)) > h || Integer.valueOf(player.substring(0, 2)) < l) {
            player = all[rand.nextInt(all.length)];
        }

        return player;
    }

    /**
     * Accepts suffixes if and i2 to i5 of any tier, then rewrites the suffix to fd. For example,
     * "85|g_if|..." becomes "85|g_fd|...". The returned string therefore differs from the pool
     * entry it came from.
     */
    public String anyInform() {
        String player = all[rand.nextInt(all.length)];
        while (!player.substring(5, 7).equals("if") && !player.substring(5, 7).equals("i2") && !player.substring(5, 7).equals("i3") && !player.substring(5, 7).equals("i4") && !player.substring(5, 7).equals("i5")) {
            player = all[rand.nextInt(all.length)];
        }


        String redplayer = player.substring(0, 5) + "fd" + player.substring(7, player.length());
        return redplayer;
    }

    /**
     * A draw from 0-613 picks the band, and everything is covered. 450 of 614 give gold ra 75-80
     * and 111 give 81-84; 19 give 85-89 and 3 give 90+. Specials: 8 give 82-85, 3 give 86-89, 1
     * gives 90+ and 19 give 75-81. Any exception from a sampler is swallowed, p stays empty, and
     * the loop draws again.
     */
    public String raregoldplayer() {
        String p = "";

        while (true) {
            int r = rand.nextInt(614);
            try {
                if (r < 450) {
                    p = goldrare(75, 80);
                }
                if (r > 449 && r < 561) {
                    p = goldrare(81, 84);
                }
                if (r > 560 && r < 580) {
                    p = goldrare(85, 89);
                }
                if (r > 579 && r < 588) {
                    p = goldinform(82, 85);
                }
                if (r > 587 && r < 591) {
                    p = goldinform(86, 89);
                }

                if (r > 590 && r < 594) {
                    p = goldrare(90, 100);
                }
                if (r > 593 && r < 595) {
                    p = goldinform(90, 100);
                }
                if (r > 594 && r < 614) {
                    p = goldinform(75, 81);
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * Same bands as raregoldplayer, with the range widened to 616 so that 614 and 615 (2 in 616)
     * return a g_ty card.
     */
    public String totyplayer() {
        String p = "";

        while (true) {
            int r = rand.nextInt(616);
            try {
                if (r < 450) {
                    p = goldrare(75, 80);
                }
                if (r > 449 && r < 561) {
                    p = goldrare(81, 84);
                }
                if (r > 560 && r < 580) {
                    p = goldrare(85, 89);
                }
                if (r > 579 && r < 588) {
                    p = goldinform(82, 85);
                }
                if (r > 587 && r < 591) {
                    p = goldinform(86, 89);
                }

                if (r > 590 && r < 594) {
                    p = goldrare(90, 100);
                }
                if (r > 593 && r < 595) {
                    p = goldinform(90, 100);
                }
                if (r > 594 && r < 614) {
                    p = goldinform(75, 81);
                }
                if (r > 613 && r < 616) {
                    p = goldtoty();
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * Like raregoldplayer, but 595-616 (22 of 631) give gold specials 75-81 and 617-629 (13) give
     * g_ts. A draw of 630 matches no band, leaves p empty and triggers another draw.
     */
    public String totsgold() {
        String p = "";

        while (true) {
            int r = rand.nextInt(631);
            try {
                if (r < 450) {
                    p = goldrare(75, 80);
                }
                if (r > 449 && r < 561) {
                    p = goldrare(81, 84);
                }
                if (r > 560 && r < 580) {
                    p = goldrare(85, 89);
                }
                if (r > 579 && r < 588) {
                    p = goldinform(82, 85);
                }
                if (r > 587 && r < 591) {
                    p = goldinform(86, 89);
                }

                if (r > 590 && r < 594) {
                    p = goldrare(90, 100);
                }
                if (r > 593 && r < 595) {
                    p = goldinform(90, 100);
                }
                if (r > 594 && r < 617) {
                    p = goldinform(75, 81);
                }
                if (r > 616 && r < 630) {
                    p = goldtots();
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * 585 of 631 give s_ra, 29 give silver specials rated 64-74 and 16 give s_ts. A draw of 630
     * again falls through and is redrawn.
     */
    public String totssilver() {
        String p = "";

        while (true) {
            int r = rand.nextInt(631);
            try {
                if (r < 585) {
                    p = silverrare();
                }

                if (r > 584 && r < 614) {
                    p = silverinform(64, 74);
                }

                if (r > 613 && r < 630) {
                    p = silvertots();
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * Bronze version of totssilver: 585 of 631 give b_ra, 29 give bronze specials rated 0-64 and
     * 16 give b_ts. A draw of 630 is redrawn.
     */
    public String totsbronze() {
        String p = "";

        while (true) {
            int r = rand.nextInt(631);
            try {
                if (r < 585) {
                    p = bronzerare();
                }

                if (r > 584 && r < 614) {
                    p = bronzeinform(0, 64);
                }

                if (r > 613 && r < 630) {
                    p = bronzetots();
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * Two cards count as the same player when the text after their seventh pipe is identical,
     * whatever their rating or type. The comparison is exact, so accents and case must match.
     */
    public boolean sameName(String player1, String player2) {
        int[] dashes = new int[7];
        int index = 0;
        for (int i = 0; i < player1.length() - 1; i++) {

            String here = player1.substring(i, i + 1);
            if (here.equals("|")) {
                dashes[index] = i;

                index++;
            }
        }
        int[] dashes2 = new int[7];
        index = 0;
        for (int i = 0; i < player2.length() - 1; i++) {

            String here = player2.substring(i, i + 1);
            if (here.equals("|")) {
                dashes2[index] = i;
                index++;
            }
        }
        boolean same = false;
        if (player1.substring(dashes[6] + 1, player1.length()).equals(player2.substring(dashes2[6] + 1, player2.length()))) {
            same = true;
        }

        return same;
    }

    /**
     * 490 of 500 draws give s_ra and 10 (2%) give a silver special rated 64-75.
     */
    public String raresilverplayer() {
        String p = "";

        while (true) {
            int r = rand.nextInt(500);
            try {
                if (r < 490) {
                    p = silverrare();
                }


                if (r > 489 && r < 500) {
                    p = silverinform(64, 75);
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    /**
     * 490 of 500 draws give b_ra and 10 give a bronze special rated 0-65.
     */
    public String rarebronzeplayer() {
        String p = "";

        while (true) {
            int r = rand.nextInt(500);
            try {
                if (r < 490) {
                    p = bronzerare();
                }


                if (r > 489 && r < 500) {
                    p = bronzeinform(0, 65);
                }

            } catch (Exception e) {


            }
            if (!p.equals("")) {
                break;
            }
        }
        return p;
    }

    // join two arrays
    public String[] join(String[] a, String[] b) {
        // The result's length is the sum of the inputs; the elements keep argument order, and the
        // input arrays are left unchanged.
        int w = a.length, h = b.length;
        String[] result = new String[w + h];
        System.arraycopy(a, 0, result, 0, w);
        System.arraycopy(a, 0, result, 0, w);
        System.arraycopy(b, 0, result, w, h);
        return result;
    }

    // join three arrays
    public String[] join(String[] a, String[] b, String[] c) {
        int w = a.length, h = b.length, i = c.length;
        String[] result = new String[w + h + i];
        System.arraycopy(a, 0, result, 0, w);
        System.arraycopy(b, 0, result, w, h);
        System.arraycopy(c, 0, result, w + h, i);
        return result;
    }

    // join four arrays
    public String[] join(String[] a, String[] b, String[] c, String[] d) {
        int w = a.length, h = b.length, i = c.length, j = d.length;
        String[] result = new String[w + h + i + j];
        System.arraycopy(a, 0, result, 0, w);
        System.arraycopy(b, 0, result, w, h);
        System.arraycopy(c, 0, result, w + h, i);
        System.arraycopy(d, 0, result, w + h + i, j);
        return result;
    }

    // join five arrays
    public String[] join(String[] a, String[] b, String[] c, String[] d, String[] e) {
        int w = a.length, h = b.length, i = c.length, j = d.length, k = e.length;
        String[] result = new String[w + h + i + j + k];
        System.arraycopy(a, 0, result, 0, w);
        System.arraycopy(b, 0, result, w, h);
        System.arraycopy(c, 0, result, w + h, i);
        System.arraycopy(d, 0, result, w + h + i, j);
        System.arraycopy(e, 0, result, w + h + i + j, k);
        return result;
    }

    /**
     * Loads a drawable by resource name and scales it to exactly size pixels wide, keeping the
     * aspect ratio. A first pass reads only the bounds so that the decoder can subsample large
     * images. Example: a 1000-wide image requested at 180 decodes at inSampleSize 4, 250 wide, and
     * is then scaled to 180.
     */
    public Bitmap getBitmap(String name, int size) {
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, size);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        // Height follows the decoded aspect ratio; a 250x500 decode scaled to width 180 becomes
        // 180x360.
        int h = bitmap.getHeight() * size / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, size, h, true);
    }

    /**
     * Returns a power of two, starting at 1 and returned unchanged when the image is not wider
     * than requested. Example: width 1000 and reqWidth 180 give a halfWidth of 500. 500/1 and
     * 500/2 exceed 180, so the result doubles to 4, and 500/4 = 125 stops the loop.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {

        final int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Largest power-of-2 sample size that keeps the half width above the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Orders emptyPack by the two-digit rating, highest first, so slot 0 is the card animated in
     * the popup. The sort is stable, so cards with equal ratings keep their drawn order.
     */
    final void sortall() {
        Arrays.sort(emptyPack, new Comparator<String>() {
            @Override
            public int compare(String f1, String f2) {
                Integer i1 = Integer.valueOf(f1.substring(0, 2));
                Integer i2 = Integer.valueOf(f2.substring(0, 2));
                // Negating the natural comparison gives descending order; 84 sorts before 79.
                return -i1.compareTo(i2);
            }
        });
    }

    InterstitialAd mInterstitialAd;
    boolean outRound = false;

    /**
     * The system back key is ignored until backallowed is set. After that it shows a loaded
     * interstitial with a 1 in 3 chance (nextInt(3) equal to 1) and then finishes.
     */
    @Override
    public void onBackPressed() {
        if (backallowed) {
            if (mInterstitialAd.isLoaded() && new Random().nextInt(3) == 1) {

                mInterstitialAd.show();

            }
            finish();
        }


    }

    /**
     * Starts a load only when no ad is already loaded, so a repeated call does not replace a ready
     * ad.
     */
    private void requestNewInterstitial() {

        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("0000000000000000")
                    .setGender(AdRequest.GENDER_MALE)
                    .setBirthday(new GregorianCalendar(2000, 1, 1).getTime())
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }


    }

    /**
     * Returns the card string without its position field and that field's leading pipe. For
     * example, "75|g_nr|x|n|c|s|cb|Name" becomes "75|g_nr|x|n|c|s|Name". onCreate checks this form
     * as well as the full string when deciding whether a card is new.
     */
    public String oldCard(String player) {

        int[] dashes = new int[7];
        int index = 0;
        for (int i = 0; i < player.length() - 1; i++) {

            String here = player.substring(i, i + 1);
            if (here.equals("|")) {
                dashes[index] = i;

                index++;
            }
        }
        return player.substring(0, dashes[5]) + player.substring(dashes[6], player.length());
    }

    Bitmap[] packImages;
    SharedPreferences trophyPrefs;
    SharedPreferences.Editor trophyEdit;

    /**
     * Records per-pack achievements in MyTrophies. Each trophy has a boolean under its code and a
     * counter under code plus "#". A counter of 0 before this pack means first occurrence: the
     * banner is queued and timeindex is advanced. The counter is then incremented for every
     * matching card, duplicates in the same pack included.
     */
    public void checkTrophies() {

        trophyPrefs = getApplicationContext().getSharedPreferences("MyTrophies", 0);
        trophyEdit = trophyPrefs.edit();

        // This trophy tests its boolean rather than its counter, and counts opened packs rather
        // than cards.
        if (packType.equals("FUTCHAMPSPACK")) {
            if (!trophyPrefs.getBoolean("PACM", false)) {
                trophyEdit.putBoolean("PACM", true);
                showTrophy("PACM");
                timeindex++;
            }
            trophyEdit.putInt("PACM#", (trophyPrefs.getInt("PACM#", 0) + 1));
        }
        // specials counts cards whose suffix is neither ra nor nr; spec1 and spec2 limit the
        // four-specials and SECDRA trophies to one award per pack.
        int specials = 0;
        boolean spec1 = false;
        boolean spec2 = false;

        for (String player : emptyPack) {

            String card = player.substring(3, 7);

            if (!card.substring(2, 4).equals("ra") && !card.substring(2, 4).equals("nr")) {
                specials++;
            }

            // Gold inform types if and i2 to i5 count toward PACGIF; i6 is not in this list even
            // though the colour chains treat it as an inform.
            if (card.equals("g_if") || card.equals("g_i2") || card.equals("g_i3") || card.equals("g_i4") || card.equals("g_i5")) {
                if (trophyPrefs.getInt("PACGIF#", 0) == 0) {
                    showTrophy("PACGIF");
                    trophyEdit.putBoolean("PACGIF", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACGIF#", (trophyPrefs.getInt("PACGIF#", 0) + 1));
            }

            if (card.equals("s_if")) {
                if (trophyPrefs.getInt("PACSIF#", 0) == 0) {
                    showTrophy("PACSIF");
                    trophyEdit.putBoolean("PACSIF", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACSIF#", (trophyPrefs.getInt("PACSIF#", 0) + 1));
            }

            if (card.equals("b_if")) {
                if (trophyPrefs.getInt("PACBIF#", 0) == 0) {
                    showTrophy("PACBIF");
                    trophyEdit.putBoolean("PACBIF", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACBIF#", (trophyPrefs.getInt("PACBIF#", 0) + 1));
            }

            if (card.substring(2, 4).equals("ow")) {
                if (trophyPrefs.getInt("PACOTW#", 0) == 0) {
                    showTrophy("PACOTW");
                    trophyEdit.putBoolean("PACOTW", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACOTW#", (trophyPrefs.getInt("PACOTW#", 0) + 1));
            }

            if (card.substring(2, 4).equals("tt")) {
                if (trophyPrefs.getInt("PACTOTGS#", 0) == 0) {
                    showTrophy("PACTOTGS");
                    trophyEdit.putBoolean("PACTOTGS", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACTOTGS#", (trophyPrefs.getInt("PACTOTGS#", 0) + 1));
            }
            if (card.substring(2, 4).equals("mv")) {
                if (trophyPrefs.getInt("PACMOV#", 0) == 0) {
                    showTrophy("PACMOV");
                    trophyEdit.putBoolean("PACMOV", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACMOV#", (trophyPrefs.getInt("PACMOV#", 0) + 1));
            }
            if (card.substring(2, 4).equals("ts")) {
                if (trophyPrefs.getInt("PACTOTS#", 0) == 0) {
                    showTrophy("PACTOTS");
                    trophyEdit.putBoolean("PACTOTS", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACTOTS#", (trophyPrefs.getInt("PACTOTS#", 0) + 1));
            }
            if (card.substring(2, 4).equals("ty")) {
                if (trophyPrefs.getInt("PACTOTY#", 0) == 0) {
                    showTrophy("PACTOTY");
                    trophyEdit.putBoolean("PACTOTY", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACTOTY#", (trophyPrefs.getInt("PACTOTY#", 0) + 1));
            }

            // Five different suffixes all count toward the same PACMOTM trophy.
            if (card.substring(2, 4).equals("me") || card.substring(2, 4).equals("im") || card.substring(2, 4).equals("mo") || card.substring(2, 4).equals("m2") || card.substring(2, 4).equals("m3")) {
                if (trophyPrefs.getInt("PACMOTM#", 0) == 0) {
                    showTrophy("PACMOTM");
                    trophyEdit.putBoolean("PACMOTM", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACMOTM#", (trophyPrefs.getInt("PACMOTM#", 0) + 1));
            }

            if (card.substring(2, 4).equals("he")) {
                if (trophyPrefs.getInt("PACHERO#", 0) == 0) {
                    showTrophy("PACHERO");
                    trophyEdit.putBoolean("PACHERO", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACHERO#", (trophyPrefs.getInt("PACHERO#", 0) + 1));
            }

            if (card.substring(2, 4).equals("lg")) {
                if (trophyPrefs.getInt("PACLGD#", 0) == 0) {
                    showTrophy("PACLGD");
                    trophyEdit.putBoolean("PACLGD", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACLGD#", (trophyPrefs.getInt("PACLGD#", 0) + 1));
            }
            if (card.substring(2, 4).equals("gr")) {
                if (trophyPrefs.getInt("PACGRE#", 0) == 0) {
                    showTrophy("PACGRE");
                    trophyEdit.putBoolean("PACGRE", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACGRE#", (trophyPrefs.getInt("PACGRE#", 0) + 1));
            }
            if (card.substring(2, 4).equals("fj")) {
                if (trophyPrefs.getInt("PACFOJ#", 0) == 0) {
                    showTrophy("PACFOJ");
                    trophyEdit.putBoolean("PACFOJ", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACFOJ#", (trophyPrefs.getInt("PACFOJ#", 0) + 1));
            }
            if (card.substring(2, 4).equals("us")) {
                if (trophyPrefs.getInt("PACSCR#", 0) == 0) {
                    showTrophy("PACSCR");
                    trophyEdit.putBoolean("PACSCR", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACSCR#", (trophyPrefs.getInt("PACSCR#", 0) + 1));
            }
            int[] dashes = new int[7];
            int index = 0;
            for (int q = 0; q < player.length() - 1; q++) {

                String here = player.substring(q, q + 1);
                if (here.equals("|")) {
                    dashes[index] = q;

                    index++;
                }
            }


            // The seven player trophies below compare the name field exactly, so the stored name
            // must match these literals including accents.
            if (player.substring(dashes[6] + 1, player.length()).equals("Cristiano Ronaldo")) {
                if (trophyPrefs.getInt("PACRON#", 0) == 0) {
                    showTrophy("PACRON");
                    trophyEdit.putBoolean("PACRON", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACRON#", (trophyPrefs.getInt("PACRON#", 0) + 1));
            }

            if (player.substring(dashes[6] + 1, player.length()).equals("Lionel Messi")) {
                if (trophyPrefs.getInt("PACMES#", 0) == 0) {
                    showTrophy("PACMES");
                    trophyEdit.putBoolean("PACMES", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACMES#", (trophyPrefs.getInt("PACMES#", 0) + 1));
            }

            if (player.substring(dashes[6] + 1, player.length()).equals("Neymar")) {
                if (trophyPrefs.getInt("PACNEY#", 0) == 0) {
                    showTrophy("PACNEY");
                    trophyEdit.putBoolean("PACNEY", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACNEY#", (trophyPrefs.getInt("PACNEY#", 0) + 1));
            }
            if (player.substring(dashes[6] + 1, player.length()).equals("Luis Suárez")) {
                if (trophyPrefs.getInt("PACSUA#", 0) == 0) {
                    showTrophy("PACSUA");
                    trophyEdit.putBoolean("PACSUA", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACSUA#", (trophyPrefs.getInt("PACSUA#", 0) + 1));
            }
            if (player.substring(dashes[6] + 1, player.length()).equals("Manuel Neuer")) {
                if (trophyPrefs.getInt("PACNEU#", 0) == 0) {
                    showTrophy("PACNEU");
                    trophyEdit.putBoolean("PACNEU", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACNEU#", (trophyPrefs.getInt("PACNEU#", 0) + 1));
            }

            if (player.substring(dashes[6] + 1, player.length()).equals("Gareth Bale")) {
                if (trophyPrefs.getInt("PACBAL#", 0) == 0) {
                    showTrophy("PACBAL");
                    trophyEdit.putBoolean("PACBAL", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACBAL#", (trophyPrefs.getInt("PACBAL#", 0) + 1));
            }
            if (player.substring(dashes[6] + 1, player.length()).equals("Zlatan Ibrahimović")) {
                if (trophyPrefs.getInt("PACIBR#", 0) == 0) {
                    showTrophy("PACIBR");
                    trophyEdit.putBoolean("PACIBR", true);
                    timeindex++;
                }
                trophyEdit.putInt("PACIBR#", (trophyPrefs.getInt("PACIBR#", 0) + 1));
            }

            // Checked inside the loop, so it fires at the moment the fourth special is counted and
            // at most once per pack. A pack with five specials still gets one award.
            if (specials == 4 && !packType.equals("FUTCHAMPSPACK") && !spec1) {
                if (trophyPrefs.getInt("PAC4#", 0) == 0) {
                    showTrophy("PAC4");
                    trophyEdit.putBoolean("PAC4", true);
                    timeindex++;
                }
                trophyEdit.putInt("PAC4#", (trophyPrefs.getInt("PAC4#", 0) + 1));
                spec1 = true;
            }
            // Committed every iteration, so the counters read by the next card's getInt already
            // include this card's increments.
            trophyEdit.commit();
            // Fires for the first special card, once per pack, but only when the activity was
            // started with outRound true.
            if (specials > 0 && outRound && !spec2) {

                if (trophyPrefs.getInt("SECDRA#", 0) == 0) {
                    showTrophy("SECDRA");
                    trophyEdit.putBoolean("SECDRA", true);
                    timeindex++;
                }
                trophyEdit.putInt("SECDRA#", (trophyPrefs.getInt("SECDRA#", 0) + 1));
                spec2 = true;

            }
            trophyEdit.commit();
        }
    }

    /**
     * Queues a show and a hide for one banner, timed from the current timeindex. Example: the
     * first trophy in a pack shows from 300 to 3300 ms and the second from 3900 to 6900 ms. Each
     * new icon is drawn over the previous one at the same spot on the shared trophy bitmap.
     */
    public void showTrophy(String t) {
        final String code = t;
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                paint.setColor(white);
                // The banner title is the trophyNames entry at the code's index in trophyCodes,
                // which relies on the two arrays being parallel.
                trophyText.setText(trophyNames[Arrays.asList(trophyCodes).indexOf(code)]);
                try {
                    // The icon drawable is the code in lower case; if that lookup throws, the
                    // fallback icon tex is drawn instead.
                    trophyCan.drawBitmap(getBitmap(t.toLowerCase(), screenWidth / 7), screenWidth / 50, screenHeight / 16 - screenWidth / 14, null);

                } catch (Exception e) {

                    trophyCan.drawBitmap(getBitmap("tex", screenWidth / 7), screenWidth / 50, screenHeight / 16 - screenWidth / 14, null);
                }
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.VISIBLE);
                trophyText.setVisibility(View.VISIBLE);
            }
        }, timeindex * 3600 + 300);
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Hides the banner 3000 ms after it appeared. The banner bitmap is only
                // reassigned, not cleared, so the next icon is drawn over this one.
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.INVISIBLE);
                trophyText.setVisibility(View.INVISIBLE);
            }
        }, timeindex * 3600 + 3300);
    }
}
