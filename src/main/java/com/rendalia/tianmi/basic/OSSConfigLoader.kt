package com.rendalia.tianmi.basic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.spReadInt

/**
 * The account configuration (storage account and config items) the launcher waits for. The first
 * read asks the server (version/startInitSys); [config] turns non-null when the answer, or its
 * failure, is in, holding what AppConfigs has saved (an empty config when nothing came).
 */
object OSSConfigLoader {

    val config: LiveData<AccountConfigBean?> by lazy {
        MutableLiveData<AccountConfigBean?>().also { load(it) }
    }

    private fun load(data: MutableLiveData<AccountConfigBean?>) {
        api2.versionStartInitSys(spReadInt("sysVersion", 0, "sysConfig"), object : ApiRespListener<StartInitSysBean>() {
            override fun onSuccess(t: StartInitSysBean) {
                t.sysAccountConfig?.let { AppConfigs.get().saveAccountConfig(CryptEncryptUtils.decodeConfig(it)) }
                data.postValue(AppConfigs.get().accountConfig ?: AccountConfigBean())
            }

            override fun onFailure(e: Throwable) {
                data.postValue(AppConfigs.get().accountConfig ?: AccountConfigBean())
            }
        })
    }
}
