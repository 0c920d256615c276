/*
 * The grid of recharge (type 0) or exchange (type 1) options: each cell shows the integral it
 * gives and what it costs, yuan for a recharge, gold coins (money) for an exchange; the
 * selected one is highlighted.
 */
package com.jallabex.guaimeng.module_my.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.GoodsListBean

class ChargeAdapter(private val activity: Activity, private val type: Int) : BaseAdapter() {
    var list_adapter: MutableList<GoodsListBean> = ArrayList()

    override fun getCount(): Int = list_adapter.size

    override fun getItem(position: Int): GoodsListBean = list_adapter[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_charge, parent, false)
        val item = list_adapter[position]
        view.findViewById<TextView>(R.id.tv_integral).text = "${item.integral}钻石"
        view.findViewById<TextView>(R.id.tv_money).text = if (type == 0) "¥${item.money}" else "${item.money}金币"
        view.isSelected = item.isSelect
        return view
    }
}
