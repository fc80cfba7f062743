/*
 * Shows an app-update prompt built from string arguments, and on confirm either installs an APK
 * already cached in an update folder or downloads a fresh one into it. initView compares the
 * required minimum version with the installed version code to decide whether the user may cancel,
 * and forceUpdate and isDownload together decide whether the back key is swallowed. Download
 * callbacks are posted to the UI thread as DownloadingProgress and DownloadSuccess runnables,
 * which move the progress bar and the button text and then lead to installAPK. When install
 * permission is missing, startInstallPermissionSettingActivity sets installPermission and opens
 * system settings. onResume later reads that flag and retries with the apkFile remembered by
 * fileExists. If no installer can be started, the download URL is opened in a browser chooser.
 */
package com.rendalia.tianmi.main.home.updateversion

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.res.ColorStateList
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.databinding.DialogUpdateAppVersionBinding
import com.rendalia.tianmi.tools.DownloadUtil
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import java.io.File

class UpdateAppVersionDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * Bundle keys written by newInstance and read back by the lazy properties below.
         */
        private const val UPDATE_VERSION_NO = "update_version_no"
        private const val UPDATE_VERSION_MIN_NO = "update_version_min_no"
        private const val UPDATE_VERSION_DESC = "update_version_desc"
        private const val UPDATE_VERSION_TITLE = "update_version_title"
        private const val UPDATE_VERSION_URL = "update_version_url"

        /**
         * Values are stored in the arguments Bundle rather than in fields, so they are restored
         * when the system recreates the fragment.
         */
        fun newInstance(
            versionNo: String, versionMinNo: String, versionDesc: String,
            versionTitle: String, versionUrl: String
        ): UpdateAppVersionDialogFragment {
            return UpdateAppVersionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(UPDATE_VERSION_NO, versionNo)
                    putString(UPDATE_VERSION_MIN_NO, versionMinNo)
                    putString(UPDATE_VERSION_DESC, versionDesc)
                    putString(UPDATE_VERSION_TITLE, versionTitle)
                    putString(UPDATE_VERSION_URL, versionUrl)
                }
            }
        }
    }

    /**
     * Each of these lazy values throws a NullPointerException on first use if the fragment was not
     * created through newInstance or the key is absent.
     */
    private val versionNo: String by lazy {
        arguments?.getString(UPDATE_VERSION_NO)!!
    }

    /**
     * This must hold an integer string, because initView calls toInt on it and a
     * NumberFormatException would stop the dialog from being set up.
     */
    private val versionMinNo: String by lazy {
        arguments?.getString(UPDATE_VERSION_MIN_NO)!!
    }

    private val versionDesc: String by lazy {
        arguments?.getString(UPDATE_VERSION_DESC)!!
    }

    private val versionUrl: String by lazy {
        arguments?.getString(UPDATE_VERSION_URL)!!
    }

    private var callback: Callback? = null
    override val hasShadow: Boolean
        get() = true

    /**
     * Set in initView. While true, the back key is consumed and the cancel button is hidden.
     */
    private var forceUpdate = false

    /**
     * Registered in onCreate, because the activity-result API requires registration before the
     * fragment reaches the started state.
     */
    private lateinit var startActivitylaunch: ActivityResultLauncher<Intent>

    /**
     * Resolves to files/update under the parent of the external cache directory. A plain file at
     * that path is deleted and the directories are created. If there is no activity or no external
     * cache, the parent is null and the path becomes relative.
     */
    private val voiceFileDir: File by lazy {
        val dir = File(activity?.externalCacheDir?.parent, "files/update")
        if (!dir.exists() || !dir.isDirectory) {
            dir.delete()
            dir.mkdirs()
        }
        dir
    }

    /**
     * Becomes true when the first progress report is handled and false on success, and it blocks
     * the back key in between.
     */
    var isDownload: Boolean = false

    /**
     * Remembered by fileExists so onResume can install the same file after returning from
     * settings.
     */
    private var apkFile: File? = null

    /**
     * True only between opening the unknown-sources settings screen and the next onResume.
     */
    private var installPermission = false

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback): UpdateAppVersionDialogFragment {
        this.callback = callback
        return this
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    /**
     * After the user returns from the settings screen, permission is checked again. The remembered
     * APK is installed if permission was granted, otherwise a toast is shown. The flag is cleared
     * either way so later resumes do nothing.
     */
    override fun onResume() {
        super.onResume()

        log("UpdateAppVersionDialogFragment onResume 1 $installPermission")

        if (installPermission) {

            log("UpdateAppVersionDialogFragment onResume 2 $installPermission")

            val b = activity?.packageManager?.canRequestPackageInstalls()

            if (b == true) {

                log("UpdateAppVersionDialogFragment onResume 3")

                apkFile?.let {
                    installAPK(it)
                }

            } else
                showToast("请打开未知应用安装权限")

            installPermission = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a RESULT_OK return is handled here: it either asks for the permission again or
        // falls back to the browser.
        startActivitylaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //判断是否具有安装外部安装应用权限
                        val canInstall = activity?.packageManager?.canRequestPackageInstalls()
                        if (canInstall == null || !canInstall) {
                            //判断是否具有安装外部安装应用权限
                            startInstallPermissionSettingActivity()
                        } else {
                            openBrowser()
                        }
                    }
                }
            }
    }

    private var innerBinding: DialogUpdateAppVersionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    internal val binding: DialogUpdateAppVersionBinding
        get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused instead of inflating the layout a second time.
        if (innerBinding == null)
            innerBinding = DialogUpdateAppVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(onBackListener)

        // Example: a minimum of "120" with installed code 118 forces the update and hides the
        // cancel button and its divider. A minimum of 118 or lower leaves both visible.
        if (versionMinNo.toInt() > AppUtils.versionCode) {
            forceUpdate = true
            binding.txtVersionUpdateCancel.visibility = View.GONE
            binding.vVersionUpdateLineTwo.visibility = View.GONE
        } else {
            forceUpdate = false
            binding.txtVersionUpdateCancel.visibility = View.VISIBLE
            binding.vVersionUpdateLineTwo.visibility = View.VISIBLE
        }

        binding.txtVersionUpdateDesc.text = versionDesc
        binding.txtVersionUpdateCancel.setOnClickCallback {
            dismissAllowingStateLoss()
        }

        binding.txtVersionUpdateConfirm.setOnClickCallback {
            fileExists()
        }
    }

    var downingProgress: Int = 0

    var downloadTimes = 0

    /**
     * The click listeners are cleared before innerBinding is nulled, because the binding getter
     * would throw once it is null. The callback learns of the dismissal here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onDismiss()
        binding.txtVersionUpdateCancel.setOnClickListener(null)
        binding.txtVersionUpdateConfirm.setOnClickListener(null)
        dialog?.setCanceledOnTouchOutside(false)
        innerBinding = null
        dismissAllowingStateLoss()
    }

    /**
     * Example: "a/b/app.apk" gives "app.apk". A URL with no slash uses its hash code as a decimal
     * string, which may be negative.
     */
    private fun getFileName(url: String): String {
        val index = url.lastIndexOf("/")
        return if (index < 0)
            "${url.hashCode()}"
        else
            url.substring(index + 1)
    }

    /**
     * Chooses between reusing the cached file and downloading again, based on the version code
     * inside the cached APK.
     */
    private fun fileExists() {
        val destFileDir = voiceFileDir
        val destFileName = getFileName(versionUrl)
        val file = File(destFileDir, destFileName)

        apkFile = file

        if (file.exists()) {

            log("UpdateAppVersionDialogFragment fileExists ${file.exists()}")

            val apkInfo = apkInfo(file.absolutePath)

            // -1 means the archive could not be parsed or there was no activity, so the file is
            // downloaded again.
            if (apkInfo == -1) {
                download(file)
                return
            }

            // Example: a cached code of 118 against versionNo "120" triggers a download, while a
            // cached code of 120 or above is installed directly.
            if (apkInfo < versionNo.toInt()) {

                log("UpdateAppVersionDialogFragment fileExists download ${file.exists()} $apkInfo ${versionNo.toInt()}")

                download(file)
            } else {

                log("UpdateAppVersionDialogFragment fileExists installAPK ${file.exists()} $apkInfo ${versionNo.toInt()}")

                installAPK(file)
            }
        } else {

            log("UpdateAppVersionDialogFragment fileExists ${file.exists()}")

            download(file)
        }
    }

    /**
     * Returning true consumes the back key while the update is forced or a download is running.
     * Otherwise the dialog is dismissed and false lets the event continue.
     */
    private val onBackListener =
        DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (forceUpdate) {
                    return@OnKeyListener true
                }
                if (isDownload) {
                    return@OnKeyListener true
                }
                dismissAllowingStateLoss()
            }
            false
        }

    /**
     * Reports from DownloadUtil are dropped when the activity is gone or finishing. Accepted
     * reports are posted to the UI thread, because they touch views.
     */
    private fun download(file: File) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.max = 100
        binding.progressBar.progressBackgroundTintList = ColorStateList.valueOf("#FFF6F6".getColor())
        binding.progressBar.progressTintList = ColorStateList.valueOf("#FF5F5F".getColor())

        DownloadUtil.download(versionUrl, file) { r, i, j ->
            activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    when (r) {
                        DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                            runOnUIThread { DownloadSuccess(file).run() }
                        }
                        DownloadUtil.Status.DOWNLOADING -> {
                            runOnUIThread { DownloadingProgress(i, j).run() }
                        }
                        DownloadUtil.Status.DOWNLOAD_FAILED -> {
                            runOnUIThread { DownloadFailed() }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun DownloadFailed() {

    }

    /**
     * Rounds progress to steps of five so the bar does not redraw on every report. Example:
     * downingProgress 0 with i=7 gives (7/5)*5+5=10. A later i=12 differs by only 2, so the bar
     * stays at 10. Any i of 95 or more sets 100.
     */
    inner class DownloadingProgress(private val i: Int, private val j: Int) :
        Runnable {
        override fun run() {
            if (isDetached || innerBinding == null)
                return
            isDownload = true
            val progress = i.toLong()
            if (progress <= 100 && i > downingProgress) {
                // Any rise in the reported value resets the count of reports without progress.
                downloadTimes = 0
                if (i - downingProgress >= 5) {
                    downingProgress = if (progress >= 95)
                        100
                    else
                        ((i / 5).toInt() * 5 + 5)
                    binding.progressBar.setProgress(downingProgress)
                }
                updateUI()
            } else if (progress > 100) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    return
                if (activity?.packageManager?.canRequestPackageInstalls() == true) {
                    updateUI()
                    return
                }
            } else {
                updateUI()
            }
        }

        /**
         * The button text is rewritten only while downloadTimes is at most 3. Example: three
         * repeated reports of 10 update the text, and the fourth is only logged.
         */
        private fun updateUI() {
            downloadTimes++
            log("UpdateAppVersionDialogFragment update download progress : $downloadTimes ${j}/${i}")
            if (downloadTimes <= 3) {
                val updating = "正在更新，请稍后(${downingProgress}%)..."
                binding.txtVersionUpdateConfirm.text = updating
                return
            }
            log("UpdateAppVersionDialogFragment update download no report : $downloadTimes ${j}/${i}")
        }
    }

    /**
     * isDownload is cleared before the binding check, so the back key is released even if the view
     * is already gone.
     */
    inner class DownloadSuccess(private val file: File) : Runnable {
        override fun run() {
            isDownload = false
            if (innerBinding == null)
                return
            binding.progressBar.setProgress(100)
            binding.txtVersionUpdateConfirm.text = "更新完成"
            // Below API level M the APK is installed at once. From API level O without permission,
            // the settings screen is opened first and onResume or the launcher result finishes the
            // install.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                installAPK(file)
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity?.packageManager?.canRequestPackageInstalls() != true) {
                //判断是否具有安装外部安装应用权限
                startInstallPermissionSettingActivity()
            } else
                installAPK(file)
        }
    }

    internal fun installAPK(file: File) {
        val currentActivity = activity
        if (currentActivity == null) {
            return
        }
        val intent = Intent("android.intent.action.VIEW")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK//授予读取权限
            val uri: Uri = FileProvider.getUriForFile(
                currentActivity,
                currentActivity.packageName + ".fileprovider",
                file
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val appList: List<ResolveInfo> =
            currentActivity.packageManager.queryIntentActivities(intent, 0)
        // With no activity able to handle the intent, the browser fallback is used instead.
        if (appList.size > 0) {
            try {

                log("UpdateAppVersionDialogFragment installAPK $installPermission")

                currentActivity.startActivity(intent)
            } catch (e: Throwable) {
                // A failure to start the installer leads, from API level O, to the permission
                // screen or the browser. Below O the exception is only swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //判断是否具有安装外部安装应用权限
                    val canInstall =
                        currentActivity.packageManager?.canRequestPackageInstalls()
                    if (canInstall == null || !canInstall) {
                        //判断是否具有安装外部安装应用权限
                        startInstallPermissionSettingActivity()
                    } else {
                        openBrowser()
                    }
                }
            }
        } else {
            openBrowser()
        }
    }

    /**
     * 随时提醒用户开未知安装权限
     */
    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity() {
        val currentActivity = activity ?: return

        // Set before launching the settings screen so that onResume retries the install when the
        // user comes back.
        installPermission = true

        log("UpdateAppVersionDialogFragment startInstallPermissionSettingActivity $installPermission")

        //请求安装未知应用来源的权限
        val packageURI = Uri.parse("package:" + currentActivity.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivitylaunch.launch(intent)
    }

    /**
     * 用浏览器打开下载链接
     */
    internal fun openBrowser() {
        val currentActivity = activity
        if (currentActivity == null) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(versionUrl)
        // The chooser is shown only if some activity resolves the URL. Otherwise a toast is shown.
        if (intent.resolveActivity(currentActivity.packageManager) != null) {
            currentActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            showToast("链接错误或无浏览器")
        }
    }

    /**
     * Returns the version code stored inside the APK file, or -1 if it cannot be read. sourceDir
     * and publicSourceDir point at the archive so getApplicationLabel can load the label from that
     * file's resources.
     */
    private fun apkInfo(absPath: String): Int {
        val currentActivity = activity ?: return -1
        val pm = currentActivity.packageManager
        val pkgInfo = pm.getPackageArchiveInfo(
            absPath, PackageManager.GET_ACTIVITIES
        )
        if (pkgInfo != null) {
            val appInfo = pkgInfo.applicationInfo

            appInfo.sourceDir = absPath
            appInfo.publicSourceDir = absPath

            val appName = pm.getApplicationLabel(appInfo).toString()
            val packageName = appInfo.packageName // 得到安装包名称
            val version = pkgInfo.versionName // 得到版本信息

            val code = pkgInfo.versionCode // 得到版本信息

            log("当前更新apk版本信息 $appName,$packageName,$version,$code")

            return code
        }
        return -1
    }

    /**
     * onDismiss is invoked from onDestroyView each time the dialog's view is torn down.
     */
    interface Callback {
        fun onDismiss()
    }
}
