/*
 * Decides what follows the room-creation condition check: when vipGuideFlag is 1 it shows a notice
 * offering to open NobleActivity, otherwise it asks the fragment to create the room and forwards
 * privilegeUsingFlag.
 */
package com.rendalia.tianmi.main.see.video

import android.content.Context

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.CreateRoomConditionBean
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.widgets.dialog.AlertDialog

internal class LivePrepareFragmentCreateClosure(private val context: Context,
                                                private val fragment: LivePrepareFragment
) : (CreateRoomConditionBean) -> Unit {
    override fun invoke(it: CreateRoomConditionBean) {
        if (it.vipGuideFlag == 1) {//显示vip引导
            // The negative button's handler is empty; only the positive button navigates, to
            // NobleActivity, and no room is created on this path.
            AlertDialog.Builder(context)
                    .setTitle(fragment.getString(R.string.notice))
                    .setMessage(fragment.getString(R.string.this_feature_is_only_available_to_nobles))
                    .setNegativeButton(fragment.getString(R.string.cancel)) { _, _ -> }
                    .setPositiveButton(fragment.getString(R.string.join_vip)) { _, _ ->
                        NobleActivity.start(context)
                    }
                    .show()
        } else {
            // Any flag value other than 1 skips the dialog.
            fragment.requestCreateRoom(it.privilegeUsingFlag)
        }
    }
}
