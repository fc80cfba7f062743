/*
 * Sends content to WeChat through its open SDK. shareWeb sends an image message with a 100x100
 * thumbnail, and shareLiveUrl sends a web-page link with an optional title, description and
 * thumbnail. Both build a SendMessageToWX request, map scene 0 to the timeline and 1 to a chat
 * session, and send it through one IWXAPI that is created on first use and then reused.
 */
package com.rendalia.tianmi.main.share

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object ShareHelper {

    /**
     * Created from the first call's context and appId, and reused afterwards even if a later call
     * passes a different appId.
     */
    private var wxapi: IWXAPI? = null



    /**
     * 图片分享
     * @param context       上下文
     * @param shareBitmap   需要分享的 bitmap
     * @param wxScene       微信场景
     */
    fun shareWeb(context: Context?, appId: String?, webUrl: String?, title: String?, bitmap: Bitmap?, shareBitmap: Bitmap, wxScene: Int) {
        //WXImageObject 继承于IMediaObject
        val imageObject = WXImageObject(shareBitmap)

        val msg = WXMediaMessage(imageObject)

        //使用 100x100 缩略图
        val thumb = Bitmap.createScaledBitmap(shareBitmap, 100, 100, true)
        msg.thumbData = bmpToByteArray(thumb, true)

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() + "img"
        req.message = msg
        // Any scene other than 0 or 1 leaves req.scene at the SDK's default value.
        when (wxScene) {
            0 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            1 -> req.scene = SendMessageToWX.Req.WXSceneSession
        }

        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, appId)
        }

        wxapi!!.sendReq(req)
    }

    fun shareLiveUrl(context: Context?, appId: String?, url: String?, title: String?, thumb: Bitmap?, description: String?, scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        if (title != null) {
            msg.title = title
        }
        if (description != null) {
            msg.description = description
        }
        if(thumb != null) {
            msg.thumbData = bmpToByteArray(thumb, true)
        }
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() + "img"
        req.message = msg
        when (scene) {
            0 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            1 -> req.scene = SendMessageToWX.Req.WXSceneSession
        }

        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, appId)
        }

        wxapi!!.sendReq(req)
    }


    /**
     * Encodes the bitmap as PNG, for which the quality argument has no effect. When needRecycle is
     * true it also recycles the bitmap, so the caller must not draw or reuse it afterwards.
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

}
