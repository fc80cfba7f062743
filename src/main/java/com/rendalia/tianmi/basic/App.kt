package com.rendalia.tianmi.basic

import android.annotation.SuppressLint
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.jiandanlangman.requester.Requester
import com.rendalia.tianmi.tools.LanguageUtils
import com.rendalia.tianmi.tools.logger.ApiLogManager
import com.rendalia.tianmi.tools.others.AppUtils
import java.util.UUID
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The Application: holds the app-wide context, keeps the Activities stack and sets up the
 * requester (routing from Constants.api, the device, auth and channel headers of the Retrofit
 * client less its smId, pureMode and Connection, the response log).
 */
class App : Application(), ViewModelStoreOwner {

    /**
     * The app-wide view model store, the one of appViewModelProvider (screens also reach it by
     * ViewModelProvider(appContext as App)).
     */
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore() = appViewModelStore

    /**
     * The distribution channel, from the manifest's meta-data "CHANNEL".
     */
    val channel: String by lazy {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL") ?: "official"
    }

    /**
     * A random id made on the first start and kept.
     */
    val installId: String by lazy {
        val sp = getSharedPreferences("app", MODE_PRIVATE)
        sp.getString("installId", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            sp.edit().putString("installId", it).apply()
        }
    }

    var imei: String? = null
        private set
    var oaid: String? = null
        private set

    /**
     * App-wide view models (the user, 1v1 and verify state): one store for the process.
     */
    @get:JvmName("appViewModelProviderValue")
    val appViewModelProvider by lazy { ViewModelProvider(appViewModelStore, ViewModelProvider.NewInstanceFactory()) }

    fun getAppViewModelProvider() = appViewModelProvider

    // Kept here: the preferences hold their listeners weakly.
    private val tokenListener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
        if (key == "token") Requester.updateGlobalHeader("x-auth-token", sp.getString("token", null) ?: "")
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        context = this
        registerActivityLifecycleCallbacks(Activities.get())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        Requester.init(this, 8)
        Requester.setTimeout(10000)
        Requester.setDefaultRouting(Constants.api)
        val userSp = getSharedPreferences("userInfo", MODE_PRIVATE)
        Requester.setGlobalHeaders(mapOf(
            "Accept-Language" to LanguageUtils.appLanguage,
            "deviceType" to "126",
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "deviceNo" to AppUtils.deviceId,
            "version" to AppUtils.versionCode.toString(),
            "x-auth-token" to (userSp.getString("token", null) ?: ""),
            "p" to packageName,
            "c" to channel,
            "installId" to installId
        ))
        userSp.registerOnSharedPreferenceChangeListener(tokenListener)
        Requester.setOnResponseListener { ApiLogManager.record(it) }
    }

    /**
     * Reads the device id for analytics once READ_PHONE_STATE has been asked for.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun requestIMEI() {
        imei = try {
            @Suppress("DEPRECATION")
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * No advertising-id provider is bundled; the device id stands for it.
     */
    fun requestOAID() {
        oaid = AppUtils.deviceId
    }

    companion object {
        private var app: App? = null

        @JvmStatic
        val instance: App
            @JvmName("instance") get() = app!!

        @JvmStatic
        fun getInstance(): App = instance

        /**
         * The context for app-wide use: the Application, or the one wrapped in the chosen language.
         */
        @JvmStatic
        var context: Context? = null
            @JvmName("assignContext") set

        @JvmStatic
        fun setContext(context: Context) {
            this.context = context
        }

        /**
         * Called by the launcher on each start: points the requester at the current base URL
         * (the setting may have changed since onCreate).
         */
        @JvmStatic
        fun initialize() {
            Requester.setDefaultRouting(Constants.api)
        }
    }
}
