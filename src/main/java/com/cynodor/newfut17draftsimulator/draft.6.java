package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class draft extends Activity {


    int screenWidth, screenHeight;
    int[][] places, links;

    String[] positions, positionNames, chem1;
    String[][] chem2, chem3;
    Paint paint = new Paint();
    Canvas canvas;
    ImageView chemLines;
    Bitmap base, fullsize, emptyCard;
    int red, green, yellow, red2, year;
    long finish;
    InterstitialAd mInterstitialAd;
    FirebaseAuth mAuth;
    FirebaseDatabase database;

    public void updateChemlines(){


        paint.setStrokeWidth(screenWidth / 150);

        // Lines are drawn before the bases and names so those sit on top of them. A chemistry of 0
        // is red, 1 is yellow and 2 or more is green.
        for(int k = 0; k < 11; k++) {
            for (int j = 0; j < links[k].length; j++) {
                //chemistry between linked positions
                if (chem(k, links[k][j]) == 0)
                    paint.setColor(red2);
                if (chem(k, links[k][j]) == 1)
                    paint.setColor(yellow);
                if (chem(k, links[k][j]) > 1)
                    paint.setColor(green);

                //draw lines between positions
                canvas.drawLine(places[k][0], places[k][1] + screenHeight / 7, places[links[k][j]][0], places[links[k][j]][1] + screenHeight / 7, paint);
            }
        }

        for(int k = 0; k < 11; k++){

            //draw position bases
            canvas.drawBitmap(base, places[k][0] - base.getWidth() / 2, places[k][1] + screenHeight / 8, paint);

            //add position name
            paint.setTextSize(screenWidth / 42);
            float textCent = paint.measureText(positionNames[k], 0, positionNames[k].length());
            paint.setColor(red);
            String posName = "null";
            if(positions[k] != null){
                int[] dashes = new int[7];
                int index = 0;
                // The last character is never checked, so a trailing '|' is never recorded. More
                // than seven bars overflow the dashes array.
                for(int i = 0; i < positions[k].length() - 1; i++){
                    if(positions[k].substring(i, i + 1).equals("|")){
                        dashes[index] = i;
                        index++;
                    }
                }

                // A position string needs at least seven '|' separators; field 6 (between the
                // sixth and seventh bars) is compared against the chemistry names. With fewer bars
                // the unset indexes stay 0 and the substring comes from the wrong place.
                posName = positions[k].substring(dashes[5] + 1, dashes[6]);
            }
            // A name matching chem1 colours the label green. A match in chem2 or chem3 colours it
            // yellow, and otherwise it stays red. Setting l to the array length ends the loop
            // after the first match.
            if(!chem1[k].equals(posName)){
                for(int l = 0; l < chem2[k].length; l++){
                    if(chem2[k][l].equals(posName)) {
                        l = chem2[k].length;
                        paint.setColor(yellow);
                    }
                }
                for(int l = 0; l < chem3[k].length; l++){
                    if(chem3[k][l].equals(posName)) {
                        l = chem3[k].length;
                        paint.setColor(yellow);
                    }
                }

            }
            else paint.setColor(green);

            // Label height depends on the year layout. For any year other than 16 or 17 no name is
            // drawn.
            if(year == 17)canvas.drawText(positionNames[k], places[k][0] - textCent / 2, places[k][1] + screenHeight * 21 / 140, paint);
            if(year == 16)canvas.drawText(positionNames[k], places[k][0] - textCent / 2, places[k][1] + screenHeight * 41 / 280, paint);
        }

        chemLines.setImageBitmap(fullsize);
    }
    BitmapFactory.Options options;
    public Bitmap getBitmap(String path, int newWidth){

        Resources res = getResources();
        int mDrawableName = res.getIdentifier(path, "drawable", getPackageName());
        // The first decode reads only the dimensions so that inSampleSize can be chosen before the
        // full image is loaded. options must already be non-null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), mDrawableName, options);

        options.inSampleSize = calculateInSampleSize(options, newWidth);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeResource(getResources(), mDrawableName, options);
        // Height keeps the decoded aspect ratio. For example, a 600x900 image scaled to a width of
        // 200 becomes 200x300.
        int newHeight = newWidth * b.getHeight() / b.getWidth();

        b = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
        return b;
    }

    /**
     * Returns the largest power of two that still leaves the decoded width at least reqWidth. For
     * a width of 1000 and reqWidth of 200, halfWidth is 500 and the result is 2, giving a 500-wide
     * decode.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Double inSampleSize until half the width divided by it is no larger than the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    Bitmap menuBitmap, leftButtonBitmap, rightButtonBitmap, backing_bitmap, star, halfStar;
    Bitmap[] cardImages;
    Bitmap[] infoImages;
    Bitmap[][] savedImages;
    Bitmap summaryBitmap, bigFace, bigInfo;

    /**
     * Every bitmap here must be non-null when this runs, except bigFace, bigInfo and
     * summaryBitmap. Card and info images exist only for the 23 slots whose position is non-null,
     * and savedImages must hold 2x5 entries.
     */
    protected void endActivity(){
        // bigInfo is recycled under the bigFace check, so the two are expected to be set together.
        if(bigFace != null){
            bigInfo.recycle();
            bigInfo = null;
            bigFace.recycle();
            bigFace = null;
        }
        menuBitmap.recycle();
        menuBitmap = null;
        backing_bitmap.recycle();
        backing_bitmap = null;
        rightButtonBitmap.recycle();
        rightButtonBitmap = null;
        leftButtonBitmap.recycle();
        leftButtonBitmap = null;
        base.recycle();
        base = null;
        star.recycle();
        star = null;
        halfStar.recycle();
        halfStar = null;
        for(int i = 0; i < 23; i++){
            if(positions[i] != null){
                cardImages[i].recycle();
                cardImages[i] = null;
                infoImages[i].recycle();
                infoImages[i] = null;
            }
        }
        for(int i = 0; i < 5; i++){
            savedImages[1][i].recycle();
            savedImages[1][i] = null;
            savedImages[0][i].recycle();
            savedImages[0][i] = null;
        }
        if(summaryBitmap != null){
            summaryBitmap.recycle();
            summaryBitmap = null;
        }

        fullsize.recycle();
        fullsize = null;
        emptyCard.recycle();
        emptyCard = null;
        super.onDestroy();
        if(mAuth != null) mAuth.signOut();
        if(database != null)database.goOffline();

        Runtime.getRuntime().gc();
        System.gc();
        finish();
    }

    public boolean sameName(String s1, String s2){
        int[] dashes1 = new int[7];
        int[] dashes2 = new int[7];

        int index = 0;
        for(int i = 0; i < s1.length() - 1; i++){
            if(s1.substring(i, i + 1).equals("|")){
                dashes1[index] = i;
                index++;
            }
        }

        index = 0;
        for(int i = 0; i < s2.length() - 1; i++){
            if(s2.substring(i, i + 1).equals("|")){
                dashes2[index] = i;
                index++;
            }
        }

        // The name compared here is everything after the seventh '|', unlike updateChemlines,
        // which reads the field before it.
        String posName1 = s1.substring(dashes1[6] + 1, s1.length());
        String posName2 = s2.substring(dashes2[6] + 1, s2.length());

        return posName1.equals(posName2);
    }

    public boolean sameNation(String s1, String s2){

        int[] dashes1 = new int[7];
        int[] dashes2 = new int[7];

        int index = 0;
        for(int i = 0; i < s1.length() - 1; i++){
            if(s1.substring(i, i + 1).equals("|")){
                dashes1[index] = i;
                index++;
            }
        }

        index = 0;
        for(int i = 0; i < s2.length() - 1; i++){
            if(s2.substring(i, i + 1).equals("|")){
                dashes2[index] = i;
                index++;
            }
        }

        // Nation is the field between the third and fourth '|'.
        String nation1 = s1.substring(dashes1[2] + 1, dashes1[3]);
        String nation2 = s2.substring(dashes2[2] + 1, dashes2[3]);

        return nation1.equals(nation2);
    }

    @Override
    public void onBackPressed() {

        // The ad is shown only if it has already loaded. The activity then ends either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        endActivity();
    }

    public int getRating(){

        float Ratings = 0;
        float RS = 0;
        float RB = 0;
        float NB = 0;
        for(int i = 0; i < 11; i++){
            if(positions[i] != null)RS += Integer.valueOf(positions[i].substring(0, 2));
        }
        for(int i = 11; i < 18; i++){
            if(positions[i] != null){
                RB += Integer.valueOf(positions[i].substring(0, 2));
                NB++;
            }
        }

        // Starters (slots 0-10) count fully and bench players (11-17) half, with empty starter
        // slots counting as zero. With 11 starters summing 880 and an empty bench: 880/11 + 0/22 =
        // 80.
        Ratings = RS/(11 + NB/2) + RB/(22 + NB);

        float RavOff = 0;
        for(int i = 0; i < 11; i++){
            if(positions[i] != null)RavOff += Math.abs(Integer.valueOf(positions[i].substring(0, 2)) - Ratings);
            else RavOff += Ratings;
        }
        for(int i = 11; i < 18; i++){
            if(positions[i] != null)RavOff += Math.abs(Integer.valueOf(positions[i].substring(0, 2)) - Ratings)/2;
        }
        // Each starter's distance from the base rating is weighted 1 and each bench player's 1/2,
        // and an empty starter slot adds the full base rating, so missing players and uneven
        // squads raise the result above the plain average.
        RavOff = RavOff/(22 + NB*2);
        return Math.round(Ratings + RavOff);
    }

    Button save_yes, save_no;
    EditText save_name;
    TextView dimmer2, save_backing;


    public void showSave(){
        dimmer2.setVisibility(View.VISIBLE);

        save_yes.setVisibility(View.VISIBLE);
        save_yes.setEnabled(true);

        save_no.setVisibility(View.VISIBLE);
        save_no.setEnabled(true);

        save_backing.setVisibility(View.VISIBLE);

        save_name.setVisibility(View.VISIBLE);
        save_name.setEnabled(true);
    }

    public void hideSave(){
        dimmer2.setVisibility(View.INVISIBLE);

        save_yes.setVisibility(View.INVISIBLE);
        // Controls are kept enabled while hidden, matching showSave.
        save_yes.setEnabled(true);

        save_no.setVisibility(View.INVISIBLE);
        save_no.setEnabled(true);

        save_backing.setVisibility(View.INVISIBLE);

        save_name.setVisibility(View.INVISIBLE);
        save_name.setEnabled(true);
    }
}
