/*
 * Shows a mining game board, backed by the shared GameMiningManager: eight prize item views, three
 * bet-amount buttons, the player's own bets and a countdown. The layout is its own LifecycleOwner
 * and subscribes to the manager's observable fields against its own registry. Attaching to and
 * detaching from the window drive that registry, and window visibility moves it between started
 * and stopped. Once game data has arrived, an animation listener is handed to the manager, which
 * then pushes highlight changes and results into the item views and a reward toast. Button taps
 * only send an index to the manager, and the selected state comes back through an observer.
 */
package com.rendalia.tianmi.main.game.mining

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.rendalia.tianmi.bean.GameMiningBuyItemInfo
import com.rendalia.tianmi.bean.GameMiningItemInfo
import com.rendalia.tianmi.bean.GameResultInfo
import com.rendalia.tianmi.bean.SelfMiningPlayingInfo
import com.rendalia.tianmi.databinding.LayoutGameMiningBinding
import com.rendalia.tianmi.databinding.ToastGameMiningRewardBinding
import com.rendalia.tianmi.main.game.mining.widgets.MiningLuckyAnimView
import com.rendalia.tianmi.tools.ToastUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class GameMiningZpLayout @JvmOverloads constructor(context:Context, attr:AttributeSet?=null):ConstraintLayout(context, attr),LifecycleOwner{
    private val binding: LayoutGameMiningBinding = LayoutGameMiningBinding.inflate(LayoutInflater.from(context), this)
    private val manager:GameMiningManager by lazy { GameMiningManager.get() }

    /**
     * Index i of the game data list is drawn by the view at index i, so at most eight prizes are
     * shown.
     */
    private val itemViews: Array<GameMiningItemView> by lazy {
        arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5, binding.view6, binding.view7, binding.view8)
    }
    //建立游戏映射
    private val idRefView:MutableMap<Int, GameMiningItemView> = mutableMapOf()
    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    private var gameData: List<GameMiningItemInfo>? =null
    /**
     * Cached so that setupGameData can reapply bets that arrived before the game data did.
     */
    private var selfNBetInfos:SelfMiningPlayingInfo? = null

    override fun getLifecycle(): LifecycleRegistry = registry

    init {
        // Lets child views, such as highlighted items, draw outside this layout's bounds.
        clipChildren = false

        //处理点击事件
        ViewUtil.setOnClickCallback(binding.buyMode1, callback = {
            manager.setBuyButtonIdx(0)
        })
        ViewUtil.setOnClickCallback(binding.buyMode2, callback = {
            manager.setBuyButtonIdx(1)
        })
        ViewUtil.setOnClickCallback(binding.buyMode3, callback = {
            manager.setBuyButtonIdx(2)
        })

        // The registry starts out INITIALIZED, so these observers receive nothing until
        // onWindowVisibilityChanged moves it to STARTED.
        observeManager()
    }

    private fun observeManager() {
        manager.buyButton.observe(this){
            setupBuyButton(it)
        }
        manager.buyButtonSelectedIdx.observe(this){
            updateBuyButtonSelectedState(it)
        }
        manager.gameData.observe(this){
            gameData = it
            setupGameData(it)
        }
        manager.selfPlayingInfo.observe(this){
            selfNBetInfos = it
            updateSelfPlayingData(it)
        }
        manager.countdownNum.observe(this){
            updateCountdown(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a registry destroyed by an earlier detach has lost its observers; on the first
        // attach, the observers added in init are still registered, and calling observeManager
        // again would subscribe them twice.
        val wasDestroyed = lifecycle.currentState == Lifecycle.State.DESTROYED
        lifecycle.currentState = Lifecycle.State.CREATED
        if (wasDestroyed) {
            observeManager()
        }
        // Without game data the listener is not registered here, because setupGameData registers
        // it when the data arrives.
        if(gameData != null){
            manager.setupAnimCallback(animCallback)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroying the registry drops the manager observers; they are added again on reattach.
        lifecycle.currentState = Lifecycle.State.DESTROYED
        manager.removeAnimCallback()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // ON_START has to come before ON_RESUME, and ON_PAUSE before ON_STOP, so that the registry
        // steps through each state in order; observers become active at STARTED.
        if(visibility == View.VISIBLE)
        {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        }
        else if(visibility == View.INVISIBLE || visibility == View.GONE)
        {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    /**
     * Each highlight callback is passed on to all eight item views, and each view decides for
     * itself whether it matches.
     */
    private val animCallback = object: GameMiningManager.Listener{
        override fun onSelectedIdx(idx: Int) {
            itemViews.forEach {
                it.selectIdx(idx)
            }
        }

        override fun onSelectedIdList(idList: List<Int>) {
            itemViews.forEach {
                it.selectIdList(idList)
            }
        }

        override fun onResult(data: GameResultInfo) {
            showRewardToast(data.lastRecordId, data.awardResultMessage)
        }

        override fun onResultAnimationStart() {
            MiningLuckyAnimView.display()
        }

        override fun onSelectedIdxList(idxList: List<Int>) {
            Util.log("onSelectedIdxList ${idxList.joinToString("#")}")
            itemViews.forEach {
                it.selectIdxList(idxList)
            }
        }
    }

    //设置购买按钮数据
    private fun setupBuyButton(data: Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>)
    {
        // An empty string is passed when the manager has no button image URL.
        val imgUrl = GameMiningManager.get().buyButtonImageUrl ?: ""
        binding.buyMode1.setup(imgUrl, data.first.betAmount)
        binding.buyMode2.setup(imgUrl, data.second.betAmount)
        binding.buyMode3.setup(imgUrl, data.third.betAmount)

        // The title and the buttons become visible only after the first button data has arrived.
        binding.buyModeTitle.visibility = View.VISIBLE
        binding.buyMode1.visibility = View.VISIBLE
        binding.buyMode2.visibility = View.VISIBLE
        binding.buyMode3.visibility = View.VISIBLE
    }

    private fun setupGameData(data:List<GameMiningItemInfo>)
    {
        //游戏数据显示
        data.forEachIndexed { i,info ->
            if(i < itemViews.size) {
                itemViews[i].setup(info)
                idRefView[info.awardId] = itemViews[i]
            }
        }

        // Bet info that arrived earlier had no views to map to yet, so it is applied again here.
        selfNBetInfos?.betInfos?.forEach {
            idRefView[it.awardId]?.updateBuyValue(it.betAmount)
        }

        manager.setupAnimCallback(animCallback)
    }
    private fun updateBuyButtonSelectedState(idx:Int?)
    {
        // A null index leaves all three buttons unselected.
        binding.buyMode1.setSelect(idx == 0)
        binding.buyMode2.setSelect(idx == 1)
        binding.buyMode3.setSelect(idx == 2)
    }
    private fun updateSelfPlayingData(data:SelfMiningPlayingInfo)
    {
        // Every view is reset to "0" first, so a prize with no matching bet entry does not keep an
        // old amount.
        itemViews.forEach {
            it.updateBuyValue("0")
        }

        data.betInfos?.forEach {
            idRefView[it.awardId]?.updateBuyValue(it.betAmount)
        }

        binding.buyNum.text = if(data.betTotalAmount!=null) "${data.betTotalAmount} " else "0 "
    }
    //-2 隐藏倒计时，-1 结果即将公布
    private fun updateCountdown(value:Int?) {
        // A null value is handled like -2 and hides both views; for example, 15 shows the title
        // "倒计时：" and the text "15 ".
        if (value != null && value != -2) {
            if (value == -1) {
                binding.playingTitle.visibility = View.VISIBLE
                binding.playingTitle.text = "结果即将公布…"
                binding.playingCountdown.visibility = View.GONE
            } else {
                binding.playingTitle.visibility = View.VISIBLE
                binding.playingTitle.text = "倒计时："
                binding.playingCountdown.visibility = View.VISIBLE
                binding.playingCountdown.text = "$value "
            }
        } else {
            binding.playingTitle.visibility = View.GONE
            binding.playingCountdown.visibility = View.GONE
        }
    }

    private fun showRewardToast(gameId: Int?, output: String?) {
        // The last shown id is kept in the companion object and shared by every instance, so a
        // recreated layout does not show the same record twice; because it starts at 0, a record
        // id of 0 is treated as already shown.
        if (gameId == null || (gameResultDisplayedId != gameId)) {
            // The id is recorded only when a toast is actually shown, so a result with an empty
            // message does not block a later one with the same id.
            if (!output.isNullOrEmpty() && gameId != null) {
                val b = ToastGameMiningRewardBinding.inflate(LayoutInflater.from(context))
                b.text.text = output
                ToastUtil.showCustomToast(b.root)
                gameResultDisplayedId = gameId
            }
        }
    }

    companion object{
        private var gameResultDisplayedId:Int = 0
    }
}
