package com.telredex.packet.pts;

/**
 * The weather part of the cover info (Result.Result_Cover_Info); nothing reads its fields.
 */
public class WeatherItem {
}
