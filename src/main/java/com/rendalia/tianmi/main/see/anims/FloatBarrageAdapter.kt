/*
 * Keeps the floating barrage entries currently on screen and supplies them to a RecyclerView.
 * Callers set the fans-club name with init, then pass IM messages to addNormal or addSystem. Each
 * message becomes a FloatBarrageInfo, or is dropped if conversion fails, and goes to internalAdd,
 * which starts its timer, appends it and prunes entries that have expired. Each entry's
 * messageType picks the user or system holder.
 */
package com.rendalia.tianmi.main.see.anims

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.UnknownVH
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.inflate

class FloatBarrageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logger by lazy {
        Logger(javaClass.simpleName)
    }


    /**
     *  播放中的数据展示列表
     */
    private val dataList = mutableListOf<FloatBarrageInfo>()

    /**
     *  同时展示的最大数量
     */
    private val maxDisplayCount = 50

    /**
     * Read only when user entries are built, so init should run before addNormal; entries already
     * added keep the name they were built with.
     */
    private var fansClubName: String? = null
    fun init(roomFansClubName: String?) {
        logger.i("init: $roomFansClubName")
        fansClubName = roomFansClubName
    }

    fun addNormal(data: IMRespDataInfo) {
        val fbInfo = FloatBarrageInfo.fromUser(data, fansClubName) ?: return
        logger.i("addNormal: $fbInfo")
        internalAdd(fbInfo)
    }

    fun addSystem(data: IMRespDataInfo) {
        val fbInfo = FloatBarrageInfo.fromSysPublicMsg(data) ?: return
        logger.i("addSystem: $fbInfo")
        internalAdd(fbInfo)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holders of any other type, such as the zero-size placeholder, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FloatBarrageUserVH) {
            holder.bind(dataList[position], position)
        } else if (holder is FloatBarrageSysVH) {
            holder.bind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FloatBarrageInfo.MESSAGE_TYPE_USER -> {
                FloatBarrageUserVH(parent.inflate(R.layout.item_live_anim_barrage_float))
            }
            FloatBarrageInfo.MESSAGE_TYPE_SYS -> {
                FloatBarrageSysVH(parent.inflate(R.layout.item_live_anim_barrage_float_sys))
            }
            else -> {
                // Unknown types, including the -1 from getItemViewType, get an invisible 0x0 view
                // so the list still lays out.
                UnknownVH(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= dataList.size) {
            return -1
        }
        return dataList[position].messageType
    }

    /**
     * Once 50 entries are shown, new ones are dropped rather than queued and are never activated.
     * Pruning runs after every add attempt, whether or not the entry was kept, and this is the
     * only place where expired entries are removed.
     */
    private fun internalAdd(data: FloatBarrageInfo) {
        if (dataList.size < maxDisplayCount) {
            data.active()
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
            logger.i("internalAdd append [mark active] ${dataList.size} $data")
        }
        startReleaseTask()
        printData()
    }


    private fun startReleaseTask() {
        clearExpiredFloatBarrage()
    }

    /**
     * 移除失效的展示
     */
    private fun clearExpiredFloatBarrage() {
        logger.i("clearExpiredFloatBarrage")
        val iter = dataList.iterator()
        while (iter.hasNext()) {
            val danmaku = iter.next()
            // An entry expires when the current time reaches its start time plus its floating
            // time. A system entry started at t is removed by the first add at or after t+20000
            // ms.
            if (danmaku.deathTimestamp <= System.currentTimeMillis()) {
                // The position is taken before removal so that notifyItemRemoved reports where the
                // item was; later items shift down by one.
                val i = dataList.indexOf(danmaku)
                if (i >= 0) {
                    iter.remove()
                    notifyItemRemoved(i)
                }
            }
        }
        printData()
    }

    private fun printData() {
    }

    fun release() {

    }
}
