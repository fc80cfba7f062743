package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.basic.RespListString
import com.rendalia.tianmi.bean.AssetBean
import com.rendalia.tianmi.bean.RespListAssetBean
import com.rendalia.tianmi.bean.chatup.ChatupBean
import com.rendalia.tianmi.bean.chatup.RespListChatupBean
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.bean.conversation.RespLastMessageBean
import com.rendalia.tianmi.bean.conversation.RespListVideoBean
import com.rendalia.tianmi.bean.conversation.VideoBean
import com.rendalia.tianmi.bean.wallet.RespListWalletDetailRecordBean
import com.rendalia.tianmi.bean.wallet.WalletDetailRecordBean
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Wraps the listener of every call so the request is tied to this one Lifecycle.
 */
class ApiService2 (val lifecycle : Lifecycle) {

    // Sends the request unless the lifecycle has already been destroyed
    private inline fun <T> request(path: String,
                                   params: Map<String, Any>,
                                   clazz: Class<*>,
                                   listener: ApiRespListener<T>,
                                   type: RequestType = RequestType.POST) {
        // The adapter ties the listener to this lifecycle, and its tag is handed to Requester, so
        // every request from one call carries that tag.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener) as RequesterRespListener
        // When the lifecycle is already DESTROYED nothing is sent, and no code here calls the
        // listener, so the caller gets no result at all.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // Any call that passes no type goes out as POST.
            val request: Request = if (type == RequestType.POST) {
                Requester.post(path, listener1.tag)
            } else {
                Requester.get(path, listener1.tag)
            }
            // Each map entry becomes one request parameter, with no filtering or renaming.
            for (s in params.keys) {
                request.addParam(s, params[s])
            }
            // clazz must be the wrapper whose payload matches T, such as RespListVideoBean for
            // ArrayList<VideoBean>. Class<*> means a mismatch is not caught at compile time.
            request.start(clazz, listener1)
        }
    }

    //三方绑定手机号
    fun thirdBindPhone(phone:String,code:String,listener:ApiRespListener<Any>){
        request("member/thirdBindPhone",
            mapOf("phone" to phone,"code" to code),
            RespAnyOrNull::class.java, listener)
    }

    //申请注销
    fun cancelAccount(listener:ApiRespListener<Any>){
        request("member/cancelAccount",
            mapOf<String,Any>(),
            RespAnyOrNull::class.java, listener,
            RequestType.GET)
    }

    //绑定工会
    fun bindUnion(familyId:String,listener:ApiRespListener<Any>){
        request("member/bindUnion",
            mapOf("familyId" to familyId),
            RespAnyOrNull::class.java, listener)
    }

    //获取系统消息最新一条
    fun lastMessage(listener:ApiRespListener<LastMessageBean>){
        request("system/message/lastMessage",
            mapOf<String,Any>(),
            RespLastMessageBean::class.java, listener,
            RequestType.GET)
    }

    fun videoListV2(listener: ApiRespListener<ArrayList<VideoBean>>) {
        request("member/videoListV2",
            mapOf<String,Any>(),
            RespListVideoBean::class.java, listener
        )
    }

    fun removeVideo(videoId: String, listener: ApiRespListener<Any>) {
        request("member/removeVideo",
            mapOf("videoId" to videoId),
            RespAnyOrNull::class.java, listener
        )
    }

    /**
     * This sends videoId as an Int under the same key that removeVideo fills with a String.
     */
    fun setCoverVideo(videoId: Int, listener: ApiRespListener<Any>) {
        request("member/setCoverVideo",
            mapOf("videoId" to videoId),
            RespAnyOrNull::class.java, listener
        )
    }

    fun uploadVideo(videoUrl: String, listener: ApiRespListener<Any>) {
        request(
            "member/uploadVideo",
            mapOf("videoUrl" to videoUrl),
            RespAnyOrNull::class.java, listener
        )
    }


    //聊Up设置
    fun chatUpSet(chatType:Int,chatContent:String,
                  imgUrl:String,
                  videoUrl:String,
                  voiceUrl:String,
                  chatVersion:Int,listener: ApiRespListener<Any>){
        // All six fields are always sent, including empty strings for media the chat-up does not
        // use.
        request("privateChat/chatUpSet",mapOf(
            "chatType" to chatType,
            "chatContent" to chatContent,
            "imgUrl" to imgUrl,
            "videoUrl" to videoUrl,
            "voiceUrl" to voiceUrl,
            "chatVersion" to chatVersion), RespAnyOrNull::class.java,listener)
    }

    //更新语音签名
    fun uploadVoiceSignature(voiceSignatureUrl: String, time:Int, listener: ApiRespListener<Any>) {
        request(
            "member/uploadVoiceSignature",
            mapOf("voiceSignatureUrl" to "$voiceSignatureUrl?time=$time"),
            RespAnyOrNull::class.java, listener
        )
    }

    fun memberRemoveVoiceSignature(listener: ApiRespListener<Any>) {
        request(
            "member/removeVoiceSignature",
            mapOf(),
            RespAnyOrNull::class.java, listener
        )
    }

    fun voiceSignatureTemplate(listener: ApiRespListener<List<String>>) {
        request(
            "member/voiceSignatureTemplate",
            mapOf(),
            RespListString::class.java , listener, RequestType.GET
        )
    }

    //聊Up列表
    fun chatUpSetList(type: Int, listener: ApiRespListener<List<ChatupBean>>){
        request("privateChat/chatUpSetList",
            mapOf("type" to type),
            RespListChatupBean::class.java,listener)
    }

    //聊Up删除
    fun deleteChatUp(chatUpId: Int, listener: ApiRespListener<Any>){
        request("privateChat/deleteChatUp",
            mapOf("chatUpId" to chatUpId),
            RespAnyOrNull::class.java,listener)
    }

    //砂糖豆明细
    fun sweetPeaRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        // pageNo and pageSize are passed through unchecked, so any paging rules are left to the
        // server.
        request("charge/sweetPeaRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }

    //魅力明细
    fun charmRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        request("charge/charmRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }


    //金币明细
    fun goldRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        request("charge/goldRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }

    fun clientProfileList(listener: ApiRespListener<List<AssetBean>>){
        request("version/clientProfileList",
            mapOf<String,Any>(),
            RespListAssetBean::class.java,listener, RequestType.GET)
    }

    //游客 反馈入口
    fun visitorOpenFeedback(listener: ApiRespListener<Any>){
        request("visitor/openFeedback",
            mapOf<String,Any>(),
            RespAnyOrNull::class.java,listener, RequestType.GET)
    }

}
