/*
 * A singleton of chat helpers that sits between the RongIM SDK and the app's REST api. It lists,
 * clears and deletes private conversations, blocks and unblocks members, inserts outgoing text and
 * image messages, compresses photos, and stores the soft keyboard height. REST calls share one
 * path: build the request through api, run it on IO with subscribeOnIO, deliver on main with
 * observeOnMain, and hand the result to an observer that holds the caller's callback. RongIM calls
 * report back through ResultCallback objects instead. The only mutable field, totalTargetIdList,
 * gains the target ids from each convertToYoConversations call.
 */
package com.rendalia.tianmi.main.yole.others

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.home.tools.UpdateUnreadMsgCountEvent
import com.rendalia.tianmi.main.yole.constant.ConversationItemDeleteEvent
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.getImageSize
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetNewDialog
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.model.UIConversation
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

object ConversationHelper {
    private var totalTargetIdList: MutableList<String> = mutableListOf()

    /**
     * Joins the ids with commas and adds no trailing comma: ["12", "40"] gives "12,40", and a
     * single id gives no comma at all.
     */
    fun convertListToString(sources: List<String>): String {
        return buildString {
            for (i in sources.indices) {
                append(sources[i])
                if (i != sources.size - 1) {
                    append(",")
                }
            }
        }
    }

    /**
     * memberId is parsed with toInt before the request is built, so a non-numeric id throws here,
     * not inside the Rx chain.
     */
    fun updateMemberDetail(memberId: String) {
        api.queryMemberDetail(memberId.toInt())
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(UpdateMemberDetailObserver())
    }

