// Stand-in for Firebase Auth, which cannot be had here: in-process anonymous sign-in. Sign-in
// always succeeds with the same uid for the whole process. Auth state listeners are told on add
// and on each change, and task listeners once signed in; all of it posted to the main thread.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID = UUID.randomUUID().toString();

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser user;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null until a sign-in has completed, and again after signOut. */
    public FirebaseUser getCurrentUser() {
        return user;
    }

    public Task<AuthResult> signInAnonymously() {
        final SignInTask task = new SignInTask();
        post(new Runnable() {
            @Override
            public void run() {
                if (user == null) setUser(new FirebaseUser(UID));
                task.finish();
            }
        });
        return task;
    }

    public void addAuthStateListener(final AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void signOut() {
        if (user != null) setUser(null);
    }

    private void setUser(FirebaseUser newUser) {
        user = newUser;
        for (AuthStateListener listener : new ArrayList<>(listeners)) tell(listener);
    }

    private void tell(final AuthStateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A sign-in task: successful once finished; its listeners are then called, posted. */
    private static final class SignInTask extends Task<AuthResult> {
        private final List<OnCompleteListener<AuthResult>> waiting = new ArrayList<>();
        private boolean done;

        @Override
        public boolean isSuccessful() {
            return done;
        }

        /**
         * The activity is ignored, so the listener outlives its stop; Play services drops
         * activity-scoped listeners on onStop.
         */
        @Override
        public Task<AuthResult> addOnCompleteListener(Activity activity, OnCompleteListener<AuthResult> listener) {
            if (done) call(listener);
            else waiting.add(listener);
            return this;
        }

        void finish() {
            done = true;
            for (OnCompleteListener<AuthResult> listener : waiting) call(listener);
            waiting.clear();
        }

        private void call(final OnCompleteListener<AuthResult> listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(SignInTask.this);
                }
            });
        }
    }
}
