/*
 * PhotoEditor save callback for ThemeEditActivity. On either outcome it hides the animation_view
 * Lottie view, shows a long toast with the success or failure string, and finishes the activity.
 */
package com.telredex.app.kakaobulider.view

import android.view.View
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.telredex.app.pts.a.R
import ja.burhanrashid52.photoeditor.PhotoEditor

class SaveListener(activity: ThemeEditActivity) :  PhotoEditor.OnSaveListener {

    private var activity: ThemeEditActivity = activity

    override fun onSuccess(imagePath: String) {
        var lottieview = activity.findViewById<LottieAnimationView>(R.id.animation_view)
        lottieview.visibility = View.GONE
        Toast.makeText(activity, activity.getString(R.string.complete_apply_theme), Toast.LENGTH_LONG).show()
        activity.finish()
    }

    override fun onFailure(exception: Exception) {
        var lottieview = activity.findViewById<LottieAnimationView>(R.id.animation_view)
        lottieview.visibility = View.GONE
        Toast.makeText(activity, activity.getString(R.string.falil_to_apply), Toast.LENGTH_LONG).show()
        // The activity finishes on failure too, so the user leaves the edit screen after seeing
        // the failure toast.
        activity.finish()
    }

}
