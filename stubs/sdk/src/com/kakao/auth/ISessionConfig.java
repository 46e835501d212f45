// Stand-in for the messenger SDK v1: how the login session is opened.
package com.kakao.auth;

public interface ISessionConfig {
  AuthType[] getAuthTypes();

  boolean isUsingWebviewTimer();

  boolean isSecureMode();

  ApprovalType getApprovalType();

  boolean isSaveFormData();
}
