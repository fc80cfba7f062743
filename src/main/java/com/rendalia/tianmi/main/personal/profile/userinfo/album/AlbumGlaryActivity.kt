/*
 * Shows image paths in a full-screen pager, lets the user pick some of them up to a limit, and
 * returns the picks to the caller. start stores both path lists in companion fields and puts the
 * position and limit in extras. onCreate copies the lists into instance lists and then nulls the
 * fields, so start must run before each launch. Page changes and taps on tv_index keep
 * isCurSelected, the numbered badge and selectedPaths in step. btn_save returns selectedPaths
 * under "Path" with RESULT_OK.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.feeds.adapter.CusAlbumPicViewPagerApt
import kotlinx.android.synthetic.main.activity_photo_gallery.*

class AlbumGlaryActivity : PureBaseActivity() {

    companion object{

        // Path lists are handed over through these fields instead of the intent extras
        var intentPaths: ArrayList<String>? = null
        var intentSelectedPaths: ArrayList<String>? = null

        /**
         * Launches with request code 102, which the caller's onActivityResult must match to read
         * the "Path" list.
         */
        fun start(activity: Activity, paths:ArrayList<String>, selectedPaths:ArrayList<String>,
                  targetPosition:Int, maxNum:Int){
            val intent = Intent(activity, AlbumGlaryActivity::class.java)
            intentPaths = paths
            intentSelectedPaths = selectedPaths
            intent.putExtra("Position", targetPosition)
            intent.putExtra("PIC_MAX_NUM", maxNum)
            activity.startActivityForResult(intent, 102)
        }

    }


    private val selectedPaths = ArrayList<String>()
    private val allPaths = ArrayList<String>()

    private var currentIndex = 0
    private var maxNum = 0
    private var isCurSelected = false

    private var mPicPagerAdapter:CusAlbumPicViewPagerApt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_gallery)
        btn_save.visibility = View.VISIBLE
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                currentIndex = position
                // An empty selection means isCurSelected is already false, so the badge refresh is
                // skipped.
                if(selectedPaths.isNotEmpty()){
                    if(selectedPaths.indexOf(allPaths[position]) == -1){
                        refreshIndexTV(false)
                        isCurSelected = false
                    }else{
                        isCurSelected = true
                        refreshIndexTV(true)
                    }
                }
            }
        })
        ivBack.setOnClickListener {
            finish()
        }
        tv_index.setOnClickListener {
            when {
                // Deselecting is checked before the limit, so a page can always be unselected even
                // when the limit is reached.
                isCurSelected -> {
                    selectedPaths.remove(allPaths[currentIndex])
                    refreshIndexTV(false)
                    isCurSelected = !isCurSelected
                }
                // With maxNum 9 and 9 paths picked, a tap on an unselected page does nothing. With
                // maxNum 0, no page can ever be added.
                selectedPaths.size >= maxNum -> {
                    return@setOnClickListener
                }
                else -> {
                    selectedPaths.add(allPaths[currentIndex])
                    refreshIndexTV(true)
                    isCurSelected = !isCurSelected
                }
            }
        }
        btn_save.setOnClickListener {
            val intent = Intent()
            intent.putStringArrayListExtra("Path", selectedPaths)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // The selection is restored before the adapter is built, so the starting page's badge can
        // be set at the end of this block.
        intent?.let {
            currentIndex = it.getIntExtra("Position", 0)
            intentSelectedPaths?.let { paths ->
                selectedPaths.addAll(paths)
                // The companion fields are cleared once copied, so a later launch without start
                // finds no paths.
                intentSelectedPaths = null
            }
            intentPaths?.let { paths ->
                allPaths.addAll(paths)
                mPicPagerAdapter = CusAlbumPicViewPagerApt(this, allPaths).apply {
                    viewPager.adapter = this
                }
                viewPager.setCurrentItem(currentIndex, true)
                // A tap on a page hides the controls if they are shown and shows them otherwise.
                mPicPagerAdapter?.setListener{
                    if (ivBack.visibility == View.VISIBLE){
                        hideOperateView(false)
                    }else{
                        hideOperateView(true)
                    }
                }
                intentPaths = null
            }
            // maxNum falls back to 0 when the extra is missing.
            maxNum = it.getIntExtra("PIC_MAX_NUM", 0)
            // The starting page's selected state is set here directly rather than left to
            // onPageSelected.
            if(selectedPaths.isNotEmpty() && selectedPaths.indexOf(allPaths[currentIndex]) != -1){
                isCurSelected = true
                refreshIndexTV(true)
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed so the adapter stops referring to this activity's views after it
        // is destroyed.
        mPicPagerAdapter?.setListener(null)
        super.onDestroy()
    }

    // A true flag shows the controls and a false flag hides them.
    private fun hideOperateView(flag:Boolean){
        if (flag){
            ivBack.visibility = View.VISIBLE
            tv_index.visibility = View.VISIBLE
            v_line.visibility = View.VISIBLE
            btn_save.visibility = View.VISIBLE
        }else{
            ivBack.visibility = View.GONE
            tv_index.visibility = View.GONE
            v_line.visibility = View.GONE
            btn_save.visibility = View.GONE
        }
    }

    private fun refreshIndexTV(flag:Boolean){
        if (flag){
            // The badge shows the path's 1-based place in selection order, so a path third in
            // selectedPaths shows "3". Other pages' numbers only update when those pages are
            // selected again.
            tv_index.text = (selectedPaths.indexOf(allPaths[currentIndex]) + 1).toString()
            tv_index.setBackgroundResource(R.drawable.shape_ring_22_32cefe)
        }else{
            tv_index.text = ""
            tv_index.setBackgroundResource(R.mipmap.img_picture_unselected)
        }

        // Done stays enabled only while at least one path is selected.
        if(selectedPaths.isEmpty()){
            btn_save.isEnabled = false
            btn_save.setText(R.string.done)
        }else{
            btn_save.isEnabled = true
            btn_save.text = getString(R.string.done)
        }
    }

}
