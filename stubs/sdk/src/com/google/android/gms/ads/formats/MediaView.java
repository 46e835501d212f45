// Stand-in for Google Mobile Ads, older formats package: the media view. The app's ad layout holds this
// class while its adapter casts the view to nativead.MediaView, so it is one.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends com.google.android.gms.ads.nativead.MediaView {
  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
