/*
 * Runs a report screen where the user picks one of six reasons, writes a description of up to 100
 * characters, optionally attaches up to four uploaded pictures, and submits them to
 * ReportViewModel with the refer and referId extras it was started with. The currentPictures list
 * holds the uploaded picture URLs, and updateCurrentImage redraws the four picture slots from it
 * after every add or delete. View tags carry the selected reason and each picture's URL from setup
 * to the click handlers. The confirm button is enabled only while a reason is chosen and the text
 * is non-empty. Any non-null reportEvent closes the screen.
 */
package com.rendalia.tianmi.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityReportBinding
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import java.io.File

class ReportActivity : PureBaseActivity() {

    private val binding by lazy { ActivityReportBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ReportViewModel>()

    /**
     * A missing extra falls back to 0, which is the same value as REFER_LIVE.
     */
    private val refer by lazy { intent.getIntExtra(EXTRA_REFER, 0) }
    private val referId by lazy { intent.getIntExtra(EXTRA_REFER_ID, 0) }
    /**
     * These labels are matched by index to the three reason view arrays, so every array needs at
     * least six entries in the same order.
     */
    private val typeTexts by lazy { arrayOf("涉政/谩骂", "低俗/色情", "广告/推销", "欺骗", "盗图/侵权", "其它原因") }
    private val typeViews by lazy { arrayOf(binding.type1, binding.type2, binding.type3, binding.type4, binding.type5, binding.type6) }
    private val typeImageViews by lazy { arrayOf(binding.type1Image, binding.type2Image, binding.type3Image, binding.type4Image, binding.type5Image, binding.type6Image) }
    private val typeTextViews by lazy { arrayOf(binding.type1Text, binding.type2Text, binding.type3Text, binding.type4Text, binding.type5Text, binding.type6Text) }
    private val pictureViews by lazy { arrayOf(binding.picture1, binding.picture2, binding.picture3, binding.picture4) }
    private val pictureDeleteViews by lazy { arrayOf(binding.picture1Close, binding.picture2Close, binding.picture3Close, binding.picture4Close) }

    /**
     * Stays null until a reason is tapped; requestReport sends nothing while it is null.
     */
    private var currentTypeText: String? = null
    /**
     * Uploaded URLs in upload order; entry i is shown in picture slot i.
     */
    private val currentPictures = mutableListOf<String>()

    companion object {

        const val REFER_LIVE = 0
        const val REFER_DYNAMIC = 1
        const val REFER_PROFILE = 2
        const val REFER_CHAT = 3
        const val REFER_FAMILY = 4

        private const val EXTRA_REFER = "refer"
        private const val EXTRA_REFER_ID = "referId"

        // If any argument is null, the screen is not launched and no error is raised.
        fun start(context: Context?, refer: Int?, referId: Int?) {
            if (context == null) return
            if (refer == null) return
            if (referId == null) return
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(EXTRA_REFER, refer)
            intent.putExtra(EXTRA_REFER_ID, referId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initialViews()

        // A null event is ignored, and any non-null value closes the screen.
        viewModel.reportEvent.observe(this) {
            if (it != null) {
                finish()
            }
        }
    }

    private fun initialViews() {
        typeTexts.forEachIndexed { index, s ->
            ViewUtil.setOnClickCallback(typeViews[index]) { updateCurrentType(s) }
            // updateCurrentType compares this tag with the tapped label to decide which checkbox
            // image to show.
            typeImageViews[index].tag = s
            typeTextViews[index].text = s
        }
        // With an empty list, slot 0 shows the add placeholder and slots 1 to 3 are invisible.
        updateCurrentImage()

        ViewUtil.setOnClickCallback(binding.confirm) {
            requestReport()
        }

        // The limit of 100 matches the counter text, so the counter cannot go past "100/100".
        binding.reason.filters = arrayOf(InputFilter.LengthFilter(100))

        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing 37 characters shows "37/100"; the button state is rechecked on every
                // edit.
                binding.limit.text = "${s?.length ?: 0}/100"
                notifyButtonStateChanged()
            }
        })

        pictureViews.forEachIndexed { index, imageView ->
            ViewUtil.setOnClickCallback(imageView) {
                // Only the slot just after the last picture opens the picker; with 2 pictures only
                // index 2 responds, and tapping a filled slot does nothing.
                if (currentPictures.size == index) {
                    pickPicture(imageView)
                }
            }
        }
        pictureDeleteViews.forEach { closeView ->
            ViewUtil.setOnClickCallback(closeView) {
                // updateCurrentImage sets this tag to the picture URL for filled slots and to ""
                // otherwise, so empty slots are skipped.
                val tag = closeView.tag.toString()
                if (tag.isNotEmpty()) {
                    // remove drops only the first matching URL, so if the same URL was added
                    // twice, one copy stays.
                    updateDeleteImage(tag)
                }
            }
        }

        // Tapping the background hides the soft keyboard.
        ViewUtil.setOnClickCallback(binding.root) { ViewUtil.closeKeyBoard(this) }
    }

