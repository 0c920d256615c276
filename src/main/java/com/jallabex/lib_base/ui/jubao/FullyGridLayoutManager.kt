/*
 * A grid layout manager for lists inside scrolling pages (the report's and a new post's picture
 * grids, the report reasons).
 */
package com.jallabex.lib_base.ui.jubao

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout)
