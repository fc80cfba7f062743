/*
 * Holds six paged ranking lists of gift activity, one for each pairing of a received-or-given side
 * (get or sent) with a type from 1 to 3. Each list has its own RankGlobalGiftFunctionRepository,
 * found through a two-character key. A page request moves onto the store thread, fetches rows on
 * the IO scheduler and turns the positional rows into ContentBean objects with formatGot or
 * formatSent. The rows then go back to the repository on the store thread, and the exposed
 * loadings and lists LiveData read from that repository. Follow toggles call the follow or
 * unfollow endpoint, record an analytics event and, on success, update the follow flag in the
 * matching repository.
 */
package com.rendalia.tianmi.main.home.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnStoreThread

/**
 * Every public method takes the same action and type pair. Any pair other than get or sent with
 * type 1, 2 or 3 has no repository, so the lookup in repository() throws.
 */
class RankGiftsViewModel : ViewModel() {


    /**
     * These action values choose the endpoint and which member id of a row is used: the receiver
     * for get, the giver for sent.
     */
    val get = 1
    val sent = 2


    /**
     * There is one repository per action and type, so each tab keeps its own page counter, loading
     * state and rows. This map must be declared before loadings and lists, because their
     * initializers call repository(), which reads this map during construction.
     */
    private val repositories = mapOf(
            key(get,1) to RankGlobalGiftFunctionRepository(),
            key(get,2) to RankGlobalGiftFunctionRepository(),
            key(get,3) to RankGlobalGiftFunctionRepository(),
            key(sent,1) to RankGlobalGiftFunctionRepository(),
            key(sent,2) to RankGlobalGiftFunctionRepository(),
            key(sent,3) to RankGlobalGiftFunctionRepository())

    /**
     * Each repository's loading LiveData is exposed under the same key as in repositories, so a
     * screen reads the status of the list it shows.
     */
    val loadings: Map<String, LiveData<LoadStatus>> = mapOf(
            key(get,1) to coinLoading(get,1),
            key(get,2) to coinLoading(get,2),
            key(get,3) to coinLoading(get,3),
            key(sent,1) to coinLoading(sent,1),
            key(sent,2) to coinLoading(sent,2),
            key(sent,3) to coinLoading(sent,3)
    )

    /**
     * Built once at construction. Each entry is a LiveData<PagedList<Cell>> over that repository's
     * data source factory, so pages fetched by requestList appear here.
     */
    val lists = mapOf(
            key(get,1) to coinsDataSource(get,1),
            key(get,2) to coinsDataSource(get,2),
            key(get,3) to coinsDataSource(get,3),
            key(sent,1) to coinsDataSource(sent,1),
            key(sent,2) to coinsDataSource(sent,2),
            key(sent,3) to coinsDataSource(sent,3))


    /**
     * The work runs through runOnStoreThread, the same thread the responses are observed on, so
     * page reads and reduce calls stay on that thread. initial true restarts at page 1; false
     * fetches the page after the repository's current one.
     */
    fun requestList(action: Int,type: Int,initial: Boolean = true){
        runOnStoreThread { internalRequestList(action, type, initial) }
    }

    /**
     * An action or type outside the six keys throws in repository() before any request is made.
     */
    private fun internalRequestList(action:Int,type:Int, initial: Boolean = true) {
        val rankKey = key(action, type)
        val repository = repository(action, type)
        // Example: if the repository's state page is 2, a request with initial false asks for page
        // 3. An initial request always asks for page 1, whatever the state.
        val nextPage = if (initial) 1 else repository.getState().page + 1
        log("RankGifts internalRequestList key $rankKey initial $initial nextPage $nextPage")
      // The repository is told a request has started before the call goes out. It gets the same
      // initial flag that later reaches reduceAdd or reduceError.
      repository.reduce(initial)
        // the all-time ranking (type 3) is requested as type 4
        val rankingType = if(type == 3){4}else{type}
        if (action == get) {
            // The raw result is unwrapped by ApiResultMapTransformer and converted by formatGot.
            // Only after that does observeOnStore move delivery to the store thread.
            api.giftEnergyListV3(rankingType, nextPage, RankState.RANK_PAGE_SIZE)
                    .map(ApiResultMapTransformer())
                    .map(::formatGot)
                    .subscribeOnIO()
                    .observeOnStore()
                    .subscribe(object : ObserverAdapter<List<ContentBean>>() {
                        // rankKey, initial and nextPage are captured when the request starts, so
                        // this log names the request that the page answers.
                        override fun onNext(t: List<ContentBean>) {
                            log("RankGifts internalRequestList onNext key $rankKey initial $initial nextPage $nextPage resultSize ${t.size}")
                            repository.reduceAdd(get, initial, t)
                        }

                        // Any failure in the chain arrives here, including a NumberFormatException
                        // thrown inside formatGot. The repository then gets the same initial flag
                        // the request began with.
                        override fun onError(e: Throwable) {
                            repository.reduceError(initial)
                        }
                    })
        } else if (action == sent) {
            // This is the same chain as the get branch, but formatSent reads the column layout of
            // the sent rows.
            api.giftGiveRankingV3(rankingType, nextPage, RankState.RANK_PAGE_SIZE)
                    .map(ApiResultMapTransformer())
                    .map(::formatSent)
                    .subscribeOnIO()
                    .observeOnStore()
                    .subscribe(object : ObserverAdapter<List<ContentBean>>() {
                        override fun onNext(t: List<ContentBean>) {
                            repository.reduceAdd(sent, initial, t)
                        }

                        override fun onError(e: Throwable) {
                            repository.reduceError(initial)
                        }
                    })
        }
    }

