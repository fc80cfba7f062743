/*
 * Observes UserEditViewModel.userInfo and redraws on every emission. It asks for fresh info in
 * each onResume, so changes made on other screens, such as the voice signature, appear on return.
 * The text fields are overwritten only when the server value differs from the last one shown,
 * which keeps what the user is typing. Nickname and signature are sent only when changed. Avatar,
 * birthday, tags and hobbies are each saved right away from their pickers, and tag and hobby saves
 * reload the user through updated().
 */
package com.rendalia.tianmi.main.personal.edit

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.UserHobbyListInfo
import com.rendalia.tianmi.bean.UserLabelInfo
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.main.personal.voicesign.VoiceSignatureActivity
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.showToast
import java.util.Calendar

/**
 * 编辑资料：头像、昵称、个性签名、生日、标签、兴趣爱好、语音签名；
 * 保存经 UserEditViewModel(member/update)，服务器返回的资料再显示回来；昵称不能为空。
 */
class UserEditActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UserEditActivity::class.java))
        }
    }

    /**
     * A getter and not a stored value, so each use calls UserEditViewModel.get() again.
     */
    private val viewModel get() = UserEditViewModel.get()
    private val avatar by lazy { findViewById<ImageView>(R.id.user_edit_avatar) }
    private val nickname by lazy { findViewById<EditText>(R.id.user_edit_nickname) }
    private val signature by lazy { findViewById<EditText>(R.id.user_edit_signature) }
    private val birthday by lazy { findViewById<TextView>(R.id.user_edit_birthday) }
    private val tags by lazy { findViewById<TextView>(R.id.user_edit_tags) }
    private val hobbies by lazy { findViewById<TextView>(R.id.user_edit_hobbies) }
    private val voice by lazy { findViewById<TextView>(R.id.user_edit_voice) }
    /**
     * The last user drawn, or null until the first emission. save() and the tag and hobby pickers
     * compare against it.
     */
    private var shown: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit)
        findViewById<TextView>(R.id.user_edit_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.user_edit_save).setOnClickListener { save() }
        avatar.setOnClickListener { pickAvatar() }
        birthday.setOnClickListener { pickBirthday() }
        tags.setOnClickListener { editTags() }
        hobbies.setOnClickListener { editHobbies() }
        voice.setOnClickListener { VoiceSignatureActivity.start(this) }
        // Registered before onResume, so the reload requested there reaches this observer.
        viewModel.userInfo.observe(this) { show(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestUserInfo()
    }

    private fun show(user: UserInfo) {
        // Example: shown has nickname A, the user has typed B, and the server sends A again; the
        // field keeps B. If the server sends C, C replaces B.
        if (shown == null || shown?.nickName != user.nickName) nickname.setText(user.nickName)
        if (shown == null || shown?.memberDescribe != user.memberDescribe) signature.setText(user.memberDescribe)
        shown = user
        avatar.load(user.profilePicture)
        // A null birthday shows only the label.
        birthday.text = "生日  ${user.birthday ?: ""}"
        // Null labels become an empty list, which leaves just the label text.
        tags.text = "标签  " + user.labels.orEmpty().joinToString(" ") { it.labelName }
        hobbies.text = "兴趣爱好  " + user.hobbyDataList.joinToString(" ") { it.name }
        voice.text = if (user.voiceSignature.isNullOrEmpty()) "语音签名  未录制" else "语音签名  已录制"
    }

    private fun save() {
        val name = nickname.text.toString().trim()
        if (name.isEmpty()) {
            showToast("昵称不能为空")
            return
        }
        val describe = signature.text.toString().trim()
        val user = shown
        // Unchanged values become null and are passed to requestUpdate as null. Example: shown has
        // a null signature and the field is empty; "" equals the fallback "", so newDescribe is
        // null.
        val newName = name.takeIf { it != user?.nickName }
        val newDescribe = describe.takeIf { it != (user?.memberDescribe ?: "") }
        // When nothing changed, the screen closes without a request. When something did change, it
        // stays open and the save is left to the view model.
        if (newName == null && newDescribe == null) {
            finish()
            return
        }
        viewModel.requestUpdate(nickName = newName, memberDescribe = newDescribe)
    }

    private fun pickAvatar() {
        // Shows the tip dialog first, then the album or camera choice; the camera button maps to
        // type 2 and anything else to album type 1. The image is cropped to a centered square,
        // scaled to fit 1080 by 1080 and uploaded, and the returned address is saved as the
        // avatar.
        UserEditAvatarTipDialog.Builder(this).setCallback { _, _ ->
            AlbumUtils.show(this) { id ->
                AlbumUtils.init(if (id == R.id.btn_camera) 2 else 1, this, true, 1080, 1080, callback = object : AlbumUtils.OnSelectCallback {
                    override fun uploadSuccess(file: String) {
                        viewModel.requestUpdate(profilePicture = file)
                    }
                })
            }
        }.create().show()
    }

    private fun pickBirthday() {
        // The picker opens twenty years before today, not at the saved birthday.
        val c = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0); set(Calendar.MILLISECOND, 0) }
            viewModel.requestUpdate(birthdayTimestamp = picked.timeInMillis)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun editTags() {
        api.labelInfoList().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<UserLabelInfo>>(this) {
                override fun onNext(t: List<UserLabelInfo>) {
                    // A label starts checked if the server marks it selected or the shown user
                    // already has its id. Example: the list has ids 3, 5 and 7 and the user has 5;
                    // the result is false, true, false unless 3 or 7 is marked selected.
                    val mine = shown?.labels.orEmpty().map { it.id }.toSet()
                    val checked = BooleanArray(t.size) { t[it].selected || t[it].id in mine }
                    // The choice listener writes into the same array that was handed to the
                    // dialog, so the confirm button reads the final choices.
                    AlertDialog.Builder(this@UserEditActivity)
                        .setTitle("选择标签")
                        .setMultiChoiceItems(t.map { it.labelName }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { _, _ ->
                            val ids = t.filterIndexed { i, _ -> checked[i] }.joinToString(",") { it.id.toString() }
                            // ids holds the checked ids in list order, for example "3,7". With
                            // nothing checked, an empty string is sent.
                            api.labelSave(ids).subscribeOnIO().observeOnMain().subscribe(updated())
                        }
                        .show()
                }
            })
    }

    private fun editHobbies() {
        // The hobby type comes from the user's first hobby, or is 1 when there is none. The same
        // type is used again for the save.
        val type = shown?.hobbyList?.firstOrNull()?.hobbyType ?: 1
        api.hobbyInfoList(type).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<UserHobbyListInfo>(this) {
                override fun onNext(t: UserHobbyListInfo) {
                    // A null hobby list gives an empty dialog.
                    val list = t.hobbyList.orEmpty()
                    // Checked state is matched against hobbyDataList, while the type came from
                    // hobbyList.
                    val mine = shown?.hobbyDataList.orEmpty().map { it.id }.toSet()
                    val checked = BooleanArray(list.size) { list[it].selected || list[it].id in mine }
                    AlertDialog.Builder(this@UserEditActivity)
                        .setTitle("选择兴趣爱好")
                        .setMultiChoiceItems(list.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { _, _ ->
                            val ids = list.filterIndexed { i, _ -> checked[i] }.joinToString(",") { it.id.toString() }
                            api.hobbySave(ids, type).subscribeOnIO().observeOnMain().subscribe(updated())
                        }
                        .show()
                }
            })
    }

    /**
     * Shared by the tag and hobby saves, with a new observer for each call. errcode 0 reloads the
     * user so show() draws the new values; any other code shows the server message.
     */
    private fun updated() = object : ObserverAdapter<ApiResult<Any>>(this) {
        override fun onNext(t: ApiResult<Any>) {
            if (t.errcode == 0) viewModel.requestUserInfo() else showToast(t.msg)
        }
    }
}
