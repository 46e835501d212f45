// Stand-in for Firebase Auth (FirebaseAuth). There is no auth server here: no user is signed in, and a
// sign-in fails unless a test has set an account with setTestAccount; then the sign-in succeeds as
// that user.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
  private static final FirebaseAuth instance = new FirebaseAuth();

  private static FirebaseUser testAccount;

  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return instance;
  }

  /** For tests only: the user a sign-in signs in as (null uid: none, the default). */
  public static void setTestAccount(String uid, String displayName, String email, Uri photoUrl) {
    testAccount = uid == null ? null : new FirebaseUser(uid, displayName, email, photoUrl);
  }

  /**
   * The credential is never checked; only setTestAccount decides the outcome.
   */
  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    return signIn();
  }

  public Task<AuthResult> signInWithCustomToken(String token) {
    return signIn();
  }

  private Task<AuthResult> signIn() {
    FirebaseUser account = testAccount;
    if (account == null) {
      return Tasks.forException(new IllegalStateException("No account to sign in to"));
    }
    currentUser = account;
    return Tasks.forResult(new AuthResult() {
    });
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void signOut() {
    currentUser = null;
  }
}
