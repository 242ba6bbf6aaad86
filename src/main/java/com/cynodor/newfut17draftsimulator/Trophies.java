/*
 * Shows the player's trophy collection, paged three ways, using unlock flags and progress counters
 * read from the "MyTrophies" shared preferences. onCreate fits a 1440:2560 drawing area inside the
 * screen and builds one 5x4 grid of image buttons that is reused for the first two pages, slot i
 * showing trophy i + pageOn*20 from the parallel name, code, description and target arrays. The
 * third page hides the grid and shows only the last trophy with a draft-win progress bar. Tapping
 * a slot opens a dimmed overlay with a large image and text, and disables the grid and arrows
 * until close re-enables them. getBitmap loads every image by drawable name, downsampled and then
 * scaled to an exact width.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Trophies extends Activity {

/**
 * pageOn is the page being shown (0, 1 or 2), changed only by the two arrow listeners; every grid
 * slot reads its trophy through index slot + pageOn*20, so the same 20 buttons serve both grid
 * pages.
 */
int black,lightBlue,darkBlue,white,red,red2,green,orange,silver,legCol,backing3,backing4,backing1,backing2,
        benchCol,screenHeight,screenWidth,menuCol,yellow,summary1,rating1,rating2,rating3,rating4,rating5,rating6,
        blue,gold,bronze,gold3,fGold,fSilver,fBronze,pageOn,newYellow,onesWatch;
    /**
     * paddingy and paddingx hold the pixels trimmed off the real screen so that screenHeight and
     * screenWidth describe a 1440:2560 area; every view's X adds paddingx, and paddingy is split
     * into top and bottom layout padding.
     */
    int paddingy=0;
    int paddingx=0;
    TextView pagenum;
