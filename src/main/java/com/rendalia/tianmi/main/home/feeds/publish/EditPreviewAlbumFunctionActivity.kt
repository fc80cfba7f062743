/*
 * Full-screen pager for looking through and removing a list of image paths. start passes the paths
 * and the starting index as the extras Path and Position, and the caller gets the result under
 * request code 103. initData copies them into allPaths, and refresh rebuilds the pager and the
 * n/total indicator. Deleting edits allPaths in place. The back arrow, system back and deleting
 * the last image each return the remaining list as RESULT_OK under the same Path key.
 */
package com.rendalia.tianmi.main.home.feeds.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.feeds.adapter.CusAlbumPicViewPagerApt
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.activity_edit_preview_gallery.*

class EditPreviewAlbumFunctionActivity : PureBaseActivity() {

    private var currentPos = 0
    private var mPicPagerAdapter: CusAlbumPicViewPagerApt? = null
    private val allPaths = ArrayList<String>()

    override fun onBackPressed() {
        back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_preview_gallery)
        initView()
        initData()
    }

    // Always returns RESULT_OK, even when nothing was removed, so the caller always gets the full
    // current list.
    private fun back() {
        val intent = Intent()
        intent.putStringArrayListExtra("Path", allPaths)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Creates a new adapter over allPaths on every call, then moves to currentPos and rewrites the
    // indicator; for example, currentPos 1 with 3 paths shows 2/3.
    private fun refresh() {
        mPicPagerAdapter = CusAlbumPicViewPagerApt(this, allPaths)
        viewPager.adapter = mPicPagerAdapter
        viewPager.setCurrentItem(currentPos, true)
        tvIndicator.text = "${currentPos + 1}/${allPaths.size}"
    }

    private fun initView() {
        val effectiveColor = R.color.white
        com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils.setStatusBarColor(this, effectiveColor)
        com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPos = position
                tvIndicator.text = "${currentPos + 1}/${allPaths.size}"
            }
        })
        ivBack.setOnClickCallback { back() }
        ivDelete.setOnClickCallback {
            if (allPaths.size == 1) {
                allPaths.removeAt(currentPos)
                back()
            } else {
                allPaths.removeAt(currentPos)
                // After a removal, the selection moves back one page, with a floor of 0: deleting
                // index 2 of 4 leaves currentPos at 1, and deleting index 1 or 0 leaves it at 0.
                currentPos = if (currentPos - 1 <= 0) 0 else currentPos - 1
                refresh()
            }
        }
    }

    private fun initData() {
        // If Path is absent, allPaths stays empty and refresh is never called, so the pager has no
        // adapter.
        currentPos = intent.getIntExtra("Position", 0)
        intent.getStringArrayListExtra("Path")?.let {
            allPaths.addAll(it)
            refresh()
        }
    }

    companion object {

        fun start(activity: Activity, paths: List<String>, targetPosition: Int) {
            val intent = Intent(activity, EditPreviewAlbumFunctionActivity::class.java)
            with(intent) {
                putStringArrayListExtra("Path", ArrayList(paths))
                putExtra("Position", targetPosition)
            }
            activity.startActivityForResult(intent, 103)
        }

    }
}
