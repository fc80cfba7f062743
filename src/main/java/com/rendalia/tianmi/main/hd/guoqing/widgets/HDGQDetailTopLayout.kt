/*
 * Shows a two-person header: a screen-wide background image, two circular avatars with nicknames
 * and a daily count line, then restyles it from the shared HDStyleHelper.hdStyle.
 * setBackgroundImage works alone, while setData fills the user fields and then runs
 * updateUIbyStyle, so hdStyle must already be set when setData is called for the styling to
 * appear. Each style field is applied only when it is non-empty; otherwise the layout's own look
 * stays.
 */
package com.rendalia.tianmi.main.hd.guoqing.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.ImageInfoV2
import com.rendalia.tianmi.bean.hd.GqDetailInfo
import com.rendalia.tianmi.databinding.LayoutGqHdDetailTopBinding
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class HDGQDetailTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this layout as parent puts the binding's views inside this ConstraintLayout,
     * so no separate addView is needed.
     */
    private val binding = LayoutGqHdDetailTopBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null image returns early and leaves the current background and size untouched.
     */
    fun setBackgroundImage(backgroundUrl: ImageInfoV2?) {
        if (backgroundUrl == null) return
        val width = Util.getScreenWidth()
        // Scales the image's height to screen width while keeping its aspect ratio, using float
        // math, e.g. a 750x1000 image on a 1080 px screen gives 1080 / 750 * 1000 = 1440.
        val height = (1f * width / backgroundUrl.width * backgroundUrl.height).toInt()
        with(ViewUtil) { binding.topImage.loadThumbnails(backgroundUrl.imgUrl, width, height) }

        val layoutParams = binding.topImage.layoutParams as LayoutParams
        // "H,w:h" lets ConstraintLayout derive the view height from its width, so the view keeps
        // the same ratio as the loaded thumbnail.
        layoutParams.dimensionRatio = "H,${backgroundUrl.width}:${backgroundUrl.height}"
        binding.topImage.layoutParams = layoutParams
    }

    fun setData(data: GqDetailInfo?) {
        data ?: return
        with(ViewUtil) { binding.boyAvatar.loadThumbnails(data.boyProfilePicture, Util.dpToPx(60), transformation = ViewUtil.getTransformCropCircle()) }
        binding.nicknameLeft.text = data.boyNickName
        with(ViewUtil) { binding.girlAvatar.loadThumbnails(data.girlProfilePicture, Util.dpToPx(60), transformation = ViewUtil.getTransformCropCircle()) }
        binding.nicknameRight.text = data.girlNickName
        // Only balloonCount is placed inside the fixed prefix and suffix text.
        binding.valueCount.text = "今日消耗：${data.balloonCount}甜豆"

        // Runs on every setData call, so style changes in HDStyleHelper are picked up the next
        // time data is set.
        updateUIbyStyle();

    }

    /**
     * When hdStyle itself is null, every safe call yields null, isNullOrEmpty is true, and nothing
     * is changed.
     */
    private fun updateUIbyStyle() {
        if (!HDStyleHelper.hdStyle?.topUserBg.isNullOrEmpty()) {
            // The two count images share the same width and differ only in height, 105 dp against
            // 31 dp.
            with(ViewUtil) { binding.countBg.loadThumbnails(HDStyleHelper.hdStyle?.topUserBg, Util.getScreenWidth() - Util.dpToPx(52), Util.dpToPx(105)) }
        }
        if (!HDStyleHelper.hdStyle?.topUserCountTextBg.isNullOrEmpty()) {
            with(ViewUtil) { binding.countTextBg.loadThumbnails(HDStyleHelper.hdStyle?.topUserCountTextBg, Util.getScreenWidth() - Util.dpToPx(52), Util.dpToPx(31)) }
        }
        if (!HDStyleHelper.hdStyle?.topUserBalloonCountTextColor.isNullOrEmpty()) {
            binding.valueCount.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.topUserBalloonCountTextColor ?: ""))
        }

        if (!HDStyleHelper.hdStyle?.topUserCenterImage.isNullOrEmpty()) {
            with(ViewUtil) { binding.centerImage.loadThumbnails(HDStyleHelper.hdStyle?.topUserCenterImage, Util.dpToPx(35), Util.dpToPx(46)) }
        }

        if (!HDStyleHelper.hdStyle?.topUserBoyAvatarBorder.isNullOrEmpty()) {
            with(ViewUtil) { binding.boyAvatarBorder.loadThumbnails(HDStyleHelper.hdStyle?.topUserBoyAvatarBorder, Util.dpToPx(96), Util.dpToPx(77)) }
        }

        if (!HDStyleHelper.hdStyle?.topUserGirlAvatarBorder.isNullOrEmpty()) {
            with(ViewUtil) { binding.girlAvatarBorder.loadThumbnails(HDStyleHelper.hdStyle?.topUserGirlAvatarBorder, Util.dpToPx(96), Util.dpToPx(77)) }
        }

        if (!HDStyleHelper.hdStyle?.topUserNicknameTextColor.isNullOrEmpty()) {
            // One style color is applied to both nickname views.
            binding.nicknameLeft.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.topUserNicknameTextColor?:""))
            binding.nicknameRight.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.topUserNicknameTextColor?:""))
        }

        if (!HDStyleHelper.hdStyle?.topUserNicknameBoyBg9.isNullOrEmpty()) {
            // Nickname backgrounds are nine-patch images, so they can stretch to fit the text
            // view.
            NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.topUserNicknameBoyBg9?:"", binding.nicknameLeft)
        }

        if (!HDStyleHelper.hdStyle?.topUserNicknameGirlBy9.isNullOrEmpty()) {
            NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.topUserNicknameGirlBy9?:"", binding.nicknameRight)
        }
    }
}
