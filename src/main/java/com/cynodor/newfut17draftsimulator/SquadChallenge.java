/*
 * Runs one part of a squad building challenge. onCreate reads the part's title, formation and key
 * from the intent extras and collects the owned cards from "MyCards". It then lays out eleven slot
 * buttons and a hidden 15-card picker. A slot tap records clickedSlot and opens the picker through
 * showChoices, and a choice tap fills that slot from the shared squad array. SUBMIT asks missing()
 * whether squad meets the title. On null it stores key in "MySBC" and closes; otherwise it shows
 * the returned message.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One part of a squad building challenge: the user fills the formation's 11 slots with owned
 * cards, and SUBMIT records the part's key in MySBC when the squad meets what the title asks for.
 */
public class SquadChallenge extends Activity {

    RelativeLayout relativeLayout;
    TextView titleText, message, dimmer;
    Button submit;
    ImageButton nextPage;
    /**
     * There is one button per formation position; index i matches positionNames[i] and places[i]
     * of the chosen formation.
     */
    ImageButton[] slots = new ImageButton[11];
    /**
     * One page of up to 15 owned cards, five per row over three rows.
     */
    ImageButton[] choices = new ImageButton[15];
    /** The card in each of the 11 slots, null while a slot is empty. */
    String[] squad = new String[11];
    /** The owned cards, found as My Cards finds them. */
    List<String> owned;
    String title, key;
    /**
     * formation indexes draft's position and place lists, clickedSlot is the slot a choice will
     * fill, and pageOn is the page of choices on show.
     */
    int formation, clickedSlot, pageOn;
    int screenWidth, screenHeight, paddingx, paddingy;
    int white, black, newYellow;
    Typeface theFont;
    cardCreator creator;
    players17 players;
    Paint paint = new Paint();
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    /** Index i spells the number i, for titles like "TWO LEAGUES". */
    String[] numbers = {"ZERO", "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN", "ELEVEN"};

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_squad_challenge);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Fits a 1440:2560 frame, as SBC does.
        if (screenHeight*1440 > screenWidth*2560) {
            paddingy = (screenHeight - (((screenWidth) * 2560) / (1440))) / 2;
            screenHeight = (((screenWidth) * 2560) / (1440));
        }
        if (screenHeight*1440 <= screenWidth*2560) {
            paddingx = (screenWidth - (((screenHeight) * 1440) / (2560))) / 2;
            screenWidth = (((screenHeight) * 1440) / (2560));
        }
        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // paddingy already holds half the spare height, and the root pads top and bottom by half
        // of that again.
        relativeLayout.setPadding(0, paddingy/2, 0, paddingy/2);
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));

        Bundle bun = getIntent().getExtras();
        // The three extras pick the title from SBC.newChallenges2. The key is what SUBMIT stores.
        title = SBC.newChallenges2[bun.getInt("num1")][bun.getInt("num2")][bun.getInt("num3")];
        formation = bun.getInt("formation");
        key = bun.getString("key");

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        white = ContextCompat.getColor(this, R.color.white);
        black = ContextCompat.getColor(this, R.color.black);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);
        creator = new cardCreator();
        creator.getcontext(this);
        players = new players17();

        // MySBC holds one entry per finished part, with the key as both name and value.
        prefs = getApplicationContext().getSharedPreferences("MySBC", 0);
        edit = prefs.edit();

        // A card is owned when My Cards would list it: its string, its "fd" variant or its string
        // without the position field is a key in MyCards.
        SharedPreferences cards = getApplicationContext().getSharedPreferences("MyCards", 0);
        owned = new ArrayList<String>();
        for (String player : players.all) {
            // This is the card with its sixth and seventh characters replaced by "fd", so every
            // card string must be at least seven characters long.
            String redplayer = player.substring(0, 5) + "fd" + player.substring(7, player.length());
            int last = player.lastIndexOf("|");
            // This drops the field before the last one, so "a|b|c|d" becomes "a|b|d". A card
            // string with fewer than two "|" makes substring throw.
            String checked = player.substring(0, player.lastIndexOf("|", last - 1)) + player.substring(last);
            // Both forms can be stored at once, so one pool entry can add two cards to owned. The
            // plain card is added once, even when both its full and shortened keys are stored.
            if (cards.getString(redplayer, null) != null) {
                owned.add(redplayer);
            }
            if (cards.getString(player, null) != null || cards.getString(checked, null) != null) {
                owned.add(player);
            }
        }

        titleText = new TextView(this);
        titleText.setText(title);
        titleText.setTextColor(white);
        titleText.setTextSize(20);
        titleText.setWidth(screenWidth);
        titleText.setHeight(screenHeight/10);
        titleText.setX(paddingx);
        titleText.setY(screenHeight/50);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTypeface(theFont);
        relativeLayout.addView(titleText);

        // Each empty slot is the empty card with its position name written on it.
        String[] positionNames = draft.positionsStringsList()[formation];
        int[][] places = draft.placesList(screenWidth, screenHeight)[formation];
        Bitmap empty = creator.getBitmap("empty", screenWidth/6);
        paint.setTypeface(theFont);
        paint.setColor(white);
        paint.setTextSize(screenWidth/24);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 11; i++) {
            final int slot = i;
            Bitmap bit = Bitmap.createBitmap(empty.getWidth(), empty.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas can = new Canvas(bit);
            can.drawBitmap(empty, 0, 0, null);
            // The text is centred on the card's middle; the y value is its baseline.
            can.drawText(positionNames[i], bit.getWidth()/2, bit.getHeight()/2, paint);

            slots[i] = new ImageButton(this);
            slots[i].setImageBitmap(bit);
            // places give a slot's centre, and taking away screenWidth/12, half the card width of
            // screenWidth/6, gives the left edge.
            slots[i].setX(places[i][0] - screenWidth/12 + paddingx);
            slots[i].setY(places[i][1] + screenHeight/225);
            slots[i].setMaxWidth(screenWidth/6);
            slots[i].setBackgroundColor(black);
            slots[i].getBackground().setAlpha(0);
            slots[i].setPadding(0, 0, 0, 0);
            relativeLayout.addView(slots[i]);
            slots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedSlot = slot;
                    // Each slot tap starts the picker at its first page.
                    pageOn = 0;
                    showChoices();
                }
            });
        }

        message = new TextView(this);
        message.setTextColor(white);
        message.setTextSize(15);
        message.setWidth(screenWidth);
        message.setHeight(screenHeight/12);
        message.setX(paddingx);
        message.setY(screenHeight*75/100);
        message.setGravity(Gravity.CENTER);
        message.setTypeface(theFont);
        relativeLayout.addView(message);

        submit = new Button(this);
        submit.setWidth(screenWidth/2);
        submit.setHeight(screenHeight/12);
        submit.setX(screenWidth/4 + paddingx);
        submit.setY(screenHeight*84/100);
        submit.setBackgroundColor(newYellow);
        submit.setText("SUBMIT");
        submit.setTypeface(theFont);
        submit.setTextColor(black);
        submit.setTextSize(20);
        submit.setPadding(0, 0, 0, 0);
        relativeLayout.addView(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String missing = missing();
                if (missing == null) {
                    // Only a squad that missing() accepts records the key.
                    edit.putString(key, key);
                    edit.commit();
                    finish();
                } else {
                    message.setText(missing);
                }
            }
        });

        // The owned cards to choose from cover the screen; a tap beside them closes them.
        dimmer = new TextView(this);
        // The dimmer is added after the slots and submit and before the choices and arrow. It
        // therefore draws over the former and under the latter, so only taps outside the cards
        // reach it.
        dimmer.setWidth(screenWidth + paddingx*2);
        dimmer.setHeight(screenHeight + paddingy);
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(150);
        dimmer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(dimmer);
        dimmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideChoices();
            }
        });

        for (int b = 0; b < 15; b++) {
            choices[b] = new ImageButton(this);
            // Card b sits in column b%5 and row b/5; for example, b=7 is two fifths across and one
            // sixth of the height below the first row.
            choices[b].setX(screenWidth*(b % 5)/5 + paddingx);
            choices[b].setY(screenHeight/9 + screenHeight*(b / 5)/6);
            choices[b].setMaxWidth(screenWidth/5);
            choices[b].setBackgroundColor(black);
            choices[b].getBackground().setAlpha(0);
            choices[b].setPadding(0, 0, 0, 0);
            choices[b].setVisibility(View.INVISIBLE);
            relativeLayout.addView(choices[b]);
            choices[b].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showChoices set the tag to the card string. A card replaced in a slot
                    // rejoins the choices, because they are recomputed from squad each time.
                    squad[clickedSlot] = (String) v.getTag();
                    slots[clickedSlot].setImageBitmap(creator.createCard(squad[clickedSlot], screenWidth/6));
                    hideChoices();
                }
            });
        }

        nextPage = new ImageButton(this);
        nextPage.setImageBitmap(creator.getBitmap("forwardarrow", screenWidth/7));
        nextPage.setX(screenWidth/2 - screenWidth/14 + paddingx);
        nextPage.setY(screenHeight*64/100);
        nextPage.setBackgroundColor(black);
        nextPage.getBackground().setAlpha(0);
        nextPage.setVisibility(View.INVISIBLE);
        relativeLayout.addView(nextPage);
        nextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once pageOn passes the last page, showChoices wraps it back to 0.
                pageOn++;
                showChoices();
            }
        });
    }

    /** Shows page pageOn of the owned cards not yet in the squad; past the last page it starts over. */
    public void showChoices() {
        // removeAll drops every owned card already in a slot; the nulls in squad match nothing in
        // owned.
        List<String> free = new ArrayList<String>(owned);
        free.removeAll(Arrays.asList(squad));
        // With 32 free cards, pages 0 to 2 show 15, 15 and 2. Page 3 would start at 45, past 32,
        // so it wraps to page 0. With no free cards every choice is hidden, but the dimmer and
        // arrow still show.
        if (pageOn*15 >= free.size()) {
            pageOn = 0;
        }
        for (int b = 0; b < 15; b++) {
            if (pageOn*15 + b < free.size()) {
                choices[b].setTag(free.get(pageOn*15 + b));
                choices[b].setImageBitmap(creator.createCard(free.get(pageOn*15 + b), screenWidth/5));
                choices[b].setVisibility(View.VISIBLE);
            } else {
                choices[b].setVisibility(View.INVISIBLE);
            }
        }
        dimmer.setVisibility(View.VISIBLE);
        // The arrow shows even when all free cards fit on one page, and a tap on it then redraws
        // page 0.
        nextPage.setVisibility(View.VISIBLE);
    }

    public void hideChoices() {
        for (int b = 0; b < 15; b++) {
            choices[b].setVisibility(View.INVISIBLE);
        }
        dimmer.setVisibility(View.INVISIBLE);
        nextPage.setVisibility(View.INVISIBLE);
    }

    /**
     * Says what the squad lacks for the title, or null when it meets it. Every title needs a full
     * eleven. "NN-RATED SQUAD" needs the draft's rating of at least NN; "N NATIONS", "N LEAGUES"
     * and "N CLUBS" need exactly N different ones; a title that is a league, nation or club of any
     * card needs it for every player. Any other title needs nothing more.
     */
    public String missing() {
        // The empty-slot check comes first because the later checks split every card string.
        if (Arrays.asList(squad).contains(null)) {
            return "FILL ALL 11 SLOTS";
        }
        Matcher rated = Pattern.compile("(\\d+)-RATED SQUAD").matcher(title);
        // The squad is padded with nulls to the 18 entries passed to draft.getRating. matches()
        // needs the whole title: "85-RATED SQUAD" asks for 85, so a rating of 84 returns the
        // message.
        if (rated.matches() && draft.getRating(Arrays.copyOf(squad, 18)) < Integer.parseInt(rated.group(1))) {
            return "SQUAD RATING MUST BE AT LEAST " + rated.group(1);
        }
        // Fields of a card string: 2 league, 3 nation, 4 club.
        List<String> kinds = Arrays.asList("LEAGUES", "NATIONS", "CLUBS");
        Matcher different = Pattern.compile("(\\d+|ONE|TWO|THREE|FOUR|FIVE|SIX|SEVEN|EIGHT|NINE|TEN|ELEVEN) (LEAGUES|NATIONS|CLUBS)").matcher(title);
        if (different.matches()) {
            // A word finds its value by its index in numbers, so "TWO" gives 2. Digits give -1
            // there and are parsed instead, so "3" gives 3.
            int number = Arrays.asList(numbers).indexOf(different.group(1));
            if (number < 0) {
                number = Integer.parseInt(different.group(1));
            }
            Set<String> names = new HashSet<String>();
            for (String card : squad) {
                // The kinds index plus 2 gives the field; NATIONS is index 1, so it reads field 3.
                names.add(card.split("\\|")[kinds.indexOf(different.group(2)) + 2]);
            }
            // The count must match exactly, not at least: three nations in a "TWO NATIONS" squad
            // fail too.
            if (names.size() != number) {
                return "EXACTLY " + title + " NEEDED";
            }
        }
        // Fields 2, 3 and 4 are each tested against the title, and the uppercased field must equal
        // the whole title. So a title that is some card's club requires all eleven players from
        // that club.
        for (int field = 2; field < 5; field++) {
            boolean named = false;
            for (String card : players.all) {
                // This scans the whole pool to learn whether any card has the title as this field.
                // If none does, no squad card is checked against it.
                if (card.split("\\|")[field].toUpperCase().equals(title)) {
                    named = true;
                }
            }
            for (String card : squad) {
                if (named && !card.split("\\|")[field].toUpperCase().equals(title)) {
                    return "EVERY PLAYER MUST BE " + title;
                }
            }
        }
        return null;
    }
}
