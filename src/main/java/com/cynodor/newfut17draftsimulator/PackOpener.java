/*
 * Sells packs for coins. onCreate fits the screen to a 1440:2560 frame and draws one button bitmap
 * per pack, walking packs.packNames with prices and packImages. A tap on a button takes the price
 * from the "MyCards" balance and starts packs with the pack's name. The coins strip is drawn by
 * updateCoins, which onResume calls, so the shown balance is read from storage each time this
 * screen comes to the front. getBitmap loads the drawables for the rows, the back arrow and the
 * coin icon at a given width.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Sells the packs that packs.packNames lists, one row each, for coins from "MyCards". A purchase
 * takes the price and opens packs with that "packName"; with too few coins a tap does nothing.
 */
public class PackOpener extends Activity {

    // Prices rise with the pack, in the order of packs.packNames. FUTCHAMPSPACK is the
    // one-million coin pack of trophy PACM.
    int[][] prices = {{1000, 2500}, {5000, 7500}, {10000, 15000, 25000}, {50000, 100000}, {1000000}};
    /**
     * One image per group of packs.packNames, so every pack in group g is drawn with
     * packImages[g].
     */
    String[] packImages = {"bronzepack", "silverpack", "goldpack", "specialpack", "champpack"};
    /**
     * There is room for ten rows, and n counts rows across all groups, so the packs in
     * packs.packNames must total ten or fewer.
     */
    ImageButton[] packButtons = new ImageButton[10];
    /**
     * These hold the frame size after fitting, plus half the spare height or width, which is added
     * on each side.
     */
    int screenWidth, screenHeight, paddingx, paddingy;
    int white, silver, onesWatch, menuCol;
    Typeface theFont;
    /**
     * The rows and the coins strip share one Paint, so each use sets its colour and text size
     * first.
     */
    Paint paint = new Paint();
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    ImageView coinsView;
    Bitmap coinsImg;
    ImageButton back;
    /**
     * Every getBitmap call reuses this, and inJustDecodeBounds and inSampleSize are set afresh
     * each time.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_opener);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080x2340 screen the frame is 1080x1920, with paddingy 210 above and below. The
        // second test then holds with equality and gives a paddingx of 0, so on a wider screen
        // only the second branch changes anything.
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
        silver = ContextCompat.getColor(this, R.color.silver);
        onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
        menuCol = ContextCompat.getColor(this, R.color.menuCol);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);
        // The coin balance is kept in the same "MyCards" store as the cards.
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);
        edit = prefs.edit();
        // This is built once here because both the rows and updateCoins draw it.
        coinsImg = getBitmap("coins", screenWidth / 26);

        back = new ImageButton(this);
        back.setImageBitmap(getBitmap("backarrow", screenWidth / 7));
        back.setX(screenWidth / 30 + paddingx);
        back.setY(screenHeight / 100);
        back.setBackgroundColor(white);
        // The background is made fully transparent, so only the arrow shows while the button keeps
        // its touch area.
        back.getBackground().setAlpha(0);
        back.setPadding(0, 0, 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeLayout.addView(back);

        coinsView = new ImageView(this);
        coinsView.setPadding(0, 0, 0, 0);
        // The strip is 11/30 (44/120) of the width wide, so starting at 74/120 it ends at 118/120
        // of the width.
        coinsView.setX(screenWidth * 74 / 120 + paddingx);
        coinsView.setY(screenHeight / 50);
        relativeLayout.addView(coinsView);

        // One row per pack: its image, its name and its price.
        int rowWidth = screenWidth * 9 / 10;
        int rowHeight = screenHeight / 14;
        int n = 0;
        for (int g = 0; g < packs.packNames.length; g++) {
            for (int p = 0; p < packs.packNames[g].length; p++) {
                final String name = packs.packNames[g][p];
                final int price = prices[g][p];
                Bitmap row = Bitmap.createBitmap(rowWidth, rowHeight, Bitmap.Config.ARGB_8888);
                Canvas rowCan = new Canvas(row);
                paint.setColor(menuCol);
                rowCan.drawRect(0, 0, rowWidth, rowHeight, paint);
                // The pack image is half a row wide and sits from a quarter to three quarters of a
                // row in, so the name, which starts at one row height, clears it.
                rowCan.drawBitmap(getBitmap(packImages[g], rowHeight / 2), rowHeight / 4, rowHeight / 20, null);
                paint.setColor(white);
                paint.setTextSize(rowHeight / 4);
                rowCan.drawText(name, rowHeight, rowHeight * 5 / 8, paint);
                // %,d groups digits by the default locale; in English, 25000 becomes "25,000".
                String cost = String.format("%,d", price);
                rowCan.drawText(cost, rowWidth - rowHeight / 4 - paint.measureText(cost), rowHeight * 5 / 8, paint);
                // The price ends a quarter row from the right. The coin icon ends a further
                // quarter row to the left of the price text, with its bottom on the text baseline.
                rowCan.drawBitmap(coinsImg, rowWidth - rowHeight / 2 - paint.measureText(cost) - coinsImg.getWidth(), rowHeight * 5 / 8 - coinsImg.getHeight(), null);
                packButtons[n] = new ImageButton(this);
                packButtons[n].setImageBitmap(row);
                packButtons[n].setPadding(0, 0, 0, 0);
                packButtons[n].setBackgroundColor(white);
                packButtons[n].getBackground().setAlpha(0);
                packButtons[n].setX(screenWidth / 20 + paddingx);
                // Rows are spaced 1.1 row heights apart. On a 2560-high frame rowHeight is 182, so
                // row 2 sits at 256 + 2*182*11/10 = 656.
                packButtons[n].setY(screenHeight / 10 + n * rowHeight * 11 / 10);
                packButtons[n].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The balance is read from storage at tap time, not from the strip. A tap
                        // with too few coins changes nothing.
                        int coins = prefs.getInt("coins", 0);
                        if (coins >= price) {
                            edit.putInt("coins", coins - price);
                            // commit writes synchronously, so the new balance is stored before
                            // packs starts.
                            edit.commit();
                            updateCoins(coins - price);
                            Intent open = new Intent(PackOpener.this, packs.class);
                            open.putExtra("packName", name);
                            startActivity(open);
                        }
                    }
                });
                relativeLayout.addView(packButtons[n]);
                n++;
            }
        }
    }

    // The balance is read again on every return, since duplicates in an opened pack pay coins.
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, which draws no balance itself, so this call
        // draws the first one.
        updateCoins(prefs.getInt("coins", 0));
    }

    public void updateCoins(int coins) {
        // At width 1080 the strip is 396 wide and the text size is 52, and the number is
        // right-aligned to end at 378.
        Bitmap coinsBit = Bitmap.createBitmap(screenWidth * 11 / 30, screenHeight / 25, Bitmap.Config.ARGB_8888);
        Canvas coinsCan = new Canvas(coinsBit);
        paint.setColor(onesWatch);
        coinsCan.drawRect(0, 0, screenWidth * 11 / 30, screenHeight / 25, paint);
        paint.setColor(silver);
        paint.setTextSize(screenWidth * 70 / 1440);
        coinsCan.drawText("COINS", screenWidth / 60, screenHeight / 35, paint);
        coinsCan.drawText(String.valueOf(coins), screenWidth * 21 / 60 - paint.measureText(String.valueOf(coins)), screenHeight / 35, paint);
        coinsCan.drawBitmap(coinsImg, screenWidth * 8 / 60, screenHeight / 150, null);
        coinsView.setImageBitmap(coinsBit);
    }

    public Bitmap getBitmap(String name, int width) {
        Resources res = getResources();
        // A bounds-only decode gives the image size without loading pixels, so
        // Tournament.calculateInSampleSize can work from that size before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = Tournament.calculateInSampleSize(options, width);
        // This must be reset to false; otherwise the second decode also returns no bitmap and img
        // is null.
        options.inJustDecodeBounds = false;
        Bitmap img = BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", getPackageName()), options);
        // The image is scaled to the exact width with its aspect ratio kept: a 400x600 image at
        // width 100 becomes 100x150.
        return Bitmap.createScaledBitmap(img, width, img.getHeight() * width / img.getWidth(), true);
    }
}
