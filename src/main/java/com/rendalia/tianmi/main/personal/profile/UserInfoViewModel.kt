/*
 * Keeps one profile in the userInfo LiveData. requestUserInfo loads it from memberDetail on the IO
 * thread and sets it on the main thread. requestSaveViewRecord fires a visit record and never
 * reads the reply. Follow and cancel-follow both send the same followBroadcaster arguments. On
 * errcode 0 they change isFollowMember in the cached profile through updateFollow and then run the
 * callback; on any other code they toast the server message. Observers of userInfo therefore see
 * every reload and every follow change.
 */
package com.rendalia.tianmi.main.personal.profile

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

/**
 * 用户主页：资料、关注与取消关注、访问记录。
 */
class UserInfoViewModel : ViewModel() {

    /**
     * Scoped to the host activity, so UserInfoNewActivity and UserInfoDetailFragment get the same
     * instance and both redraw on each emission.
     */
    val userInfo = MutableLiveData<UserInfo>()

    fun requestUserInfo(memberId: Int) {
        api.memberDetail(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    userInfo.value = t
                }
            })
    }

    // 看别人的主页时留下访问记录
    fun requestSaveViewRecord(memberId: Int) {
        // Viewing your own page leaves no visit record, judged by comparing with self().id.
        if (memberId == self().id) return
        // Runs on IO with no main-thread step, because the response is never inspected.
        api.memberRecordViewed(memberId)
            .subscribeOnIO()
            .subscribe(ObserverAdapter<ApiResult<Any>>())
    }

    /**
     * Arguments 0 and "0" are sent unchanged for both follow and cancel-follow. The callback runs
     * only on errcode 0.
     */
    fun requestFollow(memberId: Int, owner: LifecycleOwner, context: Context, callback: () -> Unit) {
        api.roomFollow2(ApiArgs.get().followBroadcaster(memberId, 0, "0"))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(context, owner) {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) {
                        updateFollow(memberId, 1)
                        callback()
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    fun requestCancelFollow(memberId: Int, owner: LifecycleOwner, context: Context, callback: () -> Unit) {
        api.roomCancelFollow2(ApiArgs.get().followBroadcaster(memberId, 0, "0"))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(context, owner) {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) {
                        updateFollow(memberId, 0)
                        callback()
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    private fun updateFollow(memberId: Int, follow: Int) {
        // Changes the profile only if its memberId or id equals the target, so a late reply for
        // another member leaves the shown page alone. The same object is changed in place and then
        // set again, so LiveData notifies observers.
        userInfo.value?.takeIf { it.memberId == memberId || it.id == memberId }?.let {
            it.isFollowMember = follow
            userInfo.value = it
        }
    }
}
