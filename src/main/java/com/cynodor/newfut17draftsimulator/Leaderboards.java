/*
 * Shows a leaderboard of up to 15 saved drafts read from the "leaderboards" node of a Firebase
 * Realtime Database, ordered by rank, with Daily, Monthly and All Time tabs. onCreate fits a
 * 1440x2560 layout to the screen, draws the tab images, builds a 16-row table of views and starts
 * an anonymous sign-in, whose success creates the database and loads the unfiltered list. Each tab
 * click clears the rows, resets index and the three parallel lists, and registers a new child
 * listener through listen, which first detaches the previous one. Each accepted record fills row
 * index + 1, and a click on that row opens savedDraft with its formation, 23-name squad and
 * manager. The back arrow and the system back key sign out and take the database offline before
 * closing.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity whose views are all created in code and placed with setX and setY at pixel fractions of
 * the fitted screenWidth and screenHeight, shifted right by paddingx.
 */
public class Leaderboards extends Activity {

    /**
     * The three tab buttons; every tab click handler sets the images of all three, so only the
     * chosen tab shows its selected bitmap.
     */
    ImageButton monthly, daily, allTime;

    /**
     * Parallel arrays of 16 views, one entry per table row: entry 0 is the header and entries 1 to
     * 15 hold results, so the record at list position k is shown in row k + 1.
     */
    Button[] buttons;
    TextView[] placeViews, nameViews, ratingViews, starting11Views, benchViews;

    /**
     * Assigned only in the sign-in callback, so it stays null until anonymous sign-in succeeds,
     * and listen does nothing while it is null.
     */
    FirebaseDatabase database;
    FirebaseAuth mAuth;

    /**
     * The query and listener currently attached, kept so that listen and onDestroy can detach the
     * listener before another tab loads or the activity ends.
     */
    private Query currentQuery;
    private ChildEventListener currentListener;

    /**
     * Its pattern fixes the positions the filters cut from the current date: characters 0 to 7
     * give the year and month, and characters 8 to 10 give the day.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar cal;

    /**
     * Parallel lists filled in the same order as the table rows, so position k holds the manager,
     * formation and squad of row k + 1; every tab click and the sign-in callback replace them with
     * new empty lists.
     */
    List<String> managers;
    List<Integer> formations;
    List<String[]> squads;

    /**
     * One Paint is reused for every drawing call; its colour is changed before each rectangle or
     * text, while its typeface and text size are set once in onCreate.
     */
    Paint paint = new Paint();
    /**
     * Shared decode options for getBitmap, which toggles inJustDecodeBounds and sets inSampleSize
     * on each call.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    Bitmap buttonBit, backingBit;
    Canvas buttonCan, backingCan;
    /**
     * First index is the tab (0 daily, 1 monthly, 2 all time), second is its state (0 not
     * selected, 1 selected).
     */
    Bitmap[][] buttonImages = new Bitmap[3][2];

    RelativeLayout relativeLayout;
    ImageView backing;
    ImageButton back;

    int white, black, newYellow, onesWatch, silver;

    /**
     * month and day hold parts of the current date, recomputed for each record the monthly and
     * daily listeners receive.
     */
    String currentDate, day, month;
    Context context;
    Typeface theFont;

    /**
     * Number of rows filled by the current listener; it is the list position of the next record,
     * stops new rows once it reaches 15, and every tab click resets it to 0.
     */
    int index = 0;

    /**
     * Fitted size of the 1440:2560 box cut from the display, and the left and top margins of that
     * box.
     */
    int screenHeight, screenWidth, paddingx, paddingy;

