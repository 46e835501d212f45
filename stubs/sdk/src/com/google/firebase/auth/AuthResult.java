// Stand-in for Firebase Auth: the result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
