/*
 * Shows one gallery image: a full-size touch image view and a centred progress bar are stacked in
 * this RelativeLayout, and setUrl loads a path or URL through Glide as a bitmap into the one
 * shared target. For local files it first reads the pixel bounds and EXIF orientation, so that an
 * image larger than the screen is decoded at screen size. The image view stays hidden until the
 * bitmap is ready, then shows it with MATRIX scaling. Clicks on either the layout or the image
 * view go to listener.
 */
package com.rendalia.tianmi.widgets.imagegallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth

open class CusImageWidgetsTouchCustomLayout(mContext: Context, attrs: AttributeSet?) : RelativeLayout(mContext, attrs) {

    /**
     * Created lazily but first touched in init, so it exists from construction on and fills the
     * whole layout.
     */
    val cusImageWidgetsTouchView by lazy { CusImageWidgetsTouchView(mContext) }

    protected val mProgressBar by lazy {
        ProgressBar(mContext, null, android.R.attr.progressBarStyle)
    }

    private var imageUrl: String? = null

    init {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cusImageWidgetsTouchView.layoutParams = params
        addView(cusImageWidgetsTouchView)
        // Stays hidden while loading, so only the progress bar shows until onResourceReady makes
        // it visible.
        cusImageWidgetsTouchView.visibility = View.GONE
        cusImageWidgetsTouchView.setOnClickListener {
            listener?.onImageClick()
        }
        val params1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params1.addRule(CENTER_VERTICAL)
        params1.setMargins(30, 0, 30, 0)
        mProgressBar.layoutParams = params1
        mProgressBar.isIndeterminate = false
        mProgressBar.max = 100
        addView(mProgressBar)

        setOnClickListener {
            listener?.onImageClick()
        }
    }

    /**
     * 获取图片尺寸,第一个值为宽度,第二个为高度
     */
    private fun decodeImageSize(filePath: String): Pair<Int, Int> {
        // Remote URLs cannot be read with decodeFile, so (0, 0) marks the size as unknown and
        // setUrl then skips the override.
        if (filePath.startsWith("http")) {
            return Pair(0, 0)
        }
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, filling outWidth and outHeight without allocating pixels;
        // if the file cannot be read they stay non-positive, and setUrl's check then skips the
        // override.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        var needSwap = 0
        try {
            val exifInterface = ExifInterface(filePath)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            when (orientation) {
                // A 90 or 270 degree rotation means the stored width is the displayed height, so
                // the pair is swapped: a 4000x3000 file tagged ROTATE_90 returns (3000, 4000).
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_ROTATE_270 -> needSwap = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Pair(if (needSwap == 0) options.outWidth else options.outHeight, if (needSwap == 0) options.outHeight else options.outWidth)
    }

    open fun setUrl(imageUrl: String) {
        val wh = decodeImageSize(imageUrl)
        this.imageUrl = imageUrl
        val builder = Glide.with(context)
                .asBitmap()
        var targetWidth = 0
        var targetHeight = 0
        // Landscape images are scaled on width and others, including square ones, on height. For
        // example, 4000x3000 with screenWidth 1080 gives scale 3.70 and override(1080, 810). If
        // the longer side is below the screen size, both targets stay 0 and Glide loads at its
        // default size.
        if (wh.first > 0 && wh.second > 0) {
            val scale: Float
            if (wh.first > wh.second) {
                if (wh.first >= screenWidth) {
                    targetWidth = screenWidth
                    scale = wh.first / targetWidth.toFloat()
                    targetHeight = (wh.second / scale).toInt()
                }
            } else {
                if (wh.second >= screenHeight) {
                    targetHeight = screenHeight
                    scale = wh.second / targetHeight.toFloat()
                    targetWidth = (wh.first / scale).toInt()
                }
            }
            if (targetWidth > 0 && targetHeight > 0) {
                builder.override(targetWidth, targetHeight)
            }
        }

        builder
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.img_default_head))
                .apply(RequestOptions.errorOf(R.mipmap.img_default_head))
                .into(target)
    }

    /**
     * One target is reused by every setUrl call. onLoadCleared swaps in the placeholder so the
     * view stops drawing a bitmap that Glide has released.
     */
    private val target = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            mProgressBar.visibility = View.GONE
            cusImageWidgetsTouchView.scaleType = ImageView.ScaleType.MATRIX
            cusImageWidgetsTouchView.setImageBitmap(resource)
            cusImageWidgetsTouchView.visibility = View.VISIBLE
        }

        // Only the progress bar is hidden, and the image view keeps its earlier visibility.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            mProgressBar.visibility = View.GONE
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            cusImageWidgetsTouchView.setImageDrawable(placeholder)

        }
    }

    /**
     * Both click handlers call this; while it is null, clicks do nothing.
     */
    var listener: CusImageWidgetsPagerClickListener? = null
}
