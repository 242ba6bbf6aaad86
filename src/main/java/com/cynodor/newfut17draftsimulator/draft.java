package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class draft extends Activity {
    /**
     * Player pools filled in onCreate from the year's data; att, mid and def are grouped pools and
     * all joins goalkeepers with those three groups.
     */
    String [] all, att;
    Canvas backing;
    int backing1, backing2, backing3, backing4;
    Bitmap backing_bitmap;
    ImageView backingview;
    Bitmap base;
    int benchCol;
    Bitmap bigFace;
    Bitmap bigInfo;
    ImageView bigPlayer;
    int black, blue, bronze;
    Bundle bundle;
    cardCreator c;
    String [] cams;
    ImageButton cancelPlayer;
    Canvas canvas;
    String captain;
    String cardName;
    String [] cbs, cdms, cfs;
    /**
     * Natural position of each of the 11 starter slots in the chosen formation, compared with the
     * position field of a player string.
     */
    String [] chem1;
    String [][] chem1List;
    /**
     * Per starter slot, the alternative positions that updateChem scores on its higher scale (3
     * plus link bonuses); chem3 below holds the ones scored on the lower scale (2 plus link
     * bonuses).
     */
    String [][] chem2;
    String [][][] chem2List;
    String [][] chem3;
    String [][][] chem3List;
    ImageView chemLines;
    TextView choiceHead;
    Button closeMenu;
    String [] cms;
    Context context;
    int darkBlue;
    FirebaseDatabase database;
    String [] def;
    TextView dimmer;
    TextView dimmer2;
    /**
     * Slot index of the card being dragged; set by the long-click listener and read by every
     * slot's drag listener, since the drop target only knows its own index.
     */
    int dragged;
    Bitmap emptyCard;
    int fBronze, fGold, fSilver;
    /**
     * Time of the latest hold-timer run; compared with start (time of the press) to tell a quick
     * tap from a hold longer than 400 ms.
     */
    long finish;
    Bitmap fullsize;
    String [] gks;
    int gold, gold3, green;
    Bitmap halfStar;
    private RelativeLayout.LayoutParams layoutParams;
    String [] lbs;
    ImageButton leftButton;
    Bitmap leftButtonBitmap;
    int legCol, lightBlue;
    /**
     * For each of the 11 starter slots, the starter slots it links to; a slot's chemistry compares
     * the sum of its pair scores with the length of its list.
     */
    int [][] links;
    String [][][] list_of_positions_list;
    String [] lms, lws;
    FirebaseAuth mAuth;
    InterstitialAd mInterstitialAd;
    Button mainMenuButton;
    String manager;
    Button managerButton;
    String [] managers;
    ImageView menu;
    Bitmap menuBitmap;
    int menuCol;
    String [] mid;
    Button nevermind;
    int newYellow;
    /**
     * Target of the current pick: 0 to 22 selects a squad slot, 24 marks a manager pick; captain
     * placement leaves 22 when the captain's position appears in no starter row.
     */
    int on;
    int onesWatch;
    /**
     * The five player strings drawn for the current offer, copied into poppositions one by one as
     * each popup appears.
     */
    String [] optionPlayers;
    int orange;
    int paddingx, paddingy;
    /**
     * Centre x and top y, in letterboxed layout pixels, of each of the 11 starter slots in the
     * chosen formation.
     */
    int [][] places;
    ImageButton popup1, popup2, popup3, popup4, popup5;
    String [] positionNames, positions;
    /**
     * Squad rating from getRating, refreshed by each updateChem; rating plus totalChem is the
     * score checked against 190 and submitted.
     */
    int rating;
    int rating1, rating2, rating3, rating4, rating5, rating6;
    String [] rbs;
    int red, red2;
    RelativeLayout relativeLayout;
    Button restartButton;
    ImageButton rightButton;
    Bitmap rightButtonBitmap;
    String [] rms, rws;
    Button saveButton;
    TextView save_backing;
    EditText save_name;
    Button save_no, save_yes;
    int screenHeight;
    int screenWidth;
    /**
     * Set by the auth listener once an anonymous sign-in reports a user; submit only opens its
     * dialog when this is true.
     */
    boolean signedIn;
    int silver, silver3;
    Button simDraftButton;
    /**
     * From the intent; when false, every choose method except choose rejects cards whose
     * characters 5 and 6 are in its excluded set.
     */
    boolean special;
    Bitmap star;
    long start;
    Button startBut;
    String [] sts;
    Button submitButton;
    Canvas summary;
    int summary1;
    Bitmap summaryBitmap;
    ImageView summaryView;
    Typeface theFont;
    /**
     * Sum of the 11 starter chemistry values, capped at 100.
     */
    int totalChem;
    ImageView warning;
    Bitmap warningBit;
    Canvas warningCan;
    int white, year, yellow;
    /**
     * Set when a silver offer is drawn; from then on the offer roll excludes the silver outcomes.
     */
    boolean silverPlayer = false;
    TextView[] chemboxes = new TextView[11];
    Paint paint = new Paint();
    /**
     * Images of the five offered cards: row 0 holds face images and row 1 info images, so the
     * toggle can switch popups without rebuilding them.
     */
    Bitmap[][] savedImages;
    /**
     * Player string shown on each popup, written when that popup appears and read by its touch
     * listener when picked.
     */
    String[] poppositions;
    ImageButton [] popups;
    /**
     * True while the next pick is a captain whose slot comes from the card's own position; cleared
     * by any slot click or manager request.
     */
    boolean capt;
    /**
     * True while cards show their face side, false while they show the info side; every image
     * update picks cardImages or infoImages by it.
     */
    boolean faces;
    /**
     * Chemistry of each starter slot, 0 to 10, written by updateChem and shown by updateChemBoxes.
     */
    int [] chemistry;
    /**
     * Slot buttons: 0 to 10 sit on the pitch, 11 to 16 on the first bench row and 17 to 22 on the
     * second.
     */
    ImageButton[] playerButtons;
    /**
     * Candidate pool for each of the 23 slots, copied from the chosen formation's row of
     * list_of_positions_list.
     */
    String [][] listOfPositions;
    /**
     * Face and info image of each slot; an entry is non-null exactly when positions holds a player
     * there, and picks, removals and drag swaps update all three arrays together.
     */
    Bitmap[] cardImages, infoImages;
    /**
     * Shared decode options reused by every getBitmap call, which sets inJustDecodeBounds and
     * inSampleSize before each decode.
     */
    BitmapFactory.Options options;

    /**
     * Allocates the fixed-size arrays for 23 slots, 5 popups and 11 chemistry values; capt starts
     * true so the first offer places a captain, and faces starts true so cards show their face
     * side.
     */
    public draft() {
        savedImages = new Bitmap [2][5];
        poppositions = new String[5];
        popups = new ImageButton[5];
        capt = true;
        faces = true;
        chemistry = new int[11];
        playerButtons = new ImageButton[23];
        listOfPositions = new String[23][];
        cardImages = new Bitmap[23];
        infoImages = new Bitmap[23];
        options = new BitmapFactory.Options();
    }

    /**
     * Used by the main menu button: shows the interstitial if one is loaded, then endActivity
     * finishes this activity without starting another, leaving the activity below it on screen.
     */
    View.OnClickListener restartlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            endActivity();
        }
    };

    // Switches every shown card between its face image and its info image
    View.OnClickListener togglelistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // faces is read before it is flipped, so a press while faces is true switches to info
            // images; only filled slots and popups that have been offered change, so empty
            // placeholders keep the empty card.
            if (faces) {
                for (int i = 0; i < 23; i++) {
                    if (positions[i] != null) {
                        playerButtons[i].setImageBitmap(infoImages[i]);
                    }
                }
                bigPlayer.setImageBitmap(bigInfo);

                for (int y = 0; y < 5; y++) {
                    if (poppositions[y] != null) {
                        popups[y].setImageBitmap(savedImages[1][y]);
                    }
                }
                faces = false;
            } else {
                for (int i = 0; i < 23; i++) {
                    if (positions[i] != null) {
                        playerButtons[i].setImageBitmap(cardImages[i]);
                    }
                }
                bigPlayer.setImageBitmap(bigFace);
                for (int y = 0; y < 5; y++) {
                    if (poppositions[y] != null) {
                        popups[y].setImageBitmap(savedImages[0][y]);
                    }
                }
                faces = true;
            }
            // Called after the flip because chemistry numbers show only on the info side.
            updateChemBoxes();

        }
    };

    // One table per formation: for each of the 11 positions, the positions it links to
    int [][][] links_list = new int[][][]{{{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 9}, {2, 6, 8, 4}, {2, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 8}, {2, 5, 7, 10}, {3, 6, 10}, {4, 5, 9}, {8, 10}, {7, 6, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 9}, {2, 5, 7, 9}, {3, 6, 10}, {4, 9}, {5, 6, 8, 10}, {7, 9}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 9}, {1, 2, 6, 8, 4}, {2, 3, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, { 1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, { 1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 3, 1, 5, 7}, {0, 2, 5, 8, 4}, {3, 9}, {2, 3, 7, 8}, { 1, 7, 10}, {5, 2, 6, 10, 8}, {5, 3, 7, 10, 9}, {4, 8, 10}, {6, 7, 8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7}, {1, 2, 8, 6}, { 5, 7, 8, 9, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 6, 10}, {7, 6, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7, 10}, {1, 2, 8, 6}, { 5, 7, 8, 9, 10}, {3, 4, 6, 10}, {1, 5, 6, 9}, {8, 6, 10}, {4, 7, 6, 9}},
            {{2, 3},{2, 5},{0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {1, 0, 3, 5, 6}, {2, 0, 4, 6, 7}, {3, 7}, {1, 2, 6, 9}, {2, 3, 5, 7, 8}, {4, 3, 6, 10}, {6, 9, 10}, {5, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 8, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 10}, {6, 7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8}, {2, 3, 5, 7, 9}, {4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 7, 8, 9}, {2, 3, 5, 7}, {4, 5, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 10, 7}, {1, 2, 6, 8}, { 5, 7, 9}, {3, 4, 6, 10}, {5, 1, 9}, {8, 6, 10}, {7, 4, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7, 10}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 10, 9}, {1, 5, 9}, {5, 7, 8, 10}, {7, 4, 9}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 10}, {5, 2, 7, 9}, {8, 3, 6, 9}, {4, 7, 10}, {10, 7, 6}, {9, 5, 8}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 8, 10}, {2, 3, 6, 8}, {6, 7, 9, 10}, {4, 8}, {6, 8}},
            {{2, 3}, {5, 6, 2}, {0, 1, 6, 7, 3}, {0, 4, 2, 7, 8}, {3, 8, 9}, {1, 6, 10}, {1, 2, 5, 7}, {2, 3, 6, 8, 10}, {3, 4, 7, 9}, {4, 8, 10}, {5, 7, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5}, {2, 4, 6, 8, 9}, {2, 5, 7, 8, 10}, {3, 6}, {5, 6, 9, 10}, {5, 8, 10}, {6, 8, 9}},
            {{1, 2, 3}, {0, 2, 4}, {1, 0, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 6, 9, 8, 4}, {5, 2, 7, 10, 9}, {3, 6, 10}, {4, 5, 9}, {5, 6, 8, 10}, {9, 6, 7}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 6}, {0, 2, 7, 8}, {1, 5}, {1, 4, 6, 9}, {2, 5, 7, 9, 10}, {3, 8, 10, 6}, {3, 7}, {5, 6, 10}, {6, 7, 9}}};


    /**
     * Builds the whole screen once: letterbox sizes, colors, pools, per-formation tables, menus,
     * dialogs, popups and slot buttons, then wires listeners and starts the captain offer; the
     * order matters because later steps read screenWidth, screenHeight and padding computed first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The listener drops the ad reference once the ad is closed.
        mInterstitialAd=new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){

                mInterstitialAd.setAdListener(null);
                mInterstitialAd=null;
            }
        });
        // Starts the pick target at slot 0 before any offer has been made.
        on=0;

        super.onCreate(savedInstanceState);
        // The squad: a player string or null for each of the 23 slots.
        positions=new String[23];


        setContentView(R.layout.activity_draft);

        bundle = this.getIntent().getExtras();
        // Selects the row used from every per-formation table below; final so the save listener
        // can store it.
        final int number = bundle.getInt("formationNumber");
        year = bundle.getInt("year");
        special=bundle.getBoolean("special");
        // Raw display size, cut below to the 1440:2560 ratio; all later sizes are fractions of the
        // cut values.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        // Fit the 1440x2560 layout into the screen, padding the leftover space
        if(screenHeight*1440>screenWidth*2560) {
            // This branch runs only when the screen is taller than 1440x2560. For example, at
            // 1080x2400, paddingy = (2400 -
            // 1080*2560/1440)/2 = (2400 - 1920)/2 = 240, and the height is cut to 1920.
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;

            screenHeight = screenWidth * 2560 / 1440;

        }
        // This check reads the height as possibly reduced above. After the first branch, the height
        // is exactly 1440:2560, so this branch also runs, and it yields paddingx = 0. At 1080x1920, only this
        // branch runs, and again paddingx = (1080 - 1920*1440/2560)/2 = 0.
        if(screenHeight*1440<=screenWidth*2560) {
            paddingx = (screenWidth - screenHeight*1440 / 2560) / 2;

            screenWidth = screenHeight * 1440 / 2560;

        }
        // Vertical letterboxing goes through the root layout's padding, while horizontal
        // letterboxing is applied by adding paddingx to each view's x.
        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(0,paddingy/2,0,paddingy/2);
        context=this;

        c =new cardCreator();
        c.getcontext(context);


        // Custom font applied to every button, label and canvas text.
        theFont=Typeface.createFromAsset(getAssets(),"fonts/font.otf");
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
        legCol=ContextCompat.getColor(context, R.color.leg);
        gold = ContextCompat.getColor(context, R.color.gold);
        bronze = ContextCompat.getColor(context, R.color.bronze);

        rating1=ContextCompat.getColor(context, R.color.rating1);
        rating2=ContextCompat.getColor(context, R.color.rating2);
        rating3=ContextCompat.getColor(context, R.color.rating3);
        rating4=ContextCompat.getColor(context, R.color.rating4);
        rating5=ContextCompat.getColor(context, R.color.rating5);
        rating6=ContextCompat.getColor(context, R.color.rating6);

        backing1=ContextCompat.getColor(context, R.color.backing1);
        backing2=ContextCompat.getColor(context, R.color.backing2);
        backing3=ContextCompat.getColor(context, R.color.backing3);
        backing4=ContextCompat.getColor(context, R.color.backing4);

        summary1=ContextCompat.getColor(context, R.color.summary1);
        onesWatch=ContextCompat.getColor(context, R.color.onesWatch);
        fSilver=ContextCompat.getColor(context, R.color.fSilver);
        fBronze=ContextCompat.getColor(context, R.color.fBronze);
        fGold=ContextCompat.getColor(context, R.color.fGold);
        // The accent color of all menu buttons and headline text depends on the year.
        if(year==17)newYellow=ContextCompat.getColor(context, R.color.newYellow);
        if(year==16)newYellow=ContextCompat.getColor(context, R.color.blue);
        benchCol=ContextCompat.getColor(context, R.color.bench);
        menuCol=ContextCompat.getColor(context, R.color.menuCol);
        gold3=ContextCompat.getColor(context, R.color.gold3);
        silver3=ContextCompat.getColor(context, R.color.silver3);

        // Year 16 and year 17 load the same pool layout from different data sources; slots draw
        // from related positions, so lbs and rbs include wing-backs, cams adds cfs, sts adds cfs,
        // cfs joins strikers and cams, and rws and lws include the forward variants.
        if(year==16) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium2, null));
            base=getBitmap("base3",screenWidth/10);
            emptyCard=getBitmap("empty2",screenWidth/6);
            players16 p16=new players16();

            gks=p16.gks;
            cbs=p16.cbs;
            lbs=join(p16.lbs,p16.lwbs);
            rbs=join(p16.rbs,p16.rwbs);
            rms=p16.rms;
            lms=p16.lms;
            cdms=p16.cdms;
            cms=p16.cms;
            cams=join(p16.cams,p16.cfs);
            rws= join(p16.rws,p16.rfs);
            lws= join(p16.lws,p16.lfs);
            sts=join(p16.sts,p16.cfs);
            cfs=join(p16.sts,p16.cams);
            // The grouped pools feed bench slots 12 to 16 and the summary's grouping; mid uses the
            // source cams list, not the joined one.
            att=join(p16.sts,rws,lws,p16.cfs);
            mid=join(cms,p16.cams,cdms,rms,lms);
            def=join(cbs,lbs,rbs);
            all=join(gks,def,mid,att);

        }
        // Only this year loads managers, which the manager offer draws from.
        if(year==17) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
            base=getBitmap("base",screenWidth/10);
            emptyCard=getBitmap("empty",screenWidth/6);

            players17 p17=new players17();



            managers=p17.managers;
            gks=p17.gks;
            cbs=p17.cbs;
            lbs=join(p17.lbs,p17.lwbs);
            rbs=join(p17.rbs,p17.rwbs);
            rms=p17.rms;
            lms=p17.lms;
            cdms=p17.cdms;
            cms=p17.cms;
            cams=join(p17.cams,p17.cfs);
            rws= join(p17.rws,p17.rfs);
            lws= join(p17.lws,p17.lfs);
            sts=join(p17.sts,p17.cfs);
            cfs=join(p17.sts,p17.cams);
            att=join(p17.sts,rws,lws,p17.cfs);
            mid=join(cms,p17.cams,cdms,rms,lms);
            def=join(cbs,lbs,rbs);
            all=join(gks,def,mid,att);

        }


        // One row per formation, indexed by formation number like every table here; entry i is the
        // natural position of starter slot i. Example: in row 0, slots 9 and 10 are both "st".
        chem1List=new String[][]{
                {"gk",     "cb", "cb", "cb", "lm",  "cm", "cm",  "rm",  "cam", "st",  "st",},
                {"gk",     "cb", "cb", "cb", "lm",  "cm", "cm",  "rm",  "lf",  "st",  "rf",},
                {"gk",     "cb", "cb", "cb", "lm",  "cm", "cm",  "rm",  "lw",  "st",  "rw",},
                {"gk",     "cb", "cb", "cb", "lm", "cdm","cdm",  "rm",  "cam", "st",  "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm", "lm", "rm",  "cam", "st",  "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm", "cm", "cm",  "cam", "st",  "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm", "lm",  "cm", "cm",   "rm",  "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm","cam",  "cdm", "cam","st", "cam",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm","cam",  "cdm", "lm", "st", "rm",},
                {"gk",     "lb", "cb", "cb", "rb", "cam", "cdm", "cdm","cam", "st", "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cm", "cm", "cam", "st", "st",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cm", "cm",  "lf", "st", "rf",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cm", "cm",  "lw", "st", "rw",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cdm", "cm",  "lw", "st", "rw",},
                {"gk",     "lb", "cb", "cb", "rb", "cdm", "cm", "cdm",  "lw", "st", "rw",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cam", "cm",  "lw", "st", "rw",},
                {"gk",     "lb", "cb", "cb", "rb", "cm", "cdm", "cm",  "lw", "cf", "rw",},
                {"gk",     "lb", "cb", "cb", "rb",  "lm", "cm", "cm", "rm", "cf", "st",},
                {"gk",     "lb", "cb", "cb", "rb",  "lm", "cm", "cm", "rm", "st", "st",},
                {"gk",     "lb", "cb", "cb", "rb", "lm", "cdm", "cdm", "rm", "st", "st",},
                {"gk",     "lb", "cb", "cb", "rb", "lm", "cam", "cm", "cam", "rm", "st",},
                {"gk",     "lb", "cb", "cb", "rb", "lm", "cm", "cm", "cm", "rm", "st",},
                {"gk",     "cb", "cb", "cb", "lwb", "cm", "cm", "rwb",   "cam","st", "st",},
                {"gk",     "cb", "cb", "cb", "lwb", "cm", "cm", "rwb",   "lw","st", "rw",},
                {"gk",     "cb", "cb", "cb", "lwb", "cm", "cm", "cm",   "rwb","st", "st",},

        };

        // For each starter slot, the alternative positions scored on the higher scale; "empty" is
        // a placeholder entry compared like any other position text.
        chem2List=new String[][][]{

                {{"empty"},  {"empty"},  {"empty"}, {"empty"}, {"lw"},   {"cdm","cam"}, {"cdm","cam"}, {"rw"},   {"cm","cf"},  {"cf"},   {"cf"}},
                {{"empty"},  {"empty"},  {"empty"}, {"empty"}, {"lw"},   {"cdm","cam"}, {"cdm","cam"}, {"rw"},    {"lw"},   {"cf"},   {"rw"}},
                {{"empty"},  {"empty"},  {"empty"}, {"empty"}, {"lw"},   {"cdm","cam"}, {"cdm","cam"}, {"rw"},   {"lm","lf"},  {"cf"},   {"rm","rf"}},
                {{"empty"},  {"empty"},  {"empty"}, {"empty"}, {"lw"},       {"cm"},       {"cm"},  {"rw"},   {"cm","cf"},  {"cf"},   {"cf"}},
                {{"empty"},  {"lwb"},  {"empty"}, {"empty"}, {"rwb"},       {"cm"},        {"lw"},        {"rw"},  {"cm","cf"},  {"cf"},   {"cf"}},
                {{"empty"},  {"lwb"},  {"empty"}, {"empty"}, {"rwb"},       {"cm"},    {"cdm","cam"}, {"cdm","cam"},  {"cm","cf"},  {"cf"},   {"cf"}},
                {{"empty"},   {"lwb"},  {"empty"}, {"empty"}, {"rwb"},       {"cm"},    {"lw"},    {"cdm","cam"}, {"cdm","cam"}, {"rw"},    {"cf"}},
                {{"empty"},   {"lwb"}, {"empty"}, {"empty"}, {"rwb"},   {"cm"},   {"cm","cf"},         {"cm"},      {"cm","cf"},   {"cf"},   {"cm","cf"}},
                {{"empty"},   {"lwb"},  {"empty"}, {"empty"}, {"rwb"},   {"cm"},   {"cm","cf"},         {"cm"},      {"lw"},   {"cf"},   {"rw"}},
                {{"empty"},   {"lwb"},  {"empty"}, {"empty"}, {"rwb"},   {"cm","cf"},   {"cm"},         {"cm"},      {"cm","cf"},{"cf"},   {"cf"}},
                {{"empty"},  {"lwb"},  {"empty"}, {"empty"}, {"rwb"},   {"cdm","cam"}, {"cdm","cam"}, {"cdm","cam"}, {"cm","cf"}, {"cf"},   {"cf"}},
                {{"empty"}, {"lwb"}, {"empty"}, {"empty"}, {"rwb"},  {"cdm","cam"}, {"cdm","cam"}, {"cdm","cam"},   {"lw"}, {"cf"}, {"rw"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"}, {"rwb"},  {"cdm","cam"}, {"cdm","cam"}, {"cdm","cam"},  {"lm","lf"}, {"cf"}, {"rm","rf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"}, {"rwb"}, {"cdm","cam"},  {"cm"}, {"cdm","cam"},  {"lm","lf"}, {"cf"}, {"rm","rf"}},
                {{"empty"}, {"lwb"},  {"empty"}, {"empty"}, {"rwb"},   {"cm"},  {"cdm","cam"}, {"cm"},  {"lm","lf"}, {"cf"},{"rm","rf"}},
                {{"empty"},   {"lwb"},  {"empty"}, {"empty"}, {"rwb"},  {"cdm","cam"}, {"cm","cf"},  {"cdm","cam"}, {"lm","lf"}, {"cf"}, {"rm","rf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"}, {"rwb"},  {"cdm","cam"}, {"cm"},  {"cdm","cam"}, {"lm","lf"}, {"cam","st"},   {"rm","rf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"},{"rwb"},  {"lw"}, {"cdm","cam"},  {"cdm","cam"}, {"rw"},  {"cam","st"},{"cf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"},{"rwb"},  {"lw"}, {"cdm","cam"},  {"cdm","cam"}, {"rw"},   {"cf"},{"cf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"},{"rwb"},   {"lw"},{"cm"},  {"cm"}, {"rw"},  {"cf"},{"cf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"},{"rwb"},  {"lw"},{"cm","cf"},  {"cdm","cam"}, {"cm","cf"}, {"rw"},{"cf"}},
                {{"empty"},  {"lwb"}, {"empty"}, {"empty"},{"rwb"},  {"lw"}, {"cdm","cam"},  {"cdm","cam"}, {"cdm","cam"},{"rw"},{"cf"}},


                {{"empty"}, {"empty"},  {"empty"}, {"empty"}, {"lb"},  {"cdm","cam"},   {"cdm","cam"},  {"rb"},     {"cm","cf"},       {"cf"},   {"cf"}},
                {{"empty"},  {"empty"}, {"empty"}, {"empty"}, {"lb"}, {"cdm","cam"},   {"cdm","cam"},  {"rb"},     {"lm","lf"},       {"cf"},   {"rm","rf"}},
                {{"empty"},  {"empty"}, {"empty"}, {"empty"}, {"lb"}, {"cdm","cam"},   {"cdm","cam"},  {"cdm","cam"},     {"rb"},       {"cf"},   {"cf"}},


        };

        // For each starter slot, the alternative positions scored on the lower scale; updateChem
        // checks this list after chem2, so a position in both lists ends with this list's score.
        chem3List=new String[][][]{
                {{"empty"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"lb","cm","lf","lwb","rm"},      {"rm","lm"},   {"rm","lm"},    {"rb","cm","rf","rwb","lm"},       {"cdm"},   {"rf","lf"},     {"rf","lf"}},
                {{"empty"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"lb","cm","lf","lwb","rm"},      {"rm","lm"},   {"rm","lm"},   {"rb","cm","rf","rwb","lm"},      {"cf","lm","st","rf"},   {"rf","lf"},     {"cf","rm","st","lf"}},
                {{"empty"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"lb","cm","lf","lwb","rm"},      {"rm","lm"},   {"rm","lm"},   {"rb","cm","rf","rwb","lm"},      {"lwb","rw"},   {"rf","lf"},     {"rwb","lw"}},

                {{"empty"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"lb","cm","lf","lwb","rm"},     {"cb","cam"},   {"cb","cam"},      {"rb","cm","rf","rwb","lm"},       {"cdm"},   {"rf","lf"},     {"rf","lf"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cb","cam"},   {"lb","cm","lf","lwb","rm"},   {"rb","cm","rf","rwb","lm"},       {"cdm"},   {"rf","lf"},     {"rf","lf"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cb","cam"},   {"rm","lm"},        {"rm","lm"},       {"cdm"},   {"rf","lf"},     {"rf","lf"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cb","cam"},   {"lb","cm","lf","lwb","rm"},   {"rm","lm"},       {"rm","lm"},      {"rb","cm","rf","rwb","lm"},   {"rf","lf"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cb","cam"},   {"cdm"},      {"cb","cam"},       {"cdm"},      {"rf","lf"},   {"cdm"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cb","cam"},   {"cdm"},      {"cb","cam"},       {"lb","cm","lf","lwb","rm"},      {"rf","lf"},   {"rb","cm","rf","rwb","lm"}},

                {{"empty"},    {"lm","cb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"rm","cb","lb"},      {"cdm"},   {"cb","cam"},      {"cb","cam"},       {"cdm"},      {"rf","lf"},   {"rf","lf"}},



                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},   {"cdm","lb","rb"},  {"rm","cb","lb"},   {"rm","lm"},    {"rm","lm"},       {"rm","lm"},     {"cdm"},   {"rf","lf"},    {"rf","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"rm","lm"},    {"rm","lm"},       {"rm","lm"},     {"cf","lm","st","rf"},   {"rf","lf"},    {"cf","rm","st","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"rm","lm"},    {"rm","lm"},      {"rm","lm"},     {"lwb","rw"},   {"rf","lf"},    {"rwb","lw"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"rm","lm"},    {"cb","cam"},      {"rm","lm"},      {"lwb","rw"},   {"rf","lf"},    {"rwb","lw"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"cb","cam"},   {"rm","lm"},      {"cb","cam"},     {"lwb","rw"},   {"rf","lf"},    {"rwb","lw"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"rm","lm"},   {"cdm"},   {"rm","lm"},      {"lwb","rw"},   {"rf","lf"},    {"rwb","lw"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"rm","lm"},   {"cb","cam"},   {"rm","lm"},      {"lwb","rw"},   {"rf","lf"},    {"rwb","lw"}},

                {{"empty"},    {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},     {"lb","cm","lf","lwb","rm"},       {"rm","lm"},   {"rm","lm"},     {"rb","cm","rf","rwb","lm"},       {"rf","lf"},   {"rf","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},   {"cdm","lb","rb"},  {"rm","cb","lb"},   {"lb","cm","lf","lwb","rm"},     {"rm","lm"},   {"rm","lm"},      {"rb","cm","rf","rwb","lm"},   {"rf","lf"},    {"rf","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"lb","cm","lf","lwb","rm"},    {"cb","cam"},   {"cb","cam"},      {"rb","cm","rf","rwb","lm"},   {"rf","lf"},    {"rf","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"lb","cm","lf","lwb","rm"},   {"cdm"},      {"rm","lm"},      {"cdm"},      {"rb","cm","rf","rwb","lm"},   {"rf","lf"}},

                {{"empty"},   {"lm","cb","rb"},   {"cdm","lb","rb"},    {"cdm","lb","rb"},   {"rm","cb","lb"},   {"lb","cm","lf","lwb","rm"},   {"rm","lm"},      {"rm","lm"},      {"rm","lm"},      {"rb","cm","rf","rwb","lm"},   {"rf","lf"}},




                {{"empty"},    {"cdm","lb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"lm","lw","rwb"},      {"rm","lm"},   {"rm","lm"},    {"rm","rw","lwb"},       {"cdm"},   {"rf","lf"},     {"rf","lf"}},
                {{"empty"},    {"cdm","lb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"lm","lw","rwb"},      {"rm","lm"},   {"rm","lm"},   {"rm","rw","lwb"},      {"lwb","rw"},   {"rf","lf"},     {"rwb","lw"}},
                {{"empty"},    {"cdm","lb","rb"},      {"cdm","lb","rb"},   {"cdm","lb","rb"},    {"lm","lw","rwb"},      {"rm","lm"},   {"rm","lm"},   {"rm","lm"},      {"rm","rw","lwb"},      {"rf","lf"},     {"rf","lf"}},

        };

        // One row of 23 pools per formation: entries 0 to 10 match the starter positions, entry 11
        // is goalkeepers, 12 and 13 defenders, 14 and 15 midfielders, 16 attackers, and 17 to 22
        // every player.
        list_of_positions_list=new String[][][]{

                {gks, cbs, cbs, cbs, lms, cms,cms,rms,cams,sts,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lms, cms,cms,rms,lws,sts,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lms, cms,cms,rms,lws, sts,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lms, cdms,cdms,rms,cams, sts,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,lms,rms,cams, sts,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,cms,cms,cams, sts,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,lms,cms,cms,rms,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,cams,cdms, cams, sts, cams,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,cams, cdms, lms,sts,rms,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cams,cdms, cdms, cams,sts ,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cms,cms,cams, sts ,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cms,cms,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cms,cms,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cdms,cms,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cdms,cms,cdms,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cams,cms,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, cms,cdms,cms,lws, cfs ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, lms,cms,cms,rms, cfs, sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, lms,cms,cms,rms, sts,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, lms,cdms,cdms, rms, sts, sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, lms,cams, cms, cams,rms ,sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, lbs, cbs, cbs, rbs, lms, cms,cms,cms,rms, sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lbs, cms,cms,rbs,cams, sts, sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lbs, cms,cms,rbs,lws, sts ,rws,gks, def, def, mid, mid, att,all,all,all,all,all,all},
                {gks, cbs, cbs, cbs, lbs, cms,cms, cms, rbs,sts, sts,gks, def, def, mid, mid, att,all,all,all,all,all,all},


        };

        String[][] positions_strings_list=positionsStringsList();
        // Places are computed from the letterboxed sizes, so slot positions scale with the cut
        // screen.
        int[][][] places_list=placesList(screenWidth, screenHeight);
        places=places_list[number];
        positionNames=positions_strings_list[number];
        chem1=chem1List[number];
        chem2=chem2List[number];
        chem3=chem3List[number];
        links=links_list[number];



        // Copies references to the pool arrays; the pools themselves are shared, not copied.
        for(int i=0;i<23;i++){
            listOfPositions[i]=list_of_positions_list[number][i];
        }

        // Darkening layer behind offers and card previews; its size includes the padding so it
        // also covers the letterbox bands.
        dimmer=new TextView(this);
        dimmer.setHeight(screenHeight+paddingy);
        dimmer.setWidth(screenWidth+paddingx*2);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(150);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);

        // Darker layer (alpha 190 of 255, against 150 for dimmer) behind the menu and the save
        // dialog; it is added above the menu and toggle buttons so they cannot be pressed while it
        // shows.
        dimmer2 =new TextView(this);
        dimmer2.setHeight(screenHeight+paddingy);
        dimmer2.setWidth(screenWidth+paddingx*2);
        dimmer2.setBackgroundColor(black);
        dimmer2.getBackground().setAlpha(190);
        dimmer2.setX(0);
        dimmer2.setY(0);
        dimmer2.setVisibility(View.INVISIBLE);

        // Holds the rating bar, chemistry lines, position bases and names; updateChem and
        // updateChemlines draw into it and chemLines shows it.
        fullsize=Bitmap.createBitmap(screenWidth,screenHeight, Bitmap.Config.ARGB_8888);
        // Strip drawn behind the five offered cards, a quarter of the screen high (6/24).
        backing_bitmap=Bitmap.createBitmap(screenWidth+paddingx*2,screenHeight*6/24, Bitmap.Config.ARGB_8888);
        canvas=new Canvas(fullsize);
        backing=new Canvas(backing_bitmap);

        // Line width for chemistry lines; updateChemlines sets it again before drawing.
        paint.setStrokeWidth(screenWidth/150);
        star=getBitmap("star",screenWidth/25);
        // The half star is the left half of the star image, used for half steps in the star
        // rating.
        halfStar=Bitmap.createBitmap(star,0,0,star.getWidth()/2,star.getHeight());

        // Bench panel covering the lower 11/40 of the screen from 29/40 down; both bench rows of
        // slot buttons sit on it.
        TextView bench=new TextView(this);
        bench.setHeight(screenHeight*11/40);
        bench.setWidth(screenWidth+paddingx*2);
        bench.setBackgroundColor(benchCol);
        bench.getBackground().setAlpha(240);
        bench.setX(0);
        bench.setY(screenHeight*29/40);
        relativeLayout.addView(bench);



        // The menu background, header and icons are drawn once into menuBitmap; the menu buttons
        // are separate views laid over it.
        menu=new ImageView(this);
        menuBitmap=Bitmap.createBitmap(screenWidth*2/3,screenHeight*22/30, Bitmap.Config.ARGB_8888);
        // Final so the manager-pick handler can later draw the chosen manager's card onto the
        // menu.
        final Canvas menuCanvas=new Canvas(menuBitmap);
        paint.setColor(white);
        menuCanvas.drawRect(0,0,screenWidth*2/3,screenHeight*19/300,paint);
        menuCanvas.drawBitmap(getBitmap("backgroundnew5",screenWidth*2/3),0,screenHeight*19/300,null);
        paint.setColor(black);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*100/1440);
        menuCanvas.drawText("MENU",screenWidth/3 - paint.measureText("MENU")/2, screenHeight*9/200 ,paint);

        menuCanvas.drawBitmap(getBitmap("medal",screenWidth/10),screenWidth*3/6+screenWidth/50, screenHeight*19/210 ,paint);
        menuCanvas.drawBitmap(getBitmap("manager",screenWidth/10),screenWidth*3/6+screenWidth/50, screenHeight*37/210 ,paint);
        menuCanvas.drawBitmap(getBitmap("save",screenWidth/10),screenWidth/2+screenWidth/50, screenHeight*57/210+screenHeight/75 ,paint);
        menuCanvas.drawBitmap(getBitmap("restart",screenWidth/10),screenWidth/2+screenWidth/50, screenHeight*97/210+screenHeight/75 ,paint);
        menuCanvas.drawBitmap(getBitmap("ball",screenWidth/10),screenWidth/2+screenWidth/50, screenHeight*77/210+screenHeight/75 ,paint);
        menuCanvas.drawBitmap(getBitmap("backarrow",screenWidth/10),screenWidth*3/6+screenWidth/50, screenHeight*48/84 ,paint);


        menu.setImageBitmap(menuBitmap);
        menu.setX(screenWidth/6+paddingx);
        menu.setY(screenHeight*9/100);
        menu.setVisibility(View.INVISIBLE);

        // Menu buttons are stacked every 2/21 of the screen height from 1/6 down; alpha 0.2 marks
        // them unavailable until the pick that fills the last slot raises it.
        submitButton=new Button(this);
        submitButton.setHeight(screenHeight*2/21-screenWidth/50);
        submitButton.setWidth(screenWidth/2-screenWidth/25);
        submitButton.setX(screenWidth/6+screenWidth/50+paddingx);
        submitButton.setY(screenHeight/6);
        submitButton.setBackgroundColor(newYellow);
        submitButton.setText("SUBMIT DRAFT");
        submitButton.setTypeface(theFont);
        submitButton.setTextColor(black);
        submitButton.setTextSize(20);
        submitButton.setVisibility(View.INVISIBLE);
        // Submit starts disabled and is enabled again just below when the year is 17.
        submitButton.setAlpha((float).2);
        submitButton.setEnabled(false);
        submitButton.setPadding(0,0,0,0);

        managerButton=new Button(this);
        managerButton.setHeight(screenHeight*2/21-screenWidth/50);
        managerButton.setWidth(screenWidth/2-screenWidth/25);
        managerButton.setX(screenWidth/6+screenWidth/50+paddingx);
        managerButton.setY(screenHeight/6+screenHeight*2/21);
        managerButton.setBackgroundColor(newYellow);
        managerButton.setText("MANAGER");
        managerButton.setTypeface(theFont);
        managerButton.setTextColor(black);
        managerButton.setTextSize(20);
        managerButton.setVisibility(View.INVISIBLE);
        managerButton.setAlpha((float).2);
        if(year==17){
            submitButton.setEnabled(true);
            managerButton.setEnabled(true);
        }
        else {
            managerButton.setEnabled(false);
            submitButton.setEnabled(false);
        }

        managerButton.setPadding(0,0,0,0);


        saveButton = new Button(this);
        saveButton.setHeight(screenHeight*2/21-screenWidth/50);
        saveButton.setWidth(screenWidth/2-screenWidth/25);
        saveButton.setX(screenWidth/6+screenWidth/50+paddingx);
        saveButton.setY(screenHeight/6+screenHeight*4/21);
        saveButton.setBackgroundColor(newYellow);
        saveButton.setText("SAVE");
        saveButton.setTypeface(theFont);
        saveButton.setTextColor(black);
        saveButton.setTextSize(20);
        saveButton.setVisibility(View.INVISIBLE);
        saveButton.setPadding(0,0,0,0);
        saveButton.setAlpha((float) .2);


        simDraftButton = new Button(this);
        simDraftButton.setHeight(screenHeight*2/21-screenWidth/50);
        simDraftButton.setWidth(screenWidth/2-screenWidth/25);
        simDraftButton.setX(screenWidth/6+screenWidth/50+paddingx);
        simDraftButton.setY(screenHeight/6+screenHeight*6/21);
        simDraftButton.setBackgroundColor(newYellow);
        simDraftButton.setText("SIMULATE DRAFT");
        simDraftButton.setTypeface(theFont);
        simDraftButton.setTextColor(black);
        simDraftButton.setTextSize(20);
        simDraftButton.setVisibility(View.INVISIBLE);
        simDraftButton.setPadding(0,0,0,0);
        simDraftButton.setAlpha((float) .2);

        restartButton=new Button(this);
        restartButton.setHeight(screenHeight*2/21-screenWidth/50);
        restartButton.setWidth(screenWidth/2-screenWidth/25);
        restartButton.setX(screenWidth/6+screenWidth/50+paddingx);
        restartButton.setY(screenHeight/6+screenHeight*8/21);
        restartButton.setBackgroundColor(newYellow);
        restartButton.setText("RESTART DRAFT");
        restartButton.setTypeface(theFont);
        restartButton.setTextColor(black);
        restartButton.setTextSize(20);
        restartButton.setVisibility(View.INVISIBLE);
        restartButton.setPadding(0,0,0,0);


        mainMenuButton=new Button(this);
        mainMenuButton.setHeight(screenHeight*2/21-screenWidth/50);
        mainMenuButton.setWidth(screenWidth/2-screenWidth/25);
        mainMenuButton.setX(screenWidth/6+screenWidth/50+paddingx);
        mainMenuButton.setY(screenHeight/6+screenHeight*10/21);
        mainMenuButton.setBackgroundColor(newYellow);
        mainMenuButton.setText("MAIN MENU");
        mainMenuButton.setTypeface(theFont);
        mainMenuButton.setTextColor(black);
        mainMenuButton.setTextSize(20);
        mainMenuButton.setVisibility(View.INVISIBLE);
        mainMenuButton.setPadding(0,0,0,0);


        // Close sits below the menu buttons, at 1/6 plus 243/420 of the height, half as tall as
        // the others.
        closeMenu=new Button(this);
        closeMenu.setHeight(screenHeight/21);
        closeMenu.setWidth(screenWidth/3);
        closeMenu.setX(screenWidth*2/6+paddingx);
        closeMenu.setY(screenHeight/6+screenHeight*243/420);
        closeMenu.setBackgroundColor(newYellow);
        closeMenu.setText("CLOSE");
        closeMenu.setTypeface(theFont);
        closeMenu.setTextColor(black);
        closeMenu.setTextSize(15);
        closeMenu.setVisibility(View.INVISIBLE);
        closeMenu.setPadding(0,0,0,0);

        // Draws a filled quadrilateral with a slanted left edge, widened by paddingx so it reaches
        // the screen edge on letterboxed displays.
        rightButton =new ImageButton(this);
        rightButtonBitmap=Bitmap.createBitmap(screenWidth*12/30+paddingx,screenWidth*11/80, Bitmap.Config.ARGB_8888);
        Canvas rightButtonCanvas=new Canvas(rightButtonBitmap);
        Path rightPath=new Path();
        paint.setColor(newYellow);
        rightPath.lineTo(0,screenWidth*11/80);
        rightPath.moveTo(0,screenWidth*11/80);
        rightPath.lineTo(screenWidth*12/30+paddingx,screenWidth*11/80);
        rightPath.lineTo(screenWidth*12/30+paddingx,0);
        rightPath.lineTo(screenWidth*11/80,0);
        rightPath.lineTo(0,screenWidth*11/80);
        rightButtonCanvas.drawPath(rightPath,paint);
        paint.setColor(black);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*80/1440);
        rightButtonCanvas.drawText("TOGGLE",screenWidth*11/80+paddingx,screenWidth*14/160,paint);

        // Placed so its bottom edge meets the top of the bench panel at 29/40 of the height.
        rightButton.setX(screenWidth*18/30+paddingx);
        rightButton.setY(screenHeight*29/40 -screenWidth*11/80);
        rightButton.setBackgroundColor(white);
        rightButton.getBackground().setAlpha(0);
        rightButton.setPadding(0,0,0,0);
        rightButton.setImageBitmap(rightButtonBitmap);
        rightButton.setOnClickListener(togglelistener);

        // Mirror of the toggle shape, with its slanted edge on the right, placed at the left edge.
        leftButton =new ImageButton(this);
        leftButtonBitmap=Bitmap.createBitmap(screenWidth*12/30+paddingx,screenWidth*11/80, Bitmap.Config.ARGB_8888);
        Canvas leftButtonCanvas=new Canvas(leftButtonBitmap);
        Path leftPath=new Path();
        paint.setColor(newYellow);
        leftPath.lineTo(0,screenWidth*11/80);
        leftPath.moveTo(0,screenWidth*11/80);
        leftPath.lineTo(screenWidth*12/30+paddingx,screenWidth*11/80);
        leftPath.lineTo(screenWidth*12/30-screenWidth*11/80+paddingx,0);
        leftPath.lineTo(0,0);
        leftPath.lineTo(0,screenWidth*11/80);
        leftButtonCanvas.drawPath(leftPath,paint);
        paint.setColor(black);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*80/1440);
        leftButtonCanvas.drawText("MENU",screenWidth*5/80+paddingx,screenWidth*14/160,paint);

        leftButton.setX(0);
        leftButton.setY(screenHeight*29/40 -screenWidth*11/80);
        leftButton.setBackgroundColor(white);
        leftButton.getBackground().setAlpha(0);
        leftButton.setPadding(0,0,0,0);
        leftButton.setImageBitmap(leftButtonBitmap);
        leftButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openMenu();
            }

        });
        // Notice shown for 3.2 seconds when a submit is refused for a score below 190.
        warning=new ImageView(this);
        warning.setMinimumWidth(screenWidth/2);

        warningBit=Bitmap.createBitmap(screenWidth/2,screenHeight/6, Bitmap.Config.ARGB_8888);
        warningCan=new Canvas(warningBit);
        warningCan.drawBitmap(getBitmap("backgroundnew2",screenWidth/2),0,0,null);
        paint.setTextSize(screenWidth*70/1440);
        paint.setColor(white);

        warningCan.drawText("Must Be a 190 or Higher",screenWidth/4-paint.measureText("Must Be a 190 or Higher")/2,screenHeight/20 ,paint);
        warningCan.drawText("Draft to Submit",screenWidth/4-paint.measureText("Draft to Submit")/2,screenHeight*11/100 ,paint);
        warning.setImageBitmap(warningBit);

        warning.setX(screenWidth/4+paddingx);
        warning.setY(screenHeight/3);
        warning.setPadding(0,0,0,0);

        warning.setVisibility(View.INVISIBLE);
        // Save dialog widgets stay hidden and disabled until showSave.
        save_yes=new Button(this);
        save_no=new Button(this);
        save_yes.setVisibility(View.INVISIBLE);
        save_no.setVisibility(View.INVISIBLE);
        save_yes.setX(screenWidth*31/100+paddingx);
        save_no.setX(screenWidth*51/100+paddingx);
        save_yes.setWidth(screenWidth*18/100);
        save_no.setWidth(screenWidth*18/100);
        save_yes.setHeight(screenHeight/12);
        save_no.setHeight(screenHeight/12);
        save_yes.setY(screenHeight*52/120);
        save_no.setY(screenHeight*52/120);
        save_yes.setEnabled(false);
        save_no.setEnabled(false);

        save_yes.setBackgroundColor(rating2);

        save_no.setBackgroundColor(rating2);

        save_yes.setText("SAVE");
        save_no.setText("CANCEL");
        save_yes.setTypeface(theFont);
        save_no.setTypeface(theFont);
        save_yes.setTextSize(20);
        save_no.setTextSize(20);

        save_backing =new TextView(this);
        save_backing.setVisibility(View.INVISIBLE);
        save_backing.setX(screenWidth/5+paddingx);
        save_backing.setY(screenHeight*4/12);
        save_backing.setWidth(screenWidth*3/5);
        save_backing.setHeight(screenHeight*12/60);
        save_backing.setBackgroundColor(rating1);

        save_name=new EditText(this);
        save_name.setHeight(screenHeight*8/120);
        save_name.setWidth(screenWidth*56/100);
        save_name.setX(screenWidth*22/100+paddingx);
        save_name.setY(screenHeight*42/120);
        save_name.setEnabled(false);
        save_name.setBackgroundColor(white);
        save_name.setHint("SQUAD NAME");
        save_name.setHintTextColor(rating1);
        save_name.setVisibility(View.INVISIBLE);


        // Disables all slot buttons first, even when the squad has an empty slot and the dialog
        // does not open; only a full squad opens the dialog in save mode.
        View.OnClickListener savelistener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<23;i++){
                    playerButtons[i].setEnabled(false);
                }
                if(!(Arrays.asList(positions).contains(null))) {
                    save_yes.setText("SAVE");
                    save_name.setText("");
                    save_name.setHint("SQUAD NAME");
                    closeMenu();
                    showSave();
                }
            }
        };

        // Cancelling re-enables the slot buttons and returns to the menu.
        View.OnClickListener save_nolistener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<23;i++){
                    playerButtons[i].setEnabled(true);
                }
                hideSave();
                openMenu();
            }
        };


        // The same dialog serves save and submit; the button text set by whichever listener opened
        // it selects the branch, and an empty name field does nothing.
        View.OnClickListener save_yeslistener= new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!(save_name.getText().toString().equals(""))) {
                    hideSave();
                    openMenu();
                    if(String.valueOf(save_yes.getText()).equals("SAVE")) {
                        for (int i = 0; i < 23; i++) {
                            playerButtons[i].setEnabled(true);
                        }
                        String file_name = save_name.getText().toString();
                        // save_team refers to the same array as positions, not a copy.
                        String[] save_team = positions;
                        // Key scheme: a squad saved as "A" writes keys "A_0" to "A_22", then
                        // "Anumber", "Ayear" and "Amanager" in the "MyDrafts" preferences; saving
                        // again under the same name overwrites those keys.
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyDrafts", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        for (int i = 0; i < 23; i++) {
                            edit.putString(file_name + "_" + String.valueOf(i), save_team[i]);
                        }
                        edit.putInt(file_name + "number", number);
                        edit.putInt(file_name + "year", year);
                        edit.putString(file_name + "manager", manager);
                        // commit writes synchronously; its result is not checked.
                        edit.commit();

                        try {
                            // Also writes an app-private file named after the squad, mode 0 being
                            // private; any failure there is ignored.
                            OutputStreamWriter out = new OutputStreamWriter(openFileOutput(file_name, 0));
                            out.write("nada");
                            out.close();
                        }
                    catch (Throwable t) {
                    }
                    }
                    // Submit branch, reached only after the submit listener has checked a full
                    // squad, a manager, a score of at least 190 and a signed-in user.
                    if(String.valueOf(save_yes.getText()).equals("SUBMIT")) {

                            // The key built below uses this pattern, so date.substring(0,10) later
                            // is its year-month-day part.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String date=dateFormat.format(cal.getTime());
                            List<String> team=new ArrayList<String>();
                            int starting11=0;
                            int bench=0;
                            // Sums slot ratings 0 to 10 as the starting eleven and 11 to 17 as the
                            // bench, the same seven bench places getRating counts; all 23 strings
                            // go into the squad list.
                            for(int i=0;i<23;i++) {
                               String player=positions[i];
                                team.add(player);
                                if(i<11){
                                    starting11+=Integer.valueOf(player.substring(0, 2));
                                }
                                if(i>10&&i<18){
                                    bench+=Integer.valueOf(player.substring(0, 2));
                                }
                            }

                        try {
                            // If no user is signed in, getCurrentUser returns null, the call
                            // throws, and the catch below skips the whole write.
                            String user=mAuth.getCurrentUser().getUid();
                            String name=String.valueOf(save_name.getText());
                            database = FirebaseDatabase.getInstance();
                            DatabaseReference leaderboards=database.getReference("leaderboards");
                            // The entry key joins the time to the user id, so the same user
                            // submitting in different seconds gets separate entries.
                            DatabaseReference myRef=leaderboards.child(date+"|"+user);
                            myRef.child("name").setValue(name);
                            // The same sum checked against 190; the rank written below is its
                            // negative times a million, minus starting11 times 1000, minus bench,
                            // so 185, 935 and 560 give -185935560.
                            myRef.child("rating").setValue(rating+totalChem);
                            myRef.child("starting11").setValue(starting11);
                            myRef.child("bench").setValue(bench);
                            myRef.child("squad").setValue(team);
                            myRef.child("formation").setValue(number);
                            myRef.child("manager").setValue(manager);
                            myRef.child("date").setValue(date.substring(0,10));
                            // Lower rank sorts first: rating, then starting XI total, then bench total
                            myRef.child("rank").setValue(-(rating+totalChem)*1000000-starting11*1000-bench);


                            // Once written, submit is disabled and dimmed and the dialog is reset
                            // to save mode.
                            submitButton.setEnabled(false);
                                submitButton.setAlpha(.3f);
                                save_yes.setText("SAVE");
                                save_name.setHint("SQUAD NAME");


                            } catch (Exception e) {}

                    }
                }

            }
        };

        // Wires the dialog and menu buttons; main menu reuses restartlistener, while restart
        // starts the formation screen first.
        saveButton.setOnClickListener(savelistener);
        save_no.setOnClickListener(save_nolistener);
        save_yes.setOnClickListener(save_yeslistener);
        mainMenuButton.setOnClickListener(restartlistener);
        closeMenu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Restart opens the formation chooser with the same year, then shows an ad if loaded and
        // ends this draft.
        restartButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent formation1=new Intent(draft.this,formation.class);
                Bundle bundle=new Bundle();
                bundle.putInt("year",year);
                formation1.putExtras(bundle);
                startActivity(formation1);
                if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                }
                endActivity();
            }


        });

        // CENTER scaling shows fullsize at its own size, shifted by paddingx like every other
        // view.
        chemLines=new ImageView(this);
        chemLines.setScaleType(ImageView.ScaleType.CENTER);
        chemLines.setPadding(0,0,0,0);
        chemLines.setX(paddingx);
        relativeLayout.addView(chemLines);

        // The backing strip alternates colors: the backing2 bands at 1/5 to 2/5 and 3/5 to 4/5 sit
        // behind popups 2 and 4, whose centres are at 3/10 and 7/10 of the width.
        backing.drawBitmap(getBitmap("backgroundnew2",screenWidth+paddingx*2),0,0,null);
        paint.setColor(backing1);
        backing.drawRect(0,screenHeight/24,screenWidth+paddingx*2,screenHeight*6/24,paint);
        paint.setColor(backing2);
        backing.drawRect(screenWidth/5+paddingx,screenHeight/24,screenWidth*2/5+paddingx,screenHeight*6/24,paint);
        backing.drawRect(screenWidth*3/5+paddingx,screenHeight/24,screenWidth*4/5+paddingx,screenHeight*6/24,paint);
        paint.setTypeface(theFont);

        // The strip and its header share the y of 9/30 of the height; the header covers the
        // strip's top 1/24, left plain by the backing1 rectangle.
        backingview=new ImageView(this);
        backingview.setImageBitmap(backing_bitmap);
        backingview.setY(screenHeight*9/30);
        backingview.setVisibility(View.INVISIBLE);

        choiceHead=new TextView(this);
        choiceHead.setHeight(screenHeight/24);
        choiceHead.setWidth(screenWidth+paddingx*2);
        choiceHead.setText("CHOOSE A CAPTAIN");
        choiceHead.setTypeface(theFont);
        choiceHead.setTextColor(white);
        choiceHead.setTextSize(20);
        choiceHead.setX(0);
        choiceHead.setY(screenHeight*9/30);
        choiceHead.setPadding(0,0,0,0);
        choiceHead.setGravity(Gravity.CENTER);
        choiceHead.setVisibility(View.INVISIBLE);

        // First call with an empty squad: every chemistry value and the total are 0, the rating is
        // 0, and the rating bar is drawn into fullsize.
        updateChem();


        // Each popup is held to 1/20 of the width and later scaled by 4 about its centre, so popup
        // 1 at 3/40 shows 1/5 wide centred at 1/10; the five centres fall in the five fifths of
        // the strip.
        popup1=new ImageButton(this);
        popups[0]=popup1;
        popup1.setImageBitmap(emptyCard);
        popup1.setX(screenWidth*3/40+paddingx);
        popup1.setY(screenHeight*45/100);
        popup1.setAdjustViewBounds(true);
        popup1.setMaxWidth(screenWidth/20);
        popup1.setBackgroundColor(white);
        popup1.getBackground().setAlpha(0);
        popup1.setPadding(0,0,0,0);
        popup1.setEnabled(false);
        popup1.setVisibility(View.INVISIBLE);


        popup2=new ImageButton(this);
        popups[1]=popup2;
        popup2.setImageBitmap(emptyCard);
        popup2.setX(screenWidth*11/40+paddingx);
        popup2.setY(screenHeight*45/100);
        popup2.setAdjustViewBounds(true);
        popup2.setMaxWidth(screenWidth/20);
        popup2.setBackgroundColor(white);
        popup2.getBackground().setAlpha(0);
        popup2.setPadding(0,0,0,0);
        popup2.setEnabled(false);
        popup2.setVisibility(View.INVISIBLE);

        popup3=new ImageButton(this);
        popups[2]=popup3;
        popup3.setImageBitmap(emptyCard);
        popup3.setX(screenWidth*19/40+paddingx);
        popup3.setY(screenHeight*45/100);
        popup3.setAdjustViewBounds(true);
        popup3.setMaxWidth(screenWidth/20);
        popup3.setBackgroundColor(white);
        popup3.getBackground().setAlpha(0);
        popup3.setPadding(0,0,0,0);
        popup3.setEnabled(false);
        popup3.setVisibility(View.INVISIBLE);

        popup4=new ImageButton(this);
        popups[3]=popup4;
        popup4.setImageBitmap(emptyCard);
        popup4.setX(screenWidth*27/40+paddingx);
        popup4.setY(screenHeight*45/100);
        popup4.setAdjustViewBounds(true);
        popup4.setMaxWidth(screenWidth/20);
        popup4.setBackgroundColor(white);
        popup4.getBackground().setAlpha(0);
        popup4.setPadding(0,0,0,0);
        popup4.setEnabled(false);
        popup4.setVisibility(View.INVISIBLE);

        popup5=new ImageButton(this);
        popups[4]=popup5;
        popup5.setImageBitmap(emptyCard);
        popup5.setX(screenWidth*35/40+paddingx);
        popup5.setY(screenHeight*45/100);
        popup5.setAdjustViewBounds(true);
        popup5.setMaxWidth(screenWidth/20);
        popup5.setBackgroundColor(white);
        popup5.getBackground().setAlpha(0);
        popup5.setPadding(0,0,0,0);
        popup5.setEnabled(false);
        popup5.setVisibility(View.INVISIBLE);


        // Back arrow that closes the enlarged card preview.
        cancelPlayer=new ImageButton(this);
        bigPlayer=new ImageView(this);
        cancelPlayer.setX(screenWidth/2-screenWidth/14+paddingx);
        cancelPlayer.setY(screenHeight*4/30);
        cancelPlayer.setMaxWidth(screenWidth/7);
        cancelPlayer.setBackgroundColor(white);
        cancelPlayer.getBackground().setAlpha(0);
        cancelPlayer.setImageBitmap(getBitmap("backarrow", screenWidth/7));


        // Enlarged card preview, a third of the width, centred horizontally.
        bigPlayer.setX(screenWidth/2-screenWidth/6+paddingx);
        bigPlayer.setY(screenHeight/5);
        bigPlayer.setMaxWidth(screenWidth/3);
        bigPlayer.setMinimumWidth(screenWidth/3);
        bigPlayer.setMinimumHeight(screenHeight/2);
        bigPlayer.setBackgroundColor(white);
        bigPlayer.getBackground().setAlpha(0);
        bigPlayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigPlayer.setVisibility(ImageView.INVISIBLE);
        cancelPlayer.setVisibility(View.INVISIBLE);
        // Closing the preview re-enables the slots and the menu button.
        cancelPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int k=0;k<23;k++){
                    playerButtons[k].setEnabled(true);
                }
                leftButton.setEnabled(true);

                dimmer.setVisibility(View.INVISIBLE);
                cancelPlayer.setVisibility(View.INVISIBLE);
                bigPlayer.setVisibility(View.INVISIBLE);
            }

        });



        // Starter buttons are centred on their place: x moves left by W/12, half the W/6 card
        // width.
        for(int i=0;i<11;i++) {
            ImageButton emptyButton = new ImageButton(this);
            emptyButton.setImageBitmap(emptyCard);
            emptyButton.setX(places[i][0]-screenWidth/12+paddingx);
            emptyButton.setY(places[i][1]+screenHeight/225);
            emptyButton.setMaxWidth(screenWidth / 6);
            emptyButton.setMinimumWidth(screenWidth/6);
            emptyButton.setMinimumHeight(screenHeight/8);
            emptyButton.setBackgroundColor(white);
            emptyButton.getBackground().setAlpha(0);
            emptyButton.setPadding(0, 0, 0, 0);
            relativeLayout.addView(emptyButton);
            // The tag is the slot index; the long-click listener puts it in the drag data.
            emptyButton.setTag(i);
            playerButtons[i]=emptyButton;



        }
        // First bench row: slot 11 at x 0 through slot 16 at 5/6 of the width, each W/6 wide.
        for(int i=11;i<17;i++) {
            ImageButton emptyButton = new ImageButton(this);
            emptyButton.setImageBitmap(emptyCard);
            emptyButton.setX((i-11)*screenWidth/6+paddingx);
            emptyButton.setY( screenHeight*66/90);
            emptyButton.setMaxWidth(screenWidth / 6);
            emptyButton.setMinimumWidth(screenWidth/6);
            emptyButton.setMinimumHeight(screenHeight/8);
            emptyButton.setBackgroundColor(white);
            emptyButton.getBackground().setAlpha(0);
            emptyButton.setPadding(0, 0, 0, 0);
            relativeLayout.addView(emptyButton);
            emptyButton.setTag(i);
            playerButtons[i]=emptyButton;



        }
        // Second bench row, slots 17 to 22, lower on the bench panel.
        for(int i=17;i<23;i++) {
            ImageButton emptyButton = new ImageButton(this);
            emptyButton.setImageBitmap(emptyCard);
            emptyButton.setX((i-17)*screenWidth/6+paddingx);
            emptyButton.setY( screenHeight*76/90);
            emptyButton.setMaxWidth(screenWidth / 6);
            emptyButton.setMinimumWidth(screenWidth/6);
            emptyButton.setMinimumHeight(screenHeight/8);
            emptyButton.setBackgroundColor(white);
            emptyButton.getBackground().setAlpha(0);
            emptyButton.setPadding(0, 0, 0, 0);
            relativeLayout.addView(emptyButton);
            emptyButton.setTag(i);
            playerButtons[i]=emptyButton;

        }

        // A manager offer opens only for a full squad with no manager yet; on=24 tells showPopups
        // and the popup handlers to treat the pick as the manager.
        managerButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(!(Arrays.asList(positions).contains(null))) {
                       if(manager==null){
                           closeMenu();
                           on=24;
                           capt=false;
                           showPopups(false,all);
                    }
                }
            }
        });
          // With a full squad and a manager, a score below 190 shows the notice for 3.2 seconds
          // and reopens the menu; otherwise a signed-in user gets the dialog in submit mode.
          // Without a manager, the second check below opens the manager offer instead.
          submitButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(!(Arrays.asList(positions).contains(null))) {
                        if(manager!=null) {
                            if (rating + totalChem < 190) {
                                // Both steps go through one handler: the first at 0 ms closes the
                                // menu and shows the notice, the second at 3200 ms restores the
                                // menu.
                                Handler warningSign = new Handler();
                                warningSign.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        closeMenu();
                                        dimmer2.setVisibility(View.INVISIBLE);
                                        warning.setVisibility(View.VISIBLE);
                                    }
                                }, 0);
                                warningSign.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        openMenu();
                                        dimmer2.setVisibility(View.VISIBLE);
                                        warning.setVisibility(View.INVISIBLE);
                                    }
                                }, 3200);
                            } else if(signedIn){
                                // Reached only when the score is at least 190 and signedIn is
                                // true.
                                save_yes.setText("SUBMIT");
                                save_name.setText("");
                                save_name.setHint("YOUR NAME");
                                closeMenu();
                                showSave();
                            }

                        }
                    }
                if(!(Arrays.asList(positions).contains(null))&&manager==null){
                    on=24;
                    closeMenu();
                    showPopups(false,all);
                }
            }
        });
        // Year 16 has no managers, so its summary needs only a full squad; year 17 without a
        // manager gets the manager offer.
        simDraftButton.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        if(!(Arrays.asList(positions).contains(null))) {
                            if (manager != null || year == 16) {
                                closeMenu();

                                showSummary();
                            }
                        }
                        if(!(Arrays.asList(positions).contains(null))&&manager==null&&year==17){
                            on=24;
                            closeMenu();
                            showPopups(false,all);
                        }

                    }
                });

        // Installs one hold timer per popup; finalp fixes the popup index for the inner classes.
        for(int p=0;p<5;p++) {
            final int finalp=p;
            popups[p].setOnTouchListener(new View.OnTouchListener() {
                // Per-popup handler, so releasing one popup cancels only its own timer.
                private Handler mHandler = new Handler();

                // Runs repeatedly while the popup is held; once held past 400 ms the pick is applied
                Runnable mAction = new Runnable() {
                    @Override
                    public void run() {
                        // The runnable posts itself again at its end, so it runs on every
                        // main-loop turn while the popup is held; each run past 400 ms applies the
                        // held card as a preview, which ACTION_UP then undoes.
                        finish = System.currentTimeMillis();
                        if(finish-start>400){
                            // Captain placement: finds the slot from the card's position field,
                            // the text between its sixth and seventh bars.
                            if(capt){
                                int[] dashes = new int [7];
                                int index=0;
                                // Records the index of each bar; the string must hold at most
                                // seven bars for the seven-slot array, and a bar in the last
                                // character is not recorded.
                                for(int k=0; k<poppositions[finalp].length()-1; k++){
                                    if(poppositions[finalp].substring(k, k+1).equals("|")){
                                        dashes[index]=k;
                                        index++;
                                    }
                                }
                                // 22 means no match yet; if no starter row contains the position,
                                // the captain stays in slot 22, the last bench slot.
                                on=22;
                                // The loop does not stop on a match, so the last matching slot
                                // wins: a "st" captain in formation 0 matches slots 9 and 10 and
                                // goes to 10.
                                for(int i=0;i<11;i++){
                                    if(chem1[i].equals(poppositions[finalp].substring(dashes[5]+1,dashes[6]))){
                                        on=i;
                                    }
                                }
                                if(on==22) {
                                    for (int i = 0; i < 11; i++) {
                                        // The break only leaves the inner loop, so later slots can
                                        // still replace on; as above, the last slot whose list
                                        // holds the position wins.
                                        for (int j = 0; j < chem2[i].length; j++) {
                                            if (chem2[i][j].equals(poppositions[finalp].substring(dashes[5] + 1, dashes[6]))) {
                                                on = i;
                                                break;
                                            }
                                        }
                                    }

                                }
                                if(on==22) {
                                    for (int i = 0; i < 11; i++) {
                                        for (int j = 0; j < chem3[i].length; j++) {
                                            if (chem3[i][j].equals(poppositions[finalp].substring(dashes[5] + 1, dashes[6]))) {
                                                on = i;
                                                break;
                                            }
                                        }
                                    }

                                }

                            }
                        // Manager preview: full opacity for squad cards sharing the manager's
                        // nation field, 0.3 for the rest, and chemistry recomputed with the
                        // manager bonus.
                        if(on==24){
                                manager=poppositions[finalp];
                                for(int k=0;k<23;k++){
                                    if(sameNation(manager,positions[k])) {
                                        playerButtons[k].setAlpha(1f);
                                        System.out.println("GETTING CHEM " +positions[k]);
                                    }
                                    else{
                                        playerButtons[k].setAlpha(.3f);
                                    }

                                }
                                chemLines.setAlpha(.7f);
                                dimmer.setVisibility(View.INVISIBLE);
                                choiceHead.setVisibility(View.INVISIBLE);
                                backingview.setVisibility(View.INVISIBLE);
                                popup1.setVisibility(View.INVISIBLE);
                                popup2.setVisibility(View.INVISIBLE);
                                popup3.setVisibility(View.INVISIBLE);
                                popup4.setVisibility(View.INVISIBLE);
                                popup5.setVisibility(View.INVISIBLE);
                                updateChem();
                                updateChemBoxes();
                       }
                            else {
                            // Slot preview: the held card is placed in the target slot and scored,
                            // and the offer is hidden while the finger stays down.
                            dimmer.setVisibility(View.INVISIBLE);
                            choiceHead.setVisibility(View.INVISIBLE);
                            backingview.setVisibility(View.INVISIBLE);
                            if(year==16){
                                cardImages[on]=c.createCard16(poppositions[finalp],screenWidth/6);
                                infoImages[on]=c.createInfo16(poppositions[finalp],screenWidth/6);
                            }
                            if(year==17) {
                                cardImages[on] = c.createCard(poppositions[finalp], screenWidth / 6);
                                infoImages[on] = c.createInfo(poppositions[finalp], screenWidth / 6);
                            }

                            if(faces) {
                                playerButtons[on].setImageBitmap(cardImages[on]);
                            }
                            else playerButtons[on].setImageBitmap(infoImages[on]);
                            // Writes the squad entry after the images and before updateChem, which
                            // reads positions.
                            positions[on]=poppositions[finalp];
                            updateChem();
                            popup1.setVisibility(View.INVISIBLE);
                            popup2.setVisibility(View.INVISIBLE);
                            popup3.setVisibility(View.INVISIBLE);
                            popup4.setVisibility(View.INVISIBLE);
                            popup5.setVisibility(View.INVISIBLE);
                            updateChemlines();
                            updateChemBoxes();
                            }
                        }
                    // Re-posts itself; removeCallbacks on ACTION_UP is the only thing that stops
                    // it.
                    mHandler.post(mAction);
                    }
                };

                // Quick tap or hold is decided on release from finish minus start, both set by
                // this listener and its timer.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // start is set before the first timer run; until that run, finish
                            // still holds an earlier time and the difference is negative.
                            start=System.currentTimeMillis();
                            mHandler.post(mAction);
                            break;
                        case MotionEvent.ACTION_UP:
                            // Stops the timer before deciding, so no further preview runs after
                            // release.
                            mHandler.removeCallbacks(mAction);
                            // A hold longer than 400 ms was a preview: the offer is shown again
                            // and the previewed choice is taken back.
                            if(finish-start>400)
                            {
                                dimmer.setVisibility(View.VISIBLE);
                                choiceHead.setVisibility(View.VISIBLE);
                                backingview.setVisibility(View.VISIBLE);
                                popup1.setVisibility(View.VISIBLE);
                                popup2.setVisibility(View.VISIBLE);
                                popup3.setVisibility(View.VISIBLE);
                                popup4.setVisibility(View.VISIBLE);
                                popup5.setVisibility(View.VISIBLE);
                                // Undoes a manager preview: manager cleared, all cards and lines
                                // back to full opacity, chemistry recomputed.
                                if(on==24) {
                                    manager=null;
                                    for (int k = 0; k < 23; k++) {
                                            playerButtons[k].setAlpha(1f);
                                        }
                                        chemLines.setAlpha(1f);

                                        updateChem();
                                        updateChemBoxes();
                                    }

                                else{
                                    // Undoes a slot preview by emptying the slot, keeping the
                                    // three slot arrays in step.
                                    cardImages[on] = null;
                                    infoImages[on] = null;
                                    playerButtons[on].setImageBitmap(emptyCard);
                                    positions[on]=null;
                                    updateChem();
                                    updateChemlines();
                                    updateChemBoxes();}
                            }
                            else{
                                // A release within 400 ms commits the card; the menu button,
                                // disabled by showPopups, is enabled again.
                                leftButton.setEnabled(true);
                                // Repeats the captain slot lookup because a quick tap never
                                // reaches the timer's hold branch; the card is also kept as
                                // captain.
                                if(capt) {
                                    captain = poppositions[finalp];
                                    int[] dashes = new int[7];
                                    int index = 0;
                                    for (int k = 0; k < poppositions[finalp].length() - 1; k++) {
                                        if (poppositions[finalp].substring(k, k + 1).equals("|")) {
                                            dashes[index] = k;
                                            index++;
                                        }
                                    }
                                    on = 22;
                                    for (int i = 0; i < 11; i++) {
                                        if (chem1[i].equals(poppositions[finalp].substring(dashes[5] + 1, dashes[6]))) {
                                            on = i;
                                        }
                                    }
                                    if (on == 22) {
                                        for (int i = 0; i < 11; i++) {
                                            for (int j = 0; j < chem2[i].length; j++) {
                                                if (chem2[i][j].equals(poppositions[finalp].substring(dashes[5] + 1, dashes[6]))) {
                                                    on = i;
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                    if (on == 22) {
                                        for (int i = 0; i < 11; i++) {
                                            for (int j = 0; j < chem3[i].length; j++) {
                                                if (chem3[i][j].equals(poppositions[finalp].substring(dashes[5] + 1, dashes[6]))) {
                                                    on = i;
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }
                                dimmer.setVisibility(View.INVISIBLE);
                                choiceHead.setVisibility(View.INVISIBLE);
                                backingview.setVisibility(View.INVISIBLE);

                                for(int i=0;i<23;i++){
                                    playerButtons[i].setEnabled(true);
                                }
                                // Commits the manager; the squad goes back to full opacity and
                                // chemistry now includes the manager bonus.
                                if(on==24){
                                    manager=poppositions[finalp];
                                    for(int k=0;k<23;k++){
                                            playerButtons[k].setAlpha(1f);
                                        }
                                    chemLines.setAlpha(1f);
                                        updateChem();
                                        updateChemBoxes();

                                    paint.setColor(menuCol);
                                    // Draws the manager's card into the menu bitmap beside the
                                    // manager button; the menu is hidden now and shows the new
                                    // drawing when opened.
                                    Bitmap managerImg=(c.createCard(poppositions[finalp],screenWidth/7));
                                    menuCanvas.drawBitmap(managerImg,screenWidth*3/6,screenHeight*35/210,null);

                                    popup1.setVisibility(View.INVISIBLE);
                                    popup1.setImageBitmap(emptyCard);
                                    // Each popup shrinks to scale 0 in 1 ms, so the next offer's
                                    // grow-to-4 animation starts from nothing.
                                    popup1.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup2.setVisibility(View.INVISIBLE);
                                    popup2.setImageBitmap(emptyCard);
                                    popup2.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup3.setVisibility(View.INVISIBLE);
                                    popup3.setImageBitmap(emptyCard);
                                    popup3.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup4.setVisibility(View.INVISIBLE);
                                    popup4.setImageBitmap(emptyCard);
                                    popup4.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup5.setVisibility(View.INVISIBLE);
                                    popup5.setImageBitmap(emptyCard);
                                    popup5.animate().scaleX(0).scaleY(0).setDuration(1);

                                }
                                else{
                                // Builds both sides of the slot's card with the year's card
                                // builder.
                                if(year==16){
                                cardImages[on] = c.createCard16(poppositions[finalp], screenWidth / 6);
                                infoImages[on] = c.createInfo16(poppositions[finalp], screenWidth / 6);
                                }
                                    if(year==17) {
                                        cardImages[on] = c.createCard(poppositions[finalp], screenWidth / 6);
                                        infoImages[on] = c.createInfo(poppositions[finalp], screenWidth / 6);
                                    }

                                if (faces) {
                                    playerButtons[on].setImageBitmap(cardImages[on]);
                                } else
                                    playerButtons[on].setImageBitmap(infoImages[on]);


                                    // Clears the popup images before they are reset to the empty
                                    // card below.
                                    for (int k = 0; k < 5; k++) {
                                        popups[k].setImageBitmap(null);
                                    }

                                // Commits the player to the slot before rescoring.
                                positions[on] = poppositions[finalp];
                                updateChem();
                                popup1.setVisibility(View.INVISIBLE);
                                popup1.setImageBitmap(emptyCard);
                                popup1.animate().scaleX(0).scaleY(0).setDuration(1);

                                popup2.setVisibility(View.INVISIBLE);
                                popup2.setImageBitmap(emptyCard);
                                popup2.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup3.setVisibility(View.INVISIBLE);
                                    popup3.setImageBitmap(emptyCard);
                                    popup3.animate().scaleX(0).scaleY(0).setDuration(1);

                                    popup4.setVisibility(View.INVISIBLE);
                                popup4.setImageBitmap(emptyCard);
                                popup4.animate().scaleX(0).scaleY(0).setDuration(1);

                                popup5.setVisibility(View.INVISIBLE);
                                popup5.setImageBitmap(emptyCard);
                                popup5.animate().scaleX(0).scaleY(0).setDuration(1);

                                    updateChemlines();
                                updateChemBoxes();


                                // Runs after each committed slot pick; once no slot is empty it
                                // lights the menu buttons and, for year 17, starts an anonymous
                                // sign-in whose listener lights submit when a user appears.
                                if(!(Arrays.asList(positions).contains(null))){
                                    simDraftButton.setAlpha(1f);
                                    if(year==17){
                                    managerButton.setAlpha(1f);
                                    mAuth= FirebaseAuth.getInstance();
                                    mAuth.signInAnonymously();
                                    // Sets signedIn and submit's opacity from each auth state
                                    // change; submit's dialog is gated on signedIn.
                                    mAuth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
                                        @Override
                                        public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                                            FirebaseUser user = firebaseAuth.getCurrentUser();
                                            if(user!=null){
                                                signedIn=true;
                                                submitButton.setAlpha(1f);
                                                if(!(Arrays.asList(positions).contains(null))){submitButton.setAlpha(1f);}

                                            }
                                            else{
                                                signedIn=false;
                                                submitButton.setAlpha(.3f);
                                            }
                                        }
                                    });

                                    }
                                    saveButton.setAlpha(1f);
                                }

                            }}



                    break;
                        default:
                            break;
            }
                    // Returning false leaves the event to the view's own handling.
                    return false;
                }


            });



        }


        // Chemistry number box for each starter, placed just below its card and colored later by
        // updateChemBoxes.
        for(int i=0;i<11;i++) {
            chemboxes[i]=new TextView(this);
            chemboxes[i].setWidth(screenWidth/24);
            chemboxes[i].setX(places[i][0]-screenWidth/47+paddingx);
            chemboxes[i].setY(places[i][1]+screenHeight/11);
            chemboxes[i].setTypeface(theFont);
            chemboxes[i].setTextSize(11);
            chemboxes[i].setGravity(Gravity.CENTER);

            relativeLayout.addView(chemboxes[i]);
        }



        // Views added later draw on top: dimmer covers the pitch and bench but not the toggle and
        // menu buttons, while dimmer2 covers those too; the menu, dialog, offer strip and popups
        // sit above both.
        relativeLayout.addView(dimmer);
        relativeLayout.addView(rightButton);
        relativeLayout.addView(leftButton);
        relativeLayout.addView(dimmer2);
        relativeLayout.addView(cancelPlayer);
        relativeLayout.addView(bigPlayer);
        relativeLayout.addView(menu);
        relativeLayout.addView(submitButton);
        relativeLayout.addView(managerButton);
        relativeLayout.addView(saveButton);
        relativeLayout.addView(simDraftButton);
        relativeLayout.addView(restartButton);
        relativeLayout.addView(mainMenuButton);
        relativeLayout.addView(closeMenu);
        relativeLayout.addView(save_backing);
        relativeLayout.addView(save_yes);
        relativeLayout.addView(save_no);
        relativeLayout.addView(save_name);
        relativeLayout.addView(backingview);
        relativeLayout.addView(choiceHead);
        relativeLayout.addView(popup1);
        relativeLayout.addView(popup2);
        relativeLayout.addView(popup3);
        relativeLayout.addView(popup4);
        relativeLayout.addView(popup5);
        relativeLayout.addView(warning);



        // Wires tap, long click and drag for each of the 23 slots; destiny fixes the slot index
        // for the inner classes.
        for(int i=0;i<23;i++) {

        final int destiny=i;
            View.OnClickListener listener= new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    on=destiny;
                    capt=false;
                    // An empty slot opens an offer from that slot's pool; a filled slot shows its
                    // card enlarged with slots disabled until the back arrow is pressed.
                    if(positions[on]==null){


                        showPopups(false,listOfPositions[on]);

                    }
                    else{
                        for(int i=0;i<23;i++){
                            playerButtons[i].setEnabled(false);
                        }
                        cancelPlayer.setVisibility(View.VISIBLE);
                        bigPlayer.setVisibility(View.VISIBLE);
                        dimmer.setVisibility(View.VISIBLE);
                        if(year==16) {
                            bigFace = c.createBigCard16(positions[on], screenWidth / 3);
                            bigInfo = c.createBigInfo16(positions[on], screenWidth / 3);
                        }
                        if(year==17) {
                            bigFace = c.createBigCard(positions[on], screenWidth / 3);
                            bigInfo = c.createBigInfo(positions[on], screenWidth / 3);
                        }

                        if(faces) {
                            bigPlayer.setImageBitmap(bigFace);
                        }
                        else {
                        bigPlayer.setImageBitmap(bigInfo);
                        bigPlayer.setImageBitmap(bigInfo);}
                    }

                }
            };
            playerButtons[i].setOnClickListener(listener);

            // Dragging starts only from a filled slot; dragged records the source for every slot's
            // drag listener.
            View.OnLongClickListener longListener =new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v){
                on=destiny;
                if(positions[on]!=null) {
                    ClipData.Item item = new ClipData.Item((String) v.getTag().toString());
                    String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                    ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, item);
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(playerButtons[on]);
                    dragged = on;
                    v.startDrag(dragData, myShadow, null, 0);
                }


                return true;
            }
        };

            playerButtons[i].setOnLongClickListener(longListener);

            // Every slot has this listener, so each drag event reaches each slot with its own
            // destiny.
            View.OnDragListener dragListener=new View.OnDragListener(){

            @Override
            public boolean onDrag (View v, DragEvent event){
                // on is overwritten by every drag event, so it ends holding the slot that received
                // the last event.
                on=destiny;
                int x_cord;
                int y_cord;

                switch (event.getAction()) {
                    // Each slot's listener receives the start event and blanks the source slot
                    // and, for a starter, its chemistry box.
                    case DragEvent.ACTION_DRAG_STARTED:
                        layoutParams = (RelativeLayout.LayoutParams)v.getLayoutParams();

                        playerButtons[dragged].setImageBitmap(emptyCard);
                        if(dragged <11) chemboxes[dragged].setVisibility(View.INVISIBLE);

                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        break;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        break;

                    // The drop event reaches only the slot under the finger, with on set to that
                    // slot.
                    case DragEvent.ACTION_DROP:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        // Dropping onto a filled slot swaps the two cards; dropping onto an empty
                        // slot leaves the squad unchanged.
                        if(positions[on]!=null) {
                            if (faces) {
                                playerButtons[on].setImageBitmap(cardImages[dragged]);
                                playerButtons[dragged].setImageBitmap(cardImages[on]);
                            } else {
                                playerButtons[on].setImageBitmap(infoImages[dragged]);
                                playerButtons[dragged].setImageBitmap(infoImages[on]);
                            }


                            // Swaps both image arrays and the squad entries together, keeping the
                            // slot arrays in step before rescoring.
                            Bitmap saveFace = cardImages[on];
                            Bitmap saveInfo = infoImages[on];
                            infoImages[on] = infoImages[dragged];
                            cardImages[on] = cardImages[dragged];
                            infoImages[dragged] = saveInfo;
                            cardImages[dragged] = saveFace;

                            String save = positions[on];
                            positions[on] = positions[dragged];
                            positions[dragged] = save;

                            updateChem();
                            updateChemlines();
                            updateChemBoxes();
                        }

                        else{
                            // Puts the source card back on its own slot.
                            if(faces) {
                                playerButtons[dragged].setImageBitmap(cardImages[dragged]);
                            }
                            else{
                                playerButtons[dragged].setImageBitmap(infoImages[dragged]);
                            }
                        }



                        break;
                    // The end event reaches every slot and redraws the source slot from its
                    // arrays, which after a swap hold the other card.
                    case DragEvent.ACTION_DRAG_ENDED:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        if(faces){playerButtons[dragged].setImageBitmap(cardImages[dragged]);}
                        else {
                            playerButtons[dragged].setImageBitmap(infoImages[dragged]);
                        }
                        break;

                    default:
                        break;
                }
                return true;
            }
        };

            playerButtons[i].setOnDragListener(dragListener);
        }
        // Opens the captain offer from all players; blank=true routes it to chooseCaptain.
        showPopups(true,all);
        updateChemlines();
        // Requests an ad now so one may be loaded by the time the draft ends.
        requestNewInterstitial();



    }

    // This part of the activity handles showing the player pop-up choices,
    // working out the chemistry of the squad, and drawing the rating and chemistry bar.

    public void showPopups(boolean blank, String[] positions) {//current positions to choose from

        // The parameter positions hides the squad field inside this method: here it is the
        // candidate pool, while the choose methods still check the squad field for duplicates.
        leftButton.setEnabled(false);
        if (!blank) {
            choiceHead.setText("CHOOSE A PLAYER");
        }
        if (blank) //if position is blank, pick a captain for that position
        {
            optionPlayers = chooseCaptain(positions, 5);
        } else //otherwise choose one of the 6 categories
        {
            // nextInt(79) gives 0 to 78; once a silver is held, nextInt(77) gives 0 to 76, so the
            // silver values 77 and 78 never come up and a legend offer becomes 1 in 77.
            int cardType = new Random().nextInt(79);
            if (silverPlayer)
                //if the user already has a silver card, narrow the range so no more silvers come up
            {
                cardType = new Random().nextInt(77);
            }
            // The ranges 76, 77 to 78, 73 to 75, 64 to 72, 42 to 63 and 0 to 41 do not overlap and
            // cover every roll, so exactly one branch assigns optionPlayers.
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
        // A manager pick replaces whatever was drawn above with five managers.
        if (on == 24) {
            choiceHead.setText("CHOOSE A MANAGER");
            optionPlayers = choose(managers, 5);
        }
        for (int ii = 0; ii < 23; ii++) {
            playerButtons[ii].setEnabled(false);
        }
        // All ten offer images are built now, before any popup is shown, so the toggle and
        // endActivity can rely on every entry.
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
        // Popups appear 200 ms apart from 0 to 800 ms; each grows from its current scale to 4 over
        // 500 ms and sets its poppositions entry as it appears.
        Handler handler = new Handler();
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
        // Posted after popup 4's runnable with the same 800 ms delay, so it runs after the last
        // popup appears; until then no popup can be picked.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int ii = 0; ii < 5; ii++) {
                    popups[ii].setEnabled(true);
                }
            }
        }, 800);
    }

    /**
     * Scores two squad slots from 0 to 3, one point each for league, nation and club; example:
     * same nation and club in different leagues, neither "Legends", gives 2.
     */
    public int chem(int index, int focus)//calculates common link between 2 players
    {
        //get locations of the | separators, to divide info
        String comma1 = positions[index];
        String comma2 = positions[focus];
        int chem = 0;
        // An empty slot on either side scores 0, which draws its lines red.
        if (comma1 == null || comma2 == null)
        {
            return 0;
        }
        int[] commaLocs = new int[7];
        int ii = 0;
        int ii2 = 0;
        // Records bar indexes; fields are read between bars 1 and 2 (league), 2 and 3 (nation) and
        // 3 and 4 (club).
        while (ii < comma1.length() - 1)
        {
            if (comma1.substring(ii, ii + 1).equals("|"))
            {
                commaLocs[ii2] = ii;
                ii2++;
            }
            ii++;
        }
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

        // A "Legends" league matches any league, so the league point is given if either player has
        // it.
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

    /** The slot position names of each of the 25 formations, indexed by formationNumber. */
    static String[][] positionsStringsList() {
        // Uppercase labels of each formation's 11 starter slots, drawn under the bases by
        // updateChemlines.
        String[][] positions_strings_list=new String[25][];
        positions_strings_list[0]= new String[]{
                "GK",     "CB", "CB", "CB", "LM",  "CM", "CM",  "RM",  "CAM", "ST",  "ST",
        };

        positions_strings_list[1]= new String[]{
                "GK",     "CB", "CB", "CB", "LM",  "CM", "CM",  "RM",  "LF",  "ST",  "RF",
        };

        positions_strings_list[2]= new String[]{
                "GK",     "CB", "CB", "CB", "LM",  "CM", "CM",  "RM",  "LW",  "ST",  "RW",
        };

        positions_strings_list[3]= new String[]{
                "GK",     "CB", "CB", "CB", "LM", "CDM","CDM",  "RM",  "CAM", "ST",  "ST",
        };

        positions_strings_list[4]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM", "LM", "RM",  "CAM", "ST",  "ST",
        };

        positions_strings_list[5]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM", "CM", "CM",  "CAM", "ST",  "ST",
        };

        positions_strings_list[6]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM", "LM",  "CM", "CM",   "RM",  "ST",
        };

        positions_strings_list[7]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM","CAM",  "CDM", "CAM","ST", "CAM",
        };

        positions_strings_list[8]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM","CAM",  "CDM", "LM", "ST", "RM",
        };

        positions_strings_list[9]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CAM", "CDM","CDM", "CAM", "ST", "ST",
        };
        positions_strings_list[10]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CAM", "ST", "ST",
        };
        positions_strings_list[11]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CM", "CM",  "LF", "ST", "RF",
        };
        positions_strings_list[12]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CM", "CM",  "LW", "ST", "RW",
        };
        positions_strings_list[13]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CDM", "CM",  "LW", "ST", "RW",
        };
        positions_strings_list[14]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CDM", "CM", "CDM",  "LW", "ST", "RW",
        };
        positions_strings_list[15]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CAM", "CM",  "LW", "ST", "RW",
        };
        positions_strings_list[16]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "CM", "CDM", "CM",  "LW", "CF", "RW",
        };
        positions_strings_list[17]= new String[]{
                "GK",     "LB", "CB", "CB", "RB",  "LM", "CM", "CM", "RM", "CF", "ST",
        };
        positions_strings_list[18]= new String[]{
                "GK",     "LB", "CB", "CB", "RB",  "LM", "CM", "CM", "RM", "ST", "ST",
        };
        positions_strings_list[19]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "LM", "CDM", "CDM", "RM", "ST", "ST",
        };
        positions_strings_list[20]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "LM", "CAM", "CM", "CAM", "RM", "ST",
        };
        positions_strings_list[21]= new String[]{
                "GK",     "LB", "CB", "CB", "RB", "LM", "CM", "CM", "CM", "RM", "ST",
        };

        positions_strings_list[22]= new String[]{
                "GK",     "CB", "CB", "CB", "LWB", "CM", "CM", "RWB",   "CAM","ST", "ST",
        };
        positions_strings_list[23]= new String[]{
                "GK",     "CB", "CB", "CB", "LWB", "CM", "CM", "RWB",   "LW","ST", "RW",
        };
        positions_strings_list[24]= new String[]{
                "GK",     "CB", "CB", "CB", "LWB", "CM", "CM", "CM",   "RWB","ST", "ST",
        };
        return positions_strings_list;
    }

    /** The slot places of each of the 25 formations on a screen of the given size. */
    static int[][][] placesList(int screenWidth, int screenHeight) {
        // Each entry is the x centre and top y of a starter slot; every y subtracts 3/20 of the
        // height, and some formations shift down by 1/32. Example: formation 0, slot 0 on
        // 1440x2560 is x 720, y 1866 - 384 = 1482.
        int[][][] places_list=new int[25][][];
        places_list[0]=new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth * 5 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 2 / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 17 / 48-screenHeight*3/20},
                {screenWidth / 3, screenHeight * 3 / 12-screenHeight*3/20},
                {screenWidth * 2 / 3, screenHeight * 3 / 12-screenHeight*3/20}
        };
        places_list[1] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth * 5 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 2 / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 11/12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth * 19 / 64 , screenHeight *31/96-screenHeight*3/20},
                {screenWidth / 2 , screenHeight * 7 / 24-screenHeight*3/20},
                {screenWidth * 45 / 64, screenHeight * 31/96-screenHeight*3/20}
        };
        places_list[2] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth * 5 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 2 / 3, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 7 / 32, screenHeight * 31 / 96-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 24-screenHeight*3/20},
                {screenWidth * 25 / 32, screenHeight * 31 / 96-screenHeight*3/20}
        };
        places_list[3] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth * 5 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 21 / 48-screenHeight*3/20},
                {screenWidth * 21 / 60, screenHeight / 2-screenHeight*3/20},
                {screenWidth * 39 / 60, screenHeight / 2 -screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 21 / 48-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth / 3, screenHeight * 14 / 48-screenHeight*3/20},
                {screenWidth * 2 / 3, screenHeight * 14 / 48-screenHeight*3/20}
        };
        places_list[4] = new int[][]{
                {screenWidth / 2, screenHeight * 3/4-screenHeight*3/20-screenHeight/64},
                {screenWidth / 12, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth*12/36, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth*24/36, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 25 / 48-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 21 / 48-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 21 / 48-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 17 / 48-screenHeight*3/20},
                {screenWidth * 11 / 36, screenHeight * 13 / 48-screenHeight*3/20},
                {screenWidth * 25 / 36, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[5] = new int[][]{
                {screenWidth / 2, screenHeight * 3/4-screenHeight*3/20-screenHeight/64},
                {screenWidth / 12, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth*12/36, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth*24/36, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 15 / 24-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 26 / 48-screenHeight*3/20},
                {screenWidth *6/ 36, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth * 30 / 36, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 18 / 48-screenHeight*3/20},
                {screenWidth * 11 / 36, screenHeight * 13 / 48-screenHeight*3/20},
                {screenWidth * 25 / 36, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[6] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*12/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*24/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth * 12 / 36, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth * 24/ 36, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[7] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *11 / 48, screenHeight * 23 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth / 2, screenHeight * 19 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 37 / 48, screenHeight * 23 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 14 / 48, screenHeight * 21 / 64-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 12 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 34 / 48, screenHeight * 21 / 64-screenHeight*3/20+screenHeight/32}
        };
        places_list[8] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *6 / 24, screenHeight * 11 / 24-screenHeight*3/20+screenHeight/32},
                {screenWidth / 2, screenHeight * 19 / 48 -screenHeight*3/20+screenHeight/32},
                {screenWidth * 18 / 24, screenHeight * 11 / 24-screenHeight*3/20+screenHeight/32},
                {screenWidth * 1 / 12, screenHeight * 14 / 40-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 11 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 14 / 40-screenHeight*3/20+screenHeight/32}
        };
        places_list[9] = new int[][]{
                {screenWidth / 2, screenHeight * 33 / 48-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*11/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*25/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth *2 / 12, screenHeight * 17 / 48-screenHeight*3/20},
                {screenWidth / 9 + screenWidth * 7 / 24, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 2 / 9 + screenWidth * 9 / 24, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth *10/ 12, screenHeight * 17 / 48-screenHeight*3/20},
                {screenWidth *3/12 + screenWidth*1/9, screenHeight * 13 / 48-screenHeight*3/20},
                {screenWidth * 2 / 9 + screenWidth * 5 / 12, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[10] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 21 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 1 / 2, screenHeight * 7/24-screenHeight*3/20+screenHeight/32},
                {screenWidth *5/16, screenHeight * 11 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 16, screenHeight * 11 / 48-screenHeight*3/20+screenHeight/32}
        };
        places_list[11] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth / 2, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 7 / 24, screenHeight * 1/4-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 11/48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 17 / 24, screenHeight * 1/4-screenHeight*3/20+screenHeight/32}
        };
        places_list[12] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 2/ 12, screenHeight * 1/4-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 11 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 10 / 12, screenHeight * 1/4-screenHeight*3/20+screenHeight/32}
        };
        places_list[13] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 11 /24-screenHeight*3/20},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth * 4 / 24, screenHeight * 13/48-screenHeight*3/20},
                {screenWidth /2, screenHeight * 12 / 48-screenHeight*3/20},
                {screenWidth * 20 / 24, screenHeight * 13/48-screenHeight*3/20}
        };
        places_list[14] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth *5 / 24, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 2/ 12, screenHeight * 13 / 48-screenHeight*3/20},
                {screenWidth /2, screenHeight * 12 / 48-screenHeight*3/20},
                {screenWidth * 10 / 12, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[15] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight/32},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 19 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20+screenHeight/32},
                {screenWidth * 2 / 12, screenHeight * 1/4-screenHeight*3/20+screenHeight/32},
                {screenWidth /2, screenHeight * 11 / 48-screenHeight*3/20+screenHeight/32},
                {screenWidth * 10 / 12, screenHeight * 1/4-screenHeight*3/20+screenHeight/32}
        };
        places_list[16] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*13/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*23/36, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth *3 / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth /2, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 9 / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth *5 / 24, screenHeight * 1/4-screenHeight*3/20},
                {screenWidth /2, screenHeight * 15 / 48-screenHeight*3/20},
                {screenWidth * 19 / 24, screenHeight * 1/4-screenHeight*3/20}
        };
        places_list[17] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20+screenHeight*5/150},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight*5/150},
                {screenWidth*11/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight*5/150},
                {screenWidth*25/36, screenHeight * 7 / 12-screenHeight*3/20+screenHeight*5/150},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20+screenHeight*5/150},
                {screenWidth / 12, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth *11/36, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth *25/36, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 11/ 12, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth /2, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth /2, screenHeight * 13 / 48-screenHeight*3/20}
        };
        places_list[18] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 3/12+screenWidth*1/9, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth *3/12+screenWidth*1/9, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth * 11/ 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth *3/12+screenWidth*1/9, screenHeight * 1/4-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 1/4-screenHeight*3/20}
        };
        places_list[19] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 3/12+screenWidth*1/9, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth *3/12+screenWidth*1/9, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 11 / 24-screenHeight*3/20},
                {screenWidth * 11/ 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth *3/12+screenWidth*1/9, screenHeight * 14 / 48-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 14 / 48-screenHeight*3/20}
        };
        places_list[20] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 22/72, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*50/72, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 10 / 24-screenHeight*3/20},
                {screenWidth *22/72, screenHeight * 9 / 24-screenHeight*3/20},
                {screenWidth /2, screenHeight * 23 / 48-screenHeight*3/20},
                {screenWidth * 50/ 72, screenHeight * 9 / 24-screenHeight*3/20},
                {screenWidth * 11/ 12, screenHeight * 10 / 24-screenHeight*3/20},
                {screenWidth  /2, screenHeight * 11 / 40-screenHeight*3/20}
        };
        places_list[21] = new int[][]{
                {screenWidth / 2, screenHeight * 50 / 72-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 3/12+screenWidth*1/9, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*2/9+screenWidth*5/12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth * 11 / 12, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth /12+screenWidth/24+screenWidth/6, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth /12+screenWidth*2/24+screenWidth*2/6, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth /12+screenWidth*3/24+screenWidth*3/6, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth * 11/ 12, screenHeight * 5 / 12-screenHeight*3/20},
                {screenWidth  /2, screenHeight / 4-screenHeight*3/20}
        };
        places_list[22] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth *13/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*35/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth*1/3, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth *2/3, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth *11/12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth  /2, screenHeight * 19 / 48-screenHeight*3/20},
                {screenWidth /3, screenHeight * 14 / 48-screenHeight*3/20},
                {screenWidth  *2/3, screenHeight * 14 / 48-screenHeight*3/20}
        };
        places_list[23] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth *13/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*35/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth*11/30, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth *19/30, screenHeight * 22 / 48-screenHeight*3/20},
                {screenWidth *11/12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth  *6/30, screenHeight * 15 / 48-screenHeight*3/20},
                {screenWidth /2, screenHeight * 14 / 48-screenHeight*3/20},
                {screenWidth  *24/30, screenHeight * 15 / 48-screenHeight*3/20}
        };
        places_list[24] = new int[][]{
                {screenWidth / 2, screenHeight * 35 / 48-screenHeight*3/20},
                {screenWidth *13/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 2, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth*35/48, screenHeight * 7 / 12-screenHeight*3/20},
                {screenWidth / 12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth*13/48, screenHeight * 42 / 96-screenHeight*3/20},
                {screenWidth /2, screenHeight * 42 / 96-screenHeight*3/20},
                {screenWidth *35/48, screenHeight * 42 / 96-screenHeight*3/20},
                {screenWidth  *11/12, screenHeight * 24 / 48-screenHeight*3/20},
                {screenWidth *11/30, screenHeight * 14 / 48-screenHeight*3/20},
                {screenWidth  *19/30, screenHeight * 14 / 48-screenHeight*3/20}
        };
        return places_list;
    }

    /**
     * Scores each starter 0 to 10 from its link sum and how its position field fits the slot, adds
     * the manager bonus, totals and rates the squad, then redraws the rating bar; callers run
     * updateChemlines and updateChemBoxes after it.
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
                // With two links, links[ii].length/3 is 0 in integer division, so a csum of 0 or 1
                // still gets the one-third bonus and scores 2.
                if (csum >= links[ii].length) //full links for a position, add 2 (so 3 points at top)
                {
                    chemistry[ii] = chemistry[ii] + 2;
                }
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
                // The player's position field, between the sixth and seventh bars.
                String basePos = commadPos.substring(commadPosLocs[5] + 1, commadPosLocs[6]);
                if (!chem1[ii].equals(basePos)) //does natural position (cam in this case) = base position(cm here)
                {
                    x = 0;
                    while (x < chem2[ii].length) //search all linked nat positions
                    {
                        if (chem2[ii][x].equals(basePos)) //does linked nat position = modified position (ST here)
                        {
                            // Example with four links, on the higher alternative scale: csum 3
                            // gives 3+3=6, csum 5 gives 3+6=9, csum 7 (over 6) gives 3+7=10.
                            chemistry[ii] = 3;//base get 3 points if a linked nat pos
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
                    x = 0; //search all modified positions
                    // This search runs even after a chem2 match, so a position found in both lists
                    // ends with this lower scale; a position in neither keeps the link-only score
                    // from above.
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
                    // Example with four links at the natural position: csum 5 gives 10, csum 2
                    // gives 7, csum 1 gives 5, csum 0 stays 4.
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
        // The manager bonus adds 1 to each starter sharing the manager's nation field, then each
        // value is capped at 10.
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
        // Eleven starters at 10 would reach 110, so the cap holds the total at 100.
        if (totalChem > 100) {
            totalChem = 100;
        }

        rating = getRating();

        // Draws the rating panel into the top of fullsize: a lower band, an upper band ending in a
        // slanted triangle, and a divider.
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
        float chem_width = paint.measureText(String.valueOf(totalChem), 0, String.valueOf(totalChem).length());
        canvas.drawText(rating_s, (20 * screenWidth) / 128, (12 * screenHeight) / 128, paint);
        canvas.drawText(String.valueOf(totalChem), (171 * screenWidth) / 256 - chem_width / 2, (12 * screenHeight) / 128, paint);
        paint.setColor(rating5);
        canvas.drawRect((93 * screenWidth) / 128 - screenWidth / 300, (10 * screenHeight) / 128 - screenHeight / 600, (60 * screenWidth) / 64 + screenWidth / 300, (12 * screenHeight) / 128 + screenHeight / 600, paint);
        paint.setColor(rating6);
        // Chemistry bar from 93/128 of the width, widened by 27/128 of the width per 100 points: a
        // total of 100 reaches 120/128, the right edge of the border drawn just above.
        canvas.drawRect((93 * screenWidth) / 128, (10 * screenHeight) / 128, (93 * screenWidth) / 128 + (totalChem * 27 * screenWidth) / 12800, (12 * screenHeight) / 128, paint);
        // The first star is always drawn; each band adds stars, so a rating of 72 draws three full
        // stars and a half.
        canvas.drawBitmap(star, (29 * screenWidth) / 128, (9 * screenHeight) / 128, paint);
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
     * Returns a new array with a's entries followed by b's; the longer overloads below do the same
     * for three, four and five arrays.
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


	public String[] join(String[] a, String[] b, String[] c) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		String[] dist = new String[aLen + bLen + cLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		return dist;
	}

	public String[] join(String[] a, String[] b, String[] c, String[] d) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		int dLen = d.length;
		String[] dist = new String[aLen + bLen + cLen + dLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		System.arraycopy(d, 0, dist, aLen + bLen + cLen, dLen);
		return dist;
	}

	public String[] join(String[] a, String[] b, String[] c, String[] d,
			String[] e) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		int dLen = d.length;
		int eLen = e.length;
		String[] dist = new String[aLen + bLen + cLen + dLen + eLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		System.arraycopy(d, 0, dist, aLen + bLen + cLen, dLen);
		System.arraycopy(e, 0, dist, aLen + bLen + cLen + dLen, eLen);
		return dist;
	}

	/**
	 * Draws amount values from 0 to max-1 with a new Random per draw.
	 */
	public int[] choose(int max, int amount) {
		int[] ints = new int[amount];
		for (int j = 0; j < amount; j++) {
			int rnd = new Random().nextInt(max);
			while (Arrays.asList(new int[][] { ints }).indexOf(Integer.valueOf(rnd)) != -1) {
				rnd = new Random().nextInt(max);
			}
			ints[j] = rnd;
		}
		return ints;
	}

	/**
	 * Draws amount players, redrawing until a name matches no squad player and no earlier pick by
	 * sameName; the loop ends only when a draw passes, so the pool needs enough unused names, and
	 * the earlier-pick check reads five entries, so amount must be at least 5, as every call here
	 * passes.
	 */
	public String[] choose(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Same draw with two more filters: a rating below 82 is rejected, and unless special is set,
	 * so is any card whose characters 5 and 6 are in the excluded set.
	 */
	public String[] chooseGood(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}
				if (Integer.valueOf(name.substring(0, 2)) < 82)
					okay = false;
				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Accepts ratings 70 to 74 only, with the same code and duplicate filters.
	 */
	public String[] chooseSilver(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (Integer.valueOf(name.substring(0, 2)) > 74
						|| Integer.valueOf(name.substring(0, 2)) < 70)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Accepts ratings 75 to 78 only.
	 */
	public String[] chooseNonrare(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (Integer.valueOf(name.substring(0, 2)) > 78
						|| Integer.valueOf(name.substring(0, 2)) < 75)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Accepts ratings 76 to 80 only.
	 */
	public String[] chooseBad(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (Integer.valueOf(name.substring(0, 2)) > 80
						|| Integer.valueOf(name.substring(0, 2)) < 76)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Accepts ratings 79 to 82 only.
	 */
	public String[] chooseOkay(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (Integer.valueOf(name.substring(0, 2)) < 79
						|| Integer.valueOf(name.substring(0, 2)) > 82)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	// Picks players until their first five ratings add up to at least 430;
	// a legend is only allowed in one of five draws, and at most once.
	public String[] chooseCaptain(String[] max, int amount) {

		// num is drawn once per call, so whether a legend may appear is fixed across every retry;
		// it allows one in 1 of 5 calls.
		Random rand = new Random();
		int num = rand.nextInt(5);
		int total = 0;
		String[] ints = new String[amount];
		while (true) {
			total = 0;
			ints = new String[amount];
			boolean legendalready = false;
			for (int j = 0; j < amount; j++) {

				String name = max[rand.nextInt(max.length)];
				boolean okay = false;
				while (!okay) {
					name = max[rand.nextInt(max.length)];
					okay = true;
					// When legends are allowed and none has been picked yet, any code passes here;
					// after one is picked, further "lg" cards are rejected. This set of excluded
					// codes leaves "lg" to this check.
					if ((num == 0 && (!legendalready))
							|| !name.substring(5, 7).equals("lg"))
						okay = true;
					else
						okay = false;
					if (!special) {
						if (name.substring(5, 7).equals("sp")
								|| name.substring(5, 7).equals("pr")
								|| name.substring(5, 7).equals("sb")
								|| name.substring(5, 7).equals("pm")
								|| name.substring(5, 7).equals("py")
								|| name.substring(5, 7).equals("ow"))
							okay = false;
					}
					if (Integer.valueOf(name.substring(0, 2)) < 82)
						okay = false;

					for (int i = 0; i < 23; i++) {
						if (positions[i] == null)
							continue;
						if (sameName(name, positions[i]))
							okay = false;
					}
					for (int i = 0; i < 5; i++) {
						if (ints[i] == null)
							continue;
						if (sameName(name, ints[i]))
							okay = false;
					}
				}
				if (name.substring(5, 7).equals("lg"))
					legendalready = true;
				ints[j] = name;

			}
			// Retries the whole batch until the five ratings, each at least 82, sum to 430 or more
			// (an average of 86): 82, 84, 86, 88 and 90 pass, five 85s (425) do not.
			for (int i = 0; i < 5; i++)
				total += Integer.valueOf(ints[i].substring(0, 2));

			if (total >= 430)
				break;

		}

		return ints;
	}

	/**
	 * Draws five cards rated 84 or more, allowing at most one "lg" card; a legend is not forced.
	 */
	public String[] chooseLegend(String[] max, int amount) {
		Random rand = new Random();
		String[] ints = new String[amount];
		boolean legendalready = false;
		for (int j = 0; j < amount; j++) {

			String name = max[rand.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[rand.nextInt(max.length)];
				okay = true;
				if ((legendalready) && name.substring(5, 7).equals("lg"))
					okay = false;
				else
					okay = true;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				if (Integer.valueOf(name.substring(0, 2)) < 84)
					okay = false;

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			if (name.substring(5, 7).equals("lg"))
				legendalready = true;
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Fisher-Yates shuffle of a copy, leaving the input untouched; the two-level version below
	 * copies only the outer array, so its rows are shared.
	 */
	public String[] shuffle(String[] ar) {
		String[] pls = Arrays.copyOf(ar, ar.length);
		Random rnd = new Random();
		for (int i = pls.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			String a = pls[index];
			pls[index] = pls[i];
			pls[i] = a;
		}
		return pls;
	}

	public String[][] shuffle(String[][] ar) {
		String[][] pls = Arrays.copyOf(ar, ar.length);
		Random rnd = new Random();
		for (int i = pls.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			String[] a = pls[index];
			pls[index] = pls[i];
			pls[i] = a;
		}
		return pls;

	}

	// Sum of the chemistry between a position and all positions linked to it.
	public final int chm(int a) {
		// Sum of the pair scores over a slot's link list: three links each scoring 2 give 6.
		int num = 0;

		for (int b = 0; b < links[a].length; b++)
			num += chem(a, links[a][b]);
		return num;
	}

	/**
	 * Colors each filled starter's chemistry number by the card code at indexes 3 to 6; checks run
	 * in order and a later match wins, so "g_i2" matches both the gold and the white lists and
	 * ends white.
	 */
	final void updateChemBoxes() {
		for (int i = 0; i < 11; i++) {
			if (positions[i] != null) {
				cardName = positions[i].substring(3, 7);
				if (cardName.equals("b_if") || cardName.equals("b_2f"))
					chemboxes[i].setTextColor(bronze);
				if (cardName.equals("s_if") || cardName.equals("s_2f"))
					chemboxes[i].setTextColor(silver);
				if (cardName.equals("g_if") || cardName.equals("g_i2")
						|| cardName.equals("g_i3") || cardName.equals("g_i4")
						|| cardName.equals("g_i5") || cardName.equals("g_i6"))
					chemboxes[i].setTextColor(gold);
				if (cardName.equals("g_to"))
					chemboxes[i].setTextColor(gold);
				if (cardName.equals("g_ft"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_lg"))
					chemboxes[i].setTextColor(legCol);
				if (cardName.equals("g_ty"))
					chemboxes[i].setTextColor(blue);
				if (cardName.equals("g_ow"))
					chemboxes[i].setTextColor(onesWatch);
				if (cardName.equals("g_sb"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_fd"))
					chemboxes[i].setTextColor(fGold);
				if (cardName.equals("s_fd"))
					chemboxes[i].setTextColor(fSilver);
				if (cardName.equals("b_fd"))
					chemboxes[i].setTextColor(fBronze);
				if (cardName.equals("g_rb"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_im") || cardName.equals("g_i2"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_sp"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("s_he")
						|| cardName.equals("g_he"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_mo")
						|| cardName.equals("g_m2"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_pr") || cardName.equals("g_pn")
						|| cardName.equals("g_ra") || cardName.equals("g_nr")
						|| cardName.equals("s_ra") || cardName.equals("s_nr")
						|| cardName.equals("b_ra") || cardName.equals("b_nr"))
					chemboxes[i].setTextColor(gold3);
			}
			chemboxes[i].setText(String.valueOf(chemistry[i]));
			chemboxes[i].setGravity(Gravity.CENTER);
			// Numbers show only for filled slots on the info side.
			if (positions[i] == null || faces)
				chemboxes[i].setVisibility(View.INVISIBLE);
			else
				chemboxes[i].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requests an ad only when none is loaded, so repeated calls do not replace a loaded ad.
	 */
	private void requestNewInterstitial() {
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("7514c953469326d3")
					.setGender(AdRequest.GENDER_MALE)
					.setBirthday(new GregorianCalendar(2000, 1, 1).getTime())
					.build();

			mInterstitialAd.loadAd(adRequest);
		}
	}
															//Darkening effects


    public void openMenu(){				//opens the menu
        // Slots are disabled while the menu is open; closeMenu enables them again.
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
     * Builds and shows the summary panel: average and best rating of the defence with goalkeepers,
     * the midfield and the attack over slots 0 to 17, arcs showing each average, the best card per
     * group, and the chemistry plus rating total.
     */
    public void showSummary(){								//The Summary of the draft
        for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(false);

        // Starting at "10" means any card rated 10 or more replaces it; comparisons use >=, so on
        // a tie the later slot wins.
        String bestD = "10", bestM = "10", bestA = "10";		//String that holds the best player for each position

        double defRat = 0, midRat = 0, attRat = 0;				//Average Rating for each position

        int defCount = 0, midCount = 0, attCount = 0;			//Amount of players in each position

        //Finding the average rating for each position and the best player at each position
        for(int i = 0; i < 18; i++){
            //defenders
            if(Arrays.asList(def).contains(positions[i]) || Arrays.asList(gks).contains(positions[i])){
                // Grouping tests membership in the pools, so a card in more than one pool counts
                // in each group; an empty group divides 0 by 0 below and gives NaN.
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

        attRat /= attCount; midRat /= midCount; defRat /= defCount;

        dimmer.setVisibility(View.VISIBLE);

        //Start of drawing the graphics
        summaryBitmap = Bitmap.createBitmap(screenWidth, screenHeight * 12/20, Bitmap.Config.ARGB_8888);
        summary = new Canvas(summaryBitmap);

        //Background
        paint.setColor(black);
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

        // Each arc is hidden by a black wedge of 3.6 degrees per point below 100, drawn from the
        // top of the circle leftwards: an average of 80 hides 72 degrees, leaving 288 degrees, 80
        // percent of the ring, green.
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

        summaryPath1.lineTo(screenWidth/4, screenHeight * 4/16);
        summaryPath1.moveTo(screenWidth/4, screenHeight * 4/16);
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
        // Same scale as the main bar: a total of 100 runs from 7/128 to 34/128 of the width, the
        // border's right edge.
        summary.drawRect(screenWidth * 7/128, screenHeight * 55/128, screenWidth * 7/128 + totalChem * 27*screenWidth/12800, screenHeight * 57/128, paint);

        //written information for above
        paint.setColor(white);
        paint.setTextSize(screenWidth * 100/1440);
        summary.drawText(String.valueOf(totalChem), screenWidth * 5/96, screenHeight * 52/128, paint);
        summary.drawText(String.valueOf(rating), screenWidth * 33/96, screenHeight * 52/128, paint);
        summary.drawText("+", screenWidth * 12/48, screenHeight * 52/128, paint);
        summary.drawText("=", screenWidth * 28/48, screenHeight * 52/128, paint);
        paint.setColor(newYellow);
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

        // Four stars always show; a fifth is full above 80 and half from 77 to 80.
        if(rating > 80) summary.drawBitmap(star, screenWidth * 68/128, screenHeight * 109/256, paint);
        if(rating < 81 && rating > 76) summary.drawBitmap(halfStar, screenWidth * 68/128, screenHeight * 109/256, paint);

        //End of drawing graphics and adding bitmap to summaryview
        summaryView = new ImageView(this);
        // A new view and two buttons are added on each call; exit only hides them.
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

        if(year == 16) startBut.setVisibility(View.INVISIBLE);

        // Passes the first 11 slots, the chemistry total and the rating to the tournament
        // activity, then ends this draft.
        startBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tourney = new Intent(draft.this, Tournament.class);
                String[] team = Arrays.copyOfRange(positions, 0, 11);
                Bundle bundle = new Bundle();
                bundle.putInt("chem",totalChem);
                bundle.putInt("rating",rating);
                bundle.putStringArray("team", team);
                tourney.putExtras(bundle);
                startActivity(tourney);
                if(mInterstitialAd.isLoaded()) { mInterstitialAd.show(); }
                endActivity();
            }});

        nevermind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < 23; i++) playerButtons[i].setEnabled(true);
                startBut.setVisibility(View.INVISIBLE);
                nevermind.setVisibility(View.INVISIBLE);
                summaryView.setVisibility(View.INVISIBLE);
                dimmer.setVisibility(View.INVISIBLE);
                dimmer2.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Redraws into fullsize the links between starters, colored by pair score (0 red, 1 yellow, 2
     * or more green), then each slot's base and label; nothing clears the canvas first, since each
     * line, base and label is redrawn at the same place so the new color covers the old.
     */
    public void updateChemlines(){


        paint.setStrokeWidth(screenWidth / 150);

        for(int k = 0; k < 11; k++) {
            for (int j = 0; j < links[k].length; j++) {
                //chemistry between linked positions
                if (chem(k, links[k][j]) == 0)
                    paint.setColor(red2);
                if (chem(k, links[k][j]) == 1)
                    paint.setColor(yellow);
                if (chem(k, links[k][j]) > 1)
                    paint.setColor(green);

                //draw lines between positions
                canvas.drawLine(places[k][0], places[k][1] + screenHeight / 7, places[links[k][j]][0], places[links[k][j]][1] + screenHeight / 7, paint);
            }
        }

        for(int k = 0; k < 11; k++){

            //draw position bases
            canvas.drawBitmap(base, places[k][0] - base.getWidth() / 2, places[k][1] + screenHeight / 8, paint);

            //add position name
            paint.setTextSize(screenWidth / 42);
            float textCent = paint.measureText(positionNames[k], 0, positionNames[k].length());
            paint.setColor(red);
            // An empty slot keeps "null", which matches no natural position, so its label is red
            // unless a chem2 or chem3 list holds that text.
            String posName = "null";
            if(positions[k] != null){
                int[] dashes = new int[7];
                int index = 0;
                for(int i = 0; i < positions[k].length() - 1; i++){
                    if(positions[k].substring(i, i + 1).equals("|")){
                        dashes[index] = i;
                        index++;
                    }
                }

                posName = positions[k].substring(dashes[5] + 1, dashes[6]);
            }
            // Label color: green for the natural position, yellow for a chem2 or chem3
            // alternative, red otherwise.
            if(!chem1[k].equals(posName)){
                for(int l = 0; l < chem2[k].length; l++){
                    if(chem2[k][l].equals(posName)) {
                        l = chem2[k].length;
                        paint.setColor(yellow);
                    }
                }
                for(int l = 0; l < chem3[k].length; l++){
                    if(chem3[k][l].equals(posName)) {
                        l = chem3[k].length;
                        paint.setColor(yellow);
                    }
                }

            }
            else paint.setColor(green);

            if(year == 17)canvas.drawText(positionNames[k], places[k][0] - textCent / 2, places[k][1] + screenHeight * 21 / 140, paint);
            if(year == 16)canvas.drawText(positionNames[k], places[k][0] - textCent / 2, places[k][1] + screenHeight * 41 / 280, paint);
        }

        chemLines.setImageBitmap(fullsize);
    }
    /**
     * Resolves a drawable by name, reads only its size, decodes it at a power-of-two reduction no
     * smaller than needed, then scales to newWidth keeping the aspect ratio; it writes the shared
     * options, so the bounds-only flag must be cleared before the second decode.
     */
    public Bitmap getBitmap(String path, int newWidth){

        Resources res = getResources();
        int mDrawableName = res.getIdentifier(path, "drawable", getPackageName());
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), mDrawableName, options);

        options.inSampleSize = calculateInSampleSize(options, newWidth);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeResource(getResources(), mDrawableName, options);
        int newHeight = newWidth * b.getHeight() / b.getWidth();

        b = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
        return b;
    }

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;
        // Example: a 1000-pixel image for 144 pixels: half-width 500 exceeds 144, so 2; 250
        // exceeds 144, so 4; 125 does not, so the decode is about 250 wide and is then scaled to
        // 144.
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Double inSampleSize until half the width divided by it is no larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Removes all views first so no view still shows a bitmap recycled below, then frees the
     * draft's bitmaps, signs out, takes the database offline and finishes; it relies on all ten
     * offer images existing, which onCreate's captain offer ensures, and on image entries being
     * non-null for filled slots.
     */
    protected void endActivity(){
        relativeLayout.removeAllViews();
        if(bigFace != null){
            bigInfo.recycle();
            bigInfo = null;
            bigFace.recycle();
            bigFace = null;
        }
        menuBitmap.recycle();
        menuBitmap = null;
        backing_bitmap.recycle();
        backing_bitmap = null;
        rightButtonBitmap.recycle();
        rightButtonBitmap = null;
        leftButtonBitmap.recycle();
        leftButtonBitmap = null;
        base.recycle();
        base = null;
        star.recycle();
        star = null;
        halfStar.recycle();
        halfStar = null;
        for(int i = 0; i < 23; i++){
            if(positions[i] != null){
                cardImages[i].recycle();
                cardImages[i] = null;
                infoImages[i].recycle();
                infoImages[i] = null;
            }
        }
        for(int i = 0; i < 5; i++){
            savedImages[1][i].recycle();
            savedImages[1][i] = null;
            savedImages[0][i].recycle();
            savedImages[0][i] = null;
        }
        if(summaryBitmap != null){
            summaryBitmap.recycle();
            summaryBitmap = null;
        }

        fullsize.recycle();
        fullsize = null;
        emptyCard.recycle();
        emptyCard = null;
        if(mAuth != null) mAuth.signOut();
        if(database != null)database.goOffline();

        Runtime.getRuntime().gc();
        System.gc();
        finish();
    }

    /**
     * Compares the text after the seventh bar of two player strings; the choose methods use it to
     * keep one card per identity in the squad and in an offer.
     */
    public boolean sameName(String s1, String s2){
        int[] dashes1 = new int[7];
        int[] dashes2 = new int[7];

        int index = 0;
        for(int i = 0; i < s1.length() - 1; i++){
            if(s1.substring(i, i + 1).equals("|")){
                dashes1[index] = i;
                index++;
            }
        }

        index = 0;
        for(int i = 0; i < s2.length() - 1; i++){
            if(s2.substring(i, i + 1).equals("|")){
                dashes2[index] = i;
                index++;
            }
        }

        String posName1 = s1.substring(dashes1[6] + 1, s1.length());
        String posName2 = s2.substring(dashes2[6] + 1, s2.length());

        return posName1.equals(posName2);
    }

    /**
     * Compares the field between the third and fourth bars; manager strings are read the same way,
     * which is how the manager bonus and fading match nations.
     */
    public boolean sameNation(String s1, String s2){

        int[] dashes1 = new int[7];
        int[] dashes2 = new int[7];

        int index = 0;
        for(int i = 0; i < s1.length() - 1; i++){
            if(s1.substring(i, i + 1).equals("|")){
                dashes1[index] = i;
                index++;
            }
        }

        index = 0;
        for(int i = 0; i < s2.length() - 1; i++){
            if(s2.substring(i, i + 1).equals("|")){
                dashes2[index] = i;
                index++;
            }
        }

        String nation1 = s1.substring(dashes1[2] + 1, dashes1[3]);
        String nation2 = s2.substring(dashes2[2] + 1, dashes2[3]);

        return nation1.equals(nation2);
    }

    /**
     * Back shows a loaded ad and ends the draft, like the main menu button.
     */
    @Override
    public void onBackPressed() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        endActivity();
    }

    public int getRating(){
        return getRating(positions);
    }

    /** The rating of a squad of 11 starters and 7 bench places, as the draft rates it. */
    static int getRating(String[] positions){

        // Ratings is a weighted mean in which each bench place counts half as much as a starter:
        // eleven starters and seven bench players all at 80 give 880/14.5 + 560/29 = 60.69 + 19.31
        // = 80.
        float Ratings = 0;
        float RS = 0;
        float RB = 0;
        float NB = 0;
        for(int i = 0; i < 11; i++){
            if(positions[i] != null)RS += Integer.valueOf(positions[i].substring(0, 2));
        }
        // Only slots 11 to 17 count as bench here; slots 18 to 22 never affect the rating.
        for(int i = 11; i < 18; i++){
            if(positions[i] != null){
                RB += Integer.valueOf(positions[i].substring(0, 2));
                NB++;
            }
        }

        Ratings = RS/(11 + NB/2) + RB/(22 + NB);

        float RavOff = 0;
        for(int i = 0; i < 11; i++){
            // Each starter's distance from the mean is added in full, and an empty starter adds
            // the whole mean; bench distances count half.
            if(positions[i] != null)RavOff += Math.abs(Integer.valueOf(positions[i].substring(0, 2)) - Ratings);
            else RavOff += Ratings;
        }
        for(int i = 11; i < 18; i++){
            if(positions[i] != null)RavOff += Math.abs(Integer.valueOf(positions[i].substring(0, 2)) - Ratings)/2;
        }
        // With a full bench the spread sum is divided by 36. Example: one starter at 85 and
        // nothing else: mean 85/11 = 7.73, spread (77.27 + 10 x 7.73)/22 = 7.02, rating
        // round(14.75) = 15; an empty squad rates 0.
        RavOff = RavOff/(22 + NB*2);
        return Math.round(Ratings + RavOff);
    }


    /**
     * Shows the save dialog over dimmer2; its mode comes from the text its caller set on save_yes.
     */
    public void showSave(){
        dimmer2.setVisibility(View.VISIBLE);

        save_yes.setVisibility(View.VISIBLE);
        save_yes.setEnabled(true);

        save_no.setVisibility(View.VISIBLE);
        save_no.setEnabled(true);

        save_backing.setVisibility(View.VISIBLE);

        save_name.setVisibility(View.VISIBLE);
        save_name.setEnabled(true);
    }

    /**
     * Hides the dialog and leaves its widgets enabled for the next showSave.
     */
    public void hideSave(){
        dimmer2.setVisibility(View.INVISIBLE);

        save_yes.setVisibility(View.INVISIBLE);
        save_yes.setEnabled(true);

        save_no.setVisibility(View.INVISIBLE);
        save_no.setEnabled(true);

        save_backing.setVisibility(View.INVISIBLE);

        save_name.setVisibility(View.INVISIBLE);
        save_name.setEnabled(true);
    }
}
