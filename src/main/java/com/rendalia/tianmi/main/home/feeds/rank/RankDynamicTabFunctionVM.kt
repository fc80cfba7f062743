/*
 * Loads and holds the paged gift-giver rankings of one dynamic and handles follow toggles on their
 * rows. RankDynamicTabFunctionVM keeps one loading LiveData and one paged-list LiveData per key.
 * The init block builds these for action 2 with types 1 to 3, all backed by
 * RankDynamicGiftFunctionRepository. requestList fetches a page, converts its rows with formatSent
 * and passes them to the repository; the paged list's boundary callback calls requestList again
 * for the next page. requestFollow calls the follow or unfollow API and then has the repository
 * update the follow flag under the same key.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread

class RankDynamicTabFunctionVM : ViewModel(){

    // data list
    private val sent = 2
    /**
     * The repository holds pages, load status and follow state per key. It is declared before
     * init, so it already exists when init builds the maps from it.
     */
    private val repository = RankDynamicGiftFunctionRepository()
    /**
     * Holds the last dynamic id passed to requestList and is shared by every key. The boundary
     * callback reuses it to fetch later pages.
     */
    private var dynamicIds:Int = 0

    /**
     * Both maps are keyed by key(action, type). For example, key(2, 1) gives "21", the same string
     * init builds as "$sent" + "1".
     */
    val loadings: Map<String, LiveData<LoadStatus>>
    val lists: Map<String, LiveData<PagedList<Cell>>>

    init {
        // Only three keys are registered: "21", "22" and "23". A lookup for any other action/type
        // pair returns null.
        loadings = mapOf(
                "$sent" + "1" to coinLoading(sent,1),
                "$sent" + "2" to coinLoading(sent,2),
                "$sent" + "3" to coinLoading(sent,3)
        )
        lists = mapOf(
                "$sent" + "1" to coinsDataSource(sent,1),
                "$sent" + "2" to coinsDataSource(sent,2),
                "$sent" + "3" to coinsDataSource(sent,3)
        )
    }

    /**查询列表网络请求 */
    fun requestList(action: Int, type: Int, dynamicId: Int,initial: Boolean = true) = runOnStoreThread f@{
        // The key is computed once, so the success and error callbacks write to the list that the
        // request was made for.
        val key = key(action, type)
        dynamicIds = dynamicId
        // Pages start at 1. An initial load asks for page 1; if the repository has recorded page
        // 2, a follow-up load asks for page 3. Each request asks for 20 rows, which matches the
        // paged list's pageSize.
        val nextPage = if (initial) 1 else repository.state(key).page + 1
        // The result is unwrapped by ApiResultMapTransformer and turned into beans by formatSent.
        // A row whose numbers fail to parse therefore fails the whole page and ends in onError.
        api.getDynamicGiveRanking(ApiArgs.get().giftGiveRankParamsForDynamic(type.toString(),dynamicId.toString(), nextPage, 20))
            .map(ApiResultMapTransformer())
            .map(::formatSent)
            .subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<List<ContentBean>>() {

                override fun onNext(t: List<ContentBean>) {
                    // The repository receives sent (2) as the action, whatever action the caller
                    // passed; initial is passed through unchanged.
                    repository.reduceAdd(key, sent, initial, t)
                }

                override fun onError(e: Throwable) {
                    // A failure is recorded under the same key, with the same initial flag as the
                    // request.
                    repository.reduceError(key, initial)
                }
            })
    }

    /**关注 */
    fun requestFollow(item: ContentBean, action: Int, type: Int) {
        // The member followed or unfollowed is always the giver, whatever the action. followId is
        // fixed at 0.
        val memberId = item.giveMemberId
        val followId =   0
        // An isFollowMember value of 1 takes the unfollow call. Any other value, including 0,
        // takes the follow call.
        if (item.isFollowMember == 1) {
            api.roomCancelFollow2(ApiArgs.get()
                    .followBroadcaster(memberId, followId, "0"))
                    .compose(ApiResultComposeTransformer())
                    .subscribeOnIO().observeOnStore()
                    .subscribe(object : ObserverAdapter<ApiResult<*>>() {

                        override fun onNext(t: ApiResult<*>) {
                            // Only onNext is overridden, so the row's flag changes only after the
                            // call returns a result. The member id goes in the first slot when
                            // action is 1 and in the second when action is 2; any other action
                            // passes null for both.
                            repository.reduceFollow(key(action, type),false,
                                    if (action == 1) item.receiveMemberId else null,
                                    if (action == 2) item.giveMemberId else null)
                        }
                    })
        } else {
            // Follow and unfollow send identical arguments; only the endpoint and the flag given
            // to reduceFollow differ.
            api.roomFollow2(ApiArgs.get().followBroadcaster(memberId, followId, "0"))
                    .compose(ApiResultComposeTransformer())
                    .subscribeOnIO().observeOnStore()
                    .subscribe(object : ObserverAdapter<ApiResult<*>>() {

                        override fun onNext(t: ApiResult<*>) {
                            // This is the same update as the unfollow branch, with the follow flag
                            // set to true.
                            repository.reduceFollow(key(action, type),true,
                                    if (action == 1) item.receiveMemberId else null,
                                    if (action == 2) item.giveMemberId else null)
                        }
                    })
        }
    }

    /**一个key */
    fun key(action: Int, type: Int) = action.toString() + type.toString()

    /**获取金币列表数据源 */
    private fun coinsDataSource(action: Int, type: Int) =
            repository.dataSource(key(action, type)).toLiveData(
                    pageSize = 20,
                    boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {

                        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                            // A page is fetched only when the last loaded cell is the placeholder
                            // whose id is "id_more_loading". The call passes initial = false so
                            // the page number advances, and uses dynamicIds so it targets the
                            // dynamic requested last.
                            if ("id_more_loading" == itemAtEnd.id) {
                                requestList(action, type,dynamicIds, false)
                            }
                        }
                    })

    /**获取金币列表数据加载状态 */
    private fun coinLoading(action: Int, type: Int) = repository.loading(key(action, type))
}

