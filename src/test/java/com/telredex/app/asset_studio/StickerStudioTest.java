/*
 * Drives the sticker studio's activities under Robolectric against a fresh stub server with a
 * signed-in account. Picking an underdrawing in BoneActivity returns its line-art URL. A drawing
 * in StickerActivity undoes and redoes, creates a sticker group stored on the server and is shared
 * through a chooser. In AniStickerActivity, one frame cannot be shared, and two frames save as a
 * looping GIF. Dialogs are found through ShadowDialog's latest dialog, and asynchronous results
 * are waited for with AppTestSupport.await.
 */
package com.telredex.app.asset_studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.asset_studio.bone.Bone;
import com.telredex.app.asset_studio.bone.BoneActivity;
import com.telredex.app.asset_studio.dialog.DialogAnistickerPlay;
import com.telredex.app.asset_studio.dialog.DialogGroupCreate;
import com.telredex.app.asset_studio.dialog.DialogShare;
import com.telredex.app.asset_studio.dialog.DialogStickerInGroup;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView;
import com.telredex.app.asset_studio.view.AniStickerActivity;
import com.telredex.app.asset_studio.view.StickerActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The sticker studio, opened by the host's intent (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerStudioTest {

  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    AppTestSupport.freshServer();
    // The studio takes the app's signed-in account.
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  /**
   * Sends one touch gesture, all sharing downTime t: down at the start, a move to the midpoint, a
   * move to the end, then up, each 10 ms apart.
   */
  private static void stroke(DrawingView view, float x0, float y0, float x1, float y1) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
  }

  private static <T extends Dialog> T awaitDialog(Class<T> type) {
    Dialog[] d = new Dialog[1];
    // The array holds the latest dialog because a lambda cannot assign a local; the wait ends only
    // when that dialog is of the wanted type and showing.
    AppTestSupport.await(() -> type.isInstance(d[0] = ShadowDialog.getLatestDialog()) && d[0].isShowing());
    return type.cast(d[0]);
  }

  // Walks the GIF's blocks after the header and the 256-colour table, counting images.
  private static int gifImages(byte[] g) {
    // The walk starts at index 781, which is 13 header bytes plus 768 table bytes (256 colours
    // times 3).
    int i = 13 + 768, images = 0;
    while (g[i] != 0x3B) {
      // An image block advances 11 bytes to its length-prefixed data; any other block advances 2.
      if (g[i] == 0x2C) {
        images++;
        i += 11;
      } else {
        i += 2;
      }
      while (g[i] != 0) i += (g[i] & 0xFF) + 1;
      i++;
    }
    return images;
  }

  @Test
  public void underdrawingPickerPagesFromTheStudioAndReturnsTheChosenLineArt() {
    StickerActivity sticker = Robolectric.buildActivity(StickerActivity.class).setup().get();
    // StickerActivity's setup starts the underdrawing picker for a result, and that intent is
    // reused to launch BoneActivity.
    Intent pick = shadowOf(sticker).getNextStartedActivityForResult().intent;
    assertEquals(BoneActivity.class.getName(), pick.getComponent().getClassName());
    assertEquals(Bone.TYPE_STICKER, pick.getIntExtra(Bone.EXTRA_TYPE, -1));

    BoneActivity bone = Robolectric.buildActivity(BoneActivity.class, pick).setup().get();
    RecyclerView grid = bone.findViewById(R.id.layout_bone_recycler);
    // The header, the studio's five sticker underdrawings, and fillers to end the row.
    AppTestSupport.await(() -> grid.getAdapter().getItemCount() == 9);
    // Measuring and laying out at 720 × 1600 creates the view holders, so a cell can be clicked.
    grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 720, 1600);
    // Position 2 is the second underdrawing after the header, matching the 2_line_ prefix asserted
    // below.
    grid.findViewHolderForAdapterPosition(2).itemView.performClick();

    Dialog preview = ShadowDialog.getLatestDialog();
    assertTrue(preview.isShowing());
    // Confirming the preview finishes the picker with RESULT_OK and the chosen image's URL.
    preview.findViewById(R.id.btn_dialog_select_bone_ok).performClick();

    assertTrue(bone.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(bone).getResultCode());
    String lineArt = shadowOf(bone).getResultIntent().getStringExtra(Bone.EXTRA_IMG);
    // The URL must end in six lowercase hex digits and a 480x480 size.
    assertTrue(lineArt, lineArt.matches("http://files\\.service\\.example/files/studio/bone/2_line_[0-9a-f]{6}_480x480\\.png"));
  }

  @Test
  public void drawingJoinsANewStickerGroupAndIsShared() throws Exception {
    ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class).setup();
    StickerActivity sticker = controller.get();
    DrawingView canvas = sticker.findViewById(R.id.layout_sticker_drawing);
    // setup() has laid the activity out, so the canvas has a size for the stroke to land on.
    assertTrue(canvas.getWidth() > 0);

    stroke(canvas, 40, 40, 200, 160);
    assertFalse(canvas.isCleared());
    // Undoing the only stroke leaves the canvas cleared; redo brings it back.
    sticker.findViewById(R.id.btn_sticker_undo).performClick();
    assertTrue(canvas.isCleared());
    sticker.findViewById(R.id.btn_sticker_redo).performClick();
    assertFalse(canvas.isCleared());

    // No group yet: the list is empty, so the studio asks for a new one.
    sticker.findViewById(R.id.btn_sticker_set).performClick();
    DialogGroupCreate create = awaitDialog(DialogGroupCreate.class);
    create.findViewById(R.id.btn_dialog_group_confirm).performClick();
    assertTrue("an empty name is refused", create.isShowing());
    ((EditText) create.findViewById(R.id.txt_custom_register_step_name)).setText("곰 스티커");
    create.findViewById(R.id.btn_dialog_group_confirm).performClick();

    TextView count = sticker.findViewById(R.id.txt_sticker_group_set);
    // Waits for the counter text to read 1, because the group is created asynchronously.
    AppTestSupport.await(() -> "1".contentEquals(count.getText()));
    assertEquals(View.VISIBLE, ((View) count.getParent()).getVisibility());
    // The stub server's records must show exactly one group, with the typed title and owner "1".
    List<JsonObject> groups = Store.get().record("studio:groups");
    assertEquals(1, groups.size());
    assertEquals("곰 스티커", groups.get(0).get("title").getAsString());
    assertEquals("1", groups.get(0).get("owner").getAsString());

    // The group's stickers, with the drawing in progress last.
    sticker.findViewById(R.id.btn_sticker_set).performClick();
    DialogStickerInGroup inGroup = awaitDialog(DialogStickerInGroup.class);
    ViewGroup cells = inGroup.findViewById(R.id.layout_dialog_sticker_in_group_grid);
    // Only one cell, the drawing in progress, because the new group has no saved stickers.
    AppTestSupport.await(() -> cells.getChildCount() == 1);
    inGroup.dismiss();

    sticker.findViewById(R.id.btn_sticker_save).performClick();
    DialogShare share = awaitDialog(DialogShare.class);
    ViewGroup targets = share.findViewById(R.id.layout_dialog_share_sns);
    // The last share target opens the system chooser around an ACTION_SEND of the image.
    targets.getChildAt(targets.getChildCount() - 1).performClick();
    Intent chooser = shadowOf(sticker).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", image.getScheme());
    // The streamed content URI's last segment must name a non-empty file in the cache's share
    // folder.
    File shared = new File(new File(app.getCacheDir(), "share"), image.getLastPathSegment());
    assertTrue(shared.length() > 0);
  }

  @Test
  public void animatedStickerFramesPlayAndSaveAsALoopingGif() throws Exception {
    AniStickerActivity ani = Robolectric.buildActivity(AniStickerActivity.class).setup().get();
    ViewGroup frames = ani.findViewById(R.id.layout_sticker_add_list);
    DrawingView canvas = ani.findViewById(R.id.layout_anisticker_drawing);

    stroke(canvas, 30, 30, 150, 150);
    // One frame only: sharing needs two.
    ani.findViewById(R.id.btn_anisticker_share).performClick();
    // A null latest dialog shows that the share tap opened nothing.
    assertEquals(null, ShadowDialog.getLatestDialog());

    ani.findViewById(R.id.btn_anisticker_add_thumb).performClick();
    // After the add tap, the frame list must hold three children.
    assertEquals(3, frames.getChildCount());
    assertTrue("the new frame starts empty", canvas.isCleared());
    stroke(canvas, 60, 150, 200, 40);

    ani.findViewById(R.id.btn_anisticker_play).performClick();
    DialogAnistickerPlay player = awaitDialog(DialogAnistickerPlay.class);
    // The play dialog's GIF button writes the file into the app's external Pictures folder.
    player.findViewById(R.id.btn_dialog_sticker_gif).performClick();

    File[] gifs = ani.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".gif"));
    assertEquals(1, gifs.length);
    byte[] gif = Files.readAllBytes(gifs[0].toPath());
    assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
    // The NETSCAPE2.0 application extension is what makes GIF viewers loop the animation.
    assertTrue(new String(gif, "ISO-8859-1").contains("NETSCAPE2.0"));
    // Two images, one for each drawn frame.
    assertEquals(2, gifImages(gif));
    assertNotNull(android.graphics.BitmapFactory.decodeByteArray(gif, 0, gif.length));
  }
}
