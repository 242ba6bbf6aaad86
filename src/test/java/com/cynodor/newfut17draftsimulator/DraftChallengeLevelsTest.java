package com.cynodor.newfut17draftsimulator;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The unstarted levels screen opens (it is declared in the manifest) and shows its 4x4 grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftChallengeLevelsTest {

    @Test
    public void opensWithItsGridOfLevels() throws Exception {
        // Throws NameNotFoundException unless the manifest declares the activity.
        Context app = RuntimeEnvironment.getApplication();
        // This returns only if the manifest declares the activity.
        app.getPackageManager().getActivityInfo(new ComponentName(app, DraftChallengeLevels.class), 0);
        DraftChallengeLevels d = Robolectric.buildActivity(DraftChallengeLevels.class).setup().get();
        Screens.save(d, "draft_challenge_levels");
        for (View level : d.trop) {
            assertEquals(View.VISIBLE, level.getVisibility());
            // Each level must sit directly in the root layout, not in a nested view.
            assertEquals(d.findViewById(R.id.activity_draft_challenge_levels), level.getParent());
        }
    }
}
