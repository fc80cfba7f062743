/*
 * Runs a nine-cell light-chase draw by sending messages to itself on a Handler. SPEED_NORMAL
 * repeats every 50 ms and lights cell position % 9. Once position passes 19 and
 * setSelectedPosition has given a target, it switches to SPEED_SLOW. Each slow step waits 80 ms
 * longer than the last until the chase lands on the target. The target is then added to
 * fixedBgIndexList, which keeps it lit, and a RefreshDiamondEvent is posted. Call initPosition
 * before a new spin and clearFixedIndexList to unlight the kept cells.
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

class CarPlayCrazyHandler(context: Context, private var mLayoutList: Array<ConstraintLayout>) :
    Handler() {
    /**
     * A weak reference, so the handler stops working (handleMessage returns early) once the
     * context has been collected.
     */
    private val context: WeakReference<Context> = WeakReference(context)
    @JvmField
    var selectedPosition = -1

    //当前转到的格子,对9取模得到下标
    var position = 0

    //减速倍数,每步延迟 multiple * 80 毫秒
    private var multiple = 1

    //固定位置的钻石下标
    private val fixedBgIndexList = ArrayList<Int>()

    override fun handleMessage(msg: Message) {
        if (null == context.get()) return
        when (msg.what) {
            LIGHT_BACKGROUND_SPEED_NORMAL -> {
                sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_NORMAL), 50)
                setGiftBgDrawable()
                // Cell 3 is jumped over during the fast phase. For example, position 3 goes to 5,
                // so cell 4 is never lit.
                if (position % 9 == 3) {
                    position += 2
                } else {
                    position += 1
                }

                // Without a target the fast phase keeps rescheduling itself until DRAW_STOP
                // arrives.
                if (position > 19 && selectedPosition > -1) {
                    removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                    sendMessage(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW))
                }
            }
            LIGHT_BACKGROUND_SPEED_SLOW -> {
                DebugLog.d("CrazyCar position % 9 = ${position % 9} $position, selectedPosition+1 = ${selectedPosition + 1}, multiple= $multiple")
                // Painting happens before position advances, so position % 9 == target + 1 means
                // the step just finished lit the target. For example, with target 2 and position
                // 12, the previous step lit 11 % 9 = 2. multiple > 3 forces at least three slowing
                // steps first.
                if (position % 9== selectedPosition + 1 && multiple > 3) {
                    fixedBgIndexList.add(selectedPosition)
                    // In the slow phase the chase goes from cell 3 straight to cell 5 unless the
                    // target is 3, so target 4 is never reached by the chase and is painted here.
                    if (selectedPosition == 4) {
                        mLayoutList[4].background = context.get()?.resources!!.getDrawable(
                            R.drawable.shape_f25535_10,
                            null
                        )
                    }
                    removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                    EventBus.getDefault()
                        .post(RefreshDiamondEvent(selectedPosition))
                    return
                } else if (position % 9== 8 && selectedPosition == 8 && multiple > 3) {
                    multiple += 1
                    sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), multiple * 80L)
                    setGiftBgDrawable()
                    position += 1
                    fixedBgIndexList.add(selectedPosition)
                    removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                    EventBus.getDefault()
                        .post(RefreshDiamondEvent(selectedPosition))
                    return
                }
                multiple += 1
                sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), multiple * 80L)
                setGiftBgDrawable()
                if (position % 9 == 3 && selectedPosition != 3) {
                    position += 2
                } else {
                    position += 1
                }
            }
            DRAW_STOP -> {
                removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
            }
            else -> {
            }
        }
    }

    /**
     * 获取抽中的钻下标
     */
    fun getSelectedPosition() = selectedPosition

    fun clearFixedIndexList() {
        fixedBgIndexList.clear()
    }


    /**
     * Resets the slowdown, so the first slow step waits 2 × 80 = 160 ms, because multiple is
     * incremented before the delay is computed.
     */
    fun setSelectedPosition(position: Int) {
        multiple = 1
        selectedPosition = position
    }

    fun initPosition() {
        position = 0
        selectedPosition = -1
    }

    /**
     * Paints the current cell and every fixed cell lit, the rest unlit.
     */
    private fun setGiftBgDrawable() {
        // Cells in fixedBgIndexList other than the current one are not repainted, so they keep the
        // lit background set earlier.
        val random = position % 9
        DebugLog.d("PlayCrazyCar " + random + " " + fixedBgIndexList)
        val layout = mLayoutList[random]
        var i = 0
        while (i <= 8) {
            if (i != random && !fixedBgIndexList.contains(i)) { //设置背景未亮次数
                mLayoutList[i].background = context.get()?.resources!!.getDrawable(
                    R.drawable.shape_fef3dd_10,
                    null
                )
            } else {
                layout.background = context.get()?.resources!!.getDrawable(
                    R.drawable.shape_f25535_10,
                    null
                )
            }
            i++
        }
    }

    companion object {
        const val LIGHT_BACKGROUND_SPEED_NORMAL = 17    // 转圈加速版
        const val LIGHT_BACKGROUND_SPEED_SLOW = 18    // 转圈减速版
        const val DRAW_STOP = 19                    // 停止抽奖
    }
}