ImageButton[] trop;
    SharedPreferences.Editor edit;

    /**
     * trophyNames, trophyCodes, trophyDescr and trophyNeeded are parallel, 41 entries each, so
     * index i means the same trophy in all four; the code is the preferences key and, lowercased,
     * the drawable name.
     */
    String[] trophyNames ={"Best You Can Hope For","Well That's Rare","Pack Luck on Point","Time For a Shave",
        "Keep an Eye Out","Off To A Good Start","It's Blue!!!","What A Pack!!!","Orange You Glad?",
        "Not All Heroes Wear Capes","I Packed A Legend!!!","Luck Of The Irish","Bigger In America","Boo!",
        "100 Chem Pelotão","100 Chem Squad","100 Chem Équipe","100 Chem Equipo","100 Chem Kader","100 Chem Squadra",
        "Siiiii!!!","The Little Magician","The Kid From Brazil","This Pack's Got Bite!","Unbeatable","Pace",
        "Zlatan Is Here","Starting Off","On Your Way",
        "HO HO HO","Devotion","A Milli","Winner","Champion","UnReal",
        "Catalan Killers","Bayern Beaters","Money Maker","At What Cost","Silver Lining","Veteran"};

    String[] trophyCodes={"PACBIF","PACSIF","PACGIF","PACMOV","PACOTW","PACTOTGS","PACTOTS","PACTOTY","PACMOTM",
    "PACHERO","PACLGD","PACGRE","PACFOJ","PACSCR","SQUBRA","SQUENG","SQUFRA","SQUSPA","SQUGER","SQUITA","PACRON",
    "PACMES","PACNEY","PACSUA","PACNEU","PACBAL","PACIBR","SBC1","SBC5","SBCF","SBCL","PACM","DRA1","DRA50","DRAREAL",
    "DRABAR","DRABAY","PAC4","SECSBC","SECDRA","DRA300"};

    String[] trophyDescr={"Pack A Bronze Inform","Pack A Silver Inform","Pack A Gold Inform","Pack A Movember Card",
            "Pack A One To Watch","Pack A Team Of The Group Stage","Pack A Team Of The Season","Pack A Team Of The Year",
            "Pack A Man Of The Match","Pack A Hero","Pack A Legend","Pack A St. Patrick's Day Card","Pack A 4th Of July Card",
            "Pack A Scream Card","Build A 100 Chemistry Squad Of Brazilian Players","Build A 100 Chemistry Squad Of English Players",
            "Build A 100 Chemistry Squad Of French Players","Build A 100 Chemistry Squad Of Spanish Players",
            "Build A 100 Chemistry Squad Of German Players","Build A 100 Chemistry Squad Of Italian Players","Pack Ronaldo","Pack Messi",
            "Pack Neymar","Pack Suarez","Pack Neuer","Pack Bale","Pack Ibrahimovic","Complete An SBC","Complete 5 SBC's",
            "Complete All FUTMAS SBC's","Complete An Entire League Of SBC's","Open A One-Million Coin Pack","Win A Draft",
            "Win 50 Drafts","Beat Real Madrid in the Draft","Beat Barcelona in the Draft","Beat Bayern Munich in the Draft",
            "Find 4 Special Cards In A Pack","Build A Full Squad Of SBC Rewards","Lose In The First Round And Pack A Special Card",
            "Win 300 Drafts"};

    /**
     * A target of 0 shows only the description in the overlay; any other value adds a
     * "count/target" line read from the "<code>#" preference, e.g. index 33 (DRA50) with 12 stored
     * shows "Win 50 Drafts" then "12/50".
     */
    int[] trophyNeeded={1,1,1,1,1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,1,1,1,1,1,1,1,1,5,30,0,1,1,50,1,1,1,1,0,1,300};

    Bitmap sliderBit;

    ImageView[] locks;
    ImageView slider;
    ImageView page3,page3Lock,bigLock,bigTrop;
    Canvas sliderCan;
    ImageButton pageN,pageP,close;
    TextView dimmer,title,tropText1,tropText2;
    Paint paint = new Paint();
    SharedPreferences prefs;
    BitmapFactory.Options options = new BitmapFactory.Options();
    Typeface theFont;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trophies);

        // Sized for one page of 20 slots; the arrays are never resized, so pages beyond the first
        // rewrite these same buttons instead of creating new ones.
        trop=new ImageButton[20];
        locks= new ImageView[20];
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Screen taller than 9:16: height is cut to fit the width. For 1080x2160, 2160*1440 >
        // 1080*2560, so the height becomes 1080*2560/1440 = 1920 and paddingy = 240.
        if(screenHeight*1440>screenWidth*2560) {
            int desiredScreenHeight = (screenWidth * 2560)/1440;
            paddingy=screenHeight-desiredScreenHeight;
            screenHeight=desiredScreenHeight;
        }
        // This test also runs after the block above, where the new height gives exact equality;
        // then the computed width equals the current one and paddingx stays 0. A wider screen,
        // such as 1440x2400, gets width 2400*1440/2560 = 1350 and paddingx = 90.
        if(screenHeight*1440<=screenWidth*2560) {
            int desiredScreenWidth = (screenHeight * 1440)/2560;
            paddingx=screenWidth-desiredScreenWidth;
            screenWidth=desiredScreenWidth;
        }
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.activity_trophies);
        relativeLayout.setPadding(0,paddingy/2,0,paddingy/2);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);
        black= ContextCompat.getColor(this,R.color.black);
        orange=ContextCompat.getColor(this,R.color.orange);
        white=ContextCompat.getColor(this,R.color.white);
        lightBlue=ContextCompat.getColor(this,R.color.lightBlue);
        darkBlue=ContextCompat.getColor(this,R.color.darkBlue);
        red=ContextCompat.getColor(this,R.color.red);
        red2=ContextCompat.getColor(this,R.color.red2);
        yellow=ContextCompat.getColor(this,R.color.yellow);
        green=ContextCompat.getColor(this,R.color.green);
        blue=ContextCompat.getColor(this,R.color.blue);
        silver=ContextCompat.getColor(this,R.color.silver);
        legCol=ContextCompat.getColor(this,R.color.leg);
        gold=ContextCompat.getColor(this,R.color.gold);
        bronze=ContextCompat.getColor(this,R.color.bronze);
        rating1=ContextCompat.getColor(this,R.color.rating1);
        rating2=ContextCompat.getColor(this,R.color.rating2);
        rating3=ContextCompat.getColor(this,R.color.rating3);
        rating4=ContextCompat.getColor(this,R.color.rating4);
        rating5=ContextCompat.getColor(this,R.color.rating5);
        rating6=ContextCompat.getColor(this,R.color.rating6);
        backing1=ContextCompat.getColor(this,R.color.backing1);
        backing2=ContextCompat.getColor(this,R.color.backing2);
        backing3=ContextCompat.getColor(this,R.color.backing3);
        backing4=ContextCompat.getColor(this,R.color.backing4);
        newYellow=ContextCompat.getColor(this,R.color.newYellow);

        // Each trophy has a boolean under its code (true means unlocked, absent reads as false)
        // and an int counter under its code plus "#" (absent reads as 0).
        prefs = getApplicationContext().getSharedPreferences("MyTrophies", MODE_PRIVATE);
        edit=prefs.edit();

        //Create background
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
        // Builds the grid row by row, with slot index r*4+c. With screenWidth 1080, the column
        // lefts are 43, 302, 561 and 820 and each image is 216 wide. With screenHeight 1920, the
        // row tops run from 234 in steps of 274.
        for(int r = 0; r<5; r++) {
            for(int c = 0; c < 4; c ++) {
                trop[r*4+c]=new ImageButton(this);
                trop[r*4+c].setX((c+ 1)*screenWidth/25 + screenWidth*c/5+paddingx);
                trop[r*4+c].setY((screenHeight*r)/7+ (screenHeight*11)/90);
                trop[r*4+c].setMaxWidth((screenWidth)/5);
                trop[r*4+c].setPadding(0,0,0,0);
                trop[r*4+c].setBackgroundColor(white);
                trop[r*4+c].getBackground().setAlpha(0);
                trop[r*4+c].setImageBitmap(getBitmap(trophyCodes[r * 4 + c].toLowerCase(), (screenWidth) / 5));
                relativeLayout.addView(trop[r*4+c]);
                // Final copies of the loop counters so the click listener can capture them; the
                // trophy index is still recomputed with pageOn at click time, so a slot opens
                // whichever trophy its page currently shows.
                final int row=r;
                final int col=c;
                trop[r*4+c].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // bigTrop, tropText1 and the other overlay views are created later in
                        // onCreate; this works because the listener runs only on a click, after
                        // onCreate has finished.
                        bigTrop.setImageBitmap(getBitmap(trophyCodes[row * 4 + col + (pageOn * 20)].toLowerCase(), (screenWidth) / 2));
                        tropText1.setText(trophyNames[row * 4 + col + (pageOn * 20)]);
                        if(trophyNeeded[row * 4 + col + (pageOn * 20)]!=0) {
                            tropText2.setText(trophyDescr[row * 4 + col + (pageOn * 20)] + "\n" +
                                    prefs.getInt(trophyCodes[row * 4 + col + (pageOn * 20)] + "#", 0) + "/" +
                                    trophyNeeded[row * 4 + col + (pageOn * 20)]);
                        }
                        else{
                            tropText2.setText(trophyDescr[row * 4 + col + (pageOn * 20)]);
                        }
                        dimmer.setVisibility(View.VISIBLE);
                        tropText1.setVisibility(View.VISIBLE);
                        tropText2.setVisibility(View.VISIBLE);
                        bigTrop.setVisibility(View.VISIBLE);
                        // The big lock appears only for locked trophies; close hides it again, so
                        // an unlocked trophy opened next never shows a stale lock.
                        if(!prefs.getBoolean(trophyCodes[row * 4 + col + (pageOn * 20)],false)){
                            bigLock.setVisibility(View.VISIBLE);
                        }
                        // The dimmer has no click handling, so without disabling them the grid
                        // buttons and arrows behind the overlay could still react to taps; the
                        // close listener undoes this.
                        for(int r = 0; r<5; r++) {
                            for(int c = 0; c < 4; c ++) {
                                trop[r*4+c].setEnabled(false);
                            }
                        }
                        pageP.setEnabled(false);
                        pageN.setEnabled(false);
                        close.setVisibility(View.VISIBLE);
                    }
                });
                // The lock badge is an ImageButton kept in the ImageView array. It sits
                // screenWidth/7 right and down from its trophy's corner, is a third of the
                // trophy's width, and starts hidden.
                locks[r*4+c]=new ImageButton(this);
                locks[r*4+c].setX((c+ 1)*screenWidth/25 + screenWidth*c/5 + screenWidth/7+paddingx);
                locks[r*4+c].setY((screenHeight*r)/7+ (screenHeight*11)/90 + screenWidth/7);
                locks[r*4+c].setMaxWidth((screenWidth)/15);
                locks[r*4+c].setPadding(0,0,0,0);
                locks[r*4+c].setBackgroundColor(white);
                locks[r*4+c].getBackground().setAlpha(0);
                locks[r*4+c].setImageBitmap(getBitmap("lock",(screenWidth)/15));
                locks[r*4+c].setVisibility(View.INVISIBLE);
                relativeLayout.addView(locks[r*4+c]);
                // Initial state for page 0: a locked trophy is drawn at 40% opacity with its badge
                // shown; the arrow listeners repeat this test for each page they load.
                if(!prefs.getBoolean(trophyCodes[r*4+c],false)){
                    trop[r*4+c].setAlpha((float)0.4);
                    locks[r*4+c].setVisibility(View.VISIBLE);
                }
            }
        }
        pagenum=new TextView(this);
        pagenum.setTextSize(35);
        pagenum.setTextColor(white);
        pagenum.setWidth(screenWidth/2);
        pagenum.setHeight(screenHeight/11);
        pagenum.setPadding(0,0,0,0);
        pagenum.setX(screenWidth/4+paddingx);
        pagenum.setY(screenHeight*59/70);
        pagenum.setGravity(Gravity.CENTER);
        pagenum.setTypeface(theFont);
        pagenum.setText("Page 1");
        relativeLayout.addView(pagenum);
        // pageP carries the forward arrow and advances pages, while pageN below carries the back
        // arrow and goes back. Their X positions work out to 3/4 and 1/12 of the width.
        pageP=new ImageButton(this);
        Bitmap arrow1=getBitmap("backarrow",(screenWidth)/6);
        Bitmap arrow2=getBitmap("forwardarrow",(screenWidth)/6);
        pageP.setImageBitmap(arrow2);
        pageP.setBackgroundColor(white);
        pageP.getBackground().setAlpha(0);
        pageP.setMaxWidth((screenWidth)/6);
        pageP.setX((screenWidth*2)/3+(screenWidth)/6-screenWidth/12+paddingx);
        pageP.setY((screenHeight*58)/70);
        relativeLayout.addView(pageP);
        pageN=new ImageButton(this);
        pageN.setImageBitmap(arrow1);
        pageN.setBackgroundColor(white);
        pageN.getBackground().setAlpha(0);
        pageN.setMaxWidth((screenWidth)/6);
        pageN.setX((screenWidth)/3-(screenWidth)/6-screenWidth/12+paddingx);
        pageN.setY((screenHeight*58)/70);
        // Page 0 is the first page, so the back control starts hidden and disabled; the forward
        // listener reveals it.
        pageN.setVisibility(View.INVISIBLE);
        pageN.setEnabled(false);
        relativeLayout.addView(pageN);

        //Back button logic
        final ImageButton back = new ImageButton(this);
        back.setMaxWidth(screenWidth/7);
        back.setX(screenWidth/14+paddingx);
        back.setY(0);
        back.setImageBitmap(getBitmap("backarrow",screenWidth/7));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        View.OnClickListener back_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        back.setOnClickListener(back_listener);

        title=new TextView(this);
        title.setText("My Trophies");
        title.setTextColor(white);
        title.setTextSize(35);
        title.setHeight(screenWidth/5);
        title.setWidth((screenWidth*2)/4);
        title.setX(screenWidth/4+paddingx);
        title.setY(0);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(theFont);
        relativeLayout.addView(title);

        // The third page shows only trophy 40 (DRA300) at half width. Both page-3 views start
        // hidden and are shown only by the forward listener.
        page3=new ImageView(this);
        page3.setMaxWidth((screenWidth)/2);
        page3.setPadding(0,0,0,0);
        page3.setX(screenWidth/4+paddingx);
        page3.setY(screenHeight/4);
        page3.setImageBitmap(getBitmap(trophyCodes[40].toLowerCase(),(screenWidth)/2));
        page3.setVisibility(View.INVISIBLE);
        relativeLayout.addView(page3);

        page3Lock=new ImageView(this);
        page3Lock.setMaxWidth((screenWidth)/8);
        page3Lock.setPadding(0,0,0,0);
        page3Lock.setX(screenWidth/4+(screenWidth)/3+paddingx);
        page3Lock.setY(screenHeight/4+(screenWidth)/3);
        page3Lock.setImageBitmap(getBitmap("lock",(screenWidth)/8));
        page3Lock.setVisibility(View.INVISIBLE);
        relativeLayout.addView(page3Lock);

        // Advancing to page 2 hides the forward arrow and shows the single trophy. Its unlock
        // state comes from the DRA300# counter reaching 300, not from the boolean flag the grid
        // trophies use.
        pageP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageOn++;
                pagenum.setText("Page " +String.valueOf(pageOn+1));
                if(pageOn>1){
                    pageP.setVisibility(View.INVISIBLE);
                    pageP.setEnabled(false);
                    page3.setVisibility(View.VISIBLE);
                    if (prefs.getInt("DRA300#", 0) >= 300) {
                        page3.setAlpha((float) 1);
                        page3Lock.setVisibility(View.INVISIBLE);
                    }
                    else{
                        page3.setAlpha((float) 0.4);
                        page3Lock.setVisibility(View.VISIBLE);
                    }
                    slider.setVisibility(View.VISIBLE);
                }
                pageN.setVisibility(View.VISIBLE);
                pageN.setEnabled(true);
                for(int r = 0; r<5; r++) {
                    for(int c = 0; c < 4; c ++) {
                        // On page 1 this reloads slots with indexes 20–39 and resets the opacity
                        // and badge both ways, because the buttons still carry page 0's state; on
                        // page 2 the whole grid and its badges are hidden instead.
                        if(pageOn<2) {
                            trop[r * 4 + c].setImageBitmap(getBitmap(trophyCodes[r * 4 + c + (pageOn * 20)].toLowerCase(), (screenWidth) / 5));
                            if (!prefs.getBoolean(trophyCodes[r * 4 + c + (pageOn * 20)], false)) {
                                trop[r * 4 + c].setAlpha((float) 0.4);
                                locks[r * 4 + c].setVisibility(View.VISIBLE);
                            }
                            else{
                                trop[r * 4 + c].setAlpha((float) 1);
                                locks[r * 4 + c].setVisibility(View.INVISIBLE);
                            }
                        }
                        else{
                            trop[r * 4 + c].setVisibility(View.INVISIBLE);
                            locks[r*4+c].setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        // Going back always hides the page-3 views and restores the forward arrow. The back arrow
        // is hidden again only on reaching page 0.
        pageN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageOn--;
                pagenum.setText("Page " +String.valueOf(pageOn+1));
                page3.setVisibility(View.INVISIBLE);
                page3Lock.setVisibility(View.INVISIBLE);
                slider.setVisibility(View.INVISIBLE);
                if(pageOn==0){
                    pageN.setVisibility(View.INVISIBLE);
                    pageN.setEnabled(false);
                }
                pageP.setVisibility(View.VISIBLE);
                pageP.setEnabled(true);
                // Always true after a decrement from at most 2. Besides reloading images and lock
                // state, it re-shows the buttons that the forward listener hid on page 2.
                if(pageOn<2) {
                    for(int r = 0; r<5; r++) {
                        for(int c = 0; c < 4; c ++) {
                            if (!prefs.getBoolean(trophyCodes[r * 4 + c + (pageOn * 20)], false)) {
                                trop[r * 4 + c].setAlpha((float) 0.4);
                                locks[r * 4 + c].setVisibility(View.VISIBLE);
                            }
                            else{
                                trop[r * 4 + c].setAlpha((float) 1);
                                locks[r * 4 + c].setVisibility(View.INVISIBLE);
                            }
                            trop[r * 4 + c].setVisibility(View.VISIBLE);
                            trop[r * 4 + c].setImageBitmap(getBitmap(trophyCodes[r * 4 + c + (pageOn * 20)].toLowerCase(), (screenWidth) / 5));
                        }
                    }
                }
            }
        });
        // The progress bar is drawn once, from the counter value read during onCreate, and nothing
        // in this activity redraws it. It becomes visible only on page 2.
        slider=new ImageView(this);
        slider.setMaxWidth((screenWidth*2)/3);
        slider.setX(screenWidth/6+paddingx);
        slider.setY((screenHeight*18)/30);
        slider.setPadding(0,0,0,0);
        slider.setVisibility(View.INVISIBLE);
        // The bitmap is two-thirds of the width and a ninth of the height; the coloured bar fills
        // the top twentieth, and the caption is drawn beneath it, with its baseline at a tenth of
        // the height.
        sliderBit=Bitmap.createBitmap((int)((screenWidth*2)/3), (int)((screenHeight)/9), Bitmap.Config.ARGB_8888);
        sliderCan=new Canvas(sliderBit);
        paint.setColor(yellow);
        // The yellow rectangle is the frame; the red fill is inset by screenHeight/200 and its
        // right edge grows with wins/300. At 1080x1920 with 150 wins, the inset is 9 and the right
        // edge is (720-9)*0.5 = 355.5.
        sliderCan.drawRect(0,0,(screenWidth*2)/3,(screenHeight)/20,paint);
        int wins=prefs.getInt("DRA300#",0);
        paint.setColor(red);
        // Counts above 300 draw the fill at full width rather than past the frame.
        if(wins<=300) {
            sliderCan.drawRect(screenHeight / 200, screenHeight / 200, ((screenWidth * 2) / 3 - screenHeight / 200) * (wins / 300f), (screenHeight / 20) - screenHeight / 200, paint);
        }
        else{
            sliderCan.drawRect(screenHeight / 200, screenHeight / 200, (screenWidth * 2) / 3 - screenHeight / 200, (screenHeight / 20) - screenHeight / 200, paint);
        }
        slider.setImageBitmap(sliderBit);
        paint.setColor(white);
        paint.setTypeface(theFont);
        // Text size scales with width: (1080*90)/1440 = 67 pixels, using integer division.
        paint.setTextSize(((screenWidth)*90)/1440);
        // The caption is centred by starting it half its measured width left of screenWidth/3, the
        // middle of the bitmap.
        sliderCan.drawText(String.valueOf(wins)+" / 300 DRAFT WINS", screenWidth/3-paint.measureText(String.valueOf(wins)+" / 300 DRAFT WINS")/2, screenHeight/10, paint);
        relativeLayout.addView(slider);

        //Trophy click event views
        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight+paddingy);
        dimmer.setWidth(screenWidth+paddingx*2);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(190);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(dimmer);

        tropText1=new TextView(this);
        tropText2=new TextView(this);
        tropText1.setTypeface(theFont);
        tropText1.setTextSize(40);
        tropText1.setTextColor(white);
        tropText1.setX(screenWidth/4+paddingx);
        tropText1.setWidth(screenWidth/2);
        tropText1.setY(screenHeight/7);
        tropText1.setGravity(Gravity.CENTER);
        tropText1.setPadding(0,0,0,0);
        tropText1.setVisibility(View.INVISIBLE);
        relativeLayout.addView(tropText1);
        tropText2.setTypeface(theFont);
        tropText2.setTextSize(25);
        tropText2.setTextColor(white);
        tropText2.setX(screenWidth/4+paddingx);
        tropText2.setWidth(screenWidth/2);
        tropText2.setY((screenHeight*18)/30);
        tropText2.setGravity(Gravity.CENTER);
        tropText2.setPadding(0,0,0,0);
        tropText2.setVisibility(View.INVISIBLE);
        relativeLayout.addView(tropText2);
        // bigTrop shows the tapped trophy at half width, centred horizontally; its image is
        // replaced on each tap.
        bigTrop=new ImageView(this);
        bigTrop.setMaxWidth((screenWidth)/2);
        bigTrop.setX(screenWidth/4+paddingx);
        bigTrop.setY((screenHeight*9)/30);
        bigTrop.setPadding(0,0,0,0);
        bigTrop.setVisibility(View.INVISIBLE);
        relativeLayout.addView(bigTrop);
        // The big lock sits screenWidth/3 right and down from the big trophy's corner.
        bigLock=new ImageView(this);
        bigLock.setMaxWidth((screenWidth)/6);
        bigLock.setX(screenWidth/4+(screenWidth)/3+paddingx);
        bigLock.setY((screenHeight*9)/30+(screenWidth)/3);
        bigLock.setPadding(0,0,0,0);
        bigLock.setVisibility(View.INVISIBLE);
        bigLock.setImageBitmap(getBitmap("lock",screenWidth/6));
        relativeLayout.addView(bigLock);
        close=new ImageButton(this);
        close.setMaxWidth((screenWidth)/16);
        close.setX((screenWidth*3)/4+paddingx);
        close.setY((screenHeight*8)/30);
        close.setImageBitmap(getBitmap("ex",screenWidth/16));
        close.setPadding(0,0,0,0);
        relativeLayout.addView(close);
        close.setVisibility(View.INVISIBLE);
        close.setBackgroundColor(white);
        close.getBackground().setAlpha(0);
        // Closing hides every overlay view and re-enables the grid. Each arrow is re-enabled only
        // where its page rule allows it, forward below page 2 and back above page 0, so hidden
        // arrows stay disabled.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close.setVisibility(View.INVISIBLE);
                bigLock.setVisibility(View.INVISIBLE);
                bigTrop.setVisibility(View.INVISIBLE);
                tropText1.setVisibility(View.INVISIBLE);
                tropText2.setVisibility(View.INVISIBLE);
                for(int r = 0; r<5; r++) {
                    for(int c = 0; c < 4; c ++) {
                        trop[r*4+c].setEnabled(true);
                    }
                }
                if(pageOn<2){
                    pageP.setEnabled(true);
                }
                if(pageOn>0){
                    pageN.setEnabled(true);
                }
                dimmer.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Two-pass decode: the first pass sets inJustDecodeBounds, so the bitmap is null and only the
     * source size lands in the shared options. That size picks a sample size, and the second pass
     * decodes real pixels. Drawables are found by name, which is why callers lowercase the trophy
     * codes.
     */
    public Bitmap getBitmap(String name,int width){
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, width);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()),options);
        // The height keeps the aspect ratio with integer division; a 400x600 decode asked for
        // width 216 becomes 216x324.
        int destHeight=bitmap.getHeight()*width/bitmap.getWidth();
        bitmap = Bitmap.createScaledBitmap(bitmap, width, destHeight, true);
        return bitmap;
    }
    /**
     * Returns the largest power of two that still leaves the decoded width above reqWidth, so the
     * final scale step shrinks the image. For an 800-wide image and reqWidth 216, halfWidth is
     * 400: 400 > 216 gives 2, then 200 stops the loop. Images already no wider than reqWidth get
     * 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {
            final int halfWidth = width / 2;

            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


}
