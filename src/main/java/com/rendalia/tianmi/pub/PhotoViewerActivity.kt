/*
 * Shows a swipeable full-screen set of photos opened through a shared-element transition from the
 * caller's view. The companion packs the photo list, start index and transition name into the
 * intent. onCreate postpones the enter transition until two events have both happened: the pager's
 * first pre-draw and the thumbnail load of the starting photo. prepareFlag counts these two
 * events. Paging moves the indicator dot and updates position. Tapping, pressing back or receiving
 * an empty list finishes with result code -2 and the index in "position".
 */
package com.rendalia.tianmi.pub

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityPhotoViewerBinding
import com.rendalia.tianmi.tools.ImageCached

import java.io.Serializable

class PhotoViewerActivity : PureBaseActivity() {
    /**
     * Serializable so the list can travel as an intent extra and be read back with
     * getSerializableExtra.
     */
    data class Photo(val thumbUrl: String, val url: String) : Serializable

    companion object {
        fun to(
            activity: PureBaseActivity,
            transitionView: View,
            photo: Photo,
            reenterCallback: (PureBaseActivity, requestCode: Int, data: Intent?, finished: Boolean) -> Unit = { _, _, _, _ -> }
        ) {
            // A single photo is wrapped in a one-element list opened at index 0.
            to(activity, transitionView, arrayListOf(photo), 0, reenterCallback)
        }

        fun to(
            activity: PureBaseActivity,
            transitionView: View,
            photos: ArrayList<Photo>,
            position: Int,
            reenterCallback: (PureBaseActivity, requestCode: Int, data: Intent?, finished: Boolean) -> Unit = { _, _, _, _ -> }
        ) {
            // The view's transitionName is used for the animation and is also sent as an extra, so
            // the pager can take the same name and match the shared element.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                transitionView,
                transitionView.transitionName
            ).toBundle()
            val intent = Intent(activity, PhotoViewerActivity::class.java).apply {
                putExtra("photos", photos)
                putExtra("position", position)
                putExtra("transitionName", transitionView.transitionName)
            }

            activity.sceneTransitionAnimationStartActivity(intent, options, reenterCallback)
        }
    }

    private val binding by lazy {
        ActivityPhotoViewerBinding.inflate(LayoutInflater.from(this))
    }
    private val photos = ArrayList<Photo>()
    private var position = 0

    /**
     * Data-class equality compares thumbUrl and url, so only the photo on the current index counts
     * toward starting the transition; loads on neighbouring pages are ignored.
     */
    private val onThumbLoadedListener: (Photo) -> Unit = { photo ->
        if (photo == photos[position]) {
            // Whichever of the two events arrives second starts the transition: a pre-draw brings
            // the count to 1, then the thumbnail brings it to 2. Counts above 2 trigger nothing.
            prepareFlag++
            if (prepareFlag == 2) {
                startPostponedEnterTransition()
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        setResult(-2, Intent().apply {
            putExtra("position", position)
        })
        finishAfterTransition()
    }

    private fun scheduleStartPostponedTransition(sharedElement: View) {
        sharedElement.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the pre-draw is counted once; returning true
                // lets that frame draw.
                sharedElement.viewTreeObserver.removeOnPreDrawListener(this)
                prepareFlag++
                if (prepareFlag == 2) {
                    startPostponedEnterTransition()
                }
                return true
            }
        })
    }

    var prepareFlag = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and display on non-secure screens while the viewer is
        // open.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        postponeEnterTransition()
        // Registered before setContentView so the very first pre-draw of the pager is counted.
        scheduleStartPostponedTransition(binding.viewPager)
        setContentView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.viewPager.transitionName = intent.getStringExtra("transitionName")

        // A missing or differently typed extra falls back to an empty list rather than throwing.
        photos.addAll(intent.getSerializableExtra("photos") as? ArrayList<Photo> ?: arrayListOf())
        if (photos.isEmpty()) {
            // Starts the postponed transition so the window is not left waiting before it
            // finishes.
            startPostponedEnterTransition()
            setResult(-2, Intent().apply {
                putExtra("position", 0)
            })
            finishAfterTransition()
            return
        }



        position = intent.getIntExtra("position", 0)
        // Clamps the index into range: -1 becomes 0, and 7 with three photos becomes 2.
        if (position < 0) {
            position = 0
        } else if (position >= photos.size) {
            position = photos.size - 1
        }

        // Dots are added only for two or more photos; child i stands for page i, which
        // onPageSelected relies on.
        if (photos.size > 1) {
            for (i in 0 until photos.size) {
                val dot = View(this)
                if (position == i) {
                    dot.setBackgroundResource(R.drawable.icon_dot_checked)
                } else {
                    dot.setBackgroundResource(R.drawable.icon_dot_unchecked)
                }
                // Each dot is a 4dp square, with a 4dp gap from the one before it.
                val layoutParams = LinearLayout.LayoutParams(ImageCached.dp2px(4), ImageCached.dp2px(4))
                if (i != 0) {
                    layoutParams.leftMargin = ImageCached.dp2px(4)
                }
                binding.photoViewIndicator.addView(dot, layoutParams)
            }
        }

        binding.viewPager.offscreenPageLimit = 5
        // Only the visible fragment reaches the resumed state, although up to five pages on each
        // side are kept.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return photos.size
            }

            // The parameter shadows the activity's position field; each fragment gets the shared
            // thumb and click listeners.
            override fun getItem(position: Int): Fragment {
                return PhotoViewerPagerItemFragment().apply {
                    setOnThumbLoadedListener(onThumbLoadedListener)
                    setOnClickListener(onClickListener)
                    setData(photos[position])
                }
            }
        }


        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The old dot is read from the field before it is overwritten, so this order must
                // be kept.
                binding.photoViewIndicator.getChildAt(this@PhotoViewerActivity.position).setBackgroundResource(R.drawable.icon_dot_unchecked)
                binding.photoViewIndicator.getChildAt(position).setBackgroundResource(R.drawable.icon_dot_checked)
                this@PhotoViewerActivity.position = position
            }
        })

        binding.viewPager.currentItem = position
    }

    /**
     * Back returns the same result as a tap before the default back handling runs.
     */
    override fun onBackPressed() {
        setResult(-2, Intent().apply {
            putExtra("position", position)
        })
        super.onBackPressed()
    }

}
