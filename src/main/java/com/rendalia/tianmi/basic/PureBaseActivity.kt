package com.rendalia.tianmi.basic

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens. App's activity callbacks put each one on the Activities stack.
 */
open class PureBaseActivity : AppCompatActivity() {

    /** The input screens override it to false; nothing in the app reads it. */
    open fun getHighApiEffects(): Boolean = true

    private var reenterCallback: ((PureBaseActivity, Int, Intent?, Boolean) -> Unit)? = null

    /**
     * Starts [intent] with a shared-element transition; [callback] hears when the screen comes back
     * to this one (result code and data of the returning screen).
     */
    fun sceneTransitionAnimationStartActivity(intent: Intent, options: Bundle?, callback: (PureBaseActivity, Int, Intent?, Boolean) -> Unit) {
        reenterCallback = callback
        startActivity(intent, options)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        reenterCallback?.invoke(this, resultCode, data, true)
        reenterCallback = null
    }
}
