/*
 * Bare holder; it adds nothing beyond RecyclerView.ViewHolder.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoMoreVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
