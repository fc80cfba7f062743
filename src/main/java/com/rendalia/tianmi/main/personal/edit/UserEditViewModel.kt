/*
 * Loads and updates the signed-in member's profile. requestUpdate posts only the fields that are
 * set, and once the server accepts them it calls requestUserInfo. requestUserInfo refetches the
 * profile, refreshes the account-wide self info and the chat user cache, and publishes the result
 * to userInfo. The companion get() returns the instance held by the application's own
 * ViewModelProvider, so every screen that calls it shares one state instead of one tied to a
 * single activity.
 */
package com.rendalia.tianmi.main.personal.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

class UserEditViewModel : ViewModel() {
    companion object {
        fun get(): UserEditViewModel {
            return (appContext as App).appViewModelProvider.get(UserEditViewModel::class.java)
        }
    }

    val updatedEvent = MutableLiveData<Any?>()

    fun requestUserInfo() {
        // Throws IllegalArgumentException when called off the main thread.
        require(isMainThread())
        api.memberDetail(self().id)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    AppUserViewModel.get().requestSelfInfo()
                    userInfo.value = t
                    RongIMManager2.refreshUserInfoCache(t)
                }
            })
    }
    fun  requestUpdate(
        profilePicture:String?=null,
        nickName:String?=null,
        birthdayTimestamp:Long?=null,
        height:String?=null,
        weight:String?=null,
        job:String?=null,
        province:String?=null,
        city:String?=null,
        memberDescribe:String?=null,
        homeTown: String? = null,
        livingSituation: String? = null,
        attractivePart: String? = null,
        moodState: String? = null,
        marriageBefore: String? = null,
        acceptAppointment: String? = null
    ) {
        api.memberUpdate(
            args(
                profilePicture,nickName,birthdayTimestamp,height,weight,job,province
            ,city,memberDescribe,homeTown,livingSituation,attractivePart,moodState,marriageBefore,acceptAppointment
            )
        ).compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // The review toast appears only when a nickname or profile picture was among
                    // the submitted values, and other fields update without a toast.
                    if (!nickName.isNullOrEmpty()) {
                        showToast("提交成功，审核通过后所有人可见")
                    } else if (!profilePicture.isNullOrEmpty()) {
                        showToast("提交成功，审核通过后所有人可见")
                    }
                    // Refetches so userInfo shows the saved values; onNext runs on the main
                    // thread, which satisfies the require in requestUserInfo.
                    requestUserInfo()
                    // fire the event once, then reset it
                    updatedEvent.value = Any()
                    // LiveData delivers the first value synchronously to active observers, and the
                    // null that follows keeps observers that attach later from receiving a stale
                    // event, so observers must ignore null.
                    updatedEvent.value = null
                }
            })
    }
    /**
     * Latest profile from requestUserInfo; it has no value until the first fetch succeeds.
     */
    val userInfo = MutableLiveData<UserInfo>()
}
