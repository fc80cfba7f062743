/*
 * Receiver form of the Aliyun push SDK callbacks. Each override writes to this class's Logger and
 * then forwards its arguments to AliPushHandler. Its callbacks are the same as those of
 * AliPushMessageIntentService, so the handler behaves the same whichever of the two delivers.
 */
package com.rendalia.tianmi.main.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendalia.tianmi.tools.logger.Logger

class AliPushMessageReceiver : MessageReceiver() {
    /**
     * Created on first use, tagged with this class's simple name.
     */
    private val logger: Logger by lazy { Logger(AliPushMessageReceiver::class.java.simpleName) }

    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        logger.i("onNotificationOpened,  title: $title, summary: $summary, extraMap:$extraMap")
        AliPushHandler.onNotificationOpened(context, title, summary, extraMap)
    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        logger.i("onNotificationRemoved, messageId:$messageId")
        AliPushHandler.onNotificationRemoved(context, messageId)
    }

    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String, String>?) {
        logger.i("onNotification, title: $title, summary: $summary, extraMap: $extraMap")
        // Leads to a system notification unless the app is in the foreground, as decided inside
        // AliPushHandler.
        AliPushHandler.onNotification(context, title, summary, extraMap)
    }

    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        logger.i("onMessage, messageId: ${cPushMessage?.messageId}, title: ${cPushMessage?.title}, content:${cPushMessage?.content}")
        // Custom messages carry no notification here; the handler only logs messageId, title and
        // content.
        AliPushHandler.onMessage(context, cPushMessage)
    }

    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extraMap: String?) {
        logger.i("onNotificationClickedWithNoAction,  title: $title, summary: $summary, extraMap:$extraMap")
        AliPushHandler.onNotificationClickedWithNoAction(context, title, summary, extraMap)
    }

    override fun onNotificationReceivedInApp(
            context: Context?,
            title: String?,
            summary: String?,
            extraMap: Map<String, String>?,
            openType: Int,
            openActivity: String?,
            openUrl: String?
    ) {
        logger.i("onNotificationReceivedInApp,  title: $title, summary: $summary, extraMap:$extraMap openType $openType openActivity $openActivity openUrl $openUrl")
        // Arguments pass through unchanged; nothing beyond logging happens with openType or
        // openUrl.
        AliPushHandler.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl)
    }
}