    /**
     * The analytics event is sent as soon as the request is issued, whatever its outcome. Only a
     * successful response reaches reduceFollow, and no onError is overridden on these observers.
     */
    fun requestFollow(item:ContentBean,action: Int,type: Int) {
        // For the received ranking the member to follow is the receiver of the gifts; for the sent
        // ranking it is the giver.
        val receiveMemberId = if (action == get)item.receiveMemberId else item.giveMemberId
        // Only the value 1 counts as already followed. A 0 or any other value leads to a follow
        // request.
        if (item.isFollowMember == 1) {
            api.roomCancelFollow2(ApiArgs.get().followBroadcaster(receiveMemberId, 0, "0"))
                    .compose(ApiResultComposeTransformer<ApiResult<*>>())
                    .subscribeOnIO()
                    .observeOnStore()
                    .subscribe(object : ObserverAdapter< ApiResult<*>>() {
                        override fun onNext(t: ApiResult<*>) {
                            // Exactly one of the two ids is non-null, matching the side of the row
                            // that was followed.
                            repository(action, type).reduceFollow(false,if(action==get)item.receiveMemberId else null,if(action==sent)item.giveMemberId else null)
                        }
                    })
            // There is one event name per action and type. A type outside 1 to 3 records nothing,
            // because this when has no else branch.
            when {
                type == 1&&action==get -> analytics("home_rank_coinsgot24h_unfollow")
                type == 2&&action==get -> analytics("home_rank_coinsgot7days_unfollow")
                type == 3&&action==get -> analytics("home_rank_coinsgotall_unfollow")
                type == 1&&action==sent -> analytics("home_rank_giftssent24h_unfollow")
                type == 2&&action==sent -> analytics("home_rank_giftssent7days_unfollow")
                type == 3&&action==sent -> analytics("home_rank_giftssentall_unfollow")

            }
        } else {
            // Same arguments as the unfollow call; only the endpoint and the true flag passed to
            // reduceFollow differ.
            api.roomFollow2(ApiArgs.get().followBroadcaster(receiveMemberId, 0, "0"))
                    .compose(ApiResultComposeTransformer<ApiResult<*>>())
                    .subscribeOnIO()
                    .observeOnStore()
                    .subscribe(object : ObserverAdapter< ApiResult<*>>() {
                        override fun onNext(t: ApiResult<*>) {
                            repository(action, type).reduceFollow(true,if(action==get)item.receiveMemberId else null,if(action==sent)item.giveMemberId else null)
                        }
                    })
            when {
                type == 1&&action==get -> analytics("home_rank_coinsgot24h_follow")
                type == 2&&action==get -> analytics("home_rank_coinsgot7days_follow")
                type == 3&&action==get -> analytics("home_rank_coinsgotall_follow")
                type == 1&&action==sent -> analytics("home_rank_giftssent24h_follow")
                type == 2&&action==sent -> analytics("home_rank_giftssent7days_follow")
                type == 3&&action==sent -> analytics("home_rank_giftssentall_follow")

            }
        }
    }



    /**
     * The two numbers are joined as text, so get with type 3 gives "13" and sent with type 1 gives
     * "21". Keys stay unique only while both values are single digits.
     */
    fun key(action: Int, type: Int) = "" + action + type

