package com.telredex.app.pts.main.scrollview;

/**
 * 스크롤 종류
 */
public enum ScrollState {
    /** Not scrolling. */
    STOP,
    /** Scrolled up. */
    UP,
    /** Scrolled down. */
    DOWN
}
