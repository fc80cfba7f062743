/*
 * Renders a call-record message in the RongCloud IM chat list as one of four bubbles: connected or
 * failed, each on the left or the right. newView inflates the layout once and caches its child
 * views in a ViewHolder stored in the view's tag. bindView reads that tag back, so it depends on
 * the view having come from newView. bindView chooses connected or failed from duration, picks the
 * side from toMemberId, fills in the text from getResaon and hides the other containers.
 * getContentSummary supplies the preview text for the conversation list, and a tap starts a new
 * invite to the peer.
 */
package com.rendalia.tianmi.main.yole.vvcall

import com.rendalia.tianmi.main.letter.template.VvCallMessage
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.self

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

/**
 * The annotation ties this provider to VvCallMessage content, so the IM kit sends those messages
 * here for rendering.
 */
@ProviderTag(messageContent = VvCallMessage::class)
class VvCallMessageItemProvider : IContainerItemProvider.MessageProvider<VvCallMessage>() {
    override fun newView(context: Context, group: ViewGroup): View {

           // With a null parent, the layout params of the layout's root are not applied at
           // inflation time.
           var itemView = LayoutInflater.from(context).inflate(R.layout.item_vvcall_message, null)
           val holder = ViewHolder()

        with(holder){
            content_call_fail_right = itemView.findViewById(R.id.content_call_fail_right)
            imgv_call_fail_right = itemView.findViewById(R.id.imgv_call_fail_right)
            tv_status_faile_right = itemView.findViewById(R.id.tv_status_faile_right)

            content_call_fail_left = itemView.findViewById(R.id.content_call_fail_left)
            imgv_call_fail_left = itemView.findViewById(R.id.imgv_call_fail_left)
            tv_status_faile_left = itemView.findViewById(R.id.tv_status_faile_left)

            content_call_normal_right = itemView.findViewById(R.id.content_call_normal_right)
            imgv_call_right = itemView.findViewById(R.id.imgv_call_right)
            tv_duration_right = itemView.findViewById(R.id.tv_duration_right)
            tv_status_right = itemView.findViewById(R.id.tv_status_right)

            content_call_normal_left = itemView.findViewById(R.id.content_call_normal_left)
            imgv_call_left = itemView.findViewById(R.id.imgv_call_left)
            tv_duration_left = itemView.findViewById(R.id.tv_duration_left)
            tv_status_left = itemView.findViewById(R.id.tv_status_left)
        }

        // bindView casts this tag back to ViewHolder, so a view not built by newView would throw a
        // ClassCastException there.
        itemView.tag =holder
        return itemView
    }

    /**
     * Maps closeReason 1 through 7 to a status text, choosing between two wordings by whether the
     * message's memberId equals the current user's id. Any other value, 0 included, yields an
     * empty string, and the bubble then shows no status. Example: closeReason 7 with memberId
     * equal to own id gives "通话结束"; with any other memberId it gives the other-party-hung-up text.
     */
    private  fun getResaon(data:VvCallMessage): String {
        val resasonText: String
        var isSelf = data.memberId == self().id

        resasonText = when(data.closeReason){
            1->{
                if(isSelf ){
                   "已取消"
                } else "对方已取消"
            } //已取消
            2->{
                if(!isSelf ){
                    "已拒绝"
                } else "对方已拒绝"
            }
            3->{
                if(!isSelf ){
                    "未接听"
                } else "对方无应答"
            }
            4->{
                if(!isSelf ){
                    "忙线未接听"
                } else "对方忙"
            }
            5->{
                if(isSelf){
                    "余额不足，通话结束"
                } else "对方余额不足，通话结束"
            }
            6-> {
                if(isSelf){
                    "网络异常，通话中断"
                } else "对方网络异常，通话中断"
            }
            7->{
                if(isSelf){
                    "通话结束"
                } else "对方已挂断，通话结束"
            }
            else ->""
        }
        return resasonText
    }

