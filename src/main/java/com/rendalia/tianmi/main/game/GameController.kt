/*
 * Holds game screen data as app-wide LiveData. Each fetch method sends one request through
 * getApi2() and, on success, writes the reply into its own field for observers. Because the object
 * is a singleton, every observer sees the last value written by any caller, and each later reply
 * replaces it. Only gameWeek and openPrizeHistory report progress and failure, through loading and
 * openPrizeLoading. The other three methods write nothing when a request fails.
 */
package com.rendalia.tianmi.main.game

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.bean.game.GamePrizeResultBean
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.bean.game.OpenHistoryBean

object GameController {

    val gameMainBeanLiveData = MutableLiveData<List<GameMainBean>>()
    val dayGrandPrizeBeanData = MutableLiveData<DayGrandPrizeBean>()
    val gameWeekBeanListData = MutableLiveData<List<GameWeekBean>>()
    /**
     * gameWeek sets this to LOADING before its request and to SUCCESS or FAILURE when the request
     * ends.
     */
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Nothing in this object sets LOADING here; openPrizeHistory only writes SUCCESS or FAILURE
     * once its request ends.
     */
    val openPrizeLoading = MutableLiveData<LoadStatus>()

    val openPrizeHistoryData = MutableLiveData<List<OpenHistoryBean>>()

    val gamePrizeResultBeanData = MutableLiveData<GamePrizeResultBean>()

    /**
     * Only onSuccess is handled, so a failed request leaves the previous list in place.
     */
    fun gamesList(type: Int) {
        getApi2().gamesList(type,object :ApiRespListener<List<GameMainBean>>(){
            override fun onSuccess(t: List<GameMainBean>) {
                gameMainBeanLiveData.value = t
            }
        })
    }

    fun grandPrize() {
        getApi2().grandPrize(object :ApiRespListener<DayGrandPrizeBean>(){
            override fun onSuccess(t: DayGrandPrizeBean) {
                dayGrandPrizeBeanData.value = t
            }
        })
    }

    /**
     * Observers of gameWeekBeanListData always get a non-null list: any failure becomes an empty
     * list.
     */
    fun gameWeek() {
        loading.value = LoadStatus.LOADING
        getApi2().gameWeek(object :ApiRespListener<List<GameWeekBean>>(){
            override fun onSuccess(t: List<GameWeekBean>) {
                // The fallback turns a null that reaches the parameter at runtime into an empty
                // list.
                gameWeekBeanListData.value = t?:emptyList()
                loading.value = LoadStatus.SUCCESS
            }

            override fun onFailure(e: Throwable) {
                // The base listener's own failure handling runs before the empty list and FAILURE
                // are published.
                super.onFailure(e)
                gameWeekBeanListData.value = emptyList()
                loading.value = LoadStatus.FAILURE
            }

        })
    }

    fun openPrizeHistory(){
        getApi2().openPrizeHistory(object :ApiRespListener<List<OpenHistoryBean>>(){
            override fun onSuccess(t: List<OpenHistoryBean>) {
                openPrizeHistoryData.value = t?:emptyList()
                openPrizeLoading.value = LoadStatus.SUCCESS
            }

            // Mirrors gameWeek: observers get an empty list and FAILURE rather than the previous
            // history.
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                openPrizeHistoryData.value = emptyList()
                openPrizeLoading.value = LoadStatus.FAILURE
            }

        })
    }

    /**
     * A failure leaves the previous result.
     */
    fun gamePrizeResult(){
        getApi2().gamePrizeResult(object :ApiRespListener<GamePrizeResultBean>(){
            override fun onSuccess(t: GamePrizeResultBean) {
                gamePrizeResultBeanData.value = t
            }

        })
    }
}
