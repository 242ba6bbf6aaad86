/*
 * Tests of the slot machine screen, whose token count lives under "tokens" in the "MyCards"
 * preferences. A spin is a touch on the spin button followed by settle(). The second test makes
 * draws repeatable by replacing the activity's rand with a seeded Random before each spin.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Slot machine: a spin costs a token, three of a kind pays, GET TOKENS adds two. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotsTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
    }

    /** Lets a spin's reels settle (the last reveal is at 3001 ms, the big card closes at 5000). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    }

    @Test
    public void spinSpendsATokenNothingAtZeroAndGetTokensAddsTwo() {
        prefs().edit().putInt("tokens", 1).commit();
        menu m = LogoLoadTest.startMenu();
        // Two left swipes move the menu's pack tile on to the page that opens the slot machine.
        Screens.swipe(m.pack, -100);
        Screens.swipe(m.pack, -100);
        Screens.tap(m.pack);
        Slots s = LogoLoadTest.follow(m, Slots.class, "slots");

        // From 1 token the spin leaves 0, and the button stays disabled until the reels have
        // settled.
        Screens.tap(s.spin);
        assertEquals(0, prefs().getInt("tokens", -1));
        assertFalse(s.spin.isEnabled());
        settle();
        assertTrue(s.spin.isEnabled());

        // At 0 tokens a tap spends nothing and does not disable the button.
        Screens.tap(s.spin);
        assertEquals(0, prefs().getInt("tokens", -1));
        assertTrue(s.spin.isEnabled());

        assertEquals(View.VISIBLE, s.reward.getVisibility());
        // The strip's bitmap is kept from before the click so it can be compared with the redraw
        // afterwards.
        Bitmap strip = ((BitmapDrawable) s.tokensView.getDrawable()).getBitmap();
        s.reward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs().getInt("tokens", -1));
        // The TOKENS strip shows the new count at once.
        assertFalse(strip.sameAs(((BitmapDrawable) s.tokensView.getDrawable()).getBitmap()));
    }

    @Test
    public void threeOfAKindWinsTheCardThenCoinsOnceOwned() {
        // Each failed seed costs a token, so 100 tokens leave room for the search.
        prefs().edit().putInt("tokens", 100).commit();
        Slots s = Robolectric.buildActivity(Slots.class).setup().get();
        long seed = 0;
        while (true) {
            // Seeds 0, 1, 2, … are tried in turn; the loop ends at the first seed whose three
            // reels match, after seed + 1 spins.
            s.rand = new Random(seed);
            Screens.tap(s.spin);
            settle();
            if (s.player1.equals(s.player2) && s.player2.equals(s.player3)) break;
            seed++;
        }
        String won = s.player1;
        assertEquals(won, prefs().getString(won, null));
        assertEquals(0, prefs().getInt("coins", 0));

        // The same draw again: the card is owned now, so it pays coins.
        s.rand = new Random(seed);
        Screens.tap(s.spin);
        // The reels are already drawn at the tap, before any settling.
        assertEquals(won, s.player3);
        // Waiting 3600 ms catches the big card while it is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(View.VISIBLE, s.bigPlayer.getVisibility());
        Screens.save(s, "slots_three_of_a_kind");
        assertTrue(prefs().getInt("coins", 0) > 0);
        // Tokens are 100, minus seed + 1 search spins, minus this spin; with seed 3 that is 100 -
        // 4 - 1 = 95.
        assertEquals(100 - seed - 2, prefs().getInt("tokens", 0));
    }
}
