// Stand-in for the ad SDK's ad-network loader: which network and format a load asks for.
package com.zenvitec.adnadloader

class AdnAdLoadData(val type: AdnNetwork) {
    enum class AdnNetwork {
        ADFIT_NATIVE,
        ADFIT_BANNER,
        FIVE_BANNER,
        IGAWORKS_BANNER,
        IGAWORKS_NATIVE,
    }
}
