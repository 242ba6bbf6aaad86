// Stand-in for the Firebase Realtime Database, which cannot be had here: a read error. The
// in-process stand-in never fails, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
