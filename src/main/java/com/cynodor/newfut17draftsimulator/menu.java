/*
 * Builds the main menu Activity. It fits a 1440:2560 area inside the display, then paints six
 * image buttons from drawable resources and text onto Canvas-backed bitmaps, adds two card preview
 * views, and places coin and token badges over the third full-width row. Each button holds two to
 * five pre-drawn pages, all drawn once in onCreate. Its touch listener treats a mostly sideways
 * drag of more than 50 pixels as a page change and a small movement as a tap that starts another
 * activity, some with Bundle extras. The listeners share the x1/y1 start point and the one Paint,
 * and the badges read the "MyCards" preferences that onCreate first rewrites through upgrades()
 * and updateOTWs(); onResume redraws the badges from stored values. The join, sort and check
 * helpers work on string arrays and on the pipe-separated card strings.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Comparator;

import static java.lang.Math.abs;

/**
 * Lifecycle order matters here: onCreate builds every view and bitmap and migrates stored keys,
 * then onResume runs and redraws the two badges, so on first start the badges are drawn twice.
 * Fields below hold state shared by the listeners, which only run after onCreate has returned.
 */
public class menu extends Activity {
    /**
     * Holds the arrays that upgrades(), updateOTWs() and check() walk (upgrades, onesToWatch and
     * the per-position lists).
     */
    players17 p;
    ImageButton draft;
    ImageButton totw;
    ImageButton saved;
    ImageButton builder;
    ImageButton pack;
    ImageButton cards;
    /**
     * Opened in onCreate on the private "MyCards" file. Reads through it show only committed
     * values, never changes still pending in edit.
     */
    SharedPreferences prefs;
    SharedPreferences prefs2;
    /**
     * The single editor that upgrades() and updateOTWs() queue their changes on; each of them
     * commits, and onCreate commits once more afterwards.
     */
    SharedPreferences.Editor edit;
    /**
     * Shared by every drawing step in this class, so colour, text size and typeface persist from
     * one draw to the next. Each text or circle takes whatever colour was set last, which makes
     * the order of setColor calls part of the layout.
     */
    Paint paint = new Paint();
    /**
     * After onCreate these hold the trimmed 1440:2560 drawing area, not the raw display size. All
     * positions and bitmap sizes below are fractions of these two values.
     */
    int screenWidth, screenHeight;
    SharedPreferences.Editor edit2;
    int onesWatch, fSilver, fBronze, fGold, newYellow;

    Typeface theFont;
    int summary1;
    int benchCol;
    int black;
    int menuCol;
    int silver;
    int red;
    int red2;
    int blue;
    int bronze;
    int rating1, rating2, rating3, rating4, rating5, rating6;
    int backing1, backing2, backing3, backing4;
    int white;
    int darkBlue;
    int lightBlue;
    int gold;
    int gold3;
    int green;
    int orange;
    int yellow;
    int coins;
    int tokens;

    /**
     * Current page of each button, 1-based. Each starts at 1 to match the page bitmap first set on
     * its button, and only that button's listener changes it.
     */
    int draftIndex = 1;
    int totwIndex = 1;
    int savedIndex = 1;
    int builderIndex = 1;
    int packIndex = 1;
    int cardsIndex = 1;

    /**
     * Start and end of the current gesture, shared by all six listeners. This works because
     * ACTION_DOWN always rewrites x1/y1 before the matching ACTION_UP on the same button reads
     * them.
     */
    float x1,x2;
    float y1, y2;

    ImageView coinsView, tokensView;

    /**
     * Reused by every getBitmap call, which sets inJustDecodeBounds and inSampleSize on it each
     * time. Calls must not overlap, which holds because they all run on the UI thread.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * coinsImg and tokensImg are the badge icons decoded once in onCreate. tokensBit/coinsBit and
     * their canvases are replaced with new objects on every updateTokens/updateCoins call.
     */
    Bitmap coinsImg, tokensImg, tokensBit, coinsBit;
    Canvas tokensCan, coinsCan;

    ImageView card1,card2;

    /**
     * Produces the preview card bitmaps from pipe-separated strings. It needs getcontext(this)
     * before its first createCard call.
     */
    cardCreator cardMaker;
    int legCol;

            /**
             * One bitmap per page of each button, each paired with the Canvas of the same number
             * below. The listeners only swap which bitmap a button shows; they never redraw one.
             */
            Bitmap draftBit1,draftBit2,totwBit1,totwBit2,totwBit3,totwBit4,totwBit5,savedBit1,savedBit2,builderBit1,builderBit2,packBit1,packBit2,packBit3;
            Bitmap cardsBit1,cardsBit2,cardsBit3;
            Bitmap bestPlayer;

            Canvas draftCan1,draftCan2,totwCan1,totwCan2,totwCan3,totwCan4,totwCan5,savedCan1,savedCan2,builderCan1,builderCan2,packCan1,packCan2,packCan3;
            Canvas cardsCan1,cardsCan2,cardsCan3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Raw pixel size of the display. The two branches below may shrink one of these values and
        // record half of the removed amount as padding.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // keep a 1440x2560 aspect ratio and centre the layout with padding
        int paddingy=0, paddingx=0;
        // This branch runs only when the screen is taller than 1440x2560.
        // For 1440x3040, paddingy = (3040 - 2560)/2 = 240 and the height becomes
        // 2560.
        if (screenHeight*1440>screenWidth*2560) {
            paddingy=(screenHeight-screenWidth*2560/1440)/2;
            screenHeight=screenWidth*2560/1440;
        }
        // This runs after the first branch, using the height it may have trimmed. In that case
        // the ratio is 1440x2560 and paddingx works out to 0. For 1080x1920, paddingx =
        // (1080 - 1920*1440/2560)/2 = 0. A wider screen such as 1600x1920 gets paddingx = (1600 -
        // 1080)/2 = 260.
        if (screenHeight*1440<=screenWidth*2560) {
            paddingx=(screenWidth-screenHeight*1440/2560)/2;
            screenWidth=screenHeight*1440/2560;
        }

