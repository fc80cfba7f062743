/*
 * Animates a marquee highlight around 12 layouts. A NORMAL message repaints every 50 ms and
 * advances position. Once position passes 33, it switches to SLOW messages whose delay grows by 50
 * ms per step. That continues until position modulo 12 equals selectedPosition, and then
 * RefreshDiamondAfterDrawEvent is posted. DRAW_STOP cancels both message kinds. The caller sets
 * selectedPosition once the target is known and calls initPosition before a new run.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.money.others.RefreshDiamondAfterDrawEvent
import com.rendalia.tianmi.tools.logger.DebugLog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class DiamondPlayHandler(context: Context, private var mLayoutList: Array<ConstraintLayout>) : Handler() {
    /**
     * Held weakly, so pending messages don't keep the context alive; once it is collected,
     * messages are ignored.
     */
    private val context: WeakReference<Context> = WeakReference(context)

    //慢转时延时的倍数
    private var multiple = 1

    /**
     * 跑马灯位置
     */
    var position = 0
    /**
     * Starts at -1, which never matches a wrapped position, so the slow phase keeps stepping until
     * a real target is set.
     */
    var selectedPosition = -1
        set(value) {
            // Resetting multiple means the slow phase restarts from short delays whenever a target
            // is assigned.
            multiple = 1
            field = value
        }

    override fun handleMessage(msg: Message) {
        if (context.get() == null) return

        when (msg.what) {
            LIGHT_BACKGROUND_SPEED_NORMAL -> {
                // The next tick is queued before painting; the removeMessages call below cancels
                // it when switching to the slow phase.
                sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_NORMAL), 50)
                setGiftBgDrawable()
                position++
                if (position > 33) {
                    DebugLog.d("PlayHandler removeMessages(normal)")
                    removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                    DebugLog.d("PlayHandler sendMessage(slow)")
                    sendMessage(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW))
                }
            }


            LIGHT_BACKGROUND_SPEED_SLOW -> {
                DebugLog.d("PlayHandler position % 11 = ${position % 12} $position, selectedPosition = $selectedPosition, multiple= $multiple")
                // Requiring multiple > 1 forces at least one slow step after selectedPosition is
                // set before stopping.
                if (position % 12 == selectedPosition && multiple > 1) {
                    removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                    EventBus.getDefault().post(RefreshDiamondAfterDrawEvent())
                } else {
                    multiple++
                    position++
                  DebugLog.d("PlayHandler sendMessageDelayed====(slow)")
                    // The delay is 50 ms times multiple, so multiple 5 waits 250 ms, slowing the
                    // marquee down gradually.
                    sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), (50 * multiple).toLong())
                    setGiftBgDrawable()
                }
            }

            DRAW_STOP -> {
                DebugLog.d("PlayHandler sendMessageDelayednnnnnnnn(stop)")
                removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
            }
        }
    }

    fun initPosition() {
        position = 0
        selectedPosition = -1
    }

    /**
     * 设置礼物背景
     */
    private fun setGiftBgDrawable() {
        // Wraps position into 0 to 11; for example, position 34 maps to layout 10.
        val realPosition = position % 12
        val layout = mLayoutList[realPosition]

        var m = 0

        // Repaints all 12 layouts each tick, highlighting one and resetting the rest, so
        // mLayoutList needs at least 12 entries.
        do {
            DebugLog.d("PlayHandler m $m")

            if (m == realPosition) {
                layout.background = context.get()?.resources!!.getDrawable(R.mipmap.icon_beton, null)
            } else {
                mLayoutList[m].background = context.get()?.resources!!.getDrawable(R.mipmap.img_bg_fruit_item, null)
            }

            m++
        } while (m <= 11)
    }

    companion object {
        const val LIGHT_BACKGROUND_SPEED_NORMAL = 1 // 灯光闪动速度快
        const val LIGHT_BACKGROUND_SPEED_SLOW = 2 // 灯光闪动速度慢
        const val DRAW_STOP = 3      // 抽奖停止
    }
}
