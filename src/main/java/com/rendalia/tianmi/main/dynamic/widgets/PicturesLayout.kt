/*
 * Shows the images of a feed item inside a ConstraintLayout-based view that holds three sets of
 * image views: a single image, a row of two, and a three-by-three grid for three to nine images.
 * bind stores the photo list and type, picks the set that matches the count, hides the others and
 * loads each image through internalLoad or the load extension. The stored list and type are read
 * later by the click callbacks registered in init, which open either the photo viewer or the video
 * player from the clicked cell. findReferImageView maps a viewer position back to a cell so the
 * return transition can target it.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.circle.DynamicImage
import com.rendalia.tianmi.databinding.LayoutPicturesBinding
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.pub.PhotoViewerActivity

class PicturesLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {

    val binding: LayoutPicturesBinding = LayoutPicturesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written by bind and read by display when a cell is clicked, so a click always uses the most
     * recently bound list.
     */
    private var photosData: List<DynamicImage>? = null
    /**
     * When 1, the single cell shows a video cover with the video icons, and a click opens the
     * video player instead of the photo viewer.
     */
    private var type: Int? = null

    private val rounded by lazy { TransformUtil.createRoundedTransformation() }
    /**
     * Available width for the pictures: screen width minus 120 converted by dp2px, computed once
     * on first use.
     */
    private val picturesLayoutWidth by lazy {
        UIUtil.getScreenWidth() - OSSImageUtil.dp2px(120)
    }
    /**
     * The three groups below are only used to switch visibility as a group in bind.
     */
    private val views1 by lazy {
        listOf(
            binding.pic11,
        ).toTypedArray()
    }
    private val views2 by lazy {
        listOf(
            binding.pic21,
            binding.pic22,
        ).toTypedArray()
    }
    private val views3 by lazy {
        listOf(
            binding.pic31,
            binding.pic32,
            binding.pic33,
            binding.pic34,
            binding.pic35,
            binding.pic36,
            binding.pic37,
            binding.pic38,
            binding.pic39,
        ).toTypedArray()
    }

    private val maxDisplayHeight = 205

    /**
     * Each listener passes the index of the photo shown in that cell, which matches the index bind
     * loads into it.
     */
    init {
        binding.pic11.setOnClickCallback { display(it, 0) }
        binding.pic21.setOnClickCallback { display(it, 0) }
        binding.pic22.setOnClickCallback { display(it, 1) }
        binding.pic31.setOnClickCallback { display(it, 0) }
        binding.pic32.setOnClickCallback { display(it, 1) }
        binding.pic33.setOnClickCallback { display(it, 2) }
        binding.pic34.setOnClickCallback { display(it, 3) }
        binding.pic35.setOnClickCallback { display(it, 4) }
        binding.pic36.setOnClickCallback { display(it, 5) }
        binding.pic37.setOnClickCallback { display(it, 6) }
        binding.pic38.setOnClickCallback { display(it, 7) }
        binding.pic39.setOnClickCallback { display(it, 8) }
    }

    /**
     * A null or empty list hides the whole layout; otherwise exactly one of the three groups stays
     * visible.
     */
    fun bind(type: Int, photos: List<DynamicImage>?) {
        this.type = type
        photosData = photos
        if (photos.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            val size = photos.size
            visibility = View.VISIBLE
            views1.forEach { it.visibility = if (size == 1) View.VISIBLE else View.GONE }
            views2.forEach { it.visibility = if (size == 2) View.VISIBLE else View.GONE }
            views3.forEach { it.visibility = if (size > 2) View.VISIBLE else View.GONE }
            // Video overlays are hidden first and shown again only in the single-image branch when
            // type is 1.
            binding.videoIcon.visibility = View.GONE
            binding.localVideoView.visibility = View.GONE
            when (size) {
                1 -> {
                    val view = binding.pic11
                    val lp = view.layoutParams as ConstraintLayout.LayoutParams
                    val img = photos[0]
                    // Worked example, assuming a width of 960 px and a height of 615 px:
                    // picturesRatio is about 1.56, so a 2000x1000 image (ratio 2.0) becomes w =
                    // 1560, h = 1000.
                    val picturesRatio = picturesLayoutWidth * 1.0f / OSSImageUtil.dp2px(maxDisplayHeight)
                    val imgRatio = img.width * 1.0f / img.height
                    val w: Int
                    val h: Int
                    // Images wider than the display area are narrowed to its aspect ratio
                    if (imgRatio > picturesRatio) {
                        w = (img.height * picturesRatio).toInt()
                        h = img.height
                    } else {
                        w = img.width
                        h = img.height
                    }
                    // The leading "W," tells ConstraintLayout to compute the width from the height
                    // using the w:h ratio.
                    lp.dimensionRatio = "W,$w:$h"
                    if (type == 1) {
                        binding.pic11.load(img.imgUrl, transformation = rounded)
                    } else {
                        internalLoad(binding.pic11, img.imgUrl, w, h)
                    }
                    binding.videoIcon.visibility = if (type == 1) View.VISIBLE else View.GONE
                    binding.localVideoView.visibility = if (type == 1) View.VISIBLE else View.GONE
                    view.layoutParams = lp
                }
                2 -> {
                    val picSize = picturesLayoutWidth - OSSImageUtil.dp2px(6)
                    internalLoad(binding.pic21, photos[0].imgUrl, picSize)
                    internalLoad(binding.pic22, photos[1].imgUrl, picSize)
                }
                else -> {
                    // In the grid, unused cells are INVISIBLE when their row holds at least one
                    // photo, keeping the filled cells in column position, and GONE when the row is
                    // empty so the row takes no space. With five photos, pic36 is INVISIBLE and
                    // pic37 to pic39 are GONE.
                    val picSize = picturesLayoutWidth - OSSImageUtil.dp2px(12)
                    internalLoad(binding.pic31, photos[0].imgUrl, picSize)
                    internalLoad(binding.pic32, photos[1].imgUrl, picSize)
                    internalLoad(binding.pic33, photos[2].imgUrl, picSize)
                    if (photos.size > 3) {
                        internalLoad(binding.pic34, photos[3].imgUrl, picSize)
                    } else {
                        binding.pic34.visibility = View.GONE
                    }
                    if (photos.size > 4) {
                        internalLoad(binding.pic35, photos[4].imgUrl, picSize)
                    } else {
                        binding.pic35.visibility = if (photos.size > 3) View.INVISIBLE else View.GONE
                    }
                    if (photos.size > 5) {
                        internalLoad(binding.pic36, photos[5].imgUrl, picSize)
                    } else {
                        binding.pic36.visibility = if (photos.size > 3) View.INVISIBLE else View.GONE
                    }
                    if (photos.size > 6) {
                        internalLoad(binding.pic37, photos[6].imgUrl, picSize)
                    } else {
                        binding.pic37.visibility = View.GONE
                    }
                    if (photos.size > 7) {
                        internalLoad(binding.pic38, photos[7].imgUrl, picSize)
                    } else {
                        binding.pic38.visibility = if (photos.size > 6) View.INVISIBLE else View.GONE
                    }
                    if (photos.size > 8) {
                        internalLoad(binding.pic39, photos[8].imgUrl, picSize)
                    } else {
                        binding.pic39.visibility = if (photos.size > 6) View.INVISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * A null or empty URL returns without loading anything; the height defaults to the width for
     * square cells.
     */
    private fun internalLoad(imageView: ImageView, originUrl: String?, widthSize: Int, heightSize: Int = widthSize) {
        if (originUrl.isNullOrEmpty()) return
        // Request a webp thumbnail of the given size from the image service
        val src = originUrl + "?iopcmd=convert&dst=webp&Q=80" +
                "|iopcmd=thumbnail&type=8&width=$widthSize&height=$heightSize"
        imageView.load(src, placeHolder = R.drawable.shape_dynamic_pic, transformation = rounded)
    }

    /**
     * Returns without action when the view has no PureBaseActivity, is not an ImageView, or no
     * photos were bound.
     */
    private fun display(view: View, position: Int) {
        val activity = ViewUtil.getActivity(view) as? PureBaseActivity ?: return
        val imgView = view as? ImageView ?: return
        // Each photo gets a thumbnail URL sized to the clicked cell at quality 75, paired with its
        // full URL.
        val urls = photosData?.map { DyImageUrl ->
            PhotoViewerActivity.Photo(
                OSSImageUtil.thumbnail(
                    DyImageUrl.imgUrl.toString(),
                    imgView.width,
                    imgView.height,
                    75
                ).orEmpty(), DyImageUrl.imgUrl.toString()
            )
        } ?: return
        if (type != 1) {
            // The transition name is derived from the view's string form so the shared element can
            // be matched in the opened screen.
            imgView.transitionName = "transition${imgView}"
            PhotoViewerActivity.to(
                activity, imgView, ArrayList(urls), position
            ) { _, _, data, _ -> findReferImageView(urls, data?.getIntExtra("position", position) ?: position) }
        }else{
            // The video player is always opened with the first photo's URL and dimensions.
            val mVideoInfo = photosData?.getOrNull(0) ?: return
            imgView.transitionName = "transition${imgView}"
            DynamicVideoPlayActivity.to(activity,imgView,mVideoInfo.imgUrl.orEmpty(),mVideoInfo.imgUrl.orEmpty(),mVideoInfo.width,mVideoInfo.height)
        }
    }

    /**
     * Uses the list size to choose the same group that bind showed for that count. A single photo
     * always maps to pic11, and any grid position above 7 maps to pic39.
     */
    fun findReferImageView(photoList: List<PhotoViewerActivity.Photo>, position: Int): ImageView {
        return when (photoList.size) {
            1 -> binding.pic11
            2 -> if (position == 0) binding.pic21 else binding.pic22
            else -> when (position) {
                0 -> binding.pic31
                1 -> binding.pic32
                2 -> binding.pic33
                3 -> binding.pic34
                4 -> binding.pic35
                5 -> binding.pic36
                6 -> binding.pic37
                7 -> binding.pic38
                else -> binding.pic39
            }
        }
    }

}
