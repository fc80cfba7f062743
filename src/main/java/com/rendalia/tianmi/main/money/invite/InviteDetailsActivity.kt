/*
 * Shows invite statistics on two tabs above a pager whose pages are InviteIncomeFragment instances
 * created with index 0 or 1. Callers pass today's and cumulative invite counts and income through
 * start(), and the activity reads them lazily from the intent. Tapping a tab moves the pager
 * without animation. The page change listener then calls selectTab, which restyles both tabs and
 * rewrites the two summary lines with today's values on page 0 or the totals on page 1.
 */
package com.rendalia.tianmi.main.money.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.activity_invite_details.*

class InviteDetailsActivity : PureBaseActivity() {

    companion object {
        /**
         * The four keys pair with the lazy readers below; both income values must be written and
         * read as Float, or getFloatExtra returns its default of 0.
         */
        const val TODAY_INVITE_VAL = "invite_val"
        const val TODAY_INCOME_VAL = "income_val"
        const val TOTAL_INVITE_VAL = "total_invite_val"
        const val TOTAL_INCOME_VAL = "total_income_val"
        fun start(
            context: Context, inviteTodayVal: Int, incomeTodayVal: Float,
            totalInviteVal: Int, totalIncomeVal: Float
        ) {
            val intent = Intent(context, InviteDetailsActivity::class.java)
            intent.putExtra(TODAY_INVITE_VAL, inviteTodayVal)
            intent.putExtra(TODAY_INCOME_VAL, incomeTodayVal)
            intent.putExtra(TOTAL_INVITE_VAL, totalInviteVal)
            intent.putExtra(TOTAL_INCOME_VAL, totalIncomeVal)
            context.startActivity(intent)
        }
    }

    // Each value defaults to 0 when its extra is absent.
    private val inviteVal: Int by lazy { intent.getIntExtra(TODAY_INVITE_VAL, 0) }
    private val incomeVal: Float by lazy { intent.getFloatExtra(TODAY_INCOME_VAL, 0F) }
    private val totalInviteVal: Int by lazy { intent.getIntExtra(TOTAL_INVITE_VAL, 0) }
    private val totalIncomeVal: Float by lazy { intent.getFloatExtra(TOTAL_INCOME_VAL, 0F) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_details)
        initialViews()
    }

    private fun initialViews() {
        tab1.setOnClickCallback {
            viewPager.setCurrentItem(0, false)
        }
        tab2.setOnClickCallback {
            viewPager.setCurrentItem(1, false)
        }
        viewPager.isScrollable = false
        // There are only two pages, so a limit of 2 keeps both fragments created once shown, while
        // the adapter's behavior flag still resumes only the visible one.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = Adapter(supportFragmentManager)
        // Tab taps call setCurrentItem, and onPageSelected fires only when the page actually
        // changes, so all tab styling and summary text is updated in selectTab; tapping the tab
        // that is already selected changes nothing.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // The starting text matches page 0, the pager's first page, and is the same text
        // selectTab(0) builds.
        txtInviteTodayVal.text = Spanny().apply {
            append("今日邀请：")
            // For example, inviteVal 3 gives "今日邀请：3人" with only the "3" in the accent color.
            append(inviteVal.toString(), ForegroundColorSpan(getColor("#FFA128")))
            append("人")
        }
        txtIncomeTodayVal.text = Spanny().apply {
            append("今日收益：")
            append(CoinsUtils.format(incomeVal), ForegroundColorSpan(getColor("#FFA128")))
        }
        ivBack.setOnClickCallback {
            finish()
        }
    }

    // Position 0 shows today's figures and any other position shows totals; each branch bolds its
    // own tab, shows that tab's background and dims the other tab.
    private fun selectTab(position: Int) {
        if (position == 0) {
            tab1.paint.isFakeBoldText = true
            // Fully qualified because an unqualified getColor with an Int would resolve to the
            // activity's own Context.getColor instead of this helper.
            tab1.setTextColor(com.rendalia.tianmi.tools.others.getColor(R.color.color282828))
            tab1Bg.visibility = View.VISIBLE
            tab2.paint.isFakeBoldText = false
            tab2.setTextColor(getColor("#99969E"))
            tab2Bg.visibility = View.INVISIBLE
            //更新邀请信息
            txtInviteTodayVal.text = Spanny().apply {
                append("今日邀请：")
                append(inviteVal.toString(), ForegroundColorSpan(getColor("#FFA128")))
                append("人")
            }
            //更新收益信息
            txtIncomeTodayVal.text = Spanny().apply {
                append("今日收益：")
                append(CoinsUtils.format(incomeVal), ForegroundColorSpan(getColor("#FFA128")))
            }
        } else {
            tab2.paint.isFakeBoldText = true
            tab2.setTextColor(com.rendalia.tianmi.tools.others.getColor(R.color.color282828))
            tab2Bg.visibility = View.VISIBLE
            tab1.paint.isFakeBoldText = false
            tab1.setTextColor(getColor("#99969E"))
            tab1Bg.visibility = View.INVISIBLE
            //更新邀请信息
            txtInviteTodayVal.text = Spanny().apply {
                append("累计邀请：")
                append(totalInviteVal.toString(), ForegroundColorSpan(getColor("#FFA128")))
                append("人")
            }
            //更新收益信息
            txtIncomeTodayVal.text = Spanny().apply {
                append("累计收益：")
                append(
                    CoinsUtils.format(totalIncomeVal), ForegroundColorSpan(getColor("#FFA128"))
                )
            }
        }
    }

    // FragmentPagerAdapter keeps fragments it has created in the FragmentManager and calls getItem
    // only when no fragment exists for a position; position 0 gets newInstance(0) and every other
    // position gets newInstance(1).
    class Adapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                InviteIncomeFragment.newInstance(0)
            } else {
                InviteIncomeFragment.newInstance(1)
            }
        }

        /**
         * Must stay equal to the number of tabs, since selectTab and getItem only tell position 0
         * apart from the rest.
         */
        override fun getCount(): Int {
            return 2
        }
    }
}
