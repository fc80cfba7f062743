/*
 * Standalone screen that hosts MineDynamicFragment in frameMineDynamic, with a back button that
 * finishes the activity. onCreate sets the bound layout, adjusts the status bar and places the
 * fragment; start opens the screen from any Context.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityMineDynamicListBinding
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils

class MineDynamicListActivity : PureBaseActivity() {

    private val binding by lazy {
        ActivityMineDynamicListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.update(this, true, false, true, true)

        // replace runs on every onCreate, including after recreation, so the container always ends
        // up holding a fresh fragment instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameMineDynamic, MineDynamicFragment())
            .commit()

        binding.imgMineDynamicBack.setOnClickCallback { finish() }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineDynamicListActivity::class.java))
        }
    }

}
