/*
 * One saved search text, stored with LitePal.
 */
package com.jallabex.lib_base.model

import org.litepal.crud.LitePalSupport

class SearchHis : LitePalSupport() {
    var id: Long = 0
    var text: String? = ""
}
