/*
 * Sends T1v1 invite timing reports through api2.t1v1ReportTime. Each public method logs its call,
 * then picks a report type and a receive source. Received-invite reports carry source 1 (IM) or 2
 * (heartbeat). Window-open reports send a null source.
 */
package com.rendalia.tianmi.main.t1v1.utils

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.tools.others.log

object T1v1ReportHelper  {

    // 1: 通过IM接收邀请
    // 2: 通过心跳接收邀请
    private val SOURCE_IM = 1
    private val SOURCE_HEARTBEAT = 2

    // 1: 收到指令消息或者其他任何方式接收到 T1v1 邀请
    // 2: 打开邀请窗口
    private val TYPE_CMD_RECEIVED = 1
    private val TYPE_SHOW_WINDOW_UI = 2

    fun reportBeInvitedReceivedByIM(memberId: Int?) {
        log("T1v1ReportHelper reportBeInvitedReceivedByIM ${memberId}")
        report(memberId, TYPE_CMD_RECEIVED, SOURCE_IM)
    }

    fun reportBeInvitedReceivedByHeartbeat(memberId: Int?) {
        log("T1v1ReportHelper reportBeInvitedReceivedByHeartbeat ${memberId}")
        report(memberId, TYPE_CMD_RECEIVED, SOURCE_HEARTBEAT)
    }

    fun reportBeInvitedOpenWindowed(memberId: Int?) {
        log("T1v1ReportHelper reportBeInvitedOpenWindowed ${memberId}")
        report(memberId, TYPE_SHOW_WINDOW_UI, null)
    }

    /**
     * The response is never read, and the empty onFailure drops errors, so callers get no result.
     */
    private fun report(memberId: Int?, reportType: Int, receiveSource: Int?) {
        api2.t1v1ReportTime(memberId, reportType, receiveSource, listener = object : ApiRespListener<Any>(){
            override fun onFailure(t: Throwable) {
            }
        })
    }

}
