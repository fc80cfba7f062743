/*
 * Wraps a RecyclerView item view, adding no binding logic or state.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UnknownVH(itemView: View) : RecyclerView.ViewHolder(itemView)
