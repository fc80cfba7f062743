/*
 * Fetches the server's system account configuration and the user's profile through the shared api,
 * maps each response with ApiResultMapTransformer and runs the request on the IO scheduler.
 * requireSysConfigs and reqStartInitSys both send the stored "sysVersion" from the "sysConfig"
 * preferences, then decode any encoded account config and save it into AppConfigs. Only
 * reqStartInitSys writes the returned maxVersion back, and only requireSysConfigs reports
 * completion through a main-thread callback. requestUserRealGender asks for the user's info and
 * falls back to the locally held self() data when the request fails.
 */
package com.rendalia.tianmi.main.personal.account

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spWrite
import io.reactivex.schedulers.Schedulers

object AccountHelper {
    fun requireSysConfigs(callback: () -> Unit) {
        log("requireSysConfigs")
        val version = spReadInt("sysVersion", 0, "sysConfig")
        api.versionStartInitSys(version)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<StartInitSysBean>() {
                override fun onError(e: Throwable) {
                    // The callback runs on error too, so a caller waiting on it carries on even
                    // when the config request fails.
                    callback()
                }

                override fun onNext(t: StartInitSysBean) {
                    val encodeSysConfig = t.sysAccountConfig
                    if (encodeSysConfig != null) {
                        CryptEncryptUtils.decodeConfig(encodeSysConfig).also {
                            log("requireSysConfigs startInitSys $it")
                            AppConfigs.get().saveAccountConfig(it)
                        }
                    }
                    // Reached whether or not a config came back; a null sysAccountConfig leaves
                    // the saved config unchanged.
                    callback()
                }
            })
    }

    fun reqStartInitSys() {
        val version = spReadInt("sysVersion", 0, "sysConfig")
        api.versionStartInitSys(version)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOn(Schedulers.io())
            .subscribe(object : ObserverAdapter<StartInitSysBean>() {
                override fun onError(e: Throwable) {
                }

                override fun onNext(t: StartInitSysBean) {
                    // A missing maxVersion stores 0, so the next request sends version 0, the same
                    // value a first-ever request sends.
                    spWrite("sysVersion", t.maxVersion ?: 0, "sysConfig")
                    val encodeSysConfig = t.sysAccountConfig
                    if (encodeSysConfig != null) {
                        CryptEncryptUtils.decodeConfig(encodeSysConfig).also {
                            log("startInitSys $it")
                            AppConfigs.get().saveAccountConfig(it)
                        }
                    }
                }
            })
    }

    /**
     * 向服务器请求用户的真实性别
     *
     * 请求失败时, 回调本地用户的性别与资料
     */
    fun requestUserRealGender(userId: Int, callback: (gender: Int, user: SelfUserInfo) -> Unit) {
        log("AccountHelper Launcher requestUserRealGender request userId $userId")
        api.selfInfo(userId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<SelfUserInfo>() {
                    override fun onNext(t: SelfUserInfo) {
                        log("AccountHelper Launcher requestUserRealGender onNext ${t.gender}")
                        callback(t.gender, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        log("AccountHelper Launcher requestUserRealGender onError")
                        // On failure the caller gets the locally held user's gender and data, so
                        // it receives both values in either outcome.
                        callback(self().gender, self())
                    }
                })
    }
}
