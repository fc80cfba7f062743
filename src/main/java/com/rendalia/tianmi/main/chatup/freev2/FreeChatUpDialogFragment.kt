/*
 * Loads a list of chat-up candidates into a three-column grid, marks every one as selected, and
 * sends the selected member ids in a single request. The bottom area shows one of three views
 * (send, countdown or recharge), chosen by fateStatus from FreeChatUpCDView.data. That data is
 * observed for the lifetime of the view. Its status is re-requested on every resume and after a
 * successful send. The binding exists only between onCreateView and onDestroyView, so network
 * callbacks that can arrive later read the nullable _binding.
 */
package com.rendalia.tianmi.main.chatup.freev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.TodayFateBean
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.databinding.FragmentFreeChatupDialogBinding
import com.rendalia.tianmi.main.chatup.onekey.OneKeyChatupAdapter
import com.rendalia.tianmi.main.wallet.RechargeActivity
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class FreeChatUpDialogFragment : PureBaseDialogFragment() {

    companion object {

        /**
         * Shared by all instances; onDestroyView invokes it and then clears it, so each assigned
         * callback fires at most once.
         */
        var dismissCallback: (() -> Unit)? = null

        fun newInstance() =
            FreeChatUpDialogFragment().apply {
                arguments = Bundle()
            }
    }

    override fun setWindow(win: Window) {
        // These 36dp side insets are also subtracted in recyclerView2LineHeight, so the two must
        // change together.
        win.decorView.setPadding(Util.dpToPx(36), 0, Util.dpToPx(36), 0)
        val attr = win.attributes
        attr.width = FrameLayout.LayoutParams.MATCH_PARENT
        attr.height = FrameLayout.LayoutParams.WRAP_CONTENT
        win.attributes = attr
    }

    private val binding: FragmentFreeChatupDialogBinding
        get() = _binding!!

    private var _binding: FragmentFreeChatupDialogBinding? = null

    override val wpTheme = true

    override val hasShadow = true

    private val adapter by lazy { OneKeyChatupAdapter() }

    /**
     * Height of exactly two grid rows, so the list scrolls after six items.
     */
    private val recyclerView2LineHeight by lazy {
        var mWidth =
            (Util.screenWidth - Util.dpToPx(36) * 2 - Util.dpToPx(18) - Util.dpToPx(30)) / 3 //item 宽度
        // Each row is the item width plus 24dp and 12dp. Example: a 1080px screen at density 3
        // gives (1080-216-54-90)/3 = 240, a row of 240+72+36 = 348 and a height of 696px.
        return@lazy (mWidth + Util.dpToPx(24) + Util.dpToPx(12)) * 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses any existing binding; onDestroyView nulls it, so a recreated view inflates a
        // fresh one.
        _binding = _binding
            ?: FragmentFreeChatupDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        requestChatUpList()
        // Tied to viewLifecycleOwner so updates stop before onDestroyView clears _binding.
        FreeChatUpCDView.data.observe(viewLifecycleOwner) { refreshButtonLayout(it) }
    }

    private fun refreshButtonLayout(data: TodayFateBean) {
        // Exactly one of the three views is visible; any status other than 0 or 1 falls through to
        // recharge.
        when (data.fateStatus) {
            0 -> {
                //免费搭讪 可用
                binding.send1.visibility = View.VISIBLE
                binding.countdown2.visibility = View.INVISIBLE
                binding.recharge3.visibility = View.INVISIBLE
                binding.send1.text = data.fateButton
            }
            1 -> {
                //倒计时
                binding.send1.visibility = View.INVISIBLE
                binding.countdown2.visibility = View.VISIBLE
                binding.recharge3.visibility = View.INVISIBLE
                binding.countdownText.text = data.leftTimeDesc
            }
            else -> {
                //去充值
                binding.send1.visibility = View.INVISIBLE
                binding.countdown2.visibility = View.INVISIBLE
                binding.recharge3.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback runs before the binding is released, while the view still exists.
        dismissCallback?.invoke()
        dismissCallback = null
        binding.refreshLayout.setOnRefreshListener(null)
        adapter.listener = null
        _binding = null
    }

    private fun initialViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height = recyclerView2LineHeight
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once rather than when the reload finishes.
            binding.refreshLayout.isRefreshing = false
            requestChatUpList()
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
            itemAnimator = null
            adapter = this@FreeChatUpDialogFragment.adapter
        }
        binding.send1.setOnClickCallback {
            val userList = adapter.selected
            // An empty selection only shows a toast and sends nothing.
            if (userList.isEmpty()) {
                Util.showToast("您尚未选择任何搭讪对象")
            } else {
                requestOneKeySent(userList)
            }
        }
        binding.rechargeButton.setOnClickCallback {

            //跳转到充值页面
            RechargeActivity.to(it.context, "freeChatUpDialog")

        }
    }

    private fun requestChatUpList() {
        getApi2().chatUpOneKeyList(object : ApiRespListener<ChatupOneKeyInfo>() {
            override fun onSuccess(t: ChatupOneKeyInfo) {
                // Every returned member starts selected, so by default the send targets all of
                // them; a null memberList leaves list null.
                val list = t?.memberList?.apply { forEach { it.selected = true } }
                adapter.set(list)
                // Pull-to-refresh stays enabled only while there is nothing to show, so an empty
                // result can be retried but a filled list cannot be refreshed.
                _binding?.refreshLayout?.isEnabled = list.isNullOrEmpty()
            }
        })
    }

    private fun requestOneKeySent(user: List<ChatupOneKeyUserInfo>) {
        // Members without a memberId are dropped; ids 12 and 34 become "12,34".
        val ids = user.mapNotNull { it.memberId }.joinToString(",")
        val loadingdialog = LoadingDialog.Builder(binding.root.context).create()
        loadingdialog.show()
        getApi2().chatUpOneKeySent(ids, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // The loading dialog is dismissed on both success and failure, so it cannot stay
                // on screen after the request ends.
                loadingdialog.dismiss()
                DataRangerHelper.analytics("chatup")
                Util.showToast("免费搭讪成功")
                // The state-loss variant allows dismissing even if the callback arrives after the
                // fragment's state was saved.
                dismissAllowingStateLoss()
                FreeChatUpCDView.requestFreeChatUpStatus()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingdialog.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Also runs when returning from RechargeActivity opened by rechargeButton, so the buttons
        // reflect the new status.
        FreeChatUpCDView.requestFreeChatUpStatus()
    }
}
