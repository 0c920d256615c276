/*
 * Holds a single mutable image string that defaults to empty when omitted.
 */
package com.jallabex.module_live.model

data class BlindBoxImg(var base_image: String = "")
