/*
 * Shows the invited users for one income type, which is passed in through newInstance arguments.
 * That type feeds InviteIncomeModelFactory, which builds the InviteIncomeModel. The fragment
 * requests data in onCreate, before any view exists, and again on pull-to-refresh. Once the view
 * is created, it observes loading to drive the refresh spinner and inviteList to feed
 * InviteDetailsAdapter. Both observers use viewLifecycleOwner, so they stop when the view is
 * destroyed while the model keeps its data.
 */
package com.rendalia.tianmi.main.money.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

import kotlinx.android.synthetic.main.fragment_invite_income.*

class InviteIncomeFragment : PureBaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the income type.
         */
        const val INCOME_TYPE = "income_type"
        fun newInstance(type: Int) =
            InviteIncomeFragment().apply {
                arguments = Bundle().apply {
                    putInt(INCOME_TYPE, type)
                }
            }
    }

    private val incomeType by lazy {
        // Throws if the fragment was created without arguments; a bundle lacking the key yields 0
        // from getInt.
        arguments?.getInt(INCOME_TYPE)!!
    }

    private val adapter by lazy { InviteDetailsAdapter() }

    private val viewModelFactory by lazy { InviteIncomeModelFactory(incomeType) }

    // The factory is lazy, so incomeType is first read when viewModel is first touched, which
    // happens in dispatchRequest during onCreate.
    private val viewModel by viewModels<InviteIncomeModel> { viewModelFactory }

    ///////////////////////////////////////////////////////////////////////////
    // lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated fragment issues the request again even if the
        // model already holds data.
        dispatchRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        viewModel.loading.observe(viewLifecycleOwner) { status ->
            log("rank loading - ${self().roomNo} $incomeType - $status")
            // The isRefreshing extension on the status decides whether the spinner shows.
            refreshLayout.setRefreshing(status.isRefreshing)
        }
        viewModel.inviteList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_income, container, false)
    }

    ///////////////////////////////////////////////////////////////////////////
    // request
    ///////////////////////////////////////////////////////////////////////////

    private fun dispatchRequest() {
        viewModel.reqInvite(true)
    }

    override fun onDestroyView() {
        // Detaches the refresh listener so the destroyed view no longer holds a lambda pointing
        // back at this fragment.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    ///////////////////////////////////////////////////////////////////////////
    // view
    ///////////////////////////////////////////////////////////////////////////

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, refreshed lists swap in without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Routes adapter events, such as row taps, to handleAdapterListener.
        adapter.listener = ::handleAdapterListener
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        if (action == "adapter_item_clicked") {
        }
    }
}
