/*
 * One province for the region picker: its name and its cities, each city with its areas.
 */
package com.jallabex.lib_base.model

import com.google.gson.annotations.SerializedName

data class CityJsonBean(
    var name: String = "",
    @SerializedName("city", alternate = ["cityList"])
    var cityList: List<CityBean> = ArrayList()
) {
    /** The text the picker shows for this province. */
    val pickerViewText: String get() = name

    data class CityBean(
        var name: String = "",
        var area: List<String> = ArrayList()
    )
}