    /**
     * An analytics event is logged when the dialog opens and another for whichever button is
     * pressed; only confirm clears the unread state.
     */
    fun showIgnoreDialog(context: Context) {
        analytics("message_readall")
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.letter_ignore))
                .setMessage(getString(R.string.letter_ignore_tips))
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    analytics("message_readall_cancel")
                }
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    analytics("message_readall_confirm")
                    //清除全部会话的提醒状态
                    clearMessagesUnreadStatus<ConversationListFragment>()
                }.show()
    }

    /**
     * Unblocks at once through unBlackUser with no confirmation step; the callback goes on to
     * UnBlackUserObserver.
     */
    fun showUnblockDialog(context: Context, nickName: String, memberId: String, callback: () -> Unit) {
        unBlackUser(memberId, callback)
    }

    /**
     * Cancel does nothing; only confirm sends the block request, with nickName put into the
     * black_title text.
     */
    fun showBlockDialog(context: Context, nickName: String, memberId: String, callback: () -> Unit) {
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.block))
                .setMessage(String.format(getString(R.string.black_title), nickName))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    blackUser(memberId, callback)
                }
                .show()
    }

    /**
     * The request uses the current user's room number, the target member id and a fixed "1".
     * Unlike the query calls, its result is not passed through ApiResultMapTransformer.
     */
    private fun unBlackUser(memberId: String, callback: () -> Unit) {
        api.roomUnBlackUser(ApiArgs.get().getBlackUserParams(self().roomNo.toString(), memberId, "1"))
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(UnBlackUserObserver(callback))
    }

    private fun blackUser(memberId: String, callback: () -> Unit) {
        api.roomBlackUser(ApiArgs.get().getBlackUserParams(self().roomNo.toString(), memberId, "1"))
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(result: ApiResult<*>) {
                        showToast("拉黑成功")
                        // The callback runs only when the server returns errcode 0.
                        if (result.errcode == 0) {
                            callback()
                        }
                    }
                })
    }

    /**
     * Fetches all private conversations, then clears the unread status of each one in a separate
     * SDK call. A null or empty list ends early, and errors are ignored.
     */
    private fun <T : ConversationListFragment> clearMessagesUnreadStatus() {
        RongIM.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onError(e: RongIMClient.ErrorCode) {
            }

            override fun onSuccess(conversations: List<Conversation>?) {
                if (conversations == null || conversations.isEmpty()) {
                    return
                }
                for (item in conversations) {
                    RongIM.getInstance().clearMessagesUnreadStatus(item.conversationType, item.targetId, null)
                }
            }

        }, Conversation.ConversationType.PRIVATE)
    }

    /**
     * After the private conversations are removed, the count event is posted sticky with 0, so
     * subscribers that register later still see zero. Failures are silent.
     */
    fun clearMessagesList() {
        RongIM.getInstance().clearConversations(object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                postEventSticky(UpdateUnreadMsgCountEvent(0))
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }

        }, Conversation.ConversationType.PRIVATE)
    }

    /**
     * A null activity returns without querying, and the callback never runs; the conversation
     * types are spread into the SDK's vararg.
     */
    fun queryConversationList(context: FragmentActivity?, conversationTypes: Array<out Conversation.ConversationType>, callback: List<Conversation>.() -> Unit) {
        context ?: return
        RongIM.getInstance().getConversationList(QueryConversationListCallback(context, callback), *conversationTypes)
    }

    /**
     * A null list returns without calling back. Otherwise each target id is added to the shared
     * list, with no check for duplicates, before the server query.
     */
    fun convertToYoConversations(context: FragmentActivity?, conversations: List<Conversation>?, callback: List<Conversation>.() -> Unit) {
        conversations ?: return
        conversations.forEach { totalTargetIdList.add(it.targetId) }
        queryPrivateLetterList(context, conversations, callback)
    }

    /**
     * Returns without calling back if there are no target ids or no activity. The ids go to the
     * server as one comma-joined string, such as "12,40". PrivateLetterListObserver receives the
     * original conversations, which lets it build the list passed to the callback.
     */
    private fun queryPrivateLetterList(context: FragmentActivity?, uiConversation: List<Conversation>, callback: List<Conversation>.() -> Unit) {
        val targetIds = mutableListOf<String>()
        uiConversation.forEach { targetIds.add(it.targetId) }
        DebugLog.d("查询私信列表------1")
        if (targetIds.isEmpty()) {
            return
        }
        context ?: return
        api.queryPrivateLetterList(convertListToString(targetIds))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(PrivateLetterListObserver(uiConversation, callback))
    }

    /**
     * Installs InitConversationClickListener as RongIM's listener for conversation-list behaviour.
     */
    internal fun initConversationClick() {
        RongIM.setConversationListBehaviorListener(InitConversationClickListener())
    }

    /**
     * Shows a two-item sheet. Delete removes the conversation through RongIMClient; on success it
     * first posts ConversationItemDeleteEvent so the list drops the item, then refreshes the
     * unread count. Errors are only logged.
     */
    internal fun showDeleteConversationDialog(context: Context, uiConversation: UIConversation) {
        SheetNewDialog.Builder(context)
                .addMenu("删除本条消息") { _, _ ->
                    RongIMClient.getInstance().removeConversation(uiConversation.conversationType, uiConversation.conversationTargetId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(success: Boolean) {
                            DebugLog.d("删除 onSuccess")
                            postEvent(ConversationItemDeleteEvent(uiConversation))
                            updateUnreadMsgCount()
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            DebugLog.d("删除 errorCode $errorCode")
                        }
                    })
                }
                .addMenu("取消") { _, _ -> }
                .create()
                .show()
    }

    /**
     * Asks the SDK for the total unread count and lets UpdateUnreadMsgCountCallback publish it.
     */
    private fun updateUnreadMsgCount() {
        RongIMClient.getInstance().getTotalUnreadCount(UpdateUnreadMsgCountCallback())
    }

    /**
     * Decodes, rotates and re-encodes the image on the IO thread. A file that cannot be decoded
     * returns without calling back. quality is the JPEG quality passed to Bitmap.compress.
     */
    internal fun compressImage(path: String, quality: Int, callback: (String) -> Unit) {
        runOnIOThread {
            val bitmap = BitmapFactory.decodeFile(path) ?: return@runOnIOThread

            val matrix = Matrix()
            // Applies the EXIF rotation so that photos stored sideways come out upright; with 0
            // degrees the matrix is the identity.
            matrix.postRotate(ExifInterface(path).rotationDegrees.toFloat())//创建matrix
            val bmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)//让bitmap使用matrix进行旋转

            // The name joins the current millis and a random number from 0 to 99, so two
            // compressions in the same millisecond rarely collide. This throws if App.context is
            // null.
            val tempPicPath = File(App.context!!.externalCacheDir, "__temp_${System.currentTimeMillis()}_${Random.nextInt(100)}.jpg")
            val fos = FileOutputStream(tempPicPath)
            bmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            fos.close()
            bmap.recycle()
            // Both bitmaps are recycled only after the JPEG is written and the stream is closed.
            bitmap.recycle()
            // The callback receives the absolute path of the new file on the UI thread.
            runOnUIThread {
                callback(tempPicPath.absolutePath)
            }
        }
    }

    fun sendTextMsg(fragmentManager: FragmentManager, memberId: Int, text: String, callback: () -> Unit) {
        // The message is first inserted locally as SENDING in the member's private conversation,
        // with the Int id turned into a string. SendTextMsgCallback receives the text, id and
        // fragment manager and carries on from the inserted message.
        val textMessage = TextMessage.obtain(text)
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, memberId.toString(),
                Message.SentStatus.SENDING, textMessage, SendTextMsgCallback(memberId, text, callback, fragmentManager))
    }

    fun sendImageMsg(fragmentManager: FragmentManager, memberId: Int, filePath: String, remoteUrl: String = "") {
        val file = File(filePath)
        // A missing file returns silently, with no message inserted.
        if (!file.exists()) {
            return
        }

        val imageSize = getImageSize(filePath)
        // Width and height come from getImageSize. The millisecond time is narrowed with toInt,
        // which keeps only its low 32 bits.
        val imgMsg = CustomImageMessage(remoteUrl,
                filePath, imageSize.width, imageSize.height, System.currentTimeMillis().toInt(), 0)

        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, memberId.toString(),
                Message.SentStatus.SENDING, imgMsg,
                SendImageMsgCallback(remoteUrl, filePath, memberId, imageSize, fragmentManager))
    }

    fun saveSoftKeyBoardHeighth(heighth: Int) {
        val preferences = appContext.getSharedPreferences("CONVERSATION_CONFIG", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt("SOFTKEYBOARDHEIGHTH", heighth)
        // commit writes synchronously on the calling thread.
        editor.commit()
    }

    fun getSoftKeyBoardHeighth(): Int {
        val preferences = appContext.getSharedPreferences("CONVERSATION_CONFIG", Context.MODE_PRIVATE)
        // Returns 0 when no height has been saved yet.
        return preferences.getInt("SOFTKEYBOARDHEIGHTH", 0)
    }

    /**
     * 檢查是否有禮物信息
     */
    fun checkHistoryGiftMessage(targetId: String, callback: (messages: List<Message>?) -> Unit) {
        // Requests ten messages from the private conversation with -1 as the starting message id.
        // The callback may receive null, and on error it is never called.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                targetId, -1, 10, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                callback(messages)
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
            }
        })
    }
}
