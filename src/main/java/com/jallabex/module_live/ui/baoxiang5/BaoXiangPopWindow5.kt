/*
 * Shows a bottom-anchored dialog over an AdminRoomActivity with eight planet slots, the user's two
 * balances and a round countdown. Data arrives by two routes: LiveData from the activity's
 * viewModel, observed once at construction, and EventBus events delivered on the main thread while
 * the dialog is registered. Registration happens during construction and ends in dismiss, which
 * also cancels any running countdown. All handlers write into the same binding and read
 * multiple_list by fixed index, so slot state is whatever the most recent source wrote.
 */
package com.jallabex.module_live.ui.baoxiang5

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogBaoxiang5Binding
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.MonsterPublicBean
import com.jallabex.module_live.model.MonsterUserBean
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.ui.more.BuyShopDialog
import com.jallabex.module_live.ui.room.AdminRoomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Package-wide flag that the exchange dialog sets true on confirm.
 */
var observer=false

/**
 * Builds its whole view and subscriptions in the constructor, so every instance registers with
 * EventBus and starts observing as soon as it is created, even before show().
 */
class BaoXiangPopWindow5(private val context: AdminRoomActivity) : Dialog(context){

    /**
     * Set in initDialog before anything else reads it; every handler depends on it.
     */
    lateinit var binding: DialogBaoxiang5Binding
    /**
     * Holds the coroutine scope handed back by countDown's start callback so dismiss can cancel
     * the ticking flow.
     */
    var timeDownScope: CoroutineScope? = null
    /**
     * Passed as the quantity argument to BuyShopDialog when the monster-info observer opens it.
     */
    var num = 1
    var gb_id = ""
    var log_id = ""
    var isEndTime = "2"
    init {
        initDialog()
    }
    /**
     * Order matters: the binding must exist before setContentView, and the window attributes are
     * read only after content is set, so the layout is full width, wrap-height and pinned to the
     * bottom before the views are wired.
     */
    private fun initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_baoxiang5, null, false)
        setContentView(binding!!.root)
        val dialogWindow = window
        val layoutParams = dialogWindow!!.attributes //设置dialog的位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.attributes = layoutParams
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
        initEvent()
        startObserve()
    }

    /**
     * 点击事件
     */
    private fun initEvent() {

        // Routes through ARouter to the "/my/shop" path; the dialog stays open underneath.
        binding.ivGoDress.setOnClickListener{
            ARouter.getInstance()
                .build("/my/shop")
                .navigation()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.closeAnnouncement.setOnClickListener{
            binding.llAnnouncement.visibility = View.GONE
        }
        // The rules, prize-pool and history dialogs all receive the activity and its shared
        // viewModel, plus "5" for the first two.
        binding!!.vShuoming.setOnClickListener {
            val bpw = GuiZhePopWindow5(context,context.viewModel,"5")
            bpw.show()
        }
        binding.vJiangchi.setOnClickListener{
            val bpw = JiangChiPopWindow5(context,context.viewModel,"5")
            bpw.show()
        }
        binding.vJilu.setOnClickListener{
            val bpw = JiLuPopWindow5(context,context.viewModel)
            bpw.show()
        }
        // Hides only the announcement or result panel; the dialog itself stays shown.
        binding.vRecord.setOnClickListener{
            RecordEachRoundDialog(context).show()
        }
        binding!!.ivGet.setOnClickListener {
            binding.llResult.visibility = View.GONE
        }
        // Each planet tap opens an exchange dialog with that planet's selector image and a fixed
        // string code; any exception thrown while building or showing it is printed and swallowed,
        // so a failed tap leaves this dialog unchanged.
        binding.ivUranus.setOnClickListener {
            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_uranus1,"8")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivNeptune.setOnClickListener {
            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_neptune1,"7")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivVenus.setOnClickListener {
            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_venus1,"4")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivEarth.setOnClickListener {

            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_earth1,"3")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivMoon.setOnClickListener {

            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_moon1,"5")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivMars.setOnClickListener  {
            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_mars1,"1")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivJupiter.setOnClickListener {
            try {
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_jupiter1,"2")
                bpw.show()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.ivMercury.setOnClickListener  {
            try {
                // Only the Mercury handler marks its own slot selected before opening the exchange
                // dialog; the other planets leave selection to the data handlers.
                binding.ivMercury.isSelected = true
                val bpw = BaoXiangExchangeDialog(context,R.mipmap.selector_gift_mercury1,"6")
                bpw.show()

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * 初始化数据
     */
    private fun initView() {
        // Registration must precede the server requests below so that events they trigger are not
        // missed; the matching unregister is in dismiss.
        EventBus.getDefault().register(this)
        context.viewModel.get_user_money()
        // Observed with the activity as lifecycle owner, so updates keep arriving for the
        // activity's lifetime, not the dialog's.
        context.viewModel.baseMoney.observe(context, Observer {
            binding.tvYue.text = it.integral.toString() + ""
            binding.tvYue2.text = it.open_box_money.toString() + ""

        })
        context.viewModel.get_monster_info()
        // When the observer flag is true, it is cleared before BuyShopDialog is shown, so one data
        // update opens at most one purchase dialog.
        context.viewModel.bean.observe(context, Observer {
            when(observer){
                true->{
                    observer = false
                    val gpw = BuyShopDialog(context,context.viewModel,it,num,2)
                    gpw.show()
                }
                else -> {}
            }
            // Slots map to list positions 0 to 7 as Mars, Jupiter, Earth, Venus, Moon, Mercury,
            // Neptune and Uranus; each size check guards its own index, so a list of size 3
            // updates only Mars, Jupiter and Earth and leaves the other five as they were. A slot
            // is marked selected when its price_num is above zero.
            if(!it.multiple_list.isEmpty()){
                binding.ivMars.isSelected = it.multiple_list.get(0).price_num.toInt() > 0
                binding.tvMars2.text = it.multiple_list.get(0).price_num.toString()
            }
            if(it.multiple_list.size > 1){
                binding.ivJupiter.isSelected = it.multiple_list.get(1).price_num.toInt() > 0
                binding.tvJupiter2.text = it.multiple_list.get(1).price_num.toString()
            }
            if(it.multiple_list.size > 2){
                binding.ivEarth.isSelected = it.multiple_list.get(2).price_num.toInt() > 0
                binding.tvEarth2.text = it.multiple_list.get(2).price_num.toString()
            }
            if(it.multiple_list.size > 3){
                binding.ivVenus.isSelected = it.multiple_list.get(3).price_num.toInt() > 0
                binding.tvVenus2.text = it.multiple_list.get(3).price_num.toString()
            }
            if(it.multiple_list.size > 4){
                binding.ivMoon.isSelected = it.multiple_list.get(4).price_num.toInt() > 0
                binding.tvMoon2.text = it.multiple_list.get(4).price_num.toString() + "架"
            }
            if(it.multiple_list.size > 5){
                binding.ivMercury.isSelected = it.multiple_list.get(5).price_num.toInt() > 0
                binding.tvMercury2.text = it.multiple_list.get(5).price_num.toString() + "架"
            }
            if(it.multiple_list.size > 6){
                binding.ivNeptune.isSelected = it.multiple_list.get(6).price_num.toInt() > 0
                binding.tvNeptune2.text = it.multiple_list.get(6).price_num.toString() + "架"
            }
            if(it.multiple_list.size > 7){
                binding.ivUranus.isSelected = it.multiple_list.get(7).price_num.toInt() > 0
                binding.tvUranus2.text = it.multiple_list.get(7).price_num.toString() + "架"
            }
        })
    }

    private fun startObserve() {

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly; it
     * refreshes both balances and then the eight slots using the same index mapping as the
     * LiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOpenBox(it: OpenBoxBean){
        binding.tvYue2.text = it.open_box_money.toString() + ""
        // integral is assigned directly here, while the LiveData path converts it with toString.
        binding.tvYue.text = it.integral
        if(!it.multiple_list.isEmpty()){
            binding.ivMars.isSelected = it.multiple_list.get(0).price_num.toInt() > 0
            binding.tvMars2.text = it.multiple_list.get(0).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 1){
            binding.ivJupiter.isSelected = it.multiple_list.get(1).price_num.toInt() > 0
            binding.tvJupiter2.text = it.multiple_list.get(1).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 2){
            binding.ivEarth.isSelected = it.multiple_list.get(2).price_num.toInt() > 0
            binding.tvEarth2.text = it.multiple_list.get(2).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 3){
            binding.ivVenus.isSelected = it.multiple_list.get(3).price_num.toInt() > 0
            binding.tvVenus2.text = it.multiple_list.get(3).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 4){
            binding.ivMoon.isSelected = it.multiple_list.get(4).price_num.toInt() > 0
            binding.tvMoon2.text = it.multiple_list.get(4).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 5){
            binding.ivMercury.isSelected = it.multiple_list.get(5).price_num.toInt() > 0
            binding.tvMercury2.text = it.multiple_list.get(5).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 6){
            binding.ivNeptune.isSelected = it.multiple_list.get(6).price_num.toInt() > 0
            binding.tvNeptune2.text = it.multiple_list.get(6).price_num.toString() + "架"
        }
        if(it.multiple_list.size > 7){
            binding.ivUranus.isSelected = it.multiple_list.get(7).price_num.toInt() > 0
            binding.tvUranus2.text = it.multiple_list.get(7).price_num.toString() + "架"
        }
    }

    /**
     * Starts a countdown when surplus_time is positive and otherwise shows a fixed waiting label;
     * it then refreshes the slots with the same index mapping.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMonsterInfo(monsterInfoBean: MonsterInfoBean){
        // Each event with time left launches a new countdown and overwrites timeDownScope; earlier
        // countdowns are not cancelled here, so several can write tvCountDown at once.
        if(monsterInfoBean.surplus_time>0){
            countDown(monsterInfoBean.surplus_time,{
                timeDownScope = it
            },{

            },{
                // it * 1000 / 1000 is integer arithmetic and yields it unchanged. h is the whole
                // minutes within the hour and s the remaining seconds. For 125, h is 2 and s is 5,
                // giving "2:05"; for 45, h is 0 and s is 45, giving "00:45".
                val m: Long = (it * 1000 / 1000).toLong()
                val hour = m % 3600
                val h = hour / 60
                val s = m % 60
                // Minutes get a leading zero only when they are zero; seconds get one when they
                // are 9 or less.
                if(h>0){
                    if(s>9){
                        binding.tvCountDown.text = "$h:$s"
                    }else{
                        binding.tvCountDown.text = "$h:0$s"
                    }
                }else{
                    if(s>9){
                        binding.tvCountDown.text = "0$h:$s"
                    }else{
                        binding.tvCountDown.text = "0$h:0$s"
                    }
                }
            })
        }else{
            binding.tvCountDown.text = "等待中"
        }
        if(!monsterInfoBean.multiple_list.isEmpty()){
            binding.ivMars.isSelected = monsterInfoBean.multiple_list.get(0).price_num.toInt() > 0
            binding.tvMars2.text =  monsterInfoBean.multiple_list.get(0).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 1){
            binding.ivJupiter.isSelected = monsterInfoBean.multiple_list.get(1).price_num.toInt() > 0
            binding.tvJupiter2.text = monsterInfoBean.multiple_list.get(1).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 2){
            binding.ivEarth.isSelected = monsterInfoBean.multiple_list.get(2).price_num.toInt() > 0
            binding.tvEarth2.text = monsterInfoBean.multiple_list.get(2).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 3){
            binding.ivVenus.isSelected = monsterInfoBean.multiple_list.get(3).price_num.toInt() > 0
            binding.tvVenus2.text = monsterInfoBean.multiple_list.get(3).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 4){
            binding.ivMoon.isSelected = monsterInfoBean.multiple_list.get(4).price_num.toInt() > 0
            binding.tvMoon2.text = monsterInfoBean.multiple_list.get(4).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 5){
            binding.ivMercury.isSelected = monsterInfoBean.multiple_list.get(5).price_num.toInt() > 0
            binding.tvMercury2.text = monsterInfoBean.multiple_list.get(5).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 6){
            binding.ivNeptune.isSelected = monsterInfoBean.multiple_list.get(6).price_num.toInt() > 0
            binding.tvNeptune2.text = monsterInfoBean.multiple_list.get(6).price_num.toString() + "架"
        }
        if(monsterInfoBean.multiple_list.size > 7){
            binding.ivUranus.isSelected = monsterInfoBean.multiple_list.get(7).price_num.toInt() > 0
            binding.tvUranus2.text = monsterInfoBean.multiple_list.get(7).price_num.toString() + "架"
        }
    }

    /**
     * Shows the latest-record strip with the other user's avatar and a sentence built from
     * nick_name, type_name and price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMonsterPublic(monsterPublicBean: MonsterPublicBean){
        binding.latestRecord.visibility = View.VISIBLE
        val head_pic = monsterPublicBean.head_pic
        GlideUtil.loadImglogo(context,head_pic,binding.ivHead)
        binding.tvTitle.text = monsterPublicBean.nick_name + "在" + monsterPublicBean.type_name + "派遣了" + monsterPublicBean.price + "架飞机"
    }

    /**
     * Ends a round: the latest-record strip is hidden and every slot is reset before the result is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMonsterUser(monsterUserBean: MonsterUserBean){
        binding.latestRecord.visibility = View.GONE
        initSelect()
        // is_win equal to 1 shows the prize image in llResult, which stays visible until ivGet is
        // tapped; any other value shows a text naming the winning planet.
        if(monsterUserBean.is_win == 1){
            binding.llResult.visibility = View.VISIBLE
            val base_image = monsterUserBean.base_image
            GlideUtil.loadImglogo(context,base_image,binding.ivGift)
            binding.tvOutcome.text = ""
        }else{
            binding.llResult2.text = "本次未中奖，中奖星球为${monsterUserBean.win_type_name}"
            binding.llResult2.visibility = View.VISIBLE
            // Handler() binds to the current thread's looper, which is the main thread under
            // ThreadMode.MAIN; the text is hidden after 5000 ms even if the dialog has been
            // dismissed by then.
            Handler().postDelayed({
                binding.llResult2.visibility = View.GONE
            }, 5000)
        }


    }
    /**
     * super.dismiss runs first; the countdown is cancelled and EventBus stops delivering to this
     * instance, so later events no longer reach its views.
     */
    override fun dismiss() {
        super.dismiss()
        if(timeDownScope!=null){
            timeDownScope?.cancel()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears selection on all eight planet views and sets each count label to zero.
     */
    private fun initSelect(){
        binding.ivUranus.isSelected = false
        binding.ivNeptune.isSelected = false
        binding.ivVenus.isSelected = false
        binding.ivEarth.isSelected = false
        binding.ivMoon.isSelected = false
        binding.ivMars.isSelected = false
        binding.ivJupiter.isSelected = false
        binding.ivMercury.isSelected = false
        binding.tvMars2.text = "0架"
        binding.tvJupiter2.text = "0架"
        binding.tvEarth2.text = "0架"
        binding.tvVenus2.text = "0架"
        binding.tvMoon2.text = "0架"
        binding.tvMercury2.text = "0架"
        binding.tvNeptune2.text = "0架"
        binding.tvUranus2.text = "0架"
    }





    // Emits time, time-1, ..., 0, one value per second
    fun countDown(time: Int = 5, start: (scope: CoroutineScope) -> Unit, end: () -> Unit, next: (t: Int) -> Unit) {
        // Runs in the activity's lifecycleScope, so the countdown also stops when the activity is
        // destroyed.
        context.lifecycleScope.launch {
            flow {
                // The delay comes before each emit, so the first value, time, arrives after one
                // second and 0 arrives after time + 1 seconds; a time of 3 yields 3, 2, 1, 0.
                for (t in time downTo 0) {
                    delay(1000)
                    emit(t)
                }
            }.onStart {
                // Passes the launching coroutine's scope out before the first emit, so cancelling
                // that scope stops the flow.
                start(this@launch)
            }
                .onCompletion {
                    // Called when the flow finishes normally, throws or is cancelled.
                    end()
                }
                .catch {
                }.collect {
                    // Delivers each remaining-seconds value to the caller on the scope's main
                    // dispatcher, which is why next may update views.
                    next(it)
                }
        }
    }

}
