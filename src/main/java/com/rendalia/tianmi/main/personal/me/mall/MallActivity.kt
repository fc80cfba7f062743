/*
 * Hosts the mall screen: a tabbed pager of mall pages, a points balance header, a back button and
 * a shortcut to the equipment screen. Room number and source arrive as toMall extras and are
 * passed unchanged to the pager adapter. The balance is kept live by observing the shared
 * AppUserViewModel, which is asked to refresh once during setup.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.me.equipment.EquipmentActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.google.android.material.tabs.TabLayout

class MallActivity : PureBaseActivity() {

    /**
     * Without extras, as from the no-argument toMall, roomNo falls back to 0 and fromTable to 1.
     */
    private val roomNo: Int by lazy { intent.getIntExtra(ROOM_NO, 0) }
    private val fromTable: Int by lazy { intent.getIntExtra(FROM_TURN_TABLE, 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall)
        initView()
    }

    private fun initTab() {
        // With this behavior only the visible page's fragment is resumed; the others stop at
        // STARTED.
        findViewById<ViewPager>(R.id.view_pager).adapter = MallPagerAdapter(roomNo, fromTable, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).currentItem = 0
    }

    private fun initView() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        findViewById<ImageView>(R.id.imgv_back).setOnClickCallback {
            finish()
        }
        // The refresh is requested before observing; userBalance is lifecycle-bound, so updates
        // reach tv_point only while this activity is at least started.
        AppUserViewModel.get().requestBalance()
        AppUserViewModel.get().userBalance.observe(this) {
            findViewById<TextView>(R.id.tv_point).text = "${CoinsUtils.format(it.pointsBalance)}"
        }
        findViewById<ConstraintLayout>(R.id.content_point_own).setOnClickCallback {
            EquipmentActivity.start(this)
        }
        initTab()
    }

    /**
     * Returns the text last written to tv_point, which is the formatted balance, or the layout's
     * initial text before any balance arrives.
     */
    fun goldBalance(): String {
        return findViewById<TextView>(R.id.tv_point).text.toString()
    }

    companion object {
        private const val ROOM_NO = "ROOM_NO"
        private const val FROM_TURN_TABLE = "FROM_TURN_TABLE"
        fun toMall(cxt: Context, roomNo: Int, from: Int) {
            val intent = Intent(cxt, MallActivity::class.java)
            intent.putExtra(ROOM_NO, roomNo)
            intent.putExtra(FROM_TURN_TABLE, from)
            cxt.startActivity(intent)
        }

        fun toMall(cxt: Context) {
            val intent = Intent(cxt, MallActivity::class.java)
            cxt.startActivity(intent)
        }
    }

}
