/*
 * Lists the current user's greetings and keeps the list in step with the server. request fetches
 * the whole set, replaces dataList and refreshes the adapter, and bind draws each row from its
 * ChatupBean. The add and cover screens are both started through one result launcher, so an OK
 * result from either runs request again, and a successful delete in a row does the same.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ApiService2
import com.rendalia.tianmi.bean.chatup.ChatupBean
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 搭讪内容设置 (girls): the greetings she has set (text, voice, image or video) with their review
 * status; add one (AddChatupActivity), delete one, or pick the cover (ChatUpCoverListActivity).
 */
class ChatupSettingsActivity : PureBaseActivity() {

    companion object {
        fun to(context: Context) {
            context.startActivity(Intent(context, ChatupSettingsActivity::class.java))
        }
    }

    /**
     * Backing list for the adapter; it is only changed inside request, and each change is followed
     * by a full notifyDataSetChanged.
     */
    private val dataList = mutableListOf<ChatupBean>()
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chatup_setting, parent, false)) {}

        // Rows hold no state of their own: each bind rewrites the texts and the delete listener,
        // so a recycled view shows its current item.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, dataList[position])

        override fun getItemCount() = dataList.size
    }

    // Whatever the added screen or the cover screen changed, the list is read again on return.
    private val reloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) request()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatup_settings)
        findViewById<RecyclerView>(R.id.chatupSettingsList).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.chatupSettingsAdd).setOnClickCallback {
            reloadLauncher.launch(Intent(this, AddChatupActivity::class.java))
        }
        findViewById<View>(R.id.chatupSettingsCover).setOnClickCallback {
            reloadLauncher.launch(Intent(this, ChatUpCoverListActivity::class.java))
        }
        request()
    }

    private fun request() {
        // type 0: every greeting, the ones under review too.
        ApiService2(lifecycle).chatUpSetList(0, object : ApiRespListener<List<ChatupBean>>() {
            override fun onSuccess(t: List<ChatupBean>) {
                // The whole list is replaced rather than merged, so deleted or newly reviewed
                // greetings show correctly after any reload.
                dataList.clear()
                dataList.addAll(t)
                adapter.notifyDataSetChanged()
                // The empty view is decided after the new data is in, so a list that drops to zero
                // items shows it.
                findViewById<View>(R.id.chatupSettingsEmpty).visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    private fun bind(view: View, item: ChatupBean) {
        // Builds the summary from whichever parts the greeting has, joined by spaces. A greeting
        // with the text "hi" and a voice URL, but no image or video, shows "hi" followed by the
        // voice label filled in with voiceDuration. Empty parts are dropped by takeIf and
        // listOfNotNull, so a greeting with none of them shows an empty string.
        view.findViewById<TextView>(R.id.chatupSettingContent).text = listOfNotNull(
            item.chatContent.takeIf { it.isNotEmpty() },
            getString(R.string.chatup_settings_voice, item.voiceDuration).takeIf { item.voiceUrl.isNotEmpty() },
            getString(R.string.chatup_settings_image).takeIf { item.imgUrl.isNotEmpty() },
            getString(R.string.chatup_settings_video).takeIf { item.videoUrl.isNotEmpty() }
        ).joinToString(" ")
        // Status 1 shows as passed and 2 as refused; every other value, 0 or any unexpected code,
        // shows as under review.
        view.findViewById<TextView>(R.id.chatupSettingStatus).setText(when (item.status) {
            1 -> R.string.chatup_settings_passed
            2 -> R.string.chatup_settings_refused
            else -> R.string.chatup_settings_reviewing
        })
        view.findViewById<View>(R.id.chatupSettingDelete).setOnClickCallback {
            // The answer carries no data: its code tells the delete went through.
            ApiService2(lifecycle).deleteChatUp(item.chatUpId, object : ApiRespListener<Any>() {
                override fun invoke(it: BaseResponseBean<Any>) {
                    // Any non-zero code leaves the list as it was, and nothing is shown to the
                    // user.
                    if (it.code == 0) request()
                }
            })
        }
    }
}
