/*
 * Shows one member's video-call card and reports taps through the adapter's callback. bind stores
 * the MemberCallBean in itemView.tag, and the listeners set up in init read it back. So a row tap
 * before any bind sends nothing, while an invite tap then sends a null payload. The status label
 * and dot follow callStatus, and the avatar placeholder colour cycles with the row position.
 */
package com.rendalia.tianmi.main.yole.vvcall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.peer1v1.MemberCallBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video_call.view.*

class VvCallHolder(override val containerView: View, private val callback: (String, Any?) -> Unit)
	: RecyclerView.ViewHolder(containerView), LayoutContainer {

	// Listeners are attached once per holder rather than per bind, so they read the current bean
	// from the tag instead of capturing it.
	init {
		itemView.setOnClickCallback {
			(itemView.tag as? MemberCallBean)?.let {
				callback(ITEM_MEMBER_CLICK, it)
			}
		}
		containerView.findViewById<View>(R.id.invite).setOnClickCallback {
			callback(ITEM_VIDEO_CALL_CLICK, itemView.tag)
		}
	}


	fun bind(item: MemberCallBean, pos: Int) {

		// Set before anything else so both click listeners see this row's bean.
		itemView.tag = item

		// The same colour shape serves as both the loading placeholder and the error image.
		val phRes = calcPlaceHolder(pos)

		containerView.imgv_avatar.load(
				url = ImageCached.thumbnail(url = item.coverImgUrl, width = Injections.screenWidthD2, quality = 75),
				placeHolder = phRes,
				errorHolder = phRes,
				transformation = Injections.transformRounded6)

		containerView.tv_name.text = item.nickName

		containerView.country1.loadThumbnails(item.countryImg,dpToPx(18), transformation = Injections.transformCropCircle)

		containerView.countryName.text = item.countryName

		containerView.text_charm.text = "${item.charmValue}"

		// callStatus 2 means the member is busy
		if (item.callStatus == 2) {
			containerView.callStatus.setText(R.string.busy)
			containerView.callStatus.setCompoundDrawables(getDrawable(R.drawable.shape_1v1_busy),null,null,null)
		} else {
			containerView.callStatus.setText(R.string.online)
			containerView.callStatus.setCompoundDrawables(getDrawable(R.drawable.shape_1v1_online),null,null,null)
		}

		containerView.price.text = "${item.videoPrice}"
	}

	private fun calcPlaceHolder(pos: Int): Int {
		// Position 7 gives 7 % 6 = 1, the second shape; positions 0 to 5 each map to their own
		// entry.
		return placeHolders[pos % placeHolders.size]
	}

	companion object {

		/**
		 * Six colour shapes, so six consecutive positions all get different placeholder
		 * backgrounds.
		 */
		val placeHolders = listOf(
				R.drawable.shape_f2f3fe_6,
				R.drawable.shape_ece9f6_5,
				R.drawable.shape_c5c1d5_5,
				R.drawable.shape_e8dcea_5,
				R.drawable.shape_fbe8eb_5,
				R.drawable.shape_fff6f8_5
		)
	}
}
