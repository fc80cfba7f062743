/*
 * Keeps a paged list of fan-brand rows for each room number and serves it to Paging as LiveData. A
 * load hands work to runOnStoreThread, calls the fan-brand list API and folds the reply or the
 * error into fansState. notifyStateInvalidate then invalidates that room's data source, so Paging
 * reads the rows again through loadRange, and it posts the room's load status. Each row is a
 * string id: "id_first" for the owner row, a brand uuid looked up in data, or a marker id for the
 * loading, no-more and error cells. Toggling a row stores the chosen brand in shared preferences
 * and rewrites isSelected on every row.
 */
package com.rendalia.tianmi.main.see.video.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.FansBrandListDto
import com.rendalia.tianmi.bean.studio.info.FansBrandOwnerDto
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread

class LiveFans3ViewModel: ViewModel() {

    /**
     * Load status per room number; it is written with postValue and read back through value to
     * build the next map.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    /**
     * Replaced as a whole on every change, since insertOrReplace's result is assigned back;
     * loadRange and totalCount read whatever map is current.
     */
    var fansState: Map<Int, LiveFansBrandState> = emptyMap()
    /**
     * Filled by create() so that notifyStateInvalidate can invalidate the latest source for a
     * room.
     */
    var fansDataSource: Map<Int, XPageKeyedDataSource> = emptyMap()

