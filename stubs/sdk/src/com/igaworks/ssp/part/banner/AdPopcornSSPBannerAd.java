// Stand-in for the IGAW SSP banner ad SDK class. The ad SDK only checks that the class is present; this network
// serves no ads here.
package com.igaworks.ssp.part.banner;

public class AdPopcornSSPBannerAd {
}
