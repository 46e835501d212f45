/*
 * Drives the talk tab under Robolectric to check reporting and blocking: each test signs in user
 * 1, launches the main activity, opens a post from the feed and works the report dialog, then
 * checks what the stub server's Store recorded and what the screens show. Screens change only once
 * server replies come back, so each step is polled with AppTestSupport.await instead of being
 * asserted at once. The exact counts asserted, such as one report, one block and a 21-row feed,
 * depend on setUp starting every test from the same data.
 */
package com.telredex.app.pts.talktalktalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.BlockActivity;
import com.telredex.app.pts.util.Pref;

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

/** Reporting a post blocks its writer, whose posts leave the feed until unblocked from the block list; a restricted account may not write. */
@RunWith(RobolectricTestRunner.class)
public class TalkBlockTest {

  @Before
  public void setUp() {
    // Called before every test; the exact counts below (one report, one block, 21 feed rows)
    // depend on each test starting from the same data.
    TalkTestSupport.fresh();
  }

  /**
   * Reads the text of feed row 1, the first post after the notice header at row 0, so a caller can
   * poll until the feed's order changes.
   */
  private static String firstPost(TalkFragment talk) {
    RecyclerView feed = talk.getView().findViewById(R.id.rv_talk_list);
    return ((TextView) TalkTestSupport.row(feed, 1).findViewById(R.id.tv_contents)).getText().toString();
  }

  @Test
  public void reportedWritersPostsHideUntilUnblocked() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    RecyclerView feed = talk.getView().findViewById(R.id.rv_talk_list);
    // Row 1 is the newest post, talk 24, whose writer is user 4 as the report and block checks
    // below show; tapping its content opens the detail screen.
    TalkTestSupport.row(feed, 1).findViewById(R.id.ll_contents).performClick();
    TalkDetailFragment detail = (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);

