package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Draft screen holding the squad slots, their card images and the chemistry data, with a toggle
 * between face and info card views.
 */
public class draft extends Activity {
    String [] all, att;
    Canvas backing;
    int backing1, backing2, backing3, backing4;
    Bitmap backing_bitmap;
    ImageView backingview;
    Bitmap base;
    int benchCol;
    Bitmap bigFace;
    Bitmap bigInfo;
    ImageView bigPlayer;
    int black, blue, bronze;
    Bundle bundle;
    cardCreator c;
    String [] cams;
    ImageButton cancelPlayer;
    Canvas canvas;
    String captain;
    String cardName;
    String [] cbs, cdms, cfs;
    String [] chem1;
    String [][] chem1List;
    String [][] chem2;
    String [][][] chem2List;
    String [][] chem3;
    String [][][] chem3List;
    ImageView chemLines;
    TextView choiceHead;
    Button closeMenu;
    String [] cms;
    Context context;
    int darkBlue;
    FirebaseDatabase database;
    String [] def;
    TextView dimmer;
    TextView dimmer2;
    int dragged;
    Bitmap emptyCard;
    int fBronze, fGold, fSilver;
    long finish;
    Bitmap fullsize;
    String [] gks;
    int gold, gold3, green;
    Bitmap halfStar;
    private RelativeLayout.LayoutParams layoutParams;
    String [] lbs;
    ImageButton leftButton;
    Bitmap leftButtonBitmap;
    int legCol, lightBlue;
    int [][] links;
    String [][][] list_of_positions_list;
    String [] lms, lws;
    FirebaseAuth mAuth;
    InterstitialAd mInterstitialAd;
    Button mainMenuButton;
    String manager;
    Button managerButton;
    String [] managers;
    ImageView menu;
    Bitmap menuBitmap;
    int menuCol;
    String [] mid;
    Button nevermind;
    int newYellow;
    int on;
    int onesWatch;
    String [] optionPlayers;
    int orange;
    int paddingx, paddingy;
    int [][] places;
    ImageButton popup1, popup2, popup3, popup4, popup5;
    String [] positionNames, positions;
    int rating;
    int rating1, rating2, rating3, rating4, rating5, rating6;
    String [] rbs;
    int red, red2;
    RelativeLayout relativeLayout;
    Button restartButton;
    ImageButton rightButton;
    Bitmap rightButtonBitmap;
    String [] rms, rws;
    Button saveButton;
    TextView save_backing;
    EditText save_name;
    Button save_no, save_yes;
    int screenHeight;
    int screenWidth;
    boolean signedIn;
    int silver, silver3;
    Button simDraftButton;
    boolean special;
    Bitmap star;
    long start;
    Button startBut;
    String [] sts;
    Button submitButton;
    Canvas summary;
    int summary1;
    Bitmap summaryBitmap;
    ImageView summaryView;
    Typeface theFont;
    int totalChem;
    ImageView warning;
    Bitmap warningBit;
    Canvas warningCan;
    int white, year, yellow;
    boolean silverPlayer = false;
    /**
     * One chemistry box per starting position, so its size must match the 11 entries in each
     * formation's links table and in chemistry.
     */
    TextView[] chemboxes = new TextView[11];
    Paint paint = new Paint();
    /**
     * Row 0 holds the face images and row 1 the info images of the five popup choices;
     * togglelistener picks the row from faces.
     */
    Bitmap[][] savedImages;
    String[] poppositions;
    ImageButton [] popups;
    boolean capt;
    boolean faces;
    /**
     * Holds a chemistry value for each of the 11 starting positions, indexed like chemboxes.
     */
    int [] chemistry;
    ImageButton[] playerButtons;
    String [][] listOfPositions;
    Bitmap[] cardImages, infoImages;
    BitmapFactory.Options options;

    public draft() {
        // Five popups with two views each, matching popups and poppositions.
        savedImages = new Bitmap [2][5];
        poppositions = new String[5];
        popups = new ImageButton[5];
        capt = true;
        // Starts true because cards are first shown with their face images; togglelistener flips
        // this on every click.
        faces = true;
        chemistry = new int[11];
        // The 23 slots are indexed in step across playerButtons, listOfPositions, cardImages and
        // infoImages, and positions is walked over the same range. These sizes must stay equal, or
        // the toggle loops go out of bounds.
        playerButtons = new ImageButton[23];
        listOfPositions = new String[23][];
        cardImages = new Bitmap[23];
        infoImages = new Bitmap[23];
        options = new BitmapFactory.Options();
    }

