/*
 * Bottom-anchored daily grand prize dialog. show calls GameController.grandPrize and observes its
 * LiveData forever, storing each bean and pushing it into the ranking adapter and gift views.
 * dismiss removes the observer, so the two calls must stay paired. The menu opens the history or
 * rule dialog and then closes this one.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean
import com.rendalia.tianmi.databinding.GrandprizeDayDialogBinding
import com.rendalia.tianmi.tools.ViewUtil

/**
 * 每日大奖
 */
class DayGrandPrizeDialog(context: Context) : AppCompatDialog(context, 0) {



    val binding = GrandprizeDayDialogBinding.inflate(LayoutInflater.from(context))
    private val dayGrandPrizeAdapter by lazy {
        DayGrandPrizeAdapter()
    }
    /**
     * Latest bean from the observer; it stays null until the first emission, which blocks the rule
     * dialog.
     */
    var dayGrandPrizeBean : DayGrandPrizeBean?=null


    /**
     * Window attributes are set before the content view is attached, and the list is wired up
     * before show can deliver any data.
     */
    init {
        // 重置屏幕宽高
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        initViews()
        initClick()
    }


    private fun setWindowAttributes() {
        window?.let {
            // A transparent background and zero decor padding let the content reach the screen
            // edges. Width fills, height wraps, and a dim of 0 leaves the screen behind
            // undarkened.
            it.setBackgroundDrawable(ColorDrawable(0))
            val decorView = window!!.decorView
            decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            it.setDimAmount(0.0f)
        }
    }

    private fun initClick(){

        ViewUtil.setOnClickCallback(binding.backIv) {
            if (isShowing) {
                dismiss()
            }
        }

        ViewUtil.setOnClickCallback(binding.moreIv) { v ->
            GamePopWindow.Builder(binding.root.context)
                .setCallback {
                    // Branches on the label text the pop window passes back; any other label does
                    // nothing.
                    if (it == "开奖记录") {
                        PrizeHistoryDialog(binding.root.context).show()
                        dismiss()
                    } else if (it == "大奖规则") {
                        // With no data loaded, no rule dialog opens but this dialog still closes;
                        // a null rule URL is passed as an empty string.
                        dayGrandPrizeBean?.let { bean ->
                            GrandPrizeRuleDialog(binding.root.context).show(bean.prizeRuleUrl ?: "")
                        }
                        dismiss()
                    }
                }
                .create().show(v)
        }
    }


    private fun initViews(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = dayGrandPrizeAdapter
    }

    /**
     * 观察每日大奖的消息数据
     */
    private val dayGrandPrizeBeanDataObserver by lazy {
        // Created once, lazily, so the instance removed in dismiss is the same one added in show.
        Observer<DayGrandPrizeBean> {
            dayGrandPrizeBean = it
            setData(it)
        }
    }

    override fun show() {
        super.show()
        GameController.grandPrize()
        // observeForever is not tied to a lifecycle, so the observer, and the dialog it
        // references, stays registered until dismiss removes it.
        GameController.dayGrandPrizeBeanData.observeForever(dayGrandPrizeBeanDataObserver)
    }

    override fun dismiss() {
        GameController.dayGrandPrizeBeanData.removeObserver(dayGrandPrizeBeanDataObserver)
        super.dismiss()
    }

    /**
     * 用每日大奖数据刷新排行列表和礼物展示
     */
    fun setData(dayGrandPrizeBean: DayGrandPrizeBean){
        // A null rank list leaves the previous rows in place (see set).
        dayGrandPrizeAdapter.set(dayGrandPrizeBean.rankPrizeList)
        binding.giftViewName.text = dayGrandPrizeBean.postGiftName
        ViewUtil.load(binding.giftView,dayGrandPrizeBean.postGiftIcon)

    }



}
