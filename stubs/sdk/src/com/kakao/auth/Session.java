// Stand-in for the messenger SDK v1 (login session). There is no messenger app here, so a login fails with
// a KakaoException unless a test has set an account with setTestAccount; then the login opens a
// session for that account.
package com.kakao.auth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {
  private static final Session currentSession = new Session();

  private static String testAccessToken;

  private static MeV2Response testAccount;

  private final List<ISessionCallback> callbacks = new CopyOnWriteArrayList<>();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Set while a session is open. */
  private String accessToken;

  public static Session getCurrentSession() {
    return currentSession;
  }

  /** For tests only: the account a login signs in to (null: none, as on a device without the app). */
  public static void setTestAccount(String accessToken, MeV2Response account) {
    testAccessToken = accessToken;
    testAccount = account;
  }

  public void addCallback(ISessionCallback callback) {
    callbacks.add(callback);
  }

  public void removeCallback(ISessionCallback callback) {
    callbacks.remove(callback);
  }

  /** Reopens a session opened earlier in this process; without one there is nothing to reopen. */
  public boolean checkAndImplicitOpen() {
    if (accessToken == null) {
      return false;
    }
    mainHandler.post(() -> {
      for (ISessionCallback callback : callbacks) {
        callback.onSessionOpened();
      }
    });
    return true;
  }

  /**
   * authType and fragment are ignored and no login screen opens, unlike the SDK, which starts the
   * messenger app or a web login.
   */
  public void open(AuthType authType, Fragment fragment) {
    final MeV2Response account = testAccount;
    if (account != null) {
      accessToken = testAccessToken;
    }
    mainHandler.post(() -> {
      for (ISessionCallback callback : callbacks) {
        if (account != null) {
          callback.onSessionOpened();
        } else {
          callback.onSessionOpenFailed(new KakaoException("KakaoTalk is not installed; no account to sign in to"));
        }
      }
    });
  }

  /** No login screen is ever started, so no result is this session's. */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  public String getAccessToken() {
    return accessToken;
  }

  /** The account of the open session, or null when none is open (read by the user API). */
  public MeV2Response getOpenAccount() {
    return accessToken != null ? testAccount : null;
  }

  public void close() {
    accessToken = null;
  }
}