// Rows from index 1 on are read as positional columns; row 0 is skipped.
private fun formatGot(data: List<List<Any>>): List<ContentBean> {
    // Builds one ContentBean per row from receiver-side columns: 0 receiver id, 1 nickname, 2
    // picture, 3 total, 4 follow flag, 5 live status, 6 room map, 7 head frame URL, 8 VIP level. A
    // null cell leaves its field unset. Columns after 8 are ignored, and a short row leaves the
    // remaining fields at their defaults. With zero or one row the result is empty.
    val list = arrayListOf<ContentBean>()
    if (data.size > 1) {
        for (i in 1 until data.size) {
            var bean = ContentBean()
            for (j in 0 until data[i].size) {
                when (j) {
                    0 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // Numbers pass through BigDecimal, so decimal text such as "12.0"
                            // (Gson's Double form for numbers in untyped lists) becomes 12. Text
                            // that is not a number throws NumberFormatException, and nothing here
                            // catches it.
                            bean.receiveMemberId = BigDecimal(str).toInt()
                        }
                    }

                    1 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.receiveMemberNickName = str
                        }
                    }


                    2 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.receiveProfilePicture = str
                        }
                    }


                    3 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.totalNumber = BigDecimal(str).toInt()
                        }
                    }

                    4 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.isFollowMember = BigDecimal(str).toInt()
                        }
                    }

                    5 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.liveStatus = BigDecimal(str).toInt()
                        }
                    }


                    6 -> {
                        var map: LinkedTreeMap<String, Any>? = null;
                        // Only a Gson LinkedTreeMap is read as the room; a value of any other type
                        // leaves roomInfo unset.
                        if (data[i][j] is LinkedTreeMap<*, *>) {
                            map = data[i][j] as LinkedTreeMap<String, Any>
                        }
                        if (map != null) {
                            try {
                                // A missing key gives the text "null", which BigDecimal rejects.
                                // The catch then leaves roomInfo unset while the rest of the row
                                // is kept.
                                val roomId = BigDecimal(map["roomId"].toString()).toInt()
                                val roomNo = BigDecimal(map["roomNo"].toString()).toInt()
                                val roomOwnerId = BigDecimal(map["roomOwnerId"].toString()).toInt()
                                val roomType = BigDecimal(map["roomType"].toString()).toInt()
                                bean.roomInfo =
                                    LiveItemBean(
                                        roomId = roomId,
                                        roomNo = roomNo,
                                        roomOwnerId = roomOwnerId,
                                        roomType = roomType
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    7 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.headframeUrl = str
                        }
                    }

                    8 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.vipLevel = BigDecimal(str).toInt()
                        }
                    }

                }

            }
            // A bean is added for every row, even when all of its cells were null.
            list.add(bean)
        }
    }
    return list
}

