/*
 * Shows a pull-to-refresh wallet income list and opens a screen for whichever row is tapped. On
 * view creation it sets up the list, starts the balance and invite-detail requests on
 * InviteDetailsModel, then observes loading, invite income and balance. Balance results go
 * straight into WalletIncomeListAdapter, while invite income is only kept in a field for when the
 * invite row is tapped. Taps come back from the adapter as a string key plus payload and are
 * routed in handleAdapterListener.
 */
package com.rendalia.tianmi.main.money.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.consumption.pay.IncomeTypeBean
import com.rendalia.tianmi.bean.personal.InviteIncomeBean
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.money.invite.InviteDetailsActivity
import com.rendalia.tianmi.main.money.invite.InviteDetailsModel
import com.rendalia.tianmi.main.money.main.chatgiftincome.ChatGiftIncomeActivity
import com.rendalia.tianmi.main.money.main.chatincome.ChatIncomeActivity
import com.rendalia.tianmi.main.money.main.groupincome.StreamerDetailActivity
import com.rendalia.tianmi.main.money.main.taskincome.TaskIncomeDataActivity
import com.rendalia.tianmi.main.money.main.videoincome.VideoIncomeListActivity
import com.rendalia.tianmi.main.money.main.voiceincome.VoiceIncomeListActivity
import com.rendalia.tianmi.main.money.withdraw.xinban.WithDrawGoldNewActivity
import com.rendalia.tianmi.main.personal.settings.livedata.LiveDataActivity
import com.rendalia.tianmi.widgets.RefreshLayout
import kotlinx.android.synthetic.main.fragment_wallet_income.*

const val INCOME_LIST_TIXIAN = "income_list_tixian"
/**
 * These keys, with INCOME_LIST_TIXIAN, are the first argument of the adapter's listener; a key
 * with no branch in handleAdapterListener falls into the empty else and does nothing.
 */
const val INCOME_LIST_DUIHUAN = "income_list_duihuan"
const val INCOME_LIST_ITEM = "income_list_item"

class WalletIncomeFragment: PureBaseFragment() {
    /**
     * Scoped to this fragment, so its cached balance and invite data last as long as the fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(InviteDetailsModel::class.java) }

    private val adapter by lazy { WalletIncomeListAdapter() }

    /**
     * Stays null until the view model first emits; until then the invite row opens with zero
     * counts and earnings.
     */
    private var inviteIncomeBean: InviteIncomeBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wallet_income, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // Both requests run on every view creation, but pull-to-refresh repeats only
        // requestBalance, so invite data is not reloaded by refreshing.
        viewModel.requestBalance()
        viewModel.reqInviteIncomeDetail()

        viewModel.loading.observe(viewLifecycleOwner) {
            refreshLayout.setRefreshing(it.isRefreshing)
        }

        viewModel.inviteIncomeBean.observe(viewLifecycleOwner) {
            inviteIncomeBean = it
        }

        viewModel.userBalance.observe(viewLifecycleOwner) {
            adapter.set(it, it.balanceList)
        }
    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener { viewModel.requestBalance() }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null

        adapter.setListener { type,data -> handleAdapterListener(type,data)  }
    }

    private fun handleAdapterListener(listenType: String, data: Any?) {
        // Taps that arrive after the fragment has lost its activity are dropped, since every
        // target screen is started from the activity.
        val activity = activity ?: return
        when(listenType) {
            INCOME_LIST_TIXIAN -> {
                WithDrawGoldNewActivity.start(activity, 1)
            }
            INCOME_LIST_DUIHUAN -> {
                ExchangeDiamondActivity.start(activity, 1)
            }
            INCOME_LIST_ITEM -> {
                val itemData = (data as IncomeTypeBean)
                // goldType values 0 to 6 each open their own screen; any other value, including
                // negatives, opens TaskIncomeDataActivity.
                when (itemData.goldType) {
                    0 -> LiveDataActivity.start(activity)
                    1 -> StreamerDetailActivity.start(activity)
                    2 -> InviteDetailsActivity.start(
                        activity,
                        inviteIncomeBean?.todayInviteNum ?: 0, inviteIncomeBean?.todayEarnings ?: 0f,
                        inviteIncomeBean?.totalInviteNum ?: 0, inviteIncomeBean?.totalEarnings ?: 0f
                    )
                    3 -> ChatIncomeActivity.start(activity)
                    4 -> ChatGiftIncomeActivity.start(activity)
                    5 -> VoiceIncomeListActivity.start(activity)
                    6 -> VideoIncomeListActivity.start(activity)
                    else -> TaskIncomeDataActivity.start(activity)
                }
            }
            else -> {}
        }
    }
}
