/*
 * Checks the talk tab's lists under Robolectric: the feed and its paging, the menu's saved posts,
 * own posts and notices, the bookmark and like buttons, the notice page's downloads and the chat
 * icon. Each test signs in user 1, launches the main activity and opens the talk tab, then taps
 * through fragments, polling with AppTestSupport.await until the server's replies are drawn.
 * Several tests set up or read the server's talk data through TalkTestSupport.stored, whose lambda
 * sees the stored posts by talk id and each user's saved set keyed by user id. The helper contents
 * waits for an exact row count and then reads the post texts in list order.
 */
package com.telredex.app.pts.talktalktalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The talk tab: the feed's pages, its menu's lists (saved posts, my notices). */
@RunWith(RobolectricTestRunner.class)
public class TalkFeedTest {

  @Before
  public void setUp() {
    // Called before every test; the counts below, such as 24 posts, one saved post and one notice,
    // depend on each test starting from the same data.
    TalkTestSupport.fresh();
  }

  @Test
  public void feedListsNewestPostsAndPagesOnScroll() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    RecyclerView list = talk.getView().findViewById(R.id.rv_talk_list);
    // The notice header, then the newest 20 of the 24 posts.
    assertEquals(21, list.getAdapter().getItemCount());
    TextView first = TalkTestSupport.row(list, 1).findViewById(R.id.tv_contents);
    assertEquals("별빛 키보드 야간 모드에서 보면 더 예뻐요", first.getText().toString());

