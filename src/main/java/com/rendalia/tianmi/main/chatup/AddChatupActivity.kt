/*
 * Builds a chat-up entry from required text plus an optional voice clip and, when the
 * chatUpVersion extra is 2 (also the default), a required photo or video, then submits it. Voice
 * recordings arrive through the shared auxiliaryBeanLiveData, videos through the
 * selectVideoLauncher result, and photos through the permission callback path. Each change to
 * these inputs reruns updateCommitButtonStatus, which sets the isLoad flag the commit button
 * checks. On commit, local photo and voice files are uploaded first when any are present, and the
 * resulting URLs reach the server through the companion's commit tasks and commitRequestAddChatUp.
 */
package com.rendalia.tianmi.main.chatup

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MediatorLiveData
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PermissionUtil
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.AuxiliaryBean
import com.rendalia.tianmi.bean.conversation.VideoBean
import com.rendalia.tianmi.databinding.ActivityAddChatupBinding
import com.rendalia.tianmi.main.convervideo.CoverVideoActivity
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.rendalia.tianmi.pub.PhotoViewerActivity
import com.rendalia.tianmi.widgets.pub.VideoViewerActivity
import java.io.File

class AddChatupActivity : PureBaseActivity() {

    internal val binding: ActivityAddChatupBinding by lazy { ActivityAddChatupBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Read lazily from the launch intent, so it is fixed for the life of the screen. 2 shows and
     * requires the photo/video button; any other value hides it.
     */
    private val chatUpVersion: Int by lazy { intent.getIntExtra(CHATUP_VERSION, 2) }

    /**
     * Holds the per-user marker that showTips writes once the first-time hints have been shown, so
     * they appear at most once for a user.
     */
    private var spFirstChatUp: String? = Util.spReadString("spFirstChatUp")

    companion object {

        const val CHATUP_VERSION = "CHATUP_VERSION"

        const val TYPE_TEXT_CHATUP = 0
        const val TYPE_VOICE_CHATUP = 1

        // Skips the request if the screen is finishing or destroyed. The type sent is always
        // TYPE_TEXT_CHATUP. A chosen video is packed as url#width#height, so a 720x1280 clip at
        // v.mp4 becomes "v.mp4#720#1280"; with no video an empty string is sent.
        fun commitRequestAddChatUp(activity: AddChatupActivity, loadingDialog: LoadingDialog, content: String, photoUrl: String, voiceUrl: String) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.api2.chatUpSet(
                    TYPE_TEXT_CHATUP,
                    content,
                    photoUrl,
                    activity.videoBean?.let { "${it.videoUrl}#${it.width}#${it.height}" } ?: "",
                    voiceUrl,
                    activity.chatUpVersion,
                    requestAddChatUpListener(activity, loadingDialog)
                )
            }
        }

        // Lives in the companion, so one value is shared by every instance of this screen. The
        // observer in onCreate copies a non-null value into auxiliaryBean, and release() sets it
        // back to null so a later screen does not pick up an old recording.
        val auxiliaryBeanLiveData = MediatorLiveData<AuxiliaryBean?>()

        // The steps of the add: its request's listener, the photo permission's callback and the
        // upload's two outcomes.
        internal fun requestAddChatUpListener(activity: AddChatupActivity, loadingDialog: LoadingDialog) = ChatUpRequestListener(activity, loadingDialog)

        internal fun initView2Callback(activity: AddChatupActivity) = PhotoPermissionCallback(activity)

        internal fun voicePermissionCallback(view: View) = AddVoiceClickListener(view)

        // Wraps both indices in Ref.IntRef before running the action; -1 means that file is
        // absent.
        internal fun commitSuccessTask(activity: AddChatupActivity, voiceIndex: Int, fileUrls: List<String>, photoIndex: Int, loadingDialog: LoadingDialog) =
            ChatUpCommitAction(activity, Ref.IntRef().also { it.element = voiceIndex }, fileUrls, Ref.IntRef().also { it.element = photoIndex }, loadingDialog).invoke()

