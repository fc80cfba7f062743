/*
 * Handles item taps from the broadcaster panel's more dialog. PlayInfo items go to
 * handledLocalPlayType with the fragment's room number and owner.
 */
package com.rendalia.tianmi.main.see.video.menus

import androidx.fragment.app.FragmentActivity

import com.rendalia.tianmi.bean.studio.game.PlayInfo
import com.rendalia.tianmi.bean.studio.game.handledLocalPlayType

class LiveBroadcasterPanelFragmentShowMoreDialogClosure(
    private val context: FragmentActivity,
    private val fragment: LiveBroadcasterPanelFragment
) : (String, Any?) -> Unit {
    /**
     * action is not read. A null item or an item of any other type does nothing.
     */
    override fun invoke(action: String, item: Any?) {
        if (item is PlayInfo) {
            // The room values come from the fragment at the moment of the tap.
            handledLocalPlayType(
                context,
                fragment.roomNo,
                fragment.roomOwnerId,
                item.jumpType,
                item.jumpUrl
            )
        }
    }

}
