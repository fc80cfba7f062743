/*
 * Screen where a user types a search word and sees matching members in a list. The keyboard's
 * search action and the submit button both call the same search method, which trims the word, asks
 * ApiService2 for one page and hands the rows to the private adapter. The empty view is updated
 * after each successful reply. The adapter keeps each row's binding in the item view's tag, so
 * binding needs no holder subclass.
 */
package com.rendalia.tianmi.main.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ApiService2
import com.rendalia.tianmi.bean.SearchInfo
import com.rendalia.tianmi.bean.SearchRespInfo
import com.rendalia.tianmi.databinding.ItemSearchBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 搜索用户: by nickname or id (member/indexSearch); a tap on a row opens the user's homepage.
 */
class SearchActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * One adapter for the screen's lifetime; each successful search replaces its whole list rather
     * than appending.
     */
    private val adapter = SearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_search)
        val list = findViewById<RecyclerView>(R.id.homeSearchList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val input = findViewById<EditText>(R.id.homeSearchInput)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(input.text.toString())
            // Returns true only for the search action, so that action is consumed and any other
            // action keeps the keyboard's default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<View>(R.id.homeSearchSubmit).setOnClickCallback { search(input.text.toString()) }
    }

    /**
     * A blank word is not sent; the first 50 matches are shown.
     */
    private fun search(word: String) {
        val content = word.trim()
        if (content.isEmpty()) {
            showToast(R.string.home_search_word_empty)
            return
        }
        // Always asks for page 1 with a page size of 50, so matches past the first 50 are never
        // loaded here.
        ApiService2(lifecycle).memberSearch(content, 1, 50, object : ApiRespListener<SearchRespInfo>() {
            override fun onSuccess(t: SearchRespInfo) {
                // A null content counts as no matches: the list is cleared and the line below
                // makes the empty view visible.
                adapter.set(t.content ?: emptyList())
                findViewById<View>(R.id.homeSearchEmpty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
    }

    private class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val dataList = mutableListOf<SearchInfo>()

        fun set(list: List<SearchInfo>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The binding is stored in the tag so onBindViewHolder can cast it back; this is the
            // only place holders are made.
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = holder.itemView.tag as ItemSearchBinding
            val item = dataList[position]
            binding.tvName.text = item.nickName
            binding.tvId.text = "ID:${item.id}"
            // Joins only the parts present with " | ": an age of 0 or less is left out, and a null
            // position or job drops out; e.g. age 25, position null, job "teacher" gives "25 |
            // teacher".
            binding.info.text = listOfNotNull(item.age.takeIf { it > 0 }?.toString(), item.position, item.job).joinToString(" | ")
            binding.avatar.load(item.profilePicture)
            // The listener is set again on every bind, so a recycled row opens the member it
            // currently shows.
            binding.root.setOnClickCallback { UserInfoNewActivity.start(it.context, item.id) }
        }

        override fun getItemCount() = dataList.size
    }
}