    private fun pickPicture(imageView: ImageView) {
        AlbumUtils.show(this) { id ->
            // the camera button opens type 2, anything else type 1
            val type = when (id) {
                R.id.btn_camera -> 2
                else -> 1
            }
            AlbumUtils.init(type, this, true, 0, 0, callback = object : AlbumUtils.OnSelectCallback {
                override fun selectSuccess(file: File) {
                    // Both callbacks can arrive after the activity is destroyed, so they return
                    // early instead of loading into dead views.
                    if (isDestroyed) return
                    // This shows a local preview only; the picture is counted in currentPictures
                    // only after uploadSuccess.
                    Glide.with(imageView).load(file).into(imageView)
                }

                override fun uploadSuccess(url: String) {
                    if (isDestroyed) return
                    Glide.with(imageView).load(url).into(imageView)
                    updateAddImage(url)
                }
            })
        }
    }

    internal fun updateAddImage(picture: String) {
        currentPictures.add(picture)
        updateCurrentImage()
    }

    internal fun updateDeleteImage(picture: String) {
        currentPictures.remove(picture)
        updateCurrentImage()
    }

    /**
     * Each slot compares its index with the list size. With 2 pictures, slots 0 and 1 show
     * thumbnails with delete buttons, slot 2 is the add placeholder, and slot 3 is invisible. With
     * 4 pictures, no placeholder is left.
     */
    private fun updateCurrentImage() {
        pictureViews.forEachIndexed { index, pictureView ->
            when {
                currentPictures.size == index -> {
                    pictureView.tag = ""
                    pictureView.visibility = View.VISIBLE
                    pictureView.setImageResource(R.mipmap.report_picture)

                    pictureDeleteViews[index].visibility = View.GONE
                    pictureDeleteViews[index].tag = ""
                }
                currentPictures.size < index -> {
                    pictureView.tag = ""
                    pictureView.visibility = View.INVISIBLE
                    pictureDeleteViews[index].visibility = View.GONE
                    pictureDeleteViews[index].tag = ""
                }
                currentPictures.size > index -> {
                    pictureView.visibility = View.VISIBLE
                    pictureView.tag = currentPictures[index]
                    // Thumbnails are requested at a quarter of the screen width, one per slot.
                    ViewUtil.loadThumbnails(pictureView, currentPictures[index], Util.getScreenWidth() / 4)
                    pictureDeleteViews[index].visibility = View.VISIBLE
                    pictureDeleteViews[index].tag = currentPictures[index]
                }
            }
        }
    }

    private fun updateCurrentType(typeText: String) {
        currentTypeText = typeText
        // Exactly one checkbox ends up checked, the one whose tag equals the chosen label.
        typeImageViews.forEach { view ->
            if (view.tag.toString() == typeText) {
                view.setImageResource(R.mipmap.report_checked)
            } else {
                view.setImageResource(R.mipmap.report_uncheck)
            }
        }
        notifyButtonStateChanged()
    }

    /**
     * Called from both the text watcher and a reason change, so the button follows whichever
     * changed last.
     */
    private fun notifyButtonStateChanged() {
        if (currentTypeText != null && binding.reason.text.isNotEmpty()) {
            binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
            binding.confirm.isEnabled = true
            binding.confirm.setTextColor(Color.WHITE)
        } else {
            binding.confirm.setBackgroundResource(R.drawable.shape_login_button_disable)
            binding.confirm.isEnabled = false
            binding.confirm.setTextColor(0xff939393.toInt())
        }
    }

    private fun requestReport() {
        // The Elvis return exits without a request when no reason is chosen; the list passed is
        // the live currentPictures, not a copy.
        viewModel.requestReport(this, refer, referId, currentTypeText ?: return, binding.reason.text.toString(), currentPictures)
    }
}
