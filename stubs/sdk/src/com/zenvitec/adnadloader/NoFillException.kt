// Stand-in for the ad SDK's ad-network loader: the error a network reports when it has no ad.
package com.zenvitec.adnadloader

class NoFillException(type: AdnAdLoadData.AdnNetwork) : Exception("$type: no fill")
