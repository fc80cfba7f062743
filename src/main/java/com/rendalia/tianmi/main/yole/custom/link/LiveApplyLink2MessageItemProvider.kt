/*
 * Shows LiveApplyLink2Message chat messages as a room card with a thumbnail and room name, and
 * turns a tap on the thumbnail into an attempt to enter a private live room. The tap first asks
 * the server whether the user may join. If entry is free, or the message does not ask for payment,
 * the audience screen opens directly. Otherwise a fee dialog appears, and confirming it runs a
 * purchase call that opens the room, shows a toast or sends the user to the wallet. Views are
 * reused through a ViewHolder kept in the view tag, so bindView depends on views created by
 * newView.
 */
package com.rendalia.tianmi.main.yole.custom.link

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.conversation.PrivateCheckBeen
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.main.yole.custom.JoinSecretPayDialog
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import org.json.JSONObject

/**
 * The tag binds this provider to LiveApplyLink2Message content, so the chat list uses it to draw
 * those messages.
 */
@ProviderTag(messageContent = LiveApplyLink2Message::class)
class LiveApplyLink2MessageItemProvider : IContainerItemProvider.MessageProvider<LiveApplyLink2Message>() {

    inner class ViewHolder {
        var imgRoom: ImageView? = null
        var rcContent: TextView? = null
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_link_message, null)
        val holder = ViewHolder()
        holder.imgRoom = view.findViewById(R.id.imgv_room)
        holder.rcContent = view.findViewById(R.id.rc_content)

