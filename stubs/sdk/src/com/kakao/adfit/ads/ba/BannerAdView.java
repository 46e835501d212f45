// Stand-in for the AdFit banner view SDK class. The ad SDK only checks that the class is present; this network
// serves no ads here.
package com.kakao.adfit.ads.ba;

public class BannerAdView {
}
