/*
 * Lists chat room members for the gender passed through newInstance's arguments. The fragment
 * starts a first load as soon as its view exists and repeats it on pull to refresh. It observes
 * ChatRoomPeopleViewModel's loading state and member list, and pushes each list into
 * ChatRoomMemberAdapter.
 */
package com.rendalia.tianmi.main.yole.chatroom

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
import com.rendalia.tianmi.main.yole.chatroom.search.ChatRoomPeopleViewModel
import com.rendalia.tianmi.widgets.RefreshLayout

class ChatRoomMemberFragment : PureBaseFragment() {

    /**
     * Defaults to 2 when the key is absent. It is null only if arguments is null, and then the
     * gender!! calls below throw.
     */
    private val gender by lazy { arguments?.getInt(GENDER, 2) }
    private val mAdapter by lazy { ChatRoomMemberAdapter() }
    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatRoomPeopleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_room_member, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner is hidden at once; the loading observer can show it again if the view
            // model reports refreshing.
            this.view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            // A refresh restarts from the initial page with empty query text and a new list, the
            // same as the first load.
            viewModel.requestChatRoomMemberData(gender!!, "", initial = true, ArrayList())
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }

        viewModel.requestChatRoomMemberData(gender!!, "", initial = true, ArrayList())

        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = it.isRefreshing
        }
        viewModel.chatRoomMemberList.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
    }

    companion object {
        const val GENDER = "GENDER"

        fun newInstance(gender: Int): ChatRoomMemberFragment {
            val fragment = ChatRoomMemberFragment()
            val args = Bundle()
            args.putInt(GENDER, gender)
            fragment.arguments = args
            return fragment
        }
    }
}
