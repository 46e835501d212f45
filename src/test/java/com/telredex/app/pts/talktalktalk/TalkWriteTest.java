/*
 * Exercises the talk write screen opened from the feed's floating button: the complete button's
 * checks on the text, a gallery picture attached through ACTION_PICK, a sticker group downloaded
 * and one sticker chosen, and finally the post stored and heading the feed. A second test shows
 * that a group downloaded once is offered again with nothing to download. Each step is polled with
 * AppTestSupport.await, and awaitStickerPage finds the sticker page among the write fragment's
 * child fragments once its view exists.
 */
package com.telredex.app.pts.talktalktalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TalkRoutes;

/** Writing a post from the feed's write button: text, a gallery picture and a sticker; an empty or short text is refused. */
@RunWith(RobolectricTestRunner.class)
public class TalkWriteTest {

  @Before
  public void setUp() {
    // Called before every test; the checks for 24 and then 25 stored posts depend on each test
    // starting from the same data.
    TalkTestSupport.fresh();
  }

  @Test
  public void postWithPictureAndStickerHeadsTheFeed() throws Exception {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    talk.getView().findViewById(R.id.btn_floating).performClick();
    TalkWriteFragment write = (TalkWriteFragment) TalkTestSupport.awaitFragment(main, TalkWriteFragment.class);
    EditText text = write.getView().findViewById(R.id.talk_write_contents_et);

    // Nothing written: the complete button sends nothing; too short: refused with a toast.
    write.getView().findViewById(R.id.btn_complete).performClick();
    text.setText("짧음");
    write.getView().findViewById(R.id.btn_complete).performClick();
    // The two-letter text is under the five-letter minimum the toast names.
    assertEquals("5글자 이상 입력해주세요.", ShadowToast.getTextOfLatestToast());
    // Still 24 posts in the Store, so neither the empty tap nor the short one created a post.
    assertEquals(Integer.valueOf(24), TalkTestSupport.stored(s -> s.posts.size()));

    // A picture from the gallery.
    write.getView().findViewById(R.id.talk_write_pic_btn).performClick();
    // The picture button opens a list dialog; item position 1 is the choice that starts the
    // gallery pick.
    ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    Uri photo = Uri.parse("content://media/external/images/media/7");
    // The picked URI is given a PNG stream so the fragment can read it, and receiveResult then
    // hands the pick back as the gallery's answer.
    shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(TalkTestSupport.png()));
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    // One child in the upload container means exactly one picture was attached.
    AppTestSupport.await(() -> ((android.view.ViewGroup) write.getView().findViewById(R.id.ll_upload_image_container)).getChildCount() == 1);

    // A sticker: once the groups arrive the first one is offered and downloaded, then its first sticker picked.
    write.getView().findViewById(R.id.talk_write_sticker_iv).performClick();
    TextView group = write.getView().findViewById(R.id.tv_download_group_name);
    AppTestSupport.await(() -> group.isShown() && "곰돌이 스탬프".equals(group.getText().toString()));
    // The first group must be downloaded before its sticker page shows; the page then holds 4
    // stickers.
    write.getView().findViewById(R.id.btn_download).performClick();
    Fragment page = awaitStickerPage(write);
    RecyclerView stickers = page.getView().findViewById(R.id.recyclerview_sticker);
    AppTestSupport.await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 4);
    TalkTestSupport.row(stickers, 0).findViewById(R.id.iv_sticker).performClick();
    // The sticker container appearing on the write screen confirms the pick.
    TalkTestSupport.awaitView(write.getView(), R.id.rl_sticker_container);

    text.setText("새 키보드 테마 자랑합니다");
    write.getView().findViewById(R.id.btn_complete).performClick();
    // The new post becomes talk 25, the next id after the 24 stored ones.
    AppTestSupport.await(() -> TalkTestSupport.stored(s -> s.posts.size()) == 25);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/talk_etc/talk_data_server"));
    TalkRoutes.Post post = TalkTestSupport.stored(s -> s.posts.get(25));
    assertEquals(1, post.user);
    assertEquals(1, post.images.size());
    // The stored post carries the group code bear and some sticker code, besides user 1 as writer
    // and one image.
    assertEquals("bear", post.stampGr);
    assertNotNull(post.stampCd);

    // Back on the feed, which now starts with the new post.
    assertSame(talk, TalkTestSupport.awaitFragment(main, TalkFragment.class));
    RecyclerView feed = talk.getView().findViewById(R.id.rv_talk_list);
    // 21 rows again, the header plus 20 posts, with the new text now in row 1.
    AppTestSupport.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 21
        && "새 키보드 테마 자랑합니다".equals(((TextView) TalkTestSupport.row(feed, 1).findViewById(R.id.tv_contents)).getText().toString()));
  }

  @Test
  public void downloadedStickerGroupIsKeptForTheNextPost() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    TalkFragment talk = TalkTestSupport.openTalkTab(main);
    talk.getView().findViewById(R.id.btn_floating).performClick();
    TalkWriteFragment write = (TalkWriteFragment) TalkTestSupport.awaitFragment(main, TalkWriteFragment.class);
    write.getView().findViewById(R.id.talk_write_sticker_iv).performClick();
    TalkTestSupport.awaitView(write.getView(), R.id.btn_download).performClick();
    RecyclerView stickers = awaitStickerPage(write).getView().findViewById(R.id.recyclerview_sticker);
    AppTestSupport.await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 4);
    main.onBackPressed(); // closes the stickers
    main.onBackPressed(); // leaves the empty post
    TalkTestSupport.awaitFragment(main, TalkFragment.class);

    // Writing again: the group's stickers are offered at once, with nothing to download.
    talk.getView().findViewById(R.id.btn_floating).performClick();
    // A new write fragment is awaited, so the kept group cannot come from the first write screen's
    // state.
    TalkWriteFragment again = (TalkWriteFragment) TalkTestSupport.awaitFragment(main, TalkWriteFragment.class);
    again.getView().findViewById(R.id.talk_write_sticker_iv).performClick();
    RecyclerView offered = awaitStickerPage(again).getView().findViewById(R.id.recyclerview_sticker);
    AppTestSupport.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 4);
    // The download button stays hidden because the group was kept from the first visit.
    assertFalse(again.getView().findViewById(R.id.btn_download).isShown());
    // Leaves again: the sticker pages' handler stays app-wide until the write screen goes.
    main.onBackPressed();
    // Two backs again close the stickers and then the empty post, so the feed is shown once more.
    main.onBackPressed();
    TalkTestSupport.awaitFragment(main, TalkFragment.class);
  }

  /**
   * Polls the write fragment's child fragments for a DonwloadStickerFragment whose view exists and
   * returns it; the one-element array lets the polling lambda hand the match out.
   */
  private static Fragment awaitStickerPage(TalkWriteFragment write) {
    Fragment[] page = new Fragment[1];
    AppTestSupport.await(() -> {
      for (Fragment f : write.getChildFragmentManager().getFragments()) {
        // If more than one page matches, the last one in the child list is kept.
        if (f instanceof DonwloadStickerFragment && f.getView() != null) page[0] = f;
      }
      return page[0] != null;
    });
    return page[0];
  }
}
