// Stand-in for Firebase Auth: a credential from another sign-in provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
