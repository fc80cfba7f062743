/*
 * Shows a room's lottery wheel as a dialog. It loads the prize list for the chosen tier through
 * LotteryViewModel, downloads each prize image on an IO thread into bitmapMap, and rebuilds
 * LotteryPanView when the list or an image arrives. Pressing start asks the view model for a draw
 * result. On success the wheel spins to the matching slot and the local balance drops by the draw
 * price, and when the rotation ends stop() shows the prize dialog. A weakly referenced Handler
 * brings image updates back to the main thread, and the isStart flag gates tabs, draws, the back
 * key and outside-touch cancel for the whole draw.
 */
package com.rendalia.tianmi.main.see.video.lottery.ui

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.game.LotteryAwardInfoBean
import com.rendalia.tianmi.bean.studio.game.LotteryItemBean
import com.rendalia.tianmi.bean.studio.game.LotteryItemInfoBean
import com.rendalia.tianmi.bean.studio.game.TurntableDate
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.personal.me.mall.MallActivity
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.turntable.interfaces.RotateListener
import com.rendalia.tianmi.main.see.turntable.utils.FriedGoldenUntils
import com.rendalia.tianmi.main.see.video.lottery.view.LotteryPanView
import com.rendalia.tianmi.main.see.video.lottery.viewmodel.LotteryViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

import java.lang.ref.WeakReference

/**
 * Must be created through newInstance so that the room number argument exists before roomNo is
 * first read.
 */
class LotteryPanDialogFragment : PureBaseDialogFragment() {
    companion object {
        /**
         * Message codes read by MyHandler: UPDATE_BITMAP makes it call updateAd, and UPDATE_DELAYD
         * makes it call stop.
         */
        private const val UPDATE_BITMAP = 0
        private const val UPDATE_DELAYD = 1
        /**
         * Passed as turnTime to startTurntable, which hands it unchanged to
         * LotteryPanView.startRotate.
         */
        private const val time = 5000
        /**
         * Stores the room number under "room_no", the key that the lazy roomNo property reads
         * back.
         */
        fun newInstance(roomNo: Int) =
            LotteryPanDialogFragment().apply {
                val args = Bundle()
                args.putInt("room_no", roomNo)
                arguments = args
            }
    }

    /**
     * Integer balance taken from the userBalance observer, used only to work out the local
     * deduction after a successful draw.
     */
    private var currentBalance: Int = 0

    private var animationDrawable: AnimationDrawable? = null
    private val lotteryViewModel by lazy { ViewModelProvider(requireActivity()).get(LotteryViewModel::class.java) }
    /**
     * Price of one draw, copied from drawConsumption of the latest prize list; it stays 0 until
     * the first list arrives.
     */
    private var playPrice:Int=0
    /**
     * 转盘配置
     */
    private var bitmapMap: MutableMap<String, TurntableDate> = mutableMapOf()

    /**
     * 转盘是否正在更新
     */
    private var isUpdate = true


    /**
     * Result of the last successful draw; showAwardDialog reads its detail text and image, and
     * stop logs its name.
     */
    private var lotteryAwardInfoBean: LotteryAwardInfoBean ? = null
    /**
     * Selected tier; the start button sends 1 to the server for tier 0 and 2 for tier 1.
     */
    private var type = 0 //0是低级，1是高级
    private var isStart = false

    /**
     * Created in initialViews on the main thread; getBimap posts through it, so it must exist
     * before the prize list is observed.
     */
    private var mHandler: MyHandler? = null
    /**
     * Latest prize list for the current tier; updateAd, getGiftPricesData, startTurntable and
     * getPost all read their entries from it.
     */
    private var lotteryItemBean:LotteryItemBean?=null//获取转盘列表数据


