/*
 * Hosts three ranking pages for one room in swipeable tabs titled daily, weekly and monthly. The
 * room number arrives as an intent extra set by startActivity and is passed to every page,
 * together with type 1, 2 or 3. The toolbar's right button toggles a tips panel, and that listener
 * is cleared in onDestroy.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_userinfo_contribution.*

class UserinfoContributionActivity : PureBaseActivity() {

    // Read lazily from the launching intent; it falls back to 0 when the extra is absent.
    private val roomNo: Int by lazy { intent.getIntExtra(EXTRA_ROOMNO, 0) }
    // Mirrors whether tips_cl is visible, so each click flips it; it starts false, so the first
    // click shows the panel.
    private var isTipsShow = false

    companion object {
        private const val EXTRA_ROOMNO = "extra_roomno"

        fun startActivity(context: Context, roomNo: Int) {
            val intent = Intent(context, UserinfoContributionActivity::class.java)
            intent.putExtra(EXTRA_ROOMNO, roomNo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userinfo_contribution)
        initialViews()
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        // The tab labels come from getPageTitle once the adapter below is attached.
        tab.setupWithViewPager(viewPager)
        // With this behavior only the visible page reaches RESUMED; neighbouring pages stay at
        // STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> "日榜"
                    1 -> "周榜"
                    2 -> "月榜"
                    else -> ""
                }
            }

            // The position picks the page type: 0 gives 1, 1 gives 2 and 2 gives 3. The fallback
            // is not reached while getCount returns 3.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> UserinfoContributionFragment.newInstance(roomNo, 1)
                    1 -> UserinfoContributionFragment.newInstance(roomNo, 2)
                    2 -> UserinfoContributionFragment.newInstance(roomNo, 3)
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int = 3
        }

        personal_info_toolbar.setOnRightClickListener {
            if (!isTipsShow) {
                tips_cl.visibility = View.VISIBLE
                isTipsShow = true
            } else {
                tips_cl.visibility = View.GONE
                isTipsShow = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        personal_info_toolbar.setOnRightClickListener(null)
    }
}
