// Stand-in for the messenger SDK v1: the error a user API request ends with.
package com.kakao.network;

public class ErrorResult {
  private final int errorCode;
  private final String errorMessage;

  public ErrorResult(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @Override
  public String toString() {
    return "ErrorResult{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
  }
}
