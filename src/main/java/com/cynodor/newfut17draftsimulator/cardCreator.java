/*
 * Turns a pipe-separated player record into card images as Android bitmaps, in a small 4:3 layout
 * and a tall 16:7 layout, each with an info variant, plus older-style variants whose names end in
 * 16. getcontext must run first: it caches the resources, the package name, colour values and
 * three typefaces. Each create method parses the record into shared fields and loads drawables by
 * names it derives from those fields through getBitmap. It then composites them on a new canvas
 * and draws centred text with one shared Paint, whose colour comes from a chain of card-code
 * checks. Each info method reuses bitmaps that the card method before it left in fields, so it
 * must follow a card call for the same record and width.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import java.text.Normalizer;
import java.util.Arrays;

/**
 * Every method writes the same instance fields and the same Paint. Two renders running at the same
 * time would therefore mix each other's text settings, parsed strings and bitmaps.
 */
public class cardCreator  {

	/**
	 * Strings parsed from the most recent input record, plus the drawable names derived from them
	 * (faceName, badgeName, flagName). Each create method overwrites them, and later calls see
	 * whatever the last call left.
	 */
	String cardName, League, Nation, Club, positionName, Package, Name, Rating, flagName, faceName, badgeName, LRating;
	/**
	 * card, face, flag, badge, basic and gkbasic stay in fields after a card method returns, so
	 * the matching info method can redraw them without loading them again. smallSize is replaced
	 * by a new bitmap on every call, so a bitmap that was already returned is not drawn over
	 * later.
	 */
	Bitmap card, face, flag, smallSize, basic, gkbasic, badge, manager;
	/**
	 * One Paint serves every method. Text size, typeface and colour carry over from one call into
	 * the next unless a method sets them again. A card code that no colour check matches keeps the
	 * colour left from before.
	 */
	Paint paint = new Paint();

	/**
	 * Colours stored as resolved ARGB ints, all set once in getcontext. Until that runs they are
	 * 0, which is fully transparent black.
	 */
	int black, orange, purp2, pro1, pro2, white, lightBlue, darkBlue, red, red2, yellow, blue, silver, gold;
	int rating1, rating2, rating3, rating4, rating5, rating6, backing1, backing2, backing3, backing4;
	int purp, pink, summary1, onesWatch, fSilver, fBronze, fGold, newYellow, silver3, gold3, bronze3, red3, green3;
	int bts1, bts2, sts1, sts2, gts1, gts2, motmCol, ty, tt, motmblue;
	int bronze;

	/**
	 * theFont2 is used for the rating digits and theFont for the other text on the newer layouts.
	 * The 16 variants draw all their text in theFont3.
	 */
	Typeface theFont, theFont2, theFont3;

	Context context;
	Resources resources;
	
	/**
	 * Must be called once before any create method: getBitmap needs resources and Package, and the
	 * colour chains need these values. It stores the application context rather than the one
	 * passed in, so the kept reference does not hold a shorter-lived component such as an
	 * activity. ContextCompat.getColor resolves each colour resource on every API level, including
	 * those without Context.getColor(int).
	 */
	public void getcontext(Context ctx){

		context = ctx;
		context = context.getApplicationContext();

		resources = context.getResources();
		// The package name scopes the getIdentifier lookups in getBitmap to this app's own
		// drawables.
		Package = context.getPackageName();

		black = ContextCompat.getColor(context, R.color.black);
		orange = ContextCompat.getColor(context, R.color.orange);
		purp2 = ContextCompat.getColor(context, R.color.purp2);
		pro1 = ContextCompat.getColor(context, R.color.pro1);
		pro2 = ContextCompat.getColor(context, R.color.pro2);
		white = ContextCompat.getColor(context, R.color.white);
		lightBlue = ContextCompat.getColor(context, R.color.lightBlue);
		darkBlue = ContextCompat.getColor(context, R.color.darkBlue);
		red = ContextCompat.getColor(context, R.color.red);
		red2 = ContextCompat.getColor(context, R.color.red2);
		red3 = ContextCompat.getColor(context, R.color.red3);
		yellow = ContextCompat.getColor(context, R.color.yellow);
		green3 = ContextCompat.getColor(context, R.color.green3);
		blue = ContextCompat.getColor(context, R.color.blue);
		silver = ContextCompat.getColor(context, R.color.silver);
		legCol = ContextCompat.getColor(context, R.color.leg);
		gold = ContextCompat.getColor(context, R.color.gold);
		bronze = ContextCompat.getColor(context, R.color.bronze);
		rating1 = ContextCompat.getColor(context, R.color.rating1);
		rating2 = ContextCompat.getColor(context, R.color.rating2);
		rating3 = ContextCompat.getColor(context, R.color.rating3);
		rating4 = ContextCompat.getColor(context, R.color.rating4);
		rating5 = ContextCompat.getColor(context, R.color.rating5);
		rating6 = ContextCompat.getColor(context, R.color.rating6);
		backing1 = ContextCompat.getColor(context, R.color.backing1);
		sbcol2 = ContextCompat.getColor(context, R.color.sbcol2);
		backing2 = ContextCompat.getColor(context, R.color.backing2);
		backing3 = ContextCompat.getColor(context, R.color.backing3);
		backing4 = ContextCompat.getColor(context, R.color.backing4);
		purp = ContextCompat.getColor(context, R.color.purp);
		pink = ContextCompat.getColor(context, R.color.pink);
		summary1 = ContextCompat.getColor(context, R.color.summary1);
		onesWatch = ContextCompat.getColor(context, R.color.onesWatch);
		fSilver = ContextCompat.getColor(context, R.color.fSilver);
		fBronze = ContextCompat.getColor(context, R.color.fBronze);
		fGold = ContextCompat.getColor(context, R.color.fGold);
		newYellow = ContextCompat.getColor(context, R.color.newYellow);
		benchCol = ContextCompat.getColor(context, R.color.bench);
		menuCol = ContextCompat.getColor(context, R.color.menuCol);
		gold3 = ContextCompat.getColor(context, R.color.gold3);
		silver3 = ContextCompat.getColor(context, R.color.silver3);
		bronze3 = ContextCompat.getColor(context, R.color.bronze3);
		motmCol = ContextCompat.getColor(context, R.color.motmCol);
		tt = ContextCompat.getColor(context, R.color.tt);
		ty = ContextCompat.getColor(context, R.color.ty);
		motmblue = ContextCompat.getColor(context, R.color.motmblue);
		gts1 = ContextCompat.getColor(context, R.color.gts1);
		gts2 = ContextCompat.getColor(context, R.color.gts2);
		sts1 = ContextCompat.getColor(context, R.color.sts1);
		sts2 = ContextCompat.getColor(context, R.color.sts2);
		bts1 = ContextCompat.getColor(context, R.color.bts1);
		bts2 = ContextCompat.getColor(context, R.color.bts2);

		// Typefaces are read from the app's assets folder once here, rather than in every render
		// call.
		theFont = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
		theFont2 = Typeface.createFromAsset(context.getAssets(), "fonts/font2.otf");
		theFont3 = Typeface.createFromAsset(context.getAssets(), "fonts/font3.otf");

	}

	/**
	 * One set of decode options reused by every getBitmap call. getBitmap sets both
	 * inJustDecodeBounds and inSampleSize on each call, so values from the previous decode do not
	 * carry into the next one.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Points at the current smallSize. Each create method builds a new canvas over the bitmap it
	 * has just made.
	 */
	Canvas smallcanvas;
	/**
	 * These three colours are declared here but, like the other colours, are filled in by
	 * getcontext.
	 */
	int legCol, benchCol, menuCol;

	/**
	 * Loads the drawable named input from this package and returns it scaled to exactly width
	 * pixels wide, keeping its aspect ratio. It decodes in two passes, so a large drawable is
	 * never held in memory at full resolution. If no drawable has that name the call throws, and
	 * the face lookups in the create methods catch that to try their next candidate name.
	 */
	public Bitmap getBitmap(String input, int width){

		options.inJustDecodeBounds = true;
		// First pass: with inJustDecodeBounds set, only the image size is read into
		// options.outWidth and no pixels are allocated. getIdentifier returns 0 when the name is
		// not found.
		BitmapFactory.decodeResource(resources, resources.getIdentifier(input , "drawable", Package), options);
		// The sample size must be chosen before inJustDecodeBounds is cleared, because the second
		// decode reads both options.
		options.inSampleSize = calculateInSampleSize(options,width);
		options.inJustDecodeBounds = false;
		Bitmap photo =  BitmapFactory.decodeResource(resources,  resources.getIdentifier(input , "drawable", Package), options);
		// The height keeps the aspect ratio, and multiplying before dividing keeps integer
		// precision. For example, a 250x350 decode asked for width 200 gives 350*200/250 = 280.
		int newHeight = photo.getHeight() * width / photo.getWidth();
		// A power-of-two sample only gets near the requested width. This filtered rescale brings
		// the image to the exact width, scaling up when the source is narrower than requested.
		photo = Bitmap.createScaledBitmap(photo,width,newHeight,true);
		return photo;

	}

