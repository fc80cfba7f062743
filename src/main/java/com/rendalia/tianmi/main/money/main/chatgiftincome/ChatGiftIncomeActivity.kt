/*
 * Hosts two gift-income pages in a tabbed pager: onCreate inflates the layout, adjusts the status
 * bar and wires the tabs and pager to the two label resources in res. The nested adapter turns a
 * page position into a ChatGiftIncomeFragment of the matching type, so list order and position
 * mapping must stay aligned.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.TabLayoutHelper
import kotlinx.android.synthetic.main.activity_chat_gift_income.*

class ChatGiftIncomeActivity : PureBaseActivity() {

    companion object {
        /**
         * Needs no extras; the activity builds all its state itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatGiftIncomeActivity::class.java))
        }
    }

    // Position 0 is the received label and position 1 the sent label, matching the cases in
    // getItem.
    private val res: List<Int> by lazy {
        ArrayList<Int>().apply {
            add(R.string.income_get)
            add(R.string.income_sent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_gift_income)
        StatusBarUtils.update(this, true, false, true, true)
        setupViewpager(res)
    }

    private fun setupViewpager(labels: List<Int>) {
        // With no labels there are no pages, so the tabs and pager are left unset.
        if (labels.isEmpty()) return
        log("ChatGiftIncomeActivity setupViewpager ${labels.size}")
        // A limit of 2 keeps both pages alive while the other is shown.
        viewPager.offscreenPageLimit = 2
        TabLayoutHelper.setupCustomTab(tab, viewPager, res)
        viewPager.adapter = ChatGiftIncomeTabPagerAdapter(supportFragmentManager, res)
    }

    class ChatGiftIncomeTabPagerAdapter(
        fm: FragmentManager,
        private val titles: List<Int>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Any position past 1 falls back to an empty PureBaseFragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ChatGiftIncomeFragment.newInstance(ChatGiftIncomeFragment.TYPE_GET) // 我获得的心币
                1 -> ChatGiftIncomeFragment.newInstance(ChatGiftIncomeFragment.TYPE_SENT) // 我送出的心币
                else -> PureBaseFragment()
            }
        }
    }
}
