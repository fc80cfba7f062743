/*
 * Shows one ranking list, picked by the room number and type in its arguments. Its data comes from
 * an activity-scoped view model that the tab pages share. The request goes out in onCreate and
 * again on each pull-to-refresh. The view observes a rank list and a map of load statuses, both
 * addressed by the room-and-type key. Tapping a row opens that member's profile page.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import kotlinx.android.synthetic.main.fragment_userinfo_contribution_list.*

class UserinfoContributionFragment : PureBaseFragment() {

    // Because it is scoped to the activity, all three tabs share one instance, so each tab must
    // read results by its own room and type.
    private val viewModel: UserinfoContributionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserinfoContributionViewModel::class.java)
    }
    // This throws if arguments is null; newInstance always sets both keys.
    private val type: Int by lazy { arguments?.getInt(EXTRA_TYPE)!! }
    private val roomNo: Int by lazy { arguments?.getInt("room_no")!! }
    private val adapter: UserinfoContributionAdapter by lazy { UserinfoContributionAdapter() }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        fun newInstance(roomNo:Int, type: Int) = UserinfoContributionFragment().apply {
            arguments = Bundle().apply {
                putInt("room_no", roomNo)
                putInt(EXTRA_TYPE, type)
            }
        }
    }

    // The request is sent once per fragment instance, not once per view. Its results reach the
    // view through LiveData observed in onViewCreated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchRequest()
    }

    override fun onDestroyView() {
        // Drops the refresh listener, which refers back to this fragment, as the view is torn
        // down.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_userinfo_contribution_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // 監聽狀態
        viewModel.loading.observe(viewLifecycleOwner) {
            // The status map covers every page, and only this page's entry is applied. A missing
            // entry leaves the spinner unchanged.
            it?.get(viewModel.key(roomNo, type))?.let { status ->
                refreshLayout.isRefreshing = status.isRefreshing()
            }
        }
        viewModel.rank(roomNo, type).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /*
     * 處理 Adapter 事件監聽
     */
    private fun handleAdapterListener(action: String, item: Any?) {
        // Only adapter_item_clicked is handled; any other action is ignored.
        when(action) {
            "adapter_item_clicked" -> {
                (item as? RankInfo)?.also { data ->
                    // 開啟 用戶詳情頁
                    displayMemberDetailDialog(data.receiveMemberId)
                }
            }
        }
    }

    /*
     * 顯示 用戶詳情頁
     */
    private fun displayMemberDetailDialog(memberId: Int) {
        // No page is launched when the fragment is detached and activity is null.
        activity?.also { act ->
            UserInfoNewActivity.start(act, memberId)
        }
    }

    private fun dispatchRequest() {
        viewModel.reqRank(roomNo, type)
    }

    private fun initialViews() {
        // 初始化 刷新控件
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }
        // 初始化 排行榜
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates redraw rows without change animations.
            itemAnimator = null
            adapter = this@UserinfoContributionFragment.adapter
        }
        adapter.listener = { action, item -> handleAdapterListener(action, item) }
    }
}
