package com.telredex.app.pts.a;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric's stand-in for the host's start of the app (it takes this class in place of the
 * manifest's application): Android creates the manifest's content providers before
 * Application.onCreate, Robolectric doesn't, so Firebase's is set up here first.
 */
public class TestPhoneThemeShopApplication extends PhoneThemeShopApplication {
  @Override
  public void onCreate() {
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.telredex.app.pts.a.firebaseinitprovider");
    super.onCreate();
  }
}
