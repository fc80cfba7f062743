/*
 * Builds its whole screen in code: an empty-state label above a list, inside a vertical
 * LinearLayout. onCreate sends one request for the records. On success, the items list is replaced
 * and the adapter, which reads that list directly, is told that everything changed. Tapping a row
 * opens that member's profile.
 */
package com.rendalia.tianmi.main.t1v1.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.t1v1.T1v1MatchedHistoryInfo
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.transformCropCircle

/** The boy's quick-match records (call/matchLog): who he was matched with and for how long. */
class T1v1MatchedHistoryActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, T1v1MatchedHistoryActivity::class.java))
        }
    }

    /**
     * Read directly by the inner HistoryAdapter; only a successful response replaces its contents.
     */
    private val items = mutableListOf<T1v1MatchedHistoryInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "匹配记录"
        // Visible from the start, so the label stays up while loading; only a successful non-empty
        // result hides it.
        val empty = TextView(this).apply { text = "暂无匹配记录"; gravity = Gravity.CENTER; setPadding(0, 24.dpToPx(), 0, 0) }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = HistoryAdapter()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(empty)
            // MATCH_PARENT lets the list take the remaining height under the label.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        // Sent once, with the arguments 1 and 50. Only onSuccess is overridden here.
        getApi2(this).t1v1MatchedHistory(1, 50, object : ApiRespListener<List<T1v1MatchedHistoryInfo>>() {
            override fun onSuccess(t: List<T1v1MatchedHistoryInfo>) {
                items.clear()
                items.addAll(t)
                empty.visibility = if (t.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                // A full refresh, because the whole list was replaced.
                list.adapter?.notifyDataSetChanged()
            }
        })
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
            // Rows are built in code: a 44 dp avatar and a text with 12 dp of left padding, in a
            // horizontal row padded 16 dp at the sides and 8 dp at the top and bottom.
            val avatar = ImageView(parent.context).apply { layoutParams = LinearLayout.LayoutParams(44.dpToPx(), 44.dpToPx()) }
            val text = TextView(parent.context).apply { setPadding(12.dpToPx(), 0, 0, 0) }
            val row = LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
                addView(avatar)
                addView(text)
            }
            return HistoryVH(row, avatar, text)
        }

        override fun onBindViewHolder(holder: HistoryVH, position: Int) {
            val item = items[position]
            holder.avatar.loadThumbnails(item.profilePicture, 44.dpToPx(), transformation = transformCropCircle)
            // The value passed to connectingTime is talkTime divided by 1000, so 95000 goes in as
            // 95. A null nickname shows as empty.
            holder.text.text = "${item.nickName ?: ""}  ${item.age}岁\n通话 ${TimeUtils.connectingTime(item.talkTime / 1000)}"
            holder.itemView.setOnClickListener { UserInfoNewActivity.start(it.context, item.memberId) }
        }

        override fun getItemCount() = items.size
    }

    /**
     * Keeps the avatar and text views, so binding needs no view lookups.
     */
    private class HistoryVH(view: LinearLayout, val avatar: ImageView, val text: TextView) : RecyclerView.ViewHolder(view)
}