	/**
	 * Returns the largest power of two whose sampled width still exceeds reqWidth, or 1 when the
	 * image is not wider than reqWidth. Only width is considered. Example: outWidth 1000 and
	 * reqWidth 200 give halfWidth 500. Since 500/1 > 200 the sample becomes 2, and since 500/2 =
	 * 250 > 200 it becomes 4. Then 500/4 = 125 stops the loop, so it returns 4 and the decode is
	 * 250 wide.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {

		final int width = options.outWidth;
		int inSampleSize = 1;

		if (width > reqWidth) {

			final int halfWidth = width/2;

			// Compares half the width, so the loop stops one doubling before the sampled width
			// would fall to reqWidth or below.
			while ((halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}

		}

		return inSampleSize;
	}

	/**
	 * Builds the small card. The input must look like
	 * Rating|cardCode|League|Nation|Club|field5|Position|Name with seven pipes; field 5 is ignored
	 * here. It stacks the background, face, badge, flag and position bitmap, then draws the
	 * rating, position and display name in colours picked from the card code. The bitmaps and
	 * parsed fields stay set for createInfo.
	 */
	public final Bitmap createCard(String input, int width) {

		// 15360/11520 reduces to 4/3, so width 300 gives height 400. Integer division truncates,
		// so width 100 gives 133.
		int height = width*15360/11520;
		// Rating digits scale with width: 14*300/78 = 53 at width 300.
		int ratingTextSize = 14*width/78;
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);
		paint.setTypeface(Typeface.create(theFont,Typeface.BOLD));

