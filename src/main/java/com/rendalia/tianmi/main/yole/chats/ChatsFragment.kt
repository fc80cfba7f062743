/*
 * Shows one contact list in a pull-to-refresh list, either the user's follows or their fans,
 * chosen by the integer type passed to newInstance. Data flows from activity-scoped view models:
 * dispatchRequest asks the chosen model to load, and onViewCreated observes that model's loading
 * state and list to drive the spinner and adapter. Row actions from ChatsAdapter go to
 * handleAdapterListener, which calls the user-info model to follow or unfollow and then flips the
 * row's flag in place.
 */
package com.rendalia.tianmi.main.yole.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.personal.profile.UserInfoViewModel
import com.rendalia.tianmi.main.personal.relationship.fan.MineFansViewModel
import com.rendalia.tianmi.main.personal.relationship.follow.MineFollowsViewModel
import kotlinx.android.synthetic.main.fragment_chat.*

class ChatsFragment : PureBaseFragment() {

    // Scoped to the activity, so other fragments in the same activity share this instance and its
    // loaded data.
    private val fansViewModel: MineFansViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[MineFansViewModel::class.java]
    }

    private val followViewModel: MineFollowsViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[MineFollowsViewModel::class.java]
    }

    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[UserInfoViewModel::class.java]
    }

    private val adapter: ChatsAdapter by lazy {
        ChatsAdapter()
    }

    // Null when there are no arguments and -1 when the key is missing; only 0 selects follows, so
    // newInstance(1), null and -1 all show fans.
    private val type: Int? by lazy { //0关注 1粉丝
        arguments?.getInt(EXTRA_TYPE, -1)
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun newInstance(type: Int): ChatsFragment {
            val fragment = ChatsFragment()
            val args = Bundle()
            args.putInt(EXTRA_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private fun dispatchRequest() {
        if (type == null || type != 0) {
            fansViewModel.reqContactFans(true)
        } else {
            followViewModel.reqContactFollows(true)
        }
    }

    override fun onDestroyView() {
        // Detaches the refresh callback while the synthetic view reference still resolves, before
        // the view is torn down.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        // Must use the same type test as dispatchRequest, or the fragment would observe one list
        // while requesting the other.
        if (type == null || type != 0) {

            fansViewModel.loading.observe(viewLifecycleOwner) {
                refreshLayout.isRefreshing = it.isRefreshing
            }

            fansViewModel.contactFans.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        } else {
            followViewModel.loading.observe(viewLifecycleOwner) {
                refreshLayout.isRefreshing = it.isRefreshing
            }

            followViewModel.contactFollows.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }

    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the observed loading state turns it back on while the
            // request runs.
            refreshLayout?.isRefreshing = false
            dispatchRequest()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // No item animator, so updates apply without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.listener = ::handleAdapterListener
        dispatchRequest()

    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "STATUS_TO_FOLLOWED" -> {
                // Returns early when detached, because follow and unfollow call requireContext,
                // which throws without a context.
                if (context == null) return
                // Assumes the adapter passes a RankingForInvitationBean for this action; any other
                // type throws ClassCastException.
                val data = item as RankingForInvitationBean
                follow(data)
            }

            "STATUS_TO_UNFOLLOW" -> {
                if (context == null) return
                val data = item as RankingForInvitationBean
                unfollow(data)
            }

        }
    }

    private fun follow(data: RankingForInvitationBean) {
        userInfoViewModel.requestFollow(
            data.memberId,
            this,
            this.requireContext()
        ) {
            // Runs after the follow request succeeds; 1 marks the row as followed, and the whole
            // list is rebound so the changed item redraws.
            data.isFollowMember = 1
            adapter.notifyDataSetChanged()
        }
    }


    private fun unfollow(data: RankingForInvitationBean) {
        userInfoViewModel.requestCancelFollow(
            data.memberId,
            this,
            this.requireContext()
        ) {
            // Same as follow, with 0 marking the row as not followed.
            data.isFollowMember = 0
            adapter.notifyDataSetChanged()
        }
    }

}
