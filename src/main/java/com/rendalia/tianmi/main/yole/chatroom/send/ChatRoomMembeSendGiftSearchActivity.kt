/*
 * Lets the user search chat room members and check or uncheck them, starting from a selection
 * passed in the intent. Each text change and each pull-to-refresh asks the view model for members,
 * passing the trimmed query, true and the selected ids. The view model's LiveData then feeds the
 * adapter list and the refresh spinner. Adapter events keep four things in step: the tapped bean,
 * the matching bean in the view model's data state, the member list from the intent and the id
 * list. Confirm posts the selection as a sticky event and closes both
 * ChatRoomMemberSendGiftActivity and this screen.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.yole.chatroom.UpdateMemberCheckedViewEvent
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_chat_room_member_send_gift_search.*

class ChatRoomMembeSendGiftSearchActivity : PureBaseActivity() {


    // The intent's list itself serves as the working selection and is changed by check and
    // uncheck. Every use asserts it non-null, so the screen relies on start supplying the extra.
    private val chatRoomMemberList by lazy {
        intent.getParcelableArrayListExtra<ChatRoomMemberBean>(MEMBER_SELECTED_LIST)
    }

    private val mAdapter by lazy {
        ChatRoomSendGiftAdapter()
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatRoomSendGiftSearchViewModel::class.java)
    }

    // Ids of the selected members, kept in step with chatRoomMemberList and sent with every search
    // request.
    private val selectedMemberIdList = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room_member_send_gift_search)
        initialViews()
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.colorF6F6F6)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        tv_cancel.setOnClickCallback {
            finish()
        }
        // The confirm label shows the current selection count; for example, three members passed
        // in shows 3.
        btn_confirm.text = "确定 ( ${chatRoomMemberList!!.size} )"
        // Ids are copied from the starting selection; later check and uncheck events change both
        // chatRoomMemberList and this list, which is what every search request receives.
        for (model in chatRoomMemberList!!) {
            selectedMemberIdList.add(model.memberId)
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only input turns into an empty query, and any other input is sent
                // trimmed.
                viewModel.requestChatRoomMemberData(
                    if (et_search.text.toString().trim().isEmpty()) {
                        ""
                    } else {
                        et_search.text.toString().trim()
                    },
                    true,
                    selectedMemberIdList
                )
            }
        })
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once; the loading observer below sets it again from the
            // view model's status.
            refreshLayout?.isRefreshing = false
            with(viewModel) {
                requestChatRoomMemberData(
                    if (et_search.text.toString().trim().isEmpty()) ""
                    else et_search.text.toString().trim(),
                    true,
                    selectedMemberIdList
                )
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, the notifyDataSetChanged calls below redraw rows without
        // animating them.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter
        with(viewModel) {
            loading.observe(
                this@ChatRoomMembeSendGiftSearchActivity,
                Observer {
                    refreshLayout.isRefreshing = isRefreshing(it)
                }
            )
            chatRoomMemberList.observe(
                this@ChatRoomMembeSendGiftSearchActivity,
                Observer {
                    mAdapter.submitList(it)
                }
            )
        }
        // Any action other than CHAT_ROOM_MEMBER_CHECKED is handled as an uncheck.
        mAdapter.listener = { action, data ->
            if (action == "CHAT_ROOM_MEMBER_CHECKED") {
                (data as? ChatRoomMemberBean)?.let { model ->
                    model.isChecked = true
                    // After a new search the row may still hold the earlier search's bean of this
                    // member; the bean the list holds now is checked too, so the redraw below
                    // shows it checked and a second tap unchecks it rather than adding it again.
                    viewModel.dataState.data[model.memberId.toString()]?.isChecked = true
                    mAdapter.notifyDataSetChanged()
                    // Appended without a duplicate check; a checked event comes only from a row
                    // shown unchecked.
                    chatRoomMemberList!!.add(model)
                    selectedMemberIdList.add(model.memberId)
                    btn_confirm.text = "确定 ( ${chatRoomMemberList!!.size} )"
                }
            } else {
                (data as? ChatRoomMemberBean)?.let { model ->
                    model.isChecked = false
                    // The bean the current results hold for this id is unchecked as well, so the
                    // redraw matches the tap.
                    viewModel.dataState.data[model.memberId.toString()]?.isChecked = false
                    mAdapter.notifyDataSetChanged()
                    // Matching is by memberId rather than by object, because the tapped bean can
                    // be a different instance from the one passed in. Only the first match is
                    // removed.
                    for (i in 0..chatRoomMemberList!!.size - 1) {
                        if (chatRoomMemberList!![i].memberId == model.memberId) {
                            chatRoomMemberList!!.removeAt(i)
                            break
                        }

                    }
                    // For a MutableList<Int>, Kotlin's remove takes an element, so this removes
                    // the first occurrence of the id value rather than an index.
                    selectedMemberIdList.remove(model.memberId)
                    btn_confirm.text = "确定 ( ${chatRoomMemberList!!.size} )"
                }
            }
        }

        btn_confirm.setOnClickCallback {
            // The working list is posted as a sticky event with its current checks and unchecks.
            postEventSticky(UpdateMemberCheckedViewEvent(chatRoomMemberList!!))
            // Activities is asked to finish ChatRoomMemberSendGiftActivity as well, so the user
            // does not return to it after this screen closes.
            Activities.get().finish(ChatRoomMemberSendGiftActivity::class.java)
            finish()
        }

    }

    companion object {

        private const val MEMBER_SELECTED_LIST = "MEMBER_SELECTED_LIST"

        /**
         * The list passed here becomes the working selection that this screen changes in place.
         */
        fun start(
            context: Context,
            memberList: ArrayList<ChatRoomMemberBean>
        ) {
            context.startActivity(Intent(context, ChatRoomMembeSendGiftSearchActivity::class.java)
                .apply {
                    putParcelableArrayListExtra(
                        MEMBER_SELECTED_LIST, memberList
                    )
                })
        }

    }

}
