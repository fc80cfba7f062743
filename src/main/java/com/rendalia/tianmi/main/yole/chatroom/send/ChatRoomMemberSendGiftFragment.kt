/*
 * Shows one page of chat room members in the gift picker and lets the user tick or untick them.
 * When the view is created, it copies the ids already picked in ChatRoomMemberSendGiftActivity
 * into selectedMemberIdList. It then asks ChatRoomPeopleViewModel for the members of its GENDER
 * value, passing those ids along. The observed member list fills the adapter and the loading state
 * drives the refresh spinner. Ticks from the adapter mark the bean and forward it to the activity,
 * so the activity's list, not this fragment, holds the selection.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.yole.chatroom.search.ChatRoomPeopleViewModel
import com.rendalia.tianmi.widgets.RefreshLayout

class ChatRoomMemberSendGiftFragment : PureBaseFragment() {

    /**
     * Falls back to 2 when the key is missing, but is null when arguments itself is null, and the
     * later gender!! calls then throw; newInstance() always sets the argument.
     */
    private val gender by lazy { arguments?.getInt(GENDER, 2) }

    private val mAdapter: ChatRoomSendGiftAdapter by lazy {
        ChatRoomSendGiftAdapter()
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatRoomPeopleViewModel::class.java)
    }

    /**
     * Ids sent with each request; they are cleared and refilled from the activity before each
     * pull-to-refresh reload.
     */
    private val selectedMemberIdList: ArrayList<Int> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_room_member, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is hidden at once, and the reload runs silently with the ids currently
        // selected in the activity.
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getView()?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
            selectedMemberIdList.clear()
            (requireActivity() as ChatRoomMemberSendGiftActivity).queryChatRoomSelectList().forEach {
                selectedMemberIdList.add(it.memberId)
            }
            viewModel.requestChatRoomMemberData(gender!!, "", initial = true, selectedMemberIdList)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }

        // The cast assumes the host is ChatRoomMemberSendGiftActivity; any other host throws
        // ClassCastException.
        val currentActivity = requireActivity() as ChatRoomMemberSendGiftActivity
        currentActivity.queryChatRoomSelectList().forEach {
            selectedMemberIdList.add(it.memberId)
        }

        viewModel.requestChatRoomMemberData(gender!!, "", initial = true, selectedMemberIdList)
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(it.isRefreshing)
        }
        viewModel.chatRoomMemberList.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }

        // Any code other than CHAT_ROOM_MEMBER_CHECKED counts as an untick, and data that is not a
        // ChatRoomMemberBean is ignored.
        mAdapter.listener = { code, data ->
            if (code == "CHAT_ROOM_MEMBER_CHECKED") {
                val bean = data as? ChatRoomMemberBean
                bean?.let {
                    // The bean is changed in place, so the whole adapter is redrawn to show its
                    // new check state.
                    it.isChecked = true
                    mAdapter.notifyDataSetChanged()

                    val currentActivity = requireActivity() as ChatRoomMemberSendGiftActivity
                    currentActivity.addCheckedMember(bean)
                }
            } else {
                val bean = data as? ChatRoomMemberBean
                bean?.let {
                    it.isChecked = false
                    mAdapter.notifyDataSetChanged()

                    val currentActivity = requireActivity() as ChatRoomMemberSendGiftActivity
                    currentActivity.delCheckedMember(bean)
                }
            }
        }
    }

    companion object {
        const val GENDER = "GENDER"

        fun newInstance(gender: Int) = ChatRoomMemberSendGiftFragment().apply {
            val bundle = Bundle()
            bundle.putInt(GENDER, gender)
            arguments = bundle
        }
    }
}
