/*
 * Shows a wallet recharge screen that loads the products and the balance from the server into a
 * grid, lets the user pick a product and a payment channel, and starts an Alipay or WeChat
 * payment. After a payment, the screen waits for a local broadcast on the refresh-amount action or
 * for a five-second timeout. It then asks AppUserController to reload the balance and shows the
 * first accepted value from its LiveData. The gotoWXPay counter links the switch to WeChat with
 * the activity lifecycle: recharge sets it to 1, onPause moves it to 2, and onResume starts the
 * wait only from 2. The grid selection lives in selectedItemPosition, which the adapter, its view
 * holders and recharge all share.
 */
package com.rendalia.tianmi.main.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.wallet.QuickRechargeBean
import com.rendalia.tianmi.databinding.ActivityRechargeBinding
import com.rendalia.tianmi.databinding.NewRechargeProductListItemBinding
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.main.pay.alipay.AliPayHelper
import com.rendalia.tianmi.main.pay.alipay.PayResult
import com.rendalia.tianmi.main.pay.wxpay.WxPayHelper
import com.rendalia.tianmi.tools.AppUtil
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.calcGridViewItemAttributes
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.rendalia.tianmi.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class RechargeActivity : PureBaseActivity() {
    companion object {
        /**
         * Starts the screen with a "from" extra, which defaults to "wallet".
         */
        fun to(context: Context, from: String = "wallet") {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("from", from))
        }
    }

    private val binding by lazy { ActivityRechargeBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Set from the server's first-recharge flag in initData.
     */
    var firstRecharge = false
    /**
     * Index into productList of the chosen product, or -1 when none is chosen, which recharge
     * refuses. initData sets it from the server's selectedChargeId, and item taps change it.
     */
    var selectedItemPosition: Int = -1
    /**
     * Index of the product whose chargeId matches the server's hotChargeId, or -1 when none
     * matches.
     */
    private var hotItemPosition: Int = -1
    /**
     * Set when the success broadcast arrives, so the next waitRechargeResult skips its wait once
     * and clears the flag.
     */
    private var rechargeIMMsgIsReceived = false
    /**
     * WeChat round-trip state: 0 is idle, 1 is set after sendReq, 2 is set once the activity
     * pauses while it is 1. Example: recharge sets 1, WeChat opens and onPause raises it to 2, and
     * returning runs onResume, which sees 2, starts the wait and resets it to 0.
     */
    private var gotoWXPay = 0
    /**
     * WeChat payment mode chosen by the server. It is 2 until initData replaces it, and recharge
     * uses it to pick both the order type code and the kind of request.
     */
    private var wxPayType = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        initData()

        // Registered after the views exist, because the receiver writes to binding through
        // refreshAmount.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshAmountReceiver,
            IntentFilter("com.rendalia.tianmi.actionRefreshAmount")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so broadcasts stop reaching this activity once it
        // is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshAmountReceiver)
        PressEffectUtil.removePressEffect(binding.detailButton)
    }

    override fun onResume() {
        super.onResume()
        // Only a pause that followed a sent WeChat request counts here. A resume without that
        // pause just clears the state below.
        if (gotoWXPay > 1) {
            waitRechargeResult()
        }
        gotoWXPay = 0
    }

    override fun onPause() {
        super.onPause()
        // A pause caused by finishing is not treated as a switch to WeChat.
        if (!isFinishing) {
            if (gotoWXPay == 1) {
                ++gotoWXPay
            }
        }
    }

    /**
     * Fallback for when no success broadcast arrives within the delay set in waitRechargeResult.
     * It refreshes with timeout set to true.
     */
    private val refreshAmountRunnable = Runnable { refreshAmount(true) }
    private val refreshAmountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("RechargeActivityLog", "收到后台发送过来的充值成功消息~~~~")
            // Cancels the pending timeout, so this broadcast path is the one that refreshes the
            // balance.
            binding.root.removeCallbacks(refreshAmountRunnable)
            rechargeIMMsgIsReceived = true
            refreshAmount(false)
        }
    }
    /**
     * Runs after Alipay reports success or after the user returns from WeChat. If the broadcast
     * has already arrived, the balance is already refreshed and the flag is used up. Otherwise a
     * blocking dialog is shown, and the fallback refresh runs after 5000 ms unless a broadcast
     * cancels it first.
     */
    private fun waitRechargeResult() {
        if (rechargeIMMsgIsReceived) {
            rechargeIMMsgIsReceived = false
            return
        }
        waitRechargeDialog.show()
        binding.root.postDelayed(refreshAmountRunnable, 5000L)
    }
    /**
     * Created on first use, and not cancelable, so the user cannot dismiss it while the result is
     * pending.
     */
    private val waitRechargeDialog by lazy {
        LoadingDialog.Builder(this@RechargeActivity).setCancelable(false).create()
    }
    /**
     * Attaches a one-shot observer to the shared balance LiveData, then requests a fresh balance
     * and dismisses the wait dialog. The observer shows the first accepted amount and removes
     * itself. Example: the balance is 100 before a purchase worth 60; on the broadcast path,
     * deliveries of 100 are ignored and 160 is shown.
     */
    private fun refreshAmount(timeout: Boolean) {
        if (timeout) {
            Log.d("RechargeActivityLog", "超时刷新余额~~~~")
        }
        // A missing balance counts as 0, and toInt drops any fractional part.
        val originAmount = AppUserController.userBalance.value?.balance?.toInt() ?: 0
        var attaching = true
        // Bound to this activity's lifecycle, so LiveData removes an observer that is still
        // waiting when the activity is destroyed.
        AppUserController.userBalance.observe(this@RechargeActivity, object : Observer<ChargeDataBean?> {
            override fun onChanged(value: ChargeDataBean?) {
                // The cached value delivered while the observer is being attached is skipped.
                if (attaching) return
                val amount = value?.balance?.toInt() ?: 0
                // On the broadcast path, updates that repeat the old balance, such as the cached
                // value that is delivered when the observer is attached, are ignored until the new
                // amount appears. On the timeout path the first value after the attach is accepted
                // whatever it is.
                if (!timeout && amount == originAmount) return
                AppUserController.userBalance.removeObserver(this)
                binding.sweetBeans.text = FormatCoinsUtil.format3Num(amount)
            }
        })
        // Cleared only after observe returns, so only the synchronous delivery during the attach
        // is skipped.
        attaching = false
        AppUserController.requestBalance()
        waitRechargeDialog.dismiss()
    }

    private fun initView() {
        binding.ivBack.setOnClickCallback {
            onBackPressed()
        }
        // WeChat is the default channel. The two click handlers below keep exactly one of the two
        // buttons selected, and recharge reads that choice.
        binding.wxPayButton.isSelected = true
        binding.aliPayButton.setOnClickCallback {
            it.isSelected = true
            binding.wxPayButton.isSelected = false
        }
        binding.wxPayButton.setOnClickCallback {
            it.isSelected = true
            binding.aliPayButton.isSelected = false
        }

        binding.detailButton.setOnClickCallback {
            WalletDetailsActivity.to(this, 1)
        }

        //协议
        SpannableString(getString(R.string.recharge_agreement)).apply {
            // The span runs from a fixed offset to the end of the text, so only that tail of the
            // agreement string opens the agreement page.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebJSActivity.start(
                        widget.context,
                        "https://activity.app.example/#/rechargeAgreement",
                        getString(R.string.web_recharge_agreement)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xFFFF5475.toInt()
                    ds.isUnderlineText = false
                }
            }, 7, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }.also {
            binding.rechargeAgreementCheckbox.text = it
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the tap background.
            binding.rechargeAgreementCheckbox.movementMethod = LinkMovementMethod.getInstance()
            binding.rechargeAgreementCheckbox.highlightColor = Color.TRANSPARENT
            binding.rechargeAgreementCheckbox.setOnClickListener {}
        }

        //商品列表
        val attrs = calcGridViewItemAttributes(
            getScreenWidth() - dpToPx(24), dpToPx(159),
            dpToPx(10), 2
        )
        // productItemWidth must be set before the adapter creates any holder, because each
        // ProductViewHolder takes its size from this value when it is built.
        productItemWidth = attrs.itemWidth.toInt()
        binding.productListView.layoutManager = GridLayoutManager(this@RechargeActivity, attrs.spanCount, RecyclerView.VERTICAL, false)
        binding.productListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item after the first row gets a 10 dp top gap. Example with spanCount 2:
                // positions 0 and 1 get none, and position 2 onward gets 10 dp.
                if (parent.getChildAdapterPosition(view) >= attrs.spanCount) {
                    outRect.top = dpToPx(10)
                }
            }
        })
        binding.productListView.adapter = ProductAdapter()

        //充值
        binding.rechargeButton.setOnClickCallback {
            recharge()
        }

        binding.rechargeBannerImage.setOnClickCallback {
            // Both values are read with !!, so they must be non-null when the banner is tapped.
            // The banner is only made visible after bannerShowType emits 1 or 2.
            FirstRechargeDiscountActivity.to(this, FirstRechargeDiscountButton.data!!, showType = FirstRechargeDiscountButton.bannerShowType.value!!)
        }

        //充值余额下的banner
        FirstRechargeDiscountButton.bannerShowType.observe(this) {
            // Values 1 and 2 show the banner with different images, centre-cropped with 20 px
            // rounded corners. 0 hides it, and any other value leaves the view as it was.
            when (it) {
                2 -> {
                    binding.rechargeBannerImage.visibility = View.VISIBLE
                    Glide.with(this).load("http://assets.app.example/4dfd46bb861772227c8f18596e30747c")
                        .apply(RequestOptions().transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(20)
                            )
                        ))
                        .into(binding.rechargeBannerImage)
                }
                1 -> {
                    binding.rechargeBannerImage.visibility = View.VISIBLE
                    Glide.with(this).load("http://assets.app.example/e40d2cced97e3b096b46fb562afb5b42")
                        .apply(RequestOptions().transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(20)
                            )
                        ))
                        .into(binding.rechargeBannerImage)
                }
                0 -> {
                    binding.rechargeBannerImage.visibility = View.GONE
                }
            }
        }


        // Paired with removePressEffect in onDestroy.
        PressEffectUtil.addPressEffect(binding.detailButton)
    }

    /**
     * Shared by the adapter and recharge. The positions in selectedItemPosition and
     * hotItemPosition index into this list.
     */
    val productList = ArrayList<QuickRechargeBean.ChargeListBean>()
    /**
     * Loads the products and the balance in one request. On success it shows the balance, finds
     * the preset and hot positions, fills the list and redraws the grid.
     */
    fun initData() {
        getApi2().chargeProductList(object : ApiRespListener<ProductListBean>() {
            override fun onSuccess(t: ProductListBean) {
                firstRecharge = t.firstRechargeFlag == 1
                wxPayType = t.weixinPayType
                binding.sweetBeans.text = FormatCoinsUtil.format3Num(t.balance)
                // If several items share a matched id, the last one wins. If none matches, the
                // position keeps its previous value.
                t.chargeList.forEachIndexed { index, chargeListBean ->
                    if (chargeListBean.chargeId == t.selectedChargeId) {
                        selectedItemPosition = index
                    }
                    if (chargeListBean.chargeId == t.hotChargeId) {
                        hotItemPosition = index
                    }
                }
                // Replaces the list instead of appending, so a repeated load does not duplicate
                // items.
                productList.clear()
                productList.addAll(t.chargeList)
                binding.productListView.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun recharge() {
        // The guards run in order: the agreement must be accepted, then a product must be
        // selected.
        if (!binding.rechargeAgreementCheckbox.isChecked) {
            showToast(R.string.recharge_agreement_hint)
            return
        }
        if (selectedItemPosition < 0) {
            showToast(R.string.select_product_hint)
            return
        }
        if (binding.aliPayButton.isSelected) {
            // Alipay orders use the product's productId, while the WeChat path below uses
            // chargeId. A success callback calls waitRechargeResult directly, without going
            // through gotoWXPay.
            AliPayHelper.requestCreateOrder(this, productList[selectedItemPosition].productId,
                object : AliPayHelper.AliPayResultListener {
                    override fun onFailed(data: PayResult) {
                        showToast(R.string.recharge_failed_hint)
                    }

                    override fun onSuccess(data: PayResult) {
                        waitRechargeResult()
                    }
                }
            )
        } else {
            val chargeProductBean = productList[selectedItemPosition]
            // Sends the price as text, the amount, the currency and a type code derived from
            // wxPayType. The callback receives the server's order data, which is used to build the
            // WeChat request.
            WxPayHelper.requestCreateOrder(
                this, chargeProductBean.chargeId, chargeProductBean.money.toString(), chargeProductBean.buyAmount, "CNY",
                when (wxPayType) {
                    1 -> 9
                    2 -> 11
                    else -> 12
                }
            ) { wxPayBean ->
                WXAPIFactory.createWXAPI(this, wxPayBean.openAppId).apply {

                    // return@requestCreateOrder leaves only the callback, so gotoWXPay stays
                    // unchanged and no wait is started.
                    if (!isWXAppInstalled) {
                        showToast(R.string.wx_has_not_been_installed)
                        return@requestCreateOrder
                    }

                    // Modes 1 and 3 open a mini program. Mode 1 uses a path built by the server;
                    // mode 3 uses a path whose query is built here from the product, login token,
                    // environment, version code and channel. Every other mode, including the
                    // default 2, sends an in-app payment request filled from the server's signed
                    // order fields.
                    val req: BaseReq = when (wxPayType) {
                        1 -> {
                            WXLaunchMiniProgram.Req().apply {
                                userName = wxPayBean.reqUserName
                                path = wxPayBean.getTotalPath()
                                miniprogramType = 0
                            }
                        }
                        3 -> {
                            WXLaunchMiniProgram.Req().apply {
                                userName = wxPayBean.reqUserName
                                path = "${wxPayBean.reqPath}?" +
                                        "productId=${chargeProductBean.chargeId}&" +
                                        "token=${LoginUtil.uToken}&" +
                                        "amount=${chargeProductBean.money}&" +
                                        "buyAmount=${chargeProductBean.buyAmount}&" +
                                        "testEnv=${if (AppUtil.isTestDomain()) 1 else 0}&" +
                                        "deviceType=126&" +
                                        "version=${AppUtil.getVersionCode()}&" +
                                        "channel=${App.getInstance().channel}"
                                miniprogramType = 0
                            }
                        }
                        else -> {
                            PayReq().apply {
                                appId = wxPayBean.openAppId
                                packageValue = "Sign=WXPay"
                                partnerId = wxPayBean.partnerid
                                prepayId = wxPayBean.prepayid
                                nonceStr = wxPayBean.noncestr
                                timeStamp = wxPayBean.timestamp
                                sign = wxPayBean.sign
                            }
                        }
                    }
                    sendReq(req)
                    // Records the app id for WXPayEntryActivity, using an empty string when the
                    // order has none.
                    WXPayEntryActivity.setTempId(wxPayBean.openAppId ?: "")
                    // Arms the pause/resume tracking. If the switch to WeChat happens, onPause
                    // raises the value to 2.
                    gotoWXPay = 1
                }
            }
        }
    }

    private var productItemWidth = 0
    private val productItemHeight = dpToPx(86)
    /**
     * Each holder gets a fixed size from productItemWidth and productItemHeight when it is
     * created, so a later change to the width only affects new holders.
     */
    private inner class ProductViewHolder(val itemViewBinding: NewRechargeProductListItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(productItemWidth, productItemHeight)
            itemView.setOnClickListener {
                // Tapping the already selected item does nothing. Otherwise the whole list is
                // redrawn, so the old and new items swap their selected state.
                if (selectedItemPosition != bindingAdapterPosition) {
                    selectedItemPosition = bindingAdapterPosition
                    bindingAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
    private inner class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {
        private val inflater = LayoutInflater.from(this@RechargeActivity)
        /**
         * In GradientDrawable these are x/y radius pairs for the top-left, top-right, bottom-right
         * and bottom-left corners, so only the top-left and bottom-right corners get the 6 dp
         * rounding.
         */
        val cornerRadii = floatArrayOf(dpToPx(6).toFloat(), dpToPx(6).toFloat(), 0f, 0f, dpToPx(6).toFloat(), dpToPx(6).toFloat(), 0f, 0f)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(NewRechargeProductListItemBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount() = productList.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val productBean = productList[position]
            // Selection is shown through the view's selected state, which is worked out again on
            // every bind.
            holder.itemViewBinding.root.isSelected = position == selectedItemPosition
            holder.itemViewBinding.priceView.text = getString(R.string._yuan, FormatCoinsUtil.format(productBean.money))
            holder.itemViewBinding.productHintView.text = getString(R.string._tiandou, FormatCoinsUtil.format3Num(productBean.buyAmount))
            // Each hint view is hidden for null or empty text and shown otherwise, because holders
            // are reused across positions.
            if (productBean.firstRechargeDescription.isNullOrEmpty()) {
                holder.itemViewBinding.firstRechargeHint.visibility = View.GONE
            } else {
                holder.itemViewBinding.firstRechargeHint.text = productBean.firstRechargeDescription
                holder.itemViewBinding.firstRechargeHint.visibility = View.VISIBLE
            }
            if (productBean.topDescription.isNullOrEmpty()) {
                holder.itemViewBinding.productTopIconView.visibility = View.GONE
            } else {
                holder.itemViewBinding.productTopIconView.visibility = View.VISIBLE
                holder.itemViewBinding.productTopIconView.text = productBean.topDescription
                holder.itemViewBinding.productTopIconView.setTextColor(getColor(productBean.textColor))
                holder.itemViewBinding.productTopIconView.background = GradientDrawable().also { gradientDrawable ->
                    gradientDrawable.cornerRadii = cornerRadii
                    gradientDrawable.setColor(
                        try {
                            // Any parse failure, including a null value, falls back to 0, which is
                            // a fully transparent color.
                            Color.parseColor(productBean.textBackgroundColor)
                        } catch(th: Throwable) {
                            0
                        }
                    )
                }
            }
        }
    }
}
