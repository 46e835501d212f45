/*
 * Shows one saved ending in full. The item id arrives as the "livebg_idx" intent extra, is sent to
 * a `CommonLoader` request, and the result fills a background image, a thumbnail, a looping Lottie
 * animation loaded from a URL, and the name, date and motion text.
 */
package com.telredex.app.pts.main.flb;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.FlbItem;
import com.telredex.packet.pts.FlbLiveBgItem;

public class EndingDetailActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Object> {

    ImageView back_img,thumb;
    LottieAnimationView animationView;
    TextView text_ending,name,date;

    String livebg_idx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ending_detail);
        // The id stays a string here, as the collection screen sends it, and goes into the request
        // bundle unchanged.
        livebg_idx = getIntent().getStringExtra("livebg_idx");

        animationView = findViewById(R.id.animation_view);
        back_img = findViewById(R.id.back_img);
        text_ending = findViewById(R.id.text_ending);

        thumb = findViewById(R.id.thumb);
        name = findViewById(R.id.name);
        date = findViewById(R.id.date);

        onRequestLoader(RequestType.REQ_ENDING_DETAIL);
    }

    public void onRequestLoader(int mode) {
        // Only `REQ_ENDING_DETAIL` starts a request, and it always passes the id under
        // "livebg_idx".
        if (mode == RequestType.REQ_ENDING_DETAIL) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("livebg_idx", livebg_idx);
            getSupportLoaderManager().initLoader(mode, bundle, this);
        }
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {

        showProgressDialog();

        // Every id gets a `CommonLoader` with the given args, so this screen handles only the
        // request that `onRequestLoader` sends.
        return new CommonLoader(this, id, args);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object dataSet) {
        hideProgressDialog();
        // A null result only hides the progress dialog, so the views keep their layout defaults
        // and the loader is not destroyed.
        if (dataSet == null) {
        } else {
            try {
                getLoaderManager().destroyLoader(loader.getId());
                getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }
            FlbLiveBgItem flbLiveBgItem = ((FlbItem) dataSet).getFlbLiveBgItem();
            ImageManager3.getInstance(this).displayDelaylImageF(flbLiveBgItem.getEnding_img(),back_img);
            ImageManager3.getInstance(this).displayDelaylImageF(flbLiveBgItem.getThumb_img_url(),thumb);
            String ending_url = flbLiveBgItem.getEnding_file();
            // The animation is fetched from the ending file URL, set to loop, given "dummy/" as
            // its image asset folder, and then started.
            animationView.setAnimationFromUrl(ending_url);
            animationView.loop(true);
            animationView.setImageAssetsFolder("dummy/");
            animationView.playAnimation();

            text_ending.setText(flbLiveBgItem.getMotion_nm());
            name.setText(flbLiveBgItem.getLivebg_nm());
            date.setText(flbLiveBgItem.getLdate());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {

    }
}
