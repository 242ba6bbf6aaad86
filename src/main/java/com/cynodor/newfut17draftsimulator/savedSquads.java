package com.cynodor.newfut17draftsimulator;

import android.content.Intent;
import android.os.Bundle;

/**
 * Lists the squads the squad builder saved to "MySquads"; choosing one opens it in the squad
 * builder, to go on editing it.
 */
public class savedSquads extends savedTeams {

    /**
     * These savedTeams fields are set in the constructor, so they already hold when the activity's
     * lifecycle methods run.
     */
    public savedSquads() {
        prefsName = "MySquads";
        heading = "SAVED SQUADS";
    }

    @Override
    void open(String name) {
        Intent squadCreator = new Intent(savedSquads.this, SquadBuilder.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("squad", squad(name));
        // A squad saved without a formation number opens with formation 0.
        bundle.putInt("number", prefs.getInt(name + "number", 0));
        bundle.putString("squadName", name);
        squadCreator.putExtras(bundle);
        startActivity(squadCreator);
    }
}
