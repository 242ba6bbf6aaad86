// Stand-in for the Google Play services tasks API, which cannot be had here: told when a task
// completes.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnCompleteListener<T> {
    void onComplete(@NonNull Task<T> task);
}
