/*
 * Test screen that shows its bound layout and, one second after creation, opens
 * GirlHeartLevelActivity.
 */
package com.rendalia.tianmi.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityTestBinding
import com.rendalia.tianmi.main.personal.heartlevel.GirlHeartLevelActivity
import com.rendalia.tianmi.main.yole.custom.gift.BigGiftViewModel

class TestActivity: PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            // A null context makes start a no-op.
            context ?: return
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    /**
     * Inflated lazily on first access, which happens in onCreate after super.onCreate, so
     * layoutInflater is ready.
     */
    private val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }

    private val bigGiftViewModel by viewModels<BigGiftViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Posting to the main looper defers the launch by 1000 ms instead of starting it inside
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            GirlHeartLevelActivity.start(this)
        }, 1000L)
    }

}
