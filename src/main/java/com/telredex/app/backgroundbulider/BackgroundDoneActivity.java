/*
 * Shows a finished background image: the thumbnail URL passed in the launching intent is loaded
 * into the main image with Glide, the bottom bar and share button are hidden, and the back button
 * closes the screen while the subscription button opens the subscription screen.
 */
package com.telredex.app.backgroundbulider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;

public class BackgroundDoneActivity extends BaseActivity {

    private String thumbnailUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper_done);

        if (getIntent() != null) {
            // Without this extra, thumbnailUrl stays null and that null is what Glide is asked to
            // load.
            thumbnailUrl = getIntent().getStringExtra("THUMBNAIL");
        }

        ImageView imageView = findViewById(R.id.detail_main_image);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(thumbnailUrl).into(imageView);

        // These two lookups use IDs from a different R class than the rest, so the inflated layout
        // must contain views with those IDs or the next call throws a NullPointerException.
        LinearLayout bottomLayout = findViewById(com.ogq.phonethemeshop.R.id.bottom_layout);
        bottomLayout.setVisibility(View.GONE);

        ImageView backBtn = findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView shareButton = findViewById(R.id.share_btn);
        shareButton.setVisibility(View.GONE);

        RelativeLayout relativeLayout = findViewById(R.id.sub_button);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent carrying no extras, so the subscription screen gets no thumbnail
                // URL.
                Intent intent = new Intent(BackgroundDoneActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            }
        });
    }
}
