/*
 * Bare holder for the error placeholder layout; it binds no data.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ErrorPlaceHolderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
