/*
 * Holds theme values taken from the page and applies them all in one changeTheme call on the
 * activity when invoked, in the constructor's order. The colors stay strings here, and any parsing
 * happens inside changeTheme.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

internal class WebJSActivityAndroidJsSetThemeClosure (private val activity: WebJSActivity,
                      private val lightMode : Boolean,
                      private val backColor : String,
                      private val titleColor : String,
                      private val titleBgColorTop : String,
                      private val titleBgColorBottom : String,
                      private val stickyTop : Boolean) : ()->Unit{
    override fun invoke() {
        activity.changeTheme (
            lightMode,
            backColor,
            titleColor,
            titleBgColorTop,
            titleBgColorBottom,
            stickyTop
        )
    }

}
