package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import java.util.List;
import java.util.Random;

public class draft extends Activity {
    boolean signedIn;
    FirebaseDatabase database;
    FirebaseAuth mAuth;
    long start;
    long finish;
    TextView save_backing;
    Button save_yes;
    Button save_no;
    InterstitialAd mInterstitialAd;
    private RelativeLayout.LayoutParams layoutParams;
    int on;
    Typeface theFont;
    int[][] places;
    ImageView backingview;
    Button restartButton;
    ImageView menu;
    Bitmap menuBitmap;
    ImageButton rightButton;
    ImageButton leftButton;
    EditText save_name;
    String[][] listOfPositions;
    String[][][] list_of_positions_list;
    ImageButton cancelPlayer;
    ImageView bigPlayer;
    Bitmap bigFace;
    Bitmap bigInfo;
    TextView dimmer;
    TextView dimmer2;
    Bitmap star;
    Bitmap halfStar;
    cardCreator c;
    Context context;
    int screenHeight;
    int screenWidth;
    int paddingx;
    int paddingy;

    boolean capt;
    String manager;
    boolean faces;
    Button simDraftButton;
    Button mainMenuButton;
    Button closeMenu;
    Button submitButton;
    Button managerButton;
    Button saveButton;
    String[] positions;
    ImageButton[] playerButtons;
    Bitmap[] cardImages;
    Bitmap[] infoImages;
    Bitmap emptyCard;
    String[] poppositions;
    String captain;

    Bitmap base;
    ImageButton popup1;
    ImageButton popup2;
    ImageButton popup3;
    ImageButton popup4;
    ImageButton popup5;
    ImageButton[] popups;
    int dragged;

    int[][] links;
    int[][][] links_list;
    String[] all;
    String[] att;
    String[] mid;
    String[] def;
    String[] sts;
    String[] rws;
    String[] lws;
    String[] cfs;
    String[] cams;

    Bitmap fullsize;
    Canvas canvas;
    Bundle bundle;

    String[] gks;
    String[] cbs;
    String[] cms;
    String[] lms;
    String[] rms;
    String[] cdms;
    String[] lbs;

    String[] rbs;
    String[] managers;

    String[] positionNames;
    String[] chem1;
    String[][] chem1List;
    String[][] chem2;
    String[][][] chem2List;
    String[][] chem3;
    String[][][] chem3List;

    TextView[] chemboxes=new TextView[11];
    Canvas backing;
    Bitmap backing_bitmap;
    Canvas warningCan;
    ImageView warning;
    Bitmap warningBit;
    Bitmap rightButtonBitmap;
    Bitmap leftButtonBitmap;
    ImageView chemLines;
    Paint paint = new Paint();
    int black;
    int orange;
    int white;
    int lightBlue;
    int darkBlue;
    int red;
    boolean special;
    int red2;
    int yellow;
    int green;
    TextView choiceHead;
    int blue;
    int silver;
    int legCol;
    int gold;
    int bronze;
    int rating;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int totalChem;

    int rating5;
    int rating6;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int summary1;
    int onesWatch;
    int fSilver;
    int fBronze;
    int fGold;
    int year;
    int newYellow;
    int benchCol;
    int menuCol;
    int gold3;
    int silver3;
    RelativeLayout relativeLayout;

    View.OnClickListener restartlistener;
    View.OnClickListener togglelistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        mInterstitialAd=new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Once the ad is closed, it is released and the field is set to null. Code that uses
        // mInterstitialAd afterwards runs against a null field.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){

