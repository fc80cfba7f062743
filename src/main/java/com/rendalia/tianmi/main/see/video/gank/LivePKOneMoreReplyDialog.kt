/*
 * Names the reply dialog's builder; it adds nothing to AlertDialog.Builder.
 */
package com.rendalia.tianmi.main.see.video.gank

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 对方邀请“再来一局”：同意 / 下次吧。
 */
object LivePKOneMoreReplyDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
