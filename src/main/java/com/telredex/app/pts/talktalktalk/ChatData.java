package com.telredex.app.pts.talktalktalk;

/**
 * One line of the chat list in ChattingActivity. The screen keeps a list of them but never fills
 * it, so the type carries nothing yet.
 */
public class ChatData {
}
