/*
 * Animates a nine-cell fruit board by posting messages to itself. A fast phase lights the next
 * cell every 50 ms. Once a target is set, a slow phase lengthens each delay until that cell is
 * reached, records it in fixedBgIndexList and posts a RefreshDiamondEvent. Cell 4 is skipped while
 * stepping. Recorded cells stay lit across later runs until clearFixedIndexList is called, because
 * initPosition does not clear them.
 */
package com.rendalia.tianmi.main.see.youxi

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.logger.DebugLog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class FruitPlayCrazyHandler(
    context: Context,
    private var mLayoutList: Array<ConstraintLayout>,
    private var multipleTvs: Array<TextView>
) : Handler() {

    companion object{
        // 光暗速度 常规
       const val LIGHT_BACKGROUND_SPEED_NORMAL = 0X01
       //光暗速度 慢
       const val LIGHT_BACKGROUND_SPEED_SLOW = 0X02
       const val DRAW_STOP =0X03
    }
    //当前的位置
    var position = 0
    private val context: WeakReference<Context>
    //选中的位置
    @JvmField
    var selectedPosition = -1

    //速度
    private var multiple = 1

    /**
     * Cells already won; it may hold duplicates, which contains() tolerates.
     */
    private var fixedBgIndexList = ArrayList<Int>()

    init {
        this.context = WeakReference(context)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun clearFixedIndexList(){
        fixedBgIndexList.clear()
    }
    fun setSelectedPosition(position: Int) {
        // Slow delays restart at 160 ms and grow by 80 ms per step.
        multiple = 1
        selectedPosition = position
    }

    fun initPosition() {
        position = 0
        selectedPosition = -1
    }

    /**
     * 设置水果背景图
     */
    private fun setGiftBgDrawable() {
        val realPosition = position%9
        val layout = mLayoutList[realPosition]
        val multipleTv = multipleTvs[realPosition]

        for(i in 0..8){
            // Cells in fixedBgIndexList skip the reset to the plain background. This branch writes
            // only to the current cell's views, so a fixed cell keeps the highlight it last had.
            if(i==realPosition||fixedBgIndexList.contains(i)){
                layout.background = context.get()?.resources!!.getDrawable(R.mipmap.img_fruit_going_bg,null)
                multipleTv.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                mLayoutList[i].background = context.get()?.resources!!.getDrawable(R.mipmap.img_bg_fruit_item,null)
                multipleTvs[i].setTextColor(Color.parseColor("#9D4DFF"))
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
                // Stepping from 3 straight to 5 leaves cell 4 unlit during the spin.
                if (position % 9 == 3) {
                    position += 2
                } else {
                    position++
                }
                // position counts raw steps, skips included, so the fast phase runs about two laps
                // before slowing, and it slows only once a target is set.
                if (position > 19 && selectedPosition > -1) {
                    DebugLog.d("PlayHandler removeMessages(normal)")
                    removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                    DebugLog.d("PlayHandler sendMessage(slow)")
                    sendMessage(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW))
                }
            }
            LIGHT_BACKGROUND_SPEED_SLOW -> {
                DebugLog.d("PlayHandler position % 9 = ${position % 9} ${position}," +
                        " selectedPosition+1 = ${selectedPosition + 1}, multiple= ${multiple}")
                // The check runs before drawing, so position % 9 equal to target + 1 means the
                // target was the last cell lit. multiple > 3 requires at least three slow steps
                // first.
                if ((position % 9 == selectedPosition + 1) && (multiple > 3)) {
                    fixedBgIndexList.add(selectedPosition)
                    // The drawing loop does not run on this tick, so a centre win is lit directly.
                    if(selectedPosition == 4){
                        mLayoutList[4].background = context.get()?.resources!!.getDrawable(R.mipmap.img_fruit_going_bg,null)
                    }
                    DebugLog.d("PlayHandler removeMessages---(slow)")
                    removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                    EventBus.getDefault().post(RefreshDiamondEvent(selectedPosition))
                    return
                }
                else if((position % 9 == 8) && (selectedPosition == 8) && (multiple > 3)){
                    multiple++
                    DebugLog.d("PlayHandler sendMessageDelayed、、、、、(slow)")
                    sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), (80 * multiple).toLong())
                    setGiftBgDrawable()
                    position++
                    fixedBgIndexList.add(selectedPosition)
                    DebugLog.d("PlayHandler removeMessages。。。。。(slow)")
                    removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
                    EventBus.getDefault().post(RefreshDiamondEvent(selectedPosition))
                    return
                }

                multiple++
                DebugLog.d("PlayHandler sendMessageDelayed====(slow)")
                sendMessageDelayed(obtainMessage(LIGHT_BACKGROUND_SPEED_SLOW), (80 * multiple).toLong())
                setGiftBgDrawable()
                // Target 3 turns off the skip, because skipping makes position % 9 jump from 3 to
                // 5, and the check above for 3 + 1 = 4 could then never match. For target 4 the
                // skip stays, so cell 4 is never drawn by the loop.
                if (position % 9 == 3 && selectedPosition != 3) {
                    position += 2
                } else {
                    position++
                }
            }
            DRAW_STOP->{
                DebugLog.d("PlayHandler sendMessageDelayednnnnnnnn(stop)")
                // Only cancels pending ticks; fixed cells and position are kept.
                removeMessages(LIGHT_BACKGROUND_SPEED_NORMAL)
                removeMessages(LIGHT_BACKGROUND_SPEED_SLOW)
            }
        }

    }
}
