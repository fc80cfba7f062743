/*
 * Holds the given view as a ViewHolder with no added state or binding.
 */
package com.rendalia.tianmi.basic.adapters.paging2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class UnknownVH(itemView: View) : RecyclerView.ViewHolder(itemView)
