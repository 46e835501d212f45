// Stand-in for the messenger SDK v1: hears whether a login session opened.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
  void onSessionOpened();

  void onSessionOpenFailed(KakaoException exception);
}