// Rows from index 1 on are read as positional columns; row 0 is skipped.
internal fun formatSent(data: List<List<Any>>): List<ContentBean> {
    // Giver-side parser used by requestList, with columns 0 giver id, 1 nickname, 2 picture, 3
    // giver level, 4 total, 5 follow flag, 6 identity, 7 live status, 8 room map, 9 head frame
    // URL, 10 VIP level. Null cells, short rows, extra columns and row counts are handled as in
    // formatGot.
    val list = arrayListOf<ContentBean>()
    if (data.size > 1) {
        for (i in 1 until data.size) {
            var bean = ContentBean()
            for (j in 0 until data[i].size) {
                when (j) {
                    0 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // A parse failure here leaves the map step in requestList and ends in
                            // its onError, so none of the page's rows are added.
                            bean.giveMemberId = BigDecimal(str).toInt()
                        }
                    }


                    1 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveMemberNickName = str
                        }
                    }


                    2 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveProfilePicture = str
                        }
                    }


                    3 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.giveMemberLevel = BigDecimal(str).toInt()
                        }
                    }

                    4 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.totalNumber = BigDecimal(str).toInt()
                        }
                    }

                    5 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // This value decides later whether requestFollow follows or unfollows
                            // this giver.
                            bean.isFollowMember = BigDecimal(str).toInt()
                        }
                    }

                    6 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str =  data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.identity = BigDecimal(str).toInt()
                        }
                    }

                    7 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.liveStatus = BigDecimal(str).toInt()
                        }
                    }
                    8 -> {
                        var map: LinkedTreeMap<String, Any>? = null;
                        if (data[i][j] is LinkedTreeMap<*, *>) {
                            map = data[i][j] as LinkedTreeMap<String, Any>
                        }
                        if (map != null) {
                            try {
                                // Room parsing matches formatGot: a missing or non-numeric field
                                // is caught, and only roomInfo stays unset.
                                val roomId = BigDecimal(map["roomId"].toString()).toInt()
                                val roomNo = BigDecimal(map["roomNo"].toString()).toInt()
                                val roomOwnerId = BigDecimal(map["roomOwnerId"].toString()).toInt()
                                val roomType = BigDecimal(map["roomType"].toString()).toInt()
                                bean.roomInfo =
                                    LiveItemBean(
                                        roomId = roomId,
                                        roomNo = roomNo,
                                        roomOwnerId = roomOwnerId,
                                        roomType = roomType
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    9 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            bean.headframeUrl = str
                        }

                    }
                    10 -> {
                        var str: String? = null
                        if (data.get(i).get(j) != null) {
                            str = data.get(i).get(j).toString()
                        }
                        if (str != null) {
                            // Only columns 0 to 10 are matched, so a row of 11 cells fills every
                            // field this function knows.
                            bean.vipLevel = BigDecimal(str).toInt()
                        }
                    }
                }

            }
            list.add(bean)
        }
    }
    return list
}
