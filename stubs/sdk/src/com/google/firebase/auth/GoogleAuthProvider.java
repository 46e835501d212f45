// Stand-in for Firebase Auth: turns a Google sign-in token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
  /**
   * Both tokens are ignored here, unlike Firebase, whose credential carries them.
   */
  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential() {
    };
  }
}
