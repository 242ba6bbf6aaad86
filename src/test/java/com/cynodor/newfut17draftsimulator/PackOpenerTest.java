/*
 * Tests of the pack shop. A coin balance is written under "coins" in the "MyCards" preferences, a
 * pack button is clicked, and the test checks the new balance and any activity the click started.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The menu's pack opener sells packs for coins and opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackOpenerTest {

    static SharedPreferences cards() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
    }

    @Test
    public void boughtPackCostsItsPriceAndOpens() {
        // Pack button 4 costs 10000 coins: from 20000 the balance drops to 10000, and the packs
        // screen starts with "GOLDPACK" as packName.
        cards().edit().putInt("coins", 20000).commit();
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.pack);
        PackOpener opener = LogoLoadTest.follow(m, PackOpener.class, "pack_opener");
        opener.packButtons[4].performClick();
        assertEquals(20000 - 10000, cards().getInt("coins", 0));
        Intent open = shadowOf(opener).getNextStartedActivity();
        assertEquals(packs.class.getName(), open.getComponent().getClassName());
        assertEquals("GOLDPACK", open.getStringExtra("packName"));
    }

    @Test
    public void tooFewCoinsBuyNothing() {
        cards().edit().putInt("coins", 999999).commit();
        PackOpener opener = Robolectric.buildActivity(PackOpener.class).setup().get();
        // The test relies on pack button 9 costing more than 999999, so the balance is left as it
        // was and no activity starts.
        opener.packButtons[9].performClick();
        assertEquals(999999, cards().getInt("coins", 0));
        assertNull(shadowOf(opener).getNextStartedActivity());
    }
}
