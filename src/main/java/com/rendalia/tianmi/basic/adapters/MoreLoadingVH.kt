/*
 * Bare holder for the loading placeholder layout; it binds no data.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreLoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