    /**
     * pageSize 20 configures the PagedList over the local data source. It is separate from
     * RankState.RANK_PAGE_SIZE, which requestList sends to the server.
     */
    private fun coinsDataSource(action:Int,type: Int) = repository(action, type).dataSourceFactory.toLiveData(pageSize = 20,
            boundaryCallback = object:PagedList.BoundaryCallback<Cell>(){
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // More data is loaded only when the last cell's id is "id_more_loading". If
                    // the data ends in a normal row, no further page is requested. The follow-up
                    // request passes initial false, so it continues from the current page.
                    if("id_more_loading" == itemAtEnd.id)
                        requestList(action,type, false)
                }
            })

    /**
     * Called during construction through loadings, so like coinsDataSource it relies on
     * repositories already being assigned.
     */
    private fun coinLoading(action:Int,type: Int): MutableLiveData<LoadStatus> =  repository(action, type).loading()

    /**
     * Every lookup is logged along with the main-thread check. The !! throws NullPointerException
     * for a pair that has no key in repositories.
     */
    private fun repository(action: Int, type: Int): RankGlobalGiftFunctionRepository {
        log("repository($action $type) $repositories ${isMainThread()}")
        return repositories[key(action,type)]!!
    }



}

/**
 * Turns the received-ranking payload, a list of positional rows, into one ContentBean per row
 * after the first, with fields set by column position. Columns 8 to 10 and any beyond 11 are
 * ignored, and a null cell leaves that field at its default. A payload with zero or one row gives
 * an empty list.
 */
fun formatGot(data: List<List<Any?>>): List<ContentBean>{

    val contentBeans = mutableListOf<ContentBean>()

    val max = data.size

    // the first row is skipped
    for(i in 1 until max){

        val item = data[i]

            val contentBean = ContentBean()
            // forEachIndexed visits only the cells present, so a short row leaves its missing
            // trailing fields at their defaults.
            item.forEachIndexed { index, o ->
                when(index){
                    0 -> {
                        val receiveMemberId = o?.toString()
                        if (receiveMemberId != null) {
                            // Numbers are parsed through BigDecimal because Gson reads untyped
                            // numbers as doubles, whose text carries a decimal part. For example,
                            // "1024.0" becomes 1024 and "3.7" is cut to 3. A non-numeric value
                            // throws here, outside any catch, and fails the whole page.
                            contentBean.receiveMemberId = BigDecimal(receiveMemberId).toInt()
                        }
                    }
                    1 -> {
                        val receiveMemberNickName = o?.toString()
                        if (receiveMemberNickName != null) {
                            contentBean.receiveMemberNickName = receiveMemberNickName
                        }
                    }
                    2 -> {
                        val receiveProfilePicture = o?.toString()
                        if (receiveProfilePicture != null) {
                            contentBean.receiveProfilePicture = receiveProfilePicture
                        }
                    }
                    3 -> {
                        val totalNumber = o?.toString()
                        if (totalNumber != null) {
                            contentBean.totalNumber = BigDecimal(totalNumber).toInt()
                        }
                    }
                    4 -> {
                        val followMember = o?.toString()
                        if (followMember != null) {
                            contentBean.isFollowMember = BigDecimal(followMember).toInt()
                        }
                    }
                    5 -> {
                        val liveStatus = o?.toString()
                        if (liveStatus != null) {
                            contentBean.liveStatus = BigDecimal(liveStatus).toInt()
                        }
                    }
                    6 -> {
                        try {
                            // Room info arrives as a Gson LinkedTreeMap. Any other value,
                            // including null, leaves roomInfo unset.
                            if(o is LinkedTreeMap<*, *>){
                                val roomInfo = o as LinkedTreeMap<String, *>
                                val liveItemBean = LiveItemBean()
                                // A missing key turns into the text "null", which BigDecimal
                                // rejects. roomInfo is assigned only after all four fields parse,
                                // so a failure drops the partly filled LiveItemBean.
                                val roomId = roomInfo["roomId"].toString()
                                liveItemBean.roomId = BigDecimal(roomId).toInt()
                                val roomNo = roomInfo["roomNo"].toString()
                                liveItemBean.roomNo = BigDecimal(roomNo).toInt()
                                val roomOwnerId = roomInfo["roomOwnerId"].toString()
                                liveItemBean.roomOwnerId = BigDecimal(roomOwnerId).toInt()
                                val roomType = roomInfo["roomType"].toString()
                                liveItemBean.roomType = BigDecimal(roomType).toInt()
                                contentBean.roomInfo = liveItemBean
                            }

                        }catch (e: Exception){
                            // A bad room info cell is only printed, and the row is still added
                            // without it.
                            e.printStackTrace()
                        }
                    }
                    7 -> {
                        val headframeUrl = o?.toString()
                        if (headframeUrl != null) {
                            contentBean.headframeUrl = headframeUrl
                        }
                    }
                    // financeLevel sits at index 11, after the skipped indices 8 to 10.
                    11 -> {
                        val financeLevel = o?.toString()
                        if (financeLevel != null) {
                            contentBean.financeLevel = BigDecimal(financeLevel).toInt()
                        }
                    }
                }
            }

        contentBeans.add(contentBean)

    }

    return contentBeans
}

