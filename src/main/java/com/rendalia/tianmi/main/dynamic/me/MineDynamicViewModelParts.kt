/*
 * Supplies MineDynamicViewModel with the small objects it hands to other code: a factory that
 * passes in the member id, and a paged source over its post id list. It also holds deferred
 * callbacks that feed a request's outcome back into its reducers, copy functions that update a
 * matching post, a comment matcher and a praise listener. The source and the callbacks only read
 * from or call into the view model, so its state stays the single source of the list.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.toJson
import kotlin.math.max
import kotlin.math.min

// The small parts of MineDynamicViewModel: its factory, paged source, request results and replacers.

class MineDynamicViewModelFactory(private val memberId: Int) : ViewModelProvider.Factory {
    /**
     * Passes memberId to the view model's constructor, whatever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MineDynamicViewModel(memberId) as T
}

/** Pages over the state's id list; placeholder ids go to Paging2, the rest become post cells. */
internal class DynamicAllDataSource(private val vm: MineDynamicViewModel) : XPageKeyedDataSource() {
    /**
     * The count comes from the same id list that loadRange slices, so the two stay consistent.
     */
    override fun totalCount() = vm.dynamicAllState.list.size

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = vm.dynamicAllState.list
        // Bounds are clamped to the list: with five ids, start 3 and count 10 slice positions 3 to
        // 5 and give two cells. Each post cell carries the bean stored for its id in the state's
        // data.
        return list.safelySubList(max(0, start), min(list.size, start + count)).map { id ->
            Paging2.superProcessCell(id) ?: Cell(ItemType.MineDynamic, id, vm.dynamicAllState.data[id])
        }
    }
}

/**
 * Captures the outcome of one request so it can be handed to vm.reducingResult later, with the
 * same initial flag.
 */
internal class InternalRequestSuccess(
    private val vm: MineDynamicViewModel, private val initial: Boolean, private val t: List<DynamicItemBean>
) : () -> Unit {
    override fun invoke() = vm.reducingResult(initial, t)
}

/**
 * The failure counterpart, passing the initial flag on to vm.reducingError.
 */
internal class InternalRequestFailure(private val vm: MineDynamicViewModel, private val initial: Boolean) : () -> Unit {
    override fun invoke() = vm.reducingError(initial)
}

/** Every loaded post of the followed member shows the follow. */
internal class FollowStatusReplacer(private val memberId: Int, private val isFollow: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    /**
     * Returns a copy with isFollowMember 1 or 0 for posts of the given member, and null for any
     * other post.
     */
    override fun invoke(it: DynamicItemBean) =
        if (it.memberId == memberId) it.copy(isFollowMember = if (isFollow) 1 else 0) else null
}

/** A like adds one to the count; an unlike takes one away. */
internal class LikeStatusReplacer(private val dynamicId: Int, private val isLike: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    /**
     * For the matching post with 7 praises, a like gives isPraise 1 and 8 praises, and an unlike
     * gives isPraise 0 and 6. Other posts get null.
     */
    override fun invoke(it: DynamicItemBean) = if (it.dynamicId == dynamicId) it.copy(
        isPraise = if (isLike) 1 else 0,
        dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1
    ) else null
}

internal class DeleteCommentFilter(private val item: DynamicComment) : (DynamicComment) -> Boolean {
    /**
     * Matches by id alone, so any comment carrying the deleted comment's id matches.
     */
    override fun invoke(it: DynamicComment) = it.id == item.id
}

/** The praise goes out as a local broadcast, as the other lists' praise results do (a null one sends none); the list updates from it. */
internal class PraiseResultListener(private val dynamicId: Int) : ApiRespListener<DynamicPraise?>() {
    override fun onSuccess(t: DynamicPraise?) {
        t ?: return
        // The post id travels as an int extra and the praise as JSON text under "praiseBean", so
        // receivers must read it back as a string.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(
            Intent("com.rendalia.tianmi.actionDynamicDetailsLike")
                .putExtra("dynamicId", dynamicId)
                .putExtra("praiseBean", toJson(t))
        )
    }
}