    TalkTestSupport.awaitView(detail.getView(), R.id.iv_report).performClick();
    // The dialog is reached through its radio group and then its root view, so the type button and
    // the confirm button can both be looked up from one view.
    View report = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group).getRootView();
    ((RadioButton) report.findViewById(R.id.type2)).setChecked(true);
    // Confirming with type2 checked sends the report, which the checks below find stored with
    // report code S, together with a block of the writer.
    report.findViewById(R.id.btn_right).performClick();

    // The report is kept, the writer (파스텔연구소, user 4) blocked in the talk, and the feed is back without their posts.
    AppTestSupport.await(() -> Store.get().record("talk_reports").size() == 1 && Store.get().record("blocks").size() == 1);
    // talk_idx is compared as the text "24", while the block's target is read as a number with 0
    // as its default, so a missing target fails as 0 rather than as null.
    assertEquals("24", Json.str(Store.get().record("talk_reports").get(0), "talk_idx"));
    assertEquals("S", Json.str(Store.get().record("talk_reports").get(0), "report_cd"));
    assertEquals(4, Json.num(Store.get().record("blocks").get(0), "target", 0));
    // Waiting for the feed fragment confirms the detail screen closes after the block without any
    // back press.
    TalkTestSupport.awaitFragment(main, TalkFragment.class);
    // The block request must have reached the stub server over https.
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v2/userBlock"));
    // 21 rows is still the header plus a full page of 20, now without talk 24 and the writer's
    // other posts, so a different post heads the feed.
    AppTestSupport.await(() -> feed.getAdapter().getItemCount() == 21 && "춤추는 곰 움짤 배경 반응이 좋아서 2탄 만들게요".equals(firstPost(talk)));

    // The talk menu's block list shows them; unblocking empties it and their posts come back.
    talk.getView().findViewById(R.id.iv_setting).performClick();
    TalkSettingFragment setting = (TalkSettingFragment) TalkTestSupport.awaitFragment(main, TalkSettingFragment.class);
    setting.getView().findViewById(R.id.layout_block_user_setting).performClick();
    Intent open = AppTestSupport.awaitStartedActivity();
    // Robolectric only records the started intent, so the block list activity is built from it by
    // hand.
    ChatBlockActivity blocks = Robolectric.buildActivity(ChatBlockActivity.class, open).setup().get();
    RecyclerView list = blocks.findViewById(R.id.recyclerview);
    AppTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    View row = TalkTestSupport.row(list, 0);
    assertEquals("파스텔연구소", ((TextView) row.findViewById(R.id.txt_username)).getText().toString());
    row.findViewById(R.id.btn_block_cancel).performClick();
    // The empty message must be shown only once the list has no rows left, and the Store's block
    // record is gone too.
    AppTestSupport.await(() -> list.getAdapter().getItemCount() == 0 && blocks.findViewById(R.id.empty_msg).isShown());
    assertTrue(Store.get().record("blocks").isEmpty());

    main.onBackPressed();
    // The feed is reloaded directly through onRefresh after leaving the block list; talk 24, by
    // the unblocked writer, then heads it again.
    talk.onRefresh();
    AppTestSupport.await(() -> "별빛 키보드 야간 모드에서 보면 더 예뻐요".equals(firstPost(talk)));
  }

  @Test
  public void reportedReplyBlocksItsWriter() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkTestSupport.row(TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.rv_talk_list), 1).findViewById(R.id.ll_contents).performClick();
    TalkDetailFragment detail = (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);
    RecyclerView list = detail.getView().findViewById(R.id.rv_talk_detail);
    // The detail list must hold all three rows, and have an adapter at all, before row 2 is
    // long-pressed.
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

    // A long press on another user's reply offers the report; its reply blocks the writer.
    TalkTestSupport.row(list, 2).findViewById(R.id.rl_all_container).performLongClick();
    View report = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group).getRootView();
    ((RadioButton) report.findViewById(R.id.type2)).setChecked(true);
    report.findViewById(R.id.btn_right).performClick();
    // A reply report is stored under reply_reports, apart from talk_reports, yet it blocks the
    // writer just the same.
    AppTestSupport.await(() -> Store.get().record("reply_reports").size() == 1 && Store.get().record("blocks").size() == 1);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v2/userBlock"));
  }

  @Test
  public void reportingGoesOnWhenTheUserLeavesBeforeTheReply() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    TalkTestSupport.row(talk.getView().findViewById(R.id.rv_talk_list), 1).findViewById(R.id.ll_contents).performClick();
    TalkDetailFragment detail = (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);
    TalkTestSupport.awaitView(detail.getView(), R.id.iv_report).performClick();
    View report = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group).getRootView();
    ((RadioButton) report.findViewById(R.id.type2)).setChecked(true);
    // A slow server: the user goes back through the feed to the home screen before it answers.
    synchronized (Store.get()) {
      // The click happens while this thread holds the Store's lock, so any server code that
      // synchronizes on the Store waits until the user has left.
      report.findViewById(R.id.btn_right).performClick();
      AppTestSupport.await(() -> {
        // Back is pressed on each poll until the detail fragment has lost its activity, taking the
        // user through the feed to home.
        if (detail.getActivity() != null) main.onBackPressed();
        return detail.getActivity() == null;
      });
    }

    // The report and the block are kept; their replies reach the screen that is gone and the app goes on.
    AppTestSupport.await(() -> Store.get().record("talk_reports").size() == 1 && Store.get().record("blocks").size() == 1);
    // Half a second more after both records exist gives the late replies time to reach the
    // detached screen, so any failure there shows before the last checks.
    long settled = System.currentTimeMillis() + 500;
    AppTestSupport.await(() -> System.currentTimeMillis() > settled);
    assertEquals(4, Json.num(Store.get().record("blocks").get(0), "target", 0));
    // Home still being shown proves the app kept running after those replies.
    TalkTestSupport.awaitFragment(main, com.telredex.app.pts.main.fragment_new.Home_fragment.class);
  }

  @Test
  public void restrictedAccountGetsTheRestrictionScreenInsteadOfWriting() {
    TalkTestSupport.signIn(1);
    // What the login screens keep for an account under an upload restriction.
    Pref.save(RuntimeEnvironment.getApplication(), "pref_upload_block", true);
    // The upload restriction is already saved before launch, so the feed reads it as it starts.
    TalkFragment talk = TalkTestSupport.openTalkTab(TalkTestSupport.launch());
    talk.getView().findViewById(R.id.btn_floating).performClick();
    Intent open = AppTestSupport.awaitStartedActivity();
    // blockLevel defaults to 2 in this read, so only an explicit 1 in the intent passes.
    assertEquals(1, open.getIntExtra("blockLevel", 2));
    BlockActivity screen = Robolectric.buildActivity(BlockActivity.class, open).setup().get();
    // contains is used so only the restriction phrase matters, not the words around it in the
    // subtitle.
    assertTrue(((TextView) screen.findViewById(R.id.alert_subtitle)).getText().toString().contains("톡 글쓰기 기능이 제한됩니다"));
  }
}
