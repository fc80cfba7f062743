/*
 * Holds profile details for members of live rooms and sends the social and moderation requests
 * made about them. Details live in one read-only Map inside memberDetail, keyed by memberKey.
 * reqMemberDetail adds entries, and successful follow, unfollow, mute and admin requests rewrite
 * the matching entry. Every request subscribes on the IO scheduler and delivers onNext on the main
 * thread, which LiveData's value setter requires. Report, block, kick and disable requests only
 * toast, log or call back, and leave the map alone.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.FollowFlagBean
import com.rendalia.tianmi.bean.personal.MemberDetailBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.replaceIfExist
import com.rendalia.tianmi.tools.others.showToast

class LiveMemberDetail3ViewModel : ViewModel() {
    /**
     * Each update path assigns the map back to value, which is what notifies observers. Within
     * this class, only insertOrUpdateMemberDetail can turn it from null into a map.
     */
    val memberDetail = MutableLiveData<Map<String, MemberDetailBean>>()

    /**
     * Joins both ids with a dash, so roomNo 12 and memberId 345 give "12-345". The same member in
     * two rooms therefore gets two separate entries.
     */
    fun memberKey(roomNo: Int, memberId: Int): String {
        return "$roomNo-$memberId"
    }

    /**
     * Called only from reqMemberDetail. A repeat request for the same key passes the newer bean
     * through insertOrReplace again.
     */
    private fun insertOrUpdateMemberDetail(
        roomNo: Int,
        memberId: Int,
        mem: MemberDetailBean
    ) {
        // When the map is still null, it starts out empty.
        memberDetail.value =
            (memberDetail.value ?: mapOf()).insertOrReplace(memberKey(roomNo, memberId), mem)
    }

    /**
     * Only memberId goes to the server; roomNo serves just to build the map key for the result.
     */
    fun reqMemberDetail(roomNo: Int, memberId: Int) {
        api.liveMemberDetail(memberId)
            .map(ApiResultMapTransformer<MemberDetailBean>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<MemberDetailBean>() {
                // Runs on the main thread because of observeOnMain, so setting memberDetail.value
                // here is allowed.
                override fun onNext(t: MemberDetailBean) {
                    insertOrUpdateMemberDetail(roomNo, memberId, t)
                }
            })
    }

    fun reqFollow(roomNo: Int, memberId: Int) {
        // The room number is sent as a string alongside memberId.
        val followBroadcaster = ApiArgs.get().followBroadcaster(memberId, 0, roomNo.toString())
        api.roomFollow2(followBroadcaster)
            .map(ApiResultMapTransformer<FollowFlagBean>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<FollowFlagBean>() {
                // The response body is unused; success alone marks the cached entry as followed.
                override fun onNext(t: FollowFlagBean) {
                    updateFollowState(roomNo, memberId, true)
                }
            })
    }

    fun reqReport(roomNo: Int, memberId: Int, reportType: String) {
        // Room and member ids are sent as strings, and reportType is passed through from the
        // caller.
        val reportParams = ApiArgs.get().getReportParams(roomNo.toString(), memberId.toString(), "", reportType, "0")
        api.report(reportParams).compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // A report changes no cached data; it only confirms with a toast.
                    R.string.report_success_toast.showToast()
                }
            })
    }

    fun reqUnfollow(roomNo: Int, memberId: Int) {
        val followBroadcaster = ApiArgs.get().followBroadcaster(memberId, 0, roomNo.toString())
        api.roomCancelFollow2(followBroadcaster)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // Mirrors reqFollow: success sets the cached follow flag to false.
                    updateFollowState(roomNo, memberId, false)
                }
            })
    }

    /**
     * If memberDetail holds no map yet, the safe call yields null and value stays null. A follow
     * change made before any detail load is therefore dropped. Log lines bracket the update.
     */
    private fun updateFollowState(roomNo: Int, memberId: Int, follow: Boolean) {
        log("updateFollowState start $roomNo $memberId $follow")
        memberDetail.value =
            memberDetail.value?.replaceIfExist(memberKey(roomNo, memberId), LiveMemberDetail3ViewModelUpdateFollowStateClosure(follow))
        log("updateFollowState end $roomNo $memberId $follow")
    }

    /**
     * Public, unlike the other update helpers, so callers can change this flag without a request
     * from this class. It behaves the same as updateFollowState when the map is null.
     */
    fun updateDaShanState(roomNo: Int, memberId: Int, daShan: Boolean) {
        log("updateDaShanState start $roomNo $memberId $daShan")
        memberDetail.value =
                memberDetail.value?.replaceIfExist(memberKey(roomNo, memberId), LiveMemberDetail3ViewModelUpdateDaShanStateClosure(daShan))
        log("updateDaShanState end $roomNo $memberId $daShan")
    }

    /**
     * The map returned by replaceIfExist is discarded and value is never set, so this call
     * triggers no LiveData dispatch.
     */
    fun updateFollowStateWithoutObserver(roomNo: Int, memberId: Int, follow: Boolean) {
        memberDetail.value
                ?.replaceIfExist(memberKey(roomNo, memberId), LiveMemberDetail3ViewModelUpdateFollowStateWithoutObserverClosure(follow))
    }

    /**
     * Reuses the admin parameter builder. Only a mute (true) is ever written back, because this
     * class has no unmute request.
     */
    fun reqMute(roomNo: Int, memberId: Int) {
        val setLiveAdminParams = ApiArgs.get().getSetLiveAdminParams(roomNo.toString(), memberId.toString())
        api.roomShutUp(setLiveAdminParams)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    updateMuteState(roomNo, memberId, true)
                }
            })
    }

    private fun updateMuteState(roomNo: Int, memberId: Int, mute: Boolean) {
        memberDetail.value =
            memberDetail.value?.replaceIfExist(memberKey(roomNo, memberId), LiveMemberDetail3ViewModelUpdateMuteStateClosure(mute))
    }

    /**
     * Uses SimpleObserverAdapter with the caller's context and owner instead of ObserverAdapter.
     * On success it runs the caller's callback and leaves the map untouched.
     */
    fun reqKickOutRoom(context: Context, owner: LifecycleOwner, roomNo: Int, memberId: Int, callback: () -> Unit) {
        val kickOutRoomParams = ApiArgs.get().getKickOutRoomParams(roomNo.toString(), memberId.toString())
        api.roomKickOut(kickOutRoomParams)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(context, owner) {
                override fun onNext(t: ApiResult<*>) {
                    callback()
                }
            })
    }

    /**
     * Success shows a toast only; the cached entry is not changed.
     */
    fun reqBlock(roomNo: Int, memberId: Int) {
        val blackUserParams = ApiArgs.get().getBlackUserParams(roomNo.toString(), memberId.toString(), "1")
        api.roomBlackUser(blackUserParams)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    R.string.blocked.showToast()
                }
            })
    }

    fun reqSetAdmin(roomNo: Int, memberId: Int) {
        val setLiveAdminParams = ApiArgs.get().getSetLiveAdminParams(roomNo.toString(), memberId.toString())
        api.roomSetManager(setLiveAdminParams)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    R.string.admin_set.showToast()
                    // The toast comes before the cache update. Cancelling admin shows no toast.
                    updateAdminState(roomNo, memberId, true)
                }
            })
    }

    fun reqCancelAdmin(roomNo: Int, memberId: Int) {
        val setLiveAdminParams = ApiArgs.get().getSetLiveAdminParams(roomNo.toString(), memberId.toString())
        api.roomCancelManager(setLiveAdminParams)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    updateAdminState(roomNo, memberId, false)
                }
            })
    }

    /**
     * Edits the existing bean in place and returns the same instance, so anything else holding
     * that bean sees the change too. identity becomes 1 for admin and 0 otherwise, so cancelling
     * turns any other identity value, such as 2, into 0.
     */
    private fun updateAdminState(roomNo: Int, memberId: Int, admin: Boolean) {
        memberDetail.value =
            memberDetail.value?.replaceIfExist(memberKey(roomNo, memberId)) { it: MemberDetailBean ->
                it.identity = if (admin) 1 else 0
                it
            }
    }

    /**
     * Takes memberId before roomNo, unlike most methods here, so callers must keep that order.
     */
    fun disableMember(memberId: Int, roomNo: Int) {
        api.superAdminDisableMember(memberId, roomNo)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    "上报成功".showToast()
                    "审核disableMember上报成功 memberId==$memberId".log()
                }
            })
    }

    /**
     * Same flow as disableMember but calls the global endpoint. Both show the same toast and log
     * the member id.
     */
    fun disableAllMember(memberId: Int, roomNo: Int) {
        api.superAdminDisableGlobal(memberId, roomNo)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    "上报成功".showToast()
                    "审核disableAllMember上报成功 memberId==$memberId".log()
                }
            })
    }

    /**
     * Unlike the other requests, no ApiResult transformer is applied. The raw ApiResult reaches
     * the callback, and the caller must inspect it.
     */
    fun chatUp(memberId: Int, chatUpSource: Int, callback: (ApiResult<*>) -> Unit) {
        api.chatUp(memberId, chatUpSource)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    callback(t)
                }
            })
    }

}
