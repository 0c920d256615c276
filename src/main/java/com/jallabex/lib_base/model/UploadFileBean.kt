/*
 * The answer to a file upload: the web path of the stored file.
 */
package com.jallabex.lib_base.model

data class UploadFileBean(
    var http_image_path: String = ""
)
