/*
 * Starts the app at its splash screen and follows it to the menu. startMenu and follow are reused
 * by the other tests to move between screens. Both helpers read the next started intent, build
 * that activity and save a picture of it. The tests check that stored coin and token balances
 * reach the menu, and that a tall screen is fitted to 9:16.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash hands over to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoLoadTest {

    static menu startMenu() {
        LogoLoad splash = Robolectric.buildActivity(LogoLoad.class).setup().get();
        Screens.save(splash, "logo_load");
        // 1250 ms of main-looper time lets the splash's delayed hand-off to the menu run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(menu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        menu m = Robolectric.buildActivity(menu.class, next).setup().get();
        Screens.save(m, "menu");
        return m;
    }

    /** Starts the activity the last tap asked for and saves a picture of it. */
    static <T extends Activity> T follow(Activity from, Class<T> expected, String picture) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        // Idling after setup lets posted and asynchronous loads fill the screen before its picture
        // is saved.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.save(screen, picture);
        return screen;
    }

    @Test
    public void splashOpensMenuWithBalances() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE)
                .edit().putInt("coins", 1500).putInt("tokens", 3).commit();
        menu m = startMenu();
        assertEquals(1500, m.coins);
        assertEquals(3, m.tokens);
    }

    /** A phone taller than 16:9 pads the height and keeps the menu within the screen's width. */
    @Test
    @Config(qualifiers = "w360dp-h680dp-xxhdpi")
    public void menuFitsAScreenTallerThan16By9() {
        // At xxhdpi, three pixels per dp make the screen 1080x2040. That is taller than 9:16, so
        // the height is cut to 1080 * 2560 / 1440 = 1920 and the width stays 1080.
        menu m = startMenu();
        assertEquals(1080, m.screenWidth);
        assertEquals(1920, m.screenHeight);
    }
}
