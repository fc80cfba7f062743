/*
 * Renders a SecretApplyJoin2Message in the Rong IM message list as a card with an apply button.
 * newView inflates the layout and stores a ViewHolder in the view's tag, and bindView reads that
 * holder back to attach the click handler for the bound message. A click opens
 * ApplyJoinSecretsLiveDialog. Sending from it posts the room id, the room number and the chosen
 * count to the join-request API on the IO scheduler, and the result is handled on the main thread.
 */
package com.rendalia.tianmi.main.yole.custom.apply

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

@ProviderTag(
    messageContent = SecretApplyJoin2Message::class
)
class SecretApply2MessageItemProvider : IContainerItemProvider.MessageProvider<SecretApplyJoin2Message>() {

    inner class ViewHolder {
        var btnApply: TextView? = null
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_private_apply_message, null)
        val viewHolder = ViewHolder()
        viewHolder.btnApply = view.findViewById(R.id.btn_apply)
        view.tag = viewHolder
        return view
    }

    override fun getContentSummary(data: SecretApplyJoin2Message): Spannable {
        // The conversation summary is a fixed string and does not depend on the message data.
        return SpannableString(getString(R.string.summary_enter_request))
    }

    override fun onItemClick(view: View, position: Int, secretApplyJoinMessage: SecretApplyJoin2Message, uiMessage: UIMessage) {
    }

    override fun bindView(
        view: View,
        position: Int,
        secretApplyJoinMessage: SecretApplyJoin2Message,
        uiMessage: UIMessage,
    ) {
        // Relies on the holder that newView put in the tag; a view not created by newView would
        // fail this cast.
        val viewHolder = view.tag as ViewHolder
        val roomNo = secretApplyJoinMessage.roomNo
        // A room number of 0 gets no handler. The old listener is cleared because views and
        // holders are reused, so a handler from an earlier bind would otherwise stay attached.
        if (roomNo == 0) {
            viewHolder.btnApply?.setOnClickListener(null)
            return
        }
        viewHolder.btnApply?.setOnClickCallback {
            val context = it.context
                ApplyJoinSecretsLiveDialog.Builder(context).setCallback(object : ApplyJoinSecretsLiveDialog.Callback {
                    override fun onSendClick(giveAmount: Int) {
                        getApi().roomPrivateApplyJoinCovertRoom(
                            secretApplyJoinMessage.roomId,
                            secretApplyJoinMessage.roomNo,
                            giveAmount
                        ).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<Any?>>() {
                            override fun onNext(t: ApiResult<Any?>) {
                                // Only errcode 4005 and 500 are handled; any other code, success
                                // included, gives the user no feedback.
                                when (t.errcode) {
                                    //余额不足
                                    4005 -> {
                                        // Here it is the clicked apply button, so its context is
                                        // passed on.
                                        showDiamondNotEnoughDialog(it.context)
                                    }

                                    500 -> {
                                        t.msg.showToast()
                                    }
                                }
                            }
                        })
                    }

                }).show()
        }
    }

    private fun showDiamondNotEnoughDialog(context: Context) {
        // The wallet screen opens only when the button's context is a FragmentActivity; otherwise
        // nothing happens.
        if (context is FragmentActivity) {
            // Passes 0 and a fixed source string that names this entry point.
            WalletFunctionActivity.start(context, 0, "FROM_ENTER_PRIVATE_ROOM")
        }
    }

}
