package com.rendalia.tianmi.basic

import android.app.Application
import com.ishumei.smantifraud.SmAntiFraud

object AppHelper {

    /**
     * Starts the device-risk SDK, whose device id goes out with every Retrofit request ("smId").
     */
    fun initShuMei(application: Application) {
        SmAntiFraud.create(application, SmAntiFraud.SmOption())
    }
}
