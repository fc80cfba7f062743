/*
 * Shows the diamond recharge page: a three-column grid of charge items, the current balance, and
 * Alipay and WeChat pay buttons. The charge list comes from the activity-scoped WalletFunctionVM
 * and the balance from AppUserViewModel, both observed against the view lifecycle. Tapping a grid
 * item stores it as selectedChargeItem. A pay button then sends that item to the matching helper,
 * and the WeChat path ends by launching a mini program with the returned entry. The listeners set
 * in initialViews are released in onDestroyView.
 */
package com.rendalia.tianmi.main.money.main

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.consumption.pay.WXPayEntry
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.pay.alipay.AliPayHelper
import com.rendalia.tianmi.main.pay.alipay.PayResult
import com.rendalia.tianmi.main.pay.wxpay.WxPayHelper
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fragment_diamonds.*

class WalletDiamondFragment : PureBaseFragment() {
    private var productListInfo: ProductListBean? = null
    // Set only by the grid tap handler; while it is null, both pay buttons do nothing.
    private var selectedChargeItem: ChargeDetailBean? = null
    private val indexViewModel by lazy { ViewModelProvider(this).get(IndexViewModel::class.java) }
    // Scoped to the activity, so the charge list fetched through it is shared with that activity's
    // other fragments and survives this fragment's view being recreated.
    private val walletViewModel by lazy { ViewModelProvider(requireActivity()).get(WalletFunctionVM::class.java) }
    // Created once per fragment, so it outlives each view; onDestroyView detaches it and clears
    // its listener.
    private val diamondAdapter by lazy { BuyDiamondAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_diamonds, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from an external pay app.
        RechargeRefreshHelper.refreshResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        // LiveData replays its latest value on observe, so a list loaded earlier through the
        // activity arrives at once.
        walletViewModel.chargeRuleData.observe(viewLifecycleOwner, {
            productListInfo = it
            set(it)
        })

        // 余额变化回调
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner, {
            // If the balance value is null, the safe call yields null and the label shows the text
            // "null".
            tv_all_diamond.text = "${it?.getBalanceIntValue()}"// 更新钻石余额
        })
    }

    private fun initialViews() {
        txtRechargeTouSu.paintFlags = Paint.UNDERLINE_TEXT_FLAG // 添加下划线
        tv_all_diamond.paint.isFakeBoldText = true// 加粗显示

        recycle_diamond.apply {
            layoutManager = GridLayoutManager(this.context, 3)
            adapter = diamondAdapter
        }

        diamondAdapter.setListener { type, data ->
            if (type == "TRADING_DIAMOND_CLICK") {
                if (data is ChargeDetailBean) {
                    selectedChargeItem = data
                    // Gives single selection: an item is checked only if its chargeId equals the
                    // tapped one, so tapping chargeId 5 unchecks every other item. Items that
                    // share a chargeId are checked together.
                    diamondAdapter.get().forEach {
                        it.isChecked = it.chargeId == data.chargeId
                    }
                    diamondAdapter.notifyDataSetChanged()// 更新选中的项目
                }
            }
        }

        conRechargeAliPay.setOnClickCallback {
            selectedChargeItem?.let {
                // Alipay orders are keyed by productId, while the WeChat path below sends chargeId
                // and the price fields instead.
                AliPayHelper.requestCreateOrder(activity, it.productId, object : AliPayHelper.AliPayResultListener {
                    override fun onSuccess(data: PayResult) {
                        showToast("支付完成.刷新余额")
                    }

                    override fun onFailed(data: PayResult) {
                        showToast("购买失败")
                    }
                })
            }
        }

        conRechargeWxPay.setOnClickCallback {
            selectedChargeItem?.let {
                WxPayHelper.requestCreateOrder(
                    activity,
                    it.chargeId,
                    it.money,
                    it.buyAmount,
                    it.moneyUnit,
                ) {
                    // Here `it` is the order entry passed back by WxPayHelper, and it shadows the
                    // selected item.
                    wxPay(it)// 使用微信支付来充值
                }
            }
        }

        // 充值投诉
        txtRechargeTouSu.setOnClickCallback {
        }
    }

    /**
     * 输出充值列表日志
     * @param item 充值列表内容
     */
    fun set(item: ProductListBean) {
        log("wallet set item $item")
    }

    /**
     * 拉起微信小程序进行支付
     * @param wxPayBean WxPayBean 微信支付内容
     */
    fun wxPay(wxPayBean: WXPayEntry) {
        // A new IWXAPI is created for each payment, using the app id carried in the order entry.
        val api: IWXAPI = WXAPIFactory.createWXAPI(requireActivity(), wxPayBean.openAppId)
        val reqForWx = WXLaunchMiniProgram.Req()
        reqForWx.userName = wxPayBean.reqUserName
        reqForWx.path = wxPayBean.getTotalPath()
        reqForWx.miniprogramType = 0// 正式版小程序
        api.sendReq(reqForWx)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the fragment-scoped adapter from the dying RecyclerView lets the old view be
        // freed.
        recycle_diamond.adapter = null
        diamondAdapter.setListener(null)

        conRechargeAliPay.setOnClickListener(null)
        txtRechargeTouSu.setOnClickListener(null)
        conRechargeWxPay.setOnClickListener(null)
    }
}
