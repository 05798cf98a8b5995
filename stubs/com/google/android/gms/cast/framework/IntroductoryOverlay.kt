// Stand-in for the Cast SDK's IntroductoryOverlay (see CastContext.kt): a plain layer with the
// title text over the activity. A tap dismisses it; a single-time overlay shows once.
package com.google.android.gms.cast.framework

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

class IntroductoryOverlay private constructor(private val builder: Builder) {
    private var view: TextView? = null

    interface OnOverlayDismissedListener {
        fun onOverlayDismissed()
    }

    fun show() {
        val activity = builder.activity
        val prefs = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (builder.singleTime && prefs.getBoolean(SHOWN, false)) return
        if (builder.singleTime) prefs.edit().putBoolean(SHOWN, true).apply()
        val overlay = TextView(activity)
        overlay.text = builder.titleText
        overlay.textSize = 24f
        overlay.gravity = Gravity.CENTER
        overlay.setTextColor(Color.WHITE)
        overlay.setBackgroundColor(0xCC1565C0.toInt())
        overlay.isClickable = true
        overlay.setOnClickListener {
            remove()
            builder.listener?.onOverlayDismissed()
        }
        activity.addContentView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view = overlay
    }

    fun remove() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }

    /**
     * The menu item is ignored here, whereas the Cast SDK's overlay highlights that item.
     */
    class Builder(internal val activity: Activity, menuItem: MenuItem) {
        internal var titleText: String? = null
        internal var singleTime = false
        internal var listener: OnOverlayDismissedListener? = null

        fun setTitleText(text: String) = apply { titleText = text }
        fun setSingleTime() = apply { singleTime = true }
        fun setOnOverlayDismissedListener(l: OnOverlayDismissedListener) = apply { listener = l }
        fun build() = IntroductoryOverlay(this)
    }

    companion object {
        private const val PREFERENCES = "cast_stand_in"
        private const val SHOWN = "introductory_overlay_shown"
    }
}
