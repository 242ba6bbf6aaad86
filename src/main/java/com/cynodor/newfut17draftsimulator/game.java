/*
 * Reads team, oppo and score from the intent, fits the 1440x2560 design into the screen by the
 * same aspect test, and places every view at absolute coordinates. The opponent badge is looked up
 * by a name derived from oppo, while the badge, the cards and the back arrow all come from one
 * cardCreator. All three extras must be present, and the back arrow only finishes the activity.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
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

import java.text.Normalizer;

/**
 * Shows the match Tournament has already decided: the player's eleven cards, the opponent's badge
 * and name, and the score as passed (player first). Closing it returns to Tournament, which keeps
 * every count itself.
 */
public class game extends Activity {

    int screenWidth, screenHeight, paddingx, paddingy;
    int white;
    Typeface theFont;
    TextView scoreText, oppoText;
    ImageButton exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Bundle bundle = getIntent().getExtras();
        String[] team = bundle.getStringArray("team");
        String oppo = bundle.getString("oppo");
        int[] score = bundle.getIntArray("score");

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - (screenWidth * 2560 / 1440)) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = (screenWidth - (screenHeight * 1440 / 2560)) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy, 0, paddingy);
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
        white = ContextCompat.getColor(this, R.color.white);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        // The badge name is made as Tournament makes it: lower case, underscores, punctuation
        // dropped, accents removed, and an "a" before a leading digit.
        String badgeName = oppo.toLowerCase().replaceAll(" ", "_").replaceAll("\\.", "").replaceAll("'", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "_").replaceAll("/", "");
        // NFD splits an accented letter into its base letter and a combining mark, and the ASCII
        // filter then drops the mark along with any other non-ASCII character, so "Café" ends as
        // "cafe".
        badgeName = Normalizer.normalize(badgeName, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        // The name must keep at least one character after all the stripping, or charAt(0) throws.
        if (Character.isDigit(badgeName.charAt(0))) {
            badgeName = "a" + badgeName;
        }
        cardCreator creator = new cardCreator();
        creator.getcontext(this);
        ImageView badge = new ImageView(this);
        // The badge is screenWidth/5 wide at x = 2/5 of the width, so its centre falls at 2/5 +
        // 1/10 = 1/2.
        badge.setImageBitmap(creator.getBitmap(badgeName, screenWidth / 5));
        badge.setX(screenWidth * 2 / 5 + paddingx);
        badge.setY(screenHeight / 20);
        relativeLayout.addView(badge);

        oppoText = text(oppo, 20, screenHeight * 17 / 80);
        relativeLayout.addView(oppoText);
        // score needs at least two entries; the text reads like "2 - 1".
        scoreText = text(score[0] + " - " + score[1], 40, screenHeight * 23 / 80);
        relativeLayout.addView(scoreText);

        // The eleven cards in rows of four, the last row holding three.
        for (int i = 0; i < team.length; i++) {
            ImageView card = new ImageView(this);
            card.setImageBitmap(creator.createCard(team[i], screenWidth / 5));
            int row = i / 4;
            // Rows 0 and 1 hold four cards each; the last row holds what is left, team.length - 8,
            // which is 3 for eleven cards.
            int inRow = row < 2 ? 4 : team.length - 8;
            // Centres card i on slot (2k+1)/(2*inRow) of the width, where k = i % 4, then
            // subtracts half the card width, screenWidth/10. For i = 9 with a width of 1440: row
            // 2, inRow 3, k 1, so x = 3*1440/6 - 144 = 576 + paddingx and the card's centre is at
            // 720.
            card.setX(((i % 4) * 2 + 1) * screenWidth / (inRow * 2) - screenWidth / 10 + paddingx);
            // Rows step by 3/10 of the width, not the height, starting at 2/5 of the height.
            card.setY(screenHeight * 2 / 5 + row * screenWidth * 3 / 10);
            relativeLayout.addView(card);
        }

        exit = new ImageButton(this);
        exit.setImageBitmap(creator.getBitmap("backarrow", screenWidth * 3 / 20));
        exit.setX(screenWidth / 30 + paddingx);
        exit.setY(screenHeight / 40);
        exit.setBackgroundColor(white);
        // The background is made fully transparent while the button stays tappable, so only the
        // arrow bitmap shows.
        exit.getBackground().setAlpha(0);
        exit.setPadding(0, 0, 0, 0);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeLayout.addView(exit);
    }

    /**
     * Builds a white, centred label as wide as the fitted area, starting at paddingx. The size is
     * in sp, the unit setTextSize takes by default, and the caller supplies the y position.
     */
    TextView text(String s, int size, int y) {
        TextView view = new TextView(this);
        view.setText(s);
        view.setTypeface(theFont);
        view.setTextSize(size);
        view.setTextColor(white);
        view.setGravity(Gravity.CENTER);
        view.setWidth(screenWidth);
        view.setX(paddingx);
        view.setY(y);
        return view;
    }
}
