/*
 * Robolectric tests of item comments: the list, posting with and without an emoticon, a reply with
 * its mention, likes, the likers list with a follow toggle, and reports that block the writer.
 * Most tests go through open(), which comes from wallpaper 1001's detail screen into
 * CommentDetailActivity with its three comments. The last three tests report from the inline
 * comment list of a wallpaper, GIF and theme detail screen. Results are checked on screen and in
 * server state: Store records, and TalkRoutes.State read under its monitor through stored().
 */
package com.telredex.app.lsj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telredex.app.lsj.view.fragment.FragmentEmoticon;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TalkRoutes;

/** Comments on an item, as its detail screen opens them: list, write with an emoticon, reply, like, likers and follows, report. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

  /**
   * Application context set in setUp. It is used for prefs and for the intents the helpers build.
   */
  private Context context;

  @Before
  public void setUp() {
    // Called first, so the sign-in prefs written next are the ones the screens read.
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
    // The tests' own sign-in: what the login screens keep for 테마러버 (user 1).
    Pref.save(context, "login_idx", 1);
    Pref.save(context, "login_account", "tester@pts.example");
    Pref.save(context, "login_nick_name", "테마러버");
    Pref.save(context, "login_type", AccountManager.TYPE_LOGIN_PTS);
  }

  /** The comment screen of the wallpaper 1001, from its detail screen's comment box (the detail opened as the lists open it). */
  private CommentDetailActivity open() {
    // The item reaches the detail screen as a ThemeItem parsed with Gson from the Store's JSON,
    // along with its server type.
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1001), null), ThemeItem.class);
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        new Intent(context, WallPaperDetailActivity_new.class).putExtra("THEME_ITEM", item).putExtra("SERVER_TYPE", item.serverType)).setup().get();
    // The comment box shows the item's comment count once the server answers.
    AppTestSupport.await(() -> "3".equals(text(detail.getWindow().getDecorView(), R.id.tv_comment_total_count)));
    detail.findViewById(R.id.ll_comment_view).performClick();
    Intent intent = AppTestSupport.awaitStartedActivity(CommentDetailActivity.class);
    // Built from the intent the comment box started, then held until all three comments are bound.
    CommentDetailActivity screen = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
    awaitComments(screen, 3);
    return screen;
  }

  /**
   * Waits for an exact item count. That lets callers wait for a new comment (3 to 4) or a removed
   * one (3 to 2) as well as the first load.
   */
  private static RecyclerView awaitComments(CommentDetailActivity screen, int count) {
    RecyclerView list = screen.findViewById(R.id.rv_comment);
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    return list;
  }

  /**
   * Scrolls first because an off-screen position has no view holder, and the wait would never be
   * met.
   */
  private static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    AppTestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * Applies the reader while holding the state's monitor, the same lock commentedItem takes when
   * it adds a comment.
   */
  private static <T> T stored(Function<TalkRoutes.State, T> read) {
    TalkRoutes.State s = TalkRoutes.state();
    synchronized (s) {
      return read.apply(s);
    }
  }

  /** Opens the emoticon panel and picks the second sticker of its first tab (bear). */
  private static void pickBearSticker(CommentDetailActivity screen) {
    screen.findViewById(R.id.imv_comment_sticker).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    // A one-element array because the waiting lambda can only capture effectively final locals,
    // yet must hand the found fragment back.
    Fragment[] tab = new Fragment[1];
    AppTestSupport.await(() -> {
      for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
        // Several emoticon tabs may exist. The tab is told apart by its stampGrCd argument, and
        // only once its view exists.
        if (f instanceof FragmentEmoticon && f.getView() != null && "bear".equals(f.getArguments().getString("stampGrCd"))) tab[0] = f;
      }
      return tab[0] != null;
    });
    RecyclerView stickers = tab[0].getView().findViewById(R.id.rv_fragment_emoticon_tab);
    // The bear tab must show its four stickers before the second one (index 1) is tapped.
    AppTestSupport.await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 4);
    row(stickers, 1).findViewById(R.id.imv_comment_sticker_item).performClick();
  }

  @Test
  public void commentsListAndTakeACommentWithAnEmoticonAndAReply() {
    CommentDetailActivity screen = open();
    assertEquals("댓글 3", text(screen.getWindow().getDecorView(), R.id.tv_comment_detail_title));
    RecyclerView list = awaitComments(screen, 3);
    assertEquals("세로 버전도 있나요?", text(row(list, 0), R.id.tv_comment_contents));

    // An emoticon from the first tab of the panel, then the text.
    pickBearSticker(screen);
    // A picked sticker shows the selected-sticker strip above the input.
    assertTrue(screen.findViewById(R.id.ll_sticker_selected_view).isShown());
    ((EditText) screen.findViewById(R.id.edt_comment)).setText("곰 스탬프랑 잘 어울려요");
    screen.findViewById(R.id.tv_post_comment).performClick();
    // The new comment is listed first, so the count goes from 3 to 4 and row 0 holds it.
    list = awaitComments(screen, 4);
    assertEquals("곰 스탬프랑 잘 어울려요", text(row(list, 0), R.id.tv_comment_contents));
    // The stored comment is found by its text. It must carry user 1 and the bear group with the
    // sticker code love.
    TalkRoutes.Comment mine = stored(s -> s.comments.values().stream().filter(c -> "곰 스탬프랑 잘 어울려요".equals(c.contents)).findFirst().get());
    assertEquals(1, mine.user);
    assertEquals("bear", mine.stampGr);
    assertEquals("love", mine.stampCd);
    // The wallpaper's maker is told of the comment.
    assertTrue(Store.get().record("notifications").stream().anyMatch(n -> Json.num(n, "userId", 0) == Store.get().item(1001).makerId
        && Json.num(n, "sendId", 0) == 1 && "COMMENT".equals(Json.str(n, "pushType"))));
    // The posted row shows its sticker image.
    assertTrue(row(list, 0).findViewById(R.id.imv_sticker).isShown());

    // A reply to 파스텔연구소's comment: the field starts with the mention.
    row(list, 2).findViewById(R.id.tv_post_replies).performClick();
    EditText field = screen.findViewById(R.id.edt_comment);
    // Replying prefills the field with "@", the writer's nickname and a space. Text is appended so
    // that the mention stays.
    assertEquals("@파스텔연구소 ", field.getText().toString());
    field.append("저도요!");
    screen.findViewById(R.id.tv_post_comment).performClick();
    // An effectively final copy of list, for use inside the lambda.
    RecyclerView shown = list;
    // The reply count "(1)" appears on the parent row once the reply is saved.
    AppTestSupport.await(() -> text(row(shown, 2), R.id.tv_show_replies).contains("(1)"));
    // The stored reply keeps the mention apart from its contents, and the replies list shows both
    // joined as "@name text".
    TalkRoutes.Comment reply = stored(s -> s.comments.values().stream().filter(c -> c.parentId != 0 && c.user == 1).findFirst().get());
    assertEquals("파스텔연구소", reply.mention);
    assertEquals("저도요!", reply.contents);
    row(list, 2).findViewById(R.id.tv_show_replies).performClick();
    RecyclerView replies = row(list, 2).findViewById(R.id.rv_comment_replies);
    AppTestSupport.await(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
    assertEquals("@파스텔연구소 저도요!", text(row(replies, 0), R.id.tv_replies_contents));
  }

  /** An emoticon picked and then taken off again is not sent with the comment. */
  @Test
  public void emoticonTakenOffIsNotSent() {
    CommentDetailActivity screen = open();
    pickBearSticker(screen);
    // Closing the selected sticker must clear the choice, so neither the sticker code nor its
    // group is sent.
    screen.findViewById(R.id.imv_selected_sticker_close).performClick();
    ((EditText) screen.findViewById(R.id.edt_comment)).setText("글만 남겨요");
    screen.findViewById(R.id.tv_post_comment).performClick();
    awaitComments(screen, 4);
    TalkRoutes.Comment mine = stored(s -> s.comments.values().stream().filter(c -> "글만 남겨요".equals(c.contents)).findFirst().get());
    assertFalse("love".equals(mine.stampCd) || "bear".equals(mine.stampGr));
  }

  @Test
  public void likeSeeWhoLikedAndFollowThem() {
    CommentDetailActivity screen = open();
    RecyclerView list = awaitComments(screen, 3);
    // 하늘공방 liked 파스텔연구소's comment; the tester likes it too.
    View row = row(list, 1);
    assertEquals("좋아요1개", text(row, R.id.tv_comment_like_count));
    row.findViewById(R.id.view_comment_like).performClick();
    // The count changes to 2 straight after the tap, before the stored like is awaited.
    assertEquals("좋아요2개", text(row, R.id.tv_comment_like_count));
    AppTestSupport.await(() -> stored(s -> s.comments.get(3).likes.contains(1)));

    row.findViewById(R.id.tv_comment_like_count).performClick();
    // Tapping the like count starts the likers list, which the test builds itself from the
    // recorded intent.
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(CommentLikedListActivity.class.getName(), next.getComponent().getClassName());
    CommentLikedListActivity likers = Robolectric.buildActivity(CommentLikedListActivity.class, next).setup().get();
    RecyclerView people = likers.findViewById(R.id.rv_comment_likes_list);
    AppTestSupport.await(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
    // The last liker first: the tester (no follow button for oneself), then 하늘공방.
    assertFalse(row(people, 0).findViewById(R.id.rl_comment_liked_item_follow).isShown());
    View haneul = row(people, 1);
    assertEquals("하늘공방", text(haneul, R.id.tv_comment_liked_item_nick));
    assertEquals("팔로우", text(haneul, R.id.tv_comment_liked_item_follow));
    haneul.findViewById(R.id.rl_comment_liked_item_follow).performClick();
    // The label changes straight after the tap. The Store then adds user 2 to user 1's follow set,
    // and a second tap removes it again.
    assertEquals("팔로잉", text(haneul, R.id.tv_comment_liked_item_follow));
    AppTestSupport.await(() -> Store.get().set("follow:1").contains("2"));
    haneul.findViewById(R.id.rl_comment_liked_item_follow).performClick();
    AppTestSupport.await(() -> !Store.get().set("follow:1").contains("2"));
  }

  @Test
  public void reportingACommentBlocksItsWriter() {
    CommentDetailActivity screen = open();
    RecyclerView list = awaitComments(screen, 3);
    row(list, 0).findViewById(R.id.tv_report_comment).performClick();
    // The report dialog's root view is reached through its radio group. The second reason is
    // chosen before confirming.
    View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rg_custom_report_dialog_kind).getRootView();
    ((RadioButton) dialog.findViewById(R.id.rb_custom_report_dialog_2)).setChecked(true);
    dialog.findViewById(R.id.tv_custom_report_dialog_ok).performClick();

    // The report is kept, 밤도시 (user 5) blocked everywhere, and their comment leaves the list.
    list = awaitComments(screen, 2);
    assertEquals("잠금화면으로 쓰고 있어요", text(row(list, 0), R.id.tv_comment_contents));
    assertEquals(1, Store.get().record("comment_reports").size());
    // One report is recorded, for comment 4. The block targets user 5 in section ALL.
    assertEquals(4, Json.num(Store.get().record("comment_reports").get(0), "commentId", 0));
    assertEquals("ALL", Json.str(Store.get().record("blocks").get(0), "section"));
    assertEquals(5, Json.num(Store.get().record("blocks").get(0), "target", 0));
  }

  /** Reports the first comment a detail screen lists; returns once the list, without its blocked writer (밤도시, user 5), is back. */
  private static void reportFirstCommentOn(Activity detail, int count) {
    View root = detail.getWindow().getDecorView();
    AppTestSupport.await(() -> String.valueOf(count).equals(text(root, R.id.tv_comment_total_count)));
    row(detail.findViewById(R.id.comment_recyclerview), 0).findViewById(R.id.tv_report_comment).performClick();
    View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rg_custom_report_dialog_kind).getRootView();
    ((RadioButton) dialog.findViewById(R.id.rb_custom_report_dialog_2)).setChecked(true);
    dialog.findViewById(R.id.tv_custom_report_dialog_ok).performClick();
    AppTestSupport.await(() -> String.valueOf(count - 1).equals(text(root, R.id.tv_comment_total_count)));
    assertEquals(5, Json.num(Store.get().record("blocks").get(0), "target", 0));
    // cameSecure must return TRUE for the block route.
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v2/userBlock"));
  }

  /** The item as a list hands it to its detail screen, with a comment of 밤도시's on it. */
  private Intent commentedItem(Class<? extends Activity> screen, int id) {
    Store.Item it = Store.get().item(id);
    TalkRoutes.Comment c = new TalkRoutes.Comment();
    c.id = 100;
    c.themeId = id;
    c.type = it.serverType;
    c.user = 5;
    c.contents = "색이 예뻐요";
    // Created and modified share one timestamp, so the comment counts as unedited.
    c.created = c.modified = System.currentTimeMillis();
    TalkRoutes.State s = TalkRoutes.state();
    synchronized (s) {
      s.comments.put(c.id, c);
    }
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(it, null), ThemeItem.class);
    return new Intent(context, screen).putExtra("THEME_ITEM", item);
  }

  @Test
  public void reportingOnTheWallpaperDetailBlocksItsWriter() {
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1001), null), ThemeItem.class);
    reportFirstCommentOn(Robolectric.buildActivity(WallPaperDetailActivity_new.class, new Intent(context, WallPaperDetailActivity_new.class)
        .putExtra("THEME_ITEM", item).putExtra("SERVER_TYPE", item.serverType)).setup().get(), 3);
  }

  @Test
  public void reportingOnTheGifDetailBlocksItsWriter() {
    // GIF item 1011 lists one comment, the one commentedItem adds, so after the report it shows 0.
    reportFirstCommentOn(Robolectric.buildActivity(GIFDetailActivity.class, commentedItem(GIFDetailActivity.class, 1011)).setup().get(), 1);
  }

  @Test
  public void reportingOnTheThemeDetailBlocksItsWriter() {
    // Theme item 1013 lists 2 comments with the added one, and the report leaves 1.
    reportFirstCommentOn(Robolectric.buildActivity(CommonDetailActivity_new.class, commentedItem(CommonDetailActivity_new.class, 1013)).setup().get(), 2);
  }
}
