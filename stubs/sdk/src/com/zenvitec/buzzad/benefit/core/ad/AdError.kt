// Stand-in for the ad SDK's ad error: why an ad could not be loaded or shown.
package com.zenvitec.buzzad.benefit.core.ad

class AdError private constructor(val adErrorType: AdErrorType, cause: Throwable?) :
    Exception(adErrorType.name, cause) {

    constructor(adErrorType: AdErrorType) : this(adErrorType, null)

    /** An AdError passed in keeps its type; any other failure is UNKNOWN. */
    constructor(cause: Throwable) : this((cause as? AdError)?.adErrorType ?: AdErrorType.UNKNOWN, cause)

    enum class AdErrorType {
        NO_FILL,
        INVALID_PARAMETERS,
        UNKNOWN,
    }
}
