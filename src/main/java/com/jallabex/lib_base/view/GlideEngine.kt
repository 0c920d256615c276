/*
 * The picture selector's image engine; pictures are shown through Glide.
 */
package com.jallabex.lib_base.view

import com.luck.picture.lib.engine.ImageEngine

class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
