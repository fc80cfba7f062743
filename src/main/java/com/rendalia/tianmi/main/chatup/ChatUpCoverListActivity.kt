/*
 * Lets the user pick one cover from a three-column grid and submit it. onCreate inflates the
 * layout, wires the grid and the clicks, then loads the list behind a loading dialog. A check-icon
 * tap arrives as CLICK_COVER_SET: the adapter moves the single check to that bean, the bean is
 * stored in currentBean and the submit button is refreshed. Submit sends the bean's url, width and
 * height to the server. On success it returns the bean as JSON under "ChatUpCoverBean" with
 * RESULT_OK, then leaves.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.chatup.ChatUpCoverBean
import com.rendalia.tianmi.databinding.ChatUpCoverListLayoutBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ChatUpCoverListActivity : PureBaseActivity() {

    companion object {
        /**
         * This is the action key shared with the item holder, and the listener in initClick
         * ignores every other action.
         */
        const val CLICK_COVER_SET = "CLICK_COVER_SET"

        fun start(context: Context) {
            context.startActivity(
                    Intent(context, ChatUpCoverListActivity::class.java))
        }
    }


    private val binding: ChatUpCoverListLayoutBinding by lazy {
        ChatUpCoverListLayoutBinding.inflate(LayoutInflater.from(this))
    }

    private val adapter: ChatUpCoverListAdapter by lazy {
        ChatUpCoverListAdapter()
    }


    /**
     * The last bean the user checked. It stays null until a check icon is tapped, and submit does
     * nothing while it is null.
     */
    var currentBean: ChatUpCoverBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()

        initClick()

        // This runs after initClick, so the submit button is already disabled against the empty
        // adapter when the data arrives.
        coverList()
    }


    private fun initViews() {

        binding.recyclerView.layoutManager = GridLayoutManager(this,3)
        binding.recyclerView.adapter = adapter
    }

    private fun coverList() {

        val loadingDialog = LoadingDialog.Builder(this).create()

        loadingDialog.show()

        getApi2().coverList(object : ApiRespListener<List<ChatUpCoverBean>>() {
            override fun onSuccess(t: List<ChatUpCoverBean>) {
                loadingDialog.dismiss()

                adapter.set(t ?: arrayListOf())

                // The empty-state view appears when the server returns no covers.
                binding.notCover.visibility = if (adapter.itemCount > 0)View.GONE else View.VISIBLE


            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // The dialog is dismissed on both paths, so a failed request does not leave it on
                // screen.
                loadingDialog.dismiss()
            }
        })
    }

    private fun chatUpCoverSet(data: ChatUpCoverBean, callback:(Boolean)-> Unit) {

        // The fields are joined with "#": for example, url a.jpg, width 720 and height 1280 give
        // "a.jpg#720#1280".
        val coverInfo = data.coverUrl + "#" + data.width + "#" + data.height

        getApi2().chatUpCoverSet(coverInfo, data.coverType, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)

                callback.invoke(true)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // A failure only reports false, and the caller then keeps the screen open.
                callback.invoke(false)

            }

        })

    }

    fun initClick() {

        adapter.setListener { action, data ->

            if (action == CLICK_COVER_SET) {

                data as ChatUpCoverBean

                adapter.setCover(data)

                // 记录当前选中的数据
                currentBean = data

                updateCommitButtonStatus()
            }
        }


        ViewUtil.setOnClickCallback(binding.ivBack) {
            onBackPressed()
        }

        // The adapter is still empty here, so sumitBoolean is false and the button starts
        // disabled.
        binding.submitButton.isEnabled = adapter.sumitBoolean()

        ViewUtil.setOnClickCallback(binding.submitButton) {

            currentBean?.let {

                chatUpCoverSet(it) { success ->
                    if (success) {
                        setResult(
                            RESULT_OK,
                            Intent().putExtra("ChatUpCoverBean", Util.toJson(currentBean))
                        )
                        onBackPressed()
                    }

                }
            }
        }

    }


    private fun updateCommitButtonStatus() {

        if (adapter.sumitBoolean()) {
            binding.submitButton.background = Util.getDrawable(R.drawable.shape_ff5475_5)
        } else {
            binding.submitButton.background = Util.getDrawable(R.drawable.shape_d9d9d9_5)
        }
        binding.submitButton.isEnabled = adapter.sumitBoolean()
        // Background, enabled state and text colour all follow the same check, so the button looks
        // active exactly when it can be pressed.
        binding.submitButton.setTextColor(Color.parseColor(if (binding.submitButton.isEnabled) "#ffffff" else "#FFABABAB"))
    }

}
