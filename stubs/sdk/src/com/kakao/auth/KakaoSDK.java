// Stand-in for the messenger SDK v1 (KakaoSDK). There is no messenger app or server here, so
// set-up has nothing to prepare; the session stand-in answers for itself.
package com.kakao.auth;

public final class KakaoSDK {
  private KakaoSDK() {
  }

  /**
   * The adapter is ignored here, unlike the SDK, which keeps it for its settings.
   */
  public static void init(KakaoAdapter kakaoAdapter) {
  }
}
