/*
 * Robolectric tests for the trophies screen, each first seeding the "MyTrophies" preferences
 * through earn(). The first test reaches the screen from the menu and checks that only the earned
 * trophy is unlocked and that its detail opens. The second opens the screen directly and pages
 * forward with pageP to check the SBC progress text. It then checks the third page's draft-wins
 * bar, drawn half full.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** My Trophies: earned trophies, counts and the draft-wins bar come from "MyTrophies". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrophiesTest {

    /**
     * PACGIF true unlocks trophy 2, SBC5# 3 reads as "3/5", and DRA300# 150 is half of the 300-win
     * bar.
     */
    static void earn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyTrophies", Context.MODE_PRIVATE).edit()
                .putBoolean("PACGIF", true).putInt("SBC5#", 3).putInt("DRA300#", 150).commit();
    }

    @Test
    public void earnedTrophyDetailOpensFromMenu() {
        earn();
        menu m = LogoLoadTest.startMenu();
        Screens.swipe(m.cards, -100);
        Screens.tap(m.cards);
        Trophies t = LogoLoadTest.follow(m, Trophies.class, "trophies");
        // Slot 2 is the earned trophy and has its lock hidden, while slot 0 stays locked.
        assertEquals(View.INVISIBLE, t.locks[2].getVisibility());
        assertEquals(View.VISIBLE, t.locks[0].getVisibility());

        t.trop[2].performClick();
        assertEquals(View.VISIBLE, t.bigTrop.getVisibility());
        assertEquals("Pack Luck on Point", t.tropText1.getText().toString());
        assertEquals("Pack A Gold Inform\n0/1", t.tropText2.getText().toString());
        assertEquals(View.INVISIBLE, t.bigLock.getVisibility());
        Screens.save(t, "trophies_detail");
    }

    @Test
    public void countsAndDraftWinsBarOnLaterPages() {
        earn();
        Trophies t = Robolectric.buildActivity(Trophies.class).setup().get();
        // One pageP press reaches the page where slot 8 is the 5-SBC trophy.
        t.pageP.performClick();
        t.trop[8].performClick();
        assertEquals("Complete 5 SBC's\n3/5", t.tropText2.getText().toString());
        // A count of 3 out of 5 is not reached, so the large lock covers the detail.
        assertEquals(View.VISIBLE, t.bigLock.getVisibility());
        t.close.performClick();

        // A second press reaches the third page, which holds the wins bar and its own lock.
        t.pageP.performClick();
        assertEquals(View.VISIBLE, t.slider.getVisibility());
        assertEquals(View.VISIBLE, t.page3Lock.getVisibility());
        // 150 of 300 wins fill half the bar: red before its middle, the yellow frame after.
        int middle = t.sliderBit.getWidth() / 2;
        // Sampling 10 pixels either side of the middle, on row 10, keeps the check off the exact
        // boundary.
        assertEquals(t.red, t.sliderBit.getPixel(middle - 10, 10));
        assertEquals(t.yellow, t.sliderBit.getPixel(middle + 10, 10));
    }
}
