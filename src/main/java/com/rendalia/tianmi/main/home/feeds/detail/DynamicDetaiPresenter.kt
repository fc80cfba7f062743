/*
 * Sends the post detail screen's network requests and reports each outcome to
 * DynaChildDataActivity or to analytics. Every method builds a request body through ApiArgs and
 * calls the API from getApi(). It runs the call on the IO scheduler and handles the response on
 * the main thread. Each subscription is tied to a LifecycleOwner so it ends with that lifecycle.
 * The methods share no state apart from view and owner, and none depends on another having run
 * first.
 */
package com.rendalia.tianmi.main.home.feeds.detail

import androidx.lifecycle.LifecycleOwner

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.FollowFlagBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getApi

class DynamicDetaiPresenter(val view: DynaChildDataActivity, val owner: LifecycleOwner) {

    fun deleteComment(commentId: Int) {
        getApi().dynamicDeleteComment(ApiArgs.get().getDeleteCommentRB(commentId))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>(owner) {
                override fun onNext(t: ApiResult<*>) {
                    super.onNext(t)
                    // Success is judged only by errcode 0, so the view gets a bare true or false
                    // with no message.
                    view.doDeleteCommentResult(t.errcode == 0)
                }
            })
    }

    /**
     * flag is the current follow state: false sends a follow through roomFollow2 and true cancels
     * through roomCancelFollow2. Both use the same followBroadcaster body built from the room
     * owner id, room id and room number.
     */
    fun followUserOrNotfollowUserOrNot(
        dynamicId: Int,
        flag: Boolean,
        roomOwnerId: Int,
        roomId: Int,
        roomNo: String
    ) {
        if (!flag) {
            analytics("post_details_follow")
            getApi().roomFollow2(
                ApiArgs.get().followBroadcaster(roomOwnerId, roomId, roomNo)
            ).subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<FollowFlagBean>>() {
                    override fun onNext(t: ApiResult<FollowFlagBean>) {
                        super.onNext(t)
                        // The Boolean passed to doFollowResult says whether the request succeeded,
                        // not the new follow state. With flag true and errcode 0 the user is
                        // unfollowed, yet the view still receives true.
                        if (t.errcode == 0)
                            view.doFollowResult(dynamicId, true)
                        else
                            view.doFollowResult(dynamicId, false)
                    }
                }.apply { bindLifecycle(owner) })
        } else {
            analytics("post_details_unfollow")
            getApi().roomCancelFollow2(
                ApiArgs.get().followBroadcaster(roomOwnerId, roomId, roomNo)
            ).subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        super.onNext(t)
                        if (t.errcode == 0)
                            view.doFollowResult(dynamicId, true)
                        else
                            view.doFollowResult(dynamicId, false)
                    }
                }.apply { bindLifecycle(owner) })
        }
    }

    /**
     * Records that the post was viewed. Nothing is passed to the view, and errors are only
     * printed.
     */
    fun viewDynamic(dynamicId: Int) {
        getApi()
            .dynamicDoView(ApiArgs.get().createBaseDynamicRB(dynamicId).build())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({
                it.errcode
            }, { it.printStackTrace() })
            .bindLifecycle(owner)
    }

    fun doPraiseDynamic(type: Int, dynamicId: Int) {
        getApi()
            .dynamicPraise(ApiArgs.get().getDoDynamicPraiseRB(type, dynamicId))
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({
                if (it.errcode == 0) {
                    // type 1 logs a thumb given and type 2 a thumb withdrawn. Any other type logs
                    // no event, but the view is still told the result.
                    when (type) {
                        1 -> analytics("BlogGiveThumb")
                        2 -> analytics("BlogWithdrawnThumb")
                    }
                }
                view.doPraiseResult(dynamicId, it.errcode == 0)
            }, { it.printStackTrace() })
            .bindLifecycle(owner)
    }

    fun getDynamicDetail(dynamicId: Int) {
        getApi()
            .dynamicDetail(ApiArgs.get().createBaseDynamicRB(dynamicId).build())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({
                // When errcode is non-zero or data is null, showDynamicDetail is not called and
                // only an error is printed.
                if (it.errcode == 0) {
                    it.data?.let {
                        view.showDynamicDetail(it)
                    }
                }
            }, {
                it.printStackTrace()
            }).bindLifecycle(owner)
    }

    fun deleteDynamic(dynamicId: Int) {
        getApi()
            .dynamicDelete(ApiArgs.get().getDeleteDynamicRB(dynamicId))
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    super.onNext(t)
                    // The view learns only whether errcode was 0.
                    view.doDeleteDynamicResult(t.errcode == 0)
                }
            }.apply { bindLifecycle(owner) })
    }

    /**
     * This owner parameter shadows the presenter's owner, so the subscription follows the caller's
     * lifecycle. The callback runs for any emitted result, whatever its errcode.
     */
    fun reportDynamic(owner: LifecycleOwner, dynamicId: String, reportType: String, callback: () -> Unit) {
        getApi()
            .dynamicReport(ApiArgs.get().getDoReportDynamicRB(dynamicId, reportType))
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    callback.invoke()
                }
            }.apply { bindLifecycle(owner) })
    }

    fun sendComment(dynamicId: Int, content: String, commentId: Int) {
        getApi()
            .dynamicCreateComment(ApiArgs.get().getDoCommentRB(dynamicId, content, commentId))
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    super.onNext(t)
                    // Only success reaches the view. On a non-zero errcode, doCommentResult is
                    // never called and no event is logged.
                    if (t.errcode == 0) {
                        // A commentId of -1 logs BlogComment and any other id logs
                        // BlogCommentSendSuc. The id is passed unchanged to doCommentResult in
                        // both cases.
                        if (commentId != -1) {
                            analytics("BlogCommentSendSuc")
                        } else {
                            analytics("BlogComment")
                        }
                        view.doCommentResult(commentId, true)
                    }
                }
            }.apply { bindLifecycle(owner) })
    }

}
