/*
 * Checks the chat-bubble customiser by sending messages as different speakers and reading the rows
 * its RecyclerView lays out. The send helper types into the input and presses send, and rowText
 * waits for a row's holder before reading one of its text views. The list starts with five rows,
 * and each accepted message adds one.
 */
package com.telredex.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chat-bubble customiser, opened by the host's intent (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ChatCustomActivityTest {

  private static void send(ChatCustomActivity chat, String text) {
    ((EditText) chat.findViewById(R.id.chat_edit_text)).setText(text);
    chat.findViewById(R.id.send).performClick();
  }

  private static String rowText(RecyclerView list, int position, int textId) {
    // findViewHolderForAdapterPosition returns null until the list has laid out that row, hence
    // the wait before reading it.
    AppTestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
  }

  @Test
  public void threeSpeakersWriteBubblesOnBothSidesAndInTheMiddle() {
    ChatCustomActivity chat = Robolectric.buildActivity(ChatCustomActivity.class).setup().get();
    RecyclerView list = chat.findViewById(R.id.chat_recyclerView);
    assertEquals(5, list.getAdapter().getItemCount());

    // With nothing typed, a toast appears and the row count stays at five.
    send(chat, "");
    assertEquals("입력해주세요", ShadowToast.getTextOfLatestToast());
    assertEquals(5, list.getAdapter().getItemCount());

    chat.findViewById(R.id.user2).performClick();
    assertEquals("설정 배역 : 김민준", ((TextView) chat.findViewById(R.id.txt_username)).getText().toString());
    send(chat, "안녕!");
    // Position 5 is the first row after the five initial ones.
    assertEquals(ViewType.RIGHT_CONTENT, list.getAdapter().getItemViewType(5));
    assertEquals("안녕!", rowText(list, 5, R.id.me_bubble));
    assertEquals("김민준", rowText(list, 5, R.id.chat_name));
    assertEquals("", ((EditText) chat.findViewById(R.id.chat_edit_text)).getText().toString());

    // The side button steps through three labels, one per click, and returns to the first on the
    // third click; each message sent afterwards takes the side it shows.
    Button side = chat.findViewById(R.id.change_viewtype);
    side.performClick();
    assertEquals("왼쪽", side.getText().toString());
    chat.findViewById(R.id.user3).performClick();
    send(chat, "반가워");
    assertEquals(ViewType.LEFT_CONTENT, list.getAdapter().getItemViewType(6));
    assertEquals("반가워", rowText(list, 6, R.id.you_bubble1));
    assertEquals("박영희", rowText(list, 6, R.id.chat_name));

    side.performClick();
    assertEquals("가운데", side.getText().toString());
    send(chat, "둘이 친구가 되었습니다");
    assertEquals(ViewType.CENTER_CONTENT, list.getAdapter().getItemViewType(7));
    assertEquals("둘이 친구가 되었습니다", rowText(list, 7, R.id.content));

    side.performClick();
    assertEquals("오른쪽", side.getText().toString());
    // Five initial rows plus three sent messages makes 8; changing side adds no row.
    assertTrue(list.getAdapter().getItemCount() == 8);
  }
}
