/*
 * Searches chat room members by name. Typing in the search box or pulling to refresh sends the
 * trimmed query to the view model. The screen then observes two streams from the view model: the
 * loading state drives the refresh indicator, and the member list is handed to the adapter. View
 * setup has to run after setContentView, because the synthetic view references need the inflated
 * layout.
 */
package com.rendalia.tianmi.main.yole.chatroom.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.yole.chatroom.ChatRoomMemberAdapter
import com.rendalia.tianmi.main.yole.chatroom.ChatRoomSearchViewModel
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_chat_room_member_search.*

/**
 * 聊天室成员搜索页面
 */
class ChatRoomMembeSearchActivity : PureBaseActivity() {


    private val mAdapter by lazy {
        ChatRoomMemberAdapter()
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatRoomSearchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room_member_search)

        initialViews()
    }

    private fun initialViews() {

        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.colorF6F6F6)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        // Closes the screen with no result.
        tv_cancel.setOnClickCallback {
            finish()
        }

        et_search.addTextChangedListener(object : TextWatcher {
            // Fires a request on every text change, so each keystroke starts a new search.
            override fun afterTextChanged(s: Editable?) {
                // A blank box sends an empty name, and any other text is sent trimmed, so "  ab "
                // is sent as "ab".
                val name = if (et_search.text.toString().trim().isEmpty()) ""
                else et_search.text.toString().trim()
                viewModel.requestChatRoomMemberData(name, true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        refreshLayout.setOnRefreshListener {
            // Hides the indicator at once; the loading observer below can show it again from the
            // view model's state.
            refreshLayout?.isRefreshing = false
            val name = if (et_search.text.toString().trim().isEmpty()) ""
            else et_search.text.toString().trim()
            viewModel.requestChatRoomMemberData(name, true)
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Turns off item animations, so list updates redraw without them.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter

        viewModel.loading.observe(this) {
            // Keeps the indicator in step with the view model's load status.
            refreshLayout.isRefreshing = it.isRefreshing
        }

        viewModel.chatRoomMemberList.observe(this) {
            mAdapter.submitList(it)
        }
    }

    companion object {

        /**
         * Launches the screen with no extras, so every search starts from an empty query.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatRoomMembeSearchActivity::class.java))
        }
    }
}
