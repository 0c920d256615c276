/*
 * Parses the province list JSON (provinces with their cities and areas) for the city picker;
 * text that is not such a list gives an empty list.
 */
package com.jallabex.lib_base.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallabex.lib_base.model.CityJsonBean

class ProvinceUtils private constructor() {
    companion object {
        private val instance = ProvinceUtils()
        fun getInstance() = instance
    }

    fun parseData(json: String): List<CityJsonBean> = try {
        Gson().fromJson<List<CityJsonBean>>(json, object : TypeToken<List<CityJsonBean>>() {}.type) ?: ArrayList()
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList()
    }
}
