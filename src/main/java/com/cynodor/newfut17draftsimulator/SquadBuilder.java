package com.cynodor.newfut17draftsimulator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * Builds a squad in savedDraft's view. The arrows choose the formation, a tap on a slot lists the
 * players17 pool of the slot's position to pick from, the title shows the squad's rating, and SAVE
 * stores the squad under its name in "MySquads", where savedSquads finds it.
 */
public class SquadBuilder extends savedDraft {
    players17 p;
    ImageButton previous, next;
    EditText squadName;
    Button saveButton;
    ListView picker;
    /**
     * The pool of the slot last tapped. A picked position indexes it.
     */
    String[] pool;
    /**
     * The slot being filled.
     */
    int on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p = new players17();

        previous = new ImageButton(this);
        previous.setImageBitmap(c.getBitmap("backarrow", screenWidth / 10));
        previous.setX(screenWidth / 40 + paddingx);
        previous.setBackgroundColor(white);
        previous.getBackground().setAlpha(0);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The formation index stays within 0 to 24 at both arrows.
                if (number > 0) {
                    number--;
                    placeStarters();
                }
            }
        });
        relativeLayout.addView(previous);

        next = new ImageButton(this);
        next.setImageBitmap(c.getBitmap("forwardarrow", screenWidth / 10));
        next.setX(screenWidth * 39 / 40 - screenWidth / 10 + paddingx);
        next.setBackgroundColor(white);
        next.getBackground().setAlpha(0);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number < 24) {
                    number++;
                    placeStarters();
                }
            }
        });
        relativeLayout.addView(next);

        squadName = new EditText(this);
        // The launching intent must carry extras, or getExtras returns null here.
        squadName.setText(getIntent().getExtras().getString("squadName"));
        squadName.setHint("SQUAD NAME");
        squadName.setBackgroundColor(white);
        squadName.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);
        squadName.setWidth(screenWidth * 3 / 5);
        squadName.setHeight(screenHeight / 22);
        squadName.setPadding(screenWidth / 80, 0, 0, 0);
        squadName.setX(screenWidth / 40 + paddingx);
        squadName.setY(screenHeight / 20);
        relativeLayout.addView(squadName);

        saveButton = new Button(this);
        saveButton.setText("SAVE");
        saveButton.setTypeface(theFont);
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);
        saveButton.setTextColor(black);
        saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.newYellow));
        saveButton.setWidth(screenWidth / 4);
        saveButton.setHeight(screenHeight / 22);
        saveButton.setPadding(0, 0, 0, 0);
        saveButton.setX(screenWidth * 29 / 40 + paddingx);
        saveButton.setY(screenHeight / 20);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        relativeLayout.addView(saveButton);

        picker = new ListView(this);
        picker.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 5 / 6, screenHeight * 7 / 10));
        picker.setX(screenWidth / 12 + paddingx);
        picker.setY(screenHeight / 4);
        picker.setBackgroundColor(black);
        picker.setVisibility(View.INVISIBLE);
        picker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pool and on are both set by the same tap, so position refers to the list on
                // show.
                squad[on] = pool[position];
                playerButtons[on].setImageBitmap(card(squad[on]));
                showTitle();
                closeCard();
            }
        });
        relativeLayout.addView(picker);
    }

    /** The formation's name and the squad's rating, as the draft rates it. */
    @Override
    void showTitle() {
        // Slots holding "pass" stay null, as empty ones, when rated. The 23 entries are the
        // starters, then the bench and the reserves.
        String[] slots = new String[23];
        for (int i = 0; i < 23; i++) {
            if (!squad[i].equals("pass")) slots[i] = squad[i];
        }
        title.setText(SBC.form[number] + "  RATING " + draft.getRating(slots));
    }

    /** A tap on a slot lists its pool's players, by rating, name and position, to pick from. */
    @Override
    void tapSlot(int slot) {
        on = slot;
        pool = pool(slot);
        String[] labels = new String[pool.length];
        for (int i = 0; i < pool.length; i++) {
            String[] fields = pool[i].split("\\|");
            // Fields 0, 7 and 6 of a card string are its rating, name and position.
            labels[i] = fields[0] + "  " + fields[7] + "  " + fields[6].toUpperCase();
        }
        picker.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        dimmer.setVisibility(View.VISIBLE);
        cancelPlayer.setVisibility(View.VISIBLE);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    void closeCard() {
        super.closeCard();
        picker.setVisibility(View.INVISIBLE);
    }

    /**
     * The pool of a starter's slot is that of the slot's position in the formation; the bench and
     * the reserves choose from every player.
     */
    String[] pool(int slot) {
        // Slots 0 to 10 are the starters. Higher slots are the bench and the reserves.
        if (slot > 10) return p.all;
        switch (draft.positionsStringsList()[number][slot]) {
            case "GK": return p.gks;
            case "LB": return p.lbs;
            case "LWB": return p.lwbs;
            case "CB": return p.cbs;
            case "RB": return p.rbs;
            case "RWB": return p.rwbs;
            case "CDM": return p.cdms;
            case "CM": return p.cms;
            case "CAM": return p.cams;
            case "LM": return p.lms;
            case "RM": return p.rms;
            // No card is a left or right forward, so those slots choose from the wingers, as in
            // the draft.
            case "LW": case "LF": return p.lws;
            case "RW": case "RF": return p.rws;
            case "CF": return p.cfs;
            // Any other position, a striker's among them, takes p.sts.
            default: return p.sts;
        }
    }

    /** Saves the squad under its name as the draft saves a draft; an empty name saves nothing. */
    void save() {
        String name = squadName.getText().toString();
        // An empty name saves nothing.
        if (name.equals("")) return;
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("MySquads", MODE_PRIVATE).edit();
        for (int i = 0; i < 23; i++) {
            // Keys are the name plus "_" and the slot. A squad "A" uses "A_0" to "A_22", and
            // "Anumber" for the formation.
            edit.putString(name + "_" + i, squad[i]);
        }
        edit.putInt(name + "number", number);
        edit.commit();
    }
}
