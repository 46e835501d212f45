package com.telredex.app.pts.bitmap2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.telredex.packet.pts.ThemeItem;

import com.telredex.app.pts.util.SharePref;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

/** Sharing an item to an Instagram story: a video encoded from its preview images, or a wallpaper as its picture. */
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
    AppTestSupport.clearFileProviderRoots();
    new File(new AvcEncoderConfig().getPath()).delete();
  }

  @After
  public void tearDown() {
    AppTestSupport.clearFileProviderRoots();
  }

  private static ThemeItem item(int id) {
    return new Gson().fromJson(Store.get().themeItem(Store.get().item(id), null), ThemeItem.class);
  }

  /** The detail screen's share, then the story in its share popup: what the app hands the story app. */
  private static Intent shareToStory(Activity detail) {
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);
    detail.findViewById(R.id.share_btn).performClick();
    AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_instagram).performClick();
    Intent story = AppTestSupport.awaitStartedActivity();
    assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
    return story;
  }

  @Test
  public void previewImagesBecomeTheStoryVideo() {
    CommonDetailActivity_new detail = Robolectric.buildActivity(CommonDetailActivity_new.class,
        new Intent(context, CommonDetailActivity_new.class).putExtra("THEME_ITEM", item(1014))).setup().get();
    Intent story = shareToStory(detail);
    assertEquals("video/mp4", story.getType());
    assertEquals("http://store.example:602/s/kt30-1014", story.getStringExtra("content_url"));
    File video = new File(new AvcEncoderConfig().getPath());
    assertTrue(video.length() > 0);
  }

  @Test
  public void anImageThatFailsToDownloadSharesNothing() {
    // One of the images can't be fetched: neither the picture nor the video goes to the story app.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String lost = "http://127.0.0.1:9/lost.png";
    new CreateRunnable(activity, new AvcEncoderConfig(), new ArrayList<>(List.of(lost)), "http://store.example:602/s/bg-1001", "bg").run();
    new CreateRunnable(activity, new AvcEncoderConfig(),
        new ArrayList<>(List.of(Store.fileUrl("preview/a_1_720x1280.png"), lost)), "http://store.example:602/s/kt30-1014").run();
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void wallpaperGoesToTheStoryAsItsPicture() {
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        new Intent(context, WallPaperDetailActivity_new.class).putExtra("THEME_ITEM", item(1001)).putExtra("SERVER_TYPE", "bg")).setup().get();
    Intent story = shareToStory(detail);
    assertEquals("image/*", story.getType());
    assertEquals("http://store.example:602/s/bg-1001", story.getStringExtra("content_url"));
  }
}