                mInterstitialAd.setAdListener(null);
                mInterstitialAd=null;
            }
        });
        on=0;

        super.onCreate(savedInstanceState);
        // Slots 0 to 10 are the starting eleven, in the order of positionNames. Slots 11 to 22 are
        // the substitutes. A null entry means the slot is still empty.
        positions=new String[23];


        setContentView(R.layout.activity_draft);

        bundle = this.getIntent().getExtras();
        final int number = bundle.getInt("formationNumber");
        year = bundle.getInt("year");
        special=bundle.getBoolean("special");
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        // Fit the 1440x2560 layout into the screen, padding the leftover space
        if(screenHeight/screenWidth>1) {
            // Integer division makes this branch run only when the height is at least twice the
            // width. For example, at 1080x2400, 2400/1080 is 2, so paddingy = (2400 -
            // 1080*2560/1440)/2 = (2400 - 1920)/2 = 240, and the height is cut to 1920.
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;

            screenHeight = screenWidth * 2560 / 1440;

        }
        // This check reads the height as possibly reduced above. After the first branch, 1920/1080
        // is 1, so this branch also runs, and it yields paddingx = 0. At 1080x1920, only this
        // branch runs, and again paddingx = (1080 - 1920*1440/2560)/2 = 0.
        if(screenHeight/screenWidth<=1) {
            paddingx = (screenWidth - screenHeight*1440 / 2560) / 2;

            screenWidth = screenHeight * 1440 / 2560;

        }
        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // Only half of paddingy is applied to each of the top and bottom, so the scaled 1440x2560
        // area sits in the middle of the screen.
        relativeLayout.setPadding(0,paddingy/2,0,paddingy/2);
        context=this;

        c =new cardCreator();
        c.getcontext(context);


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
        // For year 16, the accent colour falls back to blue.
        if(year==17)newYellow=ContextCompat.getColor(context, R.color.newYellow);
        if(year==16)newYellow=ContextCompat.getColor(context, R.color.blue);
        benchCol=ContextCompat.getColor(context, R.color.bench);
        menuCol=ContextCompat.getColor(context, R.color.menuCol);
        gold3=ContextCompat.getColor(context, R.color.gold3);
        silver3=ContextCompat.getColor(context, R.color.silver3);

        if(year==16) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium2, null));
            base=getBitmap("base3",screenWidth/10);
            emptyCard=getBitmap("empty2",screenWidth/6);
            players16 p16=new players16();

            gks=p16.gks;
            cbs=p16.cbs;
            // Wing-backs are pooled with full-backs, and the forward variants with their wide or
            // central counterparts, so one pool serves each slot.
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
            // The attack pool is built from the joined wing pools. Players in both sts and cfs can
            // therefore appear more than once in all.
            att=join(p16.sts,rws,lws,p16.cfs);
            mid=join(cms,p16.cams,cdms,rms,lms);
            def=join(cbs,lbs,rbs);
            all=join(gks,def,mid,att);

        }
        if(year==17) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
            base=getBitmap("base",screenWidth/10);
            emptyCard=getBitmap("empty",screenWidth/6);

            players17 p17=new players17();



            // Managers are loaded only for year 17, and the manager and submit buttons are enabled
            // only for that year.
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


        // There is one row per formation, indexed by formationNumber (0 to 24). Each row has 11
        // entries, aligned with positions_strings_list and places_list. These are the exact
        // position codes that give full chemistry for each slot.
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

        // Here are the second-tier position codes for each slot, in the same formation and slot
        // order as chem1List. The value "empty" marks a slot that has no such codes.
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

        // Here are the third-tier position codes for each slot, in the same order as chem1List and
        // chem2List.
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

        // Each row has 23 candidate pools, one per slot. Slots 0 to 10 follow the formation.
        // Substitute 11 draws goalkeepers, 12 and 13 defenders, 14 and 15 midfielders, and 16
        // attackers. Slots 17 to 22 draw from every player.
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

        // The size must match the 25 rows of the chemistry tables and places_list, because
        // formationNumber indexes all of them.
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


        // Each pair is the card centre x and a top y for one starting slot. Every y is lifted by
        // 3/20 of the height. For example, at 1440x2560, the first goalkeeper gets y = 2560*35/48
        // - 384 = 1866 - 384 = 1482.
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
        // formationNumber must be in 0 to 24, because every per-formation table is indexed by it.
        places=places_list[number];
        positionNames=positions_strings_list[number];
        chem1=chem1List[number];
        chem2=chem2List[number];
        chem3=chem3List[number];
        links=links_list[number];



        for(int i=0;i<23;i++){
            listOfPositions[i]=list_of_positions_list[number][i];
        }

        dimmer=new TextView(this);
        dimmer.setHeight(screenHeight+paddingy);
        dimmer.setWidth(screenWidth+paddingx*2);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(150);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);

        dimmer2 =new TextView(this);
        dimmer2.setHeight(screenHeight+paddingy);
        dimmer2.setWidth(screenWidth+paddingx*2);
        dimmer2.setBackgroundColor(black);
        dimmer2.getBackground().setAlpha(190);
        dimmer2.setX(0);
        dimmer2.setY(0);
        dimmer2.setVisibility(View.INVISIBLE);

        // ARGB_8888 keeps transparency, so the chemistry lines can be drawn over the pitch
        // background.
        fullsize=Bitmap.createBitmap(screenWidth,screenHeight, Bitmap.Config.ARGB_8888);
        backing_bitmap=Bitmap.createBitmap(screenWidth+paddingx*2,screenHeight*6/24, Bitmap.Config.ARGB_8888);
        canvas=new Canvas(fullsize);
        backing=new Canvas(backing_bitmap);

        paint.setStrokeWidth(screenWidth/150);
        star=getBitmap("star",screenWidth/25);
        // The half star is the left half of the full star bitmap, for ratings that end in a half.
        halfStar=Bitmap.createBitmap(star,0,0,star.getWidth()/2,star.getHeight());

        TextView bench=new TextView(this);
        bench.setHeight(screenHeight*11/40);
        bench.setWidth(screenWidth+paddingx*2);
        bench.setBackgroundColor(benchCol);
        bench.getBackground().setAlpha(240);
        bench.setX(0);
        // The bench strip starts at 29/40 of the height, above the two substitute rows at 66/90
        // and 76/90.
        bench.setY(screenHeight*29/40);
        relativeLayout.addView(bench);



        menu=new ImageView(this);
        // The menu image is drawn once here. Later, the chosen manager's card is painted onto the
        // same canvas, so the menu shows it without being rebuilt.
        menuBitmap=Bitmap.createBitmap(screenWidth*2/3,screenHeight*22/30, Bitmap.Config.ARGB_8888);
        final Canvas menuCanvas=new Canvas(menuBitmap);
        // The paint object is shared by every drawing in this method. Colour, typeface and text
        // size must be set before each use, because each earlier step leaves them changed.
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
        // The menu buttons start at 0.2 alpha. They become opaque only once the squad is complete,
        // which signals that they now act.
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

        rightButton =new ImageButton(this);
        rightButtonBitmap=Bitmap.createBitmap(screenWidth*12/30+paddingx,screenWidth*11/80, Bitmap.Config.ARGB_8888);
        Canvas rightButtonCanvas=new Canvas(rightButtonBitmap);
        Path rightPath=new Path();
        paint.setColor(newYellow);
        // The path starts at the origin, draws the left edge, and then moves back to the
        // bottom-left corner. The filled shape is a strip with a slanted left end, and its width
        // includes paddingx so it reaches the screen edge.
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

        rightButton.setX(screenWidth*18/30+paddingx);
        rightButton.setY(screenHeight*29/40 -screenWidth*11/80);
        rightButton.setBackgroundColor(white);
        rightButton.getBackground().setAlpha(0);
        rightButton.setPadding(0,0,0,0);
        rightButton.setImageBitmap(rightButtonBitmap);
        rightButton.setOnClickListener(togglelistener);

        leftButton =new ImageButton(this);
        leftButtonBitmap=Bitmap.createBitmap(screenWidth*12/30+paddingx,screenWidth*11/80, Bitmap.Config.ARGB_8888);
        Canvas leftButtonCanvas=new Canvas(leftButtonBitmap);
        Path leftPath=new Path();
        paint.setColor(newYellow);
        leftPath.lineTo(0,screenWidth*11/80);
        leftPath.moveTo(0,screenWidth*11/80);
        leftPath.lineTo(screenWidth*12/30+paddingx,screenWidth*11/80);
        // This mirrors the right button, with the slant on the right end of the strip.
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
        warning=new ImageView(this);
        warning.setMinimumWidth(screenWidth/2);

        warningBit=Bitmap.createBitmap(screenWidth/2,screenHeight/6, Bitmap.Config.ARGB_8888);
        warningCan=new Canvas(warningBit);
        warningCan.drawBitmap(getBitmap("backgroundnew2",screenWidth/2),0,0,null);
        paint.setTextSize(screenWidth*70/1440);
        paint.setColor(white);

        // This message must stay in step with the 190 threshold checked in the submit listener.
        warningCan.drawText("Must Be a 190 or Higher",screenWidth/4-paint.measureText("Must Be a 190 or Higher")/2,screenHeight/20 ,paint);
        warningCan.drawText("Draft to Submit",screenWidth/4-paint.measureText("Draft to Submit")/2,screenHeight*11/100 ,paint);
        warning.setImageBitmap(warningBit);

        warning.setX(screenWidth/4+paddingx);
        warning.setY(screenHeight/3);
        warning.setPadding(0,0,0,0);

        warning.setVisibility(View.INVISIBLE);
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
        // The save dialog controls stay disabled while hidden. showSave is expected to enable
        // them.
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

        View.OnClickListener save_nolistener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<23;i++){
                    // The save dialog is shown only when all 23 slots are filled. The player
                    // buttons are disabled before that check, so on an incomplete squad they stay
                    // disabled until something else re-enables them.
                    playerButtons[i].setEnabled(true);
                }
                hideSave();
                openMenu();
            }
        };


        View.OnClickListener save_yeslistener= new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An empty name does nothing: the dialog stays open. The button text, "SAVE" or
                // "SUBMIT", decides which branch runs.
                if (!(save_name.getText().toString().equals(""))) {
                    hideSave();
                    openMenu();
                    if(String.valueOf(save_yes.getText()).equals("SAVE")) {
                        for (int i = 0; i < 23; i++) {
                            playerButtons[i].setEnabled(true);
                        }
                        String file_name = save_name.getText().toString();
                        String[] save_team = positions;
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyDrafts", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        // Each draft is stored under keys prefixed with its name: name_0 to
                        // name_22 for the slots, then namenumber, nameyear and namemanager. A
                        // reused name overwrites the earlier draft.
                        for (int i = 0; i < 23; i++) {
                            edit.putString(file_name + "_" + String.valueOf(i), save_team[i]);
                        }
                        edit.putInt(file_name + "number", number);
                        edit.putInt(file_name + "year", year);
                        edit.putString(file_name + "manager", manager);
                        // commit() writes synchronously, so the draft is on disk before the marker
                        // file is created.
                        edit.commit();

                        try {
                            // A file named after the draft is created alongside the preferences.
                            // Its content is fixed, and any write failure is ignored.
                            OutputStreamWriter out = new OutputStreamWriter(openFileOutput(file_name, 0));
                            out.write("nada");
                            out.close();
                        }
                    catch (Throwable t) {
                    }
                    }
                    if(String.valueOf(save_yes.getText()).equals("SUBMIT")) {

                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String date=dateFormat.format(cal.getTime());
                            List<String> team=new ArrayList<String>();
                            int starting11=0;
                            int bench=0;
                            for(int i=0;i<23;i++) {
                               String player=positions[i];
                                team.add(player);
                                if(i<11){
                                    // The first two characters of a player string are read as the
                                    // rating. Slots 0 to 10 add to the starting total.
                                    starting11+=Integer.valueOf(player.substring(0, 2));
                                }
                                // Slots 11 to 17 add to the bench total. Slots 18 to 22 are not
                                // counted.
                                if(i>10&&i<18){
                                    bench+=Integer.valueOf(player.substring(0, 2));
                                }
                            }

                        try {
                            // If there is no current user, the call throws, and the catch below
                            // silently skips the whole upload.
                            String user=mAuth.getCurrentUser().getUid();
                            String name=String.valueOf(save_name.getText());
                            database = FirebaseDatabase.getInstance();
                            DatabaseReference leaderboards=database.getReference("leaderboards");
                            // Each entry's key is the timestamp followed by '|' and the uid, so
                            // one user can submit several squads without overwriting earlier ones.
                            DatabaseReference myRef=leaderboards.child(date+"|"+user);
                            myRef.child("name").setValue(name);
                            // The stored rating is the squad rating plus total chemistry. This is
                            // the same sum that the submit button requires to be at least 190.
                            myRef.child("rating").setValue(rating+totalChem);
                            myRef.child("starting11").setValue(starting11);
                            myRef.child("bench").setValue(bench);
                            myRef.child("squad").setValue(team);
                            myRef.child("formation").setValue(number);
                            myRef.child("manager").setValue(manager);
                            myRef.child("date").setValue(date.substring(0,10));
                            // Lower rank sorts first: rating, then starting XI total, then bench total
                            myRef.child("rank").setValue(-(rating+totalChem)*1000000-starting11*1000-bench);


                            submitButton.setEnabled(false);
                                submitButton.setAlpha(.3f);
                                save_yes.setText("SAVE");
                                save_name.setHint("SQUAD NAME");


                            } catch (Exception e) {}

                    }
                }

            }
        };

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
        restartButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent formation1=new Intent(draft.this,formation.class);
                Bundle bundle=new Bundle();
                bundle.putInt("year",year);
                formation1.putExtras(bundle);
                startActivity(formation1);
                // The new formation screen is started before this activity ends. The ad is shown
                // only if it has already loaded.
                if (mInterstitialAd.isLoaded()) {
                    Random ran2=new Random();
                        mInterstitialAd.show();
                }
                endActivity();
            }


        });

        chemLines=new ImageView(this);
        chemLines.setScaleType(ImageView.ScaleType.CENTER);
        chemLines.setPadding(0,0,0,0);
        chemLines.setX(paddingx);
        relativeLayout.addView(chemLines);

        backing.drawBitmap(getBitmap("backgroundnew2",screenWidth+paddingx*2),0,0,null);
        paint.setColor(backing1);
        backing.drawRect(0,screenHeight/24,screenWidth+paddingx*2,screenHeight*6/24,paint);
        paint.setColor(backing2);
        backing.drawRect(screenWidth/5+paddingx,screenHeight/24,screenWidth*2/5+paddingx,screenHeight*6/24,paint);
        backing.drawRect(screenWidth*3/5+paddingx,screenHeight/24,screenWidth*4/5+paddingx,screenHeight*6/24,paint);
        paint.setTypeface(theFont);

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

        // updateChem runs before the slot buttons exist, with every slot still null.
        updateChem();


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


        cancelPlayer=new ImageButton(this);
        bigPlayer=new ImageView(this);
        cancelPlayer.setX(screenWidth/2-screenWidth/14+paddingx);
        cancelPlayer.setY(screenHeight*4/30);
        cancelPlayer.setMaxWidth(screenWidth/7);
        cancelPlayer.setBackgroundColor(white);
        cancelPlayer.getBackground().setAlpha(0);
        cancelPlayer.setImageBitmap(getBitmap("backarrow", screenWidth/7));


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



        for(int i=0;i<11;i++) {
            ImageButton emptyButton = new ImageButton(this);
            emptyButton.setImageBitmap(emptyCard);
            // Cards are screenWidth/6 wide, so subtracting screenWidth/12 centres each card on its
            // x coordinate.
            emptyButton.setX(places[i][0]-screenWidth/12+paddingx);
            emptyButton.setY(places[i][1]+screenHeight/225);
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
        for(int i=11;i<17;i++) {
            ImageButton emptyButton = new ImageButton(this);
            emptyButton.setImageBitmap(emptyCard);
            // Substitutes are laid out six per row at sixth-width steps. Slots 11 to 16 form the
            // upper row, and 17 to 22 the lower row.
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

        managerButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(!(Arrays.asList(positions).contains(null))) {
                       if(manager==null){
                           closeMenu();
                           // The value 24 tells the popup handlers that the pick is a manager, not
                           // a slot index.
                           on=24;
                           capt=false;
                           showPopups(false,all);
                    }
                }
            }
        });
          submitButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(!(Arrays.asList(positions).contains(null))) {
                        if(manager!=null) {
                            // Below 190, the warning is shown at once on the main thread, and the
                            // menu returns 3200 ms later. Neither a save nor a submit happens.
                            if (rating + totalChem < 190) {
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
                                save_yes.setText("SUBMIT");
                                save_name.setText("");
                                save_name.setHint("YOUR NAME");
                                closeMenu();
                                showSave();
                            }

                        }
                    }
                // With a full squad and no manager, the menu buttons open manager selection first,
                // using on = 24.
                if(!(Arrays.asList(positions).contains(null))&&manager==null){
                    on=24;
                    closeMenu();
                    showPopups(false,all);
                }
            }
        });
        simDraftButton.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        if(!(Arrays.asList(positions).contains(null))) {
                            if (manager != null) {
                                closeMenu();

                                showSummary();
                            }
                        }
                        if(!(Arrays.asList(positions).contains(null))&&manager==null){
                            on=24;
                            closeMenu();
                            showPopups(false,all);
                        }

                    }
                });

        for(int p=0;p<5;p++) {
            final int finalp=p;
            popups[p].setOnTouchListener(new View.OnTouchListener() {
                private Handler mHandler = new Handler();

                // Runs repeatedly while the popup is held; once held past 400 ms the pick is applied
                Runnable mAction = new Runnable() {
                    @Override
                    public void run() {
                        finish = System.currentTimeMillis();
                        if(finish-start>400){
                            if(capt){
                                // A player string is a '|'-separated record. The text between the
                                // sixth and seventh '|' (dashes[5] and dashes[6]) is the player's
                                // position code, which is matched against the formation's
                                // chemistry tables. The string needs at least seven separators,
                                // and at most seven fit in this array.
                                int[] dashes = new int [7];
                                int index=0;
                                // The scan stops one character short of the end, so a '|' in the
                                // last position is never recorded.
                                for(int k=0; k<poppositions[finalp].length()-1; k++){
                                    if(poppositions[finalp].substring(k, k+1).equals("|")){
                                        dashes[index]=k;
                                        index++;
                                    }
                                }
                                // The value 22 means "no slot found yet". Each later table is
                                // searched only while on is still 22.
                                on=22;
                                for(int i=0;i<11;i++){
                                    // This loop has no break, so when several slots share the same
                                    // exact position, the last matching slot wins.
                                    if(chem1[i].equals(poppositions[finalp].substring(dashes[5]+1,dashes[6]))){
                                        on=i;
                                    }
                                }
                                if(on==22) {
                                    for (int i = 0; i < 11; i++) {
                                        // The break leaves only the inner loop. If a code appears
                                        // for several slots, the last slot containing it is
                                        // chosen.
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
                        // The value 24 marks a manager pick rather than a player slot. Players who
                        // share the manager's nation stay opaque, and everyone else is dimmed to
                        // 0.3 while the preview is held.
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
                    mHandler.post(mAction);
                    }
                };

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            start=System.currentTimeMillis();
                            mHandler.post(mAction);
                            break;
                        case MotionEvent.ACTION_UP:
                            mHandler.removeCallbacks(mAction);
                            // A lift after a long hold only ends the preview. The popups and
                            // overlays are shown again, and the previewed manager or player is
                            // removed, so the slot returns to empty or no manager is set.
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
                                    // The slot is reset to the empty card, and its string is
                                    // nulled. Code that tests positions for null then treats the
                                    // squad as incomplete again.
                                    cardImages[on] = null;
                                    infoImages[on] = null;
                                    playerButtons[on].setImageBitmap(emptyCard);
                                    positions[on]=null;
                                    updateChem();
                                    updateChemlines();
                                    updateChemBoxes();}
                            }
                            else{
                                // A short tap commits the choice permanently, unlike the hold
                                // preview above.
                                leftButton.setEnabled(true);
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
                                    // On a captain pick, the captain's position code selects which
                                    // starting slot receives the card. The same three-table search
                                    // is used as in the hold preview, and the two copies must stay
                                    // in step.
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
                                if(on==24){
                                    manager=poppositions[finalp];
                                    for(int k=0;k<23;k++){
                                            playerButtons[k].setAlpha(1f);
                                        }
                                    chemLines.setAlpha(1f);
                                        updateChem();
                                        updateChemBoxes();

                                    paint.setColor(menuCol);
                                    Bitmap managerImg=(c.createCard(poppositions[finalp],screenWidth/7));
                                    menuCanvas.drawBitmap(managerImg,screenWidth*3/6,screenHeight*35/210,null);

                                    popup1.setVisibility(View.INVISIBLE);
                                    popup1.setImageBitmap(emptyCard);
                                    // Scaling each popup to zero with a 1 ms duration hides it
                                    // immediately. showPopups is expected to scale it back when
                                    // popups are shown again.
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


                                    for (int k = 0; k < 5; k++) {
                                        // The popup images are cleared before the chosen card is
                                        // stored, so the next set of choices does not briefly show
                                        // the old cards.
                                        popups[k].setImageBitmap(null);
                                    }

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


                                // Once no slot is null, simulate and save are made fully opaque.
                                // For year 17, anonymous Firebase sign-in is started. Submit
                                // becomes usable only after the auth listener reports a user and
                                // sets signedIn.
                                if(!(Arrays.asList(positions).contains(null))){
                                    simDraftButton.setAlpha(1f);
                                    if(year==17){
                                    managerButton.setAlpha(1f);
                                    mAuth= FirebaseAuth.getInstance();
                                    mAuth.signInAnonymously();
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
                    return false;
                }


            });



        }


        for(int i=0;i<11;i++) {
            chemboxes[i]=new TextView(this);
            chemboxes[i].setWidth(screenWidth/24);
            // The chemistry box sits under the card centre. It is shifted left by about half of
            // its own screenWidth/24 width.
            chemboxes[i].setX(places[i][0]-screenWidth/47+paddingx);
            chemboxes[i].setY(places[i][1]+screenHeight/11);
            chemboxes[i].setTypeface(theFont);
            chemboxes[i].setTextSize(11);
            chemboxes[i].setGravity(Gravity.CENTER);

            relativeLayout.addView(chemboxes[i]);
        }



        // Views added later are drawn on top. The dimmers, the menu, the save dialog and the
        // choice popups are therefore added after the pitch and bench buttons, so they cover them.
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



        for(int i=0;i<23;i++) {

        final int destiny=i;
            View.OnClickListener listener= new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    on=destiny;
                    capt=false;
                    // Tapping an empty slot offers choices from that slot's candidate list.
                    // Tapping a filled slot shows an enlarged card, and the slot buttons are
                    // disabled until the back arrow is pressed.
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

            View.OnLongClickListener longListener =new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v){
                on=destiny;
                if(positions[on]!=null) {
                    // The drag payload is the button's tag, but the source slot is tracked in
                    // dragged, which the drop handler reads.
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

            View.OnDragListener dragListener=new View.OnDragListener(){

            @Override
            public boolean onDrag (View v, DragEvent event){
                // Any drag event on this button sets on to this slot. During a drop, on is the
                // target, and dragged is the source.
                on=destiny;
                int x_cord;
                int y_cord;

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Every button gets ACTION_DRAG_STARTED. Each one blanks the dragged card,
                        // and the card is hidden from its slot until a drop or the drag ends. A
                        // chemistry box exists only for starting slots 0 to 10.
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

                    case DragEvent.ACTION_DROP:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        // A drop onto an occupied slot swaps the card images, the info images and
                        // the player strings of the two slots. A drop onto an empty slot only
                        // restores the dragged card, so a player cannot be moved into an empty
                        // slot.
                        if(positions[on]!=null) {
                            if (faces) {
                                playerButtons[on].setImageBitmap(cardImages[dragged]);
                                playerButtons[dragged].setImageBitmap(cardImages[on]);
                            } else {
                                playerButtons[on].setImageBitmap(infoImages[dragged]);
                                playerButtons[dragged].setImageBitmap(infoImages[on]);
                            }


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
                            if(faces) {
                                playerButtons[dragged].setImageBitmap(cardImages[dragged]);
                            }
                            else{
                                playerButtons[dragged].setImageBitmap(infoImages[dragged]);
                            }
                        }



                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        x_cord = (int) event.getX();
                        y_cord = (int) event.getY();
                        // This runs for every listening button when the drag ends, so the dragged
                        // slot always gets its current image back, whether or not a swap happened.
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
        // The draft opens with the captain choice. Its first argument is assumed to be the captain
        // flag, and its pool is all players.
        showPopups(true,all);
        updateChemlines();
        requestNewInterstitial();



    }

}
