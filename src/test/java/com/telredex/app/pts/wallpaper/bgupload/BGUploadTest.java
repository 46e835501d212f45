package com.telredex.app.pts.wallpaper.bgupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.mypage.NegaMakeBG;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Wallpaper upload from the make tab: a gallery picture, titled and filed under a category, then listed in the theme box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BGUploadTest {

  /** The device's pictures, as the media store lists them. */
  public static class Pictures extends ContentProvider {
    static File picture;

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID});
      c.addRow(new Object[] {picture.getAbsolutePath(), 7L});
      return c;
    }

    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    MakerTestSupport.signIn("tester@pts.example", "password1");
    File dir = new File(MakerTestSupport.context().getExternalFilesDir(null), "Camera");
    dir.mkdirs();
    Pictures.picture = new File(dir, "sunset.png");
    Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    bmp.eraseColor(0xffff9a3c);
    try (FileOutputStream out = new FileOutputStream(Pictures.picture)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ProviderInfo info = new ProviderInfo();
    info.authority = MediaStore.AUTHORITY;
    Robolectric.buildContentProvider(Pictures.class).create(info);
  }

  @Test
  public void uploadsGalleryPictureAndListsItInThemeBox() {
    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    MakerTestSupport.openMaker(main, "배경화면 올리기");
    BGUploadActivity upload = MakerTestSupport.startNext(BGUploadActivity.class);

    upload.findViewById(R.id.bg_image_add).performClick();
    Intent galleryIntent = AppTestSupport.awaitStartedActivity();
    GallerySelectActivity gallery = Robolectric.buildActivity(GallerySelectActivity.class, galleryIntent).setup().get();
    GridView grid = gallery.findViewById(R.id.gallary_gridView);
    AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
    grid.getAdapter().getView(0, null, grid).performClick(); // the "Camera" folder
    grid.getAdapter().getView(0, null, grid).performClick(); // its one picture
    assertTrue(gallery.isFinishing());
    shadowOf(upload).receiveResult(galleryIntent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

    BGUploadEditActivity edit = MakerTestSupport.startNext(BGUploadEditActivity.class);
    ((EditText) edit.findViewById(R.id.bgupload_title_edit)).setText("바다 노을");
    edit.findViewById(R.id.bgupload_text_popup).performClick();
    MakerTestSupport.idleFor(10);
    ListView categories = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("categorySelect"))
        .getView().findViewById(R.id.category_select_list);
    categories.performItemClick(null, 2, 2); // 감성

    // The terms must be accepted first.
    edit.findViewById(R.id.titlebar_right_text).performClick();
    assertEquals(edit.getString(R.string.bgupload_toast_03), ShadowToast.getTextOfLatestToast());
    edit.findViewById(R.id.bgupload_checkbox).performClick();
    edit.findViewById(R.id.titlebar_right_text).performClick();
    MakerTestSupport.idleFor(10);
    ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("bgupload"))
        .getView().findViewById(R.id.confirm_btn).performClick();
    AppTestSupport.await(edit::isFinishing);
    assertEquals(edit.getString(R.string.bgupload_toast_04), ShadowToast.getTextOfLatestToast());

    List<Store.Item> uploaded = Store.get().items(i -> "bg".equals(i.serverType) && i.makerId == 1);
    assertEquals(1, uploaded.size());
    assertEquals("바다 노을", uploaded.get(0).title);
    assertEquals("감성", Store.get().category(uploaded.get(0).categoryId).name);

    // The theme box lists it among one's uploaded wallpapers.
    main.findViewById(R.id.theme_box_btn).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    main.findViewById(R.id.nega_upload_bg).performClick();
    NegaMakeBG list = MakerTestSupport.awaitFragment(main, NegaMakeBG.class);
    GridView mine = list.getView().findViewById(R.id.gridview);
    AppTestSupport.await(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
  }
}
