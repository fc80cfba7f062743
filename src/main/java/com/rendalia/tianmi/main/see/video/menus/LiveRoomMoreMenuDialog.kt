/*
 * Presents a bottom-sheet grid of PlayInfo entries for a live room and reports the chosen entry to
 * the caller. Builder collects the context, list and callback in Params, then create sets the
 * theme, window placement and content. The constructor is private, so Builder is the only way to
 * get an instance. While showing, the dialog listens on the default EventBus and closes itself
 * when a LiveEndedEvent arrives.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.PlayInfo
import com.rendalia.tianmi.main.see.LiveEndedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomMoreMenuDialog private constructor(
        context: Context,
        themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * Registration follows super.show and dismiss unregisters, so the subscription lasts only
     * while the dialog is shown.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, where dismiss must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }

    /**
     * Holds the builder settings until create; context is lateinit and set in Builder's init, so
     * it is ready before create reads it.
     */
    internal class Params {

        lateinit var context: Context
        var hasShadow: Boolean = false
        var canCancel: Boolean = true

        var playInfo: List<PlayInfo>? = null
        var callback: ((String, Any?) -> Unit)? = null

    }

    class Builder(context: Context) {

        private val p = Params()

        init {
            p.context = context
        }

        fun setCallback(callback: (action: String, data: Any?) -> Unit): Builder {
            p.callback = callback
            return this
        }

        fun set(data: List<PlayInfo>?): Builder {
            p.playInfo = data
            return this
        }

        fun create(): LiveRoomMoreMenuDialog {

            // With hasShadow at its default of false, the no-shadow theme is used.
            val dialog = LiveRoomMoreMenuDialog(p.context, if (p.hasShadow) {
                R.style.Theme_Light_NoTitle_Dialog
            } else {
                R.style.Theme_Light_NoTitle_NoShadow_Dialog
            })
            // Full width, content height and bottom gravity, with the decor padding cleared, make
            // the dialog span the bottom edge of the screen; the window is null-checked.
            dialog.window?.run {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }

            LayoutInflater.from(p.context).inflate(R.layout.dialog_live_audience_more_menu, null).let {
                initialViews(it, dialog)
                dialog.setContentView(it)
            }
            // canCancel controls both back-key and outside-touch cancelling, and it defaults to
            // true.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            create().show()
        }

        private fun initialViews(view: View, dialog: LiveRoomMoreMenuDialog) {

            val recyclerViewTaskList = view.findViewById<RecyclerView>(R.id.recyclerViewTaskList)
            recyclerViewTaskList.run {
                // Four columns, so six entries fill one row and two cells of the next; setting
                // itemAnimator to null turns off change animations.
                layoutManager = GridLayoutManager(view.context, 4, RecyclerView.VERTICAL, false)
                itemAnimator = null
            }
            val adapter = LiveMenuAdapter(p.playInfo ?: emptyList())
            recyclerViewTaskList.adapter = adapter
            // A tap closes the dialog before the callback runs, so the callback always sees it
            // dismissed.
            adapter.setListener { action, data ->
                dialog.dismiss()
                p.callback?.invoke(action, data)
            }
            // Clearing the adapter listener on dismiss drops its reference to the dialog and
            // callback; this replaces any dismiss listener set earlier.
            dialog.setOnDismissListener {
                adapter.setListener(null)
            }
        }

    }

}
