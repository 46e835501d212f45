package com.telredex.app.pts.main.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Event templates (nothing in the app opens them; the host's intent does): a photo in a template's frame, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventTemplateTest {

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    MakerTestSupport.addPicture("friends.png", 0xff2e7d32);
  }

  @Test
  public void putsPhotoInTemplateAndSavesWallpaper() {
    EventTempleteListActivity list = Robolectric.buildActivity(EventTempleteListActivity.class).setup().get();
    RecyclerView grid = list.findViewById(R.id.grid);
    AppTestSupport.await(() -> grid.getAdapter() != null);
    RecyclerView.Adapter adapter = grid.getAdapter();
    assertEquals(1 + 3, adapter.getItemCount()); // the banner, then the server's three templates
    RecyclerView.ViewHolder first = adapter.createViewHolder(grid, adapter.getItemViewType(1));
    adapter.bindViewHolder(first, 1);
    first.itemView.findViewById(R.id.thumb).performClick();

    EventMakeWallpaperActivity make = MakerTestSupport.startNext(EventMakeWallpaperActivity.class);
    FrameControlView frame = make.findViewById(R.id.frameControlView);
    AppTestSupport.await(() -> MakerTestSupport.find(frame, FrameEditView.class) != null); // the template's frame
    make.findViewById(R.id.btn_cancel).performClick(); // no photo yet: straight to the gallery
    MakerTestSupport.pickPicture(make);
    assertTrue(frame.isHaveToPath());

    make.findViewById(R.id.btn_done).performClick();
    assertEquals(make.getString(R.string.saved_wallpaper), ShadowToast.getTextOfLatestToast());
    File[] saved = new File(Environment.getExternalStorageDirectory(), "data/" + make.getPackageName() + "/wallpaper").listFiles();
    assertNotNull(saved);
    assertEquals(1, saved.length);
    Bitmap wallpaper = BitmapFactory.decodeFile(saved[0].getPath());
    assertNotNull(wallpaper);
    assertTrue(wallpaper.getWidth() > 0);
  }
}
