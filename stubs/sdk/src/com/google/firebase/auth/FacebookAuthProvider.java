// Stand-in for Firebase Auth: turns a Facebook access token into a credential.
package com.google.firebase.auth;

public class FacebookAuthProvider {
  /**
   * Ignores the token, unlike Firebase.
   */
  public static AuthCredential getCredential(String accessToken) {
    return new AuthCredential() {
    };
  }
}