        internal fun commitFailureTask(activity: AddChatupActivity, loadingDialog: LoadingDialog) = ChatUpCommitDismissAction(activity, loadingDialog).invoke()

    }

    var auxiliaryBean: AuxiliaryBean? = null
    var photoFilePath: String? = null
    private var videoBean: VideoBean? = null

    /**
     * True while the voice clip is playing; voiceLayout clicks use it to toggle between play and
     * stop.
     */
    private var isPlay = false
    /**
     * True when the inputs meet the commit rule in updateCommitButtonStatus; the commit button
     * only submits while it is set.
     */
    private var isLoad = false

    private var mediaPlayer: MediaPlayer? = null

    private val selectVideoLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a returned "video" extra that casts to VideoBean is taken; a cancel or any
            // other result leaves the current selection unchanged.
            if (it.resultCode == RESULT_OK && it.data != null) {
                (it.data!!.getSerializableExtra("video") as? VideoBean)?.let { videoBean ->
                    this@AddChatupActivity.videoBean = videoBean
                    showTips()
                    updateImageLayoutStatus()
                    updateCommitButtonStatus()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // Registers the launcher before the activity is started
        selectVideoLauncher.toString()
        auxiliaryBeanLiveData.observe(this) {
            if (it != null) {
                auxiliaryBean = it
                showVoiceGroup(true)
                showTips()
            }
        }
    }

    /**
     * Switches between the add-voice button and the recorded-voice group. The duration label uses
     * auxiliaryBean.second, so 12 shows as 12’’ and a missing value shows 0’’. Hiding the group
     * also releases the recording and stops playback.
     */
    private fun showVoiceGroup(isShow: Boolean) {
        binding.chatVoiceClose.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.addTextButton.visibility = if (!isShow) View.VISIBLE else View.GONE
        binding.voiceGroup.visibility = if (!isShow) View.GONE else View.VISIBLE
        binding.voiceDuration.text = (auxiliaryBean?.second ?: 0).toString() + "’’"
        if (!isShow) {
            release()
        }
        updateCommitButtonStatus()
    }

    internal fun showTips() {
        // The hints show only while no marker has been stored. Each hint that appears stores the
        // marker, both in preferences and in the field, so later calls skip this block.
        if (spFirstChatUp.isNullOrEmpty() && (("spFirstChatUp_" + Util.self().id) != spFirstChatUp)) {
            // The file hint is for an empty photo/video slot and the voice hint for a missing
            // recording.
            if (this.videoBean == null && this.photoFilePath == null) {
                binding.fileTips.visibility = View.VISIBLE
                Util.spWrite("spFirstChatUp", "spFirstChatUp_" + Util.self().id)
                spFirstChatUp = "spFirstChatUp_" + Util.self().id
            }
            if (auxiliaryBean == null) {
                binding.voiceTips.visibility = View.VISIBLE
                Util.spWrite("spFirstChatUp", "spFirstChatUp_" + Util.self().id)
                spFirstChatUp = "spFirstChatUp_" + Util.self().id
            }
        }
    }

    private fun hideTips() {
        binding.fileTips.visibility = View.GONE
        binding.voiceTips.visibility = View.GONE
    }

    /**
     * Uses auxiliaryBean.first as the data source. prepareAsync returns before the player is
     * ready, so playback starts in the prepared listener. Errors and completion both go to
     * stopPlayVoice. The error listener returns true, which marks the error as handled so the
     * completion callback does not run a second time.
     */
    private fun playVoice() {
        auxiliaryBean?.let {
            it.first?.let { url ->
                binding.voiceStart.setImageResource(R.mipmap.chatup_voice_stop_icon)
                ViewUtil.load(binding.voiceContent, R.mipmap.chatup_voice_run)
                val mp = MediaPlayer()
                mp.setDataSource(url)
                mp.setOnErrorListener { _, _, _ ->
                    stopPlayVoice()
                    true
                }
                mp.setOnCompletionListener {
                    stopPlayVoice()
                }
                mp.setOnPreparedListener { player ->
                    player.start()
                }
                mp.prepareAsync()
                mediaPlayer = mp
            }
        }
    }

    /**
     * Resets the icons and frees the player only when one exists. The field and the play flag are
     * cleared in every case, so repeated calls from release are harmless.
     */
    private fun stopPlayVoice() {
        mediaPlayer?.let {
            binding.voiceStart.setImageResource(R.mipmap.chatup_voice_start_icon)
            ViewUtil.load(binding.voiceContent, R.mipmap.chatup_voice_content_icon)
            it.stop()
            it.reset()
            it.release()
        }
        mediaPlayer = null
        isPlay = false
    }

    override fun onPause() {
        super.onPause()
        // Frees the recording as soon as the screen is known to be closing, rather than waiting
        // for onDestroy.
        if (isFinishing) {
            release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
        PressEffectUtil.removePressEffect(binding.commitButton, binding.deleteButton)
    }

    internal fun release() {
        stopPlayVoice()
        auxiliaryBeanLiveData.value = null
        auxiliaryBean = null
    }

    /**
     * Wires every control. Each input change goes through updateImageLayoutStatus and/or
     * updateCommitButtonStatus so that the preview and the commit button stay in step with the
     * fields.
     */
    private fun initView() {
        ViewUtil.setOnClickCallback(binding.ivBack) {
            onBackPressed()
        }
        binding.tvTitle.text = "新增搭讪"

        binding.addImageOrVideoButton.visibility = if (chatUpVersion == 2) View.VISIBLE else View.GONE
        ViewUtil.setOnClickCallback(binding.addImageOrVideoButton) { view ->
            hideTips()
            // Once a photo or video is set, tapping opens a full-screen preview of it instead of
            // the picker. The transition name is built from the view's toString, giving each view
            // its own name.
            if (photoFilePath != null) {
                view.transitionName = "transition$view"
                PhotoViewerActivity.to(
                    this,
                    view, PhotoViewerActivity.Photo(
                        photoFilePath!!,
                        photoFilePath!!
                    )
                )
            } else if (videoBean != null) {
                view.transitionName = "transition$view"
                VideoViewerActivity.to(
                    this,
                    view,
                    videoBean!!.videoUrl!!,
                    videoBean!!.videoUrl!!,
                    videoBean!!.width,
                    videoBean!!.height
                )
            } else {
                SheetDialog.Builder(this)
                    .addMenu("照片") { _, _ ->
                        PermissionUtil.requestPermissions(
                            lifecycle,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ),
                            initView2Callback(this@AddChatupActivity)
                        )
                    }
                    .addMenu("视频") { _, _ ->
                        selectVideoLauncher.launch(Intent(this, CoverVideoActivity::class.java).putExtra("selectedMode", true))
                    }
                    .create().show()
            }
        }

        // Deletes the photo file from disk, but a video is only forgotten. Both slots are cleared,
        // then the preview and the commit button are refreshed.
        ViewUtil.setOnClickCallback(binding.deleteButton) {
            photoFilePath?.let { File(it).delete() }
            photoFilePath = null
            videoBean = null
            updateImageLayoutStatus()
            updateCommitButtonStatus()
        }

        ViewUtil.setOnClickCallback(binding.commitButton) {
            if (isLoad) {
                commit()
            } else {
                Util.showToast("文字、图片/视频内容必填")
            }
        }

        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.inputLength.text = "${binding.content.text.length}/50"
                updateCommitButtonStatus()
            }
        })

        ViewUtil.setOnClickCallback(binding.voiceLayout) { view ->
            hideTips()
            // With no recording yet, the tap asks for microphone permission and hands the view to
            // AddVoiceClickListener. With a recording, the tap toggles playback.
            if (auxiliaryBean == null)
                PermissionUtil.requestPermissions(
                    lifecycle,
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO
                    ),
                    voicePermissionCallback(view)
                )
            else {
                if (isPlay) {
                    stopPlayVoice()
                    isPlay = false
                } else {
                    playVoice()
                    isPlay = true
                }
            }
        }

        binding.inputLength.text = "0/50"

        ViewUtil.setOnClickCallback(binding.chatVoiceClose) {
            showVoiceGroup(false)
        }

        PressEffectUtil.addPressEffect(binding.commitButton, binding.deleteButton)
    }

    /**
     * Called after every change to text, media or voice, so the button's look and the isLoad flag
     * always reflect the current inputs.
     */
    internal fun updateCommitButtonStatus() {
        // Non-blank text is required, plus a photo or a video where the screen offers them
        // (version 2). Voice is optional.
        isLoad = binding.content.text.trim().isNotEmpty() && (chatUpVersion != 2 || videoBean != null || photoFilePath != null)

        if (isLoad) {
            binding.commitButton.background = getDrawable(R.drawable.add_chatup_commit_button)
            binding.commitButton.setTextColor(0xFFFFFFFF.toInt())
        } else {
            binding.commitButton.background = getDrawable(R.drawable.add_chatup_commit_button_un)
            binding.commitButton.setTextColor(0xFFABABAB.toInt())
        }
    }

    /**
     * A photo takes priority over a video in the preview. The else branch is reached only when one
     * of them is non-null, so videoBean is set whenever photoFilePath is null there.
     */
    internal fun updateImageLayoutStatus() {
        if (photoFilePath == null && videoBean == null) {
            binding.image.setImageBitmap(null)
            binding.deleteButton.visibility = View.GONE
        } else {
            ViewUtil.load(binding.image, photoFilePath ?: videoBean!!.videoUrl)
            binding.deleteButton.visibility = View.VISIBLE
        }
    }

    /**
     * Each index records where a file sits in the upload list. With voice and a photo, the list is
     * [voice, photo], voiceIndex is 0 and photoIndex is 1. With only a photo, voiceIndex stays -1
     * and photoIndex is 0. With only voice, voiceIndex is 0 and photoIndex stays -1.
     */
    private fun commit() {
        var voiceIndex = -1
        var photoIndex = -1
        val filePaths = mutableListOf<String>()

        auxiliaryBean?.let {
            filePaths.add(it.first!!)
            voiceIndex++
        }
        photoFilePath?.let {
            filePaths.add(it)
            photoIndex = voiceIndex + 1
        }

        // The dialog cannot be cancelled, so it stays up until the success or failure task
        // dismisses it.
        val dialog = LoadingDialog.Builder(this)
            .setCancelable(false)
            .create().apply {
                show()
            }
        // With only a video there is nothing to upload, so the request goes out directly with
        // empty photo and voice URLs. Every other mix uploads first; text alone (a version
        // without the photo/video button) uploads no file and commits with empty URLs.
        if (photoFilePath == null && videoBean != null && auxiliaryBean == null) {
            commitRequestAddChatUp(
                this,
                dialog,
                binding.content.text.toString(),
                "",
                ""
            )
        } else {
            // The upload callback may report other statuses, which are ignored here. Only SUCCESS
            // and FAILED move the flow on, and both hand back to the UI thread before touching the
            // activity or the dialog.
            UploadFileUtil.uploadFiles(
                *filePaths.toTypedArray()
            ) { status, progress, speed, fileUrls ->
                if (status == UploadFileUtil.UploadStatus.SUCCESS) {
                    Util.runOnUIThread {
                        // fileUrls is handed over together with the indices worked out above,
                        // which locate each file's entry in that list.
                        commitSuccessTask(this@AddChatupActivity, voiceIndex, fileUrls, photoIndex, dialog)
                    }
                } else if (status == UploadFileUtil.UploadStatus.FAILED) {
                    Util.runOnUIThread {
                        commitFailureTask(this@AddChatupActivity, dialog)
                    }
                    Util.showToast(R.string.add_failed)
                }
            }
        }
    }
}
