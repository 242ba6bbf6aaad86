/*
 * Lists the drafts saved under the "MyDrafts" preferences and opens a chosen one in savedDraft.
 * onCreate builds the screen in code, fitting a 1440x2560 layout into the display and adding a
 * back arrow, a title and a semi-transparent list. onResume rebuilds the sorted name list from the
 * stored keys each time the screen shows. A tap on a row looks up the same position in that list,
 * and open reads that draft's keys into a Bundle for savedDraft.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the drafts the draft screen saved to "MyDrafts" by name; choosing one opens it in
 * savedDraft. savedSquads lists the squad builder's squads the same way.
 */
public class savedTeams extends Activity {
    String prefsName = "MyDrafts";
    String heading = "SAVED DRAFTS";
    SharedPreferences prefs;
    List<String> names;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setId(R.id.root);
        setContentView(relativeLayout);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // paddingx is never set as layout padding; it is added to each view's X instead, so every
        // horizontally placed view below must add it.
        int paddingx = 0, paddingy = 0;
        // Fit the 1440x2560 layout into the screen, padding the leftover space
        if (screenHeight * 1440 > screenWidth * 2560) {
            // Example: a 1080x2400 screen is taller than 9:16, so paddingy = (2400 - 1920) / 2 =
            // 240 and screenHeight becomes 1920. The second test then finds the two sides equal
            // and gives paddingx = 0.
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        if (screenHeight * 1440 <= screenWidth * 2560) {
            // Example: a 1440x2000 screen is wider than 9:16, so paddingx = (1440 - 1125) / 2 =
            // 157 and screenWidth becomes 1125.
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        relativeLayout.setPadding(0, paddingy, 0, paddingy);
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
        int white = ContextCompat.getColor(this, R.color.white);
        int black = ContextCompat.getColor(this, R.color.black);
        cardCreator c = new cardCreator();
        c.getcontext(this);

        ImageButton back = new ImageButton(this);
        back.setX(screenWidth / 40 + paddingx);
        back.setImageBitmap(c.getBitmap("backarrow", screenWidth / 8));
        back.setBackgroundColor(white);
        // An alpha of 0 makes the white background fully transparent, so only the arrow bitmap
        // shows.
        back.getBackground().setAlpha(0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeLayout.addView(back);

        TextView title = new TextView(this);
        title.setWidth(screenWidth);
        title.setX(paddingx);
        title.setY(screenHeight / 50);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        title.setTextColor(white);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 25);
        title.setText(heading);
        relativeLayout.addView(title);

        // The same preferences object is read again by onResume, squad and open, so it must be set
        // here before the screen first resumes.
        prefs = getApplicationContext().getSharedPreferences(prefsName, MODE_PRIVATE);

        list = new ListView(this);
        // The list takes five sixths of the fitted width, and X centres it by adding the 1/12
        // margin on the left.
        list.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 5 / 6, screenHeight * 8 / 10));
        list.setX(screenWidth / 12 + paddingx);
        list.setY(screenHeight / 8);
        list.setBackgroundColor(black);
        list.getBackground().setAlpha(150);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes names, so names must stay in the same order as the
                // adapter's rows. onResume builds the adapter from this same list.
                open(names.get(position));
            }
        });
        relativeLayout.addView(list);
    }

    /** The names are listed each time the screen comes back, so a squad saved meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // Every save writes a "<name>number" key. No other key ends in "number": the slot keys end
        // in a digit and the draft's other keys in "year" and "manager".
        names = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            // 6 is the length of "number", so the key "Best XInumber" gives the name "Best XI".
            if (key.endsWith("number")) names.add(key.substring(0, key.length() - 6));
        }
        Collections.sort(names);
        // A fresh adapter is set on every resume, replacing the old rows rather than adding to
        // them.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** The saved squad's 23 slots, as the draft wrote them. */
    String[] squad(String name) {
        // Reads the keys name_0 to name_22. A slot with no stored key comes back as null.
        String[] squad = new String[23];
        for (int i = 0; i < 23; i++) {
            squad[i] = prefs.getString(name + "_" + i, null);
        }
        return squad;
    }

    void open(String name) {
        Intent team = new Intent(savedTeams.this, savedDraft.class);
        Bundle bundle = new Bundle();
        // A missing number or year reads as 0, and a missing manager as null. Year-16 drafts are
        // saved with no manager key at all.
        bundle.putInt("number", prefs.getInt(name + "number", 0));
        bundle.putStringArray("squad", squad(name));
        bundle.putInt("year", prefs.getInt(name + "year", 0));
        bundle.putString("manager", prefs.getString(name + "manager", null));
        team.putExtras(bundle);
        startActivity(team);
    }
}
