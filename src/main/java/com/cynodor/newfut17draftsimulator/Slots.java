/*
 * Runs a three-reel slot machine screen that spends one stored token per spin and may award a
 * player card. The display is first fitted to a 1440 by 2560 ratio, and views are placed and
 * bitmaps sized as fractions of that fitted area, with getBitmap loading drawables at a given
 * width. Releasing the invisible spin button picks three card strings from the pools near the end
 * of the class and plays a timed reel animation through a Handler. On three equal strings it
 * stores the card in the MyCards preferences, or converts it to coins through updateCoins if it is
 * already owned. A rewarded video adds two tokens, and an interstitial may show when the screen is
 * left.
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
import android.support.v4.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.GregorianCalendar;
import java.util.Random;

/**
 * State is kept in fields because the anonymous listeners and delayed Runnables created in
 * onCreate read and write it long after onCreate returns.
 */
public class Slots extends Activity {
    Typeface theFont;
    ImageButton back, reward;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    ImageView bigPlayer;
    ImageView slot,slot1,slot2,slot3;
    /**
     * Three animation frames per reel: slotNM is frame M of reel N, all loaded at one width that
     * is larger than the resting card.
     */
    Bitmap slot11,slot12,slot13, slot21,slot22,slot23, slot31,slot32,slot33;
    /**
     * spinNM puts frame slotNM on reel N; the spin handler posts each of these many times to
     * animate the reels.
     */
    Runnable spin11,spin12,spin13, spin21,spin22,spin23, spin31,spin32,spin33;
    Bitmap tokensBit, rewardBit;
    Canvas tokensCan,rewardCan;
    /**
     * After the aspect fit, screenWidth and screenHeight hold the fitted drawing area, not the
     * full display; paddingx and paddingy are the margins on each side of it, and at most one of
     * them becomes non-zero. onesWatch, silver, black and white hold resolved colour ints.
     */
    int screenHeight,screenWidth, paddingy = 0, paddingx = 0, onesWatch, silver, black, white;
    /**
     * Shared by updateTokens and the reward button drawing; each user sets colour, typeface and
     * size before it draws, so neither depends on what the other left behind.
     */
    Paint paint = new Paint();
    RelativeLayout relativeLayout;
    TextView dimmer;
    /**
     * Reused by every getBitmap call, which sets inJustDecodeBounds back to false before the real
     * decode.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    players17 players = new players17();
    cardCreator cards = new cardCreator();
    Context context;
    Button spin;
    Random rand = new Random();
    Bitmap tokensImg;
    ImageView tokensView;
    int tokens;
    /**
     * Card strings chosen by the latest spin; the delayed Runnables read them up to about 3
     * seconds later, and the spin button stays disabled until then, so a new spin cannot replace
     * them mid-animation.
     */
    String player1,player2,player3;
    private RewardedVideoAd mAd;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Built with the application context and loaded at once so it can be ready by the time the
        // screen is left.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After one showing the listener and the reference are dropped, so this instance
                // is shown at most once.
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
        });

        requestNewInterstitial();

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The reward button starts invisible and appears only once a video is ready to
                // play.
                reward.setVisibility(View.VISIBLE);

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Starts from the stored count, which spins also update, so the grant adds to the
                // latest value; for example a stored 3 becomes 5, is committed and the counter is
                // redrawn.
                tokens = prefs.getInt("tokens",0);

                tokens = tokens+2;
                edit.putInt("tokens", tokens);
                edit.commit();
                updateTokens(tokens);

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }
        });

        // Requests a rewarded video now; the reward button stays hidden until the load callback
        // above fires.
        loadRewardedVideoAd();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slots);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Fit the drawing area to a 1440x2560 aspect ratio and pad the rest
        if(screenHeight * 1440 > screenWidth * 2560) {
            // Display taller than 2560:1440: the height is cut to the ratio and the excess split
            // top and bottom. For 1080x2340, 2340*1440 exceeds 1080*2560, so paddingy =
            // (2340-1920)/2 = 210 and screenHeight becomes 1920.
            paddingy = (screenHeight - (screenWidth * 2560 / 1440)) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        else {
            // Otherwise the width is cut instead; a 1080x1920 display is exactly the ratio, so
            // paddingx = (1080-1080)/2 = 0 and the width stays 1080.
            paddingx = (screenWidth - (screenHeight * 1440 / 2560)) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }

        context=this;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.activity_slots);

        // Vertical margins go into the layout padding rather than into each y coordinate, which is
        // why the positions below add paddingx to x but nothing to y.
        relativeLayout.setPadding(0,paddingy,0,paddingy);
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.casino, null));

        // Runs before any createBigCard call made from the spin handler below.
        cards.getcontext(this);

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        // Token icon that updateTokens draws into the counter, loaded at one twentieth of the
        // fitted width.
        tokensImg = getBitmap("points", screenWidth/20);

        // All state for this screen lives in the MyCards preferences: the token count, the coin
        // total and one key per owned card.
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);
        onesWatch = ContextCompat.getColor(context, R.color.onesWatch);
        silver = ContextCompat.getColor(context, R.color.fSilver);
        black = ContextCompat.getColor(context, R.color.black);
        white = ContextCompat.getColor(context, R.color.white);

        edit = prefs.edit();

        // Translucent black overlay (alpha 150 of 255) shown behind bigPlayer during a win; it is
        // added to the layout near the end so it draws over the machine.
        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight + paddingy);
        dimmer.setWidth(screenWidth + paddingx * 2);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(150);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);

        // updateTokens draws with tokensImg, theFont, the colour fields and tokensView, so this
        // first call has to come after all of them are set above.
        tokens = prefs.getInt("tokens",0);
        tokensView = new ImageView(this);
        tokensView.setPadding(0, 0, 0, 0);
        tokensView.setX(screenWidth * 198/360 + paddingx);
        tokensView.setY(screenHeight * 5/300);
        tokensView.setMaxWidth(screenWidth/3);
        relativeLayout.addView(tokensView);
        updateTokens(tokens);
        tokensView.setVisibility(View.VISIBLE);

        back = new ImageButton(this);
        back.setMaxWidth(screenWidth/7);
        back.setX(screenWidth/14);
        back.setY(screenHeight/50);
        back.setImageBitmap(getBitmap("backarrow", screenWidth/7));
        back.setBackgroundColor(black);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        back.setVisibility(View.VISIBLE);
        // Finishes the Activity and then offers the interstitial; onBackPressed follows the same
        // order.
        View.OnClickListener back_listener = new View.OnClickListener(){
            public void onClick(View view){
                finish();
                showAd();
            }
        };
        back.setOnClickListener(back_listener);

        // Spin frames are wider than the resting card (1235/6000 of the width against 1/7, e.g.
        // 222 px against 154 px at a width of 1080), which is why the reels are shifted left and
        // up while spinning.
        slot11 = getBitmap("spin11", screenWidth * 1235/6000);
        slot12 = getBitmap("spin12", screenWidth * 1235/6000);
        slot13 = getBitmap("spin13", screenWidth * 1235/6000);
        slot21 = getBitmap("spin21", screenWidth * 1235/6000);
        slot22 = getBitmap("spin22", screenWidth * 1235/6000);
        slot23 = getBitmap("spin23", screenWidth * 1235/6000);
        slot31 = getBitmap("spin31", screenWidth * 1235/6000);
        slot32 = getBitmap("spin32", screenWidth * 1235/6000);
        slot33 = getBitmap("spin33", screenWidth * 1235/6000);

        //background
        slot = new ImageView(this);
        // Machine artwork; the spin handler swaps it for slot2 while the lever area is held and
        // back to this one on release.
        slot.setImageBitmap(getBitmap("slot", screenWidth * 27/30));
        slot.setX(screenWidth * 6/60 + paddingx);
        slot.setY(screenHeight * 3/30);
        slot.setVisibility(View.VISIBLE);
        slot.setPadding(0,0,0,0);
        relativeLayout.addView(slot);

        //slot1
        slot1 = new ImageView(this);
        // Each reel shows a clover until its first stop; 26/120, 53/120 and 81/120 of the width
        // are the resting x positions that each stop restores.
        slot1.setImageBitmap(getBitmap("clover", screenWidth/7));
        slot1.setX(screenWidth * 26/120 + paddingx);
        slot1.setY(screenHeight * 125/300);
        slot1.setVisibility(View.VISIBLE);
        slot1.setPadding(0,0,0,0);
        relativeLayout.addView(slot1);

        //slot2
        slot2 = new ImageView(this);
        slot2.setImageBitmap(getBitmap("clover", screenWidth/7));
        slot2.setX(screenWidth * 53/120 + paddingx);
        slot2.setY(screenHeight * 125/300);
        slot2.setVisibility(View.VISIBLE);
        slot2.setPadding(0,0,0,0);
        relativeLayout.addView(slot2);

        //slot3
        slot3 = new ImageView(this);
        slot3.setImageBitmap(getBitmap("clover", screenWidth/7));
        slot3.setX(screenWidth * 81/120 + paddingx);
        slot3.setY(screenHeight * 125/300);
        slot3.setVisibility(View.VISIBLE);
        slot3.setPadding(0,0,0,0);
        relativeLayout.addView(slot3);

        // Each Runnable only swaps one reel's bitmap, so a single instance can be posted many
        // times to the same Handler.
        spin11 = new Runnable() {
            @Override
            public void run() {
                slot1.setImageBitmap(slot11);
            }
        };
        spin12 = new Runnable() {
            @Override
            public void run() {
                slot1.setImageBitmap(slot12);
            }
        };
        spin13 = new Runnable() {
            @Override
            public void run() {
                slot1.setImageBitmap(slot13);
            }
        };
        spin21 = new Runnable() {
            @Override
            public void run() {
                slot2.setImageBitmap(slot21);
            }
        };
        spin22 = new Runnable() {
            @Override
            public void run() {
                slot2.setImageBitmap(slot22);
            }
        };
        spin23 = new Runnable() {
            @Override
            public void run() {
                slot2.setImageBitmap(slot23);
            }
        };
        spin31 = new Runnable() {
            @Override
            public void run() {
                slot3.setImageBitmap(slot31);
            }
        };
        spin32 = new Runnable() {
            @Override
            public void run() {
                slot3.setImageBitmap(slot32);
            }
        };
        spin33 = new Runnable() {
            @Override
            public void run() {
                slot3.setImageBitmap(slot33);
            }
        };

        // Fully transparent button laid over the lever side of the machine, serving as the touch
        // target for a spin.
        spin = new Button(this);
        spin.setBackgroundColor(silver);
        spin.setAlpha(0);
        spin.setX(screenWidth * 253/300);
        spin.setHeight(screenHeight * 16/40);
        spin.setMinimumWidth(screenWidth/10);
        spin.setWidth(screenWidth/9);
        spin.setY(screenHeight * 3/30);
        relativeLayout.addView(spin);
        // Down shows the pressed artwork; Up runs the whole spin. The listener is not called while
        // the button is disabled, which blocks a second spin until the third reel has stopped.
        spin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        slot.setImageBitmap(getBitmap("slot2", screenWidth * 27/30));
                        break;
                    case MotionEvent.ACTION_UP:
                        // With zero stored tokens the release does nothing more. One token is
                        // taken and committed before the result is chosen.
                        if (prefs.getInt("tokens",0) != 0) {

                            int tokens = prefs.getInt("tokens", 0);
                            edit.putInt("tokens", tokens - 1);
                            edit.commit();
                            updateTokens(tokens - 1);

                            // num1 in 0..99 picks the pool for reel one: 0-6 pro (7%), 7-28
                            // movember (22%), 29-60 inForms (32%), 61-99 motms (39%). Each value
                            // falls in exactly one branch, and each branch sets all three players.
                            // num2 and num3 in 0..59 decide whether reels two and three repeat.
                            int num1 = rand.nextInt(100);
                            int num2 = rand.nextInt(60);
                            int num3 = rand.nextInt(60);

                            // Here reels two and three each copy pro with chance 50/60
                            // independently, so all three match in at least (5/6)^2, about 69%, of
                            // this branch.
                            if(num1<7) {
                                player1 = pro;
                                if (num2 < 50) player2 = pro;
                                else player2 = inTheSlots[rand.nextInt(inTheSlots.length)];
                                if (num3 < 50) player3 = pro;
                                else player3 = inTheSlots[rand.nextInt(inTheSlots.length)];
                            }

                            // In this and the next two branches reel three copies reel two, not
                            // reel one, so a certain match needs both copies: here 30/60 times
                            // 20/60 = 1/6. A fallback draw from inTheSlots can still match by
                            // chance, since that pool repeats entries of the others.
                            if(6<num1 && num1<29){
                                player1 = movember[rand.nextInt(movember.length)];
                                if(num2<30) player2 = player1;
                                else player2 = inTheSlots[rand.nextInt(inTheSlots.length)];
                                if(num3<20) player3 = player2;
                                else player3 = inTheSlots[rand.nextInt(inTheSlots.length)];
                            }
                            // Copies at 40/60 and 30/60 give a certain triple in 1/3 of this
                            // branch.
                            if(28<num1 && num1<61){
                                player1 = inForms[rand.nextInt(inForms.length)];
                                if(num2<40) player2 = player1;
                                else player2 = inTheSlots[rand.nextInt(inTheSlots.length)];
                                if(num3<30) player3 = player2;
                                else player3 = inTheSlots[rand.nextInt(inTheSlots.length)];
                            }
                            // Copies at 35/60 each give a certain triple in about 34% of this
                            // branch.
                            if(60<num1){
                                player1 = motms[rand.nextInt(motms.length)];
                                if(num2<35) player2 = player1;
                                else player2 = inTheSlots[rand.nextInt(inTheSlots.length)];
                                if(num3<35) player3 = player2;
                                else player3 = inTheSlots[rand.nextInt(inTheSlots.length)];
                            }

                            spin.setEnabled(false);

                            // Restores the unpressed artwork shown before ACTION_DOWN.
                            slot.setImageBitmap(getBitmap("slot", screenWidth * 27/30));

                            // While spinning, the reels move left and up so the wider spin frames
                            // sit over the windows; at a width of 1080 reel one goes from x 234 to
                            // 194.
                            slot1.setX(screenWidth * 216/1200 + paddingx);
                            slot1.setY(screenHeight * 1153/3000);
                            slot2.setX(screenWidth * 495/1200 + paddingx);
                            slot2.setY(screenHeight * 1155/3000);
                            slot3.setX(screenWidth * 772/1200 + paddingx);
                            slot3.setY(screenHeight * 1153/3000);

                            // Reel N gets 10*N frames, one every 100 ms, cycling frames 1, 2, 3 by
                            // i%3: reel one spins from 0 to 900 ms, reel two to 1900 ms, reel
                            // three to 2900 ms.
                            Handler handler = new Handler();
                            for (int i = 0; i < 10; i++) {
                                int time = 100 * i;
                                if(i%3 == 0) handler.postDelayed(spin11, time);
                                if(i%3 == 1) handler.postDelayed(spin12, time);
                                if(i%3 == 2) handler.postDelayed(spin13, time);
                            }
                            for (int i = 0; i < 20; i++) {
                                int time = 100 * i;
                                if(i%3 == 0) handler.postDelayed(spin21, time);
                                if(i%3 == 1) handler.postDelayed(spin22, time);
                                if(i%3 == 2) handler.postDelayed(spin23, time);
                            }
                            for (int i = 0; i < 30; i++) {
                                int time = 100 * i;
                                if(i%3 == 0) handler.postDelayed(spin31, time);
                                if(i%3 == 1) handler.postDelayed(spin32, time);
                                if(i%3 == 2) handler.postDelayed(spin33, time);
                            }
                            // Each stop runs 101 ms after its reel's last frame (900, 1900 or 2900
                            // ms), so no spin frame lands after the card and covers it; the stop
                            // also moves the reel back to its resting place.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    slot1.setX(screenWidth * 26/120 + paddingx);
                                    slot1.setY(screenHeight * 125/300);
                                    slot1.setImageBitmap(cards.createBigCard(player1, screenWidth/7));
                                }
                            }, 1001);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    slot2.setX(screenWidth * 53/120 + paddingx);
                                    slot2.setY(screenHeight * 125/300);
                                    slot2.setImageBitmap(cards.createBigCard(player2, screenWidth/7));
                                }
                            }, 2001);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    slot3.setX(screenWidth * 81/120 + paddingx);
                                    slot3.setY(screenHeight * 125/300);
                                    slot3.setImageBitmap(cards.createBigCard(player3, screenWidth/7));
                                    // Re-enabled only at the last stop, from which point player1
                                    // to player3 may change again.
                                    spin.setEnabled(true);
                                }
                            }, 3001);

                            // The win is decided and saved at once, while the reels are still
                            // animating; only the reveal waits. Equality is on the whole card
                            // string, so two entries that differ in any field do not match.
                            if(player1.equals(player2) && player2.equals(player3)){
                                edit = prefs.edit();
                                // The card string is both key and value: an existing key means the
                                // card is already owned, so it becomes coins instead of a second
                                // copy.
                                if(prefs.getString(player1, null)!=null){
                                    updateCoins(player1);
                                }
                                else {
                                    edit.putString(player1, player1);
                                }
                                // Commits whatever putString queued; updateCoins works on this
                                // same editor and has already committed its own change.
                                edit.commit();
                                // The win card is rendered now at one third of the width, revealed
                                // at 3600 ms, after the third reel stops at 3001 ms, and hidden
                                // with the overlay at 5000 ms.
                                bigPlayer.setImageBitmap(cards.createBigCard(player1, screenWidth/3));
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        dimmer.setVisibility(View.VISIBLE);
                                        bigPlayer.setVisibility(View.VISIBLE);
                                    }
                                }, 3600);
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        dimmer.setVisibility(View.INVISIBLE);
                                        bigPlayer.setVisibility(View.INVISIBLE);

                                    }
                                }, 5000);
                            }
                            break;
                        }
                }
                // Returning false leaves the event to the button's own handling, which for a
                // clickable view keeps the rest of the gesture, including ACTION_UP, coming to
                // this listener.
                return false;
            }
        });

        reward = new ImageButton(this);
        reward.setX(screenWidth * 9/30+ paddingx);
        reward.setY(screenHeight * 20/30);
        reward.setPadding(0,0,0,0);
        reward.setVisibility(View.INVISIBLE);

        // The button image is composed once here: a background drawable 12/30 of the width wide
        // and one fifteenth of the height tall.
        rewardBit = Bitmap.createBitmap(screenWidth * 12/30, screenHeight/15, Bitmap.Config.ARGB_8888);
        rewardCan = new Canvas(rewardBit);

        rewardCan.drawBitmap(getBitmap("backgroundnew2", screenWidth * 12/30), 0, 0, null);

        paint.setTypeface(theFont);
        paint.setColor(white);
        paint.setTextSize(screenWidth*80/1440);
        // The label is centred by starting half its measured width to the left of the midpoint at
        // 6/30 of the width.
        rewardCan.drawText("Get Tokens", screenWidth * 6/30 - paint.measureText("Get Tokens")/2, screenHeight/22, paint);

        reward.setImageBitmap(rewardBit);
        relativeLayout.addView(reward);
        reward.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Does nothing when no video has loaded; each tap checks again.
                if(mAd.isLoaded()) mAd.show();
            }
        });

        // Centred: x is the middle minus half of its one-third width, plus paddingx.
        bigPlayer = new ImageView(this);
        bigPlayer.setX(screenWidth/2 - (screenWidth /6) + paddingx);
        bigPlayer.setY(screenHeight/5);
        bigPlayer.setMaxWidth(screenWidth/3);
        bigPlayer.setMinimumWidth(screenWidth/3);
        bigPlayer.setMinimumHeight(screenHeight/2);
        bigPlayer.setBackgroundColor(silver);
        bigPlayer.getBackground().setAlpha(0);
        bigPlayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigPlayer.setVisibility(View.INVISIBLE);

        // Added after the other views so the overlay and the enlarged card draw above the machine
        // and reels.
        relativeLayout.addView(dimmer);
        relativeLayout.addView(bigPlayer);

    }

    /**
     * Redraws the counter from scratch into a new bitmap on each call and hands it to tokensView;
     * x is only drawn, not stored.
     */
    public void updateTokens(int x){
        tokensBit = Bitmap.createBitmap(screenWidth * 11/30, screenHeight / 25 , Bitmap.Config.ARGB_8888);
        tokensCan = new Canvas(tokensBit);
        paint.setColor(onesWatch);
        tokensCan.drawRect(0, 0, screenWidth * 11/30, screenHeight/25, paint);
        paint.setColor(silver);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*70/1440);
        tokensCan.drawText("TOKENS", screenWidth / 60, screenHeight/35, paint);
        // The number is right-aligned: it starts at 21/60 of the width minus its measured width,
        // so values such as 5 and 120 share one right edge.
        tokensCan.drawText(String.valueOf(x), screenWidth*21/60 - paint.measureText(String.valueOf(x)), screenHeight/35, paint);
        tokensCan.drawBitmap(tokensImg, screenWidth*10/60, screenHeight/150, null);
        tokensView.setImageBitmap(tokensBit);
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the size into the
     * shared options, and the second decodes at the factor from calculateInSampleSize. The result
     * is then scaled to exactly req_width.
     */
    public Bitmap getBitmap(String name, int req_width){
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, req_width);
        options.inJustDecodeBounds = false;
        Bitmap bit= BitmapFactory.decodeResource(getResources(),res.getIdentifier(name,"drawable",getPackageName()), options);
        // The height keeps the source ratio: a 250x500 decode scaled to 154 wide gives 500*154/250
        // = 308.
        int pol = bit.getHeight()*req_width/bit.getWidth();
        Bitmap newBit = Bitmap.createScaledBitmap(bit, req_width, pol, true);
        return newBit;
    }

    /**
     * Looks at width alone. Example: a 2000 px source with reqWidth 154 has a half width of 1000,
     * and the factor doubles while 1000/factor exceeds 154: 2, 4, 8, stopping at 8 because 125
     * does not, so the decode is 250 px wide, still above the request. A source no wider than
     * reqWidth keeps factor 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {

        int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            int halfWidth = width / 2;


            // Largest power of 2 that keeps half the width above the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Calls finish explicitly and then offers the interstitial, in the same order as the back
     * arrow.
     */
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        showAd();
    }

    /**
     * Turns a duplicate win into coins. Only the leading two-digit number n (characters 0-1) and
     * the four-character code after the first bar (characters 3-6) are read; a string shorter than
     * 7 characters, or one not starting with two digits, throws. The bands below cover each
     * two-digit n once.
     */
    private void updateCoins(String player) {
        int coins = prefs.getInt("coins", 0);
        // n up to 81: the six codes ending in _ra or _nr pay n times 10, 6, 5, 4, 1 or 0, and a
        // code ending in neither pays n*10 + 10000, e.g. 74 with s_me gives 10740.
        if (Integer.valueOf(player.substring(0, 2)) < 82) {
            if (player.substring(3, 7).equals("g_ra"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 10);
            if (player.substring(3, 7).equals("g_nr"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 6);
            if (player.substring(3, 7).equals("s_ra"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 5);
            if (player.substring(3, 7).equals("s_nr"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 4);
            if (player.substring(3, 7).equals("b_ra"))
                coins += (Integer.valueOf(player.substring(0, 2)));
            if (player.substring(3, 7).equals("b_nr"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 0);
            if (!(player.substring(5, 7).equals("nr") || player.substring(5, 7).equals("ra")))
                coins += (Integer.valueOf(player.substring(0, 2)) * 10 + 10000);
        }
        // 82 to 84: every code but g_nr pays n*160, plus 30000 if it ends in neither nr nor ra; 83
        // with g_mo gives 13280 + 30000 = 43280.
        if (Integer.valueOf(player.substring(0, 2)) > 81 && Integer.valueOf(player.substring(0, 2)) < 85) {
            if (player.substring(3, 7).equals("g_nr"))
                coins += (Integer.valueOf(player.substring(0, 2)) * 6);
            else coins += (Integer.valueOf(player.substring(0, 2)) * 160);
            if (!(player.substring(5, 7).equals("nr") || player.substring(5, 7).equals("ra")))
                coins += 30000;
        }
        // 85 to 87: n*480, plus 50000 for codes ending in neither nr nor ra; 85 with g_mo gives
        // 40800 + 50000 = 90800.
        if (Integer.valueOf(player.substring(0, 2)) > 84 && Integer.valueOf(player.substring(0, 2)) < 88) {
            coins += (Integer.valueOf(player.substring(0, 2)) * 480);
            if (!(player.substring(5, 7).equals("nr") || player.substring(5, 7).equals("ra")))
                coins += 50000;

        }
        // 88 to 90: n*1000 plus 300000 for those other codes; 89 with g_ts gives 389000.
        if (Integer.valueOf(player.substring(0, 2)) > 87 && Integer.valueOf(player.substring(0, 2)) < 91) {
            coins += (Integer.valueOf(player.substring(0, 2)) * 1000);
            if (!(player.substring(5, 7).equals("nr") || player.substring(5, 7).equals("ra")))
                coins += 300000;
        }
        // 91 and up: n*5000 plus 1000000 for those other codes; 91 with g_mo gives 1455000.
        if (Integer.valueOf(player.substring(0, 2)) > 90) {
            coins += (Integer.valueOf(player.substring(0, 2)) * 5000);
            if (!(player.substring(5, 7).equals("nr") || player.substring(5, 7).equals("ra")))
                coins += 1000000;
        }

        // Replaces the stored total with the earlier total plus this win's amount.
        edit.remove("coins");
        edit.putInt("coins", coins);
        edit.commit();


    }

    /**
     * Card strings separated by bars; this class reads only the leading number and the
     * four-character code, and uses each whole string as the createBigCard argument and as a
     * preference key.
     */
    String[] greens={
            "76|g_gr|EFL Championship|Republic of Ireland|Sheffield Wednesday|77 73 72 79 50 75 |gk|Keiren Westwood",
            "74|s_gr|EFL Championship|Republic of Ireland|Derby County|66 30 59 60 73 77 |cb|Richard Keogh",
            "76|g_gr|EFL Championship|Republic of Ireland|Newcastle United|65 53 55 57 76 76 |cb|Ciaran Clark",
            "74|s_gr|Premier League|Republic of Ireland|Sunderland|33 33 56 53 76 65 |cb|John O'Shea",
            "82|g_gr|Premier League|Republic of Ireland|Everton|79 68 72 78 81 78 |rb|Séamus Coleman",
            "81|g_gr|Premier League|Republic of Ireland|Everton|72 67 76 76 78 81 |cdm|James McCarthy",
            "77|g_gr|EFL Championship|Republic of Ireland|Norwich City|63 68 76 77 45 49 |cam|Wes Hoolahan",
            "77|g_gr|Premier League|Republic of Ireland|Sunderland|59 68 78 71 74 74 |cm|Darron Gibson",
            "76|g_gr|Premier League|Republic of Ireland|Burnley|81 69 75 75 63 68 |lm|Robbie Brady",
            "77|g_gr|Premier League|Republic of Ireland|Southampton|84 74 60 75 37 81 |st|Shane Long",
            "75|g_gr|EFL Championship|Republic of Ireland|Preston North End|78 68 70 82 42 64 |rm|Aiden McGeady",
            "75|g_gr|Premier League|Republic of Ireland|West Ham United|80 76 77 82 45 77 |gk|Darren Randolph",
            "75|g_gr|Premier League|Republic of Ireland|Stoke City|68 73 69 73 59 85 |st|Jonathan Walters",
            "77|g_gr|Premier League|Republic of Ireland|Stoke City|44 66 72 69 74 77 |cdm|Glenn Whelan",
            "74|s_gr|Premier League|Republic of Ireland|West Bromwich Albion|76 67 69 76 58 74 |lm|James McClean",
            "74|s_gr|Premier League|Republic of Ireland|West Bromwich Albion|67 57 65 65 75 73 |cb|Marc Wilson",
            "75|g_gr|Premier League|Republic of Ireland|Bournemouth|69 72 72 73 63 78 |cm|Harry Arter",
            "73|s_gr|EFL Championship|Republic of Ireland|Brentford|77 69 70 75 33 64 |cam|Alan Judge",
            "72|s_gr|Premier League|Republic of Ireland|Hull City|55 62 69 68 65 80 |cm|David Meyler",
            "73|s_gr|EFL Championship|Republic of Ireland|Newcastle United|66 73 59 66 32 79 |st|Daryl Murphy",
            "72|s_gr|EFL Championship|Republic of Ireland|Brighton Hove Albion|54 42 51 45 71 79 |cb|Shane Duffy",
            "69|s_gr|EFL Championship|Republic of Ireland|Aston Villa|70 66 68 67 60 74 |cm|Conor Hourihane",
            "72|s_gr|EFL Championship|Republic of Ireland|Ipswich Town|71 72 68 76 30 67 |st|David McGoldrick"};
    /**
     * Pool for num1 7 to 28; reel one draws from it uniformly.
     */
    String[] movember = {
            "89|g_tt|Calcio A|Italy|Juventus|90 91 71 88 54 93 |gk|Gianluigi Buffon",
            "90|g_tt|Calcio A|Italy|Juventus|76 55 60 67 93 91 |cb|Giorgio Chiellini",
            "87|g_tt|Bundesliga|Germany|FC Schalke 04|70 55 75 76 90 87 |cb|Benedikt Höwedes",
            "85|g_tt|LaLiga Santander|Argentina|RC Celta de Vigo|57 46 65 66 88 87 |cb|Gustavo Cabral",
            "98|g_rb|LaLiga Santander|Portugal|Real Madrid CF|96 97 90 96 42 88 |lw|Cristiano Ronaldo",
            "88|g_tt|LaLiga Santander|Brazil|Real Madrid CF|67 86 89 86 90 91 |cdm|Casemiro",
            "89|g_tt|Bundesliga|Chile|FC Bayern Munchen|79 88 87 87 90 89 |cdm|Arturo Vidal",
            "90|g_tt|Bundesliga|Spain|FC Bayern Munchen|79 90 93 95 73 80 |cm|Thiago",
            "86|g_tt|Ligue 1|France|Olympique Lyonnais|87 88 85 90 40 84 |st|Nabil Fekir",
            "91|g_tt|Calcio A|Argentina|Juventus|93 93 90 96 38 82 |st|Paulo Dybala",
            "84|g_tt|Ligue 1|France|AS Monaco Football Club SA|87 85 81 86 52 80 |st|Kylian Mbappe Lottin",
            "95|g_tt|Premier League|Sweden|Manchester United|77 96 92 93 47 95 |st|Zlatan Ibrahimović",
            "90|g_tt|Bundesliga|Gabon|Borussia Dortmund|99 90 85 87 45 82 |st|Pierre-Emerick Aubameyang",
            "88|g_tt|Premier League|Denmark|Leicester City|90 89 92 92 78 89 |gk|Kasper Schmeichel",
            "89|g_tt|Ligue 1|France|Olympique Lyonnais|90 92 86 93 45 87 |st|Alexandre Lacazette",
            "85|g_tt|LaLiga Santander|Spain|RC Celta de Vigo|80 52 80 82 86 85 |rb|Hugo Mallo",
            "81|g_tt|Eredivisie|Netherlands|Ajax|73 60 76 75 83 85 |lb|Nick Viergever",
            "74|s_tt|Belgium Pro League|Gambia|KRC Genk|73 36 50 51 72 85 |cb|Omar Colley",
            "86|g_tt|Belgium Pro League|Belgium|RSC Anderlecht|74 79 87 81 87 88 |cdm|Leander Dendoncker",
            "84|g_tt|Belgium Pro League|Spain|KRC Genk|68 80 86 87 70 75 |cam|Pozuelo",
            "84|g_tt|Super Lig|Brazil|Besiktas JK|79 85 84 83 65 75 |cam|Anderson Talisca",
            "86|g_tt|Super Lig|Cameroon|Besiktas JK|87 85 82 86 36 88 |st|Vincent Aboubakar",
            "87|g_tt|LaLiga Santander|Spain|RC Celta de Vigo|85 89 82 90 40 73 |st|Iago Aspas"};
    /**
     * Pool for num1 29 to 60; reel one draws from it uniformly.
     */
    String[] inForms = {
            "86|g_he|LaLiga Santander|Costa Rica|Real Madrid CF|89 85 77 88 66 84 |gk|Keylor Navas",
            "90|g_i3|Calcio A|Italy|Juventus|73 65 78 80 92 90 |cb|Leonardo Bonucci",
            "81|g_if|Premier League|United States|Stoke City|71 62 75 74 82 80 |cb|Geoff Cameron",
            "88|g_i3|Calcio A|Senegal|Napoli|80 43 65 80 93 93 |cb|Kalidou Koulibaly",
            "85|g_if|LaLiga Santander|Spain|Sevilla FC|84 81 84 86 30 76 |lm|Vitolo",
            "92|g_i3|Premier League|France|Manchester United|81 89 93 94 82 93 |cm|Paul Pogba",
            "90|g_i3|Premier League|Korea Republic|Tottenham Hotspur|94 95 92 93 47 87 |cam|Heung Min Son",
            "84|g_if|Premier League|Netherlands|Liverpool|84 80 78 87 60 74 |cm|Georginio Wijnaldum",
            "90|g_i3|Ligue 1|France|Olympique Lyonnais|91 93 89 94 48 89 |st|Alexandre Lacazette",
            "92|g_i2|Premier League|Argentina|Manchester City|92 94 83 93 32 81 |st|Sergio Agüero",
            "90|g_i2|Bundesliga|Germany|Borussia Dortmund|92 89 90 91 48 74 |st|Marco Reus",
            "87|g_if|Bundesliga|Germany|FC Schalke 04|90 91 60 93 47 90 |gk|Ralf Fährmann",
            "81|g_if|Major League Soccer|Paraguay|Atlanta United FC|91 80 78 80 60 64 |cam|Miguel Almirón",
            "84|g_i2|Ligue 1|France|LOSC Lille|88 86 80 85 40 74 |cam|Nicolas De Préville",
            "86|g_if|Calcio A|Italy|Roma|92 87 82 90 43 70 |lw|Stephan El Shaarawy",
            "81|g_he|Bundesliga 2|Germany|VfB Stuttgart|74 80 55 78 43 84 |st|Daniel Ginczek",
            "81|g_if|Bundesliga|Japan|1. FC Koln|78 84 74 84 43 74 |cf|Yūya Ōsako",
            "81|g_if|Meiji Yasuda J1 League|Japan|Urawa Red Diamonds|72 87 74 83 36 76 |st|Shinzo Koroki",
            "81|g_if|Sogaz Russian Football Championship|Brazil|CSKA Moscow|81 83 72 84 32 60 |st|Vitinho",
            "64|b_if|Alka Superliga|Denmark|SnderjyskE|73 70 57 65 36 73 |lm|Christian Jakobsen",
            "72|s_if|Raiffeisen Super League|Switzerland|FC Luzern|83 68 73 74 40 64 |cm|Francisco Rodríguez",
            "64|b_if|Calcio B|Italy|Chiavari|75 60 70 71 30 60 |cam|Luca Tremolada",
            "72|s_if|T-Mobile Ekstraklasa|Japan|Slask Wrocaw|74 64 71 72 38 60 |cam|Ryota Morioka"};
    /**
     * Pool for num1 61 to 99; an entry listed twice is twice as likely to be drawn as one listed
     * once.
     */
    String[] motms={
            "74|s_me|Liga Dimayor|Colombia|Atletico Nacional|91 70 73 80 30 50 |lw|Andrés Ibargüen",
            "74|s_me|Liga Dimayor|Colombia|Atletico Nacional|91 70 73 80 30 50 |lw|Andrés Ibargüen",
            "87|g_me|Calcio A|Brazil|Juventus|90 74 85 88 86 84 |lb|Alex Sandro",
            "74|s_me|Super Lig|Sweden|Medipol Basaksehir FK|77 72 75 77 75 80 |cdm|Samuel Holmén",
            "74|s_me|Super Lig|Sweden|Medipol Basaksehir FK|77 72 75 77 75 80 |cdm|Samuel Holmén",
            "83|g_mo|Premier League|Belgium|Manchester United|58 80 78 80 83 92 |cm|Marouane Fellaini",
            "83|g_mo|Premier League|Belgium|Manchester United|58 80 78 80 83 92 |cm|Marouane Fellaini",
            "87|g_mo|Calcio A|Brazil|Juventus|89 78 85 88 85 77 |rm|Dani Alves",
            "89|g_ts|Premier League|Iceland|Swansea City|75 91 90 88 63 80 |cam|Gylfi Sigurðsson",
            "84|g_me|Ukrayina Liha|Brazil|Shakhtar Donetsk|85 81 84 89 50 70 |rm|Marlos",
            "91|g_mo|LaLiga Santander|Spain|Real Madrid CF|79 92 93 94 60 83 |cam|Isco",
            "74|s_he|EFL Championship|DR Congo|Nottingham Forest|86 78 60 75 45 78 |st|Britt Assombalonga",
            "74|s_he|EFL Championship|DR Congo|Nottingham Forest|86 78 60 75 45 78 |st|Britt Assombalonga",
            "74|s_me|Super Lig|Bosnia Herzegovina|Atiker Konyaspor|66 80 65 71 28 70 |st|Riad Bajić",
            "74|s_me|Super Lig|Bosnia Herzegovina|Atiker Konyaspor|66 80 65 71 28 70 |st|Riad Bajić",
            "72|s_he|EFL Championship|England|Birmingham City|90 74 60 76 40 78 |st|Che Adams",
            "72|s_he|EFL Championship|England|Birmingham City|90 74 60 76 40 78 |st|Che Adams",
            "85|g_mo|Premier League|Belgium|Manchester United|60 82 82 84 85 94 |cam|Marouane Fellaini",
            "88|g_ts|Bundesliga|United States|Borussia Dortmund|94 85 88 89 45 73 |rm|Christian Pulisic"};
    /**
     * Card for num1 0 to 6; equals compares whole strings, so it also matches the identical first
     * entry of inTheSlots.
     */
    String pro= "95|g_pr|EFL League Two|England|Wycombe Wanderers|87 96 92 96 83 97 |st|Adebayo Akinfenwa";
    /**
     * Fallback pool for reels two and three whenever they do not copy the reel before; it repeats
     * entries from the lists above, so an independent draw can still complete a match.
     */
    String[] inTheSlots = {
            "95|g_pr|EFL League Two|England|Wycombe Wanderers|87 96 92 96 83 97 |st|Adebayo Akinfenwa",
            "74|s_me|Liga Dimayor|Colombia|Atletico Nacional|91 70 73 80 30 50 |lw|Andrés Ibargüen",
            "74|s_me|Liga Dimayor|Colombia|Atletico Nacional|91 70 73 80 30 50 |lw|Andrés Ibargüen",
            "87|g_me|Calcio A|Brazil|Juventus|90 74 85 88 86 84 |lb|Alex Sandro",
            "74|s_me|Super Lig|Sweden|Medipol Basaksehir FK|77 72 75 77 75 80 |cdm|Samuel Holmén",
            "74|s_me|Super Lig|Sweden|Medipol Basaksehir FK|77 72 75 77 75 80 |cdm|Samuel Holmén",
            "83|g_mo|Premier League|Belgium|Manchester United|58 80 78 80 83 92 |cm|Marouane Fellaini",
            "83|g_mo|Premier League|Belgium|Manchester United|58 80 78 80 83 92 |cm|Marouane Fellaini",
            "87|g_mo|Calcio A|Brazil|Juventus|89 78 85 88 85 77 |rm|Dani Alves",
            "89|g_ts|Premier League|Iceland|Swansea City|75 91 90 88 63 80 |cam|Gylfi Sigurðsson",
            "84|g_me|Ukrayina Liha|Brazil|Shakhtar Donetsk|85 81 84 89 50 70 |rm|Marlos",
            "91|g_mo|LaLiga Santander|Spain|Real Madrid CF|79 92 93 94 60 83 |cam|Isco",
            "74|s_he|EFL Championship|DR Congo|Nottingham Forest|86 78 60 75 45 78 |st|Britt Assombalonga",
            "74|s_he|EFL Championship|DR Congo|Nottingham Forest|86 78 60 75 45 78 |st|Britt Assombalonga",
            "74|s_me|Super Lig|Bosnia Herzegovina|Atiker Konyaspor|66 80 65 71 28 70 |st|Riad Bajić",
            "74|s_me|Super Lig|Bosnia Herzegovina|Atiker Konyaspor|66 80 65 71 28 70 |st|Riad Bajić",
            "72|s_he|EFL Championship|England|Birmingham City|90 74 60 76 40 78 |st|Che Adams",
            "72|s_he|EFL Championship|England|Birmingham City|90 74 60 76 40 78 |st|Che Adams",
            "85|g_mo|Premier League|Belgium|Manchester United|60 82 82 84 85 94 |cam|Marouane Fellaini",
            "88|g_ts|Bundesliga|United States|Borussia Dortmund|94 85 88 89 45 73 |rm|Christian Pulisic",
            "86|g_he|LaLiga Santander|Costa Rica|Real Madrid CF|89 85 77 88 66 84 |gk|Keylor Navas",
            "90|g_i3|Calcio A|Italy|Juventus|73 65 78 80 92 90 |cb|Leonardo Bonucci",
            "81|g_if|Premier League|United States|Stoke City|71 62 75 74 82 80 |cb|Geoff Cameron",
            "88|g_i3|Calcio A|Senegal|Napoli|80 43 65 80 93 93 |cb|Kalidou Koulibaly",
            "85|g_if|LaLiga Santander|Spain|Sevilla FC|84 81 84 86 30 76 |lm|Vitolo",
            "92|g_i3|Premier League|France|Manchester United|81 89 93 94 82 93 |cm|Paul Pogba",
            "90|g_i3|Premier League|Korea Republic|Tottenham Hotspur|94 95 92 93 47 87 |cam|Heung Min Son",
            "84|g_if|Premier League|Netherlands|Liverpool|84 80 78 87 60 74 |cm|Georginio Wijnaldum",
            "90|g_i3|Ligue 1|France|Olympique Lyonnais|91 93 89 94 48 89 |st|Alexandre Lacazette",
            "92|g_i2|Premier League|Argentina|Manchester City|92 94 83 93 32 81 |st|Sergio Agüero",
            "90|g_i2|Bundesliga|Germany|Borussia Dortmund|92 89 90 91 48 74 |st|Marco Reus",
            "87|g_if|Bundesliga|Germany|FC Schalke 04|90 91 60 93 47 90 |gk|Ralf Fährmann",
            "81|g_if|Major League Soccer|Paraguay|Atlanta United FC|91 80 78 80 60 64 |cam|Miguel Almirón",
            "84|g_i2|Ligue 1|France|LOSC Lille|88 86 80 85 40 74 |cam|Nicolas De Préville",
            "86|g_if|Calcio A|Italy|Roma|92 87 82 90 43 70 |lw|Stephan El Shaarawy",
            "81|g_he|Bundesliga 2|Germany|VfB Stuttgart|74 80 55 78 43 84 |st|Daniel Ginczek",
            "81|g_if|Bundesliga|Japan|1. FC Koln|78 84 74 84 43 74 |cf|Yūya Ōsako",
            "81|g_if|Meiji Yasuda J1 League|Japan|Urawa Red Diamonds|72 87 74 83 36 76 |st|Shinzo Koroki",
            "81|g_if|Sogaz Russian Football Championship|Brazil|CSKA Moscow|81 83 72 84 32 60 |st|Vitinho",
            "64|b_if|Alka Superliga|Denmark|SnderjyskE|73 70 57 65 36 73 |lm|Christian Jakobsen",
            "72|s_if|Raiffeisen Super League|Switzerland|FC Luzern|83 68 73 74 40 64 |cm|Francisco Rodríguez",
            "64|b_if|Calcio B|Italy|Chiavari|75 60 70 71 30 60 |cam|Luca Tremolada",
            "72|s_if|T-Mobile Ekstraklasa|Japan|Slask Wrocaw|74 64 71 72 38 60 |cam|Ryota Morioka",
            "89|g_tt|Calcio A|Italy|Juventus|90 91 71 88 54 93 |gk|Gianluigi Buffon",
            "90|g_tt|Calcio A|Italy|Juventus|76 55 60 67 93 91 |cb|Giorgio Chiellini",
            "87|g_tt|Bundesliga|Germany|FC Schalke 04|70 55 75 76 90 87 |cb|Benedikt Höwedes",
            "85|g_tt|LaLiga Santander|Argentina|RC Celta de Vigo|57 46 65 66 88 87 |cb|Gustavo Cabral",
            "98|g_rb|LaLiga Santander|Portugal|Real Madrid CF|96 97 90 96 42 88 |lw|Cristiano Ronaldo",
            "88|g_tt|LaLiga Santander|Brazil|Real Madrid CF|67 86 89 86 90 91 |cdm|Casemiro",
            "89|g_tt|Bundesliga|Chile|FC Bayern Munchen|79 88 87 87 90 89 |cdm|Arturo Vidal",
            "90|g_tt|Bundesliga|Spain|FC Bayern Munchen|79 90 93 95 73 80 |cm|Thiago",
            "86|g_tt|Ligue 1|France|Olympique Lyonnais|87 88 85 90 40 84 |st|Nabil Fekir",
            "91|g_tt|Calcio A|Argentina|Juventus|93 93 90 96 38 82 |st|Paulo Dybala",
            "84|g_tt|Ligue 1|France|AS Monaco Football Club SA|87 85 81 86 52 80 |st|Kylian Mbappe Lottin",
            "95|g_tt|Premier League|Sweden|Manchester United|77 96 92 93 47 95 |st|Zlatan Ibrahimović",
            "90|g_tt|Bundesliga|Gabon|Borussia Dortmund|99 90 85 87 45 82 |st|Pierre-Emerick Aubameyang",
            "88|g_tt|Premier League|Denmark|Leicester City|90 89 92 92 78 89 |gk|Kasper Schmeichel",
            "89|g_tt|Ligue 1|France|Olympique Lyonnais|90 92 86 93 45 87 |st|Alexandre Lacazette",
            "85|g_tt|LaLiga Santander|Spain|RC Celta de Vigo|80 52 80 82 86 85 |rb|Hugo Mallo",
            "81|g_tt|Eredivisie|Netherlands|Ajax|73 60 76 75 83 85 |lb|Nick Viergever",
            "74|s_tt|Belgium Pro League|Gambia|KRC Genk|73 36 50 51 72 85 |cb|Omar Colley",
            "86|g_tt|Belgium Pro League|Belgium|RSC Anderlecht|74 79 87 81 87 88 |cdm|Leander Dendoncker",
            "84|g_tt|Belgium Pro League|Spain|KRC Genk|68 80 86 87 70 75 |cam|Pozuelo",
            "84|g_tt|Super Lig|Brazil|Besiktas JK|79 85 84 83 65 75 |cam|Anderson Talisca",
            "86|g_tt|Super Lig|Cameroon|Besiktas JK|87 85 82 86 36 88 |st|Vincent Aboubakar",
            "87|g_tt|LaLiga Santander|Spain|RC Celta de Vigo|85 89 82 90 40 73 |st|Iago Aspas"};

    /**
     * Skips the request when a video is already loaded; the request carries fixed gender and
     * birthday targeting.
     */
    private void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().setGender(AdRequest.GENDER_MALE).setBirthday(new GregorianCalendar(2000, 1, 1).getTime()).build());
        }
    }

    /**
     * Shows only a fully loaded interstitial; otherwise leaving the screen shows nothing.
     */
    public void showAd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Uses the same guard as the rewarded load; the request adds a test-device entry and the same
     * fixed targeting.
     */
    private void requestNewInterstitial() {
        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("0000000000000000").setGender(AdRequest.GENDER_MALE).setBirthday(new GregorianCalendar(2000, 1, 1).getTime()).build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
