package com.telredex.app.pts.main;

import android.os.Bundle;
import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ShareApps;

/**
 * "Get closer" screen of the settings: the app's blog and page open in the browser, and the app
 * can be shared to KakaoStory.
 */
public class GetClosePtsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getclose);

        findViewById(R.id.btn_blog).setOnClickListener(this);
        findViewById(R.id.btn_page).setOnClickListener(this);
        findViewById(R.id.btn_ks).setOnClickListener(this);
    }

    /**
     * One handler serves all three buttons, told apart by view id. Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_blog) {
            // The blog and the page open outside the app, in the browser.
            BrowserUtil.openBrowser(this, ServerList.PTS_BLOG);
        } else if (id == R.id.btn_page) {
            BrowserUtil.openBrowser(this, ServerList.PTS_FACEBOOK);
        } else if (id == R.id.btn_ks) {
            ShareApps.shareKakaoStory(this);
        }
    }
}
