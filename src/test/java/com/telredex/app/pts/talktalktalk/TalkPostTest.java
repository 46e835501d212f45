/*
 * Robolectric tests that drive the talk screens through the app's own entry points. Each test
 * starts from a reset server, signs in user 1 and reaches the main screen through IntroActivity.
 * openNewestPost and awaitRows are the shared steps: tap a feed row to open TalkDetailFragment,
 * then poll until its list holds an exact row count, because replies arrive asynchronously.
 * Assertions check both what the screen shows and, through TalkTestSupport.stored, what the server
 * state recorded. The pinch helpers build raw two-pointer MotionEvents, so the full-screen
 * picture's zoom is exercised through real touch dispatch.
 */
package com.telredex.app.pts.talktalktalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.MyFirebaseMessagingService;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A post opened from the feed, a pts://talk link or a talk push: its replies, a new reply, a like, and its pictures full screen. */
@RunWith(RobolectricTestRunner.class)
public class TalkPostTest {

  @Before
  public void setUp() {
    // Runs before every test, so a reply or like added by one test cannot change the row counts
    // another test asserts.
    TalkTestSupport.fresh();
  }

  private static TalkDetailFragment openNewestPost(PhoneThemeShopMainActivity_new main) {
    RecyclerView feed = TalkTestSupport.openTalkTab(main).getView().findViewById(R.id.rv_talk_list);
    // openTalkTab returns only once the feed holds more than one item, so position 1 exists here.
    TalkTestSupport.row(feed, 1).findViewById(R.id.ll_contents).performClick();
    return (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);
  }

  private static RecyclerView awaitRows(TalkDetailFragment detail, int rows) {
    RecyclerView list = detail.getView().findViewById(R.id.rv_talk_detail);
    // Waits for an exact count rather than a minimum, so an extra or missing reply shows up as a
    // timeout. The adapter can still be null right after the fragment appears, so it is checked
    // first.
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    return list;
  }

  @Test
  public void postShowsRepliesTakesAReplyAndALike() {
    TalkTestSupport.signIn(1);
    TalkDetailFragment detail = openNewestPost(TalkTestSupport.launch());
    // The post (talk 24), then its two replies.
    RecyclerView list = awaitRows(detail, 3);
    assertEquals("별빛 색감 최고예요", ((TextView) TalkTestSupport.row(list, 2).findViewById(R.id.tv_comment)).getText().toString());

    EditText input = detail.getView().findViewById(R.id.et_comment_input);
    input.setText("저도 밤에 써봐야겠어요");
    detail.getView().findViewById(R.id.btn_send_comment).performClick();
    // The post, its two replies and the new reply make four rows.
    list = awaitRows(detail, 4);
    assertEquals("저도 밤에 써봐야겠어요", ((TextView) TalkTestSupport.row(list, 3).findViewById(R.id.tv_comment)).getText().toString());
    // findFirst().get() throws NoSuchElementException if the server stored no such reply on talk
    // 24; the user it stored must be 1, the signed-in account.
    assertEquals(Integer.valueOf(1), TalkTestSupport.stored(s -> s.replies.values().stream()
        .filter(r -> r.talk == 24 && "저도 밤에 써봐야겠어요".equals(r.contents)).findFirst().get().user));

    detail.getView().findViewById(R.id.iv_like_yn).performClick();
    // An effectively final copy, because the lambda below cannot capture list, which is reassigned
    // above.
    RecyclerView shown = list;
    AppTestSupport.await(() -> "2명이 좋아해요".equals(
        ((TextView) TalkTestSupport.row(shown, 0).findViewById(R.id.tv_like)).getText().toString()));
    assertTrue(TalkTestSupport.stored(s -> s.posts.get(24).likes.contains(1)));
  }

