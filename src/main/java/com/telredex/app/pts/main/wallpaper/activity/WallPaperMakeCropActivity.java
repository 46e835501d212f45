package com.telredex.app.pts.main.wallpaper.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.telredex.app.pts.res.R;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.ProfileCropView;

import java.io.File;

/**
 * The wallpaper crop screen used to start a text wallpaper: instead of setting or saving the crop,
 * it hands it back (result 502, "imagePath") for the wallpaper maker to open.
 */
public class WallPaperMakeCropActivity extends WallPaperCropActivity {

    public static final int RESULT_MAKE_WALLPAPER = 502;

    @Override
    public void onClick(View view) {
        ProfileCropView cropView = (ProfileCropView) findViewById(R.id.crop_wallpaper_image);
        Bitmap crop = cropView.getCropImage();
        // Without a crop no result is set and the screen stays open.
        if (crop == null) {
            return;
        }
        // Always the same cache file, so each crop overwrites the one before.
        String path = new File(getCacheDir(), "make_wallpaper_crop.png").getAbsolutePath();
        // If saving fails the screen stays open and no result is set.
        if (BitmapHelper.saveToFilePath(path, crop)) {
            Intent data = new Intent();
            data.putExtra("imagePath", path);
            setResult(RESULT_MAKE_WALLPAPER, data);
            finish();
        }
    }
}
