/*
 * Runs a lucky-draw highlight around eight cells by posting messages to itself. A fast phase
 * lights the next cell every 50 ms. Once a target is set through setSelectedPosition, a slow phase
 * stretches each delay until the target is lit and a ShowDrawResultEvent is posted. position
 * counts steps without wrapping, and DRAW_STOP cancels any pending step.
 */
package com.rendalia.tianmi.main.see.youxi

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.logger.DebugLog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class DrawHandler(context: Context, private var mLayoutList: List<ConstraintLayout>) : Handler() {

    companion object{
        // 光暗速度 常规
       const val LIGHT_BACKGROUND_SPEED_NORMAL = 0X01
       //光暗速度 慢
       const val LIGHT_BACKGROUND_SPEED_SLOW = 0X02
       //光暗速度 停止
       const val DRAW_STOP =0X03
    }
    //当前的位置
    var position = 0
    /**
     * Held weakly; once it is cleared, handleMessage drops each message without rescheduling,
     * which ends the loop.
     */
    private val context: WeakReference<Context>
    //选中的位置
    private var selectedPosition = -1

    //速度
    private var multiple = 1

    init {
        this.context = WeakReference(context)
    }

    fun initPosition() {
        position = 0
        selectedPosition = -1
    }

    fun setSelectedPosition(position: Int) {
        // Restarts the slow delay, whose first value becomes 80 × 2 = 160 ms.
        this.multiple = 1
        selectedPosition = position
    }

    /**
     * 设置礼物背景图
     */
    private fun setGiftBgDrawable() {
        val realPosition = position % 8
        val layout = mLayoutList[realPosition]
        run {
            var i = 0
            while (++i <= 8) {
                if (i - 1 != realPosition) {
                    val layout = mLayoutList[i - 1]
                    // Every cell other than the current one gets the dim shape on each tick, so
                    // only one cell stays lit.
                    layout.background = context.get()?.resources!!.getDrawable(R.drawable.shape_9cfefffe_15,null)
                } else {
                    layout.background = context.get()?.resources!!.getDrawable(R.drawable.shape_ffffff_15,null)
                }
            }
        }
    }

    override fun handleMessage(msg: Message) {
        if (context.get() == null) {
            return
        }
        when (msg.what) {
            LIGHT_BACKGROUND_SPEED_NORMAL -> {
                sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_NORMAL), 50)
                setGiftBgDrawable()
                // Drawing comes before the increment, so the switch happens right after step 16 is
                // lit. At least 17 cells, two laps plus one, flash at full speed, and the switch
                // happens only once a target is set.
                position++
                if (position > 16 && selectedPosition > -1) {
                    removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                    sendMessage(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW))
                }
            }
            LIGHT_BACKGROUND_SPEED_SLOW -> {
                run {
                    DebugLog.d("转盘 " + position + " " + position % 8 + " " + (selectedPosition +1) + " " + multiple)
                    // The check runs before drawing, so position % 8 equal to target + 1 means the
                    // target was the last cell lit, and target 7 wraps to 0. multiple > 4 needs
                    // four slow steps first, with delays of 160, 240, 320 and 400 ms.
                    if (selectedPosition == 7) {
                        if ((position % 8 == 0) && (multiple > 4)) {
                            removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                            EventBus.getDefault().post(ShowDrawResultEvent())
                            // Cleared so that a new fast run keeps spinning until a new target
                            // arrives.
                            selectedPosition = -1
                            return
                        }
                    } else {
                        if ((position % 8 == selectedPosition + 1) && (multiple > 4)) {
                            removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                            EventBus.getDefault().post(ShowDrawResultEvent())
                            selectedPosition = -1
                            return
                        }
                    }

                    multiple++
                    sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), (80 * multiple).toLong())
                    setGiftBgDrawable()
                    position++
                }
            }
            DRAW_STOP->{
                // Only cancels pending ticks; position and the target stay as they were.
                removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
            }
        }

    }
}
