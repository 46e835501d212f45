// Stand-in for the messenger SDK v1 (link sharing). Sharing goes through the messenger app, which is not
// here, so every share ends in onFailure.
package com.kakao.kakaolink.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

public class KakaoLinkService {
  private static final KakaoLinkService instance = new KakaoLinkService();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static KakaoLinkService getInstance() {
    return instance;
  }

  /**
   * Template and arguments go unread here, unlike the SDK, which shares them.
   */
  public void sendDefault(Context context, FeedTemplate template, Map<String, String> serverCallbackArgs,
      ResponseCallback<KakaoLinkResponse> callback) {
    mainHandler.post(() -> callback.onFailure(new ErrorResult(-1, "KakaoTalk is not installed")));
  }
}
