/*
 * Shows a full-screen dialog that rises from the bottom and asks a live audience member to do one
 * task, chosen by an integer type, next to the room owner's avatar. The Builder gathers its inputs
 * into a private Params. create() picks the theme, sizes the window, inflates and binds the
 * layout, then applies cancelability. The action button passes the type back through Callback and
 * closes the dialog. The overridden show() registers the dialog on the default EventBus and
 * dismiss() unregisters it, so a LiveEndedEvent closes an open dialog.
 */
package com.rendalia.tianmi.main.see.reward

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.makeramen.roundedimageview.RoundedImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAudienceReceiveTaskDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Called only from the action button, with the type given to setCallback; closing through the
     * cancel icon or back press never calls it.
     */
    interface Callback{
        fun onBackClick(type:Int?)
    }

    class Builder(context: Context){

        private val p = Params()
        init {
            p.context = context
        }

        /**
         * Sets all three inputs at once; if this is never called, the type stays null, no title or
         * button text is set, and the button only dismisses.
         */
        fun setCallback(callback: Callback,broadcastType:Int,roomOwnerProfilePicture:String?):Builder{
            p.callback = callback
            p.broadcastType = broadcastType
            p.roomOwnerProfilePicture = roomOwnerProfilePicture
            return this
        }

        fun create() : LiveAudienceReceiveTaskDialog{
            // The builder has no method that changes hasShadow, so it keeps its default of true
            // and the shadowed theme is chosen.
            val theme = if(p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val dialog = LiveAudienceReceiveTaskDialog(p.context,theme)
            dialog.window?.apply{
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                // Zero decor padding plus MATCH_PARENT in both directions makes the window cover
                // the whole screen, so the inflated layout controls all placement.
                decorView.setPadding(0,0,0,0)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = lp
                this.setGravity(Gravity.CENTER)
            }
            // Inflated with no parent, so the size comes from the window attributes above rather
            // than from the root's XML layout params.
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_audience_receive_task,null)
            initialViews(view,dialog)
            dialog.setContentView(view)
            // canCancel keeps its default of true, so back press and outside taps cancel; Dialog's
            // cancel ends in the overridden dismiss(), which also removes the EventBus
            // registration.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        /**
         * Returns nothing, so the caller has no handle on the dialog; it closes only through its
         * buttons, cancellation or a LiveEndedEvent.
         */
        fun show(){
            create().show()
        }

        private fun initialViews(rootView:View, dialog:LiveAudienceReceiveTaskDialog){
            val tvTitle = rootView.findViewById<TextView>(R.id.dialog_liveguidefans_title)
            val ivCancel = rootView.findViewById<ImageView>(R.id.imageView_liveguidefans_cancel)
            val iProfile = rootView.findViewById<RoundedImageView>(R.id.imageView_liveguidefans_head)
            val sendBtn = rootView.findViewById<TextView>(R.id.txt_liveguidefans_send)
            // The requested thumbnail size is 68 dp converted to pixels, matching the avatar view.
            iProfile.load(ImageCached.thumbnail(p.roomOwnerProfilePicture
                ,dpToPx(68)))
            // The type selects a title and button label, for example 3 gives the gift-tab title
            // with the send_gifts label. Type 4 uses the same label with a different title, and
            // any other value keeps the layout's own text.
            p.broadcastType.let {
                when(it){
                    1 ->{
                        tvTitle.text = getString(R.string.live_broadcaster_task_follow)
                        sendBtn.text = getString(R.string.follow)
                    }
                    2 -> {
                        tvTitle.text = getString(R.string.live_broadcaster_task_join_fans)
                        sendBtn.text = getString(R.string.join_fan_club)
                    }
                    3 -> {
                        tvTitle.text = getString(R.string.live_broadcaster_task_show_gift_tab)
                        sendBtn.text = getString(R.string.send_gifts)
                    }
                    4 -> {
                        tvTitle.text = getString(R.string.live_broadcaster_task_show_fans_tab)
                        sendBtn.text = getString(R.string.send_gifts)
                    }
                }
            }

            // The callback runs before dismiss(), so the listener gets the type while the dialog
            // is still showing.
            sendBtn.setOnClickCallback{
                p.callback?.onBackClick(p.broadcastType)
                dialog.dismiss()
            }

            ivCancel.setOnClickCallback{
                dialog.dismiss()
            }

        }
    }

    /**
     * Holds the builder state that the view-binding click handlers read later.
     */
    private class Params{
        lateinit var context: Context
        var canCancel :Boolean = true
        var hasShadow :Boolean = true
        var broadcastType:Int? = null

        var roomOwnerProfilePicture: String? = null
        var callback : Callback? = null
    }

    /**
     * MAIN mode delivers the event on the UI thread, so dismiss() is safe to call here whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent){
        dismiss()
    }

    override fun show() {
        super.show()
        // EventBus rejects a second register of the same subscriber, so show() must not be called
        // twice without a dismiss() in between.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
