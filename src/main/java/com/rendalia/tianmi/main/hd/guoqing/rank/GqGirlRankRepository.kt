/*
 * Loads one rank list per request id and publishes it through LiveData for observers. The
 * companion keeps a single repository for each id, so every caller of get with the same id shares
 * the same LiveData. request sends the rank list call; a success updates both the list and the
 * caller's own rank entry, while a failure updates only the own entry.
 */
package com.rendalia.tianmi.main.hd.guoqing.rank

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.hd.GqRankItemInfo
import com.rendalia.tianmi.bean.hd.GqRankListInfo
import com.rendalia.tianmi.tools.Util

class GqGirlRankRepository(private val requestId: Int) {

    companion object {
        /**
         * Entries are never removed, so each repository stays cached for as long as the companion
         * lives.
         */
        val repositories by lazy { mutableMapOf<Int, GqGirlRankRepository>() }

        /**
         * Synchronized so that two callers asking for a new id at the same time cannot create two
         * repositories for it.
         */
        @Synchronized
        fun get(id: Int): GqGirlRankRepository {
            return (repositories[id] ?: run {
                val repository = GqGirlRankRepository(id)
                repositories[id] = repository
                repository
            })
        }
    }

    /**
     * Placeholder for the current user with zero rank and points, filled from Util.self() the
     * first time it is needed.
     */
    private val emptyRankInfo by lazy { GqRankItemInfo(profilePicture = Util.self().profilePicture, nickName = Util.self().nickName, rank = 0, awardContent = "奖励0魅力", memberId = Util.self().id, pointsRemark = "距离上一名差0花灯", points = "0", rankingPos = "0") }

    val dataList = MutableLiveData<List<GqRankItemInfo>>()
    val selfRankInfo = MutableLiveData<GqRankItemInfo>()

    fun request() {
        api2.gqRankList(requestId, object : ApiRespListener<GqRankListInfo>() {
            override fun onSuccess(t: GqRankListInfo) {
                dataList.value = t.dbList
                // A null own entry from the server falls back to the placeholder, so observers of
                // selfRankInfo always receive a value after a success.
                selfRankInfo.value = t.meDbInfo ?: emptyRankInfo
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // The list is left unchanged on failure, so observers keep whatever list they last
                // received.
                selfRankInfo.value = emptyRankInfo
            }
        })
    }
}
