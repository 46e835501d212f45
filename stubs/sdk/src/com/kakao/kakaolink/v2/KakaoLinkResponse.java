// Stand-in for the messenger SDK v1: the result of a link share.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
