/*
 * Shows a dialog listing prepared greeting entries (ChatupBean) and sends the one the user picks
 * to a member. The constructor first fills the list from a per-account cache in shared
 * preferences, then asks the server for fresh data; every successful fetch replaces `datas`,
 * refreshes the adapter and rewrites that cache. Callers must use `show(memberId, callback)` so
 * the target member and result callback are set before any row can be sent. That call also
 * registers a local broadcast receiver that refetches the list. `dismiss` undoes it, cancels
 * requests tagged with this dialog and swaps the callback for a no-op.
 */
package com.rendalia.tianmi.main.chatup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.chatup.ChatupBean
import com.rendalia.tianmi.databinding.ChatupListItemBinding
import com.rendalia.tianmi.databinding.DialogChatupBinding
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jiandanlangman.requester.Requester

/**
 * `callType` is stored once and sent as `chatSource` with each send request and in the analytics
 * map.
 */
class ChatupDialog(context: Context, callType: Int = 0) : AppCompatDialog(context, 0) {
    private val chatSource = callType

    /**
     * Each row's send button looks up its entry by `bindingAdapterPosition` when tapped. If the
     * holder has no adapter position, the lookup throws and the empty catch turns the tap into a
     * no-op.
     */
    inner class ChatupListViewHolder(val binding: ChatupListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sendButton.setOnClickCallback {
                try{val data = datas[bindingAdapterPosition]
                send(data)}catch (e:Throwable){}
            }
        }
    }

    private inner class ChatupListAdapter : RecyclerView.Adapter<ChatupListViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatupListViewHolder {
            return ChatupListViewHolder(ChatupListItemBinding.inflate(inflater, parent, false))
        }

        /**
         * Which row views appear depends on `chatType` and on which of `imgUrl`, `videoUrl` and
         * `chatContent` are non-empty. For example, type 0 with an image URL and empty text shows
         * only the image icon. Branches 0 and 1 set the visibility of all five content views, so
         * recycled holders keep no state from earlier rows.
         */
        override fun onBindViewHolder(holder: ChatupListViewHolder, position: Int) {
            val item = datas[position]
            // The title shows a 1-based number, so position 0 displays as 1.
            holder.binding.title.text = context.getString(R.string.chatup_position_, position + 1)
            val hasImageOrVideo = item.imgUrl.isNotEmpty() || item.videoUrl.isNotEmpty()
            val hasText = item.chatContent.isNotEmpty()
            // The image icon is used whenever `imgUrl` is non-empty; in every other case the video
            // icon is used.
            val imageOrVideoIcon = if (item.imgUrl.isNotEmpty()) {
                R.mipmap.icon_chatup_img
            } else {
                R.mipmap.icon_chatup_video
            }
            when (item.chatType) {
                0 -> {
                    if (hasImageOrVideo) {
                        holder.binding.imageOrVideo.setImageResource(imageOrVideoIcon)
                        holder.binding.imageOrVideo.visibility = VISIBLE
                        if (hasText) {
                            holder.binding.addFlag2.visibility = VISIBLE
                            holder.binding.text.visibility = VISIBLE
                            holder.binding.text.text = item.chatContent
                        } else {
                            holder.binding.addFlag2.visibility = GONE
                            holder.binding.text.visibility = GONE
                        }
                    } else {
                        holder.binding.imageOrVideo.visibility = GONE
                        holder.binding.addFlag2.visibility = GONE
                        holder.binding.text.visibility = VISIBLE
                        holder.binding.text.text = item.chatContent
                    }
                    holder.binding.voice.visibility = GONE
                    holder.binding.addFlag1.visibility = GONE
                }
                // In type 1, the `chatContent` check decides whether the voice duration label
                // appears. A `voiceDuration` of 5 renders as "5’’", and the media icon follows it
                // only when a URL is present.
                1 -> {
                    if (hasText) {
                        holder.binding.voice.visibility = VISIBLE
                        holder.binding.voice.text = "${item.voiceDuration}’’"
                        if (hasImageOrVideo) {
                            holder.binding.imageOrVideo.setImageResource(imageOrVideoIcon)
                            holder.binding.addFlag1.visibility = VISIBLE
                            holder.binding.imageOrVideo.visibility = VISIBLE
                        } else {
                            holder.binding.addFlag1.visibility = GONE
                            holder.binding.imageOrVideo.visibility = GONE
                        }
                    } else {
                        holder.binding.imageOrVideo.setImageResource(imageOrVideoIcon)
                        holder.binding.voice.visibility = GONE
                        holder.binding.addFlag1.visibility = GONE
                        holder.binding.imageOrVideo.visibility = VISIBLE
                    }
                    holder.binding.addFlag2.visibility = GONE
                    holder.binding.text.visibility = GONE
                }
                else -> {
                    holder.binding.text.text = item.chatContent
                    holder.binding.text.visibility = VISIBLE
                    holder.binding.imageOrVideo.setImageResource(imageOrVideoIcon)
                    holder.binding.imageOrVideo.visibility = VISIBLE
                    holder.binding.voice.text = "${item.voiceDuration}’’"
                    holder.binding.voice.visibility = if (item.voiceUrl.isEmpty()) GONE else VISIBLE
                    holder.binding.addFlag1.visibility = if (item.voiceUrl.isEmpty()) GONE else VISIBLE
                }
            }
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    private val binding = DialogChatupBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays 0 until `show` supplies the target, and is sent as `chatMemberId`.
     */
    private var memberId = 0
    /**
     * Created on first access, which happens when `send` shows it.
     */
    internal val loadingDialog: LoadingDialog by lazy(ChatupDialogLoadingDialog2(context))
    /**
     * Registered in `show` and unregistered in `dismiss`, so a broadcast refetches the list only
     * while the dialog is showing.
     */
    private val dataChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            initData()
        }
    }
    /**
     * Shared by the adapter and the row click handler. It is only ever cleared and refilled as a
     * whole, followed by `notifyDataSetChanged`.
     */
    internal val datas = ArrayList<ChatupBean>()
    /**
     * Reset to a no-op in `dismiss`, so later calls after closing report to no caller.
     */
    private var callback: (Boolean) -> Unit = {}

    /**
     * `initView` must run before the cache load, because the cache branch calls `adapter!!`. The
     * cache key includes the current user's id, so accounts never share a list. JSON that fails to
     * parse is ignored and leaves the list empty.
     */
    init {
        setWindowAttributes()
        setContentView(binding.root)
        initView()
        // show the cached list until the server responds
        val json = Util.spReadString("chat_up_list_${Util.self().id}")
        if (!json.isNullOrEmpty()) {
            try {
                datas.addAll(Gson().fromJson(json, object : TypeToken<ArrayList<ChatupBean>>() {}.type))
                binding.chatupList.adapter!!.notifyDataSetChanged()
                if (datas.isNotEmpty()) {
                    binding.emptyLayout.visibility = GONE
                } else {
                    binding.emptyLayout.visibility = VISIBLE
                }
            } catch (e: Throwable) {
            }
        }
        initData()
    }

    /**
     * Requests posted with this dialog as tag are cancelled here. The press effects removed here
     * are the ones added in `show`.
     */
    override fun dismiss() {
        super.dismiss()
        Requester.cancelAll(this)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataChangedReceiver)
        PressEffectUtil.removePressEffect(binding.settingsButton, binding.emptyCloseButton, binding.emptySettingsButton)
        callback = {}
    }

    /**
     * The target and callback are stored before `super.show()`, so a row tapped right away already
     * sends to this member. A fresh fetch runs on every show.
     */
    fun show(memberId: Int, callback: (Boolean) -> Unit) {
        this.memberId = memberId
        this.callback = callback
        PressEffectUtil.addPressEffect(binding.settingsButton, binding.emptyCloseButton, binding.emptySettingsButton)
        initData()
        LocalBroadcastManager.getInstance(context).registerReceiver(dataChangedReceiver, IntentFilter("com.rendalia.tianmi.actionChatupDataChanged"))
        super.show()
    }

    /**
     * Both settings buttons open the settings screen, report `false` to the caller, then close the
     * dialog.
     */
    private fun initView() {
        binding.chatupList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.chatupList.adapter = ChatupListAdapter()
        binding.settingsButton.setOnClickCallback {
            ChatupSettingsActivity.to(context)
            callback(false)
            dismiss()
        }
        binding.emptyCloseButton.setOnClickCallback {
            dismiss()
        }
        binding.emptySettingsButton.setOnClickCallback {
            ChatupSettingsActivity.to(context)
            callback(false)
            dismiss()
        }
    }

    /**
     * Only `onSuccess` is handled, so a failed fetch leaves the current rows, whether cached or
     * earlier, on screen. The list written back to preferences uses the same key the constructor
     * reads.
     */
    private fun initData() {
        getApi2().chatUpSetList(1, object : ApiRespListener<List<ChatupBean>>() {
            override fun onSuccess(t: List<ChatupBean>) {
                datas.clear()
                datas.addAll(t)
                binding.chatupList.adapter!!.notifyDataSetChanged()
                if (datas.isNotEmpty()) {
                    binding.emptyLayout.visibility = GONE
                } else {
                    binding.emptyLayout.visibility = VISIBLE
                }
                Util.spWrite("chat_up_list_${Util.self().id}", Gson().toJson(t, object : TypeToken<ArrayList<ChatupBean>>() {}.type))
            }
        })
    }

    /**
     * The request is tagged with this dialog, so `dismiss` can cancel it. Codes 0 and 20003 both
     * mark the member and report `true`. Only code 0 records analytics and shows the fixed toast;
     * 20003 shows the server's message. Any other code reports `false`. `processChatUpError` runs
     * for every code, and then both the loading dialog and this dialog are closed.
     */
    internal fun send(chatup: ChatupBean) {
        Util.tryCatchInvoke { loadingDialog.show() }
        Requester.post("privateChat/anchorChatUp", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("chatUpId", chatup.chatUpId)
            .start(BaseResponseBean::class.java) {
                val respCode = it.parsedData.code
                if (respCode == 0 || respCode == 20003) {
                    if (it.parsedData.code == 0) {
                        val map = HashMap<String, String>()
                        map["gender"] = Util.self().gender.toString()
                        map["chatSource"] = chatSource.toString()
                        DataRangerHelper.analytics("chatup", map)
                        Util.showToast("搭讪成功~")
                    } else {
                        Util.showToast(it.parsedData.message)
                    }
                    ChatupHelper.mark(memberId)
                    callback(true)
                } else {
                    callback(false)
                }
                ChatupHelper.processChatUpError(it.parsedData.code, memberId)
                Util.tryCatchInvoke { loadingDialog.dismiss() }
                Util.tryCatchInvoke { dismiss() }
            }
    }

    /**
     * The transparent background and zero decor padding let the layout's own shape show. The
     * window wraps its content, sits centered and dims what is behind it by half.
     */
    private fun setWindowAttributes() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            it.setDimAmount(0.5f)
        }
    }
}