        // bindView casts the tag back to ViewHolder, so a view not created here would fail with
        // ClassCastException.
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, liveApplyLinkMessage: LiveApplyLink2Message, uiMessage: UIMessage) {
        val holder = view.tag as ViewHolder
        // Only messages with a nonzero roomNo get text, an image and a click handler.
        if (liveApplyLinkMessage.roomNo != 0) {
            val remark = liveApplyLinkMessage.roomName ?: ""
            holder.rcContent?.text = "RoomName：$remark"
            // The thumbnail is requested at 254 by 186 dp, converted to pixels so it matches the
            // card size.
            holder.imgRoom?.load(ImageCached.thumbnail(liveApplyLinkMessage.roomImage, dpToPx(254), dpToPx(186)))
            holder.imgRoom?.setOnClickCallback {
                analytics("message_friend_click_livelink")
                // The clicked view's context is used for dialogs and toasts. The row's context is
                // cast to FragmentActivity to start screens, and that cast throws if the row is
                // hosted by anything else.
                checkPrivateRoom(it.context, view.context as FragmentActivity, liveApplyLinkMessage)
            }
        }
    }

    /**
     * Every message gets the same fixed summary text, whatever its content.
     */
    override fun getContentSummary(data: LiveApplyLink2Message): Spannable? {
        return SpannableString(getString(R.string.summary_live_link))
    }

    /**
     * Left empty, so only the thumbnail click starts the join flow.
     */
    override fun onItemClick(view: View, position: Int, liveApplyLinkMessage: LiveApplyLink2Message, uiMessage: UIMessage) {

    }

    /**
     * Nothing happens unless the context is a FragmentActivity. The string passed to the wallet
     * screen marks this entry point.
     */
    internal fun showDiamondNotEnoughDialog(context: Context) {
        if (context is FragmentActivity) {
            WalletFunctionActivity.start(context, 0, "FROM_ENTER_PRIVATE_ROOM")
        }
    }

    /**
     * 提示付费
     */
    private fun showPayTipDialog(context: Context, needDiamond: Int, callback: () -> Unit) {
        // The callback runs on the dialog's back-click report whatever type it passes, and the fee
        // is shown as text.
        JoinSecretPayDialog.Builder(context).setCallback(object : JoinSecretPayDialog.Callback {
            override fun onBackClick(type: Int?) {
                callback.invoke()
            }
        }, needDiamond.toString()).show()
    }

    /**
     * 进入密码房
     */
    private fun enterPrivateRoom(context: FragmentActivity, roomId: Int, roomNo: Int, roomOwnerId: Int) {
        // roomType 1 and the start code 9 match the purchase path, so both entry routes open the
        // audience screen the same way.
        val liveItemBean = LiveItemBean(roomId = roomId, roomNo = roomNo, roomOwnerId = roomOwnerId, roomType = 1)
        ULiveAudienceActivity.start(context, liveItemBean, 9, isPrivateRoom = true)
    }

    private fun checkPrivateRoom(mContext: Context, context: FragmentActivity, liveApplyLinkMessage: LiveApplyLink2Message) {
        // The transformer unwraps the ApiResult, so server failures reach onError as exceptions.
        // The request runs on the IO thread and results arrive on the main thread.
        api.roomCheckJoinPrivate(liveApplyLinkMessage.roomNo, liveApplyLinkMessage.roomId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<PrivateCheckBeen>() {
                    override fun onNext(t: PrivateCheckBeen) {
                        // A flag of 1 lets the user in without any charge.
                        if (t.joinPrivateRoomFlag == 1) {//不需要收费
                            enterPrivateRoom(context, liveApplyLinkMessage.roomId, liveApplyLinkMessage.roomNo, liveApplyLinkMessage.roomOwnerId)
                        } else {
                            // userString must be valid JSON; otherwise JSONObject throws inside
                            // onNext.
                            val jsonObject = JSONObject(liveApplyLinkMessage.userString)
                            // Payment is asked for only when needPayFlag exists and equals 1. For
                            // example, {"needPayFlag":0}, or JSON without that key, enters the
                            // room for free even though the server did not grant free entry.
                            if(jsonObject.has("needPayFlag") && jsonObject.getInt("needPayFlag")==1) {
                                // The purchase runs only after the user confirms the dialog
                                // showing t.fee.
                                showPayTipDialog(mContext, t.fee) {
                                    joinPrivateRoomPurchase(mContext, context, liveApplyLinkMessage.roomId, liveApplyLinkMessage.roomNo, liveApplyLinkMessage.roomOwnerId)
                                }
                            }else{
                                enterPrivateRoom(context, liveApplyLinkMessage.roomId, liveApplyLinkMessage.roomNo, liveApplyLinkMessage.roomOwnerId)
                            }
                        }
                    }


                    override fun onError(throwable: Throwable) {
                        // Only ServerException gives feedback, and both branches show the same
                        // respTip toast. Any other error is ignored.
                        if (throwable is ServerException) {
                            when (throwable.code) {
                                //失败
                                500 -> {
                                    showToast(throwable.respTip)
                                }

                                else -> {
                                    showToast(throwable.respTip)
                                }
                            }

                        }
                    }
                })
    }

    /**
     * 加入密码房
     */
    internal fun joinPrivateRoomPurchase(mContext: Context, context: FragmentActivity, roomId: Int, roomNo: Int, roomOwnerId: Int) {
        // Without ApiResultMapTransformer, errcode is read directly in onNext instead of arriving
        // as an exception.
        api.roomJoinPrivatePurchase(roomNo)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        // Errcodes other than 0, 500 and 4005 produce no response.
                        when (t.errcode) {
                            //成功
                            0 -> {
                                // This is the same bean and start code that enterPrivateRoom uses.
                                val liveItemBean = LiveItemBean(roomId = roomId, roomNo = roomNo, roomOwnerId = roomOwnerId, roomType = 1)
                                ULiveAudienceActivity.start(context, liveItemBean, 9, isPrivateRoom = true)
                            }

                            //失败
                            500 -> {
                                showToast(t.msg)
                            }
                            //钻石不足
                            4005 -> {
                                // Errcode 4005 means the user does not have enough diamonds, so
                                // they are sent to the wallet.
                                showDiamondNotEnoughDialog(mContext)
                            }
                        }
                    }
                })
    }
}
