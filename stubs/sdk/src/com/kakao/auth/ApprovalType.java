// Stand-in for the messenger SDK v1: the app's approval type.
package com.kakao.auth;

public enum ApprovalType {
  INDIVIDUAL
}
