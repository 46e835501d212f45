/*
 * Holds two string constants naming background and wallpaper detail activities.
 */
package com.telredex.app.lsj.cons

object BackgroundCropFlag {
    const val BACKGROUND_DETAIL_ACTIVITY = "background_detail_activity"
    const val WALLPAPER_DETAIL_ACTIVITY_NEW = "wallpaper_detail_activity_new"
}
