// Stand-in for Firebase Auth, which cannot be had here: the result type of a sign-in task. The
// app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
