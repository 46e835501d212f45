/*
 * Robolectric tests that drive the messenger-theme builder screen by screen and check the result
 * in the Store singleton, in files under FileManager's paths and in the views. The path runs from
 * the home make tab through the intro, the builder's main screen and its per-menu editors, to the
 * tag upload screen and the uploaded theme's detail. Other tests cover the detail's like, share,
 * purchase and download actions and a colour search. Robolectric only records the activities a
 * screen starts, so each test builds the next screen itself from the intent it awaited. setUp
 * signs in as account 1 through Pref, grants storage permissions and creates the builder's theme
 * folder.
 */
package com.telredex.app.kakaobulider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.kakaobulider.parser.KakaoParser;
import com.telredex.app.kakaobulider.util.FileManager;
import com.telredex.app.kakaobulider.view.ThemeColorSearchResultActivity;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeEditActivity;
import com.telredex.app.kakaobulider.view.ThemeIntroActivity;
import com.telredex.app.kakaobulider.view.ThemeMainActivity;
import com.telredex.app.kakaobulider.view.ThemeUploadWithTagActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.Make_fragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.ThemeColorTag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BuilderRoutes;
import stubserver.Json;
import stubserver.Store;

/** The messenger-theme builder, from the make tab to the uploaded theme's detail, and that detail's actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeBuilderTest {

  /**
   * Application context shared by setUp and the tests for prefs, permissions, broadcasts and the
   * DownloadManager system service.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Runs before the Pref writes so those sign-in values are applied after whatever
    // AppTestSupport prepares.
    AppTestSupport.freshServer();
    // Signed in as the login screen leaves it (account 1 of the stand-in's seed data).
    Pref.save(app, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(app, "login_account", "tester@pts.example");
    Pref.save(app, "login_idx", 1);
    Pref.save(app, "login_nick_name", "테마러버");
    Pref.save(app, "pref_jelly", 50);
    // Granted up front so the builder's storage permission checks pass and no permission request
    // stops a test.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The builder's folders hang off the external files folder of the first test to load
    // FileManager; each test here gets a fresh one.
    new File(FileManager.THEME_PATH).mkdirs();
  }

  /**
   * Returns the intent of the last started activity of that class. Callers pass it to
   * Robolectric.buildActivity, since nothing creates the screen otherwise.
   */
  private static Intent awaitStarted(Class<? extends Activity> screen) {
    return AppTestSupport.awaitStartedActivity(screen);
  }

  /**
   * A holder exists only for a position that has been laid out. For that reason the wait checks
   * both the item count and findViewHolderForAdapterPosition, and the second call returns the same
   * non-null holder.
   */
  private static RecyclerView.ViewHolder awaitHolder(RecyclerView list, int position) {
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
        && list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position);
  }

  /**
   * Waits until the editor's pager has at least one page view. It then asks the adapter for the
   * fragment at the current position and returns that page's list.
   */
  private static RecyclerView assetList(Activity editor) {
    ViewPager pager = editor.findViewById(R.id.pager_content);
    AppTestSupport.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
    // The child-count wait above is what makes getView() non-null here; called earlier, the
    // fragment could have no view yet.
    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    return page.getView().findViewById(R.id.recylerview);
  }

  private static ThemeEditActivity openEditor(ThemeMainActivity main, int menuPosition) {
    return editorController(main, menuPosition).get();
  }

  /**
   * menuPosition counts from 0, so 0 is the bottom bar's first menu. Returning the controller
   * rather than the activity lets tests pause, stop, restart or recreate the editor.
   */
  private static ActivityController<ThemeEditActivity> editorController(ThemeMainActivity main, int menuPosition) {
    RecyclerView menus = main.findViewById(R.id.bottom_recyclerview);
    awaitHolder(menus, menuPosition).itemView.findViewById(R.id.menu_item_layout).performClick();
    // The editor opens once the preview page has settled.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return Robolectric.buildActivity(ThemeEditActivity.class, awaitStarted(ThemeEditActivity.class)).setup();
  }

  /**
   * Skips the home and intro screens and passes the USER_TOKEN extra the intro screen would pass.
   */
  private static ThemeMainActivity openBuilder() {
    return Robolectric.buildActivity(ThemeMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThemeMainActivity.class)
        .putExtra("USER_TOKEN", "tester@pts.example")).setup().get();
  }

  @Test
  public void makeTabBuildsAThemeThatIsUploadedAndShown() {
    PhoneThemeShopMainActivity_new home = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, new Intent()).setup().get();
    ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.make);
    // The button clicked next belongs to the make fragment, so the test waits until that fragment
    // is current and visible.
    AppTestSupport.await(() -> home.mCurrentFragment instanceof Make_fragment && home.mCurrentFragment.isVisible());
    home.findViewById(R.id.kakako_user_theme).performClick();

    ThemeIntroActivity intro = Robolectric.buildActivity(ThemeIntroActivity.class, awaitStarted(ThemeIntroActivity.class)).setup().get();
    intro.findViewById(R.id.go_thememake).performClick();
    Intent builderIntent = awaitStarted(ThemeMainActivity.class);
    // The token is the login account saved in setUp, which is how the builder learns who is
    // building.
    assertEquals("tester@pts.example", builderIntent.getStringExtra("USER_TOKEN"));
    ThemeMainActivity main = Robolectric.buildActivity(ThemeMainActivity.class, builderIntent).setup().get();

    // Menu 1, the colour skin, edits the friends list.
    ThemeEditActivity editor = openEditor(main, 0);
    assertEquals(editor.getString(R.string.colorskin), ((TextView) editor.findViewById(R.id.bottom_type_name)).getText().toString());
    RecyclerView skins = assetList(editor);
    // Picking skin 0 must both record the header colour through KakaoParser and recolour the
    // editor's preview title.
    awaitHolder(skins, 0).itemView.findViewById(R.id.color_layout).performClick();
    assertEquals("#4a3b3b", KakaoParser.getColorCode("theme_header_color"));
    assertEquals(Color.parseColor("#4a3b3b"), ((TextView) editor.findViewById(R.id.tv_top)).getCurrentTextColor());
    editor.findViewById(R.id.btn_save).performClick();
    // Saving closes the editor and writes the preview screenshot checked next.
    AppTestSupport.await(editor::isFinishing);
    assertTrue(new File(FileManager.SCREEN_PATH, "screen1.png").length() > 0);

    main.findViewById(R.id.tv_done).performClick();
    ThemeUploadWithTagActivity upload =
        Robolectric.buildActivity(ThemeUploadWithTagActivity.class, awaitStarted(ThemeUploadWithTagActivity.class)).setup().get();
    ViewGroup tags = upload.findViewById(R.id.layout_tag_view);
    // The upload screen fills its recommended tags from the server; six are expected before
    // interacting.
    AppTestSupport.await(() -> tags.getChildCount() == 6);
    TextView complete = upload.findViewById(R.id.btn_complete);
    assertFalse("no name, no upload", complete.isEnabled());
    ((EditText) upload.findViewById(R.id.edit_theme_name)).setText("벚꽃 카톡테마");
    assertFalse("a recommended tag is needed too", complete.isEnabled());
    // Completion needs both a theme name and one chosen recommended tag; the name alone leaves the
    // button disabled.
    tags.getChildAt(0).findViewById(R.id.tag_name).performClick();
    assertTrue(complete.isEnabled());
    EditText ownTag = upload.findViewById(R.id.edit_user_input_tag);
    // The typed tag contains a space. After upload it is stored without it: "봄 꽃" becomes "봄꽃", as
    // the tag check below expects.
    ownTag.setText("봄 꽃");
    // Firing IME_ACTION_DONE stands in for the keyboard's done key, which adds the typed text as a
    // user tag.
    ownTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
    // The screen ignores taps within 5 s of the last one, counted from the device's start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    complete.performClick();

    // The detail screen is opened with show_tooltip set, while the item id travels as a String
    // extra.
    Intent detailIntent = awaitStarted(ThemeDetailActivity.class);
    assertTrue(detailIntent.getBooleanExtra("show_tooltip", false));
    // Parsed back to an int to read the uploaded item straight from the Store.
    Store.Item stored = Store.get().item(Integer.parseInt(detailIntent.getStringExtra("itemId")));
    assertEquals("벚꽃 카톡테마", stored.title);
    assertEquals("userKakaoThemes", stored.serverType);
    assertTrue(stored.tags.toString(), stored.tags.contains("귀여운") && stored.tags.contains("봄꽃"));
    assertEquals("UPLOAD_COMPLETE", stored.extra.get("status").getAsString());
    // The skin's send-button colour came back out of the uploaded archive.
    assertTrue(stored.colors.toString(), stored.colors.contains("#f48fb1"));
    // Six files are expected under the item's user-theme/<id>/ folder in the Store.
    assertEquals(6, Store.get().files("user-theme/" + stored.id + "/").size());

    ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup().get();
    TextView maker = detail.findViewById(R.id.profile_id_text);
    // The maker nickname arrives asynchronously, so it is awaited. The download button then shows
    // the plain download label, with no price.
    AppTestSupport.await(() -> "테마러버".contentEquals(maker.getText()));
    assertEquals(detail.getString(R.string.download), ((TextView) detail.findViewById(R.id.download_button)).getText().toString());
  }

  @Test
  public void pricedAssetIsBoughtWithJelliesThenApplied() {
    ThemeMainActivity main = openBuilder();
    // Menu 3, the tab icons.
    ThemeEditActivity editor = openEditor(main, 2);
    RecyclerView icons = assetList(editor);
    RecyclerView.ViewHolder blue = awaitHolder(icons, 1);
    // The second tab-icon asset shows a price of 4 jellies.
    assertEquals("4", ((TextView) blue.itemView.findViewById(R.id.jelly_price)).getText().toString());
    blue.itemView.findViewById(R.id.iv_thumb).performClick();

    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    // Confirming the purchase popup sends the jelly purchase.
    popup.findViewById(R.id.purchase).performClick();

    // 46 is the 50 jellies saved in setUp minus the 4-jelly price shown on the asset.
    AppTestSupport.await(() -> Store.get().user(1).jellies == 46);
    // The bought asset's id joins user 1's owned-asset set.
    assertTrue(Store.get().set("builder:assets:1").contains("13002"));
    // The list comes again from the server, now owned.
    AppTestSupport.await(() -> {
      RecyclerView.ViewHolder h = icons.findViewHolderForAdapterPosition(1);
      return h != null && ((TextView) h.itemView.findViewById(R.id.jelly_price)).getText().length() == 0;
    });
  }

  @Test
  public void saveWhoseDownloadEndsWhileTheScreenIsAwayFinishesOnReturn() {
    ThemeMainActivity main = openBuilder();
    // Menu 4, the profile image: one download to wait for.
    ActivityController<ThemeEditActivity> controller = editorController(main, 3);
    ThemeEditActivity editor = controller.get();
    awaitHolder(assetList(editor), 0).itemView.findViewById(R.id.iv_thumb).performClick();
    editor.findViewById(R.id.btn_save).performClick();
    // The user switches away; the download ends meanwhile.
    controller.pause().stop();
    // The broadcast carries no download id, and the save must still end once the screen is
    // resumed.
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    shadowOf(Looper.getMainLooper()).idle();
    controller.restart().resume();
    AppTestSupport.await(editor::isFinishing);
  }

  @Test
  public void uploadedArchiveCarriesTheEnteredName() throws Exception {
    ThemeMainActivity main = openBuilder();
    main.findViewById(R.id.tv_done).performClick();
    ThemeUploadWithTagActivity upload =
        Robolectric.buildActivity(ThemeUploadWithTagActivity.class, awaitStarted(ThemeUploadWithTagActivity.class)).setup().get();
    ViewGroup tags = upload.findViewById(R.id.layout_tag_view);
    AppTestSupport.await(() -> tags.getChildCount() > 0);
    ((EditText) upload.findViewById(R.id.edit_theme_name)).setText("벚꽃 카톡테마");
    tags.getChildAt(0).findViewById(R.id.tag_name).performClick();
    // Clears the 5-second tap guard that the upload screen applies to the complete button.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    upload.findViewById(R.id.btn_complete).performClick();
    // Reads the archive the upload left in UPLOAD_PATH. Its string resources must carry the
    // entered name as theme_title.
    try (ZipFile archive = new ZipFile(new File(FileManager.UPLOAD_PATH, "theme.zip"))) {
      String strings = new String(archive.getInputStream(archive.getEntry("res/values/strings.xml")).readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(strings, strings.contains("<string name=\"theme_title\">벚꽃 카톡테마</string>"));
    }
  }

  @Test
  public void failedDownloadEndsTheSaveAsNotApplied() {
    ThemeMainActivity main = openBuilder();
    // Menu 4, the profile image: one download to wait for.
    ThemeEditActivity editor = openEditor(main, 3);
    awaitHolder(assetList(editor), 0).itemView.findViewById(R.id.iv_thumb).performClick();
    editor.findViewById(R.id.btn_save).performClick();
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    // ShadowDownloadManager looks requests up by download id, and the first id may be 0 or 1, so
    // both are tried.
    DownloadManager.Request request = shadowOf(dm).getRequest(0) != null ? shadowOf(dm).getRequest(0) : shadowOf(dm).getRequest(1);
    // Marking the request failed before broadcasting its completion makes the save take its
    // failure path.
    shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
    AppTestSupport.await(editor::isFinishing);
    // A failed download must still close the editor, and it shows the failed-to-apply toast rather
    // than applying.
    assertEquals(editor.getString(R.string.falil_to_apply), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backgroundEditorKeepsItsOwnImagesPageAcrossRotation() {
    ThemeMainActivity main = openBuilder();
    // Menu 2, the background: its first page is the user's own images, then the asset pages.
    ActivityController<ThemeEditActivity> controller = editorController(main, 1);
    // Waits for the editor's pages to exist before recreating, so the rotation happens on a fully
    // built pager.
    assetList(controller.get());
    controller.recreate();
    ThemeEditActivity editor = controller.get();
    ViewPager pager = editor.findViewById(R.id.pager_content);
    // Searches the whole pager for the image-picker button, because after recreation the
    // own-images page must still be there.
    AppTestSupport.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.btn_getimg) != null);
    pager.findViewById(R.id.btn_getimg).performClick();
    // Picking an image goes through a chooser intent, which Robolectric records instead of
    // showing.
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivity().getAction());
    // Page 1 is the first asset page. Its list must fill again after recreation.
    Fragment assets = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
    AppTestSupport.await(() -> ((RecyclerView) assets.getView().findViewById(R.id.recylerview)).getAdapter().getItemCount() > 0);
  }

  @Test
  public void previewPageKeepsItsScreenAcrossRotation() {
    ActivityController<ThemeMainActivity> controller = Robolectric.buildActivity(ThemeMainActivity.class,
        new Intent(app, ThemeMainActivity.class).putExtra("USER_TOKEN", "tester@pts.example")).setup();
    // Page 3, the lock screen.
    ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(2, false);
    controller.recreate();
    ViewPager pager = controller.get().findViewById(R.id.viewpager);
    // Recreation must restore page index 2, the lock-screen preview.
    assertEquals(2, pager.getCurrentItem());
    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
    AppTestSupport.await(() -> page.getView() != null && page.isResumed());
    // On that page the lock layout is visible and the friends list is hidden.
    assertEquals(View.VISIBLE, page.getView().findViewById(R.id.kakao_lock_layout).getVisibility());
    assertEquals(View.GONE, page.getView().findViewById(R.id.kakao_friend_list).getVisibility());
  }

  @Test
  public void userThemeDetailIsLikedSharedAndDownloaded() {
    BuilderRoutes.seed();
    // Picks the seeded theme by title; the seed data is expected to hold exactly such an item.
    Store.Item theme = Store.get().items(i -> "봄날 벚꽃 카톡테마".equals(i.title)).get(0);
    ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
        new Intent(app, ThemeDetailActivity.class).putExtra("itemId", String.valueOf(theme.id)).putExtra("show_tooltip", false))
        .setup().get();
    TextView likes = detail.findViewById(R.id.like_count_text);
    // The seeded like count of 12 is loaded asynchronously, so the test waits for it.
    AppTestSupport.await(() -> "12".contentEquals(likes.getText()));

    detail.findViewById(R.id.heart_btn).performClick();
    // One like raises 12 to 13 and selects the heart. The Store records the like under user id
    // "1".
    AppTestSupport.await(() -> "13".contentEquals(likes.getText()));
    assertTrue(detail.findViewById(R.id.heart_btn).isSelected());
    assertTrue(Store.get().isLiked("1", theme.id));
    // The maker is told of the like.
    assertTrue(Store.get().record("notifications").stream().anyMatch(n -> Json.num(n, "userId", 0) == theme.makerId
        && Json.num(n, "sendId", 0) == 1 && "LIKE".equals(Json.str(n, "pushType")) && Json.num(n, "themeIdx", 0) == theme.id));

    detail.findViewById(R.id.share_btn).performClick();
    // Sharing builds a message that holds the theme's short link.
    AppTestSupport.await(() -> ShareApps.getShareMsg() != null && ShareApps.getShareMsg().contains("https://short-link.example/ut/"));

    detail.findViewById(R.id.download_button).performClick();
    TextView downloads = detail.findViewById(R.id.detail_download_count);
    // One download raises the count to 141 on screen, and the same Store.Item read before the
    // click reports 141 too.
    AppTestSupport.await(() -> "141".contentEquals(downloads.getText()));
    assertEquals(141, theme.downloads);
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    // Exactly one DownloadManager request, for the theme's apk under its user-theme folder.
    assertEquals(1, shadowOf(dm).getRequestCount());
    DownloadManager.Request request = shadowOf(dm).getRequest(0) != null ? shadowOf(dm).getRequest(0) : shadowOf(dm).getRequest(1);
    assertEquals("http://files.service.example/files/user-theme/" + theme.id + "/theme.apk", shadowOf(request).getUri().toString());
  }

  @Test
  public void pricedUserThemeIsBoughtWithJelliesBeforeItDownloads() {
    BuilderRoutes.seed();
    Store.Item theme = Store.get().items(i -> "곰돌이 다크 테마".equals(i.title)).get(0);
    ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
        new Intent(app, ThemeDetailActivity.class).putExtra("itemId", String.valueOf(theme.id))).setup().get();
    TextView price = detail.findViewById(R.id.price_jelly);
    // A priced theme shows its 10-jelly price and the price row before anything is bought.
    AppTestSupport.await(() -> "10".contentEquals(price.getText()));
    assertEquals(View.VISIBLE, detail.findViewById(R.id.price_layout).getVisibility());

    // The download button first opens the purchase popup instead of downloading.
    detail.findViewById(R.id.download_button).performClick();
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    popup.findViewById(R.id.purchase).performClick();

    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    // The download request appears only after the purchase is confirmed.
    AppTestSupport.await(() -> shadowOf(dm).getRequestCount() == 1);
    assertEquals(311, theme.downloads);
    // Starting from setUp's 50, the 10-jelly price leaves 40. The Store then lists the theme as
    // bought by user 1.
    assertEquals(40, Store.get().user(1).jellies);
    assertTrue(Store.get().purchased(Store.get().user(1), theme.id));
  }

  @Test
  public void colourSearchFindsUserThemesOfThatColourAndOpensOne() {
    BuilderRoutes.seed();
    Store.Item theme = Store.get().items(i -> "민트 심플 테마".equals(i.title)).get(0);
    // A colour as a theme's detail lists it.
    ThemeColorTag mint = new Gson().fromJson("{\"themeType\":\"userKakaoThemes\",\"hexColor\":\"#4db6ac\",\"hsvColor\":\"174,58,71\"}", ThemeColorTag.class);
    ThemeColorSearchResultActivity search = Robolectric.buildActivity(ThemeColorSearchResultActivity.class,
        new Intent(app, ThemeColorSearchResultActivity.class).putExtra("COLOR", mint)).setup().get();
    RecyclerView results = search.findViewById(R.id.result_recycler);
    // The first result must be the seeded theme with that colour.
    RecyclerView.ViewHolder first = awaitHolder(results, 0);
    assertEquals(theme.title, ((TextView) first.itemView.findViewById(R.id.thumb_text)).getText().toString());
    first.itemView.findViewById(R.id.thumb).performClick();
    // Tapping its thumbnail opens the detail screen with the theme's id as a String extra.
    assertEquals(String.valueOf(theme.id), awaitStarted(ThemeDetailActivity.class).getStringExtra("itemId"));
  }
}
