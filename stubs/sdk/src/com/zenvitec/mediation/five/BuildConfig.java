// Stand-in for the generated BuildConfig of the ad SDK's five mediation module.
package com.zenvitec.mediation.five;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.five";
  public static final String BUILD_TYPE = "release";
}
