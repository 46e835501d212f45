// Stand-in for Firebase Auth: a signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike Firebase's abstract FirebaseUser, a plain holder of fixed values.
 */
public class FirebaseUser {
  private final String uid;
  private final String displayName;
  private final String email;
  private final Uri photoUrl;

  FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
    this.uid = uid;
    this.displayName = displayName;
    this.email = email;
    this.photoUrl = photoUrl;
  }

  public String getUid() {
    return uid;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getEmail() {
    return email;
  }

  public Uri getPhotoUrl() {
    return photoUrl;
  }
}
