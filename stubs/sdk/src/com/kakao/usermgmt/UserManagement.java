// Stand-in for the messenger SDK v1 (user API): answers for the account of the open session; without one
// the requests end in onSessionClosed.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

/**
 * Nothing reaches a server: unlink and logout only close the local Session, and onFailure and
 * onNotSignedUp never fire, unlike in the SDK.
 */
public class UserManagement {
  private static final UserManagement instance = new UserManagement();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static UserManagement getInstance() {
    return instance;
  }

  public void me(MeV2ResponseCallback callback) {
    final MeV2Response account = Session.getCurrentSession().getOpenAccount();
    mainHandler.post(() -> {
      if (account == null) {
        callback.onSessionClosed(sessionClosed());
      } else {
        callback.onSuccess(account);
      }
    });
  }

  public void requestLogout(LogoutResponseCallback callback) {
    Session.getCurrentSession().close();
    mainHandler.post(callback::onCompleteLogout);
  }

  public void requestUnlink(UnLinkResponseCallback callback) {
    final MeV2Response account = Session.getCurrentSession().getOpenAccount();
    Session.getCurrentSession().close();
    mainHandler.post(() -> {
      if (account == null) {
        callback.onSessionClosed(sessionClosed());
      } else {
        callback.onSuccess(account.getId());
      }
    });
  }

  private static ErrorResult sessionClosed() {
    return new ErrorResult(-401, "No open session");
  }
}
