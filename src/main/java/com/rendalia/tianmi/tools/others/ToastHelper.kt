/*
 * Shows short toasts on the main thread through RxAndroid's scheduler. One Toast instance is
 * created on the first call and reused afterwards, with its text replaced as needed. A message
 * equal to the last one is shown again only after more than 2000 ms.
 */
package com.rendalia.tianmi.tools.others

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers

object ToastHelper {

    private const val TYPPE_DEFAULT = 0
    /**
     * The context is read once, when the object is first initialised.
     */
    private val mContext: Context = getAppContext()
    private var mToast: Toast? = null
    private var oldMsg: String? = null
    private var oneTime: Long = 0
    private var twoTime: Long = 0

    private fun show(text: String){
        // Scheduling on the main thread lets callers use this from any thread, and it means all
        // the fields are touched only on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            if (mToast == null) {
                mToast = Toast.makeText(mContext.applicationContext, text, Toast.LENGTH_SHORT)
                oldMsg = text
                mToast!!.show()
                oneTime = System.currentTimeMillis();
            } else {
                twoTime = System.currentTimeMillis();
                // Empty messages after the first are not shown.
                if (!TextUtils.isEmpty(text)){
                    if (text == oldMsg) {
                        // For example, the same text at 0 ms and at 1500 ms shows once; at 2500 ms
                        // it shows again, and that time becomes the new reference.
                        if (twoTime - oneTime > 2000L) {
                            mToast!!.show();
                            oneTime = twoTime;
                        }
                    } else {
                        oldMsg = text;
                        mToast!!.setText(text)
                        mToast!!.show()
                        oneTime = twoTime;
                    }
                }
            }
        }
    }

    fun showToast(resStr: String) {
        show(resStr)
    }

    fun showToast(resId: Int) {
        mContext.resources?.run {
            // getString throws for an unknown resource id; the safe call here does not catch that.
            getString(resId)?.run {
                show(this)
            }
        }
    }

}
