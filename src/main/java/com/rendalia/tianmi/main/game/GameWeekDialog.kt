/*
 * Shows last week's ranking in a bottom-anchored dialog: showing it asks GameController for the
 * weekly data, and two LiveData observers then fill the list and toggle the loading indicator. The
 * observers are added with observeForever in show() and removed in dismiss(), so the dialog only
 * reacts to GameController while it is on screen. Rows are drawn by GameWeekAdapter with
 * GameWeekViewHolder.
 */
package com.rendalia.tianmi.main.game

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.databinding.GameWeekDialogBinding
import com.rendalia.tianmi.tools.ViewUtil

/**
 * 上周榜单
 */
@SuppressLint("NotifyDataSetChanged")
class GameWeekDialog(context: Context) : AppCompatDialog(context) {

    private val binding = GameWeekDialogBinding.inflate(LayoutInflater.from(context))
    private val gameWeekAdapter: GameWeekAdapter by lazy { GameWeekAdapter() }

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)

        initViews()
        initClick()
    }

    /**
     * Makes the window a full-width, content-height panel pinned to the bottom, with a transparent
     * background and no dimming of what lies behind it.
     */
    private fun setWindowAttributes() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)// 消除边距
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            it.setDimAmount(0f)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initClick() {

        // The isShowing check keeps a tap that arrives after the dialog has closed from running
        // dismiss() and its observer removal a second time.
        ViewUtil.setOnClickCallback(binding.backIv) {
            if (isShowing) {
                dismiss()
            }
        }

    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = gameWeekAdapter
    }

    /**
     * The request is started before the observers are added, and LiveData hands a newly added
     * observer the value it already holds, so a list from an earlier opening is shown at once
     * until fresh data arrives.
     */
    override fun show() {
        super.show()

        GameController.gameWeek()
        GameController.gameWeekBeanListData.observeForever(gameWeekBeanListDataObserver)
        GameController.loading.observeForever(loadingObserver)
    }

    /**
     * observeForever registrations are not tied to any lifecycle, so they must be removed here,
     * before the dialog closes, or GameController would keep updating this dialog's views after it
     * is gone.
     */
    override fun dismiss() {
        GameController.gameWeekBeanListData.removeObserver(gameWeekBeanListDataObserver)
        GameController.loading.removeObserver(loadingObserver)
        super.dismiss()
    }

    private val gameWeekBeanListDataObserver = Observer<List<GameWeekBean>> { setData(it) }
    /**
     * The empty hint follows each delivered list: an empty list shows it, and any later non-empty
     * list hides it again.
     */
    fun setData(dataList: List<GameWeekBean>) {
        gameWeekAdapter.set(dataList)
        // 空列表提示
        binding.emptyText.isVisible = dataList.isEmpty()
    }

    /**
     * Shows the loading view whenever the status reports isLoading() and hides it for every other
     * status.
     */
    private val loadingObserver = Observer<LoadStatus> {
        binding.loading.isVisible = it.isLoading()
    }

}