  @Test
  @Config(qualifiers = "ko") // the service shows pushes only on a Korean device
  public void talkPushOpensItsPostThroughItsTalkLink() {
    TalkTestSupport.signIn(1);
    PhoneThemeShopMainActivity_new main = TalkTestSupport.launch();
    // The home tab is awaited so the main screen is fully started before the push arrives and the
    // tap's intent reaches it.
    TalkTestSupport.awaitFragment(main, com.telredex.app.pts.main.fragment_new.Home_fragment.class);
    Context app = RuntimeEnvironment.getApplication();
    Pref.save(app, "pref_key_str_receive_notice", true); // talk notices on, as the settings screen keeps it
    Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("title", "댓글").addData("content", "새 댓글이 달렸어요").addData("talk_idx", "23").addData("user_img", "").build());
    // get(0) throws IndexOutOfBoundsException if the service posted no notification.
    Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);

    // Tapped: IntroActivity passes the notice's link on to the main screen, which (single task) gets it as a new intent.
    Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
    Robolectric.buildActivity(com.telredex.app.pts.a.IntroActivity.class, tap).setup();
    Intent next = AppTestSupport.awaitStartedActivity(PhoneThemeShopMainActivity_new.class);
    // The link carries the push's talk_idx of 23.
    assertEquals(Uri.parse("pts://talk?talk_idx=23"), next.getParcelableExtra("uri"));
    // Delivered to the running main screen instead of building a new one, as a single-task
    // activity receives it.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next);

    TalkDetailFragment detail = (TalkDetailFragment) TalkTestSupport.awaitFragment(main, TalkDetailFragment.class);
    // Talk 23's post and its one reply make two rows.
    RecyclerView list = awaitRows(detail, 2);
    ViewGroup contents = TalkTestSupport.row(list, 0).findViewById(R.id.ll_contents_container);
    assertEquals("춤추는 곰 움짤 배경 반응이 좋아서 2탄 만들게요", ((TextView) contents.getChildAt(0)).getText().toString());
    assertEquals("2탄 기대할게요!", ((TextView) TalkTestSupport.row(list, 1).findViewById(R.id.tv_comment)).getText().toString());
  }

  @Test
  public void pictureOpensFullScreenAndZoomsByPinching() {
    TalkTestSupport.signIn(1);
    TalkDetailFragment detail = openNewestPost(TalkTestSupport.launch());
    RecyclerView list = awaitRows(detail, 3);
    ViewGroup contents = TalkTestSupport.row(list, 0).findViewById(R.id.ll_contents_container);
    View firstPicture = null;
    for (int i = 0; i < contents.getChildCount(); i++) {
      // Picture views carry their index in the post as an Integer tag. If none has tag 0,
      // firstPicture stays null and the click below throws.
      if (Integer.valueOf(0).equals(contents.getChildAt(i).getTag())) firstPicture = contents.getChildAt(i);
    }
    firstPicture.performClick();
    Intent full = AppTestSupport.awaitStartedActivity();
    assertEquals(PictureFullFragment.class.getName(), full.getComponent().getClassName());

    // The intent names PictureFullFragment as its component, so it is built as an activity.
    PictureFullFragment screen = Robolectric.buildActivity(PictureFullFragment.class, full).setup().get();
    ViewPager pager = screen.findViewById(R.id.viewPager);
    assertEquals(2, pager.getAdapter().getCount());
    // The first page's drawable loads asynchronously; measuring earlier would read the wrong
    // matrix.
    AppTestSupport.await(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    ImageView picture = (ImageView) pager.getChildAt(0);
    float fitted = scale(picture.getImageMatrix());

    pinch(picture, 100, 300);
    assertEquals(ImageView.ScaleType.MATRIX, picture.getScaleType());
    // The fingers start 200 px apart and end 600 px apart, a threefold spread, so a scale above
    // twice the fitted one is expected.
    assertTrue(scale(picture.getImageMatrix()) > fitted * 2);
  }

  private static float scale(Matrix m) {
    float[] v = new float[9];
    m.getValues(v);
    // Only the x scale is read, which is enough while the zoom scales both axes alike.
    return v[Matrix.MSCALE_X];
  }

  /** Two fingers moving apart from the view's centre, from the given half-span to the other. */
  private static void pinch(View v, int fromHalfSpan, int toHalfSpan) {
    // All events share one base time; later events are offset from it so their timestamps rise in
    // order.
    long t = SystemClock.uptimeMillis();
    float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
    v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, cx, cy, fromHalfSpan, 1));
    // The pointer index 1 is packed into the action bits, so the event reports the second finger
    // as the one going down.
    v.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, fromHalfSpan, 2));
    for (int step = 1; step <= 10; step++) {
      // Integer interpolation. For a move from 100 to 300 at step 3 this gives 100 + 200*3/10 =
      // 160, and step 10 lands exactly on 300.
      int half = fromHalfSpan + (toHalfSpan - fromHalfSpan) * step / 10;
      v.dispatchTouchEvent(event(t + step * 16, MotionEvent.ACTION_MOVE, cx, cy, half, 2));
    }
    // Pointer 1 lifts at t+200, after the last move at t+160, then pointer 0 lifts alone.
    v.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, toHalfSpan, 2));
    v.dispatchTouchEvent(event(t + 216, MotionEvent.ACTION_UP, cx, cy, toHalfSpan, 1));
  }

  private static MotionEvent event(long time, int action, float cx, float cy, int halfSpan, int pointers) {
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
    for (int i = 0; i < pointers; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      // Pointer 0 sits left of the centre and pointer 1 right of it, on the same row. With a 400
      // px wide view and a half-span of 100, they sit at x = 100 and 300.
      coords[i].x = cx + (i == 0 ? -halfSpan : halfSpan);
      coords[i].y = cy;
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    // The down time equals the event time. Meta and button state are 0, the x and y precision are
    // 1, and the device, edge flags, source and flags are all 0.
    return MotionEvent.obtain(time, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }
}
