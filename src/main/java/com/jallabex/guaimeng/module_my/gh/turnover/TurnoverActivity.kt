/*
 * Hosts a two-page pager of guild turnover lists, a room page and a person page, both built for
 * the gid from the launching intent. Two tappable headers and the pager's page listener keep the
 * header styling in step with the current page. The filter dialog returns a start and end time,
 * which the activity shows and posts on EventBus as a GuildScene so the pages can refetch for that
 * range.
 */
package com.jallabex.guaimeng.module_my.gh.turnover

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityTurnoverBinding
import com.jallabex.guaimeng.module_home.model.GuildScene
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import org.greenrobot.eventbus.EventBus

/**
 * 公会流水
 */
class TurnoverActivity : BaseDataBindingActivity<TurnoverViewModel, ActivityTurnoverBinding>() {

    private lateinit var myPagerAdapter: MyPagerAdapter
    /**
     * Page order must match titles and the 0/1 indices used by onPageSelected and the header
     * clicks: index 0 is the room page, index 1 the person page.
     */
    private val fragments = ArrayList<Fragment>()

    private val titles = arrayListOf("房间", "人员")
    private var gid: String = ""

    override fun getLayoutId(): Int = R.layout.activity_turnover

    override fun initView() {}

    override fun initData() {
        // The gid is read once here and handed to both pages through their arguments; each page
        // makes its own requests.
        gid = intent.getStringExtra("gid").toString()
        fragments.add(TurnoverRoomFragment.newInstance("1", gid))
        fragments.add(TurnoverPersonFragment.newInstance("2", gid))
        myPagerAdapter = MyPagerAdapter(supportFragmentManager, fragments, titles)
        mDataBinding.viewPager.apply {
            adapter = myPagerAdapter
        }
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Any position other than 0 styles the person header, which fits because the
                // adapter holds exactly two pages.
                if (position == 0) {
                    initRoom()
                } else {
                    initPersonal()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun initEvent() {
        mDataBinding.flRoom.setOnClickListener {
            // Styling is applied directly as well as through the pager listener, so it stays
            // correct even when the pager reports no page change.
            initRoom()
            mDataBinding.viewPager.currentItem = 0
        }
        mDataBinding.flPersonal.setOnClickListener {
            initPersonal()
            mDataBinding.viewPager.currentItem = 1
        }
        mDataBinding.tvSift.setOnClickListener {
            val dialog = TurnoverSiftDialog(this)
            dialog.setOnReturnTimeListener(object : TurnoverSiftDialog.OnReturnTimeListener {
                override fun getStartAndEndTime(start: String, end: String) {
                    mDataBinding.llSift.visibility = View.VISIBLE
                    mDataBinding.tvSelectTime.text = "$start 至 $end"
                    // The activity keeps no date state; this posted GuildScene is the only way the
                    // chosen range reaches the pages.
                    EventBus.getDefault().post(GuildScene(start, end))
                    dialog.dismiss()
                }

            })
            dialog.show()
        }
    }

    override fun startObserve() {
    }


    private fun initRoom() {
        mDataBinding.indicator1.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the header row does
        // not shift; initPersonal is the mirror image.
        mDataBinding.indicator2.visibility = View.INVISIBLE
        mDataBinding.textRoom.setTextColor(Color.WHITE)
        mDataBinding.textPersonal.setTextColor(Color.parseColor("#999999"))
    }

    private fun initPersonal() {
        mDataBinding.indicator1.visibility = View.INVISIBLE
        mDataBinding.indicator2.visibility = View.VISIBLE
        mDataBinding.textRoom.setTextColor(Color.parseColor("#999999"))
        mDataBinding.textPersonal.setTextColor(Color.WHITE)
    }
}
