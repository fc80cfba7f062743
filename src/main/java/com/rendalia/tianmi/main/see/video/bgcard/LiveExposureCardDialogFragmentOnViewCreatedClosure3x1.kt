/*
 * An empty implementation of LiveExposureCardDescDialog.Callback that adds no behaviour of its
 * own.
 */
package com.rendalia.tianmi.main.see.video.bgcard

class LiveExposureCardDialogFragmentOnViewCreatedClosure3x1 : LiveExposureCardDescDialog.Callback {
}
