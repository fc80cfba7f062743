/*
 * Shows a two-page picker of chat room members for sending a gift, with one list of picked members
 * shared by both pages. The list starts from the members passed to start(). Each page's fragment
 * reads it through queryChatRoomSelectList() and changes it through addCheckedMember() and
 * delCheckedMember(), which also refresh the count on the confirm button. Confirming posts the
 * list as a sticky UpdateMemberCheckedViewEvent and closes the screen, while tv_close closes it
 * without posting anything.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ImageView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.yole.chatroom.ChatRoomTabHelper
import com.rendalia.tianmi.main.yole.chatroom.UpdateMemberCheckedViewEvent
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

class ChatRoomMemberSendGiftActivity : PureBaseActivity() {
    /**
     * Read once from the launching intent; the !! throws if EXTRA_MEMBER_LIST is absent, so the
     * activity must be opened through start().
     */
    private val chatRoomMemberList: ArrayList<ChatRoomMemberBean> by lazy {
        intent.getParcelableArrayListExtra(EXTRA_MEMBER_LIST)!!
    }

    /**
     * Tab labels for ChatRoomTabHelper, in the same page order as the titles from getPageTitle.
     */
    private val res: List<String> by lazy {
        arrayListOf("女神", "男神")
    }

    fun queryChatRoomSelectList(): List<ChatRoomMemberBean> {
        DebugLog.d("选中列表 ${chatRoomMemberList.size}")
        return chatRoomMemberList
    }

    /**
     * There is no duplicate check, so a member added twice is counted twice on the button.
     */
    fun addCheckedMember(data: ChatRoomMemberBean) {
        this.chatRoomMemberList.add(data)

        findViewById<TextView>(R.id.btn_confirm).text = "确定 ( ${this.chatRoomMemberList.size} )"
        DebugLog.d("选中列表-添加- ${this.chatRoomMemberList.size}")
    }

    /**
     * Matches by memberId rather than by object, so a bean from a reloaded page still removes the
     * stored entry; only the first match goes, and an unknown id leaves the list as it is.
     */
    fun delCheckedMember(data: ChatRoomMemberBean) {
        for (index in chatRoomMemberList.indices) {
            if (chatRoomMemberList[index].memberId == data.memberId) {
                chatRoomMemberList.removeAt(index)
                break
            }
        }
        findViewById<TextView>(R.id.btn_confirm).text = "确定 ( ${this.chatRoomMemberList.size} )"
        DebugLog.d("选中列表-删除- ${this.chatRoomMemberList.size}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room_member_send_gift)
        initialViews()
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.colorF6F6F6)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        findViewById<TextView>(R.id.btn_confirm).text = "确定 ( ${this.chatRoomMemberList.size} )"

        // Page 0 builds its fragment with the value 2 and page 1 with the value 1, which the
        // fragment reads as its GENDER argument.
        val fragmentPreAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = if (position == 0) ChatRoomMemberSendGiftFragment.newInstance(2) else ChatRoomMemberSendGiftFragment.newInstance(1)

            override fun getPageTitle(position: Int) = if (position == 0) "女神" else "男神"

            override fun getCount() = 2
        }
        findViewById<ViewPager>(R.id.view_pager).also {
            // With two pages and a limit of 2, both fragments stay alive when the user switches
            // tabs.
            it.offscreenPageLimit = 2
            it.adapter = fragmentPreAdapter
            ChatRoomTabHelper.setupCustomTab(findViewById(R.id.tabLayout), it, res)

            it.currentItem = 0
        }

        findViewById<ImageView>(R.id.imgvSearch).setOnClickCallback {
            ChatRoomMembeSendGiftSearchActivity.start(this, chatRoomMemberList)
        }

        findViewById<TextView>(R.id.tv_close).setOnClickCallback {
            finish()
        }

        // The event is sticky, so a subscriber that registers after this activity finishes still
        // receives the final selection.
        findViewById<TextView>(R.id.btn_confirm).setOnClickCallback {
            postEventSticky(UpdateMemberCheckedViewEvent(this.chatRoomMemberList))

            finish()
        }
    }

    companion object {
        fun start(context: Context, memberList: ArrayList<ChatRoomMemberBean>) {
            val intent = Intent(context, ChatRoomMemberSendGiftActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_MEMBER_LIST, memberList)
            context.startActivity(intent)
        }

        private const val EXTRA_MEMBER_LIST = "EXTRA_MEMBER_LIST"
    }
}
