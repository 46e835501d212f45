package com.telredex.app.pts.util;

/** The screen helpers live in kakaobulider's DisplayHelper; this name reaches the same static members. */
public class DisplayHelper extends com.telredex.app.kakaobulider.util.DisplayHelper {
}
