// Stand-in for the messenger SDK v1: the result of an API request.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {
  public abstract void onFailure(ErrorResult errorResult);

  public abstract void onSuccess(T result);
}
