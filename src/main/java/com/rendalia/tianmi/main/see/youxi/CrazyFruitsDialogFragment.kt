/*
 * Runs a betting fruit machine inside a dialog. The player picks a stake with one of four buttons,
 * taps fruit tiles to add that stake to each tile, then presses go to send every bet to the
 * server. The reply is mapped to local tile indexes, and FruitPlayCrazyHandler runs the lights and
 * settles on a slot. Each settlement arrives as a RefreshDiamondEvent, which throws diamonds and
 * either starts the next queued spin (lucky draw) or ends the round. The balance shown in
 * tv_diamond_remain is kept by hand: bets subtract from it, wins add to it and clear() refunds
 * unplayed bets, while animationGoing locks input for the whole round.
 */
package com.rendalia.tianmi.main.see.youxi

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.game.BetOnBean
import com.rendalia.tianmi.bean.studio.game.CrazyItemListBean
import com.rendalia.tianmi.bean.studio.game.PlayBodyBean
import com.rendalia.tianmi.bean.studio.game.WinItemBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The nine tile arrays and crazyfruitItemBeanList are parallel, so index i means the same tile
 * everywhere: the layout, bet text, light, diamond view, image and server item. The stake buttons
 * and the price list also share one order, 0 to 3.
 */
class CrazyFruitsDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val ROOM_NO = "room_no"
        /**
         * The room number is passed only through the arguments bundle under ROOM_NO, and roomNo
         * reads it from there.
         */
        fun newInstance(roomNo: Int): CrazyFruitsDialogFragment {
            val fragment = CrazyFruitsDialogFragment()
            val args = Bundle()
            args.putInt(ROOM_NO, roomNo)
            fragment.arguments = args
            return fragment
        }
    }

    private val gameViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveGameVM::class.java)
    }

    /**
     * Throws if the fragment has no arguments. It is first read when a win message is sent to the
     * room.
     */
    private val roomNo by lazy {
        arguments?.getInt(ROOM_NO)!!
    }

    /**
     * One Animation instance is started on both finger hint images.
     */
    private val loadAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(),R.anim.anims_scale_gift)
    }

    /**
     * Every view array is lazy over `view`. It must first be read after onCreateView has returned
     * the layout, otherwise the nulls are cached and the later !! calls fail.
     */
    private val fruitMultipleTvs:Array<TextView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.tv_multiple_fruit_1),view?.findViewById(R.id.tv_multiple_fruit_2),view?.findViewById(R.id.tv_multiple_fruit_3),view?.findViewById(R.id.tv_multiple_fruit_4),
            view?.findViewById(R.id.tv_multiple_fruit_5),view?.findViewById(R.id.tv_multiple_fruit_6),view?.findViewById(R.id.tv_multiple_fruit_7),view?.findViewById(R.id.tv_multiple_fruit_8),
            view?.findViewById(R.id.tv_multiple_fruit_9)
        )
    }

    //图标左右跑动
    private val playHandler: FruitPlayCrazyHandler by lazy {
        // requireNoNulls throws if any tile layout or multiplier text is missing, so the handler
        // can only be built once the layout is present. It receives both arrays in tile order.
        FruitPlayCrazyHandler(
            requireContext(),
            fruitLayoutViews.requireNoNulls(),
            fruitMultipleTvs.requireNoNulls()
        )
    }

    //下注按钮
    private val fruitBetOnBtns:Array<ConstraintLayout?> by lazy {
        // The order must match priceList and fruitBetCheckedBtns, because toggleBtnBetOnBg and the
        // click listeners use the same index for all three.
        arrayOf(
            view?.findViewById(R.id.btn_bet_on_10),view?.findViewById(R.id.btn_bet_on_50),view?.findViewById(R.id.btn_bet_on_100),view?.findViewById(R.id.btn_bet_on_1000)
        )
    }
    //下注按钮选中背景
    private val fruitBetCheckedBtns:Array<ConstraintLayout?> by lazy {
        arrayOf(
            view?.findViewById(R.id.btn_bet_on_10_checked),view?.findViewById(R.id.btn_bet_on_50_checked),view?.findViewById(R.id.btn_bet_on_100_checked),view?.findViewById(R.id.btn_bet_on_1000_checked)
        )
    }

    private val diamondAnimViews :Array<DiamondAnimView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.diamondAnim_1),view?.findViewById(R.id.diamondAnim_2),view?.findViewById(R.id.diamondAnim_3),view?.findViewById(R.id.diamondAnim_4),
            view?.findViewById(R.id.diamondAnim_5),view?.findViewById(R.id.diamondAnim_6),view?.findViewById(R.id.diamondAnim_7),view?.findViewById(R.id.diamondAnim_8)
            ,view?.findViewById(R.id.diamondAnim_9)
        )
    }

    //水果的图标背景集合
    private val fruitLayoutViews:Array<ConstraintLayout?> by lazy {
        arrayOf(
            view?.findViewById(R.id.layout_fruit_1),view?.findViewById(R.id.layout_fruit_2),view?.findViewById(R.id.layout_fruit_3),view?.findViewById(R.id.layout_fruit_4),
            view?.findViewById(R.id.layout_fruit_5),view?.findViewById(R.id.layout_fruit_6),view?.findViewById(R.id.layout_fruit_7),view?.findViewById(R.id.layout_fruit_8),
            view?.findViewById(R.id.layout_fruit_9)
        )
    }

    //图标下注背景集合
    private val fruitBetOnViews:Array<ConstraintLayout?> by lazy {
        arrayOf(
            view?.findViewById(R.id.beton_fruit_1),view?.findViewById(R.id.beton_fruit_2),view?.findViewById(R.id.beton_fruit_3),view?.findViewById(R.id.beton_fruit_4),
            view?.findViewById(R.id.beton_fruit_5),view?.findViewById(R.id.beton_fruit_6),view?.findViewById(R.id.beton_fruit_7),view?.findViewById(R.id.beton_fruit_8),
            view?.findViewById(R.id.beton_fruit_9)
        )
    }
    //图标的下注集合文字
    private val fruitBetOnTvs:Array<TextView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.beton_fruit_tv_1),view?.findViewById(R.id.beton_fruit_tv_2),view?.findViewById(R.id.beton_fruit_tv_3),view?.findViewById(R.id.beton_fruit_tv_4),
            view?.findViewById(R.id.beton_fruit_tv_5),view?.findViewById(R.id.beton_fruit_tv_6),view?.findViewById(R.id.beton_fruit_tv_7),view?.findViewById(R.id.beton_fruit_tv_8),
            view?.findViewById(R.id.beton_fruit_tv_9)
        )
    }

    //水果下注时选中的样式
    private val fruitBetOnLights:Array<ImageView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.beton_fruit_light_1),view?.findViewById(R.id.beton_fruit_light_2),view?.findViewById(R.id.beton_fruit_light_3),view?.findViewById(R.id.beton_fruit_light_4),
            view?.findViewById(R.id.beton_fruit_light_5),view?.findViewById(R.id.beton_fruit_light_6),view?.findViewById(R.id.beton_fruit_light_7),view?.findViewById(R.id.beton_fruit_light_8),
            view?.findViewById(R.id.beton_fruit_light_9)
        )
    }
    //水果价格文字
    private val fruitPriceTvs:Array<TextView?> by lazy {
        // fruitPriceTvs and fruitPriceNorTvs show the same four prices. The priceData loop reads
        // one list entry per view, so the list needs at least four entries.
        arrayOf(
            view?.findViewById(R.id.tv_price_1),view?.findViewById(R.id.tv_price_2),view?.findViewById(R.id.tv_price_3),view?.findViewById(R.id.tv_price_4)
        )
    }
    //水果价格文字正常
    private val fruitPriceNorTvs:Array<TextView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.tv_price_n1),view?.findViewById(R.id.tv_price_n2),view?.findViewById(R.id.tv_price_n3),view?.findViewById(R.id.tv_price_n4)
        )
    }
    //水果图片集合
    private val fruitImgvs :Array<ImageView?> by lazy {
        arrayOf(
            view?.findViewById(R.id.imgv_fruit_1),view?.findViewById(R.id.imgv_fruit_2),view?.findViewById(R.id.imgv_fruit_3),view?.findViewById(R.id.imgv_fruit_4)
            ,view?.findViewById(R.id.imgv_fruit_5),view?.findViewById(R.id.imgv_fruit_6),view?.findViewById(R.id.imgv_fruit_7),view?.findViewById(R.id.imgv_fruit_8)
            ,view?.findViewById(R.id.imgv_fruit_9)
        )
    }

    //本次中奖的位置
    private val winRealPositionList = arrayListOf<Int>()
    //下注的集合
    private val betons = arrayListOf<BetOnBean>()
    //服务器返回的水果信息list
    private var crazyfruitItemBeanList = ArrayList<CrazyItemListBean>()
    /**
     * Tile index of the item flagged isLucky. It stays -1 until such an item arrives, and while it
     * is -1 no tile equals it, so updateBetons accepts every tile.
     */
    private var luckIndex = -1
    //幸运玫瑰显示时还需要填充
    private var winIndexListWhileLucky = ArrayList<Int>()
    /**
     * Stake added per tile tap, taken from priceList. A value of 0 means no stake is chosen, which
     * is also the only state in which the balance LiveData may overwrite the shown balance.
     */
    private var betOnCount = 0 //当前选中的下注金额
    /**
     * Total win for the round. Only the lucky path accumulates it; the normal path overwrites it
     * with one amount. It is added to the shown balance on the final settlement, triggers the win
     * animation in updateDiamonRemain while above 0, and is reset only by dataClear.
     */
    private var diamondWinCount = 0 //中奖数量
    /**
     * Set on a go tap before the request is sent. It is cleared by the final RefreshDiamondEvent
     * or by RestoreGoFlagEvent, and while set it blocks the back key, go, tile taps and stake
     * buttons.
     */
    private var animationGoing = false //图标转动的动画中
    /**
     * The 500 ms subscription that blinks the frame lights. It is disposed before each restart and
     * in onDestroyView.
     */
    private var lightTask: Disposable? = null

    /**
     * Returning true consumes the key. Back is swallowed during a round; otherwise the dialog is
     * dismissed and false is returned. Keys other than back always return false.
     */
    private val onBackListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        var res = false
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!animationGoing){
                //允许退出
                dismiss()
            }else{
                res = true
            }
        }
        res
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_game_crazy_fruit, container, false)
    }

    /**
     * Stops the blink timer and drops every message and runnable queued on playHandler, including
     * a pending 2-second stop from startDrawAnimation. It then disposes the idle-hint timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lightTask?.dispose()
        playHandler.removeCallbacksAndMessages(null)
        view?.findViewById<ImageView>(R.id.btn_go)!!.setOnClickListener(null)
        if(disposable != null){
            if(!disposable!!.isDisposed){
                disposable?.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView so that the dialog already exists.
        dialog?.setOnKeyListener(onBackListener)
        initialViews()
        // Server balance only replaces the displayed figure while no stake is chosen. Once a stake
        // is picked, the local figure, with bets already subtracted, is kept.
        AppUserViewModel.get().getUserBalance().observe(viewLifecycleOwner,{
            if(betOnCount == 0) {
                DebugLog.d("更新了钻石余额")
                updateDiamonRemain(it?.balance.let { it1 -> CoinsUtils.format(it1) })
            }
        })
        // Copied into crazyfruitItemBeanList so that tile index i maps to item i. This mapping
        // supplies the item ids for bets and for matching server wins.
        gameViewModel.crazyFruitData.observe(viewLifecycleOwner,{
            crazyfruitItemBeanList.clear()
            crazyfruitItemBeanList.addAll(it)
            initfruitItemListView(it)
        })
        // Prices fill the first text set, then initBtnBetOn fills the second set and binds button
        // k to priceList[k].
        gameViewModel.priceData.observe(viewLifecycleOwner,{
            for (index in fruitPriceTvs.indices){
                fruitPriceTvs[index]!!.text = it[index].toString()
            }
            initBtnBetOn(it)
        })
        //获取钻石价格
        gameViewModel.queryCrazyPriceList()
        gameViewModel.reqCrazyFruitItemList()
        AppUserViewModel.get().requestBalance()
    }

    override fun onResume() {
        super.onResume()
        // Events are received only between onResume and onPause. Both handlers are sticky, so the
        // latest event of each type posted while paused is delivered on registration.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEvent(restoreGoFlagEvent: RestoreGoFlagEvent) {
        // Unlocks input. Removing the sticky copy keeps it from being replayed the next time the
        // fragment registers in onResume.
        animationGoing = false
        EventBus.getDefault().removeStickyEvent(restoreGoFlagEvent)
    }
    /**
     * This runs each time the spinning handler settles on a slot. An empty queue ends the round
     * and adds the winnings to the shown balance. A non-empty queue starts the next spin and
     * removes that slot from the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEvent(refreshDiamondEvent: RefreshDiamondEvent) {
        // The light stays on until restorefruitBetOnViews hides it in clear().
        fruitBetOnLights[refreshDiamondEvent.index]!!.setVisibility(View.VISIBLE) //显示下注时被选中的场景
        playThrowDiamondsAnimation(refreshDiamondEvent.index)
        DebugLog.d("疯狂车行-winIndexListWhileLucky: $winIndexListWhileLucky")
        // Example of a lucky round with winners at tiles 2 and 5. The first settlement, on
        // luckIndex, sees the queue [2,5], spins to 2 and leaves [5]. Settling on 2 spins to 5 and
        // leaves []. Settling on 5 finds the queue empty and ends the round.
        if(winIndexListWhileLucky.size ==0){
            animationGoing = false
            val remainDmd: TextView = view?.findViewById(R.id.tv_diamond_remain)!!
            // The text must parse as a plain Int. For example, 900 shown and diamondWinCount 300
            // gives 1200.
            remainDmd.text = (remainDmd.text.toString().toInt() + diamondWinCount).toString()
        }else{ //中奖动画还没有播放完毕
            startDrawAnimation(winIndexListWhileLucky[0])
            winIndexListWhileLucky.removeAt(0)
        }
    }

    /**
     * Only tiles in winRealPositionList get diamonds. If the lucky tile is settled on while the
     * queue is already empty, no diamonds are thrown for it.
     */
    private fun playThrowDiamondsAnimation(index: Int) {
        if(winRealPositionList.contains(index)){
            DebugLog.d("疯狂车行-播放撒钻石动画 -停留位置：$index -中奖位置$winRealPositionList")
            if(index == luckIndex && winIndexListWhileLucky.size == 0){ //抽中了幸运玫瑰
                return
            }
            //播放动画
            val diamondAnim = diamondAnimViews[index]!!
            startWinAnimation(diamondAnim)
        }
    }

    /**
     * Maps server items with winFlag 1 to local tile indexes by itemId. Server items missing from
     * the local list are ignored. The method appends, so the go handler clears the list before
     * each round, and duplicate ids add an index more than once.
     */
    private fun updateWinRealPositonList(winItemList: ArrayList<WinItemBean>) {
        for (localIndex in 0 until crazyfruitItemBeanList.size){
            for (service in winItemList){
                if(service.itemId == crazyfruitItemBeanList[localIndex].itemId && service.winFlag == 1){
                    winRealPositionList.add(localIndex)
                }
            }
        }
    }

    /**疯狂车行*/
    private fun playCrazyfruit() {
        // In the normal path the spin stops on the tile of the first returned win item, and
        // diamondWinCount takes that item's winAmount. If no local item matches, or winItems is
        // null or empty, selectIndex stays 0.
        gameViewModel.reqPlayCrazyFruit(this, getPlayCrazyfruitRequestBody()) {
            it.winItems?.let { winItemList -> updateWinRealPositonList(winItemList) }
            var selectIndex = 0
            // In the lucky path the first spin stops on the lucky tile. fillWinIndexListWhileLuck
            // queues the other returned tiles, and RefreshDiamondEvent plays them one by one.
            if(it.winLuckyFlag == 1){ //抽中了幸运玫瑰
                selectIndex = luckIndex
                winRealPositionList.add(luckIndex)
                it.winItems?.let { fillWinIndexListWhileLuck(it) }
            }else{
                for (i in crazyfruitItemBeanList.indices){
                    if(crazyfruitItemBeanList[i].itemId == it.winItems?.firstOrNull()?.itemId){
                        diamondWinCount = it.winItems!![0].winAmount
                        selectIndex = i
                        break
                    }
                }
            }
            startDrawAnimation(selectIndex)
            DebugLog.d("水果机$winRealPositionList")
        }
    }

    /**
     * Waits one second on Injections.mainHandler, then starts the tile's diamond animation.
     */
    private fun startWinAnimation(diamondAnim: DiamondAnimView) {
        Injections.mainHandler.postDelayed({
            diamondAnim.start()
        },1000)
    }

    /**
     * Each spin resets the handler's position, starts the normal-speed light run, and after 2 s
     * gives the handler the target slot. Every spin therefore lasts at least 2 s before it can
     * stop.
     */
    private fun startDrawAnimation(willCheckedPositon: Int) {
        playHandler.initPosition()
        DebugLog.d("PlayHandler sendMessage (normal)")
        playHandler.sendEmptyMessage(FruitPlayCrazyHandler.LIGHT_BACKGROUND_SPEED_NORMAL)
        playHandler.postDelayed({
            //老子给你停
            DebugLog.d("PlayHandler willCheckedPositon $willCheckedPositon")
            playHandler.setSelectedPosition(willCheckedPositon) //选中值
        },2000)
    }

    /**
     * Queues every returned item, whatever its winFlag, in local tile order, and adds its amount
     * to diamondWinCount. Example: local items [A,B,C,D] and server items D=50, B=20 give the
     * queue [1,3] and add 70.
     */
    private fun fillWinIndexListWhileLuck(winItems: ArrayList<WinItemBean>) {
        for (localIndex in 0 until crazyfruitItemBeanList.size){
            for (service in winItems){
                if(service.itemId == crazyfruitItemBeanList[localIndex].itemId){
                    winIndexListWhileLucky.add(localIndex)
                    diamondWinCount += service.winAmount
                }
            }
        }
    }

    private fun initLightView() {
        (view?.findViewById<ConstraintLayout>(R.id.fruit_light))!!.tag = 1
        lightTask?.dispose()
        // Each tick calls toggleLightBg. The subscription lives until lightTask is disposed, here
        // or in onDestroyView.
        lightTask = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                log("$this interval initLightView onNext $it")
                DebugLog.d("水果机 ${view?.findViewById<ConstraintLayout>(R.id.fruit_light)!!.tag}")
                toggleLightBg()
            }
            .subscribe()
    }

    private fun toggleLightBg() {
        //类似xor 异或运算
        val lightView = view?.findViewById<ConstraintLayout>(R.id.fruit_light)!!
        // Any tag other than 1 switches to state 1, so an unset tag still starts the cycle.
        if(lightView.tag == 1){
            lightView.tag = 2
            lightView.background = getDrawable(R.mipmap.fruit_lights_2)
        }else{
            lightView.tag = 1
            lightView.background = getDrawable(R.mipmap.fruit_lights_1)
        }
    }
    private fun initialViews() {
        initLightView()
        initfruitLayout()
        view?.findViewById<View>(R.id.btn_exit)!!.setOnClickCallback {
            //退出
            dismiss()
        }
        view?.findViewById<View>(R.id.btn_go)!!.setOnClickCallback {
            //开始玩
            if(animationGoing) return@setOnClickCallback
            // A selectedPosition of 0 or more means the last round's result is still on screen. The
            // first tap after a round only resets the board and does not start a new game.
            if(playHandler.selectedPosition > -1){
                clear()
                return@setOnClickCallback
            }
            // A round needs both a stake and at least one tile bet. toogleTipTv then chooses which
            // hint to show.
            if(betons.size == 0 || betOnCount == 0){
                //显示下注提示框
                toogleTipTv(true)
                return@setOnClickCallback
            }
            // The lock is set before the request, so taps made while waiting for the reply are
            // ignored. Both win lists are cleared because the fill methods only append.
            animationGoing = true
            winRealPositionList.clear()
            winIndexListWhileLucky.clear()

            toogleTipTv(false)
            playHandler.clearFixedIndexList()
            playCrazyfruit()
        }
        // The 5-second idle hint for choosing a stake starts when the views are set up.
        showDoNothingTipView()
    }

    /**
     * The stake hint takes priority over the tile hint. Passing false starts nothing; hints are
     * stopped by the callers.
     */
    private fun toogleTipTv(show:Boolean){
        //播放指示动画
        if(show){
            if(betOnCount == 0){
                startBtnBetonFingerAnimation()
            }else if(betons.size == 0){
                startLayoutBetonFingerAnimation()
            }
        }
    }


    /**
     * Binds list item i to tile i, and there are nine tiles per array. The multiplier text is "*"
     * followed by multiple, and updateBetons relies on that "*". A lucky item shows "Lucky"
     * instead; if several are lucky, the last one sets luckIndex.
     */
    private fun initfruitItemListView(crazyfruitItemBeenList: List<CrazyItemListBean>) {
        for (index in crazyfruitItemBeenList.indices){
            fruitImgvs[index]!!.load(crazyfruitItemBeenList[index].carImg.let { it1 -> ImageCached.thumbnail(it1,dpToPx(80), dpToPx(55)) })
            fruitMultipleTvs[index]!!.text = "*" + crazyfruitItemBeenList[index].multiple
            if(crazyfruitItemBeenList[index].isLucky == 1){
                fruitMultipleTvs[index]!!.text = "Lucky"
                luckIndex = index
                DebugLog.d("疯狂车行-luckIndex:$luckIndex")
            }
        }
    }

    /**
     * Sum of buyAmount over betons, which is the total staked this round. The local variable
     * shadows the field of the same name. Example: A=50 and B=100 gives 150.
     */
    private fun totalBetOnCount(): Int {
         var betOnCount = 0
        for (i in betons.indices) {
            betOnCount += betons[i].buyAmount
        }
        DebugLog.d("playCrazyfruit totalBetOnCount= $betOnCount")
        return betOnCount
    }

    /**
     * Deducts the stake from the shown balance when enough is left. Example: 500 shown with a
     * stake of 100 leaves 400. With 80 shown the recharge screen opens and false is returned, and
     * showRechargeDialog first clears every bet, refunding them to the shown figure.
     */
    private fun diamonEnough(): Boolean {
        var diamondCount = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text.toString().toInt()

        if(betOnCount > diamondCount){
            showRechargeDialog()
            return false
        }else{
            diamondCount -= betOnCount
            view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text = "$diamondCount"
        }
        return true
    }

    /**
     * Tap order: ignored during a round; the first tap after a finished round only clears the
     * board; the hints are then stopped; with no stake the stake hint shows; otherwise a bet is
     * added.
     */
    private fun initfruitLayout() {
        for (index in fruitLayoutViews.indices) {
            fruitLayoutViews[index]!!.setOnClickCallback {
                if (isPlaying()) return@setOnClickCallback
                DebugLog.d("疯狂车行-getSelectedPosition:" + playHandler.selectedPosition)
                if (playHandler.selectedPosition > -1) {
                    clear()
                    return@setOnClickCallback
                }
                toogleTipTv(false)
                stopLayoutBetonFingerAnimation()
                if(betOnCount == 0){
                    startBtnBetonFingerAnimation()
                    return@setOnClickCallback
                }
                updateBetons(index)

            }
        }
    }

    /**
     * The running amount is parsed from the tile text before "*". After a reset the text is "0",
     * which has no "*", so the first tap places just the stake, for example 50, shown as "50*3". A
     * later tap with stake 100 parses 50 and shows "150*3".
     */
    private fun updateBetons(index: Int) {
        //还在显示中奖动画或者点击了幸运玫瑰，不允许继续下注
        if (animationGoing) return
        if (index == luckIndex) return
        if (diamonEnough()) {
            //下注
            val buyAmount = fruitBetOnTvs[index]!!.text.toString()
            val indexW =buyAmount.indexOf("*")
            val betCount: Int =
                if (indexW < 0) betOnCount else buyAmount.substring(
                    0,
                    indexW
                ).toInt() + betOnCount
            fruitBetOnTvs[index]!!.text = "" + betCount + fruitMultipleTvs[index]!!.text
            fruitBetOnViews[index]!!.visibility = View.VISIBLE
            val bean = BetOnBean()
            bean.itemId = crazyfruitItemBeanList[index].itemId
            bean.buyAmount = betCount
            // The existing entry is overwritten with betCount rather than increased, because
            // betCount already holds the tile's running total.
            var needAdd = true
            for (i in betons.indices) {
                if (betons[i].itemId == bean.itemId) {
                    betons[i].buyAmount = betCount
                    needAdd = false
                }
            }
            if (needAdd) {
                betons.add(bean) //记录下注。
            }
        }

    }

    //切换下注按钮的背景
    private fun toggleBtnBetOnBg(index: Int) {
        // Leaves exactly one button in the checked state, the one at index.
        for (ind in fruitBetOnBtns.indices){
            if (ind == index) {
                fruitBetOnBtns[ind]!!.visibility = View.INVISIBLE
                fruitBetCheckedBtns[ind]!!.visibility = View.VISIBLE
            } else {
                fruitBetOnBtns[ind]!!.visibility = View.VISIBLE
                fruitBetCheckedBtns[ind]!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The four listeners differ only in the price index. Each click stakes priceList[k], shows
     * button k as checked and restarts the 5-second idle timer for the tile hint.
     */
    private fun initBtnBetOn(priceList: List<Int>) {
        for (index in fruitPriceNorTvs.indices){
            fruitPriceNorTvs[index]!!.text = priceList[index].toString()
        }
        view?.findViewById<View>(R.id.btn_bet_on_10)!!.setOnClickCallback {
            if (isPlaying()) return@setOnClickCallback
            if(playHandler.selectedPosition > -1){
                clear()
                return@setOnClickCallback
            }
            // Bets already placed keep their amounts; only later tile taps use the new stake.
            betOnCount = priceList[0]
            toogleTipTv(false)
            toggleBtnBetOnBg(0)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
        }

        view?.findViewById<View>(R.id.btn_bet_on_50)!!.setOnClickCallback {
            if (isPlaying()) return@setOnClickCallback
            if(playHandler.selectedPosition > -1){
                clear()
                return@setOnClickCallback
            }
            betOnCount = priceList[1]
            toogleTipTv(false)
            toggleBtnBetOnBg(1)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
        }

        view?.findViewById<View>(R.id.btn_bet_on_100)!!.setOnClickCallback {
            if (isPlaying()) return@setOnClickCallback
            if(playHandler.selectedPosition > -1){
                clear()
                return@setOnClickCallback
            }
            betOnCount = priceList[2]
            toogleTipTv(false)
            toggleBtnBetOnBg(2)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
        }

        view?.findViewById<View>(R.id.btn_bet_on_1000)!!.setOnClickCallback {
            if (isPlaying()) return@setOnClickCallback
            if(playHandler.selectedPosition > -1){
                clear()
                return@setOnClickCallback
            }
            betOnCount = priceList[3]
            toogleTipTv(false)
            toggleBtnBetOnBg(3)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
        }
    }

    /**
     * The JSON text is whatever PlayBodyBean.toString() returns for the current betons list.
     */
    private fun getPlayCrazyfruitRequestBody(): RequestBody {
        val beanContent = PlayBodyBean()
        beanContent.itemList = betons
        return beanContent.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Shared by both idle timers, so starting either one disposes the other.
     */
    var disposable: Disposable? = null
    //五秒钟不操作闲置
    private fun showDoNothingTipView(){
        disposable?.dispose()
        // Disposing on the first tick makes this a one-shot 5-second timer. It shows the stake
        // hint only if no stake has been chosen by then.
        disposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                log("$this interval showDoNothingTipView onNext $it")
                DebugLog.d("疯狂车行-倒计时-showDoNothingTipView$betOnCount")
                disposable?.dispose()
                if(betOnCount == 0){
                    startBtnBetonFingerAnimation()
                }
            }
    }
    //五秒钟不操作下注闲置
    private fun showDoNothingAfterBetonTipView(){
        disposable?.dispose()
        // One-shot like showDoNothingTipView. It shows the tile hint only if no bet has been
        // placed 5 s after a stake was chosen.
        disposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                log("$this interval showDoNothingAfterBetonTipView onNext $it")
                DebugLog.d("疯狂车行-倒计时-showDoNothingAfterBetonTipView" + betons.size)
                disposable?.dispose()
                if(betons.size == 0 ){
                    startLayoutBetonFingerAnimation()
                }
            }
    }
    //动画 点击我下注
    private fun startBtnBetonFingerAnimation() {
        val fingerImgv = view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_fruit_finger)!!
        fingerImgv.visibility = View.VISIBLE
        fingerImgv.startAnimation(loadAnimation)
    }
    private fun stopBtnBetonFingerAnimation() {
        val fingerImgv = view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_fruit_finger)!!
        fingerImgv.visibility = View.GONE
        fingerImgv.clearAnimation()
    }
    //动画 点击图标下注
    private fun startLayoutBetonFingerAnimation() {
        val fingerImgv = view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_fruit_finger)!!
        fingerImgv.visibility = View.VISIBLE
        fingerImgv.startAnimation(loadAnimation)
    }
    private fun stopLayoutBetonFingerAnimation() {
        val fingerImgv = view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_fruit_finger)!!
        fingerImgv.visibility = View.GONE
        fingerImgv.clearAnimation()
    }

    //中奖的娱乐化效果，增加信息 增加钻石动画
    private fun playDiamondWinAnimation(diamondWinCount: Int) {
        updateDiamondWinLayout(diamondWinCount)
        startAddDiamondAnimation()
    }

    private fun updateDiamondWinLayout(diamondWinCount: Int) {
        // Then builds a plus image and one image per digit. For example, 1205 gives plus, 1, 2, 0,
        // 5. Any non-digit character, such as a minus sign, shows as 0.
        IMSender.sendChannelMessage(roomNo,String.format(getString(R.string.txt_crazy_fruit_win_im),diamondWinCount),contentColor = "#FEE001")
        var digitResId:Int
        val imgv = ImageView(requireContext())
        imgv.setImageResource(R.mipmap.img_diamond_plus)
        view?.findViewById<LinearLayout>(R.id.layout_diamond_win)!!.addView(imgv)
        for (c in diamondWinCount.toString()){
            digitResId = when(c){
                '0' -> R.mipmap.img_crazy_num_0
                '1' -> R.mipmap.img_crazy_num_1
                '2' -> R.mipmap.img_crazy_num_2
                '3' -> R.mipmap.img_crazy_num_3
                '4' -> R.mipmap.img_crazy_num_4
                '5' -> R.mipmap.img_crazy_num_5
                '6' -> R.mipmap.img_crazy_num_6
                '7' -> R.mipmap.img_crazy_num_7
                '8' -> R.mipmap.img_crazy_num_8
                '9' -> R.mipmap.img_crazy_num_9
                else -> R.mipmap.img_crazy_num_0
            }
            val digitImgv = ImageView(requireContext())
            digitImgv.setImageResource(digitResId)
            view?.findViewById<LinearLayout>(R.id.layout_diamond_win)!!.addView(digitImgv)
        }

    }

    /**
     * The offsets come from tv_diamond_remain's translation but are applied to layout_diamond_win.
     * The row rises 110 dp, from +10 dp to -100 dp, while fading out over 2 s.
     */
    private fun startAddDiamondAnimation() {
        val diamondIcon = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!
        val x = diamondIcon.translationX+dpToPx(20)
        val startY = diamondIcon.translationY-dpToPx(100)
        val endY = diamondIcon.translationY+dpToPx(10)
        val anim = TranslateAnimation(x,x,endY,startY)
        anim.duration = 2000
        //透明动画
        val anim2 = AlphaAnimation(1f, 0f);
        anim2.duration = 2000
        anim2.fillAfter = true
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(anim)
        animationSet.addAnimation(anim2)
        view?.findViewById<LinearLayout>(R.id.layout_diamond_win)!!.startAnimation(animationSet)
        animationSet.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            // Emptying the row means the next win's digits are not added after the old ones.
            override fun onAnimationEnd(animation: Animation) {
                //清空控件
                view?.findViewById<LinearLayout>(R.id.layout_diamond_win)!!.removeAllViews()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * Restores every tile's background and multiplier colour.
     */
    private fun restorefruitLayoutBg() {
        for (index in fruitLayoutViews.indices){
            fruitLayoutViews[index]!!.background = getDrawable(R.mipmap.img_bg_fruit_item)
            //下注后的数字颜色
            fruitMultipleTvs[index]!!.setTextColor(Color.parseColor("#9D4DFF"))
        }
    }

    /**
     * Resetting the text to "0" matters because updateBetons reads the running total back from
     * this text.
     */
    private fun restorefruitBetOnViews() {
        for (index in fruitBetOnViews.indices){
            fruitBetOnTvs[index]!!.text = "0"
            fruitBetOnViews[index]!!.visibility = View.INVISIBLE
            fruitBetOnLights[index]!!.visibility = View.INVISIBLE
        }
    }

    private fun restorefruitBetOnBtns() {
        for (index in fruitBetOnBtns.indices){
            fruitBetOnBtns[index]!!.visibility =View.VISIBLE
            fruitBetCheckedBtns[index]!!.visibility = View.INVISIBLE
        }
    }

    /**
     * This must run after totalBetOnCount in clear(), since it empties betons.
     */
    private fun dataClear(){
        betOnCount = 0
        betons.clear()
        diamondWinCount = 0
        winIndexListWhileLucky.clear()
        winRealPositionList.clear()
        playHandler.clearFixedIndexList()
        playHandler.initPosition()
    }
    //清空下注。归位。。
    private fun clear() {
        // Example: bets of 50 and 100 with 850 shown give 1000 if the round has not been played.
        val diamondOnAmount = totalBetOnCount() //下注的钻石量
        //更新剩余的钻石
        val remainDmd: TextView = view?.findViewById(R.id.tv_diamond_remain)!!
        val remain = remainDmd.text.toString().toInt()
        // Only bets not yet played are given back; a finished round (selectedPosition 0 or more) has spent them.
        if (playHandler.selectedPosition < 0) remainDmd.text = (diamondOnAmount+remain).toString()
        dataClear()
        //界面归位
        restorefruitLayoutBg()
        restorefruitBetOnViews()
        restorefruitBetOnBtns()
        //文字提示
        stopLayoutBetonFingerAnimation()
        // dataClear has just set betOnCount to 0, so the stake hint always restarts here.
        if(betOnCount == 0){
            startBtnBetonFingerAnimation()
        }
    }
    /**
     * Only the balance observer calls this, and only while betOnCount is 0. The win animation
     * plays whenever diamondWinCount is still above 0.
     */
    private fun updateDiamonRemain(diamondCount:String){
        view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text = diamondCount
        if(diamondWinCount > 0){ //更新中奖的钻石
             playDiamondWinAnimation(diamondWinCount)
        }
    }

    /**
     * True for as long as animationGoing is set.
     */
    private fun isPlaying():Boolean{
        if (animationGoing) return true
        return false
    }
    private var quickPaymentShowing = false
    /**
     * clear() runs first, so every pending bet is refunded to the shown balance before the wallet
     * screen opens.
     */
    private fun showRechargeDialog() {
        clear()
        if(!quickPaymentShowing) WalletFunctionActivity.start(requireContext(), 0, "FROM_CRAZY_FRUIT")
    }

    /**
     * Both finger hints are stopped after the dialog is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        stopBtnBetonFingerAnimation()
        stopLayoutBetonFingerAnimation()
    }
}