    // Scrolling toward the last row asks for the next page; settle gives the smooth scroll time to
    // run before the count is polled.
    list.smoothScrollToPosition(20);
    TalkTestSupport.settle(2000);
    // 25 rows are the header, the first 20 posts and the last 4 of the 24, so row 24 holds the
    // oldest post.
    AppTestSupport.await(() -> list.getAdapter().getItemCount() == 25);
    TextView last = TalkTestSupport.row(list, 24).findViewById(R.id.tv_contents);
    assertEquals("오늘 노을 진 바다 배경 새로 올렸어요! 구경 오세요", last.getText().toString());
  }

  @Test
  public void menuListsSavedPostsMyPostsAndNotices() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    RecyclerView feed = talk.getView().findViewById(R.id.rv_talk_list);
    // Saving the newest post (talk 24) from the feed.
    TalkTestSupport.row(feed, 1).findViewById(R.id.iv_bookmark).performClick();
    // User 1's saved set defaults to empty until the save arrives, so the poll simply stays false
    // until then.
    AppTestSupport.await(() -> TalkTestSupport.stored(s -> s.saved.getOrDefault(1, java.util.Set.of()).contains(24)));

    talk.getView().findViewById(R.id.iv_setting).performClick();
    TalkSettingFragment setting = (TalkSettingFragment) TalkTestSupport.awaitFragment(main, TalkSettingFragment.class);

    // With only talk 24 saved, the saved posts list in TalkInterestFragment has exactly one row.
    setting.getView().findViewById(R.id.layout_talk_setting_saved_post).performClick();
    assertEquals(java.util.List.of("별빛 키보드 야간 모드에서 보면 더 예뻐요"),
        contents(TalkTestSupport.awaitFragment(main, TalkInterestFragment.class), 1));
    // Back returns to the settings fragment, whose view is used again for the next tap.
    main.onBackPressed();

    // The own-posts list is a CommonTalkFragment holding user 1's three posts.
    setting.getView().findViewById(R.id.layout_talk_setting_my_post).performClick();
    assertEquals(java.util.List.of("몽글몽글체 폰트로 바꿨어요. 글씨가 말랑말랑", "아이콘 팩 바꾸니 폰이 새것 같아요",
        "키보드 테마 추천 받아요~ 파스텔 톤이면 좋겠어요"), contents(TalkTestSupport.awaitFragment(main, CommonTalkFragment.class), 3));
    main.onBackPressed();

    setting.getView().findViewById(R.id.layout_talk_setting_notification).performClick();
    RecyclerView notices = TalkTestSupport.awaitFragment(main, TalkNoticeFragment.class).getView().findViewById(R.id.rv_notice);
    // The adapter may not be set yet, so the null check comes before the count; one notice is
    // expected.
    AppTestSupport.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);
    TextView notice = TalkTestSupport.row(notices, 0).findViewById(R.id.tv_commnet_contents);
    assertEquals("소리상자 님이 회원님의 글에 댓글을 남겼습니다.", notice.getText().toString());
  }

  @Test
  public void bookmarkTappedTwiceInMyPostsSavesThenUnsaves() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    talk.getView().findViewById(R.id.iv_setting).performClick();
    TalkSettingFragment setting = (TalkSettingFragment) TalkTestSupport.awaitFragment(main, TalkSettingFragment.class);
    setting.getView().findViewById(R.id.layout_talk_setting_my_post).performClick();
    RecyclerView mine = TalkTestSupport.awaitFragment(main, CommonTalkFragment.class).getView().findViewById(R.id.rv_talk_list);
    AppTestSupport.await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 3);
    // The row's talk index is held as a string in the adapter's list, so it is parsed to match the
    // integer ids in the Store's saved set.
    int idx = Integer.parseInt(((CommonTalkRecyclerAdapter) mine.getAdapter()).getTalkList().get(0).talk_idx);
    View bookmark = TalkTestSupport.row(mine, 0).findViewById(R.id.iv_bookmark);

    // The icon is checked through Robolectric's record of the drawable resource its background was
    // created from.
    bookmark.performClick();
    // The save's reply turns the icon on.
    AppTestSupport.await(() -> shadowOf(bookmark.getBackground()).getCreatedFromResId() == R.drawable.ic_bookmark_on);
    assertTrue(TalkTestSupport.stored(s -> s.saved.getOrDefault(1, java.util.Set.of()).contains(idx)));
    // The second tap takes the bookmark off again.
    bookmark.performClick();
    // The second tap must take the id out of user 1's saved set rather than add it again.
    AppTestSupport.await(() -> TalkTestSupport.stored(s -> !s.saved.getOrDefault(1, java.util.Set.of()).contains(idx)));
  }

  @Test
  public void savedPostsPageOnScrollWithoutJumpingToTheTop() {
    TalkTestSupport.signIn(1);
    // All 24 posts saved: three pages of saved posts.
    TalkTestSupport.stored(s -> s.saved.put(1, new java.util.LinkedHashSet<>(s.posts.keySet())));
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    // tv_interest_write on the tab opens the saved posts in a CommonTalkFragment, not the
    // TalkInterestFragment that the menu entry uses.
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.tv_interest_write).performClick();
    RecyclerView saved = TalkTestSupport.awaitFragment(main, CommonTalkFragment.class).getView().findViewById(R.id.rv_talk_list);
    // The first page holds 10 saved posts, so the 24 saved posts split into pages of 10, 10 and 4.
    AppTestSupport.await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 10);

    // Reaching row 9, the last row of the first page, is enough to load the second page, taking
    // the list to 20 rows.
    TalkTestSupport.row(saved, 9);
    AppTestSupport.await(() -> saved.getAdapter().getItemCount() == 20);
    TalkTestSupport.settle(100);
    // Position 9 or later still being visible after the append shows the list kept its place.
    assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) saved.getLayoutManager()).findLastVisibleItemPosition() >= 9);
  }

  @Test
  public void myPostsMenuItemListsTheUsersOwnPosts() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    // tv_my_write on the tab reaches the same own-posts list as the menu entry, with the same
    // three texts.
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.tv_my_write).performClick();
    assertEquals(java.util.List.of("몽글몽글체 폰트로 바꿨어요. 글씨가 말랑말랑", "아이콘 팩 바꾸니 폰이 새것 같아요",
        "키보드 테마 추천 받아요~ 파스텔 톤이면 좋겠어요"), contents(TalkTestSupport.awaitFragment(main, CommonTalkFragment.class), 3));
  }

  @Test
  public void noticePageDownloadsKeepTheirNameOrGetAGuessedOne() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.tv_iconnect_notice).performClick();
    android.webkit.WebView web = TalkTestSupport.awaitFragment(main, TalkBrowserFragment.class).getView().findViewById(R.id.webView);
    // The download listener is called directly with no content disposition, so the name can only
    // come from the image/png type.
    shadowOf(web).getDownloadListener().onDownloadStart("http://notice.example/", "ua", null, "image/png", 10);
    android.app.DownloadManager downloads = main.getSystemService(android.app.DownloadManager.class);
    assertEquals(1, shadowOf(downloads).getRequestCount());
    // With no name given, the destination's last segment is the default name with the extension
    // that matches the type.
    assertEquals("downloadfile.png", shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment());
    // A name given without quotes, before further parameters, is kept whole.
    shadowOf(web).getDownloadListener().onDownloadStart("http://notice.example/", "ua", "attachment; filename=guide.pdf; size=10", "application/pdf", 10);
    // Each onDownloadStart adds one request to the DownloadManager, so this call's request is at
    // index 1.
    assertEquals("guide.pdf", shadowOf(shadowOf(downloads).getRequest(1)).getDestination().getLastPathSegment());
  }

  @Test
  public void savedPostIsLikedFromTheList() {
    TalkTestSupport.signIn(1);
    // Only talk 24 is saved, so the saved list shows a single row, at index 0.
    TalkTestSupport.stored(s -> s.saved.put(1, new java.util.LinkedHashSet<>(java.util.List.of(24))));
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.iv_setting).performClick();
    TalkTestSupport.awaitFragment(main, TalkSettingFragment.class).getView().findViewById(R.id.layout_talk_setting_saved_post).performClick();
    RecyclerView list = TalkTestSupport.awaitFragment(main, TalkInterestFragment.class).getView().findViewById(R.id.rv_talk_list);
    View row = TalkTestSupport.row(list, 0);
    row.findViewById(R.id.iv_like).performClick();
    // The like goes to the talk server over https; its reply counts it on the row.
    AppTestSupport.await(() -> "2명이 좋아해요".equals(((TextView) row.findViewById(R.id.tv_like)).getText().toString()));
    // The Store's like set for talk 24 must now hold user 1.
    assertTrue(TalkTestSupport.stored(s -> s.posts.get(24).likes.contains(1)));
  }

  @Test
  public void savedPostsReloadFromTheFirstPageAfterALikeInAPost() {
    TalkTestSupport.signIn(1);
    TalkTestSupport.stored(s -> s.saved.put(1, new java.util.LinkedHashSet<>(java.util.List.of(24))));
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.iv_setting).performClick();
    TalkTestSupport.awaitFragment(main, TalkSettingFragment.class).getView().findViewById(R.id.layout_talk_setting_saved_post).performClick();
    androidx.fragment.app.Fragment saved = TalkTestSupport.awaitFragment(main, TalkInterestFragment.class);
    assertEquals(java.util.List.of("별빛 키보드 야간 모드에서 보면 더 예뻐요"), contents(saved, 1));

    TalkTestSupport.row(saved.getView().findViewById(R.id.rv_talk_list), 0).findViewById(R.id.ll_contents).performClick();
    TalkDetailFragment detail = (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);
    // The like is made on the detail screen rather than on the list row, so the saved list can
    // only show it by loading again.
    TalkTestSupport.awaitView(detail.getView(), R.id.iv_like_yn).performClick();
    RecyclerView post = detail.getView().findViewById(R.id.rv_talk_detail);
    AppTestSupport.await(() -> "2명이 좋아해요".equals(((TextView) TalkTestSupport.row(post, 0).findViewById(R.id.tv_like)).getText().toString()));

    // Back on the saved posts: the list is loaded again, the post shown once with its new like.
    main.onBackPressed();
    RecyclerView list = saved.getView().findViewById(R.id.rv_talk_list);
    AppTestSupport.await(() -> "2명이 좋아해요".equals(((TextView) TalkTestSupport.row(list, 0).findViewById(R.id.tv_like)).getText().toString()));
    TalkTestSupport.settle(100);
    // A count of 1 after settling shows the reload replaced the list rather than adding the first
    // page again after the old row.
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void noticeFromAnAccountWithoutANicknameIsListed() {
    TalkTestSupport.signIn(1);
    // User 6, the writer of the reply the notice reports, loses their nickname before launch.
    stubserver.Store.get().user(6).nick = null;
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.iv_setting).performClick();
    TalkTestSupport.awaitFragment(main, TalkSettingFragment.class).getView().findViewById(R.id.layout_talk_setting_notification).performClick();
    RecyclerView notices = TalkTestSupport.awaitFragment(main, TalkNoticeFragment.class).getView().findViewById(R.id.rv_notice);
    AppTestSupport.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);
    TextView notice = TalkTestSupport.row(notices, 0).findViewById(R.id.tv_commnet_contents);
    // Without a nickname the text starts with an empty name, so it is trimmed before comparing.
    assertEquals("님이 회원님의 글에 댓글을 남겼습니다.", notice.getText().toString().trim());
  }

  @Test
  public void chatIconOpensTheChatScreen() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.start_chating).performClick();
    // The chat screen only lays out its list and input; the code gives it nothing more to do.
    ChattingActivity chat = (ChattingActivity) TalkTestSupport.awaitFragment(main, ChattingActivity.class);
    // ChattingActivity is found among the main activity's fragments, and its list must be a plain
    // ListView.
    assertEquals(android.widget.ListView.class, chat.getView().findViewById(R.id.listview).getClass());
  }

  /** The post texts a post list shows, once it holds the given number of rows. */
  private static java.util.List<String> contents(androidx.fragment.app.Fragment f, int rows) {
    RecyclerView list = f.getView().findViewById(R.id.rv_talk_list);
    // The exact row count is awaited first, so rows are read only once the whole expected list is
    // in the adapter; a list that never reaches that count keeps the await waiting.
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    java.util.List<String> out = new java.util.ArrayList<>();
    for (int i = 0; i < rows; i++) {
      // Rows are read in order through TalkTestSupport.row, so the result keeps the list's order.
      out.add(((TextView) TalkTestSupport.row(list, i).findViewById(R.id.tv_contents)).getText().toString());
    }
    return out;
  }
}
