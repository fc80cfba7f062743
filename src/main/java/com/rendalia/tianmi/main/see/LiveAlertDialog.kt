/*
 * Gives the live screens an AlertDialog.Builder, which is the appcompat builder unchanged.
 */
package com.rendalia.tianmi.main.see

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 直播间样式的提示框：标题、内容、确定/取消。
 */
object LiveAlertDialog {
    class Builder(context: Context?) : AlertDialog.Builder(context!!)
}
