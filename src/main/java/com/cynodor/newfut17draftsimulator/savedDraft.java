package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows a squad: the formation's name, the 11 starters on the formation's places, the bench and
 * reserves in two rows below, and the manager's card when there is one. A tap on a card shows it
 * large until the back arrow is pressed. TOTW and SquadBuilder show their squads through this
 * view.
 */
public class savedDraft extends Activity {
    /** The 23 slots: 0 to 10 the starters, 11 to 17 the bench, 18 to 22 the reserves. */
    String[] squad;
    String manager;
    int number, year;
    int screenHeight, screenWidth, paddingx, paddingy;
    int white, black, benchCol;
    RelativeLayout relativeLayout;
    cardCreator c;
    Typeface theFont;
    Bitmap emptyCard;
    ImageButton[] playerButtons = new ImageButton[23];
    ImageButton cancelPlayer;
    ImageView bigPlayer, managerView;
    TextView title, dimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relativeLayout = new RelativeLayout(this);
        // The layout is built in code, not inflated, so the root id is set here by hand.
        relativeLayout.setId(R.id.root);
        setContentView(relativeLayout);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Fit the 1440x2560 layout into the screen, padding the leftover space, as the draft does
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        // The top and bottom are padded by the full leftover. Horizontal offsets come from adding
        // paddingx to each x.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        Bundle bundle = getIntent().getExtras();
        squad = bundle.getStringArray("squad");
        number = bundle.getInt("number");
        year = bundle.getInt("year");
        // The manager may be absent; then no manager card is drawn.
        manager = bundle.getString("manager");
        // The squad builder is opened from the menu with no squad: every slot starts empty.
        if (squad == null) {
            squad = new String[23];
            Arrays.fill(squad, "pass");
        }

        c = new cardCreator();
        c.getcontext(this);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        white = ContextCompat.getColor(this, R.color.white);
        black = ContextCompat.getColor(this, R.color.black);
        benchCol = ContextCompat.getColor(this, R.color.bench);
        // Only year 16 uses the second stadium and empty card; every other year uses the plain
        // ones.
        if (year == 16) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium2, null));
            emptyCard = c.getBitmap("empty2", screenWidth / 6);
        } else {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
            emptyCard = c.getBitmap("empty", screenWidth / 6);
        }

        title = new TextView(this);
        title.setWidth(screenWidth);
        title.setX(paddingx);
        title.setY(screenHeight / 100);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(theFont);
        title.setTextColor(white);
        // The size is in pixels, taken from the fitted height, so a 2560-high layout gets 85px
        // text.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 30);
        relativeLayout.addView(title);

        TextView bench = new TextView(this);
        bench.setHeight(screenHeight * 11 / 40);
        bench.setWidth(screenWidth + paddingx * 2);
        bench.setBackgroundColor(benchCol);
        // 240 of 255 is nearly opaque.
        bench.getBackground().setAlpha(240);
        // This panel runs from 29/40 of the height to the bottom, behind both card rows at 66/90
        // and 76/90.
        bench.setY(screenHeight * 29 / 40);
        relativeLayout.addView(bench);

        for (int i = 0; i < 23; i++) {
            playerButtons[i] = new ImageButton(this);
            // Starters stay at 0,0 until placeStarters moves them.
            playerButtons[i].setImageBitmap(card(squad[i]));
            playerButtons[i].setBackgroundColor(white);
            playerButtons[i].getBackground().setAlpha(0);
            playerButtons[i].setPadding(0, 0, 0, 0);
            // The bench and the reserves sit six to a row below the pitch, as in the draft.
            if (i > 10) {
                // Slots 11 to 16 fill the first row and 17 to 22 the second; the column is (i -
                // 11) % 6.
                playerButtons[i].setX((i - 11) % 6 * screenWidth / 6 + paddingx);
                playerButtons[i].setY(i < 17 ? screenHeight * 66 / 90 : screenHeight * 76 / 90);
            }
            // The loop index changes on every pass, so the listener captures this fixed copy.
            final int slot = i;
            playerButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapSlot(slot);
                }
            });
            relativeLayout.addView(playerButtons[i]);
        }
        // This must run after all 23 buttons and the title exist, since it moves buttons 0 to 10
        // and sets the title's text.
        placeStarters();

        if (manager != null) {
            managerView = new ImageView(this);
            managerView.setImageBitmap(c.createCard(manager, screenWidth / 7));
            managerView.setX(screenWidth * 6 / 7 - screenWidth / 40 + paddingx);
            managerView.setY(screenHeight / 100);
            relativeLayout.addView(managerView);
        }

        // The dimmer is added after the cards and the manager so it draws over them. The back
        // arrow and the big card come after it so they draw over the dimmer.
        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight + paddingy * 2);
        dimmer.setWidth(screenWidth + paddingx * 2);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(150);
        // The dimmer takes the taps meant for the cards under it.
        dimmer.setClickable(true);
        dimmer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(dimmer);

        cancelPlayer = new ImageButton(this);
        cancelPlayer.setX(screenWidth / 2 - screenWidth / 14 + paddingx);
        cancelPlayer.setY(screenHeight * 4 / 30);
        cancelPlayer.setBackgroundColor(white);
        cancelPlayer.getBackground().setAlpha(0);
        cancelPlayer.setImageBitmap(c.getBitmap("backarrow", screenWidth / 7));
        cancelPlayer.setVisibility(View.INVISIBLE);
        cancelPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCard();
            }
        });
        relativeLayout.addView(cancelPlayer);

        bigPlayer = new ImageView(this);
        bigPlayer.setX(screenWidth / 2 - screenWidth / 6 + paddingx);
        bigPlayer.setY(screenHeight / 5);
        bigPlayer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(bigPlayer);
    }

    /** Moves the starters to the places of formation number and names the formation. */
    void placeStarters() {
        // number must be a valid index both here and in SBC.form, or this throws.
        int[][] places = draft.placesList(screenWidth, screenHeight)[number];
        for (int i = 0; i < 11; i++) {
            // Cards are screenWidth/6 wide, so each is centred on its place's x
            playerButtons[i].setX(places[i][0] - screenWidth / 12 + paddingx);
            // The small extra amount moves each card slightly below its place.
            playerButtons[i].setY(places[i][1] + screenHeight / 225);
        }
        showTitle();
    }

    void showTitle() {
        title.setText(SBC.form[number]);
    }

    /** A slot's card in the squad's year; "pass" marks an empty slot. */
    Bitmap card(String player) {
        // Every slot must hold a string; a null slot throws here.
        if (player.equals("pass")) return emptyCard;
        if (year == 16) return c.createCard16(player, screenWidth / 6);
        return c.createCard(player, screenWidth / 6);
    }

    /** A tap on a filled slot shows its card large. */
    void tapSlot(int slot) {
        // Taps on empty slots do nothing.
        if (squad[slot].equals("pass")) return;
        if (year == 16) bigPlayer.setImageBitmap(c.createBigCard16(squad[slot], screenWidth / 3));
        else bigPlayer.setImageBitmap(c.createBigCard(squad[slot], screenWidth / 3));
        dimmer.setVisibility(View.VISIBLE);
        cancelPlayer.setVisibility(View.VISIBLE);
        bigPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * With the dimmer hidden again, taps reach the cards under it.
     */
    void closeCard() {
        dimmer.setVisibility(View.INVISIBLE);
        cancelPlayer.setVisibility(View.INVISIBLE);
        bigPlayer.setVisibility(View.INVISIBLE);
    }
}
