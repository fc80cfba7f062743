/*
 * Opens picture selection through the activity only when the permission is granted; a denial does
 * nothing.
 */
package com.rendalia.tianmi.main.dynamic.publish

class ShowDynamicDialogPicListener(private val activity: DynamicPublishActivity) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) activity.selectPic()
    }
}
