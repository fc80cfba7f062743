package com.rendalia.tianmi.main.helperassists.captures

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * A fragment without a view that captures its activity's screen: after the delay (ms) the window's
 * content is drawn into a PNG in the cache folder, and its path is emitted.
 */
class RxAssistCaptureScreenFragment : Fragment() {

    fun startCapture(delay: Long): Observable<String> =
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val decor = requireActivity().window.decorView
                val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                val file = File(requireContext().cacheDir, "capture_${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                bitmap.recycle()
                file.absolutePath
            }
}
