// Stand-in for the uCrop image cropper's screen: decodes the source image (content, file or
// http(s) Uri), crops its centre to the asked aspect ratio, writes it to the output Uri in the
// asked format and finishes with RESULT_OK and the output, or with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UCropActivity extends Activity {
  /** Sources are decoded at most this large on their longer side. */
  private static final int MAX_SIDE = 4096;

  /**
   * No crop screen is shown: the centre is cropped at once, unlike uCrop, where the user moves and
   * scales the frame.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
    float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
    String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
    Bitmap.CompressFormat compressFormat = format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG;
    // Decoding and writing may download and are slow for large images: off the main thread.
    new Thread(() -> {
      try {
        Bitmap cropped = cropCentre(decode(input), ratioX, ratioY);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
          if (out == null || !cropped.compress(compressFormat, 90, out)) {
            throw new IOException("Could not write " + output);
          }
        }
        runOnUiThread(() -> finishWith(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)));
      } catch (Exception | OutOfMemoryError e) {
        runOnUiThread(() -> finishWith(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e)));
      }
    }, "ucrop").start();
  }

  private void finishWith(int resultCode, Intent data) {
    setResult(resultCode, data);
    finish();
  }

  private Bitmap decode(Uri input) throws IOException {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    try (InputStream in = open(input)) {
      BitmapFactory.decodeStream(in, null, bounds);
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
      options.inSampleSize *= 2;
    }
    Bitmap bitmap;
    try (InputStream in = open(input)) {
      bitmap = BitmapFactory.decodeStream(in, null, options);
    }
    if (bitmap == null) {
      throw new IOException("Not an image: " + input);
    }
    return bitmap;
  }

  private InputStream open(Uri uri) throws IOException {
    String scheme = uri.getScheme();
    if ("http".equals(scheme) || "https".equals(scheme)) {
      return new URL(uri.toString()).openStream();
    }
    InputStream in = getContentResolver().openInputStream(uri);
    if (in == null) {
      throw new IOException("Could not open " + uri);
    }
    return in;
  }

  /** The largest centred part of the source with the ratio x:y; no ratio keeps the whole image. */
  static Bitmap cropCentre(Bitmap source, float ratioX, float ratioY) {
    if (ratioX <= 0f || ratioY <= 0f) {
      return source;
    }
    int width = source.getWidth();
    int height = source.getHeight();
    int cropWidth = width;
    int cropHeight = Math.round(width * ratioY / ratioX);
    if (cropHeight > height) {
      cropHeight = height;
      cropWidth = Math.min(width, Math.round(height * ratioX / ratioY));
    }
    return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
  }
}
