package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Random;

public class draft extends Activity {

	int black;
	int white;
	int gold;
	int gold3;
	int silver;
	int bronze;
	int blue;
	int onesWatch;
	int fGold;
	int fSilver;
	int fBronze;
	boolean special;
	boolean faces;
	int legCol;
	int[] chemistry;
	int[][] links;
	TextView[] chemboxes = new TextView[11];

	String[] positions;

	/**
	 * Concatenates the arrays in argument order; the result has the summed length and shares the
	 * element references.
	 */
	public String[] join(String[] a, String[] b, String[] c) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		String[] dist = new String[aLen + bLen + cLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		return dist;
	}

	public String[] join(String[] a, String[] b, String[] c, String[] d) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		int dLen = d.length;
		String[] dist = new String[aLen + bLen + cLen + dLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		System.arraycopy(d, 0, dist, aLen + bLen + cLen, dLen);
		return dist;
	}

	public String[] join(String[] a, String[] b, String[] c, String[] d,
			String[] e) {
		int aLen = a.length;
		int bLen = b.length;
		int cLen = c.length;
		int dLen = d.length;
		int eLen = e.length;
		String[] dist = new String[aLen + bLen + cLen + dLen + eLen];
		System.arraycopy(a, 0, dist, 0, aLen);
		System.arraycopy(b, 0, dist, aLen, bLen);
		System.arraycopy(c, 0, dist, aLen + bLen, cLen);
		System.arraycopy(d, 0, dist, aLen + bLen + cLen, dLen);
		System.arraycopy(e, 0, dist, aLen + bLen + cLen + dLen, eLen);
		return dist;
	}

	public int[] choose(int max, int amount) {
		int[] ints = new int[amount];
		for (int j = 0; j < amount; j++) {
			int rnd = new Random().nextInt(max);
			while (Arrays.asList(new int[][] { ints }).indexOf(Integer.valueOf(rnd)) != -1) {
				rnd = new Random().nextInt(max);
			}
			ints[j] = rnd;
		}
		return ints;
	}

