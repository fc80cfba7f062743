/*
 * Shows one photo on a pager page: the root view first gets the thumbnail and then the full image,
 * both requested through Glide when the view is created. setData must be called before that,
 * because both loads read photo with !!. The onSourceLoaded flag, shared by the two callbacks,
 * stops a late thumbnail from replacing a full image that arrived first.
 */
package com.rendalia.tianmi.pub

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentPhotoViewerBinding

/**
 * 大图浏览器，单页面
 */
class PhotoViewerPagerItemFragment : PureBaseFragment() {

    /**
     * Lazy, so the view is inflated once per fragment instance and onCreateView returns the same
     * root on every call.
     */
    private val binding: FragmentPhotoViewerBinding by lazy {
        FragmentPhotoViewerBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private var photo: PhotoViewerActivity.Photo? = null
    private var onSourceLoaded = false
    private var onThumbLoadedListener: (photo: PhotoViewerActivity.Photo) -> Unit = {}
    /**
     * By default only reports the click to Tracker. initView reads this field once, so a listener
     * passed to setOnClickListener after onViewCreated is never attached.
     */
    private var onClickListener: View.OnClickListener = View.OnClickListener { Tracker.onClick(it) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
        binding.root.isClickable = true
        binding.root.setOnClickListener(onClickListener)
        // Returning true consumes long presses, so they are not also delivered as clicks.
        binding.root.setOnLongClickListener { true }

        loadThumb()
        loadSourceImage()
    }

    /**
     * 加载并显示缩略图
     */
    private fun loadThumb() {
        Glide.with(binding.root)
            .asBitmap()
            .load(photo!!.thumbUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Skipped once the full image is shown, so the thumbnail only fills the gap
                    // while the source loads.
                    if (!onSourceLoaded) {
                        binding.root.setImageBitmap(resource)
                    }

                    // Called on every thumbnail load, even when the bitmap was not shown. The
                    // listener is read at this moment, so it can be set any time before the
                    // thumbnail arrives.
                    onThumbLoadedListener.invoke(photo!!)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 加载并显示源大图
     */
    private fun loadSourceImage() {
        Glide.with(binding.root)
            .asBitmap()
            .load(photo!!.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onSourceLoaded = true
                    binding.root.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setData(photo: PhotoViewerActivity.Photo) {
        this.photo = photo
    }

    fun setOnThumbLoadedListener(onThumbLoadedListener: (photo: PhotoViewerActivity.Photo) -> Unit) {
        this.onThumbLoadedListener = onThumbLoadedListener
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        this.onClickListener = listener
    }
}
