package com.telredex.app.pts.wallpaper.wallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.wallpaper.MakerTestSupport;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The text wallpaper maker, from the make tab: text over the base picture, uploaded, then listed as one's own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPaperMakerMainTest {

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    MakerTestSupport.signIn("tester@pts.example", "password1");
  }

  @Test
  public void makesTextWallpaperAndListsItAsOwn() {
    MakerTestSupport.openMaker(MakerTestSupport.openMakeTab(), "문구 배경 만들기");
    WallPaperMakerMain maker = MakerTestSupport.startNext(WallPaperMakerMain.class);

    // The font tab shows its word beside its dot, and opens the font panel.
    ViewGroup fontTab = (ViewGroup) maker.findViewById(WallPaperMakerMain.ID_FONT).getParent();
    // The label is the tab's second child, after the dot.
    assertEquals(maker.getString(R.string.font), ((TextView) fontTab.getChildAt(1)).getText().toString());
    fontTab.performClick();
    assertEquals(View.VISIBLE, maker.findViewById(R.id.llFont).getVisibility());

    // An empty text is refused.
    maker.findViewById(R.id.titlebar_right_text).performClick();
    // Uploading with no text shows this toast and opens no popup.
    assertEquals(maker.getString(R.string.text_input_not_upload), ShadowToast.getTextOfLatestToast());

    EditText text = MakerTestSupport.find(maker.findViewById(R.id.rlContents), EditText.class);
    text.setText("오늘도 화이팅");
    maker.findViewById(R.id.titlebar_right_text).performClick();
    // Idling lets the dialog fragment tagged wallpaper_maker be added before it is looked up.
    MakerTestSupport.idleFor(10);
    DialogFragment popup = (DialogFragment) maker.getSupportFragmentManager().findFragmentByTag("wallpaper_maker");
    // check_in is ticked before confirm; the test relies on this order to get the upload through.
    popup.getView().findViewById(R.id.check_in).performClick();
    popup.getView().findViewById(R.id.confirm_btn).performClick();

    // After the upload, the maker opens the user's own wallpaper list as the next started
    // activity.
    DefaultFragmentActivity mine = MakerTestSupport.startNext(DefaultFragmentActivity.class);
    assertEquals(maker.getString(R.string.saved_maker_bg), ShadowToast.getTextOfLatestToast());

    // The server keeps the composed picture as the user's made wallpaper, shared with friends.
    List<Store.Item> made = Store.get().items(i -> "bg_maker".equals(i.serverType) && i.makerId == 1);
    assertEquals(1, made.size());
    assertTrue(made.get(0).visible);
    // The file name is bg_maker_ followed by the item id and .png, for example bg_maker_7.png for
    // id 7. Decoding it checks that a real picture was stored.
    Store.StoredFile image = Store.get().file("upload/bg_maker_" + made.get(0).id + ".png");
    Bitmap picture = BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.length);
    assertNotNull(picture);
    assertTrue(picture.getWidth() > 0);

    GridView grid = mine.findViewById(R.id.gridview);
    AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
    assertEquals(View.VISIBLE, grid.getVisibility());
    assertFalse(mine.findViewById(R.id.not_layout).getVisibility() == View.VISIBLE);
  }

  @Test
  public void picksBackgroundFromMakerListOrGallery() throws Exception {
    MakerTestSupport.openMaker(MakerTestSupport.openMakeTab(), "문구 배경 만들기");
    WallPaperMakerMain maker = MakerTestSupport.startNext(WallPaperMakerMain.class);

    maker.findViewById(R.id.tvBackground).performClick();
    // The background button starts the list screen, which the test then builds from that same
    // intent.
    Intent listIntent = AppTestSupport.awaitStartedActivity();
    DefaultFragmentActivity list = Robolectric.buildActivity(DefaultFragmentActivity.class, listIntent).setup().get();
    WallPaperMakerView bases = MakerTestSupport.awaitFragment(list, WallPaperMakerView.class);
    GridView beauty = MakerTestSupport.find(bases.getView().findViewById(R.id.main_viewpager), GridView.class);
    // The first grid inside the view pager must hold two bases before item 0 is tapped.
    AppTestSupport.await(() -> beauty.getAdapter() != null && beauty.getAdapter().getCount() == 2);
    beauty.getAdapter().getView(0, null, beauty).findViewById(R.id.thumb).performClick(); // 봄꽃 인물 배경

    WallPaperMakerMake crop = MakerTestSupport.awaitFragment(list, WallPaperMakerMake.class);
    ImageView picture = crop.getView().findViewById(R.id.wallpaper_make_image);
    AppTestSupport.await(() -> picture.getDrawable() != null);
    crop.getView().findViewById(R.id.wallpaper_crop_make_layout).performClick();
    // Tapping the crop layout finishes the list with a result. That result code and intent are fed
    // back to the maker as its answer.
    assertTrue(list.isFinishing());
    shadowOf(maker).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

    // The card now shows the chosen picture (the server's pink placeholder) under the text.
    ImageView card = MakerTestSupport.find(maker.findViewById(R.id.rlContents), ImageView.class);
    Bitmap shown = ((BitmapDrawable) card.getDrawable()).getBitmap();
    int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    // Masking with 0xffffff drops the alpha byte, so only the centre pixel's colour is compared.
    assertEquals(0xffb3c7, centre & 0xffffff);

    // A photo from the gallery takes its place, and stays on the device.
    File photo = MakerTestSupport.addPicture("sea.png", 0xff1565c0);
    maker.findViewById(R.id.tvGallery).performClick();
    Intent pick = AppTestSupport.awaitStartedActivity();
    shadowOf(maker).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    Bitmap picked = ((BitmapDrawable) MakerTestSupport.find(maker.findViewById(R.id.rlContents), ImageView.class).getDrawable()).getBitmap();
    // The centre pixel now carries the gallery picture's colour, so the new base replaced the list
    // picture.
    assertEquals(0x1565c0, picked.getPixel(picked.getWidth() / 2, picked.getHeight() / 2) & 0xffffff);
    // The file still exists after the pick, so choosing it neither moved nor deleted it.
    assertTrue(photo.exists());
  }

  @Test
  public void recentFontStaysAfterTheBackgroundChanges() throws Exception {
    // A monospace font in the recent list, kept where the font list downloads it.
    Context c = MakerTestSupport.context();
    MakerTestSupport.addRecentFont("handwriting.ttf");
    // Appends the files directory's full path under the external storage root, giving a nested
    // path rather than the files directory itself.
    File font = new File(Environment.getExternalStorageDirectory(), c.getFilesDir().getPath() + "/handwriting.ttf");
    font.getParentFile().mkdirs();
    try (InputStream in = getClass().getResourceAsStream("/fonts/DroidSansMono.ttf")) {
      Files.copy(in, font.toPath());
    }
    MakerTestSupport.openMaker(MakerTestSupport.openMakeTab(), "문구 배경 만들기");
    WallPaperMakerMain maker = MakerTestSupport.startNext(WallPaperMakerMain.class);
    ((ViewGroup) maker.findViewById(R.id.llRecentFont)).getChildAt(0).performClick();
    EditText text = MakerTestSupport.find(maker.findViewById(R.id.rlContents), EditText.class);
    // In a monospace font, five i characters and five M characters measure the same. Equal widths
    // within 0.01 show the recent font was applied.
    assertEquals(text.getPaint().measureText("iiiii"), text.getPaint().measureText("MMMMM"), 0.01f);

    // A photo from the gallery becomes the background; the text keeps the font.
    MakerTestSupport.addPicture("sea.png", 0xff1565c0);
    maker.findViewById(R.id.tvGallery).performClick();
    Intent pick = AppTestSupport.awaitStartedActivity();
    shadowOf(maker).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    // The text field is looked up again because changing the background can rebuild the card's
    // views.
    EditText rebuilt = MakerTestSupport.find(maker.findViewById(R.id.rlContents), EditText.class);
    assertEquals(rebuilt.getPaint().measureText("iiiii"), rebuilt.getPaint().measureText("MMMMM"), 0.01f);
  }

  @Test
  public void secondFontConfirmedInTheListIsTheOneDownloaded() {
    MakerTestSupport.openMaker(MakerTestSupport.openMakeTab(), "문구 배경 만들기");
    WallPaperMakerMain maker = MakerTestSupport.startNext(WallPaperMakerMain.class);
    ViewGroup recent = maker.findViewById(R.id.llRecentFont);
    // The last child of the recent-font row opens the full font list.
    recent.getChildAt(recent.getChildCount() - 1).performClick(); // more fonts
    Intent listIntent = AppTestSupport.awaitStartedActivity();
    DefaultFragmentActivity list = Robolectric.buildActivity(DefaultFragmentActivity.class, listIntent).setup().get();
    WallPaperMakerView fonts = MakerTestSupport.awaitFragment(list, WallPaperMakerView.class);
    GridView grid = MakerTestSupport.find(fonts.getView().findViewById(R.id.main_viewpager), GridView.class);
    AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

    // The first font is confirmed; its download popup is closed before the download ends.
    confirmFont(grid, 0);
    ViewGroup content = list.findViewById(android.R.id.content);
    // The download popup appears as an extra child of the content view. Tapping the newest child
    // closes the first download's popup before that download ends.
    AppTestSupport.await(() -> content.getChildCount() > 1);
    content.getChildAt(content.getChildCount() - 1).performClick();

    // The second font is confirmed, and it is the one downloaded and handed back.
    confirmFont(grid, 1);
    // Idles repeatedly until the list sets a result, since the download completes in the
    // background.
    AppTestSupport.await(() -> {
      MakerTestSupport.idleFor(100);
      return shadowOf(list).getResultIntent() != null;
    });
    ThemeItem picked = (ThemeItem) shadowOf(list).getResultIntent().getSerializableExtra("ThemeItem");
    // The returned ThemeItem must match grid item 1 by id, so the first, closed download must not
    // be the one handed back.
    assertEquals(((ThemeItem) grid.getAdapter().getItem(1)).id, picked.id);
  }

  @Test
  public void fontLayoutShowsItsGridInFourColumns() {
    FontMakerLayout fonts = new FontMakerLayout(MakerTestSupport.context());
    // An exact 400 by 400 spec forces a measure pass, after which the grid must report four
    // columns.
    int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
    fonts.measure(size, size);
    assertEquals(4, MakerTestSupport.find(fonts, GridView.class).getNumColumns());
  }

  /**
   * Taps the thumbnail at the given position, then the right button of the dialog it opens, which
   * confirms that font.
   */
  private static void confirmFont(GridView grid, int position) {
    grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumb).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
  }
}