	public String[] choose(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			// This first draw is always replaced inside the loop, but it needs max to be
			// non-empty; an empty pool throws from nextInt.
			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			// Draws again until a name passes every check, so a pool with too few unused names
			// keeps this loop running without end.
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				// positions must hold at least 23 entries; empty slots are skipped, and any name
				// matching a placed card is rejected so a player never appears twice in the squad.
				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				// Compares against picks made earlier in this call; amount must be at least 5 or
				// this index goes past the array.
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	public String[] chooseGood(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				if (!special) {
					// Characters 5 and 6 hold the card type; when special is off, these types are
					// rejected. Names shorter than 7 characters throw.
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}
				// The first two characters are the rating, so a name must start with two digits;
				// "83..." passes and "81..." is rejected.
				if (Integer.valueOf(name.substring(0, 2)) < 82)
					okay = false;
				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	public String[] chooseSilver(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				// Only ratings from 70 to 74 inclusive are accepted.
				if (Integer.valueOf(name.substring(0, 2)) > 74
						|| Integer.valueOf(name.substring(0, 2)) < 70)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	public String[] chooseNonrare(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				// Only ratings from 75 to 78 inclusive are accepted.
				if (Integer.valueOf(name.substring(0, 2)) > 78
						|| Integer.valueOf(name.substring(0, 2)) < 75)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	public String[] chooseBad(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				// Only ratings from 76 to 80 inclusive are accepted, which overlaps the band in
				// chooseNonrare.
				if (Integer.valueOf(name.substring(0, 2)) > 80
						|| Integer.valueOf(name.substring(0, 2)) < 76)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	public String[] chooseOkay(String[] max, int amount) {
		String[] ints = new String[amount];
		Random generator = new Random();
		for (int j = 0; j < amount; j++) {

			String name = max[generator.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[generator.nextInt(max.length)];
				okay = true;
				// Only ratings from 79 to 82 inclusive are accepted.
				if (Integer.valueOf(name.substring(0, 2)) < 79
						|| Integer.valueOf(name.substring(0, 2)) > 82)
					okay = false;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("lg")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			ints[j] = name;

		}
		return ints;
	}

	// Picks players until their first five ratings add up to at least 430;
	// a legend is only allowed in one of five draws, and at most once.
	public String[] chooseCaptain(String[] max, int amount) {

		Random rand = new Random();
		// num is drawn once per call, so every retry of the whole set below uses the same chance
		// of allowing a legend.
		int num = rand.nextInt(5);
		int total = 0;
		String[] ints = new String[amount];
		while (true) {
			total = 0;
			// Each retry starts from an empty set, so names and the legend flag from a rejected
			// set never carry over.
			ints = new String[amount];
			boolean legendalready = false;
			for (int j = 0; j < amount; j++) {

				String name = max[rand.nextInt(max.length)];
				boolean okay = false;
				while (!okay) {
					name = max[rand.nextInt(max.length)];
					okay = true;
					// The legend rule runs first and sets okay outright, so the later checks can
					// only clear it again; a legend passes only when num is 0 and no legend has
					// been taken this round.
					if ((num == 0 && (!legendalready))
							|| !name.substring(5, 7).equals("lg"))
						okay = true;
					else
						okay = false;
					// Legends are left out of this list because the legend rule above already
					// governs them.
					if (!special) {
						if (name.substring(5, 7).equals("sp")
								|| name.substring(5, 7).equals("pr")
								|| name.substring(5, 7).equals("sb")
								|| name.substring(5, 7).equals("pm")
								|| name.substring(5, 7).equals("py")
								|| name.substring(5, 7).equals("ow"))
							okay = false;
					}
					if (Integer.valueOf(name.substring(0, 2)) < 82)
						okay = false;

					for (int i = 0; i < 23; i++) {
						if (positions[i] == null)
							continue;
						if (sameName(name, positions[i]))
							okay = false;
					}
					// ints[0..4] is read no matter what amount is, so an amount below 5 throws
					// ArrayIndexOutOfBoundsException.
					for (int i = 0; i < 5; i++) {
						if (ints[i] == null)
							continue;
						if (sameName(name, ints[i]))
							okay = false;
					}
				}
				if (name.substring(5, 7).equals("lg"))
					legendalready = true;
				ints[j] = name;

			}
			// Only the first five picks count towards the total, so amount must be at least 5.
			// Five 86-rated picks give exactly 430 and pass; any set below that average is drawn
			// again.
			for (int i = 0; i < 5; i++)
				total += Integer.valueOf(ints[i].substring(0, 2));

			if (total >= 430)
				break;

		}

		return ints;
	}

	/**
	 * Picks players rated 84 or above, letting at most one legend into the set; unlike
	 * chooseCaptain there is no total to reach.
	 */
	public String[] chooseLegend(String[] max, int amount) {
		Random rand = new Random();
		String[] ints = new String[amount];
		boolean legendalready = false;
		for (int j = 0; j < amount; j++) {

			String name = max[rand.nextInt(max.length)];
			boolean okay = false;
			while (!okay) {
				name = max[rand.nextInt(max.length)];
				okay = true;
				// Only a second legend is refused; the first one found is accepted.
				if ((legendalready) && name.substring(5, 7).equals("lg"))
					okay = false;
				else
					okay = true;
				if (!special) {
					if (name.substring(5, 7).equals("sp")
							|| name.substring(5, 7).equals("pr")
							|| name.substring(5, 7).equals("sb")
							|| name.substring(5, 7).equals("pm")
							|| name.substring(5, 7).equals("py")
							|| name.substring(5, 7).equals("ow"))
						okay = false;
				}

				if (Integer.valueOf(name.substring(0, 2)) < 84)
					okay = false;

				for (int i = 0; i < 23; i++) {
					if (positions[i] == null)
						continue;
					if (sameName(name, positions[i]))
						okay = false;
				}
				for (int i = 0; i < 5; i++) {
					if (ints[i] == null)
						continue;
					if (sameName(name, ints[i]))
						okay = false;
				}
			}
			// Set after the pick is kept, so later draws in this call refuse further legends.
			if (name.substring(5, 7).equals("lg"))
				legendalready = true;
			ints[j] = name;

		}
		return ints;
	}

	/**
	 * Fisher-Yates shuffle on a copy, so the caller's array keeps its order; each slot i swaps
	 * with a random index from 0 to i.
	 */
	public String[] shuffle(String[] ar) {
		String[] pls = Arrays.copyOf(ar, ar.length);
		Random rnd = new Random();
		for (int i = pls.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			String a = pls[index];
			pls[index] = pls[i];
			pls[i] = a;
		}
		return pls;
	}

	public String[][] shuffle(String[][] ar) {
		// Arrays.copyOf copies only the outer array, so the shuffled result still shares its inner
		// arrays with ar.
		String[][] pls = Arrays.copyOf(ar, ar.length);
		Random rnd = new Random();
		for (int i = pls.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			String[] a = pls[index];
			pls[index] = pls[i];
			pls[i] = a;
		}
		return pls;

	}

	// Sum of the chemistry between a position and all positions linked to it.
	public final int chm(int a) {
		int num = 0;

		// Every entry in links[a] must be a valid position index for chem.
		for (int b = 0; b < links[a].length; b++)
			num += chem(a, links[a][b]);
		return num;
	}

	String cardName;
	cardCreator c;

	/**
	 * Colours, fills and shows the chemistry box for each of the first eleven positions; positions
	 * and chemistry need at least eleven entries.
	 */
	final void updateChemBoxes() {
		for (int i = 0; i < 11; i++) {
			if (positions[i] != null) {
				// Characters 3 to 6 give the tier and type code such as "g_lg"; the first letter
				// is the tier.
				cardName = positions[i].substring(3, 7);
				if (cardName.equals("b_if") || cardName.equals("b_2f"))
					chemboxes[i].setTextColor(bronze);
				if (cardName.equals("s_if") || cardName.equals("s_2f"))
					chemboxes[i].setTextColor(silver);
				// "g_i2" matches here and again below, so the later white colour is the one kept.
				if (cardName.equals("g_if") || cardName.equals("g_i2")
						|| cardName.equals("g_i3") || cardName.equals("g_i4")
						|| cardName.equals("g_i5") || cardName.equals("g_i6"))
					chemboxes[i].setTextColor(gold);
				if (cardName.equals("g_to"))
					chemboxes[i].setTextColor(gold);
				if (cardName.equals("g_ft"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_lg"))
					chemboxes[i].setTextColor(legCol);
				if (cardName.equals("g_ty"))
					chemboxes[i].setTextColor(blue);
				if (cardName.equals("g_ow"))
					chemboxes[i].setTextColor(onesWatch);
				if (cardName.equals("g_sb"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_fd"))
					chemboxes[i].setTextColor(fGold);
				if (cardName.equals("s_fd"))
					chemboxes[i].setTextColor(fSilver);
				if (cardName.equals("b_fd"))
					chemboxes[i].setTextColor(fBronze);
				if (cardName.equals("g_rb"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_im") || cardName.equals("g_i2"))
					chemboxes[i].setTextColor(white);
				if (cardName.equals("g_sp"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("s_he")
						|| cardName.equals("g_he"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_mo")
						|| cardName.equals("g_m2"))
					chemboxes[i].setTextColor(black);
				if (cardName.equals("g_pr") || cardName.equals("g_pn")
						|| cardName.equals("g_ra") || cardName.equals("g_nr")
						|| cardName.equals("s_ra") || cardName.equals("s_nr")
						|| cardName.equals("b_ra") || cardName.equals("b_nr"))
					chemboxes[i].setTextColor(gold3);
			}
			// The text is set even for empty positions, so chemistry must have a value for every
			// slot.
			chemboxes[i].setText(String.valueOf(chemistry[i]));
			chemboxes[i].setGravity(Gravity.CENTER);
			// Empty slots and faces mode hide the box but keep its layout space.
			if (positions[i] == null || faces)
				chemboxes[i].setVisibility(View.INVISIBLE);
			else
				chemboxes[i].setVisibility(View.VISIBLE);
		}
	}

	InterstitialAd mInterstitialAd;

	private void requestNewInterstitial() {
		// Skips the request while an ad is already loaded, so a loaded ad is never replaced before
		// it is shown.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("7514c953469326d3")
					.setGender(AdRequest.GENDER_MALE)
					.setBirthday(new GregorianCalendar(2000, 1, 1).getTime())
					.build();

			mInterstitialAd.loadAd(adRequest);
		}
	}

}
