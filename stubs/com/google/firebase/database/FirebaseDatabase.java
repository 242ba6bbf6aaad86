// Stand-in for the Firebase Realtime Database, which cannot be had here: one in-memory database
// for the whole process (see Query for how data is held).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the node at path; "/" separates child names. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path.split("/"));
    }

    /** Does nothing: the in-process data is always at hand. */
    public void goOffline() {
    }
}
