/*
 * Keeps the one floating room bubble and shows it over the content of the activity it is attached
 * to (bottom end corner) while it is added.
 */
package com.jallabex.lib_base.view.floatingview

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jallabex.lib_base.App

/**
 * The constructor is private, so get() returns the only instance; the bubble and container live in
 * it across activities.
 */
class FloatingView private constructor() {
    /**
     * The content FrameLayout of the last attached activity, set back to null when that view
     * detaches.
     */
    private var container: FrameLayout? = null
    private var magnet: FloatingMagnetView? = null
    private var listener: MagnetViewListener? = null

    companion object {
        private val INSTANCE = FloatingView()

        @JvmStatic
        fun get(): FloatingView = INSTANCE
    }

    val view: FloatingMagnetView
        get() = magnet ?: FloatingMagnetView(App.instance!!).also { magnet = it; it.magnetViewListener = listener }

    fun add(): FloatingView {
        show()
        return this
    }

    fun remove(): FloatingView {
        // Without a bubble nothing happens; otherwise it is detached, dropped so the next read
        // builds a new one, and only then is onRemove called.
        val m = magnet ?: return this
        (m.parent as? ViewGroup)?.removeView(m)
        magnet = null
        listener?.onRemove(m)
        return this
    }

    fun attach(activity: Activity): FloatingView {
        // A detach listener is added only when the container changes, so attaching the same
        // activity twice registers one.
        container = activity.findViewById<FrameLayout>(android.R.id.content)?.also { if (it !== container) releaseOnDetach(it) }
        if (magnet != null) show()
        return this
    }

    fun listener(l: MagnetViewListener): FloatingView {
        listener = l
        magnet?.magnetViewListener = l
        return this
    }

    private fun releaseOnDetach(c: FrameLayout) {
        c.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // Removes the bubble only if it still sits in this container, not after it moved
                // to another activity.
                magnet?.let { if (it.parent === c) c.removeView(it) }
                if (container === c) container = null
            }
        })
    }

    private fun show() {
        val m = view
        val c = container ?: return
        if (m.parent === c) return
        (m.parent as? ViewGroup)?.removeView(m)
        // 64 dp square, e.g. 192 px at density 3.
        val size = (64 * c.resources.displayMetrics.density).toInt()
        c.addView(m, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
    }
}
