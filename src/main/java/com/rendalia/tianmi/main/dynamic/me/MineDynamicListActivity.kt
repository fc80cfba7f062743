/*
 * Hosts MineDynamicFragment for the id from Util.self() inside a frame, with a back button that
 * closes the screen.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityMineDynamicListBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class MineDynamicListActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineDynamicListActivity::class.java))
        }
    }

    /**
     * Inflated lazily on first use in onCreate, before setContentView needs the root.
     */
    private val binding by lazy { ActivityMineDynamicListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The fragment goes into frameMineDynamic with replace, so only one instance sits in that
        // container.
        val mineDynamicFragment = MineDynamicFragment.newInstance(Util.self().id)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameMineDynamic, mineDynamicFragment)
            .commit()

        // setOnClickCallback is an extension declared in ViewUtil, so it is only reachable inside
        // this scope.
        with(ViewUtil) {
            binding.imgMineDynamicBack.setOnClickCallback { finish() }
        }
    }
}
