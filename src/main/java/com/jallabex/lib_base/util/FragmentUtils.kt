/*
 * Shows one fragment in a container, adding it the first time and hiding the others that share
 * the container, so each tab keeps its state.
 */
package com.jallabex.lib_base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    @JvmStatic
    fun addOrShowFragmentToActivity(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        val ft = fm.beginTransaction()
        for (f in fm.fragments) if (f !== fragment && f.id == containerId) ft.hide(f)
        if (fragment.isAdded) ft.show(fragment) else ft.add(containerId, fragment)
        ft.commit()
    }
}
