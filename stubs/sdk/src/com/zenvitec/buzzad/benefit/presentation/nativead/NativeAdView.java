// Stand-in for the ad SDK's native ad container view: holds the ad it shows.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.nativead.domain.NativeType;

public class NativeAdView extends FrameLayout {
  private NativeAd nativeAd;

  private NativeType nativeType = NativeType.NATIVE;

  public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NativeAd getNativeAd() {
    return nativeAd;
  }

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  public NativeType getNativeType() {
    return nativeType;
  }

  public void setNativeType(NativeType nativeType) {
    this.nativeType = nativeType;
  }
}
