/*
 * Hosts two ChatsFragment pages, built with index 0 and 1, in activity_chat's pager. It opens on
 * the page given by the type extra and titles the custom tabs 关注 and 粉丝.
 */
package com.rendalia.tianmi.main.personal.relationship

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.yole.chats.ChatsFragment
import com.rendalia.tianmi.tools.others.TabLayoutChatHelper
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.activity_chat.*

/**
 * 我的关注 / 粉丝：两页 ChatsFragment(0 关注，1 粉丝)，打开时停在 type 指定的页。
 */
class MineFansFollowFriendsActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, type: Int, roomNo: Int) {
            context.startActivity(
                Intent(context, MineFansFollowFriendsActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("roomNo", roomNo)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        imgv_back.setOnClickCallback { finish() }
        // A limit of 2 covers both pages, so neither is destroyed when you switch tabs.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(i: Int): Fragment = ChatsFragment.newInstance(i)
            override fun getPageTitle(position: Int) = if (position == 0) "关注" else "粉丝"
            override fun getCount() = 2
        }
        // Out-of-range types are clamped: 5 opens page 1 and -1 opens page 0.
        viewpager.currentItem = intent.getIntExtra("type", 0).coerceIn(0, 1)
        // Runs after the adapter and current item are set, so the tabs match the pager.
        TabLayoutChatHelper.setupCustomTab(tabLayout, viewpager, arrayListOf("关注", "粉丝"))
    }
}
