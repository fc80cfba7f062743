package com.rendalia.tianmi.widgets.imagegallery

/** Told when a picture of the gallery is tapped. */
interface CusImageWidgetsPagerClickListener {
    fun onImageClick()
}
