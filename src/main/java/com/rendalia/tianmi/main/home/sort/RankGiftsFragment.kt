/*
 * Shows one ranking list picked by an action and a type stored in the fragment arguments. It
 * observes the loading state and the list stored under key(action, type) in the activity-scoped
 * RankGiftsViewModel. Pull-to-refresh re-requests that same key. Adapter events either open a
 * profile, after logging an analytics event, or forward a follow to the view model. The view model
 * must already hold LiveData for the key before the view is created, because both lookups are
 * force-unwrapped.
 */
package com.rendalia.tianmi.main.home.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.widgets.RefreshLayout

class RankGiftsFragment : PureBaseFragment(){

    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Both values go into arguments, so they are restored when the system recreates the
         * fragment.
         */
        fun newInstance(action: Int, type: Int): RankGiftsFragment {
            return RankGiftsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_ACTION, action)
                    putInt(EXTRA_TYPE, type)
                }
            }
        }
    }

    /**
     * Missing arguments or a missing key both give 0.
     */
    private val type: Int by lazy { arguments?.getInt(EXTRA_TYPE) ?: 0 }
    private val action: Int by lazy { arguments?.getInt(EXTRA_ACTION) ?: 0 }

    private val viewModel: RankGiftsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RankGiftsViewModel::class.java)
    }

    private val adapter: RankGiftsAdapter by lazy {
        // The adapter receives action rather than type, so row behaviour varies by action only.
        RankGiftsAdapter(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_gift_sort_sub_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // This throws if loadings has no entry for this action and type pair.
        viewModel.loadings[viewModel.key(action, type)]!!.observe(viewLifecycleOwner, Observer { status ->
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
                .isRefreshing = status.isRefreshing()
        })

        // Each emitted page list replaces the adapter's contents through submitList.
        viewModel.lists[viewModel.key(action, type)]!!.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    private fun initialViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setClipToPadding(true)
            layoutManager = LinearLayoutManager(context)
            setItemAnimator(null)
            adapter = this@RankGiftsFragment.adapter

            this@RankGiftsFragment.adapter.setListener { key, value ->
                handleAdapterListener(key, value)
            }
        }

        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener { dispatchRequest() }
        }
    }

    private fun handleAdapterListener(key: String, value: Any?) {
        // Keys other than these two are ignored, as is any value that is not a ContentBean.
        if (key == "adapter_item_clicked") {
            (value as? ContentBean)?.let {
                dealRankInfo(it)
            }
        } else if (key == RankGiftsAdapter.ITEM_CLICK_FOLLOW) {
            (value as? ContentBean)?.let {
                dealFollow(it)
            }
        }
    }

    private fun dealRankInfo(item: ContentBean) {
        when {
            // For example, type 2 with action 1 logs home_rank_coinsgot7days. Pairs outside 1..3
            // for type and 1..2 for action log nothing but still open the profile.
            type == 1 && action == 1 -> analytics("home_rank_coinsgot24h")
            type == 2 && action == 1 -> analytics("home_rank_coinsgot7days")
            type == 3 && action == 1 -> analytics("home_rank_coinsgotall")
            type == 1 && action == 2 -> analytics("home_rank_giftssent24h")
            type == 2 && action == 2 -> analytics("home_rank_giftssent7days")
            type == 3 && action == 2 -> analytics("home_rank_giftssentall")
        }

        // With action 1 the receiver's profile opens; any other action opens the giver's profile.
        val memberId = if (action == 1) item.receiveMemberId else item.giveMemberId
        // A detached fragment has no context, so the click is dropped.
        context?.let { UserInfoNewActivity.start(it, memberId) }
    }

    private fun dealFollow(item: ContentBean) {
        viewModel.requestFollow(item, action, type)
    }

    private fun dispatchRequest() {
        viewModel.requestList(action, type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh listener is cleared while the view still exists, so the layout stops holding
        // a callback into this fragment.
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener(null)
        }
    }
}
