// Stand-in for the uCrop image cropper: of(src, dst).withAspectRatio(x, y).withOptions(o)
// .start(activity) opens UCropActivity, which crops the centre of the source to the ratio and
// writes it to dst; the result comes back to the activity under REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Request and error codes differ from uCrop's 69 and 96: here REQUEST_CROP is 108 and RESULT_ERROR
 * is 2, so code comparing results must use these constants. Options here holds only the
 * compression format.
 */
public class UCrop {
  public static final int REQUEST_CROP = 0x6c;
  public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

  static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
  static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
  static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
  static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormat";

  private final Bundle extras = new Bundle();

  private UCrop(Uri source, Uri destination) {
    extras.putParcelable(EXTRA_INPUT_URI, source);
    extras.putParcelable(EXTRA_OUTPUT_URI, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withAspectRatio(float x, float y) {
    extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
    extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
    return this;
  }

  public UCrop withOptions(Options options) {
    extras.putAll(options.optionBundle);
    return this;
  }

  public void start(Activity activity) {
    activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
  }

  private Intent getIntent(Context context) {
    return new Intent(context, UCropActivity.class).putExtras(extras);
  }

  public static Uri getOutput(Intent result) {
    return result.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }

  public static class Options {
    private final Bundle optionBundle = new Bundle();

    public void setCompressionFormat(Bitmap.CompressFormat format) {
      optionBundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
    }
  }
}
