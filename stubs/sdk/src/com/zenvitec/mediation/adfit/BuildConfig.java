// Stand-in for the generated BuildConfig of the ad SDK's adfit mediation module.
package com.zenvitec.mediation.adfit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.adfit";
  public static final String BUILD_TYPE = "release";
}
