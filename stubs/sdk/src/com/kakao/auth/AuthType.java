// Stand-in for the messenger SDK v1: the ways a login session can be opened.
package com.kakao.auth;

public enum AuthType {
  KAKAO_TALK,
  KAKAO_LOGIN_ALL
}
