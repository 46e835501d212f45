package com.telredex.app.pts.bitmap2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.google.gson.Gson;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.ThemeItem;

import androidx.core.content.FileProvider;

import com.telredex.app.pts.util.SharePref;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

/** Sharing an item to an Instagram story: a video encoded from its preview images. */
@RunWith(RobolectricTestRunner.class)
public class StoryVideoTest {

  private Context context;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
    // an app that takes story shares
    ComponentName story = new ComponentName("com.instagram.android", "com.instagram.android.StoryActivity");
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(story);
    IntentFilter filter = new IntentFilter("com.instagram.share.ADD_TO_STORY");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    try {
      filter.addDataType("video/mp4");
      filter.addDataType("image/*");
    } catch (IntentFilter.MalformedMimeTypeException e) {
      throw new AssertionError(e);
    }
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(story, filter);
    // On a device the storage folder never moves: the app keeps it in a static (SharePref) and FileProvider
    // caches its roots, both set by whichever test of this JVM came first; Robolectric gives each test a new
    // folder. So storage goes back to the app's folder and FileProvider reads its roots again.
    ShadowEnvironment.setExternalStorageDirectory(new File(SharePref.ICONNECT_DEFAULT_PATH).getParentFile().toPath());
    clearFileProviderRoots();
    new File(new AvcEncoderConfig().getPath()).delete();
  }

  @After
  public void tearDown() {
    clearFileProviderRoots();
  }

  private static void clearFileProviderRoots() {
    try {
      java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void previewImagesBecomeTheStoryVideo() {
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1014), null), ThemeItem.class);
    CommonDetailActivity_new detail = Robolectric.buildActivity(CommonDetailActivity_new.class,
        new Intent(context, CommonDetailActivity_new.class).putExtra("THEME_ITEM", item)).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.share_btn).performClick();
    AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog share = ShadowDialog.getLatestDialog();
    share.findViewById(R.id.btn_share_instagram).performClick();

    Intent story = AppTestSupport.awaitStartedActivity();
    assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
    assertEquals("video/mp4", story.getType());
    assertEquals("http://store.example:602/s/kt30-1014", story.getStringExtra("content_url"));
    File video = new File(new AvcEncoderConfig().getPath());
    assertTrue(video.length() > 0);
  }

  @Test
  public void wallpaperShareSheetOpensWithItsLink() {
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1001), null), ThemeItem.class);
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        new Intent(context, WallPaperDetailActivity_new.class).putExtra("THEME_ITEM", item).putExtra("SERVER_TYPE", "bg")).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.share_btn).performClick();
    AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    assertTrue(ShareApps.getShareMsg().endsWith("http://store.example:602/s/bg-1001"));
    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_instagram).isShown());
  }
}
