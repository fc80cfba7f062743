/*
 * Sends a report about a live room's owner to the server. report logs the input and hands it to
 * showReportDialog, which calls requestReport with an empty image string. requestReport builds the
 * parameters through ApiArgs, runs the call on the IO scheduler and handles the result on the main
 * thread. After a result reaches onNext, it shows a toast and sends an IM notice for the room and
 * member. The object holds no state, so each report is an independent request.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.upload.PhotoBean
import com.rendalia.tianmi.tools.upload.PhotoUploadUtil
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import io.reactivex.schedulers.Schedulers

object LiveBroadcasterReportHelper {

    /**
     * Shows a tip dialog asking for screen capture consent; callback runs only on the positive
     * button, and cancel does nothing.
     */
    private fun requireCapturePermission(context: Context, callback: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.for_report_the_anchor_we_need_screen_capture_as_evidence))
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .setPositiveButton(getString(R.string.ok)) { _, _ -> callback() }
            .show()
    }

    fun report(
        context: FragmentActivity?,
        roomNo: Int,
        roomOwnerId: Int,
        reportType: String,
        description: String,
        busType: Int
    ) {
        // With a null activity the whole call is skipped, including the log line.
        context?.run {
            log("report roomNo $roomNo roomOwnerId $roomOwnerId reportType $reportType description $description")
            showReportDialog(
                this,
                "",
                roomNo,
                roomOwnerId,
                reportType,
                description,
                busType
            )
        }
    }

    private fun showReportDialog(
        context: FragmentActivity,
        file: String,
        roomNo: Int,
        roomOwnerId: Int,
        reportType: String,
        description: String,
        busType: Int
    ) {
        log("showReportDialog roomNo $roomNo roomOwnerId $roomOwnerId reportType $reportType description $description file $file")
        // The owner id becomes requestReport's memberId, and the image argument is always empty
        // here, so no screenshot URL is sent.
        requestReport(roomNo, roomOwnerId, reportType, "", busType)
    }

    private fun uploadPicture(file: String, callback: (String) -> Unit) {
        log("uploadPicture file $file")
        // An empty path calls back at once with an empty URL. Otherwise the first uploaded photo's
        // url is used, or an empty string if the upload emits an empty list.
        if (file.isEmpty()) callback("")
        else PhotoUploadUtil.upload(listOf(file))
            .subscribeOn(Schedulers.io())
            .subscribe(object : ObserverAdapter<List<PhotoBean>>() {
                override fun onNext(t: List<PhotoBean>) {
                    callback(t.firstOrNull()?.url ?: "")
                }
            })
    }

    private fun requestReport(roomNo: Int, memberId: Int, reportType: String, image: String, busType: Int) {

        log("requestReport roomNo $roomNo memberId $memberId reportType $reportType image $image")

        val apiInstance = getApi()

        // Room number and member id are sent as strings, next to a blank third field and the
        // literal "0" as the fifth.
        val source = apiInstance.report(
            ApiArgs.get().getReportParams(roomNo.toString(), memberId.toString(), "",reportType,"0", image)
        ).compose(ApiResultComposeTransformer<ApiResult<*>>())

        // Work runs on IO and results are observed on main, so the toast and the IM send in onNext
        // run on the main thread.
        source.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<*>>() {
            override fun onNext(t: ApiResult<*>) {
                showToast(R.string.report_success_toast)
                IMSender.sendUserReport(roomNo, memberId)
            }
        })
    }

}