    /**
     * Page size is 20; the boundary callback fires once Paging has loaded the last item of the
     * list.
     */
    fun fansBrand(roomNo: Int): LiveData<PagedList<Cell>> {
        return fansDataSource(roomNo).toLiveData(
            20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the loading marker asks for the next page, so a list ending in
                    // "id_no_more", "id_error" or the bare "id_first" stops paging.
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqFansBrand(false, roomNo)
                    }
                }
            }
        )
    }

    /**
     * initial true reloads from page 1 and marks LOADING, false fetches the page after the stored
     * one; a call is dropped while isRefreshing holds for the room's stored status.
     */
    fun reqFansBrand(initial: Boolean, roomNo: Int) {
        runOnStoreThread {
            internalRequestFansBrand(initial, roomNo)
        }
    }

    /**
     * currentSelect is the value after the toggle: with isSelected false and fbStatus 1 it is
     * true, and the brand's uuid, name and level are saved; every other case clears the saved
     * brand.
     */
    fun notifyChangeSelected(roomNo: Int, data: FansBrandOwnerDto) {
        runOnStoreThread {
            val currentSelect = !data.isSelected
            val fbStatus = data.fbStatus
            if (fbStatus == null || fbStatus != 1 || !currentSelect) {
                SharedPreferencesUtils.getInstance().saveFbInfo("", "", 0)
            }else {
                SharedPreferencesUtils.getInstance().saveFbInfo(data.fbUuid, data.fbName, data.fbLevel)
            }
            // 尝试更新 selected 状态
            val currentFansState: LiveFansBrandState = fansState[roomNo] ?: LiveFansBrandState()
            // Every stored row is copied: the row with the tapped uuid gets the toggled flag and
            // all others get false, so at most one data row stays selected; rows are re-keyed by
            // uuid, with null becoming "".
            val newData = currentFansState.data.mutablePutAll(currentFansState.data.entries
                    .map {
                        if (data.fbUuid == it.value.fbUuid) {
                            // 被选中的
                            it.value.copy(isSelected = !data.isSelected)
                        }else {
                            it.value.copy(isSelected = false)
                        }
                    }
                    .map { (it.fbUuid ?: "") to it })
            // The owner row is compared apart from data: tapping another row deselects it, while
            // tapping the owner gives it the toggled flag.
            fansState = if (data.fbUuid != currentFansState.first.fbUuid) {
                    // 选中的不是默认的, 直接更新为“卸载”默认的
                    fansState.insertOrReplace(roomNo, currentFansState.copy(first = currentFansState.first.copy(isSelected = false), data = newData))
                }else {
                    // 选中了默认的, 还原默认的
                    fansState.insertOrReplace(roomNo, currentFansState.copy(first = currentFansState.first.copy(isSelected = !data.isSelected), data = newData))
            }
            // Invalidation makes Paging rebuild the rows with the new flags.
            notifyStateInvalidate(roomNo)
        }
    }

    // -------------------------------------------------------------------------------------------
    // Internal
    // -------------------------------------------------------------------------------------------

    private fun internalRequestFansBrand(initial: Boolean, roomNo: Int) {
        // 当前正在 Loading, 不予处理
        if (fansState[roomNo]?.loading.isRefreshing) return

        // 努力一把, 去请求
        this.reducing(initial, roomNo)
        // Example: stored page 2 gives a request for page 3; a room with no state yet asks for
        // page 1.
        val page = if (initial) { 1 } else { (fansState[roomNo]?.page ?: 0) + 1 }
        // Room number and page are sent as strings; the reply is observed on the store thread, so
        // the reducers below change fansState there.
        api.fansBrandList(ApiArgs.get().fansBrandList(roomNo.toString(), page.toString()))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<FansBrandListDto>() {
                    override fun onNext(fansBrandListDto: FansBrandListDto) {
                        // The brand saved by notifyChangeSelected is marked selected again on
                        // reload, either as the owner row or as the matching brand row.
                        val fbUuid = SharedPreferencesUtils.getInstance().fbUuid
                        if (fbUuid == fansBrandListDto.fansBrandDto?.fbUuid) {
                            fansBrandListDto.copy(fansBrandDto = fansBrandListDto.fansBrandDto?.copy(isSelected = true)).also {
                                this@LiveFans3ViewModel.reducingResult(initial, roomNo, it)
                            }
                        }else {
                            // The replaceIf lambda returns a selected copy for the row whose uuid
                            // matches and null for every other row.
                            fansBrandListDto.copy(brandDtos=fansBrandListDto.brandDtos?.replaceIf {
                                if (it.fbUuid == fbUuid) {
                                    it.copy(isSelected = true)
                                }else {
                                    null
                                }
                            }).also {
                                this@LiveFans3ViewModel.reducingResult(initial, roomNo, it)
                            }
                        }
                    }

                    // After ObserverAdapter's own error handling, the room's state is moved to
                    // FAILURE.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        this@LiveFans3ViewModel.reducingError(initial, roomNo)
                    }
                })
    }

    // -------------------------------------------------------------------------------------------
    // Reducing
    // -------------------------------------------------------------------------------------------

    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            // Only initial loads set LOADING; paging requests leave the stored status as it is.
            val state = (fansState[roomNo] ?: LiveFansBrandState()).copy(loading = LoadStatus.LOADING)
            fansState = fansState.insertOrReplace(roomNo, state)
            // Posted directly because nothing calls notifyStateInvalidate here.
            loading.postValue(loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.LOADING))
        }
    }

    /**
     * An initial failure leaves only an error cell; a paging failure keeps the rows already
     * loaded and swaps the loading cell for a no-more cell.
     */
    private fun reducingError(initial: Boolean, roomNo: Int) {
        // page is left as it was, so a later reqFansBrand(false) asks for the same page that
        // failed.
        fansState = fansState.insertOrReplace(roomNo, (fansState[roomNo] ?: LiveFansBrandState()).copy(
            loading = LoadStatus.FAILURE,
            list = if (initial) {
                listOf("id_error")
            } else {
                (fansState[roomNo]?.list ?: emptyList()).remove("id_more_loading").add("id_no_more")
            }))
        notifyStateInvalidate(roomNo)
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, fansBrandListDto: FansBrandListDto) {
            val brands = fansBrandListDto.brandDtos ?: emptyList()
            val currentFansState: LiveFansBrandState = fansState[roomNo] ?: LiveFansBrandState()
            if (initial) {
                // With no brands the list holds only the owner row and no loading marker, so no
                // further page is requested; data keeps the rows it already held.
                if (brands.isEmpty()) {
                    fansState = fansState.insertOrReplace(roomNo, currentFansState.copy(page = 1,
                            first = fansBrandListDto.fansBrandDto ?: FansBrandOwnerDto(),
                            list = listOf("id_first"),
                            loading = LoadStatus.SUCCESS
                    ))
                }else {
                    // Example: three brands give ["id_first", u1, u2, u3, "id_more_loading"], five
                    // rows; brands without a uuid all map to the key "".
                    fansState = fansState.insertOrReplace(roomNo, currentFansState.copy(page = 1,
                            first = fansBrandListDto.fansBrandDto ?: FansBrandOwnerDto(),
                            list = listOf("id_first").addAll(brands.map { brand -> brand.fbUuid ?: "" }).add("id_more_loading"),
                            data = currentFansState.data.mutablePutAll(brands.map { obj -> (obj.fbUuid ?: "") to obj }),
                            loading = LoadStatus.SUCCESS
                    ))
                }
            } else {
                // An empty page replaces the loading marker with "id_no_more" and sets page back
                // to 1.
                fansState = if (brands.isEmpty()) {
                    fansState.insertOrReplace(roomNo, currentFansState.copy(page = 1,
                            list = currentFansState.list.remove("id_more_loading").add("id_no_more"),
                            loading = LoadStatus.SUCCESS
                    ))
                }else {
                    // After a non-empty page the list ends in a loading cell again, so reaching
                    // the end asks for the next page.
                    fansState.insertOrReplace(roomNo, currentFansState.copy(
                            page = currentFansState.page + 1,
                            list = currentFansState.list.remove("id_more_loading").addAll(brands.map { brand -> brand.fbUuid ?: "" }).add("id_more_loading"),
                            data = currentFansState.data.mutablePutAll(brands.map { obj -> (obj.fbUuid ?: "") to obj })
                    ))
                }
            }

            // notifyStateInvalidate
            this@LiveFans3ViewModel.notifyStateInvalidate(roomNo)
        }

    // -------------------------------------------------------------------------------------------
    // Others
    // -------------------------------------------------------------------------------------------

    private fun notifyStateInvalidate(roomNo: Int) {
        // Make PagedList invalidate
        fansDataSource[roomNo]?.invalidate()

        // Send loading
        if (loading.value?.get(roomNo) != fansState[roomNo]?.loading) {
            // The status is posted only when it differs from the last posted one, so repeated
            // invalidations don't repeat the same value.
            fansState[roomNo]?.loading?.also {
                loading.postValue(loading.value.orEmpty().insertOrReplace(roomNo, it))
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Data Source
    // -------------------------------------------------------------------------------------------

    private fun fansDataSource(roomNo: Int): DataSource.Factory<Int, Cell> {
        // Each create() builds a new source over the current fansState; Paging calls it again
        // after every invalidate.
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
              return object : XPageKeyedDataSource() {
                  /**
                   * The total is the length of the id list, markers included.
                   */
                  override fun totalCount(): Int {
                      return fansState[roomNo]?.list?.size ?: 0
                  }

                  /**
                   * Reads fansState at call time, so the rows reflect the state after the latest
                   * reducer.
                   */
                  override fun loadRange(start: Int, length: Int): List<Cell> {
                      val currentState = fansState[roomNo]
                      // Bounds are clamped: with five ids, start 0 and length 20 give the range 0
                      // to 5.
                      return (currentState?.list ?: emptyList())
                              .safelySubList(maxOf(0, start), minOf((currentState?.list ?: emptyList()).size, start + length))
                              .map {
                                  // Ids that superProcessCell turns into a cell use that cell; any
                                  // other id becomes a liveFansBrand cell whose payload is the
                                  // owner for "id_first" and otherwise the data entry for that
                                  // uuid.
                                  superProcessCell(it) ?: Cell(ItemType.liveFansBrand, it, null,  if (it == "id_first") {
                                      currentState?.first
                                  }else {
                                      currentState?.data?.get(it)
                                  })
                              }
                  }
              }.also {
                  // Registering the new source replaces the old one, so only the newest source for
                  // a room gets invalidated.
                  fansDataSource = fansDataSource.insertOrReplace(roomNo, it)
              }
            }
        }
    }

}
