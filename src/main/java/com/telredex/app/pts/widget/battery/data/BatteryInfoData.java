/*
 * Declares an empty public class that has no fields or methods.
 */
package com.telredex.app.pts.widget.battery.data;

public class BatteryInfoData {
}
