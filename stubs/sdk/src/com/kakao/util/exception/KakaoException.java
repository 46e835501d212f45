// Stand-in for the messenger SDK v1: why a login session could not be opened.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
  public KakaoException(String message) {
    super(message);
  }
}
