/*
 * Runs the background builder under Robolectric with native graphics, so bitmaps decoded from disk
 * or from stored server bytes hold real pixels that hasRed can scan. Each test moves from screen
 * to screen by clicking a view and then taking the next started activity from
 * MakerTestSupport.startNext. It waits with AppTestSupport.await wherever the app finishes work
 * later. The working picture, theme_background_image.png in the activity's files directory, is
 * shared by the main and edit screens and is read before and after editing. Results are checked
 * against Store, which holds the items, files, likes, purchases and records the app sent.
 */
package com.telredex.app.backgroundbulider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.graphics.BitmapFactory;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.lsj.view.BackGroundDownloadActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.util.Pref;
import com.yalantis.ucrop.UCropActivity;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The background builder from the make tab: a sticker on the picture, uploaded with a name and tag, then its detail: liked, shared and set as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundBuilderTest {

  @Before
  public void setUp() throws Exception {
    // Runs before every test, so each test starts from MakerTestSupport's prepared state with the
    // tester account signed in; the priced test signs in again as another account on top of this.
    MakerTestSupport.start();
    MakerTestSupport.signIn("tester@pts.example", "password1");
  }

  /**
   * Reports whether any sampled pixel is strongly red: red above 200 with green and blue below 90.
   * Only every fourth column of every fourth row is read, so a 100 by 100 bitmap costs 625 reads,
   * and a red mark under four pixels across in both directions can be missed.
   */
  private static boolean hasRed(Bitmap b) {
    for (int y = 0; y < b.getHeight(); y += 4) {
      for (int x = 0; x < b.getWidth(); x += 4) {
        int p = b.getPixel(x, y);
        if (Color.red(p) > 200 && Color.green(p) < 90 && Color.blue(p) < 90) return true;
      }
    }
    return false;
  }

  @Test
  public void addsStickerUploadsBackgroundAndOpensItsDetail() {
    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    main.findViewById(R.id.background_user_theme).performClick();
    BackgroundMainActivity start = MakerTestSupport.startNext(BackgroundMainActivity.class);
    File picture = new File(start.getFilesDir(), "theme_background_image.png");
    AppTestSupport.await(() -> picture.length() > 0); // one of the built-in pictures
    // The untouched picture must show no red, so any red found after saving can only come from the
    // added sticker.
    assertFalse(hasRed(BitmapFactory.decodeFile(picture.getPath())));

    start.findViewById(R.id.sticker_item_layout).performClick();
    BackgroundEditActivity edit = MakerTestSupport.startNext(BackgroundEditActivity.class);
    RecyclerView[] list = new RecyclerView[1];
    AppTestSupport.await(() -> (list[0] = MakerTestSupport.find(edit.findViewById(R.id.pager_content), RecyclerView.class)) != null
        && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
    RecyclerView.Adapter adapter = list[0].getAdapter();
    // The holder for position 0 is created and bound by hand rather than taken from the laid-out
    // list, so clicking its thumbnail runs the listener the adapter set while binding.
    RecyclerView.ViewHolder free = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
    adapter.bindViewHolder(free, 0); // the red heart, free
    // Stickers become children of the photo editor view's first child, so a child count one higher
    // shows that the sticker arrived.
    ViewGroup canvas = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.photoEditorView_c)).getChildAt(0);
    int before = canvas.getChildCount();
    free.itemView.findViewById(R.id.iv_thumb).performClick();
    AppTestSupport.await(() -> canvas.getChildCount() == before + 1);
    edit.findViewById(R.id.btn_save).performClick();
    // Saving finishes the edit screen, and only after that is the picture file read again; it must
    // now contain red.
    AppTestSupport.await(edit::isFinishing);
    assertTrue(hasRed(BitmapFactory.decodeFile(picture.getPath())));

    start.findViewById(R.id.tv_done).performClick();
    BackgroundUploadWithTagActivity upload = MakerTestSupport.startNext(BackgroundUploadWithTagActivity.class);
    ViewGroup tags = upload.findViewById(R.id.layout_tag_view);
    AppTestSupport.await(() -> tags.getChildCount() > 0);
    TextView complete = upload.findViewById(R.id.btn_complete);
    tags.getChildAt(0).findViewById(R.id.tag_name).performClick();
    assertFalse(complete.isEnabled()); // a name is needed too
    ((EditText) upload.findViewById(R.id.edit_theme_name)).setText("하트 배경");
    assertTrue(complete.isEnabled());
    MakerTestSupport.idleFor(3000); // taps within 3 s of the device's start are dropped as repeats
    complete.performClick();

    BackgroundDetailActivity detail = MakerTestSupport.startNext(BackgroundDetailActivity.class);
    List<Store.Item> mine = new ArrayList<>();
    // Exactly one user background by maker 1 must exist, so a second upload from a repeated tap on
    // complete would fail this count.
    for (Store.Item i : Store.get().items()) if ("userBackgroundThemes".equals(i.serverType) && i.makerId == 1) mine.add(i);
    assertEquals(1, mine.size());
    Store.Item made = mine.get(0);
    assertEquals("하트 배경", made.title);
    assertEquals(1, made.tags.size());
    assertFalse(made.visible); // not made public
    // The uploaded image is stored under the new item's id, and its bytes must carry the red
    // sticker too.
    Store.StoredFile file = Store.get().file("user-theme/" + made.id + "/background.png");
    assertNotNull(file);
    assertTrue(hasRed(BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.length)));
    // The detail's reply names its maker.
    AppTestSupport.await(() -> "테마러버".contentEquals(((TextView) detail.findViewById(R.id.profile_id_text)).getText()));

    detail.findViewById(R.id.heart_btn).performClick();
    AppTestSupport.await(() -> detail.findViewById(R.id.heart_btn).isSelected());
    // The test first waits for the heart button to turn selected; the like must then be recorded
    // for user 1 and this item.
    assertTrue(Store.get().isLiked("1", made.id));

    detail.findViewById(R.id.share_btn).performClick(); // a share link is made for it
    AppTestSupport.await(() -> Store.get().record("builder:shares").size() == 1);

    detail.findViewById(R.id.download_button).performClick();
    BackGroundDownloadActivity crop = MakerTestSupport.startNext(BackGroundDownloadActivity.class);
    ImageView image = crop.findViewById(R.id.imvWallPaperImage);
    AppTestSupport.await(() -> image.getDrawable() != null);
    crop.findViewById(R.id.btnApplyWallPaper).performClick();
    // Applying from the crop screen must leave a bitmap in the system wallpaper slot of the
    // WallpaperManager shadow.
    assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    MakerTestSupport.startNext(BackgroundDoneActivity.class);
  }

  @Test
  public void calendarOnDarkWallpaperIsTheLightOne() {
    // A wallpaper's detail screen opens the builder on that wallpaper (here a dark blue one).
    String wallpaper = Store.get().themeItem(Store.get().item(1006), null).get("image1Url").getAsString();
    // The builder is launched directly, with the IMG_URL extra carrying item 1006's image1Url,
    // instead of through the make tab.
    BackgroundMainActivity start = Robolectric.buildActivity(BackgroundMainActivity.class,
        new Intent(MakerTestSupport.context(), BackgroundMainActivity.class).putExtra("IMG_URL", wallpaper)).setup().get();
    File picture = new File(start.getFilesDir(), "theme_background_image.png");
    AppTestSupport.await(() -> picture.length() > 0);

    start.findViewById(R.id.calendar_item_layout).performClick();
    BackgroundEditActivity edit = MakerTestSupport.startNext(BackgroundEditActivity.class);
    ViewGroup canvas = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.photoEditorView_c)).getChildAt(0);
    ImageView source = (ImageView) canvas.getChildAt(0);
    // Waiting until the source holds a BitmapDrawable means the wallpaper has loaded before the
    // dialog's positive button is pressed.
    AppTestSupport.await(() -> source.getDrawable() instanceof BitmapDrawable);
    int before = canvas.getChildCount();
    // The positive button of the latest alert dialog adds the calendar as one more canvas child.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTestSupport.await(() -> canvas.getChildCount() == before + 1);
    // The new child sits at index before, the old count, and its image view holds the calendar
    // bitmap.
    ImageView sticker = canvas.getChildAt(before).findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorImage);
    Bitmap calendar = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
    // The pixel at the horizontal middle, ten pixels above the bottom edge, must be white, because
    // the calendar chosen for a dark wallpaper is the light one.
    assertEquals(Color.WHITE, calendar.getPixel(calendar.getWidth() / 2, calendar.getHeight() - 10));
  }

  @Test
  public void pricedBackgroundIsBoughtWithJelliesThenCropped() throws Exception {
    MakerTestSupport.signIn("pastel@pts.example", "pastel1234"); // 20 jellies, no membership, has not bought it
    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    main.findViewById(R.id.background_user_theme).performClick();
    MakerTestSupport.startNext(BackgroundMainActivity.class).findViewById(R.id.bg_item_layout).performClick();
    BackgroundEditActivity edit = MakerTestSupport.startNext(BackgroundEditActivity.class);
    AppTestSupport.await(() -> Integer.valueOf(20).equals(Pref.load(edit, "pref_jelly"))); // the wallet, read on resume
    ViewPager pager = edit.findViewById(R.id.pager_content);
    AppTestSupport.await(() -> pager.getAdapter() != null);
    // Page 2 of the category pager must carry this title before it is shown without animation.
    assertEquals("캐릭터", pager.getAdapter().getPageTitle(2).toString());
    pager.setCurrentItem(2, false);
    RecyclerView[] list = new RecyclerView[1];
    AppTestSupport.await(() -> {
      // instantiateItem returns the fragment held for page 2, whose view stays null until that
      // page has been created, hence the null check.
      View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
      return page != null && (list[0] = MakerTestSupport.find(page, RecyclerView.class)) != null
          && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
    });
    RecyclerView.Adapter adapter = list[0].getAdapter();
    RecyclerView.ViewHolder priced = null;
    // Both items are bound, and the one whose price text reads 3 is kept; if neither matched,
    // priced would stay null and the click below would throw.
    for (int i = 0; i < 2; i++) {
      RecyclerView.ViewHolder h = adapter.createViewHolder(list[0], adapter.getItemViewType(i));
      adapter.bindViewHolder(h, i);
      if ("3".contentEquals(((TextView) h.itemView.findViewById(R.id.jelly_price)).getText())) priced = h;
    }
    priced.itemView.findViewById(R.id.iv_thumb).performClick(); // 우주 여행 고양이, 3 jellies
    ShadowDialog.getLatestDialog().findViewById(R.id.purchase).performClick();

    AppTestSupport.awaitStartedActivity(UCropActivity.class); // bought, then cropped
    // Draining the main looper lets the purchase's queued callbacks run before the store is read.
    shadowOf(Looper.getMainLooper()).idle();
    // 20 jellies minus the price of 3 leaves 17 for user 4.
    assertEquals(17, Store.get().user(4).jellies);
    assertTrue(Store.get().purchased(Store.get().user(4), 1005));
  }
}
