/*
 * Shows unreplied conversations as a pull-to-refresh paged list backed by a view model shared with
 * the host activity. On view creation it links the refresh gesture to the view model and the
 * adapter's click listener to the chat screen, observes the loading and list LiveData, then
 * requests data. onDestroyView undoes these links before dropping the binding.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.databinding.FragmentMessageUnreadBinding
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class MessageUnreplyFragment: PureBaseFragment() {
    /**
     * Activity scope means every fragment of the activity that asks for this view model gets the
     * same instance and data.
     */
    private val viewModel: MessageUnreadViewModel by activityViewModels { MessageUnreadViewModelFactory() }
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    /**
     * A fragment field, so the same adapter and its paged list outlive view recreation.
     */
    private val adapter: MessageUnreplyAdapter by lazy {
        MessageUnreplyAdapter()
    }

    private var innerBinding: FragmentMessageUnreadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentMessageUnreadBinding
        get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that is still held instead of inflating again.
        innerBinding = innerBinding ?: FragmentMessageUnreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener {
                viewModel.request()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
            itemAnimator = null
            adapter = this@MessageUnreplyFragment.adapter
        }
        adapter.listener = { action, item ->
            handleAdapterListener(action, item)
        }

        // Registered once per view and removed again in onDestroyView, so recreated views do not
        // stack observers.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView).also {
            adapter.registerAdapterDataObserver(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Runs on every view creation, including a return from the back stack, so the list is
        // refetched each time.
        viewModel.request()
    }

    fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                // A null or non-UnreplyInfo item still opens a private chat, with a null member
                // id.
                val info = item as? UnreplyInfo
                ConversationActivity.startPrivateChat(
                    requireContext(), info?.memberId,
                    null
                )
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so its links to this view and fragment are removed here.
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.adapter = null
        adapter.listener = null
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        super.onDestroyView()
        // Cleared last, so the binding is still readable during the teardown above.
        innerBinding = null
    }
}
