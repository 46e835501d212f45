// Stand-in for the messenger SDK v1: hears that the logout finished.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {
  public abstract void onCompleteLogout();
}
