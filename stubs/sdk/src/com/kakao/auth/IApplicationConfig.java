// Stand-in for the messenger SDK v1: the application the SDK works for.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
  Context getApplicationContext();
}
