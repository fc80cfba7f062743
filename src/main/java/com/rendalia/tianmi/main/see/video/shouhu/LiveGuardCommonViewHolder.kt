/*
 * Binds one guard privilege row to its views: a thumbnail icon and the privilege name.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.studio.shouhu.GuardPrivilegeBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_guard_access.*

class LiveGuardCommonViewHolder(
    override val containerView: View,
    callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // The tag holds a Pair of the item and its position, and it is overwritten on every rebind.
    // The icon asks for a 157 by 66 dp thumbnail, converted to pixels.
    fun bind(item: GuardPrivilegeBean, position: Int) {
        itemView.tag = item to position
        itemGuardIcon.load(ImageCached.thumbnail(item.previewIconUrl, 157.dpToPx(), 66.dpToPx()))
        itemGuardTitle.text = item.privilegeName
    }
}