    override fun bindView(view: View, position: Int, callMessage: VvCallMessage, uiMessage: UIMessage) {

        var holder = view.tag as ViewHolder

        DebugLog.d("call over 对方memberId ${callMessage.duration} ${callMessage.toMemberId}  ${callMessage.memberId} ${self().id} ${self().memberId} ")

        val resasonText = getResaon(callMessage)

        // A duration above zero is treated as a connected call, and zero or below goes to the
        // failed layout. Example: 65 is formatted by getFormatHMS and placed into the talk_time
        // string.
        if (callMessage.duration > 0) { //正常通话
            // Views are reused across rows, so every branch hides the containers it does not use;
            // otherwise a recycled row could show two bubbles.
            holder?.content_call_fail_left?.setVisibility(View.GONE)
            holder?.content_call_fail_right?.setVisibility(View.GONE)

            val formatDuration = String.format(getString(R.string.talk_time), TimeDateUtils.getFormatHMS(callMessage.duration.toInt()))

            // A message addressed to the current user goes on the left, and any other message goes
            // on the right.
            if (callMessage.toMemberId == self().id) { //左
                holder?.tv_duration_left?.text = formatDuration
                holder?.tv_status_left?.text = resasonText
                holder?.content_call_normal_left?.setVisibility(View.VISIBLE)
                holder?.content_call_normal_right?.setVisibility(View.GONE)

                if (callMessage.callType == 1) { //语音
                    holder?.imgv_call_left?.setImageResource(R.mipmap.icon_audio_normal_left)
                }else{
                    holder?.imgv_call_left?.setImageResource(R.mipmap.icon_audio_normal_left) //视频沿用语音图标
                }
            } else {  //右
                holder?.tv_duration_right?.text = formatDuration
                holder?.tv_status_right?.text = resasonText
                holder?.content_call_normal_right?.setVisibility(View.VISIBLE)
                holder?.content_call_normal_left?.setVisibility(View.GONE)

                if (callMessage.callType == 1) { //语音
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_normal_right)
                }else{
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_normal_right) //视频沿用语音图标
                }
            }

        } else { //异常
            // The connected containers are hidden here for the same reuse reason before the failed
            // bubble is chosen.
            holder?.content_call_normal_left?.setVisibility(View.GONE)
            holder?.content_call_normal_right?.setVisibility(View.GONE)

            // The side rule is the same as in the connected branch: a message addressed to the
            // current user goes on the left.
            if (callMessage.toMemberId == self().id) { //左
                holder?.tv_status_faile_left?.text = resasonText
                holder?.content_call_fail_left?.setVisibility(View.VISIBLE)
                holder?.content_call_fail_right?.setVisibility(View.GONE)

                if (callMessage.callType == 1) { //语音
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_fail_left)
                }else{
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_fail_left) //视频沿用语音图标
                }
            } else { //右
                holder?.tv_status_faile_right?.text = resasonText
                holder?.content_call_fail_left?.setVisibility(View.GONE)
                holder?.content_call_fail_right?.setVisibility(View.VISIBLE)

                if (callMessage.callType == 1) { //语音
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_fail_right)
                }else{
                    holder?.imgv_call_right?.setImageResource(R.mipmap.icon_audio_fail_right) //视频沿用语音图标
                }
            }
        }
    }

    /**
     * callType 1 gives the voice label, and every other value, including unknown ones, gives the
     * video label.
     */
    override fun getContentSummary(data: VvCallMessage): Spannable {
        if (data.callType == 1){
            return SpannableString("[语音通话]")
        }

        return SpannableString("[视频通话]")
    }

    /**
     * Tapping the bubble starts a new invite to the other party, passing 1 for voice and 2 for every
     * other callType. Both data and view are force-unwrapped, so a null throws.
     */
    override fun onItemClick(view: View?, position: Int, data: VvCallMessage?, uiMessage: UIMessage?) {

        // The peer is whichever id is not the current user's. Example: if toMemberId is own id,
        // the invite goes to memberId; otherwise it goes to toMemberId.
        val peerId = if (data!!.toMemberId == self().id) data.memberId else data.toMemberId
        if (data.callType == 1) {
            T1v1Activity.startToInvite(view!!.context, peerId, 1)
        }else{
            T1v1Activity.startToInvite(view!!.context, peerId, 2)
        }
    }


    /**
     * Every field stays null until newView assigns it, and the ?. chains in bindView skip any view
     * that is still null.
     */
    inner class ViewHolder {
        var content_call_fail_right: ConstraintLayout? = null
        var imgv_call_fail_right: ImageView? = null
        var tv_status_faile_right: TextView? = null

        var content_call_fail_left: ConstraintLayout? = null
        var imgv_call_fail_left: ImageView? = null
        var tv_status_faile_left: TextView? = null

        var content_call_normal_right: ConstraintLayout? = null
        var imgv_call_right: ImageView? = null
        var tv_duration_right: TextView? = null
        var tv_status_right: TextView? = null

        var content_call_normal_left: ConstraintLayout? = null
        var imgv_call_left: ImageView? = null
        var tv_duration_left: TextView? = null
        var tv_status_left: TextView? = null
    }
}
