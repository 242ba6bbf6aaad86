/*
 * Tests of the pack-opening screen, started straight from an intent that carries the pack name.
 * After seven seconds of main-looper time the back button must be showing. The tests then compare
 * the drawn cards (emptyPack), the new-card flags (news) and the coins field with what was saved
 * to preferences.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening packs: the reveal, new cards kept, duplicates paid in coins, trophies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksTest {

    /**
     * Every pack name the tests open; each one must run through to a visible back button.
     */
    static final String[] HANDLED = {"GOLDPACK", "PREMIUMGOLDPACK", "JUMBOPREMIUMGOLDPACK", "SILVERPACK",
            "PREMIUMSILVERPACK", "BRONZEPACK", "PREMIUMBRONZEPACK", "RAREPLAYERSPACK", "JUMBORAREPLAYERSPACK",
            "TOTYPACK", "TOTSGOLD", "TOTSSILVER", "TOTSBRONZE", "MEGAPACK", "PREMIUMGOLDPLAYERSPACK", "FUTCHAMPSPACK"};

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static packs open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), packs.class).putExtra("packName", name);
        packs p = Robolectric.buildActivity(packs.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, p.back.getVisibility());
        return p;
    }

    @Test
    public void everyPackOpensAndKeepsItsNewCards() {
        for (String name : HANDLED) {
            // Clearing before each pack makes every drawn card new, so each one must be stored
            // under itself.
            prefs("MyCards").edit().clear().commit();
            packs p = open(name);
            for (String card : p.emptyPack) {
                assertEquals(card, prefs("MyCards").getString(card, null));
            }
            if (name.equals("GOLDPACK")) Screens.save(p, "packs_gold");
        }
        assertTrue(prefs("MyTrophies").getBoolean("PACM", false));
        // Sixteen packs are opened, yet the "PACM#" counter ends at 1.
        assertEquals(1, prefs("MyTrophies").getInt("PACM#", 0));
    }

    @Test
    public void duplicatesArePaidInCoins() {
        SharedPreferences.Editor edit = prefs("MyCards").edit();
        // Owning every pool card makes each drawn card a duplicate, so every news flag is 0.
        // Starting from a balance of 0, the saved coins are exactly what the duplicates paid, and
        // they match the activity's coins field.
        for (String card : new players17().all) edit.putString(card, card);
        edit.putInt("coins", 0).commit();
        packs p = open("GOLDPACK");
        for (int isNew : p.news) assertEquals(0, isNew);
        assertTrue(prefs("MyCards").getInt("coins", 0) > 0);
        assertEquals(p.coins, prefs("MyCards").getInt("coins", 0));
    }
}