/**
 * Same conversion for the sent ranking, but with a different column order. The giver's id, name
 * and picture come first, then giveMemberLevel before totalNumber, an identity column, room info
 * at 8, headframe at 9 and financeLevel at 13. As in formatGot, row 0 is skipped, and parse
 * failures outside the room info block fail the page.
 */
fun formatSent(data: List<List<Any?>>): List<ContentBean>{

    val contentBeans = mutableListOf<ContentBean>()

    val max = data.size

    // the first row is skipped
    for(i in 1 until max){

        val item = data[i]

        val contentBean = ContentBean()
        item.forEachIndexed { index, o ->
            when(index){
                0 -> {
                    val giveMemberId = o?.toString()
                    if (giveMemberId != null) {
                        contentBean.giveMemberId = BigDecimal(giveMemberId).toInt()
                    }
                }
                1 -> {
                    val giveMemberNickName = o?.toString()
                    if (giveMemberNickName != null) {
                        contentBean.giveMemberNickName = giveMemberNickName
                    }
                }
                2 -> {
                    val giveProfilePicture = o?.toString()
                    if (giveProfilePicture != null) {
                        contentBean.giveProfilePicture = giveProfilePicture
                    }
                }
                // Index 3 holds the giver's level here, while in formatGot the same index holds
                // totalNumber. The two parsers therefore cannot be swapped between endpoints.
                3 -> {
                    val giveMemberLevel = o?.toString()
                    if (giveMemberLevel != null) {
                        contentBean.giveMemberLevel = BigDecimal(giveMemberLevel).toInt()
                    }
                }
                4 -> {
                    val totalNumber = o?.toString()
                    if (totalNumber != null) {
                        contentBean.totalNumber = BigDecimal(totalNumber).toInt()
                    }
                }
                5 -> {
                    val followMember = o?.toString()
                    if (followMember != null) {
                        contentBean.isFollowMember = BigDecimal(followMember).toInt()
                    }
                }
                6 -> {
                    val identity = o?.toString()
                    if (identity != null) {
                        contentBean.identity = BigDecimal(identity).toInt()
                    }
                }
                7 -> {
                    val liveStatus = o?.toString()
                    if (liveStatus != null) {
                        contentBean.liveStatus = BigDecimal(liveStatus).toInt()
                    }
                }
                // Parsed like formatGot's column 6: all four keys must be numeric, or roomInfo
                // stays unset.
                8 -> {
                    try {
                        if(o is LinkedTreeMap<*, *>){
                            val roomInfo = o as LinkedTreeMap<String, *>
                            val liveItemBean = LiveItemBean()
                            val roomId = roomInfo["roomId"].toString()
                            liveItemBean.roomId = BigDecimal(roomId).toInt()
                            val roomNo = roomInfo["roomNo"].toString()
                            liveItemBean.roomNo = BigDecimal(roomNo).toInt()
                            val roomOwnerId = roomInfo["roomOwnerId"].toString()
                            liveItemBean.roomOwnerId = BigDecimal(roomOwnerId).toInt()
                            val roomType = roomInfo["roomType"].toString()
                            liveItemBean.roomType = BigDecimal(roomType).toInt()
                            contentBean.roomInfo = liveItemBean
                        }

                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                9 -> {
                    val headframeUrl = o?.toString()
                    if (headframeUrl != null) {
                        contentBean.headframeUrl = headframeUrl
                    }
                }
                // Indices 10 to 12 are skipped before financeLevel.
                13 -> {
                    val financeLevel = o?.toString()
                    if (financeLevel != null) {
                        contentBean.financeLevel = BigDecimal(financeLevel).toInt()
                    }
                }
            }
        }

        contentBeans.add(contentBean)

    }

    return contentBeans
}
