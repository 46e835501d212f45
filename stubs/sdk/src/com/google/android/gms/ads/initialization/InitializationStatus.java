// Stand-in for Google Mobile Ads: the state of the SDK's initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
