/*
 * After a two-second delay, picks a random welcome template, fills in an audience member's
 * nickname, and prints it into a live room as two local IM messages under the broadcaster's
 * identity. Templates come from the in-memory cache first. If that is empty, they come from shared
 * preferences when the stored version matches the configured one. Otherwise they come from the
 * network, with built-in defaults used on error. Callbacks may run on an IO thread.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.IMReqUserInfo
import com.rendalia.tianmi.bean.personal.PersonalDetailBean
import com.rendalia.tianmi.bean.studio.WelcomeMessageInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

object WelcomeHelper {
    /**
     * Shared cache filled by every load path; an empty list counts as not loaded, so the next call
     * loads again.
     */
    private var welcomeMsgList: List<String>? = null

    fun displayWelcome(roomNo: Int, audienceNickname: String, broadcaster: PersonalDetailBean) {
        // The 2000 ms delay runs on the main handler. The message callback itself may then fire
        // later on an IO thread.
        Injections.mainHandler.postDelayed({
            randomText(audienceNickname) {
                log("displayWelcome roomNo $roomNo broadcaster ${broadcaster.nickName} ${broadcaster.memberLevel} ${broadcaster.profilePicture} do sent $it")
                val messageWelcome = IMMessageProvider.provideMessageBuilder(roomNo.toString(), sender(broadcaster))
                .setText(it, 0, "#FFFFFF")
                .setMethod("welcomeMsg")
                .build()
                // Same text as the welcome message, but with method "sendMessage" and identity 0,
                // so one announcement yields two messages.
                val messageChat = IMMessageProvider.provideMessageBuilder(roomNo.toString(), sender(broadcaster))
                        .setText(it, 0, "#ffffff")
                        .setIdentity(0)
                        .setMethod("sendMessage")
                        .build()


                RongIMManager.printLocalIMMessage(messageWelcome, roomNo.toString())
                RongIMManager.printLocalIMMessage(messageChat, roomNo.toString())
            }
        }, 2000)
    }

    private fun randomText(nickname: String, callback: (String) -> Unit) {
        queryList { list ->
            val random = list[Injections.random.nextInt(list.size)]
            // Each template holds one %s. For example, "@%s遇见你，真好！" with nickname "Amy" becomes
            // "@Amy遇见你，真好！".
            val result = random.format(nickname)
            log("randomText result $result")
            callback(result)
        }
    }

    private fun queryList(callback: (list: List<String>) -> Unit) {
        if (welcomeMsgList?.isNotEmpty() == true) {
            // The elvis branch can't be reached, since the list was just checked as non-empty.
            callback(welcomeMsgList?: listOf())
        } else {
            // Stored data is reused only while its saved version equals the configured
            // welcomeMsgVersion; a mismatch falls through to the network.
            if (spReadString("msg_version", "welcome") == AppConfigs.get().welcomeMsgVersion) {
                val welcome = spReadString("msg_data", "welcome")
                if (welcome?.isNotEmpty() == true) {
                    // JSON parsing is moved off the calling thread. The early return keeps the
                    // network request from also firing.
                    runOnIOThread {
                        val mutableList = Injections.gson.fromJson<List<String>>(welcome, object : TypeToken<List<String>>() {}.type)
                        welcomeMsgList = mutableList
                        callback(mutableList)
                    }
                    return
                }
            }
            // Both subscription and observation use IO schedulers, so onNext and onError run off
            // the main thread.
            api.welcomeMessageList().map(ApiResultMapTransformer())
                .subscribeOnIO().observeOn(Schedulers.io())
                .subscribe(object : ObserverAdapter<List<WelcomeMessageInfo>>() {
                    override fun onNext(t: List<WelcomeMessageInfo>) {
                        // Entries with null content are dropped, and an empty result is replaced
                        // by the defaults, so the list cached and stored here is never empty.
                        val queryResult = t.mapNotNull { it.content }.let { if (it.isEmpty()) defaultWelcomeList() else it }
                        log("welcomeHelper result from network $queryResult")
                        // Version and data are written together so a later cold start can skip the
                        // network.
                        spWrite("msg_version", AppConfigs.get().welcomeMsgVersion, "welcome")
                        spWrite("msg_data", queryResult.toJson(), "welcome")
                        welcomeMsgList = queryResult
                        callback(queryResult)
                    }

                    // Defaults are cached only in memory and not written to preferences. A fresh
                    // process will therefore try the network again.
                    override fun onError(e: Throwable) {
                        val result = defaultWelcomeList()
                        log("welcomeHelper result error from defaultValue $result")
                        welcomeMsgList = result
                        callback(result)
                    }
                })
        }
    }

    fun defaultWelcomeList(): List<String> {
        return listOf(
                "欢迎@%s进入直播间，您里面请~",
                "欢迎@%s进入直播间，你来了真好~",
                "@%s世界虽大，却与你有缘！",
                "@%s遇见你，真好！",
                "@%s温暖由你守护！",
                "@%s你来啦~ 多呆一会儿吧~",
                "@%s属于我们的邂逅开始啦！",
                "@%s欢迎扛把子来我直播间！"
        ).also { require(it.isNotEmpty()) { "默认值得有" } }
    }

    /**
     * The user id fills both of the first two fields.
     */
    private fun sender(user: PersonalDetailBean) = IMReqUserInfo(user.id, user.id, user.nickName, user.profilePicture, user.memberLevel, user.financeLevel)
}
