/*
 * Turns an authorization code from WeChat sign-in into basic profile data by chaining two HTTP
 * calls to the WeChat API. requestWxUserInfo(code) first exchanges the code for an access token
 * and openid on an IO thread. It then uses them to fetch the profile in another IO task, parses
 * the JSON and posts a WxUInfo to wxUserInfo on the UI thread. Failed steps are passed along as
 * empty strings rather than exceptions, so observers still receive a WxUInfo with empty or zero
 * fields.
 */
package com.rendalia.tianmi.wxapi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.tools.others.closeQuietly
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class WXEntryViewModel : ViewModel() {
    /**
     * This value is set only on the UI thread. Each value carries the original code together with
     * the token and openid used for the profile request.
     */
    val wxUserInfo = MutableLiveData<WxUInfo>()

    fun requestWxUserInfo(code: String) {
        // Both nested callbacks run on IO threads, not on the caller's thread.
        requestWxAccessTokenByCode(code) { access_token, openId ->
            requestWxUserInfo(access_token, openId) {
                log("WXEntryViewModel loginByThirdByWx requestWxUserInfo http result $it")
                var nickName: String? = null
                var icon: String? = null
                var userSex: Int? = null
                // An empty body means the profile request failed or was skipped. In that case
                // nickname and icon become empty strings and userSex becomes 0.
                if (it.isNotEmpty()) {
                    val json = JSONObject(it)
                    nickName = json.optString("nickname")
                    icon = json.optString("headimgurl")
                    // The response sex is mapped as follows: 1 stays 1, 0 becomes 2, and anything
                    // else becomes 0. optInt returns 0 when the key is absent, so a missing field
                    // also yields 2.
                    userSex = when (json.optInt("sex")) {
                        1 -> 1
                        0 -> 2
                        else -> 0
                    }
                }
                // The callback runs on an IO thread, and MutableLiveData.value may only be set on
                // the main thread, so the update is posted to the UI thread.
                runOnUIThread {
                    wxUserInfo.value = WxUInfo(code, access_token, openId, nickName ?: "", icon
                            ?: "", userSex ?: 0)
                }
            }
        }
    }

    /**
     * 请求微信用户信息
     * @param accessToken 请求微信登录授权的access_token
     * @param openid 请求微信登录授权的open_id
     */
    private fun requestWxUserInfo(accessToken: String, openid: String, callback: (result: String) -> Unit) {
        // An empty token or openid comes from a failed exchange. In that case no request is made,
        // and the callback receives an empty string directly on the calling thread.
        if (accessToken.isNotEmpty() && openid.isNotEmpty()) {
            runOnIOThread {
                val url = "https://api.weixin.qq.com/sns/userinfo?access_token=${accessToken}&openid=${openid}"
                // Only the endpoint is logged, not the query string holding the token and openid.
                log("WXEntryViewModel loginByThirdByWx requestWxUserInfo url https://api.weixin.qq.com/sns/userinfo")
                var conn: HttpURLConnection? = null
                var inputStream: InputStream? = null
                var buffReader: BufferedReader? = null
                try {
                    conn = URL(url).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    // Both limits are in milliseconds. Hitting either one throws, which ends in
                    // the catch block.
                    conn.connectTimeout = 8000
                    conn.readTimeout = 8000

                    // HttpURLConnection throws here for HTTP error statuses, so those responses
                    // also end as an empty result.
                    inputStream = conn.inputStream
                    buffReader = BufferedReader(InputStreamReader(inputStream))
                    val res = StringBuilder()
                    var line: String?
                    while (buffReader.readLine().also { line = it } != null) {
                        res.append(line)
                    }
                    callback.invoke(res.toString())
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Any Throwable is reduced to an empty string, which every caller in the chain
                    // treats as failure.
                    callback.invoke("")
                } finally {
                    // Resources are closed in reverse order of opening. Each may still be null if
                    // the failure happened before it was assigned.
                    closeQuietly(buffReader)
                    closeQuietly(inputStream)
                    conn?.disconnect()
                }
            }
        } else {
            callback.invoke("")
        }
    }

    /**
     * 根据获取的code请求微信授权的access_token + open_id
     */
    private fun requestWxAccessTokenByCode(code: String, callback: (access_token: String, openId: String) -> Unit) {
        requestWxOpenId(code) {
            log("WXEntryViewModel loginByThirdByWx requestWxOpenId http result length ${it.length}")
            // Only the body length is logged above, because the body holds the access token. An
            // empty body sends two empty strings on, so the profile step skips its request.
            if (it.isNotEmpty()) {
                val json = JSONObject(it)
                val access_token = json.getString("access_token")
                val openid = json.getString("openid")
                callback.invoke(access_token, openid)
            } else {
                callback.invoke("", "")
            }
        }
    }

    /**
     * 请求微信登录授权的openId
     * @param code 微信登录授权的code
     */
    private fun requestWxOpenId(code: String, callback: (result: String) -> Unit) {
        runOnIOThread {
            // The one-time code is sent as a query parameter with grant_type=authorization_code.
            // The JSON reply supplies access_token and openid.
            val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=${code}&grant_type=authorization_code"
            log("WXEntryViewModel loginByThirdByWx requestWxOpenId url https://api.weixin.qq.com/sns/oauth2/access_token")
            var conn: HttpURLConnection? = null
            var inputStream: InputStream? = null
            var buffReader: BufferedReader? = null
            try {
                conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = 8000
                conn.readTimeout = 8000

                inputStream = conn.inputStream
                buffReader = BufferedReader(InputStreamReader(inputStream))
                val res = StringBuilder()
                var line: String?
                while (buffReader.readLine().also { line = it } != null) {
                    res.append(line)
                }
                callback.invoke(res.toString())
            } catch (e: Throwable) {
                e.printStackTrace()
                callback.invoke("")
            } finally {
                closeQuietly(buffReader)
                closeQuietly(inputStream)
                conn?.disconnect()
            }
        }
    }
}
