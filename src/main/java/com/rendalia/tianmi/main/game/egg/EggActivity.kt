/*
 * Shows a transparent, full-screen, bottom-anchored egg-smashing screen whose three buttons each
 * request a draw through EggController. Game info from EggController labels the buttons and stores
 * each button's id in its tag. A click disables all buttons, shows that button's loading view and
 * calls eggDraw. When a result arrives, an animated image plays, and animHandler runs three
 * delayed steps: the sound, then the gifts and tips, then restoring the static egg and the
 * buttons. Tapping outside the panel closes the screen only when no draw is pending and no
 * animation is running.
 */
package com.rendalia.tianmi.main.game.egg

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.basic.adapters.add
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.databinding.EggLayoutBinding
import com.rendalia.tianmi.main.game.egg.widgets.EggButtonView
import com.rendalia.tianmi.tools.FixAndroidOOrientationUtil
import com.rendalia.tianmi.tools.SoundPoolUtil
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.webp.WebpDrawableImageViewTarget

/**
 * 砸蛋
 */
class EggActivity : PureBaseActivity() {

    private val binding: EggLayoutBinding by lazy {
        EggLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Holds the tag of the button whose draw is pending, or null when none is. A click or the
     * requesting observer sets it, and a result clears it. Any non-null value blocks closing.
     */
    private var isRequesting: Int? = null
    /**
     * Becomes true when a result arrives and false when the animWhat step runs 2000 ms later. Only
     * true blocks closing; null and false both allow it.
     */
    private var isAnimating: Boolean? = null
    /**
     * Latest draw result, read by the result step; if it is null, empty gift and tip lists are
     * shown.
     */
    private var zpResultInfo: ZpResultInfo? = null
    private var gameInfo: GameInfo? = null

    private val webpUrl = "http://assets.example/zajindan0315.webp"
    /**
     * These codes tell apart the three delayed steps posted on animHandler.
     */
    private var animWhat = 1111
    private var oggWhat = 1112
    private var resultWhat = 1113

    /**
     * Bound to the looper of the thread that builds the activity; the !! throws if that thread has
     * none. Each branch first removes pending messages with its own code, so a step posted twice
     * runs only once.
     */
    private val animHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when {
                // 显示结果
                resultWhat == msg.what -> {
                    removeMessages(resultWhat)
                    binding.layRewardResult.display(zpResultInfo?.giftList ?: emptyList())
                    binding.tipView.appendSelfDrawResult(zpResultInfo?.tips ?: emptyList())
                }
                // 声音
                oggWhat == msg.what -> {
                    removeMessages(oggWhat)
                    SoundPoolUtil.play(SoundPoolUtil.SoundName.EGG)
                }
                // 动画
                animWhat == msg.what -> {
                    // This is the end of the animation: the static egg comes back and the buttons
                    // can be clicked again.
                    removeMessages(animWhat)
                    isAnimating = false
                    animIconTarget?.dispose()
                    binding.eggViewAnim.visibility = View.GONE
                    binding.eggView.visibility = View.VISIBLE
                    updateEnabled(true)
                }
            }
        }
    }
    /**
     * The order button1, button2, button3 pairs with buttonList indexes 0, 1, 2 in the game info
     * observer.
     */
    private var buttonViews: List<EggButtonView> = ArrayList()

    /**
     * Both values default to 0 when the extra is absent, and both are sent with every eggDraw
     * call.
     */
    private val sourceType: Int by lazy { intent.getIntExtra(SOURCE_TYPE, 0) }
    private val targetId: Int by lazy { intent.getIntExtra(TARGET_ID, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        Activities.get().finish(this::class.java)
        FixAndroidOOrientationUtil.invoke(this)
        super.onCreate(savedInstanceState)
        // Sets up the window: it lays out full-screen and is transparent, with no dim and bottom
        // gravity, and touches outside it do not finish it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        overridePendingTransition(R.anim.anims_slide_in_bottom, 0)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0f)
        window.decorView.setBackgroundColor(Color.argb(0, 0, 0, 0))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(0)
        setFinishOnTouchOutside(false)
        setContentView(binding.root)
        // 关闭
        ViewUtil.setOnClickCallback(binding.root) {
            // Closing is refused while a draw is pending or the animation is still playing.
            if (isRequesting != null) {
                return@setOnClickCallback
            }
            if (this.isAnimating == true) {
                return@setOnClickCallback
            }
            finish()
        }
        // 空点击，拦截事件
        ViewUtil.setOnClickCallback(binding.backgroundView) {}
        setContentView(binding.root)
        buttonViews = with(Collections) {
            buttonViews
                .add(binding.button1)
                .add(binding.button2)
                .add(binding.button3)
        }
        SoundPoolUtil.toString()
        initWebp()
        // 数据
        EggController.eggInfo()
        EggController.gameInfoLiveData.observe(this) {
            gameInfo = it
            // Each button takes its text, subtext and id from the buttonList entry at its own
            // index, so the list needs at least three entries or the indexing throws.
            buttonViews.forEach { btn ->
                val index = buttonViews.indexOf(btn)
                btn.setUIData(it.buttonList[index].text, it.buttonList[index].subText)
                btn.tag = it.buttonList[index].id
            }
        }
        EggController.eggResultInfoLiveData.observe(this) {
            if (it != null) {
                zpResultInfo = it
                isRequesting = null
                isAnimating = true
                binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
                binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
                binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
                this.webpStart()
                // 1.2s后显示结果和提示
                animHandler.sendEmptyMessageDelayed(resultWhat, 1200L)
                // The buttons stay disabled until this step. For example, with a result at 0 ms,
                // the sound plays at 650 ms (posted in webpStart), the gifts and tips appear at
                // 1200 ms, and the static egg and buttons return at 2000 ms.
                animHandler.sendEmptyMessageDelayed(animWhat, 2000L)
            }
        }
        EggController.requesting.observe(this) {
            // Mirrors the controller's pending id; a loading view shows only beside the button
            // whose tag equals that id.
            isRequesting = it
            binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
            binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
            binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
        }
        // 请求未成功时恢复按钮可点击
        EggController.reqBoolean.observe(this) {
            // Only an explicit false re-enables the buttons; null or true leaves them as they are.
            if (it != null && it == false) {
                updateEnabled(true)
            }
        }
        initClick()
    }

    private fun initClick() {
        ViewUtil.setOnClickCallback(binding.moreView) {
            EggMoreFragment(gameInfo?.activityRuleUrl)
                .show(ViewUtil.getFragmentActivity(it)?.supportFragmentManager)
        }
        buttonViews.forEach {
            ViewUtil.setOnClickCallback(it) {
                // Clicks do nothing until game info has arrived. The tag must be an Int, and tags
                // other than 1, 2 or 3 show no loading view.
                gameInfo?.let { _ ->
                    updateEnabled(false)
                    isRequesting = it.tag as Int
                    when (it.tag) {
                        1 -> binding.loading1.visibility = View.VISIBLE
                        2 -> binding.loading2.visibility = View.VISIBLE
                        3 -> binding.loading3.visibility = View.VISIBLE
                    }
                    EggController.eggDraw(it.tag as Int, sourceType, targetId)
                }
            }
        }
    }

    /**
     * All three buttons switch together, so only one draw can be started at a time.
     */
    private fun updateEnabled(isEnabled: Boolean) {
        buttonViews.forEach { it.isEnabled = isEnabled }
    }

    private var animIconTarget: WebpDrawableImageViewTarget? = null
    /**
     * Every call makes a new target and reloads the animation into eggViewAnim, with egg_icon as
     * both the placeholder and the error image.
     */
    private fun initWebp() {
        animIconTarget = WebpDrawableImageViewTarget(binding.eggViewAnim, 1)
        Glide.with(binding.eggViewAnim)
            .load(webpUrl)
            .apply(RequestOptions().placeholder(R.mipmap.egg_icon).error(R.mipmap.egg_icon))
            .into(animIconTarget!!)
        animIconTarget?.dispose()
    }

    private fun webpStart() {
        // INVISIBLE hides the static egg but keeps its space while the animated view is shown in
        // its place.
        binding.eggView.visibility = View.INVISIBLE
        initWebp()
        binding.eggViewAnim.visibility = View.VISIBLE
        animHandler.sendEmptyMessageDelayed(oggWhat, 650L)
    }

    override fun onDestroy() {
        super.onDestroy()
        animIconTarget?.dispose()
    }

    companion object {
        const val SOURCE_TYPE = "sourceType"
        const val TARGET_ID = "targetId"
        /**
         * A null context is ignored; the two extras are read back by the lazy sourceType and
         * targetId fields.
         */
        fun start(context: Context?, sourceType: Int, targetId: Int) {
            if (context == null) return
            context.startActivity(
                Intent(context, EggActivity::class.java)
                    .putExtra(SOURCE_TYPE, sourceType)
                    .putExtra(TARGET_ID, targetId)
            )
        }
    }
}
