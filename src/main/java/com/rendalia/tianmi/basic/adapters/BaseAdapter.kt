package com.rendalia.tianmi.basic.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * A plain list adapter whose rows report events through [callback] to the [listener] set later.
 */
abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((String, Any?) -> Unit)? = null
        @JvmName("assignListener") set

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }

    protected val callback: (String, Any?) -> Unit = { type, arg ->
        listener?.invoke(type, arg)
    }
}
