// Stand-in for Google Mobile Ads, older formats package: a loaded native ad (none is ever loaded here).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