		// Records where each of the first seven pipes sits. The loop stops before the last
		// character, so a pipe there is not counted. An eighth pipe would run past the array and
		// throw, and fewer than seven leave zeros that make the substrings below throw.
		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		// Each field is the text between two neighbouring pipes. For "88|g_if|L|N|C|x|st|Ann Lee",
		// ints is 2,7,9,11,13,15,18, so Rating is "88", cardName "g_if", Club "C" and Name "Ann
		// Lee".
		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);

		Name = input.substring(ints[6]+1,input.length());
		// The position is uppercased, so a lower-case "gk" still matches the GK checks below. Here
		// that record gives "ST".
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		paint.setTextSize(width/30);

		// Turns the full name into a drawable name by mapping spaces and hyphens to underscores,
		// dropping apostrophes and lowercasing. For example, "Ann O'Lee-Ray" becomes
		// "ann_olee_ray".
		faceName = Name.replaceAll(" ","_").replaceAll("-","_").replaceAll("\'", "").toLowerCase();
		// NFD splits an accented letter into a base letter plus a combining mark, and the next
		// line drops every non-ASCII character, so "é" ends up as "e". Android drawable names only
		// allow ASCII.
		faceName = Normalizer.normalize(faceName, Normalizer.Form.NFD);
		faceName = faceName.replaceAll("[^\\p{ASCII}]", "");

		// A single trailing digit from 1 to 5 is dropped, so "ann_lee2" looks up "ann_lee" and
		// names that differ only by that digit share a face. The digits 0 and 6 to 9 are kept. An
		// empty Name makes this substring throw.
		if (faceName.substring(faceName.length()-1,faceName.length()).equals("1") || faceName.substring(faceName.length()-1,faceName.length()).equals("2") || faceName.substring(faceName.length()-1,faceName.length()).equals("3")
		|| faceName.substring(faceName.length()-1,faceName.length()).equals("4") || faceName.substring(faceName.length()-1,faceName.length()).equals("5")){
			faceName = faceName.substring(0,faceName.length()-1);
		}

		// The text shown is everything from the first space on, with the space kept: "Ann Lee"
		// becomes " LEE". The leading space is counted when the text is measured for centring. A
		// name with no space is shown in full.
		if (Name.contains(" ")){
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}

		Name = Name.toUpperCase();

		// The background drawable has the same name as the card code, for example "g_if".
		card = getBitmap(cardName, width);

		// These five codes always get the blank face and skip the per-player lookups.
		if (cardName.equals("g_nr") ||cardName.equals("s_ra") ||cardName.equals("s_nr") || cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			face = getBitmap("blank", width*53/100);
		}
		else {
			try {
				// Face lookup tries three names in turn. First it tries faceName plus the code;
				// when characters 2 to 3 of the code are "fd", it uses the code's first two
				// characters plus "if" instead, so "ann_lee" with "g_fd" tries "ann_leeg_if". Next
				// it tries faceName alone, and last "blank". Each step relies on getBitmap
				// throwing for a missing drawable.
				if (cardName.substring(2,4).equals("fd")) {
					face = getBitmap(faceName + cardName.substring(0, 2) + "if", width * 53 / 100);

				} else {
					face = getBitmap(faceName + cardName, width * 53 / 100);
				}
			} catch (Exception e) {
				try {
					face = getBitmap(faceName, width * 53 / 100);
				} catch (Exception f) {
					face = getBitmap("blank", width*53/100);
				}
			}
		}

		// Cleared because the manager branch below never loads a badge. Without this, a manager
		// card would leave the previous player's badge in the field for createInfo.
		badge = null;

		// Builds the badge drawable name from the club. It lowercases the name, turns spaces and
		// hyphens into underscores, and drops dots, apostrophes and slashes, then removes accents
		// as for faces. For example, "1. FC Sample" becomes "1_fc_sample".
		badgeName = Club.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("\'", "").replaceAll("-","_").replaceAll("/","");
		badgeName = Normalizer.normalize(badgeName, Normalizer.Form.NFD);
		badgeName = badgeName.replaceAll("[^\\p{ASCII}]", "");

		// Android resource names cannot begin with a digit, so such a name gets an "a" in front:
		// "1_fc_sample" becomes "a1_fc_sample". An empty Club makes substring(0,1) throw.
		if (badgeName.substring(0,1).equals("0") || badgeName.substring(0,1).equals("1") || badgeName.substring(0,1).equals("2") || badgeName.substring(0,1).equals("3") || badgeName.substring(0,1).equals("4") ||
				badgeName.substring(0,1).equals("5") || badgeName.substring(0,1).equals("6") || badgeName.substring(0,1).equals("7") || badgeName.substring(0,1).equals("8") || badgeName.substring(0,1).equals("9")){
			badgeName = "a" + badgeName;
		}

		// The flag name uses fewer substitutions than the badge name: there is no accent stripping
		// and apostrophes are kept. For example, "St. Land-Isle" becomes "st_land_isle". The flag
		// is scaled to 6/27 of the width, which is 66 px at width 300.
		flagName = Nation.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("-","_");
		flag = getBitmap(flagName, width*6/27);

		// The background is drawn with its top pushed 94/400 of the height above the canvas. At
		// height 400 that is y = -94, so the top of the card image is cropped.
		smallcanvas.drawBitmap(card,0,height*-94/400, null);

		// The face goes at 50/120 of the width and 83/400 of the height, which is (125, 83) at
		// width 300, and is 53% of the width wide (159 px).
		smallcanvas.drawBitmap(face,width*50/120,height*83/400, null);

		// A position of exactly two spaces selects the manager layout. In it the manager bitmap
		// replaces the position bitmap, no badge is loaded, and the flag moves up from 74/160 to
		// 60/160 of the height.
		if (!positionName.equals("  ")) {

			badge = getBitmap(badgeName, width * 10 / 52);
			smallcanvas.drawBitmap(badge, width * 38 / 200, height * 56 / 160, null);
			smallcanvas.drawBitmap(flag, width * 18 / 100, height * 74 / 160, null);

			// Both position bitmaps are loaded even though only one is drawn.
			basic = getBitmap("basic", width/5);
			gkbasic = getBitmap("gkbasic", width/5);

			if (positionName.equals("GK")){
				// Centred horizontally at width/2 minus half the bitmap's width. At width 300 the
				// bitmap is 60 wide and starts at x = 120, with its top at 35/48 of the height
				// (291).
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*35/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*35/48, null);
			}

		}

		else {

			manager = getBitmap("manager_basic", width/5);

			smallcanvas.drawBitmap(manager, width/2 - manager.getWidth()/2, height*35/48, null);
			smallcanvas.drawBitmap(flag, width*18/100, height*60/160, null);

		}

		// Rating & position name

		if (cardName.equals("g_ts")) {
			// Colour for the rating and position text. Every check runs and the last match wins:
			// "g_im" is set white and then red3 by the later "im" check. Checks on characters 2 to
			// 3 need a code at least four characters long, or substring throws. A code matched by
			// none keeps paint's earlier colour.
			paint.setColor(gts1); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts1); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts1); }

		if (cardName.equals("g_ty")) {
			paint.setColor(ty); }

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(black); }

		if (cardName.equals("b_if") || cardName.equals("b_2f")) {
			paint.setColor(black);
		}

		if (cardName.equals("g_ra") || cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") || cardName.equals("s_nr") ) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") || cardName.equals("b_nr") ) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ) {
			paint.setColor(black);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
			paint.setColor(black);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(gold); }

		if (cardName.equals("g_ft")) {
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("fj") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("gr") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("rb") ){
			paint.setColor(white);
		}

		if (cardName.equals("s_fd") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro2);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(tt);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(red3);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(motmblue);

		}

		// The rating digits are centred on 28% of the width. At width 300, a number 40 px wide
		// starts at 84 - 20 = 64. The baseline is 25/96 of the height (104 at 400).
		paint.setTextSize(ratingTextSize);
		paint.setTypeface(theFont2);
		// Measured after the size and typeface are set, because both change the width.
		float textWidth = paint.measureText(Rating, 0, Rating.length());
		smallcanvas.drawText(Rating, width * 28 / 100 - textWidth / 2, 25 * height / 96, paint);

		// The position text is 11/78 of the width (42 at 300), centred in the same column as the
		// rating, with its baseline at 33/96 of the height (137 at 400).
		paint.setTextSize(width * 11 / 78);
		paint.setTypeface(theFont);
		textWidth = paint.measureText(positionName, 0, positionName.length());
		smallcanvas.drawText(positionName, width * 28 / 100 - textWidth / 2, 33 * height / 96, paint);

		// In game name

		if (Name.length() < 18) { paint.setTextSize(width*5/39); }
		// Together these two checks cover every length. Up to 17 characters the size is width*5/39
		// (38 at 300); at 18 or more it is width*5/50 (30).
		if (Name.length() > 17) { paint.setTextSize(width*5/50); }

		// Measured before the colour chain; colour does not change the width.
		textWidth = paint.measureText(Name, 0, Name.length());

		// Colour chain for the display name, with the same last-match rule. For "g_pr" the
		// g_pr/g_pn check sets black and the later g_pr check then sets pro1. A code matched by
		// none keeps the rating's colour.
		if (cardName.equals("g_ts")) {
			paint.setColor(gts2); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts2); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts2); }

		if (cardName.equals("b_if") || cardName.equals("b_2f")) {
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")){
			paint.setColor(gold);
		}

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(purp2); }

		if (cardName.substring(2,4).equals("fj")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(green3);
		}

		if (cardName.substring(2,4).equals("rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(black); }

		if (cardName.equals("g_ft")) {
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(fGold);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(fSilver);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(fBronze);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")) {
			paint.setColor(white);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(purp);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro1);
		}

		if (cardName.substring(2,4).equals("mv")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(white);
		}

		// The name is centred on the card with its baseline at 165/240 of the height (275 at 400).
		smallcanvas.drawText(Name, width / 2 - textWidth / 2, 165 * height / 240, paint);

		return smallSize;

	}

	/**
	 * Draws the small info variant. It shows the background, badge and flag loaded by the last
	 * createCard call, then the league abbreviation, nation and club as text. It must follow
	 * createCard for the same record and width, because those bitmaps are read from fields, not
	 * loaded again. It sets no typeface, so text uses whatever paint holds from the previous call.
	 */
	public final Bitmap createInfo(String input, int width) {

		int height = width*15360/11520;

		int infoTextSize = width/30;

		paint.setTextSize(infoTextSize);
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);

		// Same seven-pipe parse as createCard. Rating and position are not needed here, so they
		// are not read.
		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		// The full league name is found in leagues and swapped for the entry at the same index in
		// leaguesShort; for example, leagues[4] gives "GER 1". A name not in the list gives index
		// -1, and the array access throws.
		League = leaguesShort[Arrays.asList(leagues).indexOf(League)];
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		Name = input.substring(ints[6]+1,input.length());

		// Black is the starting colour, so a code that none of the checks below match draws the
		// league in black.
		paint.setColor( black);
		paint.setTextSize(8 * width / 39);

		// The same offsets as createCard, so the background lines up with the small card. The
		// badge is at 9% of the width and 33/80 of the height; the flag is at 8% and 18/80.
		smallcanvas.drawBitmap(card, 0, height * -94 / 400, null);
		smallcanvas.drawBitmap(badge, 9*width/100,33*height/80, null);
		smallcanvas.drawBitmap(flag, 8*width/100,18*height/80, null);

		if (League.length() < 18) {
			paint.setTextSize(width * 5 / 39);
		}
		// Same two-step sizing as the player name: up to 17 characters width*5/39, otherwise
		// width*5/50.
		if (League.length() > 17) {
			paint.setTextSize(width * 5 / 50);
		}

		float textWidth = paint.measureText(League, 0, League.length());

		// League colour chain; each match overrides the one before it. For example, "g_fd" ends
		// fGold, and "g_pr" ends pro1 because its last check comes last.
		if (cardName.equals("g_ty")) {
			paint.setColor(ty); }

		if (cardName.equals("g_ts")) {
			paint.setColor(gts2); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts2); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts2); }

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(purp2); }

		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")  ){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")){
			paint.setColor(gold);
		}

		if (cardName.equals("g_ra") || cardName.equals("g_nr") ){
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") || cardName.equals("s_nr") ){
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") || cardName.equals("b_nr") ){
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(black); }

		if (cardName.equals("g_ft")) {
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(fGold);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(fSilver);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(fBronze);
		}

		if (cardName.substring(2,4).equals("fj") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(green3);
		}

		if (cardName.substring(2,4).equals("rb") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(purp);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro1);
		}

		// The league sits on the same baseline the small card uses for the player name, 165/240 of
		// the height.
		smallcanvas.drawText(League, width/2 - textWidth/2, 165 * height / 240, paint);


		// Nation

		if (Nation.length() < 14) {
			// The nation threshold is 13 characters: up to 13 gets width*5/39, 14 or more
			// width*5/50.
			paint.setTextSize(width * 5 / 39);
		}
		if (Nation.length() > 13) {
			paint.setTextSize(width * 5 / 50);
		}

		textWidth = paint.measureText(Nation, 0, Nation.length());

		// Nothing resets the colour before this chain, so a code that none of these checks match
		// draws the nation in the league's colour.
		if (cardName.equals("g_ts")) {
			paint.setColor(gts1); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts1); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts1); }

		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(black);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ){
			paint.setColor(black);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")){
			paint.setColor(black);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(black); }

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(black);  }

		if (cardName.equals("g_ft")) {
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(white);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(white);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("fj")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(motmblue);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(tt);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(red3);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro2);
		}

		// The nation is centred on 5/8 of the width (187 at 300), with its baseline at 27/80 of
		// the height (135 at 400).
		smallcanvas.drawText(Nation, 5*width/8 - textWidth/2, 27*height/80, paint);

		// Club

		if (Club.length() > 16) {

			// A club name longer than 16 characters is split over two lines at its middle space.
			// Space positions go into intss and the break is the one at index gap/2. "Club Sample
			// Town Union" has spaces at 4, 11 and 16, so gap is 3, the break is at 11, and the
			// lines are "Club Sample" and "Town Union". intss holds at most 10 spaces.
			paint.setTextSize(5 * width / 39);

			int gap =0;
			int[] intss = new int[10];

			for (int i = 0; i < Club.length(); i++) {

				if (Club.substring(i, i + 1).equals(" ")) {
					intss[gap] = i;
					gap += 1;
				}
			}

			textWidth = paint.measureText(Club.substring(0,intss[gap/2] ));

			// Each half is measured and centred on 5/8 of the width, with baselines at 38/80 and
			// 44/80 of the height (190 and 220 at 400).
			smallcanvas.drawText(Club.substring(0,intss[gap/2] ), 5*width/8 - textWidth/2, 38*height/80, paint);

			textWidth = paint.measureText(Club.substring(intss[gap/2] +1 ,Club.length() ));

			smallcanvas.drawText(Club.substring(intss[gap/2] +1 ,Club.length() ), 5*width/8 - textWidth/2, 44*height/80, paint);

		}

		else {

			// One-line club: up to 13 characters width*5/39, and 14 to 16 characters the slightly
			// smaller width*5/46.
			if (Club.length() < 14) {
				paint.setTextSize(width * 5 / 39);
			}
			if (Club.length() > 13) {
				paint.setTextSize(width * 5 / 46);
			}

			textWidth = paint.measureText(Club, 0, Club.length());

			// The single line sits at 42/80 of the height (210 at 400), between the two baselines
			// of the split form.
			smallcanvas.drawText(Club, 5*width/8 - textWidth/2, 42*height/80, paint);
		}

		return smallSize;

	}

	/**
	 * Tall card with stats. It parses the same record and also reads field 5 (LRating), which
	 * holds six stat values. It loads the background with "b_" in front of the code and draws the
	 * rating, position, name, six stat labels and their values. It leaves card, face, badge, flag,
	 * basic and gkbasic in fields for createBigInfo.
	 */
	public final Bitmap createBigCard(String input, int width) {

		// 46080/20160 reduces to 16/7, so width 210 gives height 480. The product 46080*width
		// stays within int range for widths below about 46,600.
		int height = 46080*width/20160;
		int ratingTextSize = 14*width/78;
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);
		paint.setTypeface(Typeface.create(theFont,Typeface.BOLD));

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		// LRating is the text between the fifth and sixth pipes, read only by the tall card
		// methods.
		LRating = input.substring(ints[4]+1,ints[5]);
		Name = input.substring(ints[6]+1,input.length());
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		paint.setTextSize(width/30);

		faceName = Name.replaceAll(" ","_").replaceAll("-","_").replaceAll("\'", "").toLowerCase();
		faceName = Normalizer.normalize(faceName, Normalizer.Form.NFD);
		faceName = faceName.replaceAll("[^\\p{ASCII}]", "");

		if (faceName.substring(faceName.length()-1,faceName.length()).equals("1") || faceName.substring(faceName.length()-1,faceName.length()).equals("2") || faceName.substring(faceName.length()-1,faceName.length()).equals("3")
				|| faceName.substring(faceName.length()-1,faceName.length()).equals("4") || faceName.substring(faceName.length()-1,faceName.length()).equals("5")){
			faceName = faceName.substring(0,faceName.length()-1);
		}

		if (Name.contains(" ")){
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}

		Name = Name.toUpperCase();

		// The tall background has "b_" in front of the card code: "g_if" loads "b_g_if".
		card = getBitmap("b_" + cardName, width);

		if (cardName.equals("g_nr") ||cardName.equals("s_ra") ||cardName.equals("s_nr") || cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			// Same blank-face codes and three-step face lookup as the small card; only the
			// positions and the background differ.
			face = getBitmap("blank", width*53/100);
		}
		else {
			try {
				if (cardName.substring(2, 4).equals("fd")) {
					face = getBitmap(faceName + cardName.substring(0, 2) + "if", width * 53 / 100);
				} else {
					face = getBitmap(faceName + cardName, width * 53 / 100);
				}
			} catch (Exception e) {
				try {
					face = getBitmap(faceName, width * 53 / 100);
				} catch (Exception f) {
					face = getBitmap("blank", width*53/100);
				}
			}
		}

		badge = null;

		badgeName = Club.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("\'", "").replaceAll("-","_").replaceAll("/","");
		badgeName = Normalizer.normalize(badgeName, Normalizer.Form.NFD);
		badgeName = badgeName.replaceAll("[^\\p{ASCII}]", "");

		if (badgeName.substring(0,1).equals("0") || badgeName.substring(0,1).equals("1") || badgeName.substring(0,1).equals("2") || badgeName.substring(0,1).equals("3") || badgeName.substring(0,1).equals("4") ||
				badgeName.substring(0,1).equals("5") || badgeName.substring(0,1).equals("6") || badgeName.substring(0,1).equals("7") || badgeName.substring(0,1).equals("8") || badgeName.substring(0,1).equals("9")){
			badgeName = "a" + badgeName;
		}

		flagName = Nation.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("-","_");
		flag = getBitmap(flagName, width*6/27);

		// The tall background starts slightly below the top, at y = height/100 (4 at 480), instead
		// of the small card's negative offset.
		smallcanvas.drawBitmap(card,0,height/100, null);

		// The face keeps the small card's x and size but sits at 45/400 of the height (54 at 480).
		smallcanvas.drawBitmap(face,width*50/120,height*45/400, null);

		// The same two-space manager test as createCard. Here the badge goes above the flag, at
		// 30/160 and 42/160 of the height.
		if (!positionName.equals("  ")) {

			badge = getBitmap(badgeName, width * 10 / 52);

			basic = getBitmap("basic", width/5);
			gkbasic = getBitmap("gkbasic", width/5);

			smallcanvas.drawBitmap(flag, width*175/1000, height*42/160, null);
			smallcanvas.drawBitmap(badge, width*38/200,height*30/160, null);

			if (positionName.equals("GK")){
				// The position bitmap's top sits at 27/48 of the height (270 at 480), centred like
				// on the small card.
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*27/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*27/48, null);
			}

		}

		else {

			manager = getBitmap("manager_basic", width/5);

			smallcanvas.drawBitmap(manager, width/2 - manager.getWidth()/2, height*27/48, null);
			// For managers the flag takes the place the badge has on player cards, at 30/160 of
			// the height.
			smallcanvas.drawBitmap(flag, width*175/1000, height*30/160, null);

		}

		// Rating & position name

		if (cardName.equals("g_ty")) {
			// Same last-match colour rule as createCard's rating chain, with "g_ty" tested first.
			// For example, "b_fd" ends white and "g_pr" ends pro2.
			paint.setColor(ty); }

		if (cardName.equals("g_ts")) {
			paint.setColor(gts1); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts1); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts1); }

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(black); }

		if (cardName.equals("b_if") || cardName.equals("b_2f") ) {
			paint.setColor(black);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ) {
			paint.setColor(black);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
			paint.setColor(black);
		}

		if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(gold); }

		if (cardName.equals("g_ft")) {
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(white);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(white);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("fj")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(motmblue);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(tt);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(red3);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro2);
		}

		paint.setTextSize(ratingTextSize);
		paint.setTypeface(theFont2);
		float textWidth = paint.measureText(Rating, 0, Rating.length());
		// Rating baseline at 12/96 of the height and position baseline at 17/96 (60 and 85 at
		// height 480), both centred on 28% of the width.
		smallcanvas.drawText(Rating, width * 28 / 100 - textWidth / 2, 12 * height / 96, paint);

		paint.setTextSize(width*11/78);
		paint.setTypeface(theFont);
		textWidth = paint.measureText(positionName, 0, positionName.length());
		smallcanvas.drawText(positionName, width * 28 / 100 - textWidth / 2, 17 * height / 96, paint);

		//name

		if (Name.length() < 18) { paint.setTextSize(width*5/39); }
		if (Name.length() > 17) { paint.setTextSize(width*5/50); }

		textWidth = paint.measureText(Name, 0, Name.length());

		// Name colour chain. "g_to" turns black here even though its rating was gold.
		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(bronze);
		}

		if (cardName.equals("g_ts")) {
			paint.setColor(gts2); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts2); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts2); }

		if (cardName.equals("s_if") || cardName.equals("s_2f")){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")){
			paint.setColor(gold);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(black); }

		if (cardName.equals("g_ft")){
			paint.setColor(black); }

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(purp2); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(fGold);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(fSilver);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(fBronze);
		}

		if (cardName.substring(2,4).equals("fj")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(green3);
		}

		if (cardName.substring(2,4).equals("rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(purp);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro1);

		}

		// The name baseline is 149/384 of the height (186 at 480).
		smallcanvas.drawText(Name, width / 2 - textWidth / 2, 149 * height / 384, paint);

		//rating numbers

		paint.setTextSize(width*5/43);

		// Stat text is drawn at width*5/43 (24 at width 210). Only a few codes change the colour
		// here; other codes draw the stats in the name's colour.
		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(tt);
		}

		if (cardName.equals("g_ts")) {
			paint.setColor(gts1); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts1); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts1); }

		if (positionName.equals("GK")) {

			// Goalkeepers get their own six labels. Any other position except the two-space
			// manager marker gets the outfield labels, and a manager gets one centred MANAGER
			// word. Labels sit at 11/40 and 29/40 of the width, on rows 213, 238 and 263 out of
			// 480 parts of the height.
			smallcanvas.drawText("DIV", 11*width/40, 213 * height / 480, paint);
			smallcanvas.drawText("REF", 29*width/40, 213 * height / 480, paint);
			smallcanvas.drawText("HAN", 11*width/40, 238 * height / 480, paint);
			smallcanvas.drawText("SPE", 29*width/40, 238 * height / 480, paint);
			smallcanvas.drawText("KIC", 11*width/40, 263 * height / 480, paint);
			smallcanvas.drawText("POS", 29*width/40, 263 * height / 480, paint);
		}

		else if (!positionName.equals("  ")){

			smallcanvas.drawText("PAC", 11*width/40, 213 * height / 480, paint);
			smallcanvas.drawText("DRI", 29*width/40, 213 * height / 480, paint);
			smallcanvas.drawText("SHO", 11*width/40, 238 * height / 480, paint);
			smallcanvas.drawText("DEF", 29*width/40, 238 * height / 480, paint);
			smallcanvas.drawText("PAS", 11*width/40, 263 * height / 480, paint);
			smallcanvas.drawText("PHY", 29*width/40, 263 * height / 480, paint);
		}

		else {

			// MANAGER is centred on the middle row by subtracting half its measured width from
			// width/2.
			smallcanvas.drawText("MANAGER", 20*width/40 - paint.measureText("MANAGER")/2, 238 * height / 480, paint);

		}



		// Six two-digit values are taken at offsets 0, 3, 6, 9, 12 and 15 of LRating, so the field
		// needs at least 17 characters, one character between values, as in "85 90 77 60 81 74".
		// The first three go down the left column at 6/40 of the width (31 at 210), the next three
		// at 24/40 (126). They are drawn for managers too.
		smallcanvas.drawText(LRating.substring(0,2), 6*width/40, 213 * height / 480, paint);
		smallcanvas.drawText(LRating.substring(3,5), 6*width/40, 238 * height / 480, paint);
		smallcanvas.drawText(LRating.substring(6,8), 6*width/40, 263 * height / 480, paint);
		smallcanvas.drawText(LRating.substring(9,11), 24*width/40, 213 * height / 480, paint);
		smallcanvas.drawText(LRating.substring(12,14), 24*width/40, 238 * height / 480, paint);
		smallcanvas.drawText(LRating.substring(15,17), 24*width/40, 263 * height / 480, paint);

		return smallSize;

	}

	/**
	 * Tall info variant. It redraws the card, face, badge, flag and position bitmap left by the
	 * preceding createBigCard, then writes the rating, position, short display name, league,
	 * nation and club. It must follow createBigCard with the same width; only the manager bitmap
	 * is loaded here.
	 */
	public final Bitmap createBigInfo(String input, int width) {

		int height = 46080*width/20160;

		paint.setTextSize(width/30);
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);

		// Two long league names are replaced by shorter labels before drawing; any other name is
		// drawn as parsed.
		if (League.equals("Sogaz Russian Football Championship")){
			League = "Russian Championship";
		}

		if (League.equals("Osterreichische Fuball-Bundesliga")){
			League = "Austrian Bundesliga";
		}

		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		Name = input.substring(ints[6]+1,input.length());
		// Same display-name rule as the card methods: the text from the first space on,
		// uppercased.
		if (Name.contains(" ")) {
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}
		Name = Name.toUpperCase();
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		// Black is the starting colour before the chain below.
		paint.setColor(black);
		paint.setTextSize(8 * width / 39);

		smallcanvas.drawBitmap(card, 0, height /100, null);
		smallcanvas.drawBitmap(face, 50*width/120, 45 * height / 400, null);

		if (!positionName.equals("  ")) {

			// The bitmaps go in the same places as in createBigCard, so the info variant lines up
			// with the tall card.
			smallcanvas.drawBitmap(badge, 38 * width / 200, 30 * height / 160, null);
			smallcanvas.drawBitmap(flag, 175 * width / 1000, 42 * height / 160, null);

			if (positionName.equals("GK")){
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*27/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*27/48, null);
			}

		}

		else {

			manager = getBitmap("manager_basic", width/5);

			smallcanvas.drawBitmap(manager, width/2 - manager.getWidth()/2, height*27/48, null);
			smallcanvas.drawBitmap(flag, width*175/1000, height*30/160, null);

		}

			if (cardName.equals("g_ty")) {
				// Rating colour chain, matching createBigCard's rating chain, so a code gives the
				// same colour on both.
				paint.setColor(ty); }

			if (cardName.equals("g_ts")) {
				paint.setColor(gts1); }

			if (cardName.equals("s_ts")) {
				paint.setColor(sts1); }

			if (cardName.equals("b_ts")) {
				paint.setColor(bts1); }

			if (cardName.equals("b_if") || cardName.equals("b_2f") ) {
				paint.setColor(black);
			}

			if (cardName.equals("s_if") || cardName.equals("s_2f") ) {
				paint.setColor(black);
			}

			if (cardName.substring(2,4).equals("he")){
				paint.setColor(black); }

			if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")) {
				paint.setColor(black);
			}

			if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
				paint.setColor(gold3);
			}

			if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
				paint.setColor(silver3);
			}

			if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
				paint.setColor(bronze3);
			}

			if (cardName.equals("g_to")) {
				paint.setColor(gold); }

			if (cardName.equals("g_ft")) {
				paint.setColor(black); }

			if (cardName.equals("g_lg")){
				paint.setColor(legCol);
			}

			if (cardName.equals("g_ow")){
				paint.setColor(onesWatch);
			}

			if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
				paint.setColor(white);
			}

			if (cardName.equals("g_fd")){
				paint.setColor(white);
			}

			if (cardName.equals("s_fd")){
				paint.setColor(white);
			}

			if (cardName.equals("b_fd")){
				paint.setColor(white);
			}

			if (cardName.substring(2,4).equals("fj")){
				paint.setColor(black);
			}

			if (cardName.substring(2,4).equals("gr")){
				paint.setColor(white);
			}

			if (cardName.substring(2,4).equals("rb")){
				paint.setColor(white);
			}

			if (cardName.equals("g_im")){
				paint.setColor(white);
			}

			if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
				paint.setColor(motmblue);
			}

			if (cardName.equals("g_pr") || cardName.equals("g_pn")){
				paint.setColor(black);
			}

			if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
				paint.setColor(white);
			}

			if (cardName.substring(2,4).equals("mv") ){
				paint.setColor(black);
			}

			if (cardName.substring(2,4).equals("tt") ){
				paint.setColor(tt);
			}

			if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
				paint.setColor(red3);
			}

			if (cardName.equals("g_pr")){
				paint.setColor(pro2);
			}

		// The rating switches to theFont2 and the position back to theFont, at the same sizes and
		// baselines as createBigCard.
		paint.setTextSize(width*14/78);
		paint.setTypeface(theFont2);
		float textWidth = paint.measureText(Rating, 0, Rating.length());
		smallcanvas.drawText(Rating, width*28/100 - textWidth/2, 12*height/96, paint);
		paint.setTextSize(width*11/78);
		paint.setTypeface(theFont);
		textWidth = paint.measureText(positionName, 0, positionName.length());
		smallcanvas.drawText(positionName, width*28/100 - textWidth/2, 17*height/96, paint);

		// In game name

		if (Name.length() < 18) { paint.setTextSize(width*5/39); }
		if (Name.length() > 17) { paint.setTextSize(width*5/50); }

		textWidth = paint.measureText(Name, 0, Name.length());

		// Name colour chain. Unlike createBigCard, it also gives the ra and nr codes their metal
		// colours (gold3, silver3, bronze3).
		if (cardName.equals("g_ts")) {
			paint.setColor(gts2); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts2); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts2); }

		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")){
			paint.setColor(gold);
		}

		if (cardName.equals("g_ra") ||cardName.equals("g_nr")){
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to")) {
			paint.setColor(black); }

		if (cardName.equals("g_ft")){
			paint.setColor(black); }

		if (cardName.equals("g_lg")){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ow")){
			paint.setColor(onesWatch);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb") || cardName.equals("g_us") || cardName.equals("s_us") || cardName.equals("b_us")){
			paint.setColor(white);
		}

		if (cardName.equals("g_fd")){
			paint.setColor(fGold);
		}

		if (cardName.equals("s_fd")){
			paint.setColor(fSilver);
		}

		if (cardName.equals("b_fd")){
			paint.setColor(fBronze);
		}

		if (cardName.substring(2,4).equals("fj")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("gr")){
			paint.setColor(green3);
		}

		if (cardName.substring(2,4).equals("rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im")){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("he")){
			paint.setColor(purp2); }

		if (cardName.substring(2,4).equals("mo") || cardName.substring(0,2).equals("g_m2")){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr") || cardName.equals("g_pn")){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")){
			paint.setColor(purp);
		}

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(black);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("im") || cardName.substring(2,4).equals("me") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_pr")){
			paint.setColor(pro1);

		}

		smallcanvas.drawText(Name, width/2 - textWidth/2, 149*height/384, paint);

		// Colour for the three info lines. Only a few codes change it, so most codes draw them in
		// the name's colour.
		if (cardName.substring(2,4).equals("pm") || cardName.substring(2,4).equals("py")) {
			paint.setColor(white);
		}

		if (cardName.equals("g_ts")) {
			paint.setColor(gts1); }

		if (cardName.equals("s_ts")) {
			paint.setColor(sts1); }

		if (cardName.equals("b_ts")) {
			paint.setColor(bts1); }

		if (cardName.substring(2,4).equals("mv") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("tt") ){
			paint.setColor(tt);
		}

		if (Nation.length()<20) { paint.setTextSize(width*5/41); }
		// The size checks run in order and the last true one wins. Up to 19 characters get
		// width*5/41 (25 at width 210). From 20 on, the final check always applies and gives
		// width*5/55 (19). Club and league use the same steps.
		if (Nation.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (Nation.length()>19) { paint.setTextSize(width*5/55); }

		// The nation takes the middle row at 238/480 of the height, centred on the card.
		smallcanvas.drawText(Nation, width/2 - paint.measureText(Nation)/2, 238*height/480, paint);

		if (Club.length()<20) { paint.setTextSize(width*5/41); }
		if (Club.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (Club.length()>19) { paint.setTextSize(width*5/55); }

		// The club takes the bottom row at 263/480.
		smallcanvas.drawText(Club, width/2 - paint.measureText(Club)/2, 263*height/480, paint);

		paint.setTextSize(width*5/39);

		if (League.length()<20) { paint.setTextSize(width*5/41); }
		if (League.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (League.length()>19) { paint.setTextSize(width*5/55); }

		// The league is drawn last but on the top row at 213/480, where the tall card shows its
		// first stat line.
		smallcanvas.drawText(League, width/2 - paint.measureText(League)/2, 213*height/480, paint);

		return smallSize;

	}

	/**
	 * Resolved in getcontext like the other colours.
	 */
	int sbcol2;

	/**
	 * Older-style small card. It uses the same record format and 4:3 canvas as createCard, but
	 * draws all text in theFont3, loads the background as the code plus "_old", and adds an "old_"
	 * prefix to face names. The flag is drawn at one fixed place for every record. The badge and
	 * position bitmap are drawn whenever the position is not empty.
	 */
	public final Bitmap createCard16(String input, int width) {

		int height = width*15360/11520;
		int ratingTextSize = 14*width/78;
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);
		// theFont3 stays in use for the whole method; rating digits do not switch typeface here.
		paint.setTypeface(Typeface.create(theFont3,Typeface.NORMAL));

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);

		Name = input.substring(ints[6]+1,input.length());
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		paint.setTextSize(width/30);

		faceName = Name.replaceAll(" ","_").replaceAll("-","_").replaceAll("\'", "").toLowerCase();
		faceName = Normalizer.normalize(faceName, Normalizer.Form.NFD);
		faceName = faceName.replaceAll("[^\\p{ASCII}]", "");

		if (faceName.substring(faceName.length()-1,faceName.length()).equals("1") || faceName.substring(faceName.length()-1,faceName.length()).equals("2") || faceName.substring(faceName.length()-1,faceName.length()).equals("3")
				|| faceName.substring(faceName.length()-1,faceName.length()).equals("4") || faceName.substring(faceName.length()-1,faceName.length()).equals("5")){
			faceName = faceName.substring(0,faceName.length()-1);
		}

		if (Name.contains(" ")){
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}

		Name = Name.toUpperCase();

		// For example, "g_if" loads "g_if_old".
		card = getBitmap(cardName + "_old", width);

		if (cardName.equals("g_nr") ||cardName.equals("s_ra") ||cardName.equals("s_nr") || cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			face = getBitmap("blank", width*53/100);
		} else {
			try {
				// Face lookup with the "old_" prefix: first "old_" plus faceName plus the code,
				// then "old_" plus faceName, then "blank". There is no "fd" substitution here.
				face = getBitmap("old_" + faceName + cardName, width * 53 / 100);
			} catch (Exception e) {
				try {
					face = getBitmap("old_" + faceName, width * 53 / 100);
				} catch (Exception f) {
					face = getBitmap("blank", width*53/100);
				}
			}
		}

		badge = null;

		badgeName = Club.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("\'", "").replaceAll("-","_").replaceAll("/","");
		badgeName = Normalizer.normalize(badgeName, Normalizer.Form.NFD);
		badgeName = badgeName.replaceAll("[^\\p{ASCII}]", "");

		if (badgeName.substring(0,1).equals("0") || badgeName.substring(0,1).equals("1") || badgeName.substring(0,1).equals("2") || badgeName.substring(0,1).equals("3") || badgeName.substring(0,1).equals("4") ||
				badgeName.substring(0,1).equals("5") || badgeName.substring(0,1).equals("6") || badgeName.substring(0,1).equals("7") || badgeName.substring(0,1).equals("8") || badgeName.substring(0,1).equals("9")){
			badgeName = "a" + badgeName;
		}

		flagName = Nation.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("-","_");
		flag = getBitmap(flagName, width*6/27);
		smallcanvas.drawBitmap(card,0,height*-94/400, null);
		smallcanvas.drawBitmap(face,width*50/120,height*85/400, null);

		// The flag is drawn before the position test, so every record gets it at 74/160 of the
		// height, managers included.
		smallcanvas.drawBitmap(flag, width*18/100, height*74/160, null);


		// This variant tests for an empty position rather than two spaces, so a two-space position
		// still loads a badge and draws the outfield position bitmap.
		if (!positionName.equals("")) {

			basic = getBitmap("basic", width / 5);
			gkbasic = getBitmap("gkbasic", width / 5);

			// One specific club's badge name gets "_old" appended, so this layout uses a separate
			// drawable for it.
			if (badgeName.equals("manchester_city")){
				badgeName = badgeName + "_old";
			}
			badge = getBitmap(badgeName, width*10/52);
			smallcanvas.drawBitmap(badge, width*38 / 200, height*56 / 160, null);

			if (positionName.equals("GK")){
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*35/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*35/48, null);
			}

		}

		// Rating & position name

		if (cardName.equals("b_if") || cardName.equals("b_2f") ) {
			paint.setColor(black);

		}

		// Rating and position colour chain, checking a smaller set of codes than createCard. The
		// last match wins, and because nothing resets paint in this method, an unmatched code
		// keeps the colour left by the previous call.
		if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ) {
			paint.setColor(black);

		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
			paint.setColor(black);

		}

		if (cardName.equals("g_to") ) {
			paint.setColor(gold);

		}

		if (cardName.equals("s_to") ){
			paint.setColor(silver);
		}



		if (cardName.equals("b_to") ){
			paint.setColor(bronze);
		}

		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}

		if (cardName.equals("s_he") || cardName.equals("g_he") || cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.substring(2,4).equals("mo") || cardName.equals("g_mo") ) {
			paint.setColor(white);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}


		paint.setTextSize(ratingTextSize);

		// Same positions as createCard: centred on 28% of the width, with baselines at 25/96 and
		// 33/96 of the height.
		smallcanvas.drawText(Rating, width * 28 / 100 - paint.measureText(Rating)/ 2, 25 * height / 96, paint);

		paint.setTextSize(width * 11 / 78);

		smallcanvas.drawText(positionName, width * 28 / 100 - paint.measureText(positionName) / 2, 33 * height / 96, paint);

		// In game name

		if (Name.length() < 18) { paint.setTextSize(width*5/39); }
		// Same two-step name sizing as createCard: 17 characters or fewer width*5/39, longer
		// width*5/50.
		if (Name.length() > 17) { paint.setTextSize(width*5/50); }



		// Name colour chain. The "to" codes turn black here after their metal-coloured rating.
		if (cardName.equals("b_if") || cardName.equals("b_2f")) {
			paint.setColor(bronze);

		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")  ) {
			paint.setColor(silver);

		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
			paint.setColor(gold);

		}

		if (cardName.equals("g_to") || cardName.equals("s_to")|| cardName.equals("b_to") ) {
			paint.setColor(black);

		}


		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb") ){
			paint.setColor(white);
		}
		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}
		if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("b_mo") ) {
			paint.setColor(white);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}

		// The name is measured inline at draw time with the size just chosen, centred at 165/240
		// of the height.
		smallcanvas.drawText(Name, width / 2 - paint.measureText(Name) / 2, 165 * height / 240, paint);

		return smallSize;

	}

	/**
	 * Older-style small info variant. It draws the background, badge and flag left by
	 * createCard16, then the league, nation and club. The league name is drawn in full, without
	 * the leaguesShort lookup. It must follow createCard16 for the same record and width.
	 */
	public final Bitmap createInfo16(String input, int width) {

		int height = width*15360/11520;

		int infoTextSize = width/30;

		paint.setTextSize(infoTextSize);
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		Name = input.substring(ints[6]+1,input.length());
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		// Black start colour; unmatched codes draw the league in black.
		paint.setColor( black);
		paint.setTextSize(8 * width / 39);

		// Same offsets as createInfo, so the small info layouts line up with each other.
		smallcanvas.drawBitmap(card, 0, height * -94 / 400, null);
		smallcanvas.drawBitmap(badge, 9*width/100,33*height/80, null);
		smallcanvas.drawBitmap(flag, 8*width/100,18*height/80, null);

		if (League.length() < 18) {
			paint.setTextSize(width * 5 / 39);
		}
		if (League.length() > 17) {
			paint.setTextSize(width * 5 / 50);
		}

		float textWidth = paint.measureText(League, 0, League.length());

		// League colour chain. The three "to" codes share black here, while in the nation chain
		// below each gets its own metal colour.
		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")  ){
			paint.setColor(gold);
		}

		if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to") || cardName.equals("s_to")|| cardName.equals("b_to") ) {
			paint.setColor(black);
		}

		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_sp") || cardName.equals("g_sb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}

		if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
			paint.setColor(motmCol);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}

		// League baseline at 165/240 of the height, centred on the card.
		smallcanvas.drawText(League, width/2 - textWidth/2, 165 * height / 240, paint);


		// Nation

		if (Nation.length() < 14) {
			// The nation threshold is 13 characters, as in createInfo.
			paint.setTextSize(width * 5 / 39);
		}
		if (Nation.length() > 13) {
			paint.setTextSize(width * 5 / 50);
		}

		textWidth = paint.measureText(Nation, 0, Nation.length());

		// Nation colour chain; a code matched by none keeps the league's colour.
		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")){
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6")  ){
			paint.setColor(gold);
		}

		if (cardName.equals("g_to")){
			paint.setColor(gold);
		}

		if (cardName.equals("s_to")){
			paint.setColor(silver);
		}

		if (cardName.equals("b_to")){
			paint.setColor(bronze);
		}

		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}

		if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
			paint.setColor(motmCol);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}

		// The nation is centred on 5/8 of the width with its baseline at 27/80 of the height.
		smallcanvas.drawText(Nation, 5*width/8 - textWidth/2, 27*height/80, paint);

		// Club

		if (Club.length() > 16) {

			// Same two-line club split as createInfo. The break falls at the middle recorded
			// space, at most 10 spaces fit in intss, and the lines sit at 38/80 and 44/80.
			paint.setTextSize(5 * width / 39);

			int gap =0;
			int[] intss = new int[10];

			for (int i = 0; i < Club.length(); i++) {

				if (Club.substring(i, i + 1).equals(" ")) {
					intss[gap] = i;
					gap += 1;
				}
			}

			textWidth = paint.measureText(Club.substring(0,intss[gap/2] ));

			smallcanvas.drawText(Club.substring(0,intss[gap/2] ), 5*width/8 - textWidth/2, 38*height/80, paint);

			textWidth = paint.measureText(Club.substring(intss[gap/2] +1 ,Club.length() ));

			smallcanvas.drawText(Club.substring(intss[gap/2] +1 ,Club.length() ), 5*width/8 - textWidth/2, 44*height/80, paint);

		}

		else {

			// One-line club sizing as in createInfo: 13 characters or fewer width*5/39, otherwise
			// width*5/46.
			if (Club.length() < 14) {
				paint.setTextSize(width * 5 / 39);
			}
			if (Club.length() > 13) {
				paint.setTextSize(width * 5 / 46);
			}

			textWidth = paint.measureText(Club, 0, Club.length());

			smallcanvas.drawText(Club, 5*width/8 - textWidth/2, 42*height/80, paint);
		}

		return smallSize;

	}

	/**
	 * Older-style tall card with stats. It uses the same 16:7 canvas and LRating layout as
	 * createBigCard, drawn in theFont3. It has no separate manager layout: a two-space position
	 * skips the badge and position bitmap but still gets outfield stat labels.
	 */
	public final Bitmap createBigCard16(String input, int width) {

		int height = 46080*width/20160;
		int ratingTextSize = 14*width/78;
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);
		paint.setTypeface(Typeface.create(theFont3,Typeface.NORMAL));

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		Name = input.substring(ints[6]+1,input.length());
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();
		// LRating is read here for the six stat values drawn at the end.
		LRating = input.substring(ints[4]+1,ints[5]);

		paint.setTextSize(width/30);

		faceName = Name.replaceAll(" ","_").replaceAll("-","_").replaceAll("\'", "").toLowerCase();
		faceName = Normalizer.normalize(faceName, Normalizer.Form.NFD);
		faceName = faceName.replaceAll("[^\\p{ASCII}]", "");

		if (faceName.substring(faceName.length()-1,faceName.length()).equals("1") || faceName.substring(faceName.length()-1,faceName.length()).equals("2") || faceName.substring(faceName.length()-1,faceName.length()).equals("3")
				|| faceName.substring(faceName.length()-1,faceName.length()).equals("4") || faceName.substring(faceName.length()-1,faceName.length()).equals("5")){
			faceName = faceName.substring(0,faceName.length()-1);
		}

		if (Name.contains(" ")){
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}

		Name = Name.toUpperCase();

		// For example, "g_if" loads "b_g_if_old".
		card = getBitmap( "b_"+ cardName + "_old", width);

		if (cardName.equals("g_nr") ||cardName.equals("s_ra") ||cardName.equals("s_nr") || cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			face = getBitmap("blank", width*53/100);
		} else {
			try {
				// Same "old_" face fallback as createCard16.
				face = getBitmap( "old_" + faceName + cardName, width * 53 / 100);
			} catch (Exception e) {
				try {
					face = getBitmap("old_" + faceName, width * 53 / 100);
				} catch (Exception f) {
					face = getBitmap("blank", width*53/100);
				}
			}
		}

		badge = null;

		badgeName = Club.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("\'", "").replaceAll("-","_").replaceAll("/","");
		badgeName = Normalizer.normalize(badgeName, Normalizer.Form.NFD);
		badgeName = badgeName.replaceAll("[^\\p{ASCII}]", "");

		if (badgeName.substring(0,1).equals("0") || badgeName.substring(0,1).equals("1") || badgeName.substring(0,1).equals("2") || badgeName.substring(0,1).equals("3") || badgeName.substring(0,1).equals("4") ||
				badgeName.substring(0,1).equals("5") || badgeName.substring(0,1).equals("6") || badgeName.substring(0,1).equals("7") || badgeName.substring(0,1).equals("8") || badgeName.substring(0,1).equals("9")){
			badgeName = "a" + badgeName;
		}

		flagName = Nation.toLowerCase().replaceAll(" ","_").replaceAll("\\.", "").replaceAll("-","_");
		flag = getBitmap(flagName, width*6/27);

		smallcanvas.drawBitmap(card,0,height/100, null);

		smallcanvas.drawBitmap(face,width*50/120,height*45/400, null);

		// Here the two-space test is used, as in createBigCard; the same badge renaming as
		// createCard16 follows.
		if (!positionName.equals("  ")) {

			if (badgeName.equals("manchester_city")) {
				badgeName = badgeName + "_old";
			}
			badge = getBitmap(badgeName, width * 10 / 52);

			smallcanvas.drawBitmap(badge, width*38/200,height*30/160, null);

			basic = getBitmap("basic", width/5);
			gkbasic = getBitmap("gkbasic", width/5);

			if (positionName.equals("GK")){
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*27/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*27/48, null);
			}

		}

		// The flag is drawn for every record at 42/160 of the height, outside the position test.
		smallcanvas.drawBitmap(flag, width*175/1000, height*42/160, null);


			// Rating & position name

			if (cardName.equals("b_if") || cardName.equals("b_2f") ) {
				paint.setColor(black);
			}

			if (cardName.equals("s_if") || cardName.equals("s_2f")  ) {
				paint.setColor(black);
			}

			if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
				paint.setColor(black);
			}

			// Like the checks just above, each remaining check overrides the colour when it
			// matches, so the last match wins; unmatched codes keep paint's earlier colour.
			if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
				paint.setColor(gold3);
			}

			if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
				paint.setColor(silver3);
			}

			if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
				paint.setColor(bronze3);
			}

			if (cardName.equals("g_to") ) {
				paint.setColor(gold);
			}

			if (cardName.equals("s_to") ){
				paint.setColor(silver);
			}



			if (cardName.equals("b_to") ){
				paint.setColor(bronze);
			}

			if (cardName.equals("g_lg") ){
				paint.setColor(legCol);
			}

			if (cardName.equals("g_ty") ){
				paint.setColor(blue);
			}

			if (cardName.equals("g_rb")){
				paint.setColor(white);
			}

			if (cardName.equals("g_im") || cardName.equals("s_im")){
				paint.setColor(white);
			}

			if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
				paint.setColor(white);
			}

			if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
				paint.setColor(motmCol);
			}

			if (cardName.equals("g_fu") || cardName.equals("s_fu")){
				paint.setColor(black);
			}

			if (cardName.equals("s_gr") || cardName.equals("g_gr")){
				paint.setColor(black);
			}

			paint.setTextSize(ratingTextSize);

			// Rating and position baselines at 12/96 and 17/96 of the height, centred on 28% of
			// the width, as in createBigCard.
			smallcanvas.drawText(Rating, width * 28 / 100 - paint.measureText(Rating)/ 2, 12 * height / 96, paint);

			paint.setTextSize(width * 11 / 78);

			smallcanvas.drawText(positionName, width * 28 / 100 - paint.measureText(positionName) / 2, 17 * height / 96, paint);

			// In game name

			if (Name.length() < 18) { paint.setTextSize(width*5/39); }
			if (Name.length() > 17) { paint.setTextSize(width*5/50); }

		// Name colour chain; the "to" codes turn black.
		if (cardName.equals("b_if") || cardName.equals("b_2f")) {
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")) {
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
			paint.setColor(gold);
		}

		if (cardName.equals("g_to") || cardName.equals("s_to")|| cardName.equals("b_to") ) {
			paint.setColor(black);
		}

			if (cardName.equals("g_lg") ){
				paint.setColor(legCol);
			}


			if (cardName.equals("g_ty") ){
				paint.setColor(blue);
			}

			if (cardName.equals("g_rb")){
				paint.setColor(white);
			}

			if (cardName.equals("g_im") || cardName.equals("s_im")){
				paint.setColor(white);
			}

			if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
				paint.setColor(white);
			}

			if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
				paint.setColor(motmCol);
			}

			if (cardName.equals("g_fu") || cardName.equals("s_fu")){
				paint.setColor(black);
			}

			if (cardName.equals("s_gr") || cardName.equals("g_gr")){
				paint.setColor(black);
			}

			// Name baseline at 149/384 of the height, centred on the card.
			smallcanvas.drawText(Name, width / 2 - paint.measureText(Name) / 2, 149 * height / 384, paint);

			//rating numbers

			paint.setTextSize(width*5/43);

			// Stat text at width*5/43. Only the "to" codes change colour here; the rest keep the
			// name's colour.
			if (cardName.equals("g_to")){
				paint.setColor(gold);
			}

			if (cardName.equals("s_to")){
				paint.setColor(silver);
			}
			if (cardName.equals("b_to")){
				paint.setColor(bronze);
			}



			if (positionName.equals("GK")) {

				// Goalkeepers get their own labels. Every other position, including the two-space
				// manager marker, gets the outfield labels.
				smallcanvas.drawText("DIV", 11*width/40, 213 * height / 480, paint);
				smallcanvas.drawText("REF", 29*width/40, 213 * height / 480, paint);
				smallcanvas.drawText("HAN", 11*width/40, 238 * height / 480, paint);
				smallcanvas.drawText("SPE", 29*width/40, 238 * height / 480, paint);
				smallcanvas.drawText("KIC", 11*width/40, 263 * height / 480, paint);
				smallcanvas.drawText("POS", 29*width/40, 263 * height / 480, paint);
			}

			else {

				smallcanvas.drawText("PAC", 11*width/40, 213 * height / 480, paint);
				smallcanvas.drawText("DRI", 29*width/40, 213 * height / 480, paint);
				smallcanvas.drawText("SHO", 11*width/40, 238 * height / 480, paint);
				smallcanvas.drawText("DEF", 29*width/40, 238 * height / 480, paint);
				smallcanvas.drawText("PAS", 11*width/40, 263 * height / 480, paint);
				smallcanvas.drawText("PHY", 29*width/40, 263 * height / 480, paint);
			}


			// Same six two-digit LRating slices as createBigCard, but in columns at 5/40 and 23/40
			// of the width (26 and 120 at 210), one fortieth further left.
			smallcanvas.drawText(LRating.substring(0,2), 5*width/40, 213 * height / 480, paint);
			smallcanvas.drawText(LRating.substring(3,5), 5*width/40, 238 * height / 480, paint);
			smallcanvas.drawText(LRating.substring(6,8), 5*width/40, 263 * height / 480, paint);
			smallcanvas.drawText(LRating.substring(9,11), 23*width/40, 213 * height / 480, paint);
			smallcanvas.drawText(LRating.substring(12,14), 23*width/40, 238 * height / 480, paint);
			smallcanvas.drawText(LRating.substring(15,17), 23*width/40, 263 * height / 480, paint);


		return smallSize;

	}

	/**
	 * Older-style tall info variant. It redraws the card, face, badge, flag and position bitmap
	 * left by createBigCard16, then writes the rating, position, short display name, nation, club
	 * and league. It must follow createBigCard16 with the same width.
	 */
	public final Bitmap createBigInfo16(String input, int width) {

		int height = 46080*width/20160;

		paint.setTextSize(width/30);
		smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		smallcanvas = new Canvas(smallSize);

		int[] ints = new int[7];
		int spot =0;

		for (int i = 0; i <input.length()-1;i++){

			if (input.substring(i,i+1).equals("|")){

				ints[spot]=i;
				spot+=1;

			}

		}

		Rating = input.substring(0,ints[0]);
		cardName = input.substring(ints[0]+1,ints[1]);
		League = input.substring(ints[1]+1,ints[2]);
		Nation = input.substring(ints[2]+1,ints[3]);
		Club = input.substring(ints[3]+1,ints[4]);
		Name = input.substring(ints[6]+1,input.length());
		positionName = input.substring(ints[5]+1,ints[6]).toUpperCase();

		// The same two league names as in createBigInfo are shortened here.
		if (League.equals("Sogaz Russian Football Championship")){
			League = "Russian Championship";
		}

		if (League.equals("Osterreichische Fuball-Bundesliga")){
			League = "Austrian Bundesliga";
		}

		if (Name.contains(" ")) {
			Name = Name.substring(Name.indexOf(" "), Name.length());
		}
		Name = Name.toUpperCase();

		paint.setColor(black);
		paint.setTextSize(8 * width / 39);

		smallcanvas.drawBitmap(card, 0, height /100, null);
		smallcanvas.drawBitmap(face, 50*width/120, 45 * height / 400, null);

		// For a two-space position neither the badge nor the position bitmap is drawn. The flag
		// below is drawn for every record.
		if (!positionName.equals("  ")) {

			smallcanvas.drawBitmap(badge, 38 * width / 200, 30 * height / 160, null);

			if (positionName.equals("GK")){
				smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height*27/48, null);
			} else {
				smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height*27/48, null);
			}

		}

		smallcanvas.drawBitmap(flag, 175 * width / 1000, 42 * height / 160, null);

		// Rating colour chain, matching the one in createBigCard16.
		if (cardName.equals("b_if") || cardName.equals("b_2f")){
			paint.setColor(black);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f") ){
			paint.setColor(black);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
			paint.setColor(black);
		}

		if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to") ) {
			paint.setColor(gold);
		}

		if (cardName.equals("s_to") ){
			paint.setColor(silver);
		}



		if (cardName.equals("b_to") ){
			paint.setColor(bronze);
		}

		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}

		if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
			paint.setColor(motmCol);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}

		// No typeface is set, so this text uses theFont3 if createBigCard16 ran just before.
		paint.setTextSize(width*14/78);
		float textWidth = paint.measureText(Rating, 0, Rating.length());
		smallcanvas.drawText(Rating,width*28/100 - textWidth/2, 12*height/96, paint);
		paint.setTextSize(width*11/78);
		textWidth = paint.measureText(positionName, 0, positionName.length());
		smallcanvas.drawText(positionName,width*28/100  - textWidth/2, 17*height/96, paint);

		// In game name

		if (Name.length() < 18) { paint.setTextSize(width*5/39); }
		if (Name.length() > 17) { paint.setTextSize(width*5/50); }

		textWidth = paint.measureText(Name, 0, Name.length());

		// Name colour chain. Unlike createBigCard16, it also colours the ra and nr codes gold3,
		// silver3 and bronze3.
		if (cardName.equals("b_if") || cardName.equals("b_2f")) {
			paint.setColor(bronze);
		}

		if (cardName.equals("s_if") || cardName.equals("s_2f")  ) {
			paint.setColor(silver);
		}

		if (cardName.equals("g_if") || cardName.equals("g_i2") || cardName.equals("g_i3") || cardName.equals("g_i4") || cardName.equals("g_i5") || cardName.equals("g_i6") ) {
			paint.setColor(gold);
		}

		if (cardName.equals("g_ra") ||cardName.equals("g_nr")) {
			paint.setColor(gold3);
		}

		if (cardName.equals("s_ra") ||cardName.equals("s_nr")) {
			paint.setColor(silver3);
		}

		if (cardName.equals("b_ra") ||cardName.equals("b_nr")) {
			paint.setColor(bronze3);
		}

		if (cardName.equals("g_to") || cardName.equals("s_to")|| cardName.equals("b_to") ) {
			paint.setColor(black);
		}

		if (cardName.equals("g_lg") ){
			paint.setColor(legCol);
		}

		if (cardName.equals("g_ty") ){
			paint.setColor(blue);
		}

		if (cardName.equals("g_rb")){
			paint.setColor(white);
		}

		if (cardName.equals("g_im") || cardName.equals("s_im")){
			paint.setColor(white);
		}

		if (cardName.equals("s_he") || cardName.equals("g_he") ||cardName.equals("b_he") ){
			paint.setColor(white);
		}

		if (cardName.equals("g_mo") || cardName.equals("s_mo") || cardName.equals("g_mo")){
			paint.setColor(motmCol);
		}

		if (cardName.equals("g_fu") || cardName.equals("s_fu")){
			paint.setColor(black);
		}

		if (cardName.equals("s_gr") || cardName.equals("g_gr")){
			paint.setColor(black);
		}



		// The name is centred with its baseline at 149/384 of the height.
		smallcanvas.drawText(Name, width/2 - textWidth/2, 149*height/384, paint);

		// Only the "to" codes are recoloured for the three info lines; every other code draws them
		// in the name's colour.
		if (cardName.equals("g_to")){
			paint.setColor(gold);
		}

		if (cardName.equals("s_to")){
			paint.setColor(silver);
		}

		if (cardName.equals("b_to")){
			paint.setColor(bronze);
		}

		if (Nation.length()<20) { paint.setTextSize(width*5/41); }
		// Same sizing as createBigInfo: up to 19 characters width*5/41, otherwise width*5/55
		// because the last check wins.
		if (Nation.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (Nation.length()>19) { paint.setTextSize(width*5/55); }

		smallcanvas.drawText(Nation, width/2 - paint.measureText(Nation)/2, 238*height/480, paint);

		if (Club.length()<20) { paint.setTextSize(width*5/41); }
		if (Club.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (Club.length()>19) { paint.setTextSize(width*5/55); }

		smallcanvas.drawText(Club, width/2 - paint.measureText(Club)/2, 263*height/480, paint);

		paint.setTextSize(width*5/39);

		if (League.length()<20) { paint.setTextSize(width*5/41); }
		if (League.length()>19 && Name.length()<25) { paint.setTextSize(width*5/47); }
		if (League.length()>19) { paint.setTextSize(width*5/55); }

		// League on the top row at 213/480, nation in the middle at 238 and club at the bottom at
		// 263.
		smallcanvas.drawText(League, width/2 - paint.measureText(League)/2, 213*height/480, paint);

		return smallSize;

	}

	/**
	 * Full league names matched exactly, case included, by createInfo. The index found selects the
	 * abbreviation at the same position in leaguesShort, so both arrays must keep the same order
	 * and length (39 entries each).
	 */
	public String[] leagues = new String[]  { "Abdul Latif Jameel League" , "Alka Superliga", "Allsvenskan" , "Belgium Pro League", "Bundesliga" , "Bundesliga 2" , "Calcio A" , "Calcio B" , "Campeonato Scotiabank" ,
			"Dominos Ligue 2" , "EFL Championship" , "EFL League One" , "EFL League Two" ,"Eredivisie" , "Finnliiga" ,"Hellas Liga" ,"Hyundai A-League" ,"K LEAGUE Classic" , "LaLiga 1 I 2 I 3" ,  "LaLiga Santander" ,  "Legends" ,
	 "LIGA Bancomer MX" ,  "Liga Dimayor" ,  "Liga NOS" ,  "Ligue 1" ,  "Major League Soccer" ,  "Meiji Yasuda J1 League" ,  "Osterreichische Fuball-Bundesliga" ,  "Premier League" , "Primera Division" ,  "Raiffeisen Super League" ,
	 "Scottish Premiership" ,  "Sogaz Russian Football Championship" ,  "South African FL" ,  "SSE Airtricity League" , "Super Lig" , "T-Mobile Ekstraklasa" , "Tippeligaen" , "Ukrayina Liha"} ;

	/**
	 * Abbreviations lined up by index with leagues. Adding or removing a league means changing
	 * both arrays at the same position.
	 */
	public String[] leaguesShort = new String[] {  "ALJ 1" , "DEN 1" , "SWE 1" , "BEL 1" , "GER 1" , "GER 2" , "ITA 1" , "ITA 2" , "CHI 1" , "FRA 2" , "ENG 2" , "ENG 3" , "ENG 4" , "NED 1" , "FIN 1" , "GRE 1" ,
			"AUS 1" , "KOR 1" , "SPA 2" , "SPA 1" , "LEGENDS" , "MEX 1" , "COL 1" , "POR 1" , "FRA 1" , "USA 1" , "JAP 1" , "AUT 1" , "ENG 1" , "ARG 1" , "SWI 1" , "SCO 1" , "RUS 1" , "SAF 1" , "IRL 1" , "TUR 1" , "POL 1" , "NOR 1" , "UKR 1" } ;

}
