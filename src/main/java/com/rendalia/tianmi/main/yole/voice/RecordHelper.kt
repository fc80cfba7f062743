/*
 * Records microphone audio to an AAC file while a one-second ticker counts its length, then sends
 * it as a high-quality private voice message. startRecord starts the ticker and the recorder, and
 * stopRecord ends both; if the stop fails, it deletes the file and clears its path. sendVoiceMsg
 * and initMediaMsg by default read the path and elapsed count that the last recording left, so
 * calling them after stopRecord sends the finished clip. Sending inserts the message locally as
 * SENDING, uploads the file unless a remote URL and a length are given, then reports it to the
 * server, whose reply decides whether it ends SENT or FAILED.
 */
package com.rendalia.tianmi.main.yole.voice

import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import android.text.format.DateFormat

import androidx.fragment.app.FragmentManager

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyDialogFragment
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.UploadFileUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object RecordHelper {

    /**
     * Timestamped name of the current clip, used only to build filePath.
     */
    private var fileName: String = ""
    /**
     * Set by startRecord and cleared by a failed stopRecord; an empty path makes sendVoiceMsg
     * return without sending.
     */
    private var filePath: String = ""

    //文件所存放的父路径
    private val sdCardParentDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
        /**
         * Falls back to the internal files dir when external storage is not mounted, and is
         * evaluated once, on first use of the object.
         */
        appContext.getExternalFilesDir(null) else appContext.filesDir
    /**
     * Created lazily by startRecord and set to null after every stop, so each recording gets a
     * fresh recorder.
     */
    private var mMediaRecorder: MediaRecorder? = null
    interface TimeOverListener{
        fun timeOver()
    }
    /**
     * Only one listener is kept; each call to setTimeOverListener replaces the earlier one.
     */
    private var timeOverListener:TimeOverListener?=null

    /*录音时间*/
    private var elapsedSeconds: Int = 0
    /**
     * Handle for the running ticker, disposed when a new timer starts and on both stopRecord
     * paths.
     */
    private var delayTask: Disposable? = null

    /**
     * Restarts the count from zero and replaces any earlier ticker, so two recordings never share
     * a count; ticks are observed on the main thread, so the counter and the listener run there.
     */
    private fun timeTask() {
        elapsedSeconds = 0
        delayTask?.dispose()
        delayTask = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                elapsedSeconds++
                DebugLog.d("录音 计时中.. $elapsedSeconds")
                // Fires once, on the sixtieth tick; the ticker keeps counting past it, and
                // recordTime caps the result at 60.
                if (elapsedSeconds == 60){
                    timeOverListener?.timeOver()
                }
            }.subscribe()
    }

    /**
     * 开始录音
     */
    fun startRecord() {

        // Started before recorder setup, so the count runs even if prepare or start fails below.
        timeTask()

        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        }
        // MediaRecorder needs this order (source, format, encoder, output file, prepare, start);
        // any other order throws IllegalStateException.
        try {
            //从麦克风采集声音
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            //内容输出格式
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            //编码格式
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            val sDate = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA))
            fileName = "$sDate.aac"

            filePath = sdCardParentDir?.absolutePath + fileName
            DebugLog.d("录音 $filePath")
            mMediaRecorder?.setOutputFile(filePath)
            mMediaRecorder?.prepare()
            mMediaRecorder?.start()
        } catch (e: IllegalStateException) {
            DebugLog.d("failed!", e.message)
        } catch (e: IOException) {
            DebugLog.d("failed!", e.message)
        }
    }

    /**
     * 停止录音
     */
    fun stopRecord() {
        try {
            DebugLog.d("录音  stopRecord")
            // stop throws a RuntimeException when no valid audio was captured, for example after a
            // very short press, and that case lands in the catch.
            mMediaRecorder?.stop()
            mMediaRecorder?.release()
            mMediaRecorder = null

            // Disposed here when stop succeeds, and in the catch below when stop throws.
            delayTask?.dispose()
        } catch (e: RuntimeException) {
            DebugLog.e("$e")
            delayTask?.dispose()
            mMediaRecorder?.reset()
            mMediaRecorder?.release()
            mMediaRecorder = null
            // Deletes the partial file and clears the path, so a later sendVoiceMsg with the
            // default path returns early.
            File(filePath).apply {
                if (exists()) delete()
            }

            filePath = ""
            DebugLog.d("录音  发生异常 ${e.message}")
        }
    }

    /**
     * Path of the last recording, or empty after a failed stop.
     */
    val localFilePath get() = filePath

    fun initMediaMsg(targetId: String, filePath: String): Message {
        DebugLog.d("录音 发送 录音文件路径：$filePath")
        DebugLog.d("录音 targetId：$targetId")
        // 本地地址
        val mPath = "file://$filePath"
        DebugLog.d("录音 发送前path $mPath")
        val audioUri = Uri.parse(mPath)
        DebugLog.d("录音 audioUri $audioUri")

        val hqVoiceMessage = HQVoiceMessage.obtain(audioUri, recordTime)
        return Message.obtain(targetId, Conversation.ConversationType.PRIVATE, hqVoiceMessage)
    }


    /**
     * Elapsed seconds capped at 60: 42 ticks give 42 and 75 give 60. stopRecord does not reset it,
     * so it still holds the last clip's length after the stop.
     */
    val recordTime: Int
        get() = if (elapsedSeconds > 60) {
            60
        } else elapsedSeconds

    /**
     * 发送语音消息
     *
     * @param memberId
     * @param filePath 本地文件
     * @param remoteUrl 远程服务器地址
     * @param recordTime:时间
     */
    fun sendVoiceMsg(
        fragmentManager: FragmentManager,
        memberId: Int,
        filePath: String = localFilePath,
        remoteUrl: String = "",
        recordTime: Int = 0
    ) {
        // The path is empty after a failed stop, so nothing is inserted.
        if (filePath.isEmpty()) return

        // Zero means the helper's own count is used, so a 12-second clip sent with default
        // arguments gets length 12.
        val len = if (recordTime == 0) {
            RecordHelper.recordTime
        } else recordTime
        val hqVoiceMessage = HQVoiceMessage.obtain(Uri.parse(filePath), len)
        if (remoteUrl.isNotEmpty()) {
            val url = Uri.parse(remoteUrl)
            hqVoiceMessage.fileUrl = url
        }
        // The message is stored first as SENDING, and its status is settled later, only by the
        // upload-failure branch or by reportVoiceMessage.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, memberId.toString(), Message.SentStatus.SENDING, hqVoiceMessage, object : RongIMClient.ResultCallback<Message>() {
            override fun onSuccess(msg: Message) {
                when {
                    // Both values are needed to skip the upload, so a remoteUrl with recordTime 0
                    // still goes through the upload branch.
                    remoteUrl.isNotEmpty() && recordTime > 0 -> {//有远程路径和录制时长
                        reportVoiceMessage(memberId, filePath, msg, fragmentManager, remoteUrl, recordTime)
                    }
                    else -> {//执行上传的操作（上传一次）
                        // Uploads localFilePath, the helper's own path rather than the filePath
                        // argument, and on success reports with the helper's recordTime.
                        UploadFileUtil.uploadFile(localFilePath) { status, _, _, uploadedUrl ->
                            when (status) {
                                UploadFileUtil.UploadStatus.SUCCESS -> {
                                    reportVoiceMessage(memberId, filePath, msg, fragmentManager, uploadedUrl, RecordHelper.recordTime)
                                }
                                // An upload failure marks the message FAILED without calling the
                                // server; statuses other than SUCCESS and FAILED change nothing.
                                UploadFileUtil.UploadStatus.FAILED -> {
                                    msg.sentStatus = Message.SentStatus.FAILED
                                    RongIM.getInstance().setMessageSentStatus(msg, null)
                                }
                                else -> {}
                            }
                        }
                    }
                }


            }

            // Insert errors are ignored, so no upload or report follows.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /**
     * 上传录音文件后后上报消息
     *
     * @param memberId
     * @param filePath 本地文件路径
     * @param msg Rong消息体
     * @param fragmentManager Activity下的fragmentManger
     * @param remoteUrl 远程录音文件路径（上传后的返回路径 -> UploadFileUtil.uploadFile的回调）
     * @param recordTime 录制时长
     */
    private fun reportVoiceMessage(memberId: Int, filePath: String, msg: Message, fragmentManager: FragmentManager, remoteUrl: String, recordTime: Int) {
        // The URL and the length are joined by '#', so a/b.aac with 12 gives a/b.aac#12; the local
        // message id links the server call to the inserted message.
        api.privateDeduction(memberId, "$remoteUrl#$recordTime", filePath, 2, msg.messageId)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                    override fun onNext(t: ApiResult<Any>) {
                        // Only errcode 0 marks the message SENT; every other code marks it FAILED.
                        when (t.errcode) {
                            0 -> {
                                msg.sentStatus = Message.SentStatus.SENT
                                RongIM.getInstance().setMessageSentStatus(msg, null)
                            }
                            4021 -> {//未实名认证
                                msg.sentStatus = Message.SentStatus.FAILED
                                RongIM.getInstance().setMessageSentStatus(msg, null)

                                UserVerifyDialogFragment.newInstance().show(fragmentManager)
                            }
                            else -> {
                                showToast(t.msg)

                                msg.sentStatus = Message.SentStatus.FAILED
                                RongIM.getInstance().setMessageSentStatus(msg, null)
                            }
                        }
                    }
                })
    }
    fun setTimeOverListener(timeOverListener:TimeOverListener){
        this.timeOverListener = timeOverListener
    }
}
