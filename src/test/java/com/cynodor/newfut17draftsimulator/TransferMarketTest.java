/*
 * Robolectric tests for buying a card on the Transfer Market, using the "MyCards" preferences for
 * both tokens and bought cards. findAndTap types the name without accent or capitals, checks every
 * non-null result is the accented player, and opens the first one. The first test seeds three
 * tokens, reaches the screen from the menu, buys, and checks the stored card, the token count and
 * MyCards. The second test opens the screen directly and checks the purchase is refused.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Transfer Market: find a card by name and buy it for one token. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferMarketTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
    }

    /** Searches without accents or capitals, taps the first card found and returns it. */
    static String findAndTap(TransferMarket t) {
        t.name.setText("sadio mane");
        t.search.performClick();
        // Null slots are allowed, so fewer cards than result slots may be found.
        for (String card : t.results) assertTrue(card == null || card.endsWith("|Sadio Mané"));
        assertEquals(View.VISIBLE, t.buttons[0].getVisibility());
        t.buttons[0].performClick();
        assertEquals(View.VISIBLE, t.bigPlayer.getVisibility());
        // The tapped card string is what the tests use as the preferences key.
        return t.results[0];
    }

    @Test
    public void boughtCardShowsInMyCardsAndTokensDrop() {
        // commit writes synchronously, so the menu already sees 3 tokens when it starts.
        prefs().edit().putInt("tokens", 3).commit();
        menu m = LogoLoadTest.startMenu();
        // The pack view is swiped left by 100 before the token count is checked.
        Screens.swipe(m.pack, -100);
        assertEquals(View.VISIBLE, m.tokensView.getVisibility());
        Screens.tap(m.pack);
        TransferMarket t = LogoLoadTest.follow(m, TransferMarket.class, "transfer_market");

        String card = findAndTap(t);
        Screens.save(t, "transfer_market_card");
        t.buy.performClick();
        // A bought card is stored with itself as both key and value, and 3 tokens minus 1 leaves
        // 2.
        assertEquals(card, prefs().getString(card, null));
        assertEquals(2, prefs().getInt("tokens", -1));
        assertEquals(View.INVISIBLE, t.bigPlayer.getVisibility());

        // A MyCards screen built after the purchase must list the card.
        MyCards c = Robolectric.buildActivity(MyCards.class).setup().get();
        assertTrue(c.cards.contains(card));
    }

    @Test
    public void refusedWithoutTokens() {
        TransferMarket t = Robolectric.buildActivity(TransferMarket.class).setup().get();
        String card = findAndTap(t);
        t.buy.performClick();
        assertNull(prefs().getString(card, null));
        // Tokens stay at the default 0, and the buy button's label shows the refusal instead.
        assertEquals(0, prefs().getInt("tokens", 0));
        assertEquals("NO TOKENS", t.buy.getText().toString());
    }
}
