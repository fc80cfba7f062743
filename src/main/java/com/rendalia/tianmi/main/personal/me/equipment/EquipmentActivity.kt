/*
 * Hosts the equipment screen. After the layout is set, it styles the status bar, wires the back
 * button to close the screen, and attaches a two-page tab pager whose pages come from
 * EquipmentPagerAdapter.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_equipment.*

/**
 * desc: 我的装备页面
 */
class EquipmentActivity : PureBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the synthetic view references used there
        // resolve against this layout.
        setContentView(R.layout.activity_equipment)
        initView()
    }

    //初始化tabPager
    private fun initTab() {
        view_pager.adapter = EquipmentPagerAdapter(supportFragmentManager, 1)
        // Tabs are built from the adapter's page titles, so tab order follows the pager positions.
        tabLayout.setupWithViewPager(view_pager)
        view_pager.currentItem = 0
    }

    private fun initView() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        imgv_back.setOnClickCallback {
            finish()
        }
        initTab()
    }

    companion object {
        fun start(cxt: Context) {
            cxt.startActivity(Intent(cxt, EquipmentActivity::class.java))
        }
    }
}
