/*
 * Shows the outcome of a draw in a full-width, undimmed dialog: a won result shows a prize text
 * and a horizontal list of prizes, and any other result shows a no-prize text. Behind the content
 * an aperture view fades in and then spins without end. The spin starts at construction, is
 * cancelled in onStop and restarted in onStart, so it runs only while the dialog is shown. Callers
 * pass the result to show, which fills the views before the dialog appears.
 */
package com.rendalia.tianmi.main.game

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.game.GamePrizeResultBean
import com.rendalia.tianmi.databinding.GamePrizeResultDialogBinding
import com.rendalia.tianmi.tools.ViewUtil

class GamePrizeResultDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding: GamePrizeResultDialogBinding =
        GamePrizeResultDialogBinding.inflate(LayoutInflater.from(context))
    private var gamePrizeResultBean: GamePrizeResultBean? = null

    private val gamePrizeResultAdapter: GamePrizeResultAdapter by lazy { GamePrizeResultAdapter() }

    private var animator: ValueAnimator? = null

    /**
     * startRotate runs last, so the animator already exists and is running when the first onStart
     * checks it.
     */
    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        initViews()
        initClick()
        startRotate()
    }

    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)

            val layoutParams = attributes

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            attributes = layoutParams

            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)

            setDimAmount(0f)
        }
    }

    private fun initClick() {
        ViewUtil.setOnClickCallback(binding.confirm) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun initViews() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = gamePrizeResultAdapter
    }

    fun show(gamePrizeResultBean: GamePrizeResultBean) {
        this.gamePrizeResultBean = gamePrizeResultBean
        // The views are filled before super.show, so the first frame already shows this result.
        setData(gamePrizeResultBean)
        super.show()
    }

    override fun onStart() {
        super.onStart()
        // This is true only for an animator that exists but is not running. On the first show it
        // is already running from init and is skipped, and after onStop's cancel it starts again
        // from 0 degrees.
        if (animator?.isStarted == false) {
            animator?.start()
        }
    }

    override fun onStop() {
        // Stops the endless animation so it does not keep rotating the view while the dialog is
        // hidden.
        animator?.cancel()
        super.onStop()
    }

    @SuppressLint("Recycle")
    private fun startRotate() {
        //设置透明度为0
        binding.apertureView.alpha = 0f
        //播放动画
        binding.apertureView.animate().alpha(1f).setStartDelay(500).setDuration(400).start()

        // Any earlier animator is cancelled before it is replaced, so two animations never compete
        // for the rotation.
        animator?.cancel()
        // Makes one full turn every 7000 ms at a constant speed, about 51 degrees a second, and
        // restarts at 0 after each turn.
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.let {
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.interpolator = LinearInterpolator()
            it.duration = 7000
            it.addUpdateListener { animation ->
                //设置view的旋转角度
                binding.apertureView.rotation = animation.animatedValue as Float
            }
            it.start()
        }
    }

    fun setData(gamePrizeResultBean: GamePrizeResultBean) {
        // Status 2 counts as a win, and every other value shows the no-prize text instead.
        binding.prizeGroup.visibility =
            if (gamePrizeResultBean.status == 2) View.VISIBLE else View.GONE
        binding.noPrizeContentText.visibility =
            if (gamePrizeResultBean.status != 2) View.VISIBLE else View.GONE

        if (gamePrizeResultBean.status == 2) {
            //中奖
            binding.prizeContentText.text = gamePrizeResultBean.prizeContent
            gamePrizeResultAdapter.set(gamePrizeResultBean.prizeList)
            binding.topImage.setImageResource(R.mipmap.open_prize_result_top_icon)
        } else if (gamePrizeResultBean.status == 1) {
            // Only status 1 sets the no-prize text and image; any other non-winning status keeps
            // the text and image an earlier call left.
            binding.noPrizeContentText.text = gamePrizeResultBean.prizeContent
            binding.topImage.setImageResource(R.mipmap.open_result_top_icon)
        }
    }

}