    View.OnClickListener restartlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The ad is shown only if it has finished loading, and endActivity runs either way, so
            // a restart never waits on the ad.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            endActivity();
        }
    };

    // Switches every shown card between its face image and its info image
    View.OnClickListener togglelistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // faces is true while face images are shown, so this branch swaps to info images and
            // then clears the flag.
            if (faces) {
                for (int i = 0; i < 23; i++) {
                    // Slots with no position are skipped and keep whatever image they already had.
                    // Every filled slot must have a button and an info image, or setImageBitmap
                    // gets a null target or a null bitmap.
                    if (positions[i] != null) {
                        playerButtons[i].setImageBitmap(infoImages[i]);
                    }
                }
                // The enlarged card follows the same view as the squad cards, so both switch
                // together.
                bigPlayer.setImageBitmap(bigInfo);

                for (int y = 0; y < 5; y++) {
                    // Popups without a position are left alone. Only filled ones have saved images
                    // for this row.
                    if (poppositions[y] != null) {
                        popups[y].setImageBitmap(savedImages[1][y]);
                    }
                }
                faces = false;
            } else {
                // This is the reverse swap, back to face images, with the same null checks as
                // above.
                for (int i = 0; i < 23; i++) {
                    if (positions[i] != null) {
                        playerButtons[i].setImageBitmap(cardImages[i]);
                    }
                }
                bigPlayer.setImageBitmap(bigFace);
                for (int y = 0; y < 5; y++) {
                    if (poppositions[y] != null) {
                        popups[y].setImageBitmap(savedImages[0][y]);
                    }
                }
                faces = true;
            }
            // Chemistry boxes are refreshed after both branches, so they are redrawn above
            // whichever card images are now showing.
            updateChemBoxes();

        }
    };

    // One table per formation: for each of the 11 positions, the positions it links to
    int [][][] links_list = new int[][][]{{{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 9}, {2, 6, 8, 4}, {2, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 8}, {2, 5, 7, 10}, {3, 6, 10}, {4, 5, 9}, {8, 10}, {7, 6, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 9}, {2, 5, 7, 9}, {3, 6, 10}, {4, 9}, {5, 6, 8, 10}, {7, 9}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 9}, {1, 2, 6, 8, 4}, {2, 3, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, { 1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, { 1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 3, 1, 5, 7}, {0, 2, 5, 8, 4}, {3, 9}, {2, 3, 7, 8}, { 1, 7, 10}, {5, 2, 6, 10, 8}, {5, 3, 7, 10, 9}, {4, 8, 10}, {6, 7, 8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7}, {1, 2, 8, 6}, { 5, 7, 8, 9, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 6, 10}, {7, 6, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7, 10}, {1, 2, 8, 6}, { 5, 7, 8, 9, 10}, {3, 4, 6, 10}, {1, 5, 6, 9}, {8, 6, 10}, {4, 7, 6, 9}},
            {{2, 3},{2, 5},{0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {1, 0, 3, 5, 6}, {2, 0, 4, 6, 7}, {3, 7}, {1, 2, 6, 9}, {2, 3, 5, 7, 8}, {4, 3, 6, 10}, {6, 9, 10}, {5, 8, 10}, {7, 8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 8, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 10}, {6, 7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8}, {2, 3, 5, 7, 9}, {4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 7, 8, 9}, {2, 3, 5, 7}, {4, 5, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 10, 7}, {1, 2, 6, 8}, { 5, 7, 9}, {3, 4, 6, 10}, {5, 1, 9}, {8, 6, 10}, {7, 4, 9}},
            {{2, 3}, {2, 5, 8}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7, 10}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 10, 9}, {1, 5, 9}, {5, 7, 8, 10}, {7, 4, 9}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 10}, {5, 2, 7, 9}, {8, 3, 6, 9}, {4, 7, 10}, {10, 7, 6}, {9, 5, 8}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
            {{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 8, 10}, {2, 3, 6, 8}, {6, 7, 9, 10}, {4, 8}, {6, 8}},
            {{2, 3}, {5, 6, 2}, {0, 1, 6, 7, 3}, {0, 4, 2, 7, 8}, {3, 8, 9}, {1, 6, 10}, {1, 2, 5, 7}, {2, 3, 6, 8, 10}, {3, 4, 7, 9}, {4, 8, 10}, {5, 7, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5}, {2, 4, 6, 8, 9}, {2, 5, 7, 8, 10}, {3, 6}, {5, 6, 9, 10}, {5, 8, 10}, {6, 8, 9}},
            {{1, 2, 3}, {0, 2, 4}, {1, 0, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 6, 9, 8, 4}, {5, 2, 7, 10, 9}, {3, 6, 10}, {4, 5, 9}, {5, 6, 8, 10}, {9, 6, 7}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 6}, {0, 2, 7, 8}, {1, 5}, {1, 4, 6, 9}, {2, 5, 7, 9, 10}, {3, 8, 10, 6}, {3, 7}, {5, 6, 10}, {6, 7, 9}}};

}
