/*
 * Scales a 1440x2560 design into the screen, then builds a title, a 5x5 grid of buttons labelled
 * from SBC.form and a special-cards toggle, each placed by absolute x and y. The toggle flips the
 * special field. A grid button sends its index, the year from the starting intent and the current
 * special value to draft. The starting intent must carry extras, and a missing year reads as 0.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Formation screen before a draft: one button per formation, in the order of the draft's tables,
 * and a switch for special cards. A formation button starts the draft and closes this screen.
 */
public class formation extends Activity {
    int black, white, newYellow;
    Button[] formationButtons = new Button[25];
    int paddingx, paddingy;
    int screenHeight, screenWidth;
    boolean special;
    Button specialButton;
    Typeface theFont;
    TextView title;
    int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formation);

        year = getIntent().getExtras().getInt("year");
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Fit the 1440x2560 layout into the screen, padding the leftover space
        if (screenHeight * 1440 > screenWidth * 2560) {
            // A screen taller than the design, such as 1080x2340, passes the check because
            // 2340*1440 > 1080*2560; paddingy = (2340 - 1920) / 2 = 210 and the working height
            // becomes 1920.
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This runs after the first block, so it sees the reduced height. In the 1080x2340 case
        // 1920*1440 equals 1080*2560, so it runs too and gives paddingx = 0. A wider screen such
        // as 1600x2560 takes only this branch: paddingx = 80 and the working width is 1440.
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy / 2, 0, paddingy / 2);
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                year == 16 ? R.drawable.stadium2 : R.drawable.stadium, null));

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        black = ContextCompat.getColor(this, R.color.black);
        white = ContextCompat.getColor(this, R.color.white);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);

        title = new TextView(this);
        // The title spans the whole screen width, padding included, from x 0, so the centred text
        // sits in the middle of the screen.
        title.setWidth(screenWidth + paddingx * 2);
        title.setHeight(screenHeight / 12);
        title.setY(screenHeight / 30);
        title.setText("CHOOSE A FORMATION");
        title.setTypeface(theFont);
        title.setTextColor(white);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        relativeLayout.addView(title);

        // Five rows of five; the index is the draft's formationNumber, named as in SBC.form.
        for (int i = 0; i < 25; i++) {
            // A final copy of i, so each listener captures its own button's index and not the loop
            // variable.
            final int number = i;
            formationButtons[i] = new Button(this);
            // The inset of screenWidth/50, with a width of screenWidth/5 - screenWidth/25, leaves
            // equal side margins and a gap of screenWidth/25 between buttons. For i = 7 on a
            // 1440x2560 area: x = 2*288 + 28 + paddingx = 604 + paddingx and y = 384 + 256 = 640.
            formationButtons[i].setX((i % 5) * screenWidth / 5 + screenWidth / 50 + paddingx);
            formationButtons[i].setY(screenHeight * 3 / 20 + (i / 5) * screenHeight / 10);
            formationButtons[i].setWidth(screenWidth / 5 - screenWidth / 25);
            formationButtons[i].setHeight(screenHeight / 10 - screenHeight / 50);
            formationButtons[i].setBackgroundColor(newYellow);
            formationButtons[i].setText(SBC.form[i]);
            formationButtons[i].setTypeface(theFont);
            formationButtons[i].setTextColor(black);
            formationButtons[i].setTextSize(11);
            formationButtons[i].setPadding(0, 0, 0, 0);
            formationButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent draft1 = new Intent(formation.this, draft.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("formationNumber", number);
                    bundle.putInt("year", year);
                    // special is read when the button is clicked, so draft gets the toggle's state
                    // at that moment.
                    bundle.putBoolean("special", special);
                    draft1.putExtras(bundle);
                    startActivity(draft1);
                    // Closing here lets the draft's MAIN MENU go back to the menu.
                    finish();
                }
            });
            relativeLayout.addView(formationButtons[i]);
        }

        specialButton = new Button(this);
        specialButton.setX(screenWidth / 6 + paddingx);
        // At 27/40 of the height the button sits below the grid, whose last row starts at 11/20
        // and ends at 0.63 of the height.
        specialButton.setY(screenHeight * 27 / 40);
        specialButton.setWidth(screenWidth * 2 / 3);
        specialButton.setHeight(screenHeight / 12);
        specialButton.setBackgroundColor(white);
        specialButton.setText("SPECIAL CARDS: OFF");
        specialButton.setTypeface(theFont);
        specialButton.setTextColor(black);
        specialButton.setTextSize(15);
        specialButton.setPadding(0, 0, 0, 0);
        specialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // special starts false, so the first tap turns it ON; the label is rewritten on
                // every tap to match.
                special = !special;
                specialButton.setText(special ? "SPECIAL CARDS: ON" : "SPECIAL CARDS: OFF");
            }
        });
        relativeLayout.addView(specialButton);
    }
}
