/*
 * Subclass of the Aliyun push SDK's message intent service. It writes each callback to its own
 * Logger and then hands the same arguments, unchanged, to AliPushHandler, where the app's handling
 * lives. It mirrors AliPushMessageReceiver callback for callback.
 */
package com.rendalia.tianmi.main.push

import android.content.Context
import com.alibaba.sdk.android.push.AliyunMessageIntentService
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendalia.tianmi.tools.logger.Logger

class AliPushMessageIntentService : AliyunMessageIntentService() {
    /**
     * Lazy, so the Logger is created on the first callback and tagged with this class's simple
     * name.
     */
    private val logger: Logger by lazy { Logger(AliPushMessageIntentService::class.java.simpleName) }

    /**
     * Both this log line and the handler's own log record the same event, once under each tag.
     */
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
        // Only this forward can lead to a visible notification, since
        // AliPushHandler.onNotification is the one that builds and posts one.
        AliPushHandler.onNotification(context, title, summary, extraMap)
    }

    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        logger.i("onMessage, messageId: ${cPushMessage?.messageId}, title: ${cPushMessage?.title}, content:${cPushMessage?.content}")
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
        // openType, openActivity and openUrl are passed through unchanged, and AliPushHandler only
        // logs them.
        AliPushHandler.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl)
    }
}
