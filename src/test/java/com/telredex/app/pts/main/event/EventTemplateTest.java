package com.telredex.app.pts.main.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Event templates (nothing in the app opens them; the host's intent does): a photo, or a photo and a text, in a template's frame, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventTemplateTest {

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    // A green photo with its lower half orange: inside the window only a photo fitted whole shows it.
    Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    canvas.drawColor(0xff2e7d32);
    canvas.clipRect(0, 640, 720, 1280);
    canvas.drawColor(0xffef6c00);
    MakerTestSupport.addPicture("friends.png", bmp);
  }

  /** The list's first template, tapped: the intent the list sends. */
  private static Intent firstTemplate() {
    EventTempleteListActivity list = Robolectric.buildActivity(EventTempleteListActivity.class).setup().get();
    RecyclerView grid = list.findViewById(R.id.grid);
    AppTestSupport.await(() -> grid.getAdapter() != null);
    RecyclerView.Adapter adapter = grid.getAdapter();
    assertEquals(1 + 3, adapter.getItemCount()); // the banner, then the server's three templates
    RecyclerView.ViewHolder first = adapter.createViewHolder(grid, adapter.getItemViewType(1));
    adapter.bindViewHolder(first, 1);
    first.itemView.findViewById(R.id.thumb).performClick();
    Intent sent = AppTestSupport.awaitStartedActivity();
    assertEquals(EventMakeWallpaperActivity.class.getName(), sent.getComponent().getClassName());
    return sent;
  }

  private static File[] savedWallpapers() {
    Context c = MakerTestSupport.context();
    return new File(Environment.getExternalStorageDirectory(), "data/" + c.getPackageName() + "/wallpaper").listFiles();
  }

  @Test
  public void putsPhotoInTemplateAndSavesWallpaper() {
    EventMakeWallpaperActivity make = Robolectric.buildActivity(EventMakeWallpaperActivity.class, firstTemplate()).setup().get();
    FrameControlView frame = make.findViewById(R.id.frameControlView);
    AppTestSupport.await(() -> MakerTestSupport.find(frame, FrameEditView.class) != null); // the template's frame
    make.findViewById(R.id.btn_cancel).performClick(); // no photo yet: straight to the gallery
    MakerTestSupport.pickPicture(make);
    assertTrue(frame.isHaveToPath());

    make.findViewById(R.id.btn_done).performClick();
    assertEquals(make.getString(R.string.saved_wallpaper), ShadowToast.getTextOfLatestToast());
    File[] saved = savedWallpapers();
    assertNotNull(saved);
    assertEquals(1, saved.length);
    Bitmap wallpaper = BitmapFactory.decodeFile(saved[0].getPath());
    assertNotNull(wallpaper);
    // The listed first (newest) template's 720x720 frame is blue, open at 120,160,480,640: the photo shows there,
    // scaled to cover the window and centred, so its upper half above y 480 and its lower half below.
    int w = wallpaper.getWidth(), h = wallpaper.getHeight();
    assertEquals(0xff2e7d32, wallpaper.getPixel(w * 360 / 720, h * 390 / 720));
    assertEquals(0xffef6c00, wallpaper.getPixel(w * 360 / 720, h * 640 / 720));
    assertEquals(0xff3f6fd8, wallpaper.getPixel(w * 40 / 720, h * 40 / 720));
  }

  @Test
  public void writesTextOverPhotoInTemplateAndSavesWallpaper() {
    // The one-text maker takes the same template the list hands on (nothing in the app opens it).
    Intent template = firstTemplate().setClass(MakerTestSupport.context(), EventMakeSingleTextWallPaperActivity.class);
    EventMakeSingleTextWallPaperActivity make =
        Robolectric.buildActivity(EventMakeSingleTextWallPaperActivity.class, template).setup().get();
    FrameControlView frame = make.findViewById(R.id.frameControlView);
    FrameEditView[] slot = new FrameEditView[1];
    AppTestSupport.await(() -> (slot[0] = MakerTestSupport.find(frame, FrameEditView.class)) != null);

    make.findViewById(R.id.btn_done).performClick(); // no photo yet: refused
    assertEquals(make.getString(R.string.please_select_event_image), ShadowToast.getTextOfLatestToast());
    assertTrue(savedWallpapers() == null || savedWallpapers().length == 0);

    slot[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0)); // the empty slot opens the gallery
    MakerTestSupport.pickPicture(make);
    MakerTestSupport.find(make.findViewById(R.id.rlContents), EditText.class).setText("우리 우정 영원히");
    make.findViewById(R.id.btn_done).performClick();

    assertEquals(make.getString(R.string.saved_wallpaper), ShadowToast.getTextOfLatestToast());
    File[] saved = savedWallpapers();
    assertEquals(1, saved.length);
    assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
  }

  @Test
  public void frameSetAgainKeepsItsLineOverlay() {
    FrameControlView frame = new FrameControlView(MakerTestSupport.context());
    Bitmap picture = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888);
    FrameControlView.FrameInfo[] slot = {new FrameControlView.FrameInfo()};
    slot[0].pt = new Point[]{new Point(0, 0), new Point(80, 0), new Point(80, 120), new Point(0, 120)};
    frame.setLineImage(picture);
    frame.setFrameInfo(picture, picture, slot, null, 80, 120);
    frame.setFrameInfo(picture, picture, slot, null, 80, 120); // the same frame laid out once more
    assertEquals(3, ((ViewGroup) frame.getChildAt(0)).getChildCount()); // the line, the slot and the foreground
  }

  @Test
  public void photosPickedWithAGapFillTheOtherSlotsOnceEach() {
    FrameControlView frame = new FrameControlView(MakerTestSupport.context());
    Bitmap picture = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888);
    FrameControlView.FrameInfo[] slots = new FrameControlView.FrameInfo[3];
    for (int i = 0; i < slots.length; i++) {
      slots[i] = new FrameControlView.FrameInfo();
      slots[i].width = 80;
      slots[i].height = 120;
      slots[i].pt = new Point[]{new Point(0, 0), new Point(80, 0), new Point(80, 120), new Point(0, 120)};
    }
    frame.setFrameInfo(picture, null, slots, null, 80, 120);
    String dir = MakerTestSupport.context().getCacheDir() + "/";
    frame.setImageFilePath(new String[]{dir + "a.png", null, dir + "b.png", dir + "c.png"});
    ViewGroup layer = (ViewGroup) frame.getChildAt(0);
    assertEquals(dir + "a.png", ((FrameEditView) layer.getChildAt(0)).getFilePath());
    assertEquals(dir + "b.png", ((FrameEditView) layer.getChildAt(1)).getFilePath());
    assertEquals(dir + "c.png", ((FrameEditView) layer.getChildAt(2)).getFilePath());
  }

  @Test
  public void recentFontWithoutThumbnailOpensAndKeepsItsFile() throws Exception {
    // A font picked while its thumbnail was not cached: its recent row holds no picture. Its file lies
    // encrypted in the fonts folder, beside another font that no recent row names.
    Context c = MakerTestSupport.context();
    MakerTestSupport.addRecentFont("handwriting.ttf");
    File fonts = new File(Environment.getExternalStorageDirectory(), "data/data/" + c.getPackageName() + "/files");
    fonts.mkdirs();
    File used = new File(fonts, "handwriting.tpts"), unused = new File(fonts, "round_gothic.tpts");
    Files.write(used.toPath(), new byte[]{1, 2, 3});
    Files.write(unused.toPath(), new byte[]{1, 2, 3});

    Intent template = firstTemplate().setClass(c, EventMakeSingleTextWallPaperActivity.class);
    Robolectric.buildActivity(EventMakeSingleTextWallPaperActivity.class, template).setup();
    assertTrue(used.exists());
    assertFalse(unused.exists());
  }
}
