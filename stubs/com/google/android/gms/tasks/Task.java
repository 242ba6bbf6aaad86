// Stand-in for the Google Play services tasks API, which cannot be had here: the result of an
// asynchronous call. Implementations call each listener posted to the main thread once done.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);
}
