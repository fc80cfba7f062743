/*
 * Records a spoken signature and publishes it. Templates come from the server and cycle when the
 * user taps Next, and one button turns a MediaRecorder on and off. A finished take of at least 3
 * seconds is uploaded by UploadFileUtil, and its URL is committed with the duration. The recorder
 * field is the only recording state, so null means idle; it is released on stop, on failure and in
 * onDestroy.
 */
package com.rendalia.tianmi.main.personal.voicesign

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.personal.edit.UserEditViewModel
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.showToast
import java.io.File

/**
 * 语音签名：按模板朗读录音(3~60 秒)，上传后提交 member/uploadVoiceSignature；也可删除。
 */
class VoiceSignatureActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, VoiceSignatureActivity::class.java))
        }
    }

    private val template by lazy { findViewById<TextView>(R.id.voice_sign_template) }
    private val state by lazy { findViewById<TextView>(R.id.voice_sign_state) }
    private val record by lazy { findViewById<TextView>(R.id.voice_sign_record) }
    private var templates: List<String> = emptyList()
    private var templateIndex = 0
    private var recorder: MediaRecorder? = null
    private var startTime = 0L
    /**
     * Every take goes to the same cache file, so a new recording replaces the previous one.
     */
    private val file by lazy { File(cacheDir, "voice_signature.aac") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_signature)
        findViewById<TextView>(R.id.voice_sign_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.voice_sign_next).setOnClickListener { nextTemplate() }
        findViewById<TextView>(R.id.voice_sign_delete).setOnClickListener { remove() }
        record.setOnClickListener { if (recorder == null) startRecord() else stopRecord() }
        api.voiceSignatureTemplate().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<String>>(this) {
                override fun onNext(t: List<String>) {
                    templates = t
                    // Starting at -1 makes the nextTemplate call that follows show index 0.
                    templateIndex = -1
                    nextTemplate()
                }
            })
    }

    private fun nextTemplate() {
        if (templates.isEmpty()) return
        // The index wraps around: with 3 templates, index 2 goes back to 0.
        templateIndex = (templateIndex + 1) % templates.size
        template.text = templates[templateIndex]
    }

    private fun startRecord() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // This tap only asks for the permission and then returns. Recording needs another tap
            // once the permission is granted.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        try {
            // MediaRecorder requires this order: the source, then the output format before the
            // encoder, then the file, then prepare before start.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setMaxDuration(60 * 1000)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            // The start time is taken only after start succeeds, and stopRecord uses it to measure
            // the take.
            startTime = SystemClock.elapsedRealtime()
            record.text = "停止"
            state.text = "录音中…"
        } catch (e: Exception) {
            recorder?.release()
            // Any failure leaves recorder null, so the next tap tries startRecord again.
            recorder = null
            showToast("录音失败")
        }
    }

    private fun stopRecord() {
        // The length is counted in whole seconds, rounded down, and measured before stopping. A
        // take of 2.9 s counts as 2 and is rejected as too short, while 12.4 s is sent as 12.
        val seconds = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
        try {
            // stop can throw, for example when almost nothing was recorded. The error is dropped
            // so that release still runs.
            recorder?.stop()
        } catch (e: Exception) {
        }
        recorder?.release()
        recorder = null
        record.text = "录音"
        if (seconds < 3) {
            state.text = "录音时间太短，请重新录制"
            return
        }
        state.text = "上传中…"
        // The callback result is moved to the UI thread. Only SUCCESS with a non-empty url
        // commits, FAILED shows a retry message, and any other status changes nothing.
        UploadFileUtil.uploadFile(file.absolutePath) { status, _, _, url ->
            runOnUIThread {
                if (status == UploadFileUtil.UploadStatus.SUCCESS && !url.isNullOrEmpty()) commit(url, seconds)
                else if (status == UploadFileUtil.UploadStatus.FAILED) state.text = "上传失败，请重试"
            }
        }
    }

    /**
     * A 12-second take is sent as the upload URL followed by ?time=12. On success the profile is
     * reloaded through UserEditViewModel and the screen closes. On a server error, the state line
     * asks the user to retry and the message is shown.
     */
    private fun commit(url: String, seconds: Int) {
        // 时长拼在地址后，同 ApiService2.uploadVoiceSignature
        api.uploadVoiceSignature("$url?time=$seconds").subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>(this) {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        showToast("提交成功，审核通过后所有人可见")
                        UserEditViewModel.get().requestUserInfo()
                        finish()
                    } else {
                        state.text = "提交失败，请重试"
                        showToast(t.msg)
                    }
                }
            })
    }

    private fun remove() {
        // After a successful delete, the profile is reloaded and the prompt resets. The local
        // cache file is left as it is.
        api.removeVoiceSignature().subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>(this) {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        showToast("已删除")
                        UserEditViewModel.get().requestUserInfo()
                        state.text = "点击开始录音，最长60秒"
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    override fun onDestroy() {
        // Releases a recorder that is still running when the screen closes, so the microphone is
        // freed.
        recorder?.release()
        recorder = null
        super.onDestroy()
    }
}
