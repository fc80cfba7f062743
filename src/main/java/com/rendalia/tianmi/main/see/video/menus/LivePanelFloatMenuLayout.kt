/*
 * Shows up to five icon shortcuts for a live room in a floating panel, and tapping one opens its
 * play entry. The caller passes the room numbers and a PlayInfo list to set. That method filters
 * the list when the current user owns the room, binds icons in list order and hides the images it
 * does not use. release logs and detaches the images' click listeners when the panel is done.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.PlayInfo
import com.rendalia.tianmi.bean.studio.game.handledLocalPlayType
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.fragmentActivity
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LivePanelFloatMenuLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var roomId: Int = 0
    private var roomOwnerId: Int = 0
    private var roomNo: Int = 0
    private var info: List<PlayInfo>? = null

    /**
     * Resolved on first access, after init has inflated the layout, so findViewById finds the five
     * images; the array order fixes which list entry each image shows.
     */
    private val views: Array<ImageView> by lazy {
        arrayOf(
                findViewById<ImageView>(R.id.image1),
                findViewById<ImageView>(R.id.image2),
                findViewById<ImageView>(R.id.image3),
                findViewById<ImageView>(R.id.image4),
                findViewById<ImageView>(R.id.image5)
        )
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_panel_float_menu2, this)
    }


    fun set(roomNo: Int, roomId: Int, roomOwnerId: Int, item: List<PlayInfo>?) {
        this.roomId = roomId
        this.roomOwnerId = roomOwnerId
        this.roomNo = roomNo
        this.info = item
        // The current user counts as the room owner when their id equals roomOwnerId; a null item
        // list becomes an empty list, which hides every image.
        val isArtist = self().id == roomOwnerId
        // The room owner doesn't get the vip, recharge, linkMic and mall entries
        val list = item?.filter { info ->
            if (isArtist) {
                info.jumpUrl != "vip" && info.jumpUrl != "recharge" && info.jumpUrl != "linkMic" && info.jumpUrl != "mall"
            } else {
                true
            }
        } ?: emptyList()
        // Entry i goes to image i, and entries past the fifth are not shown. For example, an owner
        // with seven entries, two of them vip and mall, sees five icons, while a list of three
        // leaves images four and five gone.
        views.forEachIndexed { index, view ->
            if (index < list.size) {
                view.visibility = View.VISIBLE
                view.load(ImageCached.thumbnail(list[index].iconUrl, dpToPx(50)))
                log("panelFloatMenu1 index $index $roomNo setClickCallback ${list[index]}")
                // The lambda captures the list and room numbers of this call, and each later set
                // call binds a new lambda with fresh values.
                view.setOnClickCallback {
                    log("panelFloatMenu1 index $index $roomNo onClick ${list[index].toString()}")
                    (list[index] as? PlayInfo)?.let {
                        handledLocalPlayType(fragmentActivity, roomNo, roomOwnerId, it.jumpType, it.jumpUrl)
                    }
                }
            } else {
                log("panelFloatMenu1 index $index $roomNo visible->gone")
                // GONE rather than INVISIBLE, so hidden images take no space in the layout.
                view.visibility = View.GONE
            }
        }
    }

    fun release() {
        log("panelFloatMenu $roomNo release")
        views.forEach {
            it.setOnClickListener(null)
        }
    }

}
