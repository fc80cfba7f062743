/*
 * Shows the activity rules as one image that Glide loads from a URL. start puts the URL into the
 * arguments under "activityRuleUrl", and the lazy field reads it back the first time onViewCreated
 * uses it.
 */
package com.rendalia.tianmi.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.EggRuleFragmentBinding

class EggRuleFragment : PureBaseFragment() {
    /**
     * A missing argument or a null value becomes an empty string.
     */
    private val activityRuleUrl: String by lazy {
        arguments?.getString("activityRuleUrl")?:""
    }
    companion object {
        fun start(activityRuleUrl: String) = EggRuleFragment().apply {
            arguments = Bundle().apply {
                putSerializable("activityRuleUrl",activityRuleUrl)
                // The string put under this key is the value the lazy field reads back.
                putString("activityRuleUrl", activityRuleUrl)
            }
        }
    }

    private var innerBinding: EggRuleFragmentBinding? = null
    private val binding get() = innerBinding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        innerBinding = innerBinding ?: EggRuleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading at the image's original size means Glide does not scale it down to the view's
        // size. The request is tied to this fragment's lifecycle.
        Glide.with(this)
            .setDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL))
            .load(activityRuleUrl)
            .into(binding.contentImage)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        innerBinding = null
    }

}
