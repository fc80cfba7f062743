/*
 * Shows one dynamic's gift ranking as a paged list with pull-to-refresh. The fragment reads its
 * action, type, dynamic id and member id from the arguments that newInstance sets. In onCreate it
 * asks the activity-scoped RankDynamicTabFunctionVM to load page one. Once its view exists, it
 * observes the loading status and the paged list stored under key(action, type). Item clicks open
 * a member's profile, and follow clicks go back to the view model, which updates that same list.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import kotlinx.android.synthetic.main.layout_gift_sort_sub_list.*

/**动态礼物贡献榜子页面 */
class RankDynamicGiftTabFunctionFrag : PureBaseFragment() {

    // Each argument falls back to 0 when no arguments Bundle is set, and each is read only once,
    // on first use.
    private val type by lazy { arguments?.getInt(EXTRA_TYPE) ?: 0 }
    private val action by lazy { arguments?.getInt(EXTRA_ACTION) ?: 0 }
    private val dynamicId by lazy { arguments?.getInt(EXTRA_DYNAMICID) ?: 0 }
    private val memberId by lazy { arguments?.getInt(EXTRA_MEMBERID) ?: 0 }

    // view models
    private val viewModel by lazy { ViewModelProvider(requireActivity())[RankDynamicTabFunctionVM::class.java] }
    // The adapter gets action and memberId once, when it is first accessed, so later changes to
    // the arguments do not reach it.
    private val adapter by lazy { RankDynamicGiftFunctionApt(action, memberId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before any view exists. Its result waits in the view model's LiveData
        // and reaches the list when the observers in onViewCreated attach.
        dispatchRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_gift_sort_sub_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observing, so the adapter is attached before the first list
        // arrives. The lookups below use !!, so only the pairs the view model registers (action 2
        // with type 1, 2 or 3) work; any other pair throws.
        initialViews()

        // list loading
        viewModel.loadings[viewModel.key(action, type)]!!.observe(viewLifecycleOwner,
                { refreshLayout.setRefreshing(isRefreshing(it)) })

        // list data
        viewModel.lists[viewModel.key(action, type)]!!.observe(viewLifecycleOwner,
                { adapter.submitList(it) })
    }

    private fun initialViews() {
        recyclerView.apply {
            clipToPadding = true
            layoutManager = LinearLayoutManager(recyclerView.context)
            itemAnimator = null
            adapter = this@RankDynamicGiftTabFunctionFrag.adapter
        }
        // Inside this lambda, action is the click kind string and shadows the action field.
        adapter.setListener { action, item -> handleAdapterListener(action, item) }
        // A refresh reloads from page one, because requestList defaults initial to true.
        refreshLayout.setOnRefreshListener { dispatchRequest() }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        if (action == "adapter_item_clicked") {      // 点击ITEM
            (item as? ContentBean)?.let {
                dealRankInfo(it)
            }
        } else if (action == "click_follow") {     // 关注
            (item as? ContentBean)?.let {
                dealFollow(it)
            }
        }
    }

    private fun dealRankInfo(item: ContentBean) {
        context?: return
        // The action field picks whose profile opens: 1 opens the receiver's profile, and any
        // other value opens the giver's.
        UserInfoNewActivity.start(context!!, if (this.action == 1) item.receiveMemberId else item.giveMemberId)
    }

    private fun dealFollow(item: ContentBean) {
        viewModel.requestFollow(item, action,type)
    }

    private fun dispatchRequest() {
        viewModel.requestList(action,type,dynamicId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops a refresh gesture from calling into this fragment after its
        // view is destroyed.
        refreshLayout.setOnRefreshListener(null)
    }

    companion object {

        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_DYNAMICID = "EXTRA_DYNAMICID"
        private const val EXTRA_MEMBERID = "EXTRA_MEMBERID"

        /**
         * The values are stored in the arguments Bundle, so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(action: Int, type: Int,dynamicId:Int,memberId: Int): RankDynamicGiftTabFunctionFrag {
            return RankDynamicGiftTabFunctionFrag().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_ACTION, action)
                    putInt(EXTRA_TYPE, type)
                    putInt(EXTRA_DYNAMICID, dynamicId)
                    putInt(EXTRA_MEMBERID, memberId)
                }
            }
        }
    }
}
