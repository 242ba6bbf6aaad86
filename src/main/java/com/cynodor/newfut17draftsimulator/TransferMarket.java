/*
 * Buys single cards for transfer tokens. onCreate fits the screen to a 1440:2560 frame and builds
 * a name box with SEARCH, ten hidden result buttons, and an overlay made of a dimmer, a large
 * card, cancel and buy. SEARCH fills results with up to ten pool cards whose names contain the
 * query and shows their buttons. A result tap sets chosen and opens the overlay through showCard.
 * Buy spends one token from the "MyCards" balance, stores chosen there and redraws the strip
 * through updateTokens.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.Normalizer;

/**
 * Finds cards in the players17 pool by name and buys the chosen one for one transfer token. A
 * bought card is stored in "MyCards" with the card string as both key and value, as packs and
 * slots store theirs.
 */
public class TransferMarket extends Activity {

    Typeface theFont;
    /**
     * tokens caches the balance read at each buy tap; the colours are resolved once in onCreate.
     */
    int screenHeight, screenWidth, paddingx, paddingy, tokens, onesWatch, silver, black, white, newYellow;
    Paint paint = new Paint();
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    players17 players = new players17();
    cardCreator creator = new cardCreator();
    Bitmap tokensImg, tokensBit;
    Canvas tokensCan;
    ImageView tokensView, bigPlayer;
    TextView dimmer;
    EditText name;
    Button search, buy;
    ImageButton cancel;
    ImageButton[] buttons = new ImageButton[10];
    // The first ten matches in pool order (highest rating first); null means an empty slot.
    String[] results = new String[10];
    /**
     * The card on show in the large view, set by a result tap and stored by buy.
     */
    String chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_market);

        // Fit the drawing area to a 1440x2560 aspect ratio and pad the rest
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Here paddingy and paddingx keep the whole spare height or width, and the root pads top
        // and bottom by half of paddingy. On a 1080x2340 screen paddingy is 420, which gives 210
        // on each side.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = screenHeight - ((screenWidth * 2560) / 1440);
            screenHeight = (screenWidth * 2560) / 1440;
        }
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = screenWidth - ((screenHeight * 1440) / 2560);
            screenWidth = (screenHeight * 1440) / 2560;
        }
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setPadding(0, paddingy / 2, 0, paddingy / 2);
        root.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
        silver = ContextCompat.getColor(this, R.color.fSilver);
        black = ContextCompat.getColor(this, R.color.black);
        white = ContextCompat.getColor(this, R.color.white);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);

        creator.getcontext(this);
        // The token balance lives in "MyCards" under "tokens", alongside the bought cards.
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);
        edit = prefs.edit();

        ImageButton back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 7);
        back.setX(screenWidth / 14 + paddingx);
        back.setY(screenHeight / 50);
        back.setImageBitmap(creator.getBitmap("backarrow", screenWidth / 7));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        root.addView(back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This must be built before updateTokens, which draws it.
        tokensImg = creator.getBitmap("points", screenWidth / 20);
        tokensView = new ImageView(this);
        tokensView.setPadding(0, 0, 0, 0);
        tokensView.setX(screenWidth * 198 / 360 + paddingx);
        tokensView.setY(screenHeight * 5 / 300);
        tokensView.setMaxWidth(screenWidth / 3);
        root.addView(tokensView);
        // The strip is drawn once here; after this, only a successful buy redraws it.
        updateTokens(prefs.getInt("tokens", 0));

        name = new EditText(this);
        name.setTypeface(theFont);
        name.setHint("PLAYER NAME");
        name.setTextSize(20);
        name.setSingleLine(true);
        name.setBackgroundColor(white);
        name.setTextColor(black);
        name.setX(screenWidth / 20 + paddingx);
        name.setY(screenHeight * 12 / 100);
        name.setWidth(screenWidth * 60 / 100);
        name.setHeight(screenHeight * 7 / 100);
        root.addView(name);

        search = new Button(this);
        search.setTypeface(theFont);
        search.setText("SEARCH");
        search.setTextSize(20);
        search.setTextColor(black);
        search.setBackgroundColor(newYellow);
        search.setPadding(0, 0, 0, 0);
        search.setX(screenWidth * 68 / 100 + paddingx);
        search.setY(screenHeight * 12 / 100);
        search.setWidth(screenWidth * 27 / 100);
        search.setHeight(screenHeight * 7 / 100);
        root.addView(search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are compared without accents and case, so "mane" finds "Mané".
                String query = Normalizer.normalize(name.getText().toString(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                // A fresh array leaves the slots past the last match null, so their buttons are
                // hidden below.
                results = new String[10];
                int found = 0;
                // Pool order decides which ten show, and the scan stops at the tenth match. An
                // empty query is contained in every name, so it lists the first ten cards.
                for (int i = 0; i < players.all.length && found < 10; i++) {
                    String player = players.all[i];
                    // The name is the last "|" field of the card string.
                    String playerName = player.substring(player.lastIndexOf("|") + 1);
                    if (Normalizer.normalize(playerName, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase().contains(query)) {
                        results[found] = player;
                        found++;
                    }
                }
                for (int b = 0; b < 10; b++) {
                    if (results[b] == null)
                        buttons[b].setVisibility(View.INVISIBLE);
                    else {
                        buttons[b].setImageBitmap(creator.createCard(results[b], screenWidth / 5));
                        buttons[b].setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Two rows of five cards; tapping one shows it large with the buy button.
        for (int b = 0; b < 2; b++) {
            for (int a = 0; a < 5; a++) {
                // slot = b*5 + a numbers the buttons left to right, top row first, matching the
                // indices of results.
                final int slot = b * 5 + a;
                buttons[slot] = new ImageButton(this);
                buttons[slot].setX(screenWidth * a / 5 + paddingx);
                // Row b starts at a quarter of the height plus b fifths of it.
                buttons[slot].setY(screenHeight / 4 + screenHeight * b / 5);
                buttons[slot].setMaxWidth(screenWidth / 5);
                buttons[slot].setPadding(0, 0, 0, 0);
                buttons[slot].getBackground().setAlpha(0);
                buttons[slot].setVisibility(View.INVISIBLE);
                root.addView(buttons[slot]);
                buttons[slot].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A button is visible only when results[slot] is non-null, so chosen
                        // always gets a card string here.
                        chosen = results[slot];
                        bigPlayer.setImageBitmap(creator.createBigCard(chosen, screenWidth / 2));
                        // This resets the text that a refused buy may have left.
                        buy.setText("BUY FOR 1 TOKEN");
                        showCard(View.VISIBLE);
                    }
                });
            }
        }

        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight + paddingy);
        dimmer.setWidth(screenWidth + (paddingx * 2));
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(190);
        dimmer.setX(0);
        dimmer.setY(0);
        // Clickable, so taps on the dimmer do not reach the cards and search under it.
        dimmer.setClickable(true);
        // The dimmer is added after the result buttons, so it covers them, and before bigPlayer,
        // cancel and buy, which draw over it.
        root.addView(dimmer);

        bigPlayer = new ImageView(this);
        // The card is half the width wide and shifted left by a quarter of the width, so it is
        // centred.
        bigPlayer.setX((screenWidth / 2) - (screenWidth / 4) + paddingx);
        bigPlayer.setY(screenHeight / 5);
        bigPlayer.setMinimumWidth(screenWidth / 2);
        bigPlayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(bigPlayer);

        cancel = new ImageButton(this);
        cancel.setMaxWidth(screenWidth / 7);
        cancel.setX((screenWidth / 2) - (screenWidth / 14) + paddingx);
        cancel.setY(screenHeight * 37 / 300);
        cancel.setImageBitmap(creator.getBitmap("backarrow", screenWidth / 7));
        cancel.setBackgroundColor(white);
        cancel.getBackground().setAlpha(0);
        root.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCard(View.INVISIBLE);
            }
        });

        buy = new Button(this);
        buy.setTypeface(theFont);
        buy.setTextSize(20);
        buy.setTextColor(black);
        buy.setBackgroundColor(newYellow);
        buy.setPadding(0, 0, 0, 0);
        buy.setX(screenWidth / 4 + paddingx);
        buy.setY(screenHeight * 70 / 100);
        buy.setWidth(screenWidth / 2);
        buy.setHeight(screenHeight * 7 / 100);
        root.addView(buy);
        // One token buys the card. With no tokens the card is refused and stays on show.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read again from storage rather than taken from the strip.
                tokens = prefs.getInt("tokens", 0);
                if (tokens == 0) {
                    buy.setText("NO TOKENS");
                } else {
                    // The card string is both key and value. Buying a card already stored rewrites
                    // the same key and still spends a token.
                    edit.putString(chosen, chosen);
                    edit.putInt("tokens", tokens - 1);
                    // commit saves the card and the new balance together.
                    edit.commit();
                    updateTokens(tokens - 1);
                    showCard(View.INVISIBLE);
                }
            }
        });
        // The overlay starts hidden until a result is tapped.
        showCard(View.INVISIBLE);
    }

    /** Shows or hides the large card with its dimmer, buy and cancel buttons. */
    public void showCard(int visibility) {
        // Takes View.VISIBLE or View.INVISIBLE, and all four views take the same value.
        dimmer.setVisibility(visibility);
        bigPlayer.setVisibility(visibility);
        cancel.setVisibility(visibility);
        buy.setVisibility(visibility);
    }

    /** Draws the tokens balance strip, as the menu and the slot machine do. */
    public void updateTokens(int x) {
        // The strip has the same layout as the coins strip. At width 1440 it is 528x102, with text
        // size 70 and the number ending at 504, and the icon sits at 10/60 of the width.
        tokensBit = Bitmap.createBitmap(screenWidth * 11 / 30, screenHeight / 25, Bitmap.Config.ARGB_8888);
        tokensCan = new Canvas(tokensBit);
        paint.setColor(onesWatch);
        tokensCan.drawRect(0, 0, screenWidth * 11 / 30, screenHeight / 25, paint);
        paint.setColor(silver);
        // The font is set on the Paint here, since no other method of this class sets it.
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth * 70 / 1440);
        tokensCan.drawText("TOKENS", screenWidth / 60, screenHeight / 35, paint);
        tokensCan.drawText(String.valueOf(x), screenWidth * 21 / 60 - paint.measureText(String.valueOf(x)), screenHeight / 35, paint);
        tokensCan.drawBitmap(tokensImg, screenWidth * 10 / 60, screenHeight / 150, null);
        tokensView.setImageBitmap(tokensBit);
    }
}
