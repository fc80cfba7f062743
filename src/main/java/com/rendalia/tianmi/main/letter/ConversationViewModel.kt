/*
 * Holds the other member's profile, the signed-in member's info and the private detail as
 * LiveData. Each is filled by its own request, which maps the API result, runs on IO and delivers
 * on the main thread. Follow, unfollow, block and unblock do not reload the profile: on success
 * they copy the current value with one flag changed, so observers update at once. If no profile
 * has loaded yet, those updates leave the value null.
 */
package com.rendalia.tianmi.main.letter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.showToast

/**
 * The private chat's other member (profile, follow and black state, intimacy details) and the
 * messages tab's latest system message.
 */
class ConversationViewModel : ViewModel() {

    /**
     * Null until requestUserInfo succeeds; observers must accept null as well as each later copy.
     */
    val userInfo = MutableLiveData<UserInfo?>()
    val selfUserInfo = MutableLiveData<SelfUserInfo?>()
    val privateDetail = MutableLiveData<PrivateDetailBean?>()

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
        // Fires the detail request at the same moment, so the two values may arrive in either
        // order.
        requestPrivateDetail(memberId)
    }

    fun requestSelfUserInfo(memberId: Int) {
        api.selfInfo(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<SelfUserInfo>() {
                override fun onNext(t: SelfUserInfo) {
                    selfUserInfo.value = t
                }
            })
    }

    fun requestPrivateDetail(memberId: Int) {
        api.privateDeatil(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<PrivateDetailBean>() {
                override fun onNext(t: PrivateDetailBean) {
                    privateDetail.value = t
                }
            })
    }

    fun requestFollow(memberId: Int) {
        // Sends the member id with a null and an empty string; the reply is checked by errcode
        // instead of being mapped.
        api.roomFollow2(ApiArgs.get().followBroadcaster(memberId, null, ""))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // A nonzero errcode shows the server's message and leaves the follow flag
                    // unchanged.
                    if (t.errcode != 0) {
                        showToast(t.msg)
                        return
                    }
                    showToast("关注成功")
                    userInfo.value = userInfo.value?.copy(isFollowMember = 1)
                }
            })
    }

    fun requestUnfollow(memberId: Int) {
        api.roomCancelFollow2(ApiArgs.get().setCancelFollow(memberId, 0))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode != 0) {
                        showToast(t.msg)
                        return
                    }
                    // Unlike follow, a successful unfollow shows no toast.
                    userInfo.value = userInfo.value?.copy(isFollowMember = 0)
                }
            })
    }

    fun requestBlackUser(context: Context, memberId: Int) {
        // The flag changes only in the dialog's callback, not when the dialog opens; a missing
        // profile gives an empty nickname.
        ConversationHelper.showBlockDialog(context, userInfo.value?.nickName ?: "", memberId.toString()) {
            userInfo.value = userInfo.value?.copy(blackT2u = 1)
        }
    }

    fun requestUnBlackUser(memberId: Int) {
        // Uses the application context here, while requestBlackUser takes the caller's.
        ConversationHelper.showUnblockDialog(appContext, userInfo.value?.nickName ?: "", memberId.toString()) {
            userInfo.value = userInfo.value?.copy(blackT2u = 0)
        }
    }

    /** The latest system message, for the messages tab's header. */
    fun queryLastMessage(callback: (LastMessageBean) -> Unit) {
        // The callback runs only on a successful mapped result; nothing is kept in this view
        // model.
        api.lastMessage()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<LastMessageBean>() {
                override fun onNext(t: LastMessageBean) {
                    callback(t)
                }
            })
    }
}
