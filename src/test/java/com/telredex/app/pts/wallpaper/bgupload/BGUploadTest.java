/*
 * Walks the wallpaper upload that starts from the make tab. Setup signs in and places one picture
 * in the gallery. The test picks that picture in BGUploadActivity, then titles it and chooses a
 * category in BGUploadEditActivity. It accepts the terms, confirms the upload, and checks the stub
 * Store and the theme box grid. The category popup is reopened in a polling loop because its list
 * fills in the background.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.mypage.NegaMakeBG;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Wallpaper upload from the make tab: a gallery picture, titled and filed under a category, then listed in the theme box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BGUploadTest {

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    MakerTestSupport.signIn("tester@pts.example", "password1");
    // The picture must exist before the maker opens, so that pickPicture has a gallery entry to
    // choose.
    MakerTestSupport.addPicture("sunset.png", 0xffff9a3c);
  }

  @Test
  public void uploadsGalleryPictureAndListsItInThemeBox() {
    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    MakerTestSupport.openMaker(main, "배경화면 올리기");
    BGUploadActivity upload = MakerTestSupport.startNext(BGUploadActivity.class);

    upload.findViewById(R.id.bg_image_add).performClick();
    MakerTestSupport.pickPicture(upload);

    BGUploadEditActivity edit = MakerTestSupport.startNext(BGUploadEditActivity.class);
    ((EditText) edit.findViewById(R.id.bgupload_title_edit)).setText("바다 노을");
    // The categories arrive in the background; the popup lists those that have arrived when it opens.
    ListView[] categories = new ListView[1];
    // Each try opens the popup again and idles, because a popup opened early lists only the
    // categories already received. The loop stops once more than two rows show, so that position 2
    // exists.
    AppTestSupport.await(() -> {
      edit.findViewById(R.id.bgupload_text_popup).performClick();
      MakerTestSupport.idleFor(10);
      categories[0] = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("categorySelect"))
          .getView().findViewById(R.id.category_select_list);
      return categories[0].getCount() > 2;
    });
    categories[0].performItemClick(null, 2, 2); // 감성

    // The terms must be accepted first.
    edit.findViewById(R.id.titlebar_right_text).performClick();
    // Without the checkbox, the title bar's right button only shows this toast and uploads
    // nothing.
    assertEquals(edit.getString(R.string.bgupload_toast_03), ShadowToast.getTextOfLatestToast());
    edit.findViewById(R.id.bgupload_checkbox).performClick();
    edit.findViewById(R.id.titlebar_right_text).performClick();
    // Idling lets the dialog tagged bgupload be added before it is looked up.
    MakerTestSupport.idleFor(10);
    ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("bgupload"))
        .getView().findViewById(R.id.confirm_btn).performClick();
    // The edit screen finishes after the upload, so the server and toast checks wait for that.
    AppTestSupport.await(edit::isFinishing);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_maker/pts_bg_upload"));
    assertEquals(edit.getString(R.string.bgupload_toast_04), ShadowToast.getTextOfLatestToast());

    // Filters items of type bg made by maker 1, the signed-in user. Exactly one means the confirm
    // uploaded once.
    List<Store.Item> uploaded = Store.get().items(i -> "bg".equals(i.serverType) && i.makerId == 1);
    assertEquals(1, uploaded.size());
    assertEquals("바다 노을", uploaded.get(0).title);
    assertEquals("감성", Store.get().category(uploaded.get(0).categoryId).name);

    // The theme box lists it among one's uploaded wallpapers.
    main.findViewById(R.id.theme_box_btn).performClick();
    // Idling lets the theme box screen settle before its upload button is tapped.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    main.findViewById(R.id.nega_upload_bg).performClick();
    NegaMakeBG list = MakerTestSupport.awaitFragment(main, NegaMakeBG.class);
    GridView mine = list.getView().findViewById(R.id.gridview);
    AppTestSupport.await(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
  }
}
