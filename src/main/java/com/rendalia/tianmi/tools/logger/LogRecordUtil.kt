package com.rendalia.tianmi.tools.logger

import com.rendalia.tianmi.bean.im.IMAppLogInfo
import io.reactivex.disposables.Disposable

/**
 * The app's log record by module (LogRecordModule): lines go into LogRecordHelper's log file,
 * tagged with their module, and the file is uploaded on request.
 */
object LogRecordUtil {

    @JvmStatic
    fun record(module: String, message: String) {
        LogRecordHelper.record("[$module] $message")
    }

    @JvmStatic
    fun upload(modules: List<String>, callback: (String) -> Unit): Disposable {
        LogRecordHelper.record("upload ${modules.joinToString()}")
        return LogRecordHelper.upload(callback)
    }

    /** The server asked (over IM) for the log: it is uploaded without telling the user. */
    @JvmStatic
    fun silentlyUploadToService(info: IMAppLogInfo?) {
        info ?: return
        LogRecordHelper.upload { }
    }
}
