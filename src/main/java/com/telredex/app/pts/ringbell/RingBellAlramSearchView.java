/*
 * Declares an empty public class with no fields or methods.
 */
package com.telredex.app.pts.ringbell;

public class RingBellAlramSearchView  {
}
