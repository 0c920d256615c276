/*
 * Told when the floating room bubble is removed or tapped.
 */
package com.jallabex.lib_base.view.floatingview

interface MagnetViewListener {
    fun onRemove(magnetView: FloatingMagnetView)

    fun onClick(magnetView: FloatingMagnetView)
}
