/*
 * Gives the round-table rules dialog its own builder name; it is a plain AlertDialog.Builder with
 * nothing added.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The round table's rules: a title, the text and one button. */
class TurntableExplanationDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
