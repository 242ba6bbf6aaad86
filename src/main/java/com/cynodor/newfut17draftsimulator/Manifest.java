/*
 * Exposes the app's custom permission name as a constant string.
 */
package com.cynodor.newfut17draftsimulator;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.cynodor.newfut17draftsimulator.permission.C2D_MESSAGE";
    }
}
