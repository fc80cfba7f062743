/*
 * Lets the user buy one of the quick-recharge products. onCreate reuses the recharge layout, hides
 * its extras, selects WeChat by default and requests the product list. The response sets
 * wxPayType, fills productList and preselects the product marked defaultSelected. ProductAdapter
 * draws productList and moves selectedItemPosition on tap, and recharge() pays for that product
 * through whichever pay button is selected.
 */
package com.rendalia.tianmi.main.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.wallet.QuickRechargeBean
import com.rendalia.tianmi.databinding.ActivityRechargeBinding
import com.rendalia.tianmi.databinding.NewRechargeProductListItemBinding
import com.rendalia.tianmi.main.pay.alipay.AliPayHelper
import com.rendalia.tianmi.main.pay.alipay.PayResult
import com.rendalia.tianmi.main.pay.wxpay.WxPayHelper
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 快捷充值: opened over the current screen when the balance runs low (a paid call answering 4005,
 * the no-money prompts). It lists the quick products (charge/getQuickProductList) on the recharge
 * layout and pays the chosen one through Alipay or WeChat.
 */
class QuickRechargeActivity : PureBaseActivity() {
    companion object {
        fun show() {
            // Without a visible activity there is nothing to open it over; one already open is kept.
            val top = Activities.get().top ?: return
            if (top is QuickRechargeActivity) return
            top.startActivity(Intent(top, QuickRechargeActivity::class.java))
        }
    }

    private val binding by lazy { ActivityRechargeBinding.inflate(LayoutInflater.from(this)) }
    private val productList = ArrayList<QuickRechargeBean.ChargeListBean>()
    /**
     * -1 means nothing is chosen; in that case recharge() only asks the user to pick a product.
     */
    private var selectedItemPosition = -1
    /**
     * Used until the product list arrives, at which point the server's weixinPayType overwrites
     * it.
     */
    private var wxPayType = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickCallback { finish() }
        binding.detailButton.visibility = View.GONE
        binding.rechargeBannerImage.visibility = View.GONE
        binding.rechargeAgreementCheckbox.visibility = View.GONE
        // WeChat starts selected, and the two click handlers below keep exactly one of the two
        // buttons selected.
        binding.wxPayButton.isSelected = true
        binding.aliPayButton.setOnClickCallback {
            it.isSelected = true
            binding.wxPayButton.isSelected = false
        }
        binding.wxPayButton.setOnClickCallback {
            it.isSelected = true
            binding.aliPayButton.isSelected = false
        }
        // Two products per row.
        binding.productListView.layoutManager = GridLayoutManager(this, 2)
        binding.productListView.adapter = ProductAdapter()
        binding.rechargeButton.setOnClickCallback { recharge() }
        getApi2().chargeQuickProductList(object : ApiRespListener<QuickRechargeBean>() {
            override fun onSuccess(t: QuickRechargeBean) {
                wxPayType = t.weixinPayType
                productList.clear()
                productList.addAll(t.chargeRuleList)
                // indexOfFirst gives -1 when no product has defaultSelected == 1, so nothing is
                // highlighted until the user taps a product.
                selectedItemPosition = productList.indexOfFirst { it.defaultSelected == 1 }
                binding.productListView.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun recharge() {
        if (selectedItemPosition < 0) {
            showToast(R.string.select_product_hint)
            return
        }
        val product = productList[selectedItemPosition]
        // The pay method is read from the button state at the moment of payment, not remembered
        // separately.
        if (binding.aliPayButton.isSelected) {
            AliPayHelper.requestCreateOrder(this, product.productId, object : AliPayHelper.AliPayResultListener {
                // Success closes the screen; failure only shows a message and stays open, so the
                // user can try again.
                override fun onSuccess(data: PayResult) = finish()
                override fun onFailed(data: PayResult) = showToast(R.string.recharge_failed_hint)
            })
        } else {
            WxPayHelper.requestCreateOrder(this, product.chargeId, product.money.toString(), product.buyAmount, "CNY",
                when (wxPayType) { 1 -> 9; 2 -> 11; else -> 12 }) { order ->
                WXAPIFactory.createWXAPI(this, order.openAppId).apply {
                    // Checked inside the order callback, because the WeChat API object is built
                    // from the order's openAppId.
                    if (!isWXAppInstalled) {
                        showToast(R.string.wx_has_not_been_installed)
                        return@requestCreateOrder
                    }
                    sendReq(PayReq().apply {
                        appId = order.openAppId
                        // "Sign=WXPay" is the fixed package value the WeChat pay request expects;
                        // the other fields are copied unchanged from the created order.
                        packageValue = "Sign=WXPay"
                        partnerId = order.partnerid
                        prepayId = order.prepayid
                        nonceStr = order.noncestr
                        timeStamp = order.timestamp
                        sign = order.sign
                    })
                    WXPayEntryActivity.setTempId(order.openAppId ?: "")
                }
            }
        }
    }

    private inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(NewRechargeProductListItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount() = productList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = NewRechargeProductListItemBinding.bind(holder.itemView)
            val product = productList[position]
            // Only the row at selectedItemPosition is marked selected, which gives it the
            // highlight.
            holder.itemView.isSelected = position == selectedItemPosition
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the position stays correct even
                // if rows moved since binding. Redrawing every row clears the previous highlight.
                selectedItemPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
            // money is formatted into the yuan price and buyAmount into the 甜豆 count, both through
            // the app's string resources.
            item.priceView.text = getString(R.string._yuan, FormatCoinsUtil.format(product.money))
            item.productHintView.text = getString(R.string._tiandou, FormatCoinsUtil.format3Num(product.buyAmount))
            // The first-recharge tag and the top tag are hidden when their text is null or empty,
            // so a recycled row never keeps another product's tag.
            item.firstRechargeHint.visibility = if (product.firstRechargeDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.firstRechargeHint.text = product.firstRechargeDescription
            item.productTopIconView.visibility = if (product.topDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.productTopIconView.text = product.topDescription
        }
    }
}
