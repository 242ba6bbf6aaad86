package com.cynodor.newfut17draftsimulator;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The match screen shows what Tournament decided and closes back to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    @Test
    public void showsTheGivenMatchAndCloses() {
        // A club with a digit and an accent: its badge is looked up as "a1_fc_koln".
        Intent match = new Intent(RuntimeEnvironment.getApplication(), game.class)
                .putExtra("team", TournamentTest.fromDraft().getStringArrayExtra("team"))
                .putExtra("oppo", "1. FC Köln").putExtra("score", new int[]{2, 1});
        game g = Robolectric.buildActivity(game.class, match).setup().get();
        Screens.save(g, "game");
        // The two scores are shown joined by " - ".
        assertEquals("2 - 1", g.scoreText.getText().toString());
        assertEquals("1. FC Köln", g.oppoText.getText().toString());
        g.exit.performClick();
        assertTrue(g.isFinishing());
    }
}
