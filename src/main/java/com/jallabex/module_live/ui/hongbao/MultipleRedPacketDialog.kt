/*
 * Lists a room's red packets in a four-column bottom sheet. When one is tapped, it closes the list
 * and opens an OpenRedPacketDialog for that packet. The list comes from the constructor and is
 * handed to the adapter once, in initView, and taps read back from the adapter's data. The caller
 * must be an AdminRoomActivity because the tap handler uses its viewModel and rid.
 */
package com.jallabex.module_live.ui.hongbao

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.lib_base.socket.SocketOpenRedPacketBean
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogMultipleRedPacketBinding
import com.jallabex.module_live.model.RoomRedPacketListBean
import com.jallabex.module_live.ui.room.AdminRoomActivity

class MultipleRedPacketDialog(val context: AdminRoomActivity, val roomRedPacketList: MutableList<RoomRedPacketListBean>) : Dialog(context) {

    lateinit var binding: DialogMultipleRedPacketBinding
        private set

    /**
     * Declared above the init block because property initializers and init blocks run in source
     * order; below it, this would still be unset when initView attaches it.
     */
    private var multipleRedPacketAdapter = MultipleRedPacketAdapter()

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_multiple_red_packet,null, false
        )
        setContentView(binding.root)

        window!!.let {
            val lp = it.attributes ?: throw NullPointerException()
            lp.gravity = Gravity.BOTTOM
            lp.width  = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        initView()
    }

    private fun initView() {

        binding.rvContainer.layoutManager = GridLayoutManager(context, 4)
        binding.rvContainer.adapter = multipleRedPacketAdapter
        multipleRedPacketAdapter.setNewData(roomRedPacketList)

        multipleRedPacketAdapter.setOnItemClickListener{ adapter, view, position ->

            val socketOpenRedPacketBean = SocketOpenRedPacketBean()
            // Copies the tapped entry field by field into the bean type OpenRedPacketDialog takes;
            // for example, tapping the third cell reads data[2].
            socketOpenRedPacketBean.head_pic = multipleRedPacketAdapter.data[position].head_pic
            socketOpenRedPacketBean.nickname = multipleRedPacketAdapter.data[position].nickname
            socketOpenRedPacketBean.remark = multipleRedPacketAdapter.data[position].remark
            socketOpenRedPacketBean.money = multipleRedPacketAdapter.data[position].money
            socketOpenRedPacketBean.id = multipleRedPacketAdapter.data[position].id
            socketOpenRedPacketBean.end_time = multipleRedPacketAdapter.data[position].end_time
            var openRedPacketdialog = OpenRedPacketDialog(context, socketOpenRedPacketBean)
            // OpenRedPacketDialog builds its binding in its constructor, so its root can be
            // rewired before show. A tap anywhere on it sends packet_edit with the packet id as a
            // string and the activity's rid, then closes it.
            openRedPacketdialog.binding.root.setOnClickListener {
                context.viewModel.packet_edit(socketOpenRedPacketBean.id.toString(), context.rid)
                openRedPacketdialog.dismiss()
            }
            // The list is dismissed first so only the open dialog remains on screen.
            dismiss()
            openRedPacketdialog.show()

        }
    }


}
