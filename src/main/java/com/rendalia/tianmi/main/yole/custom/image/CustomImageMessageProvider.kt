/*
 * Renders CustomImageMessage items in the Rong IM conversation list. newView inflates the layout
 * and stores a ViewHolder in the root's tag, and bindView reads it back. bindView fits the image
 * into a 116dp by 206dp box while keeping its aspect ratio. It loads the local file when that file
 * exists, otherwise a server thumbnail of the fitted size. A click opens PhotoViewerActivity with
 * a shared-element transition, resolving the activity through findTargetActivity.
 */
package com.rendalia.tianmi.main.yole.custom.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ItemImageMsgBinding
import com.rendalia.tianmi.pub.PhotoViewerActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import java.io.File
import kotlin.math.min

@ProviderTag(messageContent = CustomImageMessage::class)
class CustomImageMessageProvider : IContainerItemProvider.MessageProvider<CustomImageMessage>() {
    companion object {
        /**
         * These are converted to pixels once, when the companion is first used.
         */
        private val IMG_MAX_WIDTH = 116.dpToPx().toFloat()

        private val IMG_MAX_HEIGHT = 206.dpToPx().toFloat()
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = ItemImageMsgBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    override fun bindView(view: View, position: Int, data: CustomImageMessage, message: UIMessage?) {
        val holder = view.tag as ViewHolder
        // The smaller of the two ratios is taken, so both sides fit the box. Images are scaled up
        // as well as down. For example, with a 348px by 618px box, 1000x1000 gives a scale of
        // 0.348 and 348x348, while 50x50 gives 6.96 and also 348x348.
        val scale = min(IMG_MAX_WIDTH / data.width, IMG_MAX_HEIGHT / data.height)
        val widthScaled = (data.width * scale).toInt()
        val heightScaled = (data.height * scale).toInt()
        Log.d("ImageMessageProvider", "progress:${data.progress}")
        holder.binding.imgMessage.apply {
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.width = widthScaled
            lp.height = heightScaled
            // The local file is preferred when it still exists on this device. It needs no network
            // request.
            if (File(data.localPath).exists()) {
                load(data.localPath)
            } else {
                load(ImageCached.thumbnail(data.url, width = widthScaled, height = heightScaled),
                    placeHolder = R.drawable.chat_image_message_placeholder)
            }
            // Reassigning the params object, instead of only mutating it, triggers a new layout
            // pass with the new size.
            layoutParams = lp
        }
    }

    override fun getContentSummary(data: CustomImageMessage?): Spannable {
        // The conversation list shows this fixed label instead of the image.
        return SpannableString("[图片]")
    }

    override fun onItemClick(view: View, position: Int, data: CustomImageMessage, message: UIMessage) {
        val hasLocalCache = File(data.localPath).exists()
        val photo = if (hasLocalCache) {
            // The local file serves as both the preview and the full image.
            PhotoViewerActivity.Photo(data.localPath, data.localPath)
        } else {
            // This repeats bindView's sizing, so the thumbnail request matches the one already
            // loaded in the bubble.
            val scale = min(IMG_MAX_WIDTH / data.width, IMG_MAX_HEIGHT / data.height)
            val widthScaled = (data.width * scale).toInt()
            val heightScaled = (data.height * scale).toInt()
            val smallUrl = ImageCached.thumbnail(url = data.url, width = widthScaled, height = heightScaled)
            // The first argument is the thumbnail url and the second is the original url.
            PhotoViewerActivity.Photo(smallUrl!!, data.url)
        }
        // Each view's own string form gives it a distinct transition name.
        view.transitionName = "transition$view"
        // The hosting activity must be a PureBaseActivity. A null or different activity makes this
        // cast throw.
        PhotoViewerActivity.to(view.context.findTargetActivity() as PureBaseActivity, view, photo)
    }

    private inner class ViewHolder(val binding: ItemImageMsgBinding)
}

// Walks the ContextWrapper chain until an Activity is found
fun Context.findTargetActivity(): Activity? {
    // Wrappers such as ContextThemeWrapper are unwrapped one layer at a time through baseContext.
    var con = this
    while (con is ContextWrapper) {
        if (con is Activity) {
            return con
        }
        con = con.baseContext
    }
    // Reached when the chain ends at a context that is not a ContextWrapper and no Activity was
    // found.
    return null
}
