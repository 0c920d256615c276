/*
 * Pairs a mutable imagepicker ImageItem with an integer type tag.
 */
package com.jallabex.lib_base.model

import com.lzy.imagepicker.bean.ImageItem

data class ImageItems(
    var type: Int = 0,
    var image: ImageItem = ImageItem()
)
