/*
 * Hosts the floating gift list. It shares an activity-scoped view model and feeds each non-null
 * value posted to floatGiftAnim into the adapter. When the view is destroyed, it stops the
 * adapter's timer and drops the binding.
 */
package com.rendalia.tianmi.main.t1v1.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentT1v1FloatGiftBinding

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator

class T1v1FloatGiftFragment : PureBaseFragment() {

    private var innerBinding: FragmentT1v1FloatGiftBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window, innerBinding is null
     * and this throws.
     */
    private val binding: FragmentT1v1FloatGiftBinding get() = innerBinding!!

    private val viewModel: T1v1FloatGiftViewModel by activityViewModels()

    /**
     * The adapter is created once per fragment, so its shown and cached entries outlive view
     * recreation.
     */
    private val adapter: T1v1FloatGiftAdapter by lazy { T1v1FloatGiftAdapter() }

    companion object {
        fun newInstance() = T1v1FloatGiftFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (innerBinding == null) {
            innerBinding = FragmentT1v1FloatGiftBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, true)
        binding.recyclerView.itemAnimator = FadeInLeftAnimator()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isEnabled = false

        viewModel.floatGiftAnim.observe(viewLifecycleOwner) {
            it ?: return@observe
            adapter.add(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending expiry message so no sweep runs against a list that is detached from
        // any view.
        adapter.release()
        binding.recyclerView.adapter = null
        innerBinding = null
    }
}
