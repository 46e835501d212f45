// Stand-in for the messenger SDK v1: the result of unlinking the app from the user's account (the user id on success).
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public abstract class UnLinkResponseCallback extends ResponseCallback<Long> {
  public abstract void onSessionClosed(ErrorResult errorResult);

  public abstract void onNotSignedUp();
}
