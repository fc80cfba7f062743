/*
 * Opens a screen with two pages, each a ChatsFragment created with argument 0 or 1, and builds
 * custom tabs for them through a helper. onCreate sets the layout before calling initialViews,
 * because the synthetic view references used there need the content view in place.
 */
package com.rendalia.tianmi.main.yole.chats

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.TabLayoutChatHelper
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

import kotlinx.android.synthetic.main.activity_chat.*

class ChatsActivity : PureBaseActivity() {

    // Titles given to the tab helper. Their order must match getItem and getPageTitle, with page 0
    // first.
    private val res by lazy { arrayListOf("关注", "粉丝") }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChatsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        initialViews()
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        imgv_back.setOnClickCallback {
            finish()
        }

        // - tab 标签
        val fragmentAdapterInMain = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Position 0 gives argument 0, and any other position gives 1. With getCount returning
            // 2, that is only position 1.
            override fun getItem(i: Int): Fragment {
                return if (i == 0) {
                    ChatsFragment.newInstance(0)
                } else {
                    ChatsFragment.newInstance(1)
                }
            }

            override fun getPageTitle(position: Int) = if (position == 0) "关注" else "粉丝"
            override fun getCount() = 2
        }

        // There are only two pages, so a limit of 2 keeps both fragments created while swiping.
        // The behavior flag on the adapter still lets only the visible one reach resumed.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = fragmentAdapterInMain
        viewpager.currentItem = 0
        // - Custom view tab
        TabLayoutChatHelper.setupCustomTab(tabLayout, viewpager, res)

    }
}
