/*
 * Bare holder for the empty-list layout; it binds no data.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyPlaceHolderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
