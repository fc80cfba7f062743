/*
 * Shows a room's members on two swipeable tabs, each holding a ChatRoomMemberFragment built with a
 * different numeric argument, plus a search button and a back button. onCreate inflates the layout
 * and then initialViews sets up the status bar, the pager adapter and the custom tab strip. The
 * tab labels come from the lazy res list, which must stay in the same order as the adapter's page
 * titles.
 */
package com.rendalia.tianmi.main.yole.chatroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.yole.chatroom.search.ChatRoomMembeSearchActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_chat_room_member_list.*

//房间
class ChatRoomMemberListActivity : PureBaseActivity() {

    // Starts this screen with no extras, so it always opens on the first tab.
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatRoomMemberListActivity::class.java))
        }
    }

    private val res = lazy {
        mutableListOf<String>().apply {
            add("女神")
            add("男神")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room_member_list)
        initialViews()
    }

    private fun initialViews() {


        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.colorF6F6F6)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        val adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) =
                if (position == 0) ChatRoomMemberFragment.newInstance(2) else ChatRoomMemberFragment.newInstance(
                    1
                )

            override fun getPageTitle(position: Int) = if (position == 0) "女神" else "男神"
            override fun getCount() = 2
        }
        // A limit of 2 keeps both pages' fragments alive once created, but with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible one is resumed.
        view_pager.offscreenPageLimit = 2
        view_pager.adapter = adapter
        // Called after the adapter is set, so the tabs can be bound to the pager's pages.
        ChatRoomTabHelper.setupCustomTab(tabLayout, view_pager, res.value)
        view_pager.currentItem = 0

        imgvSearch.setOnClickCallback {
            ChatRoomMembeSearchActivity.start(this@ChatRoomMemberListActivity)
        }
        ivBack.setOnClickCallback {finish()}


    }


}
