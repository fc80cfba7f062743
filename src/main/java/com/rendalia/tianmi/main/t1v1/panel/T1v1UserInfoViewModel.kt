/*
 * Holds the other party's profile in userInfo and changes it in place after follow and WeChat
 * actions. Each request runs on the IO scheduler and posts its result to userInfo on the main
 * thread. The follow and WeChat updates copy the current value, so they only take effect once
 * requestUserInfo has filled it; a null userInfo stays null.
 */
package com.rendalia.tianmi.main.t1v1.panel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

/** The other side of the call, shown on the call panels: profile, follow and the WeChat swap. */
class T1v1UserInfoViewModel : ViewModel() {

    val userInfo = MutableLiveData<UserInfo?>()

    fun requestUserInfo(memberId: Int?) {
        // A null id sends no request and leaves userInfo as it is.
        memberId ?: return
        api.memberDetail(memberId).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    userInfo.value = t
                }
            })
    }

    fun requestFollow(memberId: Int?) {
        memberId ?: return
        api.roomFollow2(ApiArgs.get().followBroadcaster(memberId, null, "")).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // Any non-zero errcode counts as failure: the server's msg is shown and the
                    // follow flag is left unchanged.
                    if (t.errcode != 0) {
                        showToast(t.msg)
                        return
                    }
                    showToast("关注成功")
                    // Marks the profile as followed locally, without fetching it again.
                    userInfo.value = userInfo.value?.copy(isFollowMember = 1)
                }
            })
    }

    /** The boy asks for the girl's WeChat: the state becomes waiting (0) until her answer. */
    fun requestSentGetWechat(memberId: Int) {
        // memberId is non-null here, unlike in the other requests, so there is no early return.
        api.wechatApplyFriend(memberId).compose(ApiResultComposeTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    showToast("已发送申请")
                    userInfo.value = userInfo.value?.copy(wechatState = 0)
                }
            })
    }

    /** Her answer over IM: accepted shows as added (1), refused greys the entry out (-2). */
    fun updateWechatResult(data: IMWechatStateInfo) {
        val state = when (data.type) {
            IMWechatStateInfo.TYPE_GIRL_ACCEPT -> 1
            IMWechatStateInfo.TYPE_GIRL_REFUSE -> -2
            else -> return
        }
        userInfo.value = userInfo.value?.copy(wechatState = state)
    }
}
