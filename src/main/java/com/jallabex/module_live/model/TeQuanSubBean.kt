/*
 * Title and base image pair; empty-string defaults allow construction with no arguments.
 */
package com.jallabex.module_live.model

data class TeQuanSubBean(
    var title:String="",
    var base_image:String=""
)