    /**
     * The !! throws if the fragment has no arguments Bundle at all; a Bundle without the key gives
     * 0.
     */
    private val roomNo: Int by lazy { arguments?.getInt("room_no")!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_lottery_live_main, container, false)
    }

    /**
     * initialViews runs before the prize list observer is registered, so the handler and wheel
     * listener are in place before images start loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        AppUserViewModel.get().requestBalance()
        // The view model is scoped to the activity, so this LiveData can deliver its last value at
        // once, redrawing the wheel from a list fetched earlier.
        lotteryViewModel.lotteryItemBean.observe(viewLifecycleOwner, {
            lotteryItemBean = it
            log("LotteryPanDialogFragment observe lotteryItemBean=${it.toString()}")
            addJoin(it)
            playPrice=it.drawConsumption
            view.findViewById<TextView>(R.id.txtLotteryStartFee).text=it.drawConsumption.toString()
        })
    }

    /**
     * Wires every control; the tab and start callbacks all return early while isStart is true so
     * the tier cannot change mid-draw.
     */
    private fun initialViews() {
        log("LotteryPanDialogFragment initialViews")
        dialog?.setOnKeyListener(onBackListener)
        mHandler = MyHandler(this)

        requireView().findViewById<LotteryPanView>(R.id.wheelSurfFlowerView).setRotateListener(rotateListener)
        showWidget()

        setTabUI(0)
        // The first request is for tier 0, matching the default type and the tab set just above.
        lotteryViewModel.getLotteryInfoData(0)//请求转盘列表数据
        requireView().findViewById<View>(R.id.txtLotteryTabLow).setOnClickCallback {
            if (isStart) return@setOnClickCallback
            type = 0
            lotteryViewModel.getLotteryInfoData(0)
            setTabUI(0)
        }
        requireView().findViewById<View>(R.id.txtLotteryTabHigh).setOnClickCallback {
            if (isStart) return@setOnClickCallback
            type = 1
            lotteryViewModel.getLotteryInfoData(1)
            setTabUI(1)
        }
        /**
         * 开始游戏
         */
        requireView().findViewById<View>(R.id.img_game_gostart).setOnClickCallback {
            if(isStart){
                return@setOnClickCallback
            }
            when (type) {
                0 -> startGameReqResult(1)
                1 -> startGameReqResult(2)
            }
        }
        requireView().findViewById<View>(R.id.imgLotteryRecord).setOnClickCallback { LotteryPanListDialogFragment.newInstance().show(activity?.supportFragmentManager) }
        requireView().findViewById<View>(R.id.txtLotteryRecharge).setOnClickCallback { WalletFunctionActivity.start(context?:return@setOnClickCallback) }
        requireView().findViewById<View>(R.id.txtLotteryJfShop).setOnClickCallback { MallActivity.toMall(context?:return@setOnClickCallback,roomNo,1) }
        // Null balance is treated as 0; the stored integer comes from getBalanceIntValue while the
        // label shows balance converted to Int.
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner, {
             currentBalance = it?.getBalanceIntValue()?:0
            setCoin(it?.balance?.toInt() ?: 0)
        })
    }

    /**
     * 开始转盘
     */
    private fun startGameReqResult(type:Int){
        // Set before the request goes out, so further taps on start are ignored until a reply
        // arrives.
        isStart=true
        lotteryViewModel.getLotteryAwardInfoData(roomNo,type)
        {
            when(it.errcode){
                0 -> {
                    // isStart is set when the request is sent and cleared in stop() when the
                    // rotation ends or on an error; while it is true, tab switching, a new draw
                    // and the back key are all blocked.
                    isStart=true
                    lotteryAwardInfoBean=it.data
                    // data is forced non-null, so a success reply without data throws here.
                    startTurntable(it.data!!, time)//开始转盘
                    // The deduction is local and applies only when the balance is strictly greater
                    // than the price: balance 100, price 20 resets it to 80, while balance 20,
                    // price 20 leaves it at 20. The requestBalance in showAwardDialog asks for the
                    // balance again after the spin.
                    if(currentBalance>playPrice){
                        AppUserViewModel.get().updateBalance(BalanceOperation.RESET, currentBalance - playPrice)
                    }
                }
                // Every error code clears isStart, which was set when the request was sent.
                4005 -> {
                    isStart=false
                    showToast(it.msg)
                }
                else-> {
                    isStart=false
                    showToast(it.msg)
                }
            }
        }
    }

    /**
     * 显示中奖详情
     */
    private fun showAwardDialog() {
        // Runs before the context check, so the balance is requested again even when the fragment
        // is detached and no dialog can be shown.
        AppUserViewModel.get().requestBalance()
        context?: return
        LotteryResultDialog.Builder(context?:return).setValue("恭喜获得！",lotteryAwardInfoBean?.resultDetail,lotteryAwardInfoBean?.imgUrl).show()
    }
     /**
      * Builds the label as the prefix text, then the diamond icon as an inline image span when the
      * drawable loads, then the formatted amount.
      */
     private fun setCoin(pearl: Int) {
         val context = context?:return
        val spannable = Spanny().append("余额：")
        val drawable = getDrawable(R.mipmap.img_live_backpack_diamond)
        if (drawable != null) {
            spannable.append("diamond", VerticalImageSpan(context, drawable.toBitmap()))
        }
        spannable.append(CoinsUtils.format(pearl))
            requireView().findViewById<TextView>(R.id.txtLotteryBalance).text = spannable
    }

    /**
     * The selected tab gets the image background with 0 top padding, the other gets the rounded
     * shape with 8dp top padding; both keep 25dp sides and 8dp bottom.
     */
    private fun setTabUI(type:Int){
         when(type){
             0->{
                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).background= getDrawable(R.mipmap.img_lottery_tab_selected_bg)
                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).setPadding(25.dpToPx(),0,25.dpToPx(),8.dpToPx())
                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).setTextColor(
                     getColor(R.color.color9D4DFF))

                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).background= getDrawable(R.drawable.shape_9d4dff_17)
                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).setPadding(25.dpToPx(),8.dpToPx(),25.dpToPx(),8.dpToPx())
                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).setTextColor(
                     getColor(R.color.white))

             }
             1->{
                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).background= getDrawable(R.mipmap.img_lottery_tab_selected_bg)
                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).setPadding(25.dpToPx(),0,25.dpToPx(),8.dpToPx())
                 requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).setTextColor(
                     getColor(R.color.color9D4DFF))

                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).background= getDrawable(R.drawable.shape_9d4dff_17)
                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).setPadding(25.dpToPx(),8.dpToPx(),25.dpToPx(),8.dpToPx())
                 requireView().findViewById<TextView>(R.id.txtLotteryTabLow).setTextColor(
                     getColor(R.color.white))
             }
         }
     }

    /**
     * 中心背景绳操作
     */
    private fun showWidget(){
        // The null check keeps one frame animation per view; onDestroyFragment stops it and sets
        // it back to null.
        if (animationDrawable == null) {
            val context = context ?: return
            animationDrawable = context.resources.getDrawable(R.drawable.anim_turntable_start_bg) as AnimationDrawable
            requireView().findViewById<ImageView>(R.id.image_fried_goland).setImageDrawable(animationDrawable as Drawable?)
            animationDrawable?.start()
        }
    }

    /**
     * 加载奖品图片并刷新转盘
     */
    private fun addJoin(obj:LotteryItemBean) {
        log("LotteryPanDialogFragment addJoin lotteryItemBean=${obj.toString()}")
        val gameRewardNameInfoDto = obj.gameRewardNameInfoDto
        if(gameRewardNameInfoDto!=null){
            // Image loads only start here and finish later; each finished image triggers another
            // updateAd through UPDATE_BITMAP.
            getBimap(gameRewardNameInfoDto)
        }
        // Draws the wheel at once with whatever bitmaps are already cached, so prizes whose images
        // are still loading show without them at first.
        updateAd()
    }

    /**
     * 获取图片
     */
    private fun getBimap(gameParticipantsBs:List<LotteryItemInfoBean>){
        gameParticipantsBs.forEach { getBimap(it) }
    }

    private fun getBimap(gameParticipantsB: LotteryItemInfoBean?){
        log("LotteryPanDialogFragment getBimap")
        // Entries with a null or empty rewardId or rewardurl are skipped, and so are ids already
        // in bitmapMap.
        if ( gameParticipantsB != null && !TextUtils.isEmpty(gameParticipantsB.rewardId) && !TextUtils.isEmpty(gameParticipantsB.rewardurl)) {
            if ( bitmapMap[gameParticipantsB.rewardId] == null) {
                runOnIOThread {
                    context?:return@runOnIOThread
                    // submit().get() blocks this IO thread until Glide has loaded and decoded the
                    // image.
                    val bitmap:Bitmap? = Glide.with(context?:return@runOnIOThread)
                        .asBitmap()
                        .load(gameParticipantsB.rewardurl)
                        .submit()
                        .get()
                    if (bitmap != null) {//下载图片
                        val turntableDate = TurntableDate().apply {
                            // An immutable copy is kept, using ARGB_8888 when the source reports
                            // no config.
                            this.bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                        }
                        // The map is written on the main thread after the IO load and read by the
                        // wheel there after UPDATE_BITMAP is posted.
                        mHandler?.post {
                            gameParticipantsB.rewardId?.let { bitmapMap[it] = turntableDate }
                            if(isUpdate){//更新抽奖转盘图片
                                mHandler?.sendEmptyMessage(UPDATE_BITMAP)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新抽奖转盘图片
     */
    private fun updateAd() {
        // Here type is the number of prizes, not the tier; with no list nothing is redrawn.
        val type = lotteryItemBean?.gameRewardNameInfoDto?.size?:return
        log("LotteryPanDialogFragment=updateAd=$type")
        // The prize count picks the colour set: 5 prizes give COLORS_FIVE, while 0 or more than 9
        // fall back to COLORS_ONE. The segment count passed below is the size of the chosen set.
        val wheelSurfflowerColorList =when(type){
            1-> FriedGoldenUntils.COLORS_ONE
            2-> FriedGoldenUntils.COLORS_TWO
            3-> FriedGoldenUntils.COLORS_THREE
            4-> FriedGoldenUntils.COLORS_FOUR
            5-> FriedGoldenUntils.COLORS_FIVE
            6-> FriedGoldenUntils.COLORS_SIX
            7-> FriedGoldenUntils.COLORS_SEVEN
            8-> FriedGoldenUntils.COLORS_ENIGT
            9-> FriedGoldenUntils.COLORS_NINE
            else->FriedGoldenUntils.COLORS_ONE
        }
        val builder = LotteryPanView.Builder()
            .setmDeses(getGiftPricesData())
            .setmColors(wheelSurfflowerColorList)//颜色间隙
            .setmTypeNum(wheelSurfflowerColorList.size)
            .setGameParticipantsBS(lotteryItemBean?.gameRewardNameInfoDto)
            .setBitmapMap(bitmapMap)
            .setmVarTime(10)
        view?.findViewById<LotteryPanView>(R.id.wheelSurfFlowerView)
            ?.setConfig(builder)
    }

    private fun getGiftPricesData(): Array<String>? {
        // Prices are shown on the wheel only when the app config flag equals 1; otherwise the
        // builder gets null.
        return if (AppConfigs.get().showGameGiftPan == 1) {//显示礼物
            lotteryItemBean?.gameRewardNameInfoDto?.map { it.rewardPrice.toString() }?.toTypedArray()
        } else {
            null
        }
    }

    /**
     * 转盘监听
     */
    private var rotateListener: RotateListener=object : RotateListener {
        /**
         * 旋转结束
         */
        override fun rotateEnd(position: Int, des: String) {
            stop()
        }

        /**
         * 开始转动之前
         */
        override fun rotateBefore(goImg: ImageView) {
        }

        /**
         * 转动过程中
         */
        override fun rotating(valueAnimator: ValueAnimator) {}
    }

    /**
     * 转到指定的位置
     */
    private fun startTurntable(obj:LotteryAwardInfoBean, turnTime:Int) {
        // Outside-touch cancel is turned off for the spin and turned back on in stop.
        dialog?.setCanceledOnTouchOutside(false)
        log("LotteryPanDialogFragment startTurntable")
        lotteryItemBean?.gameRewardNameInfoDto?.let {
            val post = getPost(obj.position.toString())
            // A prize position that matches no loaded entry gives -1; then the wheel does not
            // turn and the draw ends at once through stop().
            if (post > -1) {//数据不会空
                // Maps the list index to a wheel slot. With 2 prizes, or with index 0, the slot is
                // index + 1. Otherwise it is size + 2 - (index + 1): for 6 prizes, index 1 goes to
                // slot 6 and index 5 to slot 2, so indices after the first run backwards.
                when {
                    it.size == 2 -> {
                        view?.findViewById<LotteryPanView>(R.id.wheelSurfFlowerView)
                            ?.startRotate(post + 1, turnTime)
                    }
                    post + 1==1 -> {//转盘索引位置
                        view?.findViewById<LotteryPanView>(R.id.wheelSurfFlowerView)
                            ?.startRotate(post + 1, turnTime)
                    }
                    else -> {
                        view?.findViewById<LotteryPanView>(R.id.wheelSurfFlowerView)
                            ?.startRotate(it.size+2 - (post + 1), turnTime)
                    }
                }
            } else {
                stop()
            }
        }
    }

    /**
     * 获取转盘的位置
     */
    private fun getPost(s: String): Int {
        // Returns the index of the first prize whose position, as text, equals s, or -1 when the
        // list is missing, empty or has no match.
        log("LotteryPanDialogFragment getPost")
        lotteryItemBean?:return -1
        lotteryItemBean?.gameRewardNameInfoDto?:return -1
        if (lotteryItemBean?.gameRewardNameInfoDto?.size!! > 0) {
            for (i in lotteryItemBean?.gameRewardNameInfoDto!!.indices) {
                if (TextUtils.equals(lotteryItemBean?.gameRewardNameInfoDto?.get(i)?.position.toString(), s)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Called both when the rotation ends and when the prize matches no slot, so in either case the
     * flag clears and the prize dialog opens.
     */
    private fun stop() {
        isStart=false
        log("LotteryPanDialogFragment=stop=${lotteryAwardInfoBean?.name}")
        showAwardDialog()
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Recycles both bitmaps of every cached prize, stops the frame animation and detaches the
     * click and key listeners from the views.
     */
    private fun onDestroyFragment(){
        bitmapMap.forEach {
            it.value.apply {
                if (bitmap != null && !bitmap!!.isRecycled) {
                    bitmap?.recycle()
                }
            }
            (it.value.handleBitmap)?.run{
                if (!isRecycled) {
                    recycle()
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.image_fried_goland)?.clearAnimation()
        animationDrawable?.stop()
        animationDrawable = null
        requireView().findViewById<ImageView>(R.id.img_game_gostart).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.imgLotteryRecord).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtLotteryTabLow).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtLotteryTabHigh).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtLotteryRecharge).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtLotteryJfShop).setOnClickListener(null)
        dialog?.setOnKeyListener(null)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so that requireView still returns the view whose
        // listeners are being cleared.
        onDestroyFragment()
        super.onDestroyView()
    }

    //拦截返回事件
    private val onBackListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a draw is in progress the back key is consumed and ignored; otherwise the
            // dialog is dismissed and the event is reported as not handled.
            if (isStart) return@OnKeyListener true
            dismissAllowingStateLoss()
        }
        false
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread. The fragment is held weakly so that queued messages do not keep it alive.
     */
    private class MyHandler(fragment: LotteryPanDialogFragment) : Handler() {
        private val fragments: WeakReference<LotteryPanDialogFragment>
        override fun handleMessage(msg: Message) {
            val view = fragments.get()
            when (msg.what) {
                // After the fragment is collected get() returns null and the message is dropped.
                UPDATE_BITMAP -> view?.updateAd()
                UPDATE_DELAYD -> view?.stop()
            }
        }

        init {
            fragments = WeakReference(fragment)
        }
    }
}
