// Stand-in for the ad SDK's ad-network loader: a native-ad renderer of one network.
package com.zenvitec.adnadloader

interface SdkRenderer
