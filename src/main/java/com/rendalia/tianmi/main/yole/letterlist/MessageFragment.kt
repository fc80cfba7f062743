/*
 * Shows the message tab: a child conversation list is configured through a built URI, and a
 * system-message header shows the latest summary, its time and an unread dot. The first load waits
 * until the view exists and the tab is visible, and isFirstLoad keeps that path to a single run.
 * EventBus is registered only between onResume and onPause. Resuming and pull-to-refresh both post
 * a sticky LetterRefreshEvent, and LetterFinishRefreshEvent stops the spinner. Sticky
 * ConversationListInitEvent and LastMessageEvent are removed once handled, so they are not
 * replayed on the next register.
 */
package com.rendalia.tianmi.main.yole.letterlist

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.main.home.LastMessageEvent
import com.rendalia.tianmi.main.letter.ConversationViewModel
import com.rendalia.tianmi.main.yole.chats.ChatsActivity
import com.rendalia.tianmi.main.yole.constant.ConversationListInitEvent
import com.rendalia.tianmi.main.yole.constant.LetterFinishRefreshEvent
import com.rendalia.tianmi.main.yole.constant.LetterRefreshEvent
import com.rendalia.tianmi.main.yole.header.SysMsgListActivity
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.TmConfirmDialogFragment
import com.rendalia.tianmi.widgets.dialog.SheetNewDialog

import io.rong.imlib.model.Conversation

import kotlinx.android.synthetic.main.fragment_index_message.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : PureBaseFragment() {

    /**
     * Set once the layout is inflated. Together with isVisibleToUser it gates onLazyLoad.
     */
    private var isViewCreated = false
    private var isVisibleToUser = false

    /**
     * Created on first use and scoped to this fragment, so it lives as long as the fragment does.
     */
    private val viewModel: ConversationViewModel by lazy {
        ViewModelProvider(this).get(ConversationViewModel::class.java)
    }

    private fun initialData() {
        // If the child list fragment is not in the layout, the method returns early. Then neither
        // the URI nor the header's last message gets loaded.
        val fragment =
            childFragmentManager.findFragmentById(R.id.conversationlist) as SubConversationListFragment?
                ?: return

        // The scheme and authority come from the app's package name, and the path is
        // conversationlist.
        val uri = Uri.parse("rong://" + getAppContext().packageName)
            .buildUpon()
            .appendPath("conversationlist")
            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
            .appendQueryParameter(
                Conversation.ConversationType.PUBLIC_SERVICE.getName(),
                "false"
            )//设置公共服务号会话非聚合显示
            .appendQueryParameter(
                Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(),
                "false"
            )//设置订阅号会话非聚合显示
            .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
            .build()

        fragment.setUri(uri)

        // The result fills the system-message header through setLastMessage.
        viewModel.queryLastMessage {
            setLastMessage(it)
        }

    }

    /**
     * Only the lazy-load path checks this flag. ConversationListInitEvent calls initialData
     * directly and ignores it.
     */
    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_index_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        analytics("MessageTabCli")
        // Returning true tells the refresh layout that the child can still scroll up, which blocks
        // the pull. So refresh can only start when rc_list can be pulled down. The list is looked
        // up again on every check.
        refreshLayout.setOnChildScrollUpCallback { parent, child ->
            val listView: ListView = view.findViewById(R.id.rc_list)
            !ScrollHelper.checkContentCanBePulledDown(listView)
        }

        refreshLayout.setOnRefreshListener {
            refreshData()
        }

        ivChat.setOnClickCallback {
            ChatsActivity.start(it.context)
            analytics("message_friends_list")
        }

        ivRead.setOnClickCallback {
            showSheetDialog()
        }

        layout_system.setOnClickCallback {
            DebugLog.d("系统消息 点击事件")
            SysMsgListActivity.start(requireContext())
            // Hides the dot locally only. A later setLastMessage sets it again from isRead.
            red_point_helper.visibility = View.GONE
        }

        // Loads here only if the visibility hint already arrived before the view was created.
        onLazyLoad()


    }


    /**
     * The hint can arrive before or after onViewCreated. Both paths call onLazyLoad, so whichever
     * comes second does the first load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        onLazyLoad()
    }

    private fun onLazyLoad() {

        if (!isVisibleToUser || !isViewCreated) {
            return
        }

        if (isFirstLoad) {
            isFirstLoad = false
            initialData()
        }

    }

    private fun showSheetDialog() {
        SheetNewDialog.Builder(context)
            .addMenu("全部已读") { _, _ ->
                activity?.run {
                    if (this.supportFragmentManager != null) {
                        ConversationHelper.showIgnoreDialog(requireContext())
                    }
                }
            }
            .addMenu("清空消息列表") { _, _ ->
                clearMessageList()
            }
            .addMenu("取消") { _, _ ->
            }
            .create()
            .show()
    }

    private fun clearMessageList() {
        TmConfirmDialogFragment.newInstance("确认清空消息列表吗？", object : TmConfirmDialogFragment.OnClickListener {
            override fun onConfirm() {
                ConversationHelper.clearMessagesList()
            }

            override fun onCancel() {}

        }).show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Registering here lets sticky events that were posted while paused be delivered as soon
        // as the fragment resumes.
        EventBus.getDefault().register(this)
        // Asks for a list refresh every time the tab resumes.
        postEventSticky(LetterRefreshEvent())
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(refresh: ConversationListInitEvent) {
        // Without this removal, every later onResume registration would receive the event again
        // and rerun initialData.
        EventBus.getDefault().removeStickyEvent(refresh)
        initialData()
    }

    private fun refreshData() {
        postEventSticky(LetterRefreshEvent())
        viewModel.queryLastMessage {
            setLastMessage(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LetterFinishRefreshEvent) {
        // Stops the spinner no matter what started the refresh.
        refreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun setLastMessage(it: LastMessageBean) {
        DebugLog.d("系统消息 setLastMessage")
        // A null or empty summary leaves the whole header unchanged, including the dot.
        if (it.msgContent.isNullOrEmpty()) return
        yo_summary.text = it.msgContent

        tv_release_time.text = TimeDateUtils.getDate(it.releaseTime)

        // An isRead of 0 shows the dot. Any other value, for example 1, hides it.
        red_point_helper.visibility =
            if (it.isRead != 0) View.GONE else View.VISIBLE
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LastMessageEvent) {
        // Removed right away so the same last message is not redelivered when the fragment
        // registers again.
        EventBus.getDefault().removeStickyEvent(event)

        // A null message is consumed without changing the header.
        if (event.message != null) {
            setLastMessage(event.message)
        }

    }

}