    //Gets the max height and width and fits them to a 1440x2560 ratio
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fits the screen, draws the six tab images, creates the tab, back and table views, and
        // starts anonymous sign-in; the tab click handlers use the row arrays filled at the end of
        // this method, which works because clicks are handled only after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboards);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingx = 0;
        paddingy = 0;
        // This branch only runs for screens taller than 1440:2560. For example, 1080x2340 gives
        // paddingy = (2340 - 1920) / 2 = 210 and the height becomes 1920.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This is checked again after the branch above may have shrunk screenHeight, so both
        // branches can run. For 1080x1920, exactly 1440:2560, paddingx = (1080 - 1920*1440/2560) /
        // 2 = 0 and the width stays 1080. After the first branch on 1080x2340 (height now 1920),
        // it also gives paddingx = 0.
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }


        relativeLayout = (RelativeLayout) findViewById(R.id.activity_leaderboards);
        relativeLayout.setPadding(0, paddingy / 2, 0, paddingy / 2);
        //Sets the background to the the stadium
        relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
        context = this;

        //Some colors used later
        white = ContextCompat.getColor(context, R.color.white);
        onesWatch = ContextCompat.getColor(context, R.color.onesWatch);
        newYellow = ContextCompat.getColor(context, R.color.newYellow);
        silver = ContextCompat.getColor(context, R.color.silver);
        black = ContextCompat.getColor(context, R.color.black);

        paint.setTypeface(theFont);
        // Text size for the drawn tab labels scales with the fitted width: 60 px at 1440 wide, 45
        // px at 1080 wide.
        paint.setTextSize(screenWidth * 60 / 1440);

        //Makes the non pressed all time monthly and daily buttons
        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        // Unselected tabs get an onesWatch background with silver text.
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(silver);
        buttonCan.drawText("DAILY", screenWidth / 8 - paint.measureText("DAILY") / 2, screenHeight / 25, paint);
        // copy keeps a separate bitmap in each buttonImages slot, because buttonBit and buttonCan
        // are replaced by the next block.
        buttonImages[0][0] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(silver);
        buttonCan.drawText("MONTHLY", screenWidth / 8 - paint.measureText("MONTHLY") / 2, screenHeight / 25, paint);
        buttonImages[1][0] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(silver);
        buttonCan.drawText("ALL TIME", screenWidth / 8 - paint.measureText("ALL TIME") / 2, screenHeight / 25, paint);
        buttonImages[2][0] = buttonBit.copy(buttonBit.getConfig(), true);

        //Makes the pressed all time monthly and daily buttons
        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        // Selected tabs get a black background with a yellow underline and yellow text.
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(newYellow);
        // The underline is screenHeight / 200 tall along the bottom edge; its right end at 7/24 of
        // the width lies past the 6/24-wide bitmap, so the canvas clips it to the bitmap. The
        // paint stays yellow, so the label drawn next is yellow too.
        buttonCan.drawRect(0, screenHeight / 15 - screenHeight / 200, screenWidth * 7 / 24, screenHeight / 15, paint);
        buttonCan.drawText("DAILY", screenWidth / 8 - paint.measureText("DAILY") / 2, screenHeight / 25, paint);
        buttonImages[0][1] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(newYellow);
        buttonCan.drawRect(0, screenHeight / 15 - screenHeight / 200, screenWidth * 7 / 24, screenHeight / 15, paint);
        buttonCan.drawText("MONTHLY", screenWidth / 8 - paint.measureText("MONTHLY") / 2, screenHeight / 25, paint);
        buttonImages[1][1] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth * 6 / 24, screenHeight / 15, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth * 6 / 24, screenHeight / 15, paint);
        paint.setColor(newYellow);
        buttonCan.drawRect(0, screenHeight / 15 - screenHeight / 200, screenWidth * 7 / 24, screenHeight / 15, paint);
        buttonCan.drawText("ALL TIME", screenWidth / 8 - paint.measureText("ALL TIME") / 2, screenHeight / 25, paint);
        buttonImages[2][1] = buttonBit.copy(buttonBit.getConfig(), true);


        //All time button
        allTime = new ImageButton(this);
        allTime.setMaxWidth(screenWidth * 7 / 24);
        allTime.setMaxHeight(screenHeight / 30);
        // The tabs sit side by side, 6/24 of the width apart: daily starts at 9/48, monthly at
        // 21/48 and all time at 33/48. At 1440 wide they start at 270, 630 and 990 and end at
        // 1350, the right edge of the table backing.
        allTime.setX(screenWidth * 12 / 24 + screenWidth * 3 / 24 + screenWidth * 3 / 48 + paddingx);
        allTime.setY(screenHeight / 80);
        allTime.setPadding(0, 0, 0, 0);
        // Makes the default ImageButton background transparent, so only the drawn bitmap shows.
        allTime.getBackground().setAlpha(0);
        relativeLayout.addView(allTime);
        // All time starts selected, matching the unfiltered list loaded after sign-in.
        allTime.setImageBitmap(buttonImages[2][1]);
        allTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sets all of the text and buttons to display nothing
                for (int i = 1; i < 16; i++) {
                    nameViews[i].setText("");
                    buttons[i].setEnabled(false);
                    ratingViews[i].setText("");
                    starting11Views[i].setText("");
                    benchViews[i].setText("");
                    placeViews[i].setText("");
                }
                //Go through all of the saved drafts
                index = 0;
                squads = new ArrayList<>();
                managers = new ArrayList<>();
                formations = new ArrayList<>();
                allTime.setImageBitmap(buttonImages[2][1]);
                monthly.setImageBitmap(buttonImages[1][0]);
                daily.setImageBitmap(buttonImages[0][0]);
                // listen detaches the previous listener, so records still arriving for another tab
                // stop writing into the rows.
                listen(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousKey) {
                        // Records keep arriving after 15 rows are filled; they are ignored here.
                        if (index < 15) {
                            Squad ranking;
                            ranking = dataSnapshot.getValue(Squad.class);
                            // index changes as more records arrive, so the click handler captures
                            // this copy to open the record shown in its own row.
                            final int currentIndex = index;
                            // A record that throws, for example one with a null name or a squad
                            // list too short for 23 reads, is dropped by the empty catch; index is
                            // not advanced, so the next record is written into the same row.
                            try {
                                String name = ranking.name;
                                // Names are cut to their first 16 characters to fit the name
                                // column; an 18-character name keeps characters 0 to 15.
                                if (name.length() > 16)
                                    name = name.substring(0, 16);

                                //Sets the texts and buttons
                                nameViews[index + 1].setText(name);
                                buttons[index + 1].setEnabled(true);
                                ratingViews[index + 1].setText(String.valueOf(ranking.rating));
                                starting11Views[index + 1].setText(String.valueOf(ranking.starting11));
                                benchViews[index + 1].setText(String.valueOf(ranking.bench));
                                // The squad is copied into a fixed array of 23 names because the
                                // Intent extra is a String array.
                                String[] team = new String[23];
                                for (int i = 0; i < 23; i++)
                                    team[i] = ranking.squad.get(i);
                                managers.add(ranking.manager);
                                formations.add(ranking.formation);
                                squads.add(team);
                                placeViews[index + 1].setText(String.valueOf(index + 1));

                                //If it is pressed starts the savedDraft class and transports all of the necessary variables
                                buttons[index + 1].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent team = new Intent(Leaderboards.this, savedDraft.class);
                                        Bundle bundle = new Bundle();
                                        // savedDraft receives the formation as "number", the 23
                                        // names as "squad", the fixed year 17 and the manager
                                        // name.
                                        bundle.putInt("number", formations.get(currentIndex));
                                        bundle.putStringArray("squad", squads.get(currentIndex));
                                        bundle.putInt("year", 17);
                                        bundle.putString("manager", managers.get(currentIndex));
                                        team.putExtras(bundle);
                                        startActivity(team);
                                    }
                                });
                                // Reached only when every step above succeeded, so index counts
                                // only rows that were fully filled and stays aligned with the list
                                // positions.
                                index++;
                            } catch (Exception e) {
                            }
                        }
                    }

                    // Changes, removals and moves of records are ignored, so the table keeps the
                    // records as first received until a tab is chosen again.
                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String prevChildKey) {

                    }


                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    // Errors are ignored, and the rows not yet filled stay blank.
                    @Override
                    public void onCancelled(DatabaseError firebaseError) {

                    }

                });
            }
        });

        //monthly button
        monthly = new ImageButton(this);
        monthly.setMaxWidth(screenWidth * 7 / 24);
        monthly.setMaxHeight(screenHeight / 30);
        monthly.setX(screenWidth * 6 / 24 + screenWidth * 3 / 24 + screenWidth * 3 / 48 + paddingx);
        monthly.setY(screenHeight / 80);
        monthly.setPadding(0, 0, 0, 0);
        monthly.getBackground().setAlpha(0);
        relativeLayout.addView(monthly);
        monthly.setImageBitmap(buttonImages[1][0]);
        monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Clears all the text and disables the buttons
                for (int i = 1; i < 16; i++) {
                    nameViews[i].setText("");
                    buttons[i].setEnabled(false);
                    ratingViews[i].setText("");
                    starting11Views[i].setText("");
                    benchViews[i].setText("");
                    placeViews[i].setText("");

                }
                index = 0;

                //Resets the lists
                managers = new ArrayList<>();
                formations = new ArrayList<>();
                squads = new ArrayList<>();
                allTime.setImageBitmap(buttonImages[2][0]);
                monthly.setImageBitmap(buttonImages[1][1]);
                daily.setImageBitmap(buttonImages[0][0]);

                listen(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousKey) {
                        if (index < 15) {
                            // The current month is read again for each record, so a listener still
                            // open when the month changes compares against the new month.
                            cal = Calendar.getInstance();
                            // With the "yyyy-MM-dd" pattern, characters 0 to 7 are "yyyy-MM".
                            // The stored date must use the same layout for the comparison to
                            // match.
                            month = dateFormat.format(cal.getTime()).substring(0, 7);
                            Squad ranking;
                            ranking = dataSnapshot.getValue(Squad.class);

                            //Sets the text and button to the appropriate information
                            try {
                                // The year and month are compared. A date shorter than 7
                                // characters or a null date throws and is skipped by the catch
                                // below.
                                if (ranking.date.substring(0, 7).equals(month)) {
                                    // Records from other months are skipped without taking a row
                                    // or advancing index.
                                    final int currentIndex = index;
                                    buttons[index + 1].setEnabled(true);
                                    String name = ranking.name;
                                    if (name.length() > 16)
                                        name = name.substring(0, 16);
                                    nameViews[index + 1].setText(name);
                                    ratingViews[index + 1].setText(String.valueOf(ranking.rating));
                                    starting11Views[index + 1].setText(String.valueOf(ranking.starting11));
                                    benchViews[index + 1].setText(String.valueOf(ranking.bench));
                                    String[] team = new String[23];
                                    for (int i = 0; i < 23; i++)
                                        team[i] = ranking.squad.get(i);
                                    managers.add(ranking.manager);
                                    formations.add(ranking.formation);
                                    squads.add(team);
                                    placeViews[index + 1].setText(String.valueOf(index + 1));
                                    buttons[index + 1].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent team = new Intent(Leaderboards.this, savedDraft.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("number", formations.get(currentIndex));
                                            bundle.putStringArray("squad", squads.get(currentIndex));
                                            bundle.putInt("year", 17);
                                            bundle.putString("manager", managers.get(currentIndex));
                                            team.putExtras(bundle);
                                            startActivity(team);
                                        }
                                    });
                                    index++;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override

                    public void onChildChanged(DataSnapshot dataSnapshot, String prevChildKey) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override

                    public void onCancelled(DatabaseError firebaseError) {

                    }


                });
            }
        });

        //daily button
        daily = new ImageButton(this);
        daily.setMaxWidth(screenWidth * 7 / 24);
        daily.setMaxHeight(screenHeight / 30);
        daily.setX(screenWidth * 3 / 24 + screenWidth * 3 / 48 + paddingx);
        daily.setY(screenHeight / 80);
        daily.setPadding(0, 0, 0, 0);
        daily.getBackground().setAlpha(0);
        relativeLayout.addView(daily);
        daily.setImageBitmap(buttonImages[0][0]);
        daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 1; i < 16; i++) {
                    nameViews[i].setText("");
                    buttons[i].setEnabled(false);
                    ratingViews[i].setText("");
                    starting11Views[i].setText("");
                    benchViews[i].setText("");
                    placeViews[i].setText("");
                }

                index = 0;


                managers = new ArrayList<>();
                formations = new ArrayList<>();
                squads = new ArrayList<>();
                allTime.setImageBitmap(buttonImages[2][0]);
                monthly.setImageBitmap(buttonImages[1][0]);
                daily.setImageBitmap(buttonImages[0][1]);
                listen(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousKey) {
                        if (index < 15) {
                            // month and day are both formatted from the same cal instant, so they
                            // always describe the same date.
                            cal = Calendar.getInstance();
                            month = dateFormat.format(cal.getTime()).substring(0, 7);
                            // Characters 8 to 10 of "yyyy-MM-dd" are the two-digit day.
                            day = dateFormat.format(cal.getTime()).substring(8, 10);
                            Squad ranking;
                            ranking = dataSnapshot.getValue(Squad.class);
                            try {
                                // Characters 0 to 10 of the stored date are "yyyy-MM-dd", compared
                                // with the current year, month and day.
                                if (ranking.date.substring(0, 10).equals(month + "-" + day)) {
                                    // Only records dated today take a row, at most 15 of them, in
                                    // rank order.
                                    final int currentIndex = index;
                                    String name = ranking.name;
                                    if (name.length() > 16)
                                        name = name.substring(0, 16);
                                    nameViews[index + 1].setText(name);
                                    buttons[index + 1].setEnabled(true);
                                    ratingViews[index + 1].setText(String.valueOf(ranking.rating));
                                    starting11Views[index + 1].setText(String.valueOf(ranking.starting11));
                                    benchViews[index + 1].setText(String.valueOf(ranking.bench));
                                    String[] team = new String[23];
                                    for (int i = 0; i < 23; i++)
                                        team[i] = ranking.squad.get(i);
                                    managers.add(ranking.manager);
                                    formations.add(ranking.formation);
                                    squads.add(team);
                                    placeViews[index + 1].setText(String.valueOf(index + 1));
                                    buttons[index + 1].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent team = new Intent(Leaderboards.this, savedDraft.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("number", formations.get(currentIndex));
                                            bundle.putStringArray("squad", squads.get(currentIndex));
                                            bundle.putInt("year", 17);
                                            bundle.putString("manager", managers.get(currentIndex));
                                            team.putExtras(bundle);
                                            startActivity(team);
                                        }
                                    });
                                    index++;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String prevChildKey) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {

                    }


                });
            }
        });

        //Backing for the leaderboards table
        backing = new ImageView(this);
        // The backing is 21/24 of the fitted width and 336/400 of its height: a white header strip
        // screenHeight / 19 tall, one row's height, with the backgroundnew4 image scaled to the
        // same width below it. At 1440x2560 it is 1260x2150 with a 134-pixel strip.
        backingBit = Bitmap.createBitmap(screenWidth * 21 / 24, screenHeight * 336 / 400, Bitmap.Config.ARGB_8888);
        backingCan = new Canvas(backingBit);
        paint.setColor(white);
        backingCan.drawRect(0, 0, screenWidth * 21 / 24, screenHeight / 19, paint);
        // getBitmap keeps the image's aspect ratio, so any part taller than the remaining space
        // falls outside the backing bitmap and is cut off.
        backingCan.drawBitmap(getBitmap("backgroundnew4", screenWidth * 21 / 24), 0, screenHeight / 19, null);
        backing.setImageBitmap(backingBit);
        backing.setX(screenWidth * 3 / 48 + paddingx);
        // screenHeight * 4 / 40 is also the y of row 0, so the white strip lies behind the header
        // labels.
        backing.setY(screenHeight * 4 / 40);
        relativeLayout.addView(backing);

        //back arrow
        back = new ImageButton(this);
        back.setMaxWidth(screenWidth * 3 / 24);
        back.setX(screenWidth * 2 / 48 + paddingx);
        back.setY(0);
        // The arrow is scaled to 3/24 of the fitted width, 180 px at 1440 wide.
        back.setImageBitmap(getBitmap("backarrow", screenWidth * 3 / 24));

        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);

        View.OnClickListener back_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the anonymous session and takes the database connection offline before
                // closing; database is still null if sign-in never succeeded, in which case
                // goOffline is skipped.
                if (mAuth != null) {
                    mAuth.signOut();
                    if (database != null)
                        database.goOffline();
                }
                finish();
            }
        };
        back.setOnClickListener(back_listener);

        // The arrays are created here, but their views are made in the loop at the end of
        // onCreate.
        buttons = new Button[16];
        nameViews = new TextView[16];
        ratingViews = new TextView[16];
        starting11Views = new TextView[16];
        benchViews = new TextView[16];
        placeViews = new TextView[16];
        mAuth = FirebaseAuth.getInstance();

        //Set up the firebase using an anonymous sign-in and sets up a  child event listeners
        //to get the data
        mAuth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    managers = new ArrayList<>();
                    formations = new ArrayList<>();
                    squads = new ArrayList<>();
                    database = FirebaseDatabase.getInstance();
                    listen(new ChildEventListener() {
                        @Override
                        public void onChildAdded(DataSnapshot dataSnapshot, String previousKey) {
                            // This first load behaves like the all-time tab with no date filter.
                            if (index < 15) {
                                Squad ranking;
                                ranking = dataSnapshot.getValue(Squad.class);
                                final int currentIndex = index;
                                try {
                                    String name = ranking.name;
                                    if (name.length() > 16)
                                        name = name.substring(0, 16);
                                    // Unlike the tab handlers, this one does not call
                                    // setEnabled(true); the row buttons are new at this point and
                                    // keep their default enabled state.
                                    nameViews[index + 1].setText(name);
                                    ratingViews[index + 1].setText(String.valueOf(ranking.rating));
                                    starting11Views[index + 1].setText(String.valueOf(ranking.starting11));
                                    benchViews[index + 1].setText(String.valueOf(ranking.bench));
                                    String[] team = new String[23];
                                    for (int i = 0; i < 23; i++)
                                        team[i] = ranking.squad.get(i);
                                    managers.add(ranking.manager);
                                    formations.add(ranking.formation);
                                    squads.add(team);
                                    placeViews[index + 1].setText(String.valueOf(index + 1));
                                    buttons[index + 1].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent team = new Intent(Leaderboards.this, savedDraft.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("number", formations.get(currentIndex));
                                            bundle.putStringArray("squad", squads.get(currentIndex));
                                            bundle.putInt("year", 17);
                                            bundle.putString("manager", managers.get(currentIndex));
                                            team.putExtras(bundle);
                                            startActivity(team);
                                        }
                                    });
                                    index++;
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onChildChanged(DataSnapshot dataSnapshot, String prevChildKey) {

                        }

                        @Override
                        public void onChildRemoved(DataSnapshot dataSnapshot) {

                        }

                        @Override
                        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                        }

                        @Override
                        public void onCancelled(DatabaseError firebaseError) {

                        }

                    });
                }
            }
        });

        //Set up the leaderboards
        for (int i = 0; i < 16; i++) {
            buttons[i] = new Button(this);
            nameViews[i] = new TextView(this);
            ratingViews[i] = new TextView(this);
            starting11Views[i] = new TextView(this);
            benchViews[i] = new TextView(this);
            placeViews[i] = new TextView(this);

            buttons[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);
            nameViews[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);
            ratingViews[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);
            starting11Views[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);
            benchViews[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);
            placeViews[i].setY(screenHeight * 4 / 40 + screenHeight * i / 19);

            // Each row button spans the full table width to give a click area for the whole row;
            // the text columns start at place 3/40, name 7/40, rating 19/40, squad 25/40 and bench
            // 31/40 of the width.
            buttons[i].setX(screenWidth * 3 / 48 + paddingx);
            nameViews[i].setX(screenWidth * 7 / 40 + paddingx);
            ratingViews[i].setX(screenWidth * 19 / 40 + paddingx);
            starting11Views[i].setX(screenWidth * 25 / 40 + paddingx);
            benchViews[i].setX(screenWidth * 31 / 40 + paddingx);
            placeViews[i].setX(screenWidth * 3 / 40 + paddingx);

            nameViews[i].setTypeface(theFont);
            ratingViews[i].setTypeface(theFont);
            starting11Views[i].setTypeface(theFont);
            benchViews[i].setTypeface(theFont);
            placeViews[i].setTypeface(theFont);

            nameViews[i].setGravity(Gravity.LEFT);
            ratingViews[i].setGravity(Gravity.CENTER);
            starting11Views[i].setGravity(Gravity.CENTER);
            benchViews[i].setGravity(Gravity.CENTER);
            placeViews[i].setGravity(Gravity.CENTER);

            // setTextSize with a plain number uses scaled pixels, unlike the pixel sizes used for
            // the drawn bitmaps.
            nameViews[i].setTextSize(18);
            ratingViews[i].setTextSize(20);
            starting11Views[i].setTextSize(20);
            benchViews[i].setTextSize(20);
            placeViews[i].setTextSize(20);

            // Even rows get a black button at 20% opacity and odd rows a fully transparent one,
            // striping the table; row 0 is even, so the header is shaded over the white strip.
            if (i % 2 == 0) {
                buttons[i].setBackgroundColor(black);
                buttons[i].setAlpha((float) 0.2);
            } else
                buttons[i].setAlpha((float) 0);

            nameViews[i].setTextColor(white);
            ratingViews[i].setTextColor(white);
            starting11Views[i].setTextColor(white);
            benchViews[i].setTextColor(white);
            placeViews[i].setTextColor(white);

            nameViews[i].setWidth(screenWidth * 5 / 15);
            buttons[i].setMinimumHeight(screenHeight / 19);
            buttons[i].setHeight(screenHeight / 19);
            buttons[i].setWidth(screenWidth * 21 / 24);
            ratingViews[i].setWidth(screenWidth * 2 / 15);
            starting11Views[i].setWidth(screenWidth * 2 / 15);
            benchViews[i].setWidth(screenWidth * 2 / 15);
            placeViews[i].setWidth(screenWidth * 1 / 15);

            // Header labels are black so they show on the white strip; the place column header has
            // no text.
            if (i == 0) {
                nameViews[i].setText("NAME");
                ratingViews[i].setText("RATING");
                starting11Views[i].setText("SQUAD");
                benchViews[i].setText("BENCH");
                nameViews[i].setTextSize(15);
                ratingViews[i].setTextSize(15);
                starting11Views[i].setTextSize(15);
                benchViews[i].setTextSize(15);
                placeViews[i].setTextSize(20);
                nameViews[i].setTextColor(black);
                ratingViews[i].setTextColor(black);
                starting11Views[i].setTextColor(black);
                benchViews[i].setTextColor(black);
            }
            // Views added later are drawn on top, so the rating, squad, bench and place text lie
            // over the row button, while the name view, added first, lies under it.
            relativeLayout.addView(nameViews[i]);
            relativeLayout.addView(buttons[i]);
            relativeLayout.addView(ratingViews[i]);
            relativeLayout.addView(starting11Views[i]);
            relativeLayout.addView(benchViews[i]);
            relativeLayout.addView(placeViews[i]);
        }

    }

    //Makes the bitmap with a given drawable name and width
    public Bitmap getBitmap(String name, int width) {
        // Decodes a drawable looked up by name in two passes and scales it to the given width with
        // the same aspect ratio. The bounds-only pass fills outWidth, which picks a power-of-two
        // sample size, and the second pass decodes at that reduced size. For example, a 3000x1500
        // image requested at width 630 decodes at sample 4 as 750x375 and is then scaled to
        // 630x315.
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, width);
        options.inJustDecodeBounds = false;
        Bitmap bit = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        // Integer arithmetic keeps the aspect ratio: 375 * 630 / 750 = 315.
        int newHeight = bit.getHeight() * width / bit.getWidth();
        bit = Bitmap.createScaledBitmap(bit, width, newHeight, true);
        return bit;
    }

    //Calculates the sample size of the image
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;

        // Returns 1 when the image is no wider than requested. For width 3000 and request 630,
        // halfWidth is 1500: 1500 > 630 gives 2, 750 > 630 gives 4, and 375 stops the loop, so 4
        // is returned and the decoded width of 750 stays above the request.
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps half the width
            // no larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Keeps one listener attached at a time by removing the previous one before building the new
     * query, and returns without attaching while database is null. The query orders the
     * "leaderboards" children by their "rank" child, so onChildAdded receives existing records in
     * ascending rank and later records as they are added.
     */
    private void listen(ChildEventListener listener) {
        if (database == null)
            return;
        if (currentQuery != null)
            currentQuery.removeEventListener(currentListener);
        currentQuery = database.getReference("leaderboards").orderByChild("rank");
        currentListener = currentQuery.addChildEventListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops record callbacks from writing to this activity's views after it is
        // destroyed.
        if (currentQuery != null)
            currentQuery.removeEventListener(currentListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and the sign-out and going offline still run
        // after it, as in the back arrow's handler.
        super.onBackPressed();
        if (mAuth != null) {
            mAuth.signOut();
            if (database != null)
                database.goOffline();
        }
        finish();
    }

    /**
     * Record shape read by DataSnapshot.getValue, which fills these public fields by matching
     * child names and uses the implicit no-argument constructor. rank orders the query, date must
     * start with "yyyy-MM-dd" for the monthly and daily tabs, and squad needs at least 23 names.
     */
    public static class Squad {

        public int rating;
        public int starting11;
        public int bench;
        public String name;
        public List<String> squad;
        public int formation;
        public int rank;
        public String manager;
        public String date;
    }
}
