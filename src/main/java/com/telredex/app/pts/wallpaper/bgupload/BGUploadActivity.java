/*
 * Lets the user choose a gallery image and hand it to an edit screen. The button opens
 * GallerySelectActivity for a result under code 101. When that result returns OK, onActivityResult
 * takes the returned file name and starts BGUploadEditActivity with it under code 102. The title
 * bar and the enter and back animations frame this flow.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;

public class BGUploadActivity extends BaseActivity {
    /**
     * Public request code for the edit screen; it differs from 101 so the two results can be told
     * apart.
     */
    public static int REQUEST_IMAGE_CROP = 102;

    private Button addImageButton;
    private static int REQUEST_PICTURE_SELECT = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bgupload_layout);

        // Must follow setContentView, because initTitle looks up title_layout in the inflated
        // layout.
        initTitle();
        
        // 테스트 버튼 누르면 이미지 추가 화면으로 이동하도록 한다.
        findViewById(R.id.bg_image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BGUploadActivity.this, GallerySelectActivity.class);
                startActivityForResult(intent, REQUEST_PICTURE_SELECT);
            }
        });
        
        onCreateAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressedAnimation();
    }

    public void initTitle() {
        TitleBar tb = new TitleBar(this);
        tb.setTitleName(getString(R.string.upload_wallpaper_from_server));
        tb.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // The left action finishes directly, without the back animation that onBackPressed
                // plays.
                finish();
            }
            @Override
            public void onRightAction() {
            }
        });
        FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
        titleLayout.addView(tb);
    }
    
    /*테스트 코드*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled pick, or any other request code such as 102, does nothing.
        if (requestCode == REQUEST_PICTURE_SELECT && resultCode == RESULT_OK) {
            // 갤러리가 찾아준 파일명을 받는다.(임시파일)
            String mFilePath = data.getExtras().getString("FILE_NAME");

            // 해당 파일을 크롭화면으로 전달한다.
            Intent intent = new Intent(BGUploadActivity.this, BGUploadEditActivity.class);

            // The name returned under "FILE_NAME" is passed on under a different key, "FILE_PATH".
            intent.putExtra("FILE_PATH", mFilePath);
            startActivityForResult(intent, REQUEST_IMAGE_CROP);
        }
    }
}
