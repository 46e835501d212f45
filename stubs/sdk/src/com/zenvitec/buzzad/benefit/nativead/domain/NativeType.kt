// Stand-in for the ad SDK's native ad kinds.
package com.zenvitec.buzzad.benefit.nativead.domain

enum class NativeType {
    NATIVE,
    NATIVE2,
}
