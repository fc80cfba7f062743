package com.rendalia.tianmi.tools

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.load as loadImage
import com.rendalia.tianmi.tools.others.loadThumbnails as loadThumbnailImage
import com.rendalia.tianmi.tools.others.setOnClickCallback as onClickCallback
import com.rendalia.tianmi.tools.others.activity as viewActivity
import com.rendalia.tianmi.tools.others.fragmentActivity as viewFragmentActivity
import com.rendalia.tianmi.tools.others.lifecycleOwner as viewLifecycleOwner

/**
 * The view helpers of tools.others (ViewUtil.kt) under one name, both as ViewUtil.x(view, ...) and,
 * imported from ViewUtil.Companion, in their extension form.
 */

class ViewUtil {
    companion object {
        @JvmStatic val transformCropCircle: CircleCrop get() = com.rendalia.tianmi.tools.others.transformCropCircle
        @JvmStatic @JvmName("transformCropCircleFn") fun getTransformCropCircle(): CircleCrop = transformCropCircle
        @JvmStatic val systemWindowInsetsTop: MutableLiveData<Int> get() = com.rendalia.tianmi.tools.others.systemWindowInsetsTop
        @JvmStatic @JvmName("systemWindowInsetsTopFn") fun getSystemWindowInsetsTop(): MutableLiveData<Int> = systemWindowInsetsTop
        @JvmStatic fun updateSystemWindowInsetsTop(value: Int) = com.rendalia.tianmi.tools.others.updateSystemWindowInsetsTop(value)
        @JvmStatic fun getStatusBarHeight(): Int = com.rendalia.tianmi.tools.others.getStatusBarHeight()

        val View.activity: Activity get() = viewActivity
        val View.lifecycleOwner: LifecycleOwner? get() = viewLifecycleOwner
        @JvmStatic @JvmName("activityOf") fun getActivity(view: View): Activity = view.viewActivity
        @JvmStatic fun getFragmentActivity(view: View): FragmentActivity? = view.viewFragmentActivity
        @JvmStatic @JvmName("lifecycleOwnerOf") fun getLifecycleOwner(view: View): LifecycleOwner? = view.viewLifecycleOwner

        fun View.setOnClickCallback(interval: Long = 1000, callback: (View) -> Unit) =
            onClickCallback(interval, callback)
        @JvmStatic @JvmName("setOnClickCallbackOf") fun setOnClickCallback(view: View, interval: Long = 1000, callback: (View) -> Unit) =
            view.onClickCallback(interval, callback)

        fun ImageView.load(url: String?, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) =
            loadImage(url, placeHolder, errorHolder, transformation)
        fun ImageView.load(resId: Int, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) =
            loadImage(resId, placeHolder, errorHolder, transformation)
        @JvmStatic @JvmName("loadOf") fun load(view: ImageView, url: String?, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) =
            view.loadImage(url, placeHolder, errorHolder, transformation)
        @JvmStatic @JvmName("loadOf") fun load(view: ImageView, resId: Int, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) =
            view.loadImage(resId, placeHolder, errorHolder, transformation)

        fun ImageView.loadThumbnails(
            url: String?, width: Int, height: Int = width, quality: Int = 75, type: Int = 8,
            placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null
        ) = loadThumbnailImage(url, width, height, quality, type, placeHolder, errorHolder, transformation)
        @JvmStatic @JvmName("loadThumbnailsOf") fun loadThumbnails(
            view: ImageView, url: String?, width: Int, height: Int = width, quality: Int = 75, type: Int = 8,
            placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null
        ) = view.loadThumbnailImage(url, width, height, quality, type, placeHolder, errorHolder, transformation)

        @JvmStatic fun inflate(parent: ViewGroup, resId: Int): View = parent.inflate(resId)
        @JvmStatic fun closeKeyBoard(activity: Activity): Boolean = activity.closeKeyBoard()
        @JvmStatic fun closeKeyBoard(fragment: Fragment): Boolean = fragment.closeKeyBoard()

        /** Observes this data for as long as the view's lifecycle owner lives. */
        fun <T> LiveData<T>.observe(view: View, observer: (T) -> Unit) {
            val owner = view.viewLifecycleOwner ?: return
            observe(owner) { observer(it) }
        }
        @JvmStatic @JvmName("observeOf") fun <T> observe(data: LiveData<T>, view: View, observer: (T) -> Unit) = data.observe(view, observer)
    }
}
