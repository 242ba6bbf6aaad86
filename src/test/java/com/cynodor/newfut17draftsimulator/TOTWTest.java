/*
 * One test walks through five pages of the menu's team-of-the-week tile. On each page it taps the
 * tile and peeks at the started intent, so follow can still consume it. It checks the opened
 * screen's title, squad and number against that intent's extras, then swipes left to the next
 * page.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each team-of-the-week page of the menu shows its squad under its name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TOTWTest {

    @Test
    public void eachPageShowsItsSquad() {
        menu m = LogoLoadTest.startMenu();
        for (int page = 1; page <= 5; page++) {
            Screens.tap(m.totw);
            Intent sent = shadowOf(m).peekNextStartedActivity();
            TOTW team = LogoLoadTest.follow(m, TOTW.class, "totw_" + page);
            assertEquals(sent.getStringExtra("squadName"), team.title.getText().toString());
            assertArrayEquals(sent.getStringArrayExtra("squad"), team.squad);
            assertEquals(sent.getIntExtra("number", -1), team.number);
            Screens.swipe(m.totw, -100);
        }
    }
}
