/*
 * Loads the data for a one-to-one match screen into LiveData fields, often showing a stored copy
 * first and replacing it with the network result. The boy avatar list and male price info read
 * storage on an IO thread only while their LiveData is still empty, then request the API and save
 * the response back. Online text info is read from storage only when its request fails. Tag cloud
 * avatars are kept in memory through the companion field rather than in storage. Every request
 * method must be called on the main thread.
 */
package com.rendalia.tianmi.main.t1v1.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineTextInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.T1v1TagCloudUserInfo
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken

class T1v1MatchViewModel : ViewModel() {

    companion object {
        /**
         * Shared by every instance, so a newly created view model can show the last fetched tag
         * cloud before its own request returns.
         */
        var tagCloudAvatarList: List<T1v1TagCloudUserInfo>? = null
    }

    /**
     * Folder and keys passed to spReadString and spWrite; renaming them leaves previously saved
     * data unread.
     */
    private val folder = "t1v1"
    private val keyBoyList = "boyList"
    private val keyOnlineText = "onlineText"
    private val keyBoyPrice = "boyPrice"

    val matchBodyAvatarList: MutableLiveData<List<T1v1FemaleOnlineBoyInfo>> = MutableLiveData()

    val matchOnlineTextInfo: MutableLiveData<T1v1FemaleOnlineTextInfo> = MutableLiveData()

    val matchTagCloudAvatarList: MutableLiveData<List<T1v1TagCloudUserInfo>> = MutableLiveData()

    val matchMalePriceInfo: MutableLiveData<T1v1MalePriceInfo> = MutableLiveData()

    fun requestBoyAvatarList() {
        require(isMainThread())
        runOnIOThread {
            // Storage is read only on first load, so an older stored list never replaces a value
            // already on screen.
            if (matchBodyAvatarList.value == null) {
                val boyListCache: List<T1v1FemaleOnlineBoyInfo>? =
                    fromJson(spReadString(keyBoyList, folder), object : TypeToken<List<T1v1FemaleOnlineBoyInfo>>() {}.type)
                // Posts an empty list when nothing is stored, so observers always get a value
                // before the network replies.
                matchBodyAvatarList.postValue(boyListCache ?: listOf())
            }

            getApi2().t1v1OnlineBoyList(object : ApiRespListener<List<T1v1FemaleOnlineBoyInfo>>() {

                override fun onSuccess(t: List<T1v1FemaleOnlineBoyInfo>) {
                    matchBodyAvatarList.value = t
                    // An empty response is shown but not saved, so storage keeps the last
                    // non-empty list.
                    if (t.isNotEmpty()) {
                        runOnIOThread {
                            spWrite(keyBoyList, toJson(t), folder)
                        }
                    }
                }
            })
        }
    }

    fun requestOnlineTextInfo() {
        require(isMainThread())
        getApi2().t1v1GirlMatchData(object : ApiRespListener<T1v1FemaleOnlineTextInfo>() {

            override fun onSuccess(t: T1v1FemaleOnlineTextInfo) {
                runOnUIThread {
                    matchOnlineTextInfo.postValue(t)
                    spWrite(keyOnlineText, toJson(t), folder)
                }
            }

            override fun onFailure(e: Throwable) {
                runOnIOThread {
                    val textGirlListCache: T1v1FemaleOnlineTextInfo? = fromJson(spReadString(keyOnlineText, folder), T1v1FemaleOnlineTextInfo::class.java)
                    // With nothing stored, a zero-filled object is posted so observers still
                    // receive a value.
                    matchOnlineTextInfo.postValue(textGirlListCache
                        ?: T1v1FemaleOnlineTextInfo(0, 0, 0, 0))
                }
            }

        })
    }

    fun requestTagCloudAvatarList() {
        require(isMainThread())
        // The remembered list is shown right away only if it has entries; an empty or null one
        // leaves the LiveData untouched.
        tagCloudAvatarList?.takeIf { it.isNotEmpty() }?.apply {
            matchTagCloudAvatarList.value = this
        }
        runOnIOThread {
            getApi2().homeFriendsList(null, 1, 48, "", object : ApiRespListener<List<HomeFriendsBean>>() {

                override fun onSuccess(t: List<HomeFriendsBean>) {
                    val list = t.map { T1v1TagCloudUserInfo.from(it) }
                    matchTagCloudAvatarList.value = list
                    // Remembered in the companion field for the next instance.
                    tagCloudAvatarList = list
                }

                // A failure changes nothing, so any list shown from memory stays on screen.
                override fun onFailure(e: Throwable) {

                }

            })
        }

    }

    fun requestBoyPriceInfo() {
        require(isMainThread())
        runOnIOThread {
            if (matchMalePriceInfo.value == null) {
                // Nothing is posted when the stored value yields null, leaving the LiveData empty
                // until the API answers.
                fromJson(spReadString(keyBoyPrice, folder), T1v1MalePriceInfo::class.java)?.apply {
                    matchMalePriceInfo.postValue(this)
                }
            }
            getApi2().t1v1BoyMatchData(object : ApiRespListener<T1v1MalePriceInfo>() {
                override fun onSuccess(t: T1v1MalePriceInfo) {
                    // Unlike the boy list, every price response is saved, whatever its content.
                    matchMalePriceInfo.value = t
                    runOnIOThread {
                        spWrite(keyBoyPrice, toJson(t), folder)
                    }
                }
            })
        }

    }

}
