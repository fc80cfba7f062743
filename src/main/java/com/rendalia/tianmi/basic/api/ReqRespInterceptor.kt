/*
 * An OkHttp interceptor that adds auth, device, language, channel and mode headers to every
 * request, then reads each response body for an errcode that needs app-wide handling. The body is
 * fully buffered and read through a clone of the buffer, so the response passed on still has its
 * whole unread body. check parses the text as ApiResult and, by errcode, logs out, opens real-name
 * auth, opens quick recharge or shows a logout alert. All of these run on the main thread. The
 * response itself is always returned unchanged.
 */
package com.rendalia.tianmi.basic.api

import android.os.Build
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.home.tools.UpdateAppHpUtils
import com.rendalia.tianmi.main.personal.account.LoginUtils
import com.rendalia.tianmi.main.personal.account.SpManager
import com.rendalia.tianmi.main.personal.account.login.phone.LoginHelper
import com.rendalia.tianmi.main.t1v1.verify.RealNameAuthActivity
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.tools.LanguageUtils
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mainHandler
import com.rendalia.tianmi.tools.others.runOnTestEnv
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.spWrite
import com.ishumei.smantifraud.SmAntiFraud
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class ReqRespInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userToken = SpManager.uToken
        // `!!` throws if App.context is still null when a request runs.
        val pkgName = App.context!!.packageName
        val smDeviceId = SmAntiFraud.getDeviceId()
        val origin = chain.request()
        val request = origin
                .newBuilder()
                .addHeader("Connection", "close")
                .addHeader("Accept-Language", LanguageUtils.appLanguage)
                .addHeader("deviceType", "126")
                .addHeader("brand", Build.BRAND)
                .addHeader("model", Build.MODEL)
                .addHeader("osVersion", Build.VERSION.RELEASE)
                .addHeader("deviceNo", AppUtils.deviceId)
                .addHeader("version", AppUtils.versionCode.toString())
                .addHeader("x-auth-token", userToken)
                .addHeader("p", pkgName)
                .addHeader("c", App.instance.channel)
                .addHeader("smId", smDeviceId ?: "")
                .addHeader("installId", App.instance.installId)
                .addHeader("pureMode", if (UpdateAppHpUtils.getAppPureMode()) "1" else "0")
                .build()
        val url = request.url.toString()
        // The URL, channel and smId are logged only through runOnTestEnv.
        runOnTestEnv {
            log("interceptX $url  channel:${App.instance.channel} smId ${smDeviceId ?: ""}")
        }
        // A failure is printed and rethrown as the same exception, so callers still see the
        // original error.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        val responseBody = response.body

        // `!!` throws if the response has no body.
        val contentLength = responseBody!!.contentLength()

        val source = responseBody.source()
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer, so the
        // clone below holds all of it.
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()

        // UTF-8 is used when there is no content type, or when the content type names no charset.
        var charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"))
        }

        // 若body不为空
        if (contentLength != 0L) {
            // Reading a clone leaves the original buffer untouched for whoever reads the response
            // next. An unknown length of -1 still gets here; only an explicit 0 is skipped.
            val body = buffer.clone().readString(charset)
            val decodeX = bodyDecode(body)
            check(decodeX, url)
        }
        return response

    }

    private fun bodyDecode(body: String): String = body

    private fun check(x: String, requestUrl: String) {
        // An empty body is ignored.
        if (x.isEmpty()) return
        // A body that is not valid ApiResult JSON is ignored rather than failing the request.
        val apiResult = try {
            x.fromJson<ApiResult<*>>()
        } catch (e: Exception) {
            null
        } ?: return
        when (apiResult.errcode) {
            4000, 4102, 4004, 4101 -> runOnUIThread {
                // Only 4004 and 4101 store msg under logoutTip, written as "" when msg is null.
                // All four codes log out.
                if (apiResult.errcode != 4000 && apiResult.errcode != 4102) {
                    spWrite("logoutTip", apiResult.msg.orEmpty())
                }
                log("logout by login ${apiResult.errcode}")
                LoginUtils.logout()
            }
            4021 -> runOnUIThread {
                // When no activity is on top, nothing is opened.
                val top = Activities.get().top ?: return@runOnUIThread
                RealNameAuthActivity.start(top)
            }
            // QuickRechargeActivity.show is posted 300 ms later on mainHandler, not run right
            // away.
            4005 -> mainHandler.postDelayed({ QuickRechargeActivity.show() }, 300)
            4019 -> runOnUIThread {
                log("logout alert by login ${apiResult.errcode}")
                val top = Activities.get().top ?: return@runOnUIThread
                LoginHelper.showLogoutAlertTip(top, apiResult.msg)
            }
        }
    }

}
