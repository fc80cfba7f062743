/*
 * Lets a super administrator disable a live room. reqDisableRoom first asks for confirmation in a
 * dialog. Only the positive button calls the disable API, subscribed on an IO thread and observed
 * on the main thread. The subscription is bound to the given lifecycle owner.
 */
package com.rendalia.tianmi.main.see.video

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog

/**
 * 超管处理直播间模块
 */
class LiveAdminViewModel : ViewModel() {

    /**
     * 后台禁用房间
     *
     * @param roomNo 禁用的房间号
     * @param disableMinute 房间禁用时长
     */
    fun reqDisableRoom(
        owner: LifecycleOwner,
        context: Context,
        roomNo: Int,
        disableMinute: Int
    ) {
        // No request is made until the user confirms; the cancel button only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.ban_broadcaster))
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

            }
            .setPositiveButton(getString(R.string.ban_check)) { _, _ ->
                api.superAdminRoomDisable(roomNo, disableMinute).subscribeOnIO()
                    .observeOnMain()
                    .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                        // The result's status is not checked, so the server's msg is shown whether
                        // the disable succeeded or not.
                        override fun onNext(t: ApiResult<*>) {
                            showToast(t.msg)
                        }
                    }.apply { bindLifecycle(owner) })
            }
            .show()
    }
}
