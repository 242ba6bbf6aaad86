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

    static final String MANE = "87|g_ow|Premier League|Senegal|Liverpool|99 87 86 91 42 86 |rw|Sadio Mané";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
    }

    static void findAndTap(TransferMarket t) {
        t.name.setText("sadio mane");
        t.search.performClick();
        assertEquals(MANE, t.results[0]);
        assertEquals(View.VISIBLE, t.buttons[0].getVisibility());
        t.buttons[0].performClick();
        assertEquals(View.VISIBLE, t.bigPlayer.getVisibility());
    }

    @Test
    public void boughtCardShowsInMyCardsAndTokensDrop() {
        prefs().edit().putInt("tokens", 3).commit();
        menu m = LogoLoadTest.startMenu();
        Screens.swipe(m.pack, -100);
        assertEquals(View.VISIBLE, m.tokensView.getVisibility());
        Screens.tap(m.pack);
        TransferMarket t = LogoLoadTest.follow(m, TransferMarket.class, "transfer_market");

        findAndTap(t);
        Screens.save(t, "transfer_market_card");
        t.buy.performClick();
        assertEquals(MANE, prefs().getString(MANE, null));
        assertEquals(2, prefs().getInt("tokens", -1));
        assertEquals(View.INVISIBLE, t.bigPlayer.getVisibility());

        MyCards c = Robolectric.buildActivity(MyCards.class).setup().get();
        assertTrue(c.cards.contains(MANE));
    }

    @Test
    public void refusedWithoutTokens() {
        TransferMarket t = Robolectric.buildActivity(TransferMarket.class).setup().get();
        findAndTap(t);
        t.buy.performClick();
        assertNull(prefs().getString(MANE, null));
        assertEquals(0, prefs().getInt("tokens", 0));
        assertEquals("NO TOKENS", t.buy.getText().toString());
    }
}
