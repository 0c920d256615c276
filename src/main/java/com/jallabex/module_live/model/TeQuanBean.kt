/*
 * Holds a level and its image, plus four TeQuanSubBean entries split man/woman by head and mount.
 */
package com.jallabex.module_live.model

data class TeQuanBean(
    var level:Int=0,
    var level_image:String="",
    var man_head_decorate: TeQuanSubBean=TeQuanSubBean(),
    var woman_head_decorate: TeQuanSubBean=TeQuanSubBean(),
    var man_mount_decorate: TeQuanSubBean=TeQuanSubBean(),
    var woman_mount_decorate: TeQuanSubBean=TeQuanSubBean()
)