        // The root layout from activity_menu. Every button and image below is added to it by code
        // and positioned with setX/setY.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // Only the vertical padding is applied to the layout. The horizontal offset is instead
        // added to the X of each view through paddingx.
        relativeLayout.setPadding(0,paddingy,0,paddingy);
        // A local separate from the options field. getBitmap reads the field, so nothing set on
        // this object reaches any decode.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Colour resources are resolved once here. Later drawing uses these ints through
        // paint.setColor.
        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this, R.color.white);
        lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        red = ContextCompat.getColor(this, R.color.red);
        red2 = ContextCompat.getColor(this, R.color.red2);
        yellow = ContextCompat.getColor(this, R.color.yellow);
        green = ContextCompat.getColor(this,R.color.green);
        blue = ContextCompat.getColor(this,R.color.blue);
        silver=ContextCompat.getColor(this,R.color.silver);
        legCol =ContextCompat.getColor(this,R.color.leg);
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
        summary1=ContextCompat.getColor(this,R.color.summary1);
        onesWatch=ContextCompat.getColor(this,R.color.onesWatch);
        fSilver=ContextCompat.getColor(this,R.color.fSilver);
        fBronze=ContextCompat.getColor(this,R.color.fBronze);
        fGold=ContextCompat.getColor(this,R.color.fGold);
        newYellow=ContextCompat.getColor(this,R.color.newYellow);
        benchCol=ContextCompat.getColor(this,R.color.bench);
        menuCol=ContextCompat.getColor(this,R.color.menuCol);
        int gold2 = ContextCompat.getColor(this, R.color.gold2);
        int white2 = ContextCompat.getColor(this,R.color.white);
        int white3 = ContextCompat.getColor(this, R.color.white3);
        int rating3 = ContextCompat.getColor(this, R.color.rating3);
        gold3 = ContextCompat.getColor(this, R.color.gold3);
        // Both badge icons are scaled to a width of W/20, which is 72 px for W = 1440.
        coinsImg=getBitmap("coins",screenWidth/20);
        tokensImg=getBitmap("points",screenWidth/20);

        // Created before any method that reads p.upgrades, p.onesToWatch or the position arrays is
        // called.
        p= new players17();
        cardMaker=new cardCreator();

        cardMaker.getcontext(this);


        // set up font for text on buttons
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*130/1440);

        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.stadium, null));


        // Left column button. At W = 1440, H = 2560 it sits at x = 36 + paddingx and y = 36, and
        // the max width works out to 720 - 36 - 18 = 666, the same as the page bitmap width.
        draft = new ImageButton(this);
        draft.setX(screenWidth/40+paddingx);
        draft.setY(screenWidth/40);
        draft.setMaxWidth(screenWidth/2-screenWidth/40-screenWidth/80);
        draft.setMaxHeight(screenHeight*11/20-screenWidth*2/40);

        // The page size at 1440x2560 is 666 wide (720 - 54) by 1336 tall (1408 - 72). Both draft
        // pages use exactly this size.
        draftBit1=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/20-screenWidth*2/40, Bitmap.Config.ARGB_8888);
        draftCan1=new Canvas(draftBit1);
        // getBitmap scales the background to the page width and keeps its aspect ratio. Anything
        // taller than the 1336 px page is clipped by the canvas.
        Bitmap widget1=getBitmap("tallbackgrey",screenWidth/2-screenWidth*3/80);
        draftCan1.drawBitmap(widget1,0,0,null);
        paint.setColor(white);
        // Baselines sit at H/20 and 2H/20, which are 128 and 256 at H = 2560, and the left margin
        // is W/40 = 36.
        draftCan1.drawText("ENTER A",screenWidth/40,screenHeight/20,paint);
        draftCan1.drawText("DRAFT", screenWidth / 40, screenHeight * 2 / 20, paint);
        Bitmap pitch=getBitmap("draftsymb",screenWidth/3);
        // The icon is W/3 = 480 wide. Its x of W/4 - 3W/160 - W/6 = 360 - 27 - 240 = 93 equals
        // (666 - 480)/2, so it is centred in the page.
        draftCan1.drawBitmap(pitch,screenWidth/4-screenWidth*3/160-screenWidth/6,screenHeight*6/40,null);
        paint.setColor(newYellow);
        // Two page dots. 37W/80 equals the page width (666), so their centres sit 144 and 72 px in
        // from the right edge at y = 1408 - 108 - 18 = 1282, with radius W/45 = 32.
        draftCan1.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*22/40-screenWidth*3/40-screenWidth/80,screenWidth/45,paint);
        draftCan1.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight * 22 / 40 - screenWidth * 3 / 40-screenWidth/80, screenWidth / 45, paint);
        paint.setColor(black);
        draftCan1.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight * 22 / 40 - screenWidth * 3 / 40-screenWidth/80, screenWidth / 55, paint);

        // Second draft page with the same size and layout. Only the title, the icon and which dot
        // gets the black disc differ.
        draftBit2=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/20-screenWidth*2/40, Bitmap.Config.ARGB_8888);
        draftCan2=new Canvas(draftBit2);
        Bitmap widget2=getBitmap("tallbackgrey",screenWidth/2-screenWidth*3/80);
        draftCan2.drawBitmap(widget2,0,0,null);
        paint.setColor(white);
        draftCan2.drawText("ENTER A",screenWidth/40,screenHeight/20,paint);
        draftCan2.drawText("FUT 16 DRAFT", screenWidth / 40, screenHeight * 2 / 20, paint);
        Bitmap icon = getBitmap("icon_16",screenWidth/3);
        draftCan2.drawBitmap(icon,screenWidth/4-screenWidth*3/160-screenWidth/6,screenHeight*6/40,null);
        paint.setColor(newYellow);
        draftCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*22/40-screenWidth*3/40-screenWidth/80,screenWidth/45,paint);
        draftCan2.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight * 22 / 40 - screenWidth * 3 / 40-screenWidth/80, screenWidth / 45, paint);
        paint.setColor(black);
        draftCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight * 22 / 40 - screenWidth * 3 / 40-screenWidth/80, screenWidth / 55, paint);

        // Page 1 is shown first, matching draftIndex = 1. CENTER_CROP fills the button with the
        // bitmap without distortion.
        draft.setImageBitmap(draftBit1);
        draft.setPadding(0, 0, 0, 0);
        draft.setVisibility(View.VISIBLE);
        draft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(draft);

        // horizontal swipes switch between the button's pages, a tap opens the shown page
        draft.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        // Coordinates are relative to the touched button. They go into the shared
                        // fields so that ACTION_UP can measure the drag.
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        // Positive movementX means the finger moved right, and negative means it
                        // moved left.
                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        // A drag counts as a swipe when vertical travel is under 150 px and
                        // horizontal travel exceeds 50 px. For example, dx = -120 and dy = 30
                        // shows page 2. The thresholds are raw pixels and do not scale with the
                        // screen.
                        if ((abs(movementY) < 150) && (movementX < -50)) {
                            draft.setImageBitmap(draftBit2);
                            draftIndex=2;
                        }

                        // A rightward swipe always returns to page 1. Repeating a swipe in the
                        // same direction just sets the same page again.
                        if ((abs(movementY) < 150) && (movementX > 50)) {
                            draft.setImageBitmap(draftBit1);
                            draftIndex=1;
                        }

                        // A tap needs both |dx| and |dy| under 50. It cannot also satisfy a swipe
                        // test, and a drag of exactly 50 px sideways counts as neither.
                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            // Both pages open formation and differ only in the "year" extra: 17
                            // from page 1, 16 from page 2.
                            if (draftIndex==1) {
                                Intent Draft = new Intent(menu.this, formation.class);

                                Bundle bundle = new Bundle();
                                bundle.putInt("year",17);

                                Draft.putExtras(bundle);
                                startActivity(Draft);
                            }
                            if (draftIndex==2) {
                                Intent Draft = new Intent(menu.this, formation.class);

                                Bundle bundle = new Bundle();
                                bundle.putInt("year",16);

                                Draft.putExtras(bundle);
                                startActivity(Draft);
                            }

                        }
                        break;
                    }
                }
                // Returning false leaves each event to the button's own handling as well, so this
                // listener only watches the gesture.
                return false;
            }
        });

        // Top of the right column. At 1440x2560 it sits at x = 738 + paddingx and y = 36, with max
        // height 704 - 36 - 18 = 650.
        totw= new ImageButton(this);
        totw.setX(screenWidth/2+screenWidth/80+paddingx);
        totw.setY(screenWidth/40);
        totw.setMaxWidth(screenWidth/2-screenWidth/40-screenWidth/80);
        totw.setMaxHeight(screenHeight*11/40-screenWidth/40-screenWidth/80);

        // Every text drawn from here on uses 110 px at W = 1440, including the saved, builder,
        // pack and cards pages.
        paint.setTextSize(screenWidth*110/1440);
        paint.setColor(newYellow);
        // The page is 666 x 650 at 1440x2560. All five totw pages and both saved pages share this
        // size.
        totwBit1=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan1=new Canvas(totwBit1);
        Bitmap backPIC=getBitmap("squarebacktots",screenWidth/2-screenWidth*3/80);
        totwCan1.drawBitmap(backPIC,0,0,null);
        // Three text lines with baselines at H/100 + k*H/30 for k = 1, 2, 3, which are 110, 195
        // and 281 at H = 2560. The text is yellow because of the setColor just above.
        totwCan1.drawText("TEAM OF THE", screenWidth / 40, screenHeight / 100 +screenHeight/30, paint);
        totwCan1.drawText("SEASON", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        totwCan1.drawText("RUSSIA",screenWidth/40,screenHeight/100+screenHeight*3/30,paint);

        // Five black dots whose centres run from 306 to 594 in steps of 72 at W = 1440, at y = 704
        // - 108 = 596.
        paint.setColor(black);
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(newYellow);
        // A yellow inner disc in the middle dot marks this bitmap. The tap and swipe code shows it
        // for totwIndex 3.
        totwCan1.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/55,paint);
        // Leaves paint black, so the next page's title text is drawn in black instead of yellow.
        paint.setColor(black);

        totwBit2=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan2=new Canvas(totwBit2);
        Bitmap backPIC1=getBitmap("squarebackyellow",screenWidth/2-screenWidth*3/80);
        totwCan2.drawBitmap(backPIC1,0,0,null);
        totwCan2.drawText("TEAM OF", screenWidth / 40, screenHeight / 100 +screenHeight/30, paint);
        totwCan2.drawText("THE WEEK", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        totwCan2.drawText("39",screenWidth/40,screenHeight/100+screenHeight*3/30,paint);
        paint.setColor(black);
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(newYellow);
        // A marker in the second dot from the right. The listeners pair this bitmap with totwIndex
        // 4.
        totwCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/55,paint);
        // Leaves paint yellow, so the titles of the third, fourth and fifth bitmaps are drawn in
        // yellow.
        paint.setColor(newYellow);

        totwBit3=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan3=new Canvas(totwBit3);
        Bitmap backPIC2=getBitmap("squarebacktots",screenWidth/2-screenWidth*3/80);
        totwCan3.drawBitmap(backPIC2,0,0,null);
        totwCan3.drawText("TEAM OF THE", screenWidth / 40, screenHeight / 100 +screenHeight/30, paint);
        totwCan3.drawText("SEASON", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        totwCan3.drawText("ROTW",screenWidth/40,screenHeight/100+screenHeight*3/30,paint);
        paint.setColor(black);
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(newYellow);
        // A marker in the second dot from the left. This bitmap is shown for totwIndex 2.
        totwCan3.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/55,paint);
        paint.setColor(newYellow);


        totwBit4=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan4=new Canvas(totwBit4);
        Bitmap backPIC3=getBitmap("squarebacktots",screenWidth/2-screenWidth*3/80);
        totwCan4.drawBitmap(backPIC3,0,0,null);
        totwCan4.drawText("TEAM OF THE", screenWidth / 40, screenHeight / 100 +screenHeight/30, paint);
        totwCan4.drawText("SEASON", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        totwCan4.drawText("CALCIO A",screenWidth/40,screenHeight/100+screenHeight*3/30,paint);
        paint.setColor(black);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(newYellow);
        totwCan4.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/55,paint);
        paint.setColor(newYellow);

        totwBit5=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan5=new Canvas(totwBit5);
        Bitmap backPIC4=getBitmap("squarebacktots",screenWidth/2-screenWidth*3/80);
        totwCan5.drawBitmap(backPIC4,0,0,null);
        totwCan5.drawText("OTHER", screenWidth / 40, screenHeight / 100 +screenHeight/30, paint);
        totwCan5.drawText("NEW", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        totwCan5.drawText("CARDS",screenWidth/40,screenHeight/100+screenHeight*3/30,paint);
        paint.setColor(black);
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*6/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*8/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*10/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(newYellow);
        // A marker in the rightmost dot, shown for totwIndex 5. Moving from index 1 to 5 walks the
        // marker from the leftmost dot to the rightmost.
        totwCan5.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/55,paint);

        totw.setImageBitmap(totwBit4);
        totw.setPadding(0, 0, 0, 0);
        totw.setVisibility(View.VISIBLE);
        totw.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Lets the view size follow the bitmap's aspect ratio within its max width and height.
        totw.setAdjustViewBounds(true);
        relativeLayout.addView(totw);

        totw.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        // A left swipe advances one page, but only below 5, so index 5 ignores it.
                        // Only one of the checks below can match the new index, so their order
                        // does not matter.
                        if ((abs(movementY) < 150) && (movementX < -50)&&(totwIndex<5)) {
                            totwIndex++;
                            if (totwIndex==2) {
                                totw.setImageBitmap(totwBit3);
                                // Each page change also swaps the preview in card1. The string
                                // holds eight pipe-separated fields with a two-digit number first,
                                // and the card is built W/6 wide (240 at W = 1440).
                                card1.setImageBitmap(cardMaker.createCard("89|g_ts|Ukrayina Liha|Brazil|Shakhtar Donetsk|98 90 89 95 57 75 |lm|Taison",screenWidth/6));
                            }
                            if (totwIndex==5) {
                                totw.setImageBitmap(totwBit5);
                                card1.setImageBitmap(cardMaker.createCard("87|g_rb|Bundesliga|Mexico|Bayer 04 Leverkusen|87 90 78 88 41 75 |st|Javier Hernández",screenWidth/6));
                            }
                            if (totwIndex==4) {
                                totw.setImageBitmap(totwBit2);
                                card1.setImageBitmap(cardMaker.createCard("85|g_if|Bundesliga|Ukraine|FC Schalke 04|92 85 85 87 37 62 |lm|Yevgen Konoplyanka", screenWidth / 6));
                            }
                            if (totwIndex==3) {
                                totw.setImageBitmap(totwBit1);
                                card1.setImageBitmap(cardMaker.createCard("91|g_ts|Sogaz Russian Football Championship|Brazil|Zenit St. Petersburg|90 93 92 94 57 85 |cam|Giuliano",screenWidth/6));

                            }
                        }

                        // A right swipe steps back one page, but only above 1. Because the index
                        // drops from at most 5, it can never be 5 here.
                        if ((abs(movementY) < 150) && (movementX > 50)&&(totwIndex>1)) {
                            totwIndex--;
                            if (totwIndex==1) {
                                totw.setImageBitmap(totwBit4);
                                card1.setImageBitmap(cardMaker.createCard("94|g_ts|Calcio A|Belgium|Roma|90 94 95 96 94 95 |cam|Radja Nainggolan",screenWidth/6));

                            }
                            // Index 4 is reached on this path only by swiping right from page 5.
                            if (totwIndex==4) {
                                totw.setImageBitmap(totwBit2);
                                card1.setImageBitmap(cardMaker.createCard("85|g_if|Bundesliga|Ukraine|FC Schalke 04|92 85 85 87 37 62 |lm|Yevgen Konoplyanka", screenWidth / 6));
                            }
                            if (totwIndex==2) {
                                totw.setImageBitmap(totwBit3);
                                card1.setImageBitmap(cardMaker.createCard("89|g_ts|Ukrayina Liha|Brazil|Shakhtar Donetsk|98 90 89 95 57 75 |lm|Taison",screenWidth/6));
                            }
                            if (totwIndex==3) {
                                totw.setImageBitmap(totwBit1);
                                card1.setImageBitmap(cardMaker.createCard("91|g_ts|Sogaz Russian Football Championship|Brazil|Zenit St. Petersburg|90 93 92 94 57 85 |cam|Giuliano",screenWidth/6));

                            }
                        }

                        // A tap opens TOTW with a different squad for each page. Every branch
                        // passes 23 strings plus a "number" and a "squadName" extra.
                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            // Index 4 sends 18 card strings followed by five "pass" entries, 23 in
                            // total.
                            if (totwIndex==4) {

                                Intent calcioTot = new Intent(menu.this, TOTW.class);

                                Bundle bundle = new Bundle();
                                // Each entry is pipe-separated: a two-digit number, a short code,
                                // league, nation, club, six space-separated numbers with a
                                // trailing space, a position and a name.
                                String[] squad = {
                                        "74|s_if|Alka Superliga|Sweden|FC Kbenhavn|68 80 75 76 32 76 |gk|Robin Olsen",
                                        "74|s_if|Calcio A|Italy|Atalanta|80 68 70 78 70 78 |lb|Leonardo Spinazzola",
                                        "84|g_i2|LaLiga Santander|Argentina|Sevilla FC|82 70 75 70 86 88 |cb|Gabriel Mercado",
                                        "85|g_if|Bundesliga|Germany|FC Bayern Munchen|75 82 89 86 85 80 |cb|Joshua Kimmich",
                                        "85|g_if|Bundesliga|Ukraine|FC Schalke 04|92 85 85 87 37 62 |lm|Yevgen Konoplyanka",
                                        "83|g_if|Calcio A|Slovenia|Fiorentina|74 86 83 85 42 70 |cam|Josip Iličić",
                                        "86|g_if|Premier League|Wales|Arsenal|71 82 85 85 73 80 |cam|Aaron Ramsey",
                                        "86|g_i3|LaLiga Santander|Montenegro|Sevilla FC|82 89 87 90 40 78 |cam|Stevan Jovetić",
                                        "81|g_if|Scottish Premiership|Scotland|Celtic|82 82 70 76 26 72 |st|Leigh Griffiths",
                                        "84|g_if|LaLiga Santander|DR Congo|Villarreal CF|90 84 77 85 40 80 |st|Cédric Bakambu",
                                        "82|g_if|Bundesliga|Germany|TSG 1899 Hoffenheim|62 84 55 74 35 86 |st|Sandro Wagner",
                                        "71|s_if|Calcio A|Albania|Lazio|80 72 70 78 52 70 |gk|Thomas Strakosha",
                                        "74|s_if|EFL Championship|Northern Ireland|Leeds United|74 72 76 77 50 73 |lwb|Stuart Dallas",
                                        "72|s_if|EFL Championship|Iceland|Bristol City|62 50 56 60 76 75 |lb|Hördur Magnússon",
                                        "83|g_if|Major League Soccer|United States|Toronto FC|71 80 84 83 76 86 |cdm|Michael Bradley",
                                        "72|s_if|Raiffeisen Super League|Australia|FC Luzern|65 78 55 75 36 80 |st|Tomi Jurić",
                                        "74|s_if|Belgium Pro League|Zimbabwe|KV Oostende|80 80 70 80 40 60 |lm|Knowledge Musona",
                                        "74|s_if|Bundesliga|Denmark|RB Leipzig|89 70 65 80 37 82 |rw|Yussuf Poulsen",

                                        "pass","pass","pass","pass","pass"};

                                bundle.putStringArray("squad", squad);
                                // "number" is 3 for this page. The other pages send 3, 10, 1 and
                                // 10.
                                bundle.putInt("number", 3);
                                bundle.putString("squadName", "TOTW 36");


                                calcioTot.putExtras(bundle);
                                startActivity(calcioTot);
                            }
                            // Index 3 sends 23 card strings, written in groups of 11, 10 and 2.
                            if (totwIndex==3) {
                                Intent motms = new Intent(menu.this, TOTW.class);

                                Bundle bundle = new Bundle();
                                String[] squad = {
                                        "89|g_ts|Sogaz Russian Football Championship|Russia|FC Ufa|88 84 86 92 68 91 |gk|Alexandr Belenov",
                                        "88|g_ts|Sogaz Russian Football Championship|Italy|Zenit St. Petersburg|84 80 87 86 89 88 |cb|Domenico Criscito",
                                        "88|g_ts|Sogaz Russian Football Championship|Spain|FC Rostov|54 50 70 60 93 91 |cb|César Navas",
                                        "88|g_ts|Sogaz Russian Football Championship|Brazil|CSKA Moscow|86 70 85 86 87 88 |rb|Mário Fernandes",
                                        "90|g_ts|Sogaz Russian Football Championship|Portugal|Lokomotiv Moscow|88 91 93 94 83 87 |cam|Manuel Fernandes",
                                        "87|g_ts|Sogaz Russian Football Championship|Brazil|Spartak Moscow|81 73 80 75 86 88 |cdm|Lucas Fernando",
                                        "87|g_ts|Sogaz Russian Football Championship|Russia|Spartak Moscow|74 83 84 84 85 83 |cdm|Denis Glushakov",
                                        "91|g_ts|Sogaz Russian Football Championship|Netherlands|Spartak Moscow|98 93 90 94 40 83 |rm|Quincy Promes",
                                        "91|g_ts|Sogaz Russian Football Championship|Brazil|Zenit St. Petersburg|90 93 92 94 57 85 |cam|Giuliano",
                                        "88|g_ts|Sogaz Russian Football Championship|Cape Verde Islands|Spartak Moscow|81 89 72 86 37 90 |st|Zé Luís",
                                        "89|g_ts|Sogaz Russian Football Championship|Russia|FC Krasnodar|92 92 83 89 44 85 |st|Fedor Smolov",

                                        "74|s_ts|Sogaz Russian Football Championship|Russia|Spartak Moscow|81 80 75 84 55 82 |gk|Artem Rebrov",
                                        "74|s_ts|Sogaz Russian Football Championship|Russia|FC Ufa|78 40 60 75 80 70 |rwb|Alexandr Sukhov",
                                        "87|g_ts|Sogaz Russian Football Championship|Belarus|FC Rostov|80 83 89 88 62 80 |rwb|Timofey Kalachev",
                                        "87|g_ts|Sogaz Russian Football Championship|Russia|CSKA Moscow|38 70 72 60 90 86 |cb|Sergey Ignashevich",
                                        "86|g_ts|Sogaz Russian Football Championship|Russia|FC Krasnodar|69 63 80 84 82 85 |cm|Yuriy Gazinskiy",
                                        "87|g_ts|Sogaz Russian Football Championship|Ecuador|FC Rostov|77 84 90 86 82 84 |cm|Christian Noboa",
                                        "74|s_ts|Sogaz Russian Football Championship|Russia|CSKA Moscow|80 75 76 85 52 70 |cam|Alexandr Golovin",
                                        "87|g_ts|Sogaz Russian Football Championship|Russia|Terek Grozny|73 81 86 82 71 87 |cam|Oleg Ivanov",
                                        "87|g_ts|Sogaz Russian Football Championship|Brazil|Lokomotiv Moscow|83 85 82 86 41 87 |st|Ari",
                                        "89|g_ts|Sogaz Russian Football Championship|Russia|Zenit St. Petersburg|80 90 84 86 45 95 |st|Artem Dzyuba",

                                        "88|g_ts|Sogaz Russian Football Championship|Brazil|Rubin Kazan|75 90 70 82 40 87 |st|Jonathas",
                                        "74|s_ts|Sogaz Russian Football Championship|Russia|Spartak Moscow|72 55 70 81 74 80 |lm|Roman Zobnin"};

                                bundle.putStringArray("squad", squad);
                                bundle.putInt("number", 3);
                                bundle.putString("squadName", "MOTMS");

                                motms.putExtras(bundle);
                                startActivity(motms);
                                            }
                            // Index 5 sends 23 entries in groups of 10, 10 and 3, with "number"
                            // 10.
                            if (totwIndex==5) {
                                Intent motms = new Intent(menu.this, TOTW.class);

                                Bundle bundle = new Bundle();
                                String[] squad = {
                                        "74|s_me|Alka Superliga|Denmark|FC Kbenhavn|72 76 65 72 48 81 |gk|Stephan Andersen",
                                        "87|g_me|Calcio A|Brazil|Juventus|90 74 85 88 86 84 |lb|Alex Sandro",
                                        "85|g_me|Premier League|Germany|Arsenal|29 45 62 53 92 81 |cb|Per Mertesacker",
                                        "90|g_ts|Ligue 1|Brazil|Paris Saint-Germain|81 50 83 86 94 90 |cb|Marquinhos",
                                        "87|g_mo|Calcio A|Brazil|Juventus|89 78 85 88 85 77 |rm|Dani Alves",
                                        "88|g_me|Ligue 1|France|Paris Saint-Germain|81 78 86 85 89 92 |cdm|Blaise Matuidi",
                                        "88|g_ts|Bundesliga|United States|Borussia Dortmund|94 85 88 89 45 73 |rm|Christian Pulisic",
                                        "85|g_mo|Premier League|Belgium|Manchester United|60 82 82 84 85 94 |cam|Marouane Fellaini",
                                        "84|g_me|Bundesliga|Japan|Borussia Dortmund|76 70 80 90 37 53 |cam|Shinji Kagawa",
                                        "87|g_rb|Bundesliga|Mexico|Bayer 04 Leverkusen|87 90 78 88 41 75 |st|Javier Hernández",

                                        "81|g_rb|Alka Superliga|Denmark|Aarhus GF|66 84 60 70 35 85 |st|Morten Rasmussen",
                                        "84|g_me|Ukrayina Liha|Brazil|Shakhtar Donetsk|85 81 84 89 50 70 |rm|Marlos",
                                        "88|g_ts|LaLiga Santander|Spain|Real Madrid CF|80 50 80 76 89 88 |cb|Nacho Fernández",
                                        "81|g_me|Raiffeisen Super League|Argentina|FC Basel|68 78 84 80 31 78 |cam|Matías Emilio Delgado",
                                        "64|b_he|Bundesliga|Germany|Hamburger SV|73 70 56 70 23 55 |st|Gian-Luca Waldschmidt",
                                        "74|s_he|Ligue 1|France|Stade Malherbe Caen|68 78 77 80 43 70 |st|Ronny Rodelin",
                                        "81|s_he|EFL League One|Wales|Millwall|64 80 65 72 47 86 |st|Steve Morison",
                                        "64|b_he|EFL League Two|England|Blackpool|70 60 72 64 60 72 |cm|Brad Potts",
                                        "74|s_me|Scottish Premiership|Australia|Celtic|69 75 72 80 40 65 |cam|Tom Rogić",
                                        "81|g_he|LIGA Bancomer MX|Mexico|Guadalajara|87 83 75 84 43 70 |st|Alan Pulido",

                                        "82|g_me|Liga NOS|Argentina|SL Benfica|89 78 77 87 47 70 |rm|Eduardo Salvio",
                                        "74|s_me|Super Lig|Turkey|Atiker Konyaspor|80 78 73 81 46 80 |gk|Serkan Kırıntılı",
                                        "74|s_me|Osterreichische Fuball-Bundesliga|Austria|FC Red Bull Salzburg|89 75 74 82 60 73 |rm|Valentino Lazaro"};


                                bundle.putStringArray("squad", squad);
                                bundle.putInt("number", 10);
                                bundle.putString("squadName", "MOTMS");

                                motms.putExtras(bundle);
                                startActivity(motms);
                                            }
                            // Index 2 sends 23 entries with "number" 1 and squadName "OTW".
                            if (totwIndex==2) {
                                Intent totwRussia = new Intent(menu.this, TOTW.class);

                                Bundle bundle = new Bundle();
                                String[] squad = {
                                        "87|g_ts|Liga Dimayor|Argentina|Atletico Nacional|86 82 75 87 38 89 |gk|Franco Armani",
                                        "87|g_ts|Alka Superliga|Sweden|FC Kbenhavn|88 71 90 86 82 86 |lb|Ludwig Augustinsson",
                                        "88|g_ts|Allsvenskan|Sweden|IFK Norrkoping|60 70 82 80 91 92 |cb|Andreas Johansson",
                                        "89|g_ts|Ukrayina Liha|Croatia|Shakhtar Donetsk|82 88 94 88 90 88 |rb|Darijo Srna",
                                        "87|g_ts|Hyundai A-League|Serbia|Sydney FC|80 89 85 84 60 82 |lm|Miloš Ninković",
                                        "89|g_ts|Campeonato Scotiabank|Argentina|Universidad Catolica|85 85 92 93 34 63 |cam|Diego Buonanotte",
                                        "87|g_ts|T-Mobile Ekstraklasa|Estonia|Jagiellonia Biaystok|68 86 89 84 70 76 |cam|Konstantin Vassiljev",
                                        "89|g_ts|Ukrayina Liha|Brazil|Shakhtar Donetsk|98 90 89 95 57 75 |lm|Taison",
                                        "88|g_ts|Campeonato Scotiabank|Chile|Colo-Colo|75 91 87 89 42 86 |st|Esteban Paredes",
                                        "89|g_ts|Hellas Liga|Sweden|Panathinaikos FC|83 95 84 90 45 90 |st|Marcus Berg",

                                        "88|g_ts|Raiffeisen Super League|France|BSC Young Boys|62 88 80 80 55 84 |st|Guillaume Hoarau",
                                        "87|g_ts|K LEAGUE Classic|Montenegro|FC Seoul|81 87 77 83 37 85 |st|Dejan Damjanović",
                                        "88|g_ts|Meiji Yasuda J1 League|Japan|Urawa Red Diamonds|76 93 82 90 43 85 |st|Shinzo Koroki",
                                        "89|g_ts|Scottish Premiership|England|Celtic|95 93 85 92 50 82 |lm|Scott Sinclair",
                                        "74|s_ts|Osterreichische Fuball-Bundesliga|Germany|FC Red Bull Salzburg|82 80 84 80 45 77 |gk|Alexander Walke",
                                        "87|g_ts|Hellas Liga|Brazil|PAOK|85 83 86 87 78 88 |lb|Léo Matos",
                                        "64|b_ts|Osterreichische Fuball-Bundesliga|Austria|FC Red Bull Salzburg|77 70 72 75 52 65 |cm|Konrad Laimer",
                                        "87|g_ts|Tippeligaen|Denmark|Rosenborg BK|87 89 88 89 78 90 |cm|Mike Jensen",
                                        "64|b_ts|SSE Airtricity League|Republic of Ireland|Bray Wanderers|76 70 70 72 46 67 |cam|Gary McCabe",
                                        "87|g_ts|T-Mobile Ekstraklasa|Belgium|Legia Warszawa|73 82 89 84 76 86 |cam|Vadis Odjidja-Ofoe",

                                        "74|s_ts|Scottish Premiership|Northern Ireland|Ross County FC|77 88 64 80 40 89 |st|Liam Boyce",
                                        "74|s_ts|Alka Superliga|Finland|Brndby IF|82 82 63 84 32 72 |st|Teemu Pukki",
                                        "64|b_ts|Allsvenskan|Sweden|IFK Norrkoping|90 60 70 80 37 52 |lm|Niclas Eliasson"
                                };


                                bundle.putStringArray("squad", squad);
                                bundle.putInt("number", 1);
                                bundle.putString("squadName", "OTW");

                                totwRussia.putExtras(bundle);
                                startActivity(totwRussia);
                            }

                            // Index 1 is the page shown first. It sends 11 + 12 = 23 entries with
                            // "number" 10.
                            if (totwIndex==1) {
                                Intent totwRussia = new Intent(menu.this, TOTW.class);

                                Bundle bundle = new Bundle();
                                String[] squad = {
                                        "95|g_ts|Calcio A|Italy|Juventus|96 97 80 95 62 98 |gk|Gianluigi Buffon",
                                        "92|g_ts|Calcio A|Brazil|Juventus|95 80 93 94 92 91 |lb|Alex Sandro",
                                        "93|g_ts|Calcio A|Senegal|Napoli|85 50 73 87 98 97 |cb|Kalidou Koulibaly",
                                        "96|g_ts|Calcio A|Italy|Juventus|82 62 70 75 99 98 |cb|Giorgio Chiellini",
                                        "88|g_ts|Calcio A|Argentina|Roma|40 55 65 65 90 88 |cb|Federico Fazio",
                                        "94|g_ts|Calcio A|Belgium|Roma|90 94 95 96 94 95 |cam|Radja Nainggolan",
                                        "88|g_ts|Calcio A|Argentina|Lazio|75 72 90 85 86 88 |cdm|Lucas Biglia",
                                        "94|g_ts|Calcio A|Slovakia|Napoli|84 95 96 97 85 92 |cm|Marek Hamšik",
                                        "93|g_ts|Calcio A|Bosnia Herzegovina|Roma|77 96 90 93 50 92 |st|Edin Džeko",
                                        "98|g_ts|Calcio A|Argentina|Juventus|89 99 91 98 50 96 |st|Gonzalo Higuaín",
                                        "95|g_ts|Calcio A|Belgium|Napoli|99 98 97 98 60 80 |st|Dries Mertens",


                                        "90|g_ts|Calcio A|Italy|Milan|91 90 85 95 60 87 |gk|Gianluigi Donnarumma",
                                        "87|g_ts|Calcio A|Italy|Atalanta|69 50 55 65 90 88 |cb|Mattia Caldara",
                                        "90|g_ts|Calcio A|Egypt|Roma|99 91 90 96 60 85 |rm|Mohamed Salah",
                                        "94|g_ts|Calcio A|Argentina|Inter|90 98 85 96 40 90 |st|Mauro Icardi",
                                        "90|g_ts|Calcio A|Italy|Torino|87 93 80 91 40 90 |st|Andrea Belotti",
                                        "92|g_ts|Calcio A|Argentina|Atalanta|99 92 94 97 50 81 |st|Alejandro Gómez",
                                        "93|g_ts|Calcio A|Italy|Lazio|92 97 85 96 57 93 |st|Ciro Immobile",
                                        "90|g_ts|Calcio A|Senegal|Lazio|99 91 90 96 45 88 |lw|Keita Baldé Diao",
                                        "88|g_ts|Calcio A|Netherlands|Lazio|71 50 65 73 91 84 |cb|Stefan de Vrij",
                                        "89|g_ts|Calcio A|Germany|Juventus|71 85 90 85 90 92 |cm|Sami Khedira",
                                        "95|g_ts|Calcio A|Argentina|Juventus|97 98 97 99 45 88 |st|Paulo Dybala",
                                        "94|g_ts|Calcio A|Italy|Napoli|99 93 95 98 45 80 |lw|Lorenzo Insigne"
                                };


                                bundle.putStringArray("squad", squad);
                                bundle.putInt("number", 10);
                                bundle.putString("squadName", "ST PATTYS");

                                totwRussia.putExtras(bundle);
                                startActivity(totwRussia);
                            }
                        }
                        break;
                    }
                }
                return false;
            }
        });

        // Sits below totw in the right column. At 1440x2560, y = 18 + 704 = 722 and the bottom is
        // 722 + 650 = 1372, the same bottom edge as the draft button (36 + 1336).
        saved = new ImageButton(this);
        saved.setX(screenWidth/2+screenWidth/80+paddingx);
        saved.setY(screenWidth/80+screenHeight*11/40);
        saved.setMaxWidth(screenWidth/2-screenWidth/40-screenWidth/80);
        saved.setMaxHeight(screenHeight*11/40-screenWidth/40-screenWidth/80);
        savedBit1=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        savedCan1=new Canvas(savedBit1);
        Bitmap backPic2=getBitmap("squarebackgrey",screenWidth/2-screenWidth*3/80);
        savedCan1.drawBitmap(backPic2,0,0,null);
        savedBit2=Bitmap.createBitmap(screenWidth/2-screenWidth*3/80,screenHeight*11/40-screenWidth*3/80, Bitmap.Config.ARGB_8888);
        savedCan2=new Canvas(savedBit2);
        Bitmap backPic3=getBitmap("squarebackgrey",screenWidth/2-screenWidth*3/80);
        savedCan2.drawBitmap(backPic3,0,0,null);
        // Both pages get yellow text and yellow dots. A black inner disc then marks the page: the
        // right dot on page 1 and the left dot on page 2.
        paint.setColor(newYellow);
        savedCan1.drawText("SAVED", screenWidth / 40, screenHeight / 100 + screenHeight/ 30, paint);
        savedCan1.drawText("DRAFTS",screenWidth/40,screenHeight/100+screenHeight*2/30,paint);
        savedCan1.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        savedCan1.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(black);
        savedCan1.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);


        paint.setColor(newYellow);
        savedCan2.drawText("SAVED", screenWidth / 40, screenHeight / 100 + screenHeight/ 30, paint);
        savedCan2.drawText("SQUADS", screenWidth / 40, screenHeight / 100+ screenHeight*2/30, paint);
        savedCan2.drawCircle(screenWidth*37/80-screenWidth*2/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        savedCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight*11/40-screenWidth*3/40,screenWidth/45,paint);
        paint.setColor(black);
        savedCan2.drawCircle(screenWidth*37/80-screenWidth*4/40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);

        saved.setImageBitmap(savedBit1);
        saved.setPadding(0, 0, 0, 0);
        saved.setVisibility(View.VISIBLE);
        saved.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(saved);

        // Same swipe and tap rules as the draft button. Page 1 opens savedTeams and page 2 opens
        // savedSquads.
        saved.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        if ((abs(movementY) < 150) && (movementX < -50)) {
                            saved.setImageBitmap(savedBit2);
                            savedIndex=2;
                        }

                        if ((abs(movementY) < 150) && (movementX > 50)) {
                            saved.setImageBitmap(savedBit1);
                            savedIndex=1;
                        }

                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            if (savedIndex==1) {
                                Intent SavedDrafts = new Intent(menu.this,savedTeams.class);
                                startActivity(SavedDrafts);
                            }
                            if (savedIndex==2) {
                                Intent SavedSquads = new Intent(menu.this,savedSquads.class);
                                startActivity(SavedSquads);
                            }

                        }
                        break;
                    }
                }
                return false;
            }
        });

        // First full-width row. At 1440x2560 it starts at x = 36 + paddingx and y = 33H/60 = 1408,
        // and the page is 1368 x 305 (341 - 36).
        builder = new ImageButton(this);
        builder.setX(screenWidth/40+paddingx);
        builder.setY(screenHeight*33/60);
        builder.setMaxWidth(screenWidth-screenWidth*2/40);
        builder.setMaxHeight(screenHeight*8/60-screenWidth/40);

        paint.setColor(white);
        builderBit1=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        builderCan1=new Canvas(builderBit1);
        Bitmap backPic6=getBitmap("widebackyellow",screenWidth-screenWidth*2/40);
        builderCan1.drawBitmap(backPic6,0,0,null);
        builderCan1.drawText("SQUAD", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        builderCan1.drawText("BUILDER", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);
        builderBit2=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        builderCan2=new Canvas(builderBit2);
        Bitmap backPic7=getBitmap("widebackyellow",screenWidth-screenWidth*2/40);
        builderCan2.drawBitmap(backPic7,0,0,null);
        builderCan2.drawText("SQUAD BUILDING", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        builderCan2.drawText("CHALLENGES", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);
        // A W/8 icon (180 px at W = 1440) placed at x = 11W/20 = 792 and y = H/50 = 51 on the
        // second page only.
        Bitmap trophy2 = getBitmap("sbc",screenWidth/8);
        builderCan2.drawBitmap(trophy2,screenWidth*11/20,screenHeight/50,null);

        paint.setTextSize(screenWidth * 110 / 1440);
        paint.setColor(black);
        // 76W/80 equals the page width, so the two dots sit 72 and 144 px in from the right edge,
        // at y = 341 - 36 - 54 = 251.
        builderCan2.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        builderCan2.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        builderCan1.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        builderCan1.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        // Yellow inner discs: the right dot on page 2 and the left dot on page 1.
        paint.setColor(newYellow);
        builderCan2.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);

        builderCan1.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);

        // Restores white, so the pack page titles below are drawn in white.
        paint.setColor(white);
        builder.setImageBitmap(builderBit1);
        builder.setPadding(0, 0, 0, 0);
        builder.setVisibility(View.VISIBLE);
        builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(builder);

        builder.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        if ((abs(movementY) < 150) && (movementX < -50)) {
                            builder.setImageBitmap(builderBit2);
                            builderIndex=2;
                        }

                        if ((abs(movementY) < 150) && (movementX > 50)) {
                            builder.setImageBitmap(builderBit1);
                            builderIndex=1;
                        }

                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            if (builderIndex==1) {
                                // Page 1 opens SquadBuilder with an empty request: a null "squad",
                                // "number" 0 and an empty "squadName".
                                Intent squadCreator = new Intent(menu.this, SquadBuilder.class);

                                Bundle bundle = new Bundle();

                                bundle.putStringArray("squad", null);
                                bundle.putInt("number", 0);
                                bundle.putString("squadName", "");

                                squadCreator.putExtras(bundle);
                                startActivity(squadCreator);
                            }
                            if (builderIndex==2) {
                                // Page 2 opens SBC. "rewards" and "challenges" each hold six
                                // strings in matching order, "keys" is null, "level" is 1, and
                                // both counters are 0.
                                Intent SBC1 = new Intent(menu.this, SBC.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title","SQUAD BUILDING CHALLENGES");

                                String[] rewards = {"spook","prem","b_g_pm","leagueimg","futmas","sbc"};
                                bundle.putStringArray("rewards",rewards);

                                String[] challenges = {"HALOWEEN","PL POTMs","POTY/MVPS","LEAGUES","FUTMAS","OTHER"};
                                bundle.putStringArray("challenges",challenges);

                                bundle.putStringArray("keys",null);
                                bundle.putInt("level",1);

                                bundle.putInt("num1",0);
                                bundle.putInt("num2",0);

                                SBC1.putExtras(bundle);
                                startActivity(SBC1);
                            }

                        }
                        break;
                    }
                }
                return false;
            }
        });

        // Second full-width row at y = 41H/60, which is 1749 at H = 2560, with the same size as
        // the builder row.
        pack = new ImageButton(this);
        pack.setX(screenWidth/40+paddingx);
        pack.setY(screenHeight*41/60);
        pack.setMaxWidth(screenWidth-screenWidth*2/40);
        pack.setMaxHeight(screenHeight*8/60-screenWidth/40);


        packBit1=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        packCan1=new Canvas(packBit1);
        Bitmap packBack1 = getBitmap("widebackgrey", screenWidth - screenWidth * 2 / 40);
        packCan1.drawBitmap(packBack1, 0, 0, null);
        packCan1.drawText("PACK", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        packCan1.drawText("OPENER", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);
        packBit2=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        packCan2=new Canvas(packBit2);
        Bitmap packBack2 = getBitmap("widebackgrey", screenWidth - screenWidth * 2 / 40);
        packCan2.drawBitmap(packBack2, 0, 0, null);
        packCan2.drawText("TRANSFER", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        packCan2.drawText("MARKET", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);
        packBit3=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        packCan3=new Canvas(packBit3);
        Bitmap packBack3 = getBitmap("widebackgrey", screenWidth - screenWidth * 2 / 40);
        packCan3.drawBitmap(packBack3,0,0,null);
        packCan3.drawText("SLOT", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        packCan3.drawText("MACHINE", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);

        // Each pack page gets three yellow dots, then two of them are covered with black discs.
        // The dot left yellow marks the page: the left one on page 1, the middle one on page 2 and
        // the right one on page 3.
        paint.setColor(newYellow);
        packCan1.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan1.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan1.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        packCan2.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan2.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan2.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        packCan3.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan3.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        packCan3.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        paint.setColor(black);

        packCan1.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        packCan2.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        packCan3.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);

        packCan1.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        packCan2.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        packCan3.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);


        pack.setImageBitmap(packBit1);
        pack.setPadding(0, 0, 0, 0);
        pack.setVisibility(View.VISIBLE);
        pack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(pack);

        pack.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        // A left swipe moves forward, capped at 3. At page 3 it just sets packBit3
                        // again. Pages 2 and 3 hide the coin badge and show the token badge.
                        if ((abs(movementY) < 150) && (movementX < -50)) {
                            if (packIndex<3) {
                                packIndex++;
                            }
                            if (packIndex==2) {
                                pack.setImageBitmap(packBit2);
                                // coinsView and tokensView are assigned only later in onCreate.
                                // This works because touches arrive only after onCreate has
                                // returned.
                                coinsView.setVisibility(View.INVISIBLE);

                                tokensView.setVisibility(View.VISIBLE);
                            }
                            if (packIndex==3) {
                                pack.setImageBitmap(packBit3);
                                coinsView.setVisibility(View.INVISIBLE);

                                tokensView.setVisibility(View.VISIBLE);
                            }

                        }

                        // A right swipe moves back, stopping at 1. Only page 1 shows the coin
                        // badge, so the two badges are never visible together.
                        if ((abs(movementY) < 150) && (movementX > 50)) {
                            if (packIndex>1) {
                                packIndex--;
                            }
                            if (packIndex==2) {
                                pack.setImageBitmap(packBit2);
                                coinsView.setVisibility(View.INVISIBLE);

                                tokensView.setVisibility(View.VISIBLE);
                            }
                            if (packIndex==1) {
                                pack.setImageBitmap(packBit1);
                                coinsView.setVisibility(View.VISIBLE);
                                tokensView.setVisibility(View.INVISIBLE);
                            }
                        }

                        // A tap opens PackOpener, TransferMarket or Slots for pages 1, 2 and 3,
                        // with no extras.
                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            if (packIndex==1) {
                                Intent packs = new Intent(menu.this,PackOpener.class);
                                startActivity(packs);
                            }
                            if (packIndex==2) {
                                Intent packs = new Intent(menu.this,TransferMarket.class);
                                startActivity(packs);
                            }
                            if (packIndex==3) {
                                Intent packs = new Intent(menu.this,Slots.class);
                                startActivity(packs);
                            }

                        }
                        break;
                    }
                }
                return false;
            }
        });

        // Third full-width row at y = 49H/60, which is 2090 at H = 2560, with its bottom at 2395.
        cards = new ImageButton(this);
        cards.setX(screenWidth/40+paddingx);
        cards.setY(screenHeight*49/60);
        cards.setMaxWidth(screenWidth-screenWidth*2/40);
        cards.setMaxHeight(screenHeight*8/60-screenWidth/40);


        paint.setColor(white);
        cardsBit1=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        cardsCan1=new Canvas(cardsBit1);
        Bitmap cardsBack1 = getBitmap("widebackyellow",screenWidth-screenWidth*2/40);
        cardsCan1.drawBitmap(cardsBack1,0,0,null);
        cardsCan1.drawText("MY", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        cardsCan1.drawText("CARDS", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);
        cards.setImageBitmap(cardsBit1);
        paint.setColor(white);

        cardsBit2=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        cardsCan2=new Canvas(cardsBit2);
        Bitmap backPIC5 = getBitmap("widebackyellow",screenWidth-screenWidth*2/40);
        cardsCan2.drawBitmap(backPIC5,0,0,null);
        cardsCan2.drawText("MY", screenWidth / 40, screenHeight/80+screenHeight/30,paint);
        cardsCan2.drawText("TROPHIES", screenWidth / 40, screenHeight/80+screenHeight*2/30,paint);

        paint.setColor(white);
        cardsBit3=Bitmap.createBitmap(screenWidth-screenWidth*2/40,screenHeight*8/60-screenWidth/40, Bitmap.Config.ARGB_8888);
        cardsCan3=new Canvas(cardsBit3);
        Bitmap backPIC6 = getBitmap("widebackyellow",screenWidth-screenWidth*2/40);
        cardsCan3.drawBitmap(backPIC6,0,0,null);
        // The third page has a single line of text.
        cardsCan3.drawText("HIGH SCORES", screenWidth / 40, screenHeight/80+screenHeight/30,paint);

        // Black dots on all three pages with a yellow inner disc as the marker: the left dot on
        // page 1, the middle on page 2 and the right on page 3.
        paint.setColor(black);
        cardsCan2.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan2.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan2.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        cardsCan1.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan1.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan1.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        cardsCan3.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan3.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);
        cardsCan3.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/45,paint);

        paint.setColor(newYellow);
        cardsCan3.drawCircle(screenWidth*76/80-screenWidth*2/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        cardsCan2.drawCircle(screenWidth*76/80-screenWidth*4/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);
        cardsCan1.drawCircle(screenWidth*76/80-screenWidth*6/40, screenHeight*8/60-screenWidth/40-screenWidth*3/80,screenWidth/55,paint);


        cards.setPadding(0, 0, 0, 0);
        relativeLayout.addView(cards);
        cards.setVisibility(View.VISIBLE);
        cards.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cards.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchEvent) {
                switch (touchEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        x1 = touchEvent.getX();
                        y1 = touchEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        x2 = touchEvent.getX();
                        y2 = touchEvent.getY();

                        float movementX = x2 - x1;
                        float movementY = y2 - y1;

                        // A left swipe advances up to page 3. On any left swipe, even at page 3,
                        // card2 is made visible with the trophy image. No right swipe hides it
                        // again.
                        if ((abs(movementY) < 150) && (movementX < -50)) {
                            if (cardsIndex<3) {
                                cardsIndex++;
                                if (cardsIndex == 2) {
                                    cards.setImageBitmap(cardsBit2);
                                }
                                if (cardsIndex == 3) {
                                    cards.setImageBitmap(cardsBit3);
                                }
                            }
                            card2.setVisibility(View.VISIBLE);
                            card2.setImageBitmap(getBitmap("trophy",screenWidth/6));

                        }

                        if ((abs(movementY) < 150) && (movementX > 50)) {
                            // A right swipe steps back to a minimum of 1. Only pages 1 and 2 can
                            // be the result here.
                            if (cardsIndex>1) {
                                cardsIndex--;
                                if (cardsIndex == 1) {
                                    cards.setImageBitmap(cardsBit1);
                                }
                                if (cardsIndex == 2) {
                                    cards.setImageBitmap(cardsBit2);
                                }
                            }
                        }

                        // A tap opens MyCards, Trophies or Leaderboards according to the page. The
                        // local Intent named cards hides the cards field only inside its own
                        // block.
                        if ((abs(movementY)) < 50 && (abs(movementX) < 50)) {
                            if (cardsIndex==1) {
                                Intent cards = new Intent(menu.this, MyCards.class);
                                startActivity(cards);
                            }
                            if (cardsIndex==2) {
                                Intent cards = new Intent(menu.this, Trophies.class);
                                startActivity(cards);
                            }
                            // The third page opens the high scores.
                            if (cardsIndex==3) {
                                startActivity(new Intent(menu.this, Leaderboards.class));
                            }

                        }
                        break;
                    }
                }
                return false;
            }
        });

        // A preview card 240 px wide at W = 1440. x = 15W/20 - W/12 = 960 + paddingx centres it at
        // 1080, and y = H/8 = 320 lies inside the totw button's 36 to 686 span.
        card1 = new ImageView(this);
        card1.setAdjustViewBounds(true);
        card1.setX(screenWidth*15/20-screenWidth/12+paddingx);
        card1.setY(screenHeight/8);
        card1.setMaxWidth(screenWidth/6);

        // The same string that the index-1 branch of the totw listener shows, so the preview
        // matches the first page.
        card1.setImageBitmap(cardMaker.createCard("94|g_ts|Calcio A|Belgium|Roma|90 94 95 96 94 95 |cam|Radja Nainggolan",screenWidth/6));
        relativeLayout.addView(card1);

        // Centred horizontally at W/2 and placed at the top of the cards row. It is given an image
        // only by a left swipe on the cards button.
        card2 = new ImageView(this);
        card2.setAdjustViewBounds(true);
        card2.setX(screenWidth/2-screenWidth/12+paddingx);
        card2.setY(screenHeight*49/60);
        card2.setMaxWidth(screenWidth/6);


        // Reopens the preferences through the application context. The key "MyCards" selects the
        // same file that onResume reads.
        prefs = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE);
        edit = prefs.edit();
        // upgrades() runs before updateOTWs(), and both commit before the coin count is read, so
        // the badge shows the stored value after migration.
        upgrades();
        updateOTWs();

        edit.commit();

        // Defaults to 0 when no "coins" key exists yet.
        coins = prefs.getInt("coins", 0 );


        // Badge slot at x = 7W/12 = 840 + paddingx and y = 35H/50 = 1792 at 1440x2560, inside the
        // pack row. Its 528 px width ends at 1368.
        coinsView = new ImageView(this);
        coinsView.setPadding(0,0,0,0);
        coinsView.setX(screenWidth*7/12+paddingx);
        coinsView.setY(screenHeight*35/50);
        coinsView.setMaxWidth(screenWidth/3);
        relativeLayout.addView(coinsView);

        // Has to follow the creation of coinsView, because updateCoins sets the bitmap on that
        // view.
        updateCoins(coins);


        tokens = prefs.getInt("tokens", 0 );


        // Placed at exactly the same spot as the coin badge. The pack listener shows only one of
        // the two at a time.
        tokensView = new ImageView(this);
        tokensView.setPadding(0,0,0,0);
        tokensView.setX(screenWidth*7/12+paddingx);
        tokensView.setY(screenHeight*35/50);
        tokensView.setMaxWidth(screenWidth/3);
        relativeLayout.addView(tokensView);

        updateTokens(tokens);
        // Hidden because the pack button starts on page 1, which shows coins.
        tokensView.setVisibility(View.INVISIBLE);



    }

    /**
     * Redraws the token badge from scratch with the given count. It also leaves paint silver at 70
     * px size, which is harmless because every page bitmap is already drawn by then.
     */
    public void updateTokens(int tokens){
        // A new bitmap per call, 528 x 102 at 1440x2560, filled with the onesWatch colour.
        tokensBit = Bitmap.createBitmap(screenWidth*11/30, screenHeight/25, Bitmap.Config.ARGB_8888);
        tokensCan = new Canvas(tokensBit);
        paint.setColor(onesWatch);
        tokensCan.drawRect(0,0,screenWidth*11/30, screenHeight/25,paint);
        paint.setColor(silver);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*70/1440);

        tokensCan.drawText("TOKENS", screenWidth/60, screenHeight/35, paint);

        // Right-aligns the number by ending it at 21W/60. At W = 1440 the edge is 504, so a value
        // measuring 120 px starts at 384.
        tokensCan.drawText(String.valueOf(tokens), screenWidth*21/60-paint.measureText(String.valueOf(tokens)), screenHeight/35, paint);

        // The W/20 icon sits at x = 10W/60 = 240, y = H/150 = 17, between the label and the
        // number.
        tokensCan.drawBitmap(tokensImg, screenWidth*10/60, screenHeight/150, null);

        tokensView.setImageBitmap(tokensBit);
    }

    /**
     * Same as updateTokens except for the label and an icon x of 8W/60 = 192. It needs coinsView
     * to exist before it is called.
     */
    public void updateCoins(int coins) {
        coinsBit = Bitmap.createBitmap(screenWidth*11/30, screenHeight/25, Bitmap.Config.ARGB_8888);
        coinsCan = new Canvas(coinsBit);
        paint.setColor(onesWatch);
        coinsCan.drawRect(0,0,screenWidth*11/30, screenHeight/25,paint);
        paint.setColor(silver);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*70/1440);

        coinsCan.drawText("COINS", screenWidth/60, screenHeight/35, paint);

        coinsCan.drawText(String.valueOf(coins), screenWidth*21/60-paint.measureText(String.valueOf(coins)), screenHeight/35, paint);

        coinsCan.drawBitmap(coinsImg, screenWidth*8/60, screenHeight/150, null);

        coinsView.setImageBitmap(coinsBit);
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground. It redraws
     * both badges from the stored counts, defaulting to 0.
     */
    @Override
    public void onResume(){
        super.onResume();
        // A local that hides the prefs field and opens the same "MyCards" file.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE);
        coins = prefs.getInt("coins", 0 );
        tokens = prefs.getInt("tokens", 0 );

        updateCoins(coins);
        updateTokens(tokens);
    }

    /**
     * Loads a drawable by its resource name and returns it exactly resize pixels wide, with height
     * in proportion and rounded down by integer division.
     */
    public Bitmap getBitmap(String bitmapName, int resize) {
        Resources resources = this.getResources();
        options.inJustDecodeBounds = true;
        // The first pass reads only the image size into options. That size lets
        // calculateInSampleSize pick a power-of-two reduction before the real decode.
        BitmapFactory.decodeResource(this.getResources(), resources.getIdentifier(bitmapName, "drawable", this.getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options,resize);
        options.inJustDecodeBounds = false;
        Bitmap temp= BitmapFactory.decodeResource(this.getResources(), resources.getIdentifier(bitmapName, "drawable", this.getPackageName()), options);
        // Final exact scaling. For example, a 4000 px wide drawable asked for 480 decodes with
        // inSampleSize 8 to about 500 px, then scales to 480 with height h*480/500.
        return  Bitmap.createScaledBitmap(temp,resize,temp.getHeight()*resize/temp.getWidth(),true);
    }

    /**
     * Needs options.outWidth set by a bounds-only decode. It returns the largest power of two
     * whose halving still leaves the width above reqWidth, or 1 when the image is not wider than
     * requested.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth){
        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: width 4000, reqWidth 480. halfWidth is 2000, and 2000, 1000 and 500 are all
        // above 480, so the size doubles to 8; 250 stops the loop.
        if (width > reqWidth) {
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps
            // the width larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Concatenates three arrays in order into a new array. A null argument fails on its length
     * read.
     */
    public String[] join(String[] a, String[] b, String[] c){
        final int alen = a.length;
        final int blen = b.length;
        final int clen = c.length;
        // With lengths 2, 3 and 1 the result holds 6 slots: b starts at index 2 and c at index 5.
        final String[] result = new String[alen + blen+clen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen + blen, clen);
        return result;
    }

    /**
     * Four-array form of the same concatenation. Each array starts where the previous one ended.
     */
    public String[] join(String[] a, String[] b, String[] c,String[] d){
        final int alen = a.length;
        final int blen = b.length;
        final int clen = c.length;
        final int dlen = d.length;
        final String[] result = new String[alen + blen+clen+dlen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen + blen, clen);
        System.arraycopy(d, 0, result, alen + blen+clen, dlen);


        return result;
    }

    /**
     * Five-array form. For example, e starts at alen + blen + clen + dlen.
     */
    public String[] join(String[] a, String[] b, String[] c,String[] d,String[] e){
        final int alen = a.length;
        final int blen = b.length;
        final int clen = c.length;
        final int dlen = d.length;
        final int elen = e.length;
        final String[] result = new String[alen + blen+clen+dlen+elen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen + blen, clen);
        System.arraycopy(d, 0, result, alen + blen+clen, dlen);
        System.arraycopy(e, 0, result, alen + blen+clen+dlen, elen);


        return result;
    }

    /**
     * Sorts the given array in place by its leading two-digit number, highest first, and returns
     * the same array object.
     */
    final String[] sort(String[] unsortedArray){
        Arrays.sort(unsortedArray, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Only the first two characters are read. A three-digit prefix would compare by
                // its first two digits, a non-numeric start such as "pass" throws
                // NumberFormatException, and a string shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String s1 = lhs.substring(0, 2);
                int i1 = Integer.valueOf(s1);

                String s2 = rhs.substring(0,2);
                int i2 = Integer.valueOf(s2);

                // Negating both values reverses the order. For "85|…" against "94|…", -85 > -94
                // gives 1, so 85 sorts after 94. Equal numbers keep their input order because
                // Arrays.sort on objects is stable.
                return -i1==-i2 ? 0 : -i1>-i2 ? 1 : -1;
            }
        });
        return unsortedArray;
    }

    /**
     * For each group in p.onesToWatch, when the group's first key is absent, moves the first
     * stored key of the group onto that first key.
     */
    public void updateOTWs(){
        for (String[] elements : p.onesToWatch){
            // Groups whose first key is already stored are skipped, even if other keys of the
            // group are also present.
            if (prefs.getString(elements[0],null)==null){
                for (String id : elements){
                    if (prefs.getString(id,null)!=null){
                        edit.remove(id);
                        // Example group {A, B, C} with B and C stored and A absent: B is removed
                        // and A is stored with value "A". C stays, because of the break.
                        edit.putString(elements[0], elements[0]);
                        // Commits per group, so later groups read the updated file.
                        edit.commit();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A one-time migration that renames stored keys according to the pairs in p.upgrades.
     */
    public void upgrades() {
        if (prefs.getInt("upgrades",0) != 2) {
            for (String[] elements : p.upgrades) {
                // Reads come from the committed file, so a rename queued in this loop is not
                // visible here. A chain such as A→B followed by B→C only moves A to B in one run.
                String upgrade = prefs.getString(elements[0], null);
                if (upgrade != null) {
                    edit.remove(elements[0]);
                    // Stores the new key with its own name as the value, the same pattern
                    // updateOTWs uses.
                    edit.putString(elements[1], elements[1]);
                }
            }
            edit.putInt("upgrades", 2);
            edit.commit();
        }
    }

    /**
     * Builds a big card and an info view for entry i of each of the thirteen position arrays, for
     * i from 0 to 30, and prints any entry whose building throws.
     */
    public void check(){
        // Each array needs at least 31 entries. The p.gks[i] style reads are outside the try
        // blocks, so a shorter array ends the method with an exception.
        for (int i=0;i<31;i++) {
            String player = p.gks[i];
            try {
                // The returned objects are discarded; the call only shows whether the string can
                // be built into a card.
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                // Catches any Exception from either call, prints the card string to standard
                // output, and moves on to the next position array.
                System.out.println("The problem is " +player);
            }
            player = p.lbs[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.rbs[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.cbs[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.cdms[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.cms[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.cams[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.lms[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.lws[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.rms[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.rws[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.sts[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
            player = p.cfs[i];
            try {
                cardMaker.createBigCard(player,screenWidth/6);
                cardMaker.createInfo(player,screenWidth/6);
            }catch (Exception e) {
                System.out.println("The problem is " +player);
            }
        }
    }
}
