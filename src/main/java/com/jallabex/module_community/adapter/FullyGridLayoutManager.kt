/*
 * A grid layout manager for grids inside scrolling pages (the picture grids of feedback and
 * posts): it lays out every row, the page scrolls.
 */
package com.jallabex.module_community.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout)
