/*
 * A standalone screen that hosts DynamicFragment inside the currentFragment container, with a back
 * button.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityDynamicSquareBinding
import com.rendalia.tianmi.tools.ViewUtil

class DynamicSquareActivity : PureBaseActivity() {
    /**
     * Lazy, so inflation happens on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityDynamicSquareBinding by lazy {
        ActivityDynamicSquareBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns silently without starting anything.
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, DynamicSquareActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The four animations are enter, exit, popEnter and popExit. commitAllowingStateLoss does
        // not throw if state was already saved, but then the transaction may be lost.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anims_slide_in_bottom,
                R.anim.anims_slide_out_bottom,
                R.anim.anims_slide_in_bottom,
                R.anim.anims_slide_out_bottom,
            )
            .replace(R.id.currentFragment, DynamicFragment())
            .commitAllowingStateLoss()

        ViewUtil.setOnClickCallback(binding.ivBack) {
            onBackPressed()
        }

    }

}
