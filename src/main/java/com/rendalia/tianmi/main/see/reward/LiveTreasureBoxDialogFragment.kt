/*
 * Shows a live room's treasure box panel: the current box count drawn as digit images, a countdown
 * to the box end time, and the next box's pool count. Once the view exists, it hides the claim
 * button from the room owner, sets up the close and claim actions, starts two timers and fetches
 * the data once. The 30-second timer fetches the data again, and the 1-second timer redraws the
 * countdown from endTime, which each fetch updates. Both timers are disposed in onDestroyView, and
 * newInstance supplies the owner id that the fragment needs.
 */
package com.rendalia.tianmi.main.see.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.treasure.TreasureLuckBoxInfo
import com.rendalia.tianmi.main.see.LiveToOpenBackpackEvent
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LiveTreasureBoxDialogFragment : PureBaseDialogFragment() {

    /**
     * The 1-second countdown ticker and the 30-second refetch timer are kept in fields so they can
     * be disposed.
     */
    private var timeTask: Disposable? = null
    private var refreshTask: Disposable? = null
    /**
     * Stays 0 until the first response arrives; the ticker formats whatever value it holds at each
     * tick.
     */
    private var endTime: Long = 0

    /**
     * Read lazily from arguments; the !! throws if there are no arguments, and a missing key reads
     * as 0.
     */
    private val roomOwnerId: Int by lazy {
        arguments?.getInt(ROOM_OWNER_ID)!!
    }

    private val isBroadcaster: Boolean by lazy {
        roomOwnerId == self().id
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_treasure_box_dialog, container, false)
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // Padding is cleared so the MATCH_PARENT width spans the whole screen.
        win.decorView.setPadding(0, 0, 0, 0)
        val lp = win.attributes //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        win.setGravity(Gravity.CENTER)
        //将属性设置给窗体
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.btn_get_treasure).setOnClickListener(null)
        // Both intervals call requireView in their callbacks, so they are stopped here along with
        // the view.
        timeTask?.dispose()
        refreshTask?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The room owner, whose id matches self().id, does not see the claim button.
        requireView().findViewById<Button>(R.id.btn_get_treasure).isVisible = !isBroadcaster

        requireView().findViewById<View>(R.id.iv_close).setOnClickCallback {
            analytics("broadcast_gifttask_close")
            dismissAllowingStateLoss()
        }

        requireView().findViewById<View>(R.id.btn_get_treasure).setOnClickCallback {
            analytics("broadcast_gifttask_getnow")
            // Claiming asks the screen to open the backpack with an argument of 0, then closes
            // this dialog.
            postEvent(LiveToOpenBackpackEvent(0))
            dismissAllowingStateLoss()
        }



        // The timers start before the first fetch, so the countdown shows a value built from
        // endTime 0 until that fetch returns.
        startTimer()
        requestTreasureData()
    }

    private fun startTimer() {
        // Any earlier subscription is disposed before a new one is made, so calling this again
        // does not leave duplicate intervals running.
        refreshTask?.dispose()
        val refreshTask = Observable.interval(30, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                log("$this interval refreshTask startTimer onNext $it")
                // Each tick starts a separate fetch, and each fetch is bound to the fragment's
                // lifecycle.
                requestTreasureData()
            }
            .subscribe()
        this.refreshTask = refreshTask

        timeTask?.dispose()
        val timeTask = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                log("$this interval timeTask startTimer onNext $it")
                val tvTimer = requireView().findViewById<TextView>(R.id.tv_timer)
                tvTimer.text =TimeDateUtils.getTimeDiffString(endTime)
            }
            .subscribe()

        this.timeTask = timeTask
    }

    private fun requestTreasureData() {
        // The raw result is mapped by ApiResultMapTransformer into TreasureLuckBoxInfo before it
        // reaches onNext.
        api.currentLuckBox2()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<TreasureLuckBoxInfo>() {
                override fun onNext(info: TreasureLuckBoxInfo) {
                    //1.先更新宝箱内数值
                    val boxCount = info.current
                    addNumberView(boxCount, requireView().findViewById(R.id.ll_current_count))

                    //2.再更新宝箱刷新时长
                    endTime = info.boxEndTime
                    requireView().findViewById<TextView>(R.id.tv_timer).text =
                        TimeDateUtils.getTimeDiffString(endTime)


                    //3.最后更新下次宝箱奖池
                    val nextCount = info.nextGiftPool
                    addNumberView(nextCount, requireView().findViewById(R.id.ll_next_treasure_count))
                }
            }.also { it.bindLifecycle(this) })
    }

    /**
     * Rebuilds the container with one image per decimal digit of count, e.g. 305 becomes the
     * images 3, 0 and 5.
     */
    private fun addNumberView(count: Int, container: ViewGroup) {
        // The container is cleared first, so repeated refreshes replace the digits instead of
        // adding more.
        container.removeAllViews()
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This one LayoutParams object is shared by every digit and puts 3 dp before each one.
        lp.marginStart = dpToPx(3)

        // A missing context is treated as left-to-right.
        val isRTL = (getContext()?.resources?.configuration?.layoutDirection
            ?: View.LAYOUT_DIRECTION_LTR) == View.LAYOUT_DIRECTION_RTL


        count.toString().toCharArray().let {
            for (i in it) {
                // In RTL, each digit is inserted at index 0, so 305 is stored as 5, 0, 3, and a
                // mirrored horizontal row still shows 3 0 5 from left to right.
                if (isRTL) {
                    container.addView(createNumberView(i.toString().toInt()), 0, lp)
                }else {
                    container.addView(createNumberView(i.toString().toInt()), lp)
                }
            }
        }

        val suffixLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        suffixLp.marginStart = dpToPx(6)

    }

    private fun createNumberView(number: Int): ImageView {
        val numberView = ImageView(context)
        numberView.setImageResource(getNumberIcon(number))
        return numberView
    }

    /**
     * Digits 0 to 9 map to their number images, and any other value maps to the diamond image.
     */
    private fun getNumberIcon(number: Int): Int {
        return when (number) {
            0 -> R.mipmap.img_number0
            1 -> R.mipmap.img_number1
            2 -> R.mipmap.img_number2
            3 -> R.mipmap.img_number3
            4 -> R.mipmap.img_number4
            5 -> R.mipmap.img_number5
            6 -> R.mipmap.img_number6
            7 -> R.mipmap.img_number7
            8 -> R.mipmap.img_number8
            9 -> R.mipmap.img_number9
            else -> R.mipmap.img_diamond
        }
    }

    override fun hasShadow(): Boolean = true

    companion object {
        private const val ROOM_OWNER_ID = "room_owner_id"
        /**
         * The owner id is put in the arguments Bundle, which the framework keeps when it recreates
         * the fragment, so roomOwnerId can still be read after recreation.
         */
        fun newInstance(ownerId: Int): LiveTreasureBoxDialogFragment {
            return LiveTreasureBoxDialogFragment().also {
                it.arguments = Bundle().also { b -> b.putInt(ROOM_OWNER_ID, ownerId) }
            }
        }
    }
}
