/*
 * Extends the RongCloud conversation list fragment to supply its own adapter and to fetch
 * conversations through ConversationHelper. While resumed, it listens on EventBus. Letter and user
 * refresh events reload the list through onLoad, and a delete event removes one row from the
 * adapter. Registering in onResume and unregistering in onPause keeps events away from a paused
 * fragment.
 */
package com.rendalia.tianmi.main.yole.letterlist

import android.content.Context

import com.rendalia.tianmi.main.home.tools.UserRefreshedEvent
import com.rendalia.tianmi.main.yole.constant.ConversationItemDeleteEvent
import com.rendalia.tianmi.main.yole.constant.LetterRefreshEvent
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.log

import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.fragment.IHistoryDataResultCallback
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubConversationListFragment : ConversationListFragment() {


    /**
     * Lazy, so the base class and the event handlers share one adapter instance; requireContext
     * needs the fragment to be attached by its first use.
     */
    private val adapter by lazy { SubConversationListAdapter(requireContext()) }

    override fun onResolveAdapter(context: Context): ConversationListAdapter {
        return adapter
    }


    override fun getConversationList(conversationTypes: Array<out Conversation.ConversationType>, callback: IHistoryDataResultCallback<List<Conversation>>, isLoadMore: Boolean) {
        // isLoadMore is not used: every query hands the whole result list, which is the lambda's
        // receiver, to the callback.
        ConversationHelper.queryConversationList(activity, conversationTypes) {
            callback.onResult(this)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Redraws the rows on resume, because non-sticky events sent while paused are not
        // received.
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(refresh: LetterRefreshEvent) {
        // The event is sticky, so a refresh posted while paused still arrives on registration;
        // removing it stops it from firing again on every later resume.
        EventBus.getDefault().removeStickyEvent(refresh)
        log("sub conversation list fragment onLoad by event letter")
        onLoad()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserRefreshedEvent) {
        log("sub conversation list fragment onLoad by event user")
        onLoad()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConversationItemDeleteEvent) {
        DebugLog.d("删除 Event事件")
        val uiConversation = event.uiConversation
        // The row is found by the event's conversation and removed from the adapter, then the
        // whole list is redrawn.
        val findPosition = adapter.findPosition(uiConversation)
        adapter.remove(findPosition)
        this.adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
