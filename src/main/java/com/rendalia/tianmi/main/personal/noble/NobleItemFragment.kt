/*
 * Shows one noble rank page inside a pager: its argument position picks one entry from the list
 * held by the activity-wide NobleViewModel, which fills a three-column privilege grid and a price
 * card. The observer stores that entry in vipDetail, and both the buy handler and getPeriodType
 * read it, so before the list arrives the button does nothing and the period label falls back to
 * monthly. A tap routes to renewal, upgrade, one-off purchase or subscription. Purchase results
 * return as error codes that open a recharge screen, a dialog, or the success path, which writes
 * the new level into AppUserViewModel.
 */
package com.rendalia.tianmi.main.personal.noble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.main.money.withdraw.WalletWithDrawSetPayPwdTipDialog
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_vip_item.*

class NobleItemFragment : PureBaseFragment() {

    private val logger by lazy { Logger(javaClass.simpleName) }
    // Scoped to the activity, so every rank page and the parent share one instance and one loaded
    // list; first use must come after the fragment is attached.
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(NobleViewModel::class.java) }
    private val adapter: NobleAdapter by lazy(NobleItemFragmentAdapterClosure2)
    private var animTask: Disposable? = null
    // getInt returns 0 for a missing key, but a missing Bundle throws at the !!, so pages must be
    // built through newInstance.
    private val vipId: Int by lazy {
        arguments?.getInt(EXTRA_VIP_ID)!!
    }
    // Index into vipDetailInfos; if it is past the end of the list, the observer returns and the
    // page stays empty.
    private val pos: Int by lazy {
        arguments?.getInt(EXTRA_POSITION)!!
    }
    private var idx: Int = 0
    private var vipDetail: VipDetailBean? = null

    companion object {
        /**
         * Error codes compared in processBuy: 4005 sends the user to the wallet recharge screen,
         * 6002 shows a loss prompt with a date.
         */
        const val CODE_4005 = 4005 //充值弹窗提示
        const val CODE_6002 = 6002
        private const val EXTRA_VIP_ID = "vipId"
        private const val EXTRA_POSITION = "pos"
        fun newInstance(vipId: Int, position: Int): NobleItemFragment {
            return NobleItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_VIP_ID, vipId)
                    putInt(EXTRA_POSITION, position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vip_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        // Three privilege cells per row.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter

        tv_buy.setOnClickCallback {
            processBuyEvent()
        }

        // This page's rank from the list the parent fragment loaded: its privileges and its buy or
        // subscription card.
        viewModel.vipDetailInfos.observe(viewLifecycleOwner) { list ->
            val vip = list.getOrNull(pos) ?: return@observe
            vipDetail = vip
            adapter.setNewData(vip.privilegeList)
            // A vipBuyMethod of 1 gets the subscription card; any other value gets the one-off
            // price card.
            if (vip.vipBuyMethod == 1) setSubscriptionInfo(vip) else setBuyInfo(vip)
        }
    }

    private fun setBuyInfo(data: VipDetailBean) {
        tv_renewal_fee.visibility = View.VISIBLE
        // Branches compare the user's level with this page's level. For example, user 0 on any
        // page buys; user 2 on page 2 renews; user 1 on page 3 upgrades, with the first-charge
        // figure shown as 0; user 4 on page 2 falls to else, with the button dimmed and disabled.
        when {
            self().vipLevel == 0 -> {
                tv_buy.text = getString(R.string.buy1)
                tv_renewal_fee.text = getString(R.string.first_buy, data.nextPrice.toString())
                tv_first_recharge.text = data.onePrice.toString()
                tv_buy.alpha = 1.0f
                tv_buy.isEnabled = true
            }
            self().vipLevel == data.vipLevel -> {
                tv_buy.text = getString(R.string.renew1)
                tv_first_month.text = getString(R.string.renew)
                tv_renewal_fee.text = getString(R.string.renewal_fee, data.onePrice.toString())
                tv_buy.alpha = 1.0f
                tv_buy.isEnabled = true
                tv_first_recharge.text = data.nextPrice.toString()
            }
            self().vipLevel < data.vipLevel -> {
                tv_buy.text = getString(R.string.upgrade)
                tv_first_month.text = getString(R.string.upgrade) + ":"
                tv_renewal_fee.text = getString(R.string.first_buy, data.nextPrice.toString())
                tv_first_recharge.text = "0"
                tv_buy.alpha = 1.0f
                tv_buy.isEnabled = true
            }
            else -> {
                tv_buy.text = getString(R.string.buy1)
                tv_renewal_fee.text = getString(R.string.first_buy, data.nextPrice.toString())
                tv_buy.alpha = 0.5f
                tv_buy.isEnabled = false
                tv_first_recharge.text = data.onePrice.toString()
            }
        }
    }

    // Hides the renewal fee. Only the non-member branch leaves the button's enabled state and
    // alpha untouched; a member on any rank page sees it dimmed and disabled.
    private fun setSubscriptionInfo(data: VipDetailBean) {
        tv_first_month.text = getString(R.string.txt_upgrade_fans_package_price)
        tv_first_sub_type.text = "/${getPeriodType()}"
        tv_renewal_fee.visibility = View.GONE
        // If data.vipLevel were 0, the first branch would match before the data.vipLevel branch.
        when (self().vipLevel) {
            0 -> {
                tv_buy.text = getString(R.string.buy1)
            }
            data.vipLevel -> {
                tv_buy.text = getString(R.string.buy1)
                tv_buy.alpha = 0.5f
                tv_buy.isEnabled = false
            }
            else -> {
                tv_buy.text = getString(R.string.upgrade)
                tv_buy.alpha = 0.5f
                tv_buy.isEnabled = false
            }
        }
    }

    // Order matters: the renewal check comes first, so a user already at this rank is never sent
    // to upgrade or buy.
    private fun processBuyEvent() {
        val context = context ?: return
        val vip = vipDetail ?: return
        when {
            self().vipLevel == vip.vipLevel -> {
                analytics("vip_renewal", vip.vipLevel.toString())
                //顯示續費通知
                val date = UserInfoUtils.getDate(self().vipExpireTime ?: 0L, 30, "yyyy-MM-dd")
                // Renewal asks for confirmation, and Continue goes through buyVip, the same path
                // as a first purchase.
                AlertDialog.Builder(context)
                    .setTitle(getString(R.string.upgrade_noble))
                    .setMessage(String.format(getString(R.string.txt_noble_upgrade), vip.badgeName, date))
                    .setPositiveButton(getString(R.string.mContinue)) { dialog, _ ->
                        buyVip(vip)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    }
                    .show()
            }
            // Only existing members below this rank upgrade. Level 0 and users above this rank
            // fall to the direct purchase.
            self().vipLevel != 0 && self().vipLevel < vip.vipLevel -> {
                //處理VIP升級
                upgradeVip(vip)
            }
            else -> {
                //購買貴族
                analytics("vip_purchase", vip.vipLevel.toString())
                buyVip(vip)
            }
        }
    }

    // Also reachable from the retry closure built in processBuy; a vipBuyMethod other than 0 or 1
    // does nothing.
    internal fun buyVip(vip: VipDetailBean) {
        log("buyVip vip $vip")
        when (vip.vipBuyMethod) {
            0 -> processBuy(vip)
            1 -> processSubscription(vip)
            else -> {}
        }
    }

    private fun upgradeVip(vip: VipDetailBean) {
        val context = context ?: return
        viewModel.requestVipUpgrade(this, vip.id, NobleItemFragmentUpgradeVipClosure(context, this, vip))
    }

    private fun processBuy(vip: VipDetailBean) {
        val context = context ?: return
        // The callback receives an error code plus a timestamp, to, which is used only in the 6002
        // message.
        viewModel.requestVipBuy(this, vip) { error, to ->
            when (error) {
                CODE_4005 -> {
                    //小額充值
                    log("processBuy 4005 recharge")
                    WalletFunctionActivity.start(requireContext(), 0, "FROM_BUY_VIP")
                }
                CODE_6002 -> {
                    //損失提示
                    val valueLossPrompt = resources.getString(R.string.failed_to_open_vip, UserInfoUtils.getDate(to ?: 0L, "yyyy-MM-dd"))
                    // A null timestamp is formatted as 0L.
                    WalletWithDrawSetPayPwdTipDialog(context).show(
                        "",
                        valueLossPrompt,
                        "",
                        getString(R.string.ok),
                        null
                    )
                }
                // Zero is the success code.
                0 -> {
                    //購買成功
                    handleBuySuccess()
                }
                else -> {
                    //購買異常
                    val failedOpenPrompt = resources.getString(R.string.failed_to_open_info)
                    // Any other code offers Cancel or Retry, and the retry closure gets this
                    // fragment and the same rank.
                    WalletWithDrawSetPayPwdTipDialog(context).show(
                        "",
                        failedOpenPrompt,
                        getString(R.string.cancel),
                        getString(R.string.retry),
                        NobleItemFragmentProcessBuyClosure1x1(this, vip)
                    )
                }
            }
        }
    }

    private fun processSubscription(vip: VipDetailBean) {
        val context = context ?: return
        // A subscription rank without a config object opens nothing.
        val subscriptionConfigDto = vip.subscriptionConfigDto ?: return
        // The price line is built as label + unit + amount + "/" + count + period; with unit "$",
        // amount 5, count 1 and periodType 3, it reads label$5/1 followed by the monthly text.
        // Confirming opens the wallet screen rather than charging here.
        NobleSubscriptionDialog.Builder(context)
            .setDescription(subscriptionConfigDto.description)
            .setPrice(getString(R.string.txt_upgrade_fans_package_price) + subscriptionConfigDto.moneyUnit + subscriptionConfigDto.money + "/" + subscriptionConfigDto.periodCount + getPeriodType())
            .setPeriod(subscriptionConfigDto.evaluateDay)
            .setAddfix(subscriptionConfigDto.remindInfo)
            .setVipLevel(vip.vipLevel)
            .setNegativeButton { _, _ -> }
            .setPositiveButton { dialog, _ ->
                WalletFunctionActivity.start(context)
            }
            .show()
    }

    private fun handleBuySuccess() {
        vipDetail?.let {
            // Replaces the cached user with a copy holding the new level, so later self() calls,
            // and therefore later card and tap branches, see the purchase at once.
            AppUserViewModel.get().set(self().copy(vipLevel = it.vipLevel))
        }
        logger.i("handleBuySuccess to vip level ${vipDetail?.vipLevel} selfVipLv ${self().vipLevel}")
        // Disabled locally so the same page cannot be bought twice before it redraws.
        tv_buy.alpha = 0.5f
        tv_buy.isEnabled = false
        // Uses vipId from the arguments, not the id from the loaded detail.
        NobleSuccessDialogFragment.newInstance(vipId).show(activity?.supportFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispose any pending animation subscription so it cannot touch the destroyed view.
        animTask?.dispose()
        // Drops the click callback so the released view no longer holds this fragment.
        tv_buy.setOnClickListener(null)
    }

    private fun getPeriodType(): String {
        val periodType = vipDetail?.subscriptionConfigDto?.periodType
        // Period codes map to label text, and null or unknown codes show the monthly label.
        return when (periodType) {
            4 -> getString(R.string.day_subscription)
            2 -> getString(R.string.week_subscription)
            3 -> getString(R.string.month_subscription)
            1 -> getString(R.string.year_subscription)
            else -> getString(R.string.month_subscription)
        }
    }

}
