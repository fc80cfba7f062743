/*
 * Lists the user's pendants in a three-column grid and lets a tap equip or unequip one. The view
 * model loads the list; each emission replaces the adapter contents. The equipped item is then
 * read back from the adapter to update the avatar preview and AppUserController. The empty layout
 * is shown when the list is empty.
 */
package com.rendalia.tianmi.main.handPendant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.handframe.PendantBean
import com.rendalia.tianmi.databinding.PendantBagLayoutBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.transformCropCircle

class PendantBagActivity : PureBaseActivity() {

    private val binding: PendantBagLayoutBinding by lazy {
        PendantBagLayoutBinding.inflate(layoutInflater)
    }

    private val pendantBagAdapter: PendantBagAdapter by lazy {
        PendantBagAdapter()
    }

    private val viewModel by viewModels<PendantBagViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // The request starts before observation begins; the observer still receives whatever value
        // the LiveData holds.
        viewModel.getMyEquipments()
        viewModel.dataList.observe(this) {
            pendantBagAdapter.set(it)
            // Must follow set(), because updateData() reads the equipped item from the adapter's
            // fresh list.
            updateData()
            binding.emptyLayout.run {
                visibility = if (it.isEmpty()) {
                    View.VISIBLE
                } else View.GONE
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initViews() {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@PendantBagActivity, 3)
            adapter = pendantBagAdapter
            isNestedScrollingEnabled = false
        }
        pendantBagAdapter.setListener { key, item ->
            when (key) {
                "PendantItemClick" -> {
                    val content = item as PendantBean.Content
                    // A useFlag of 1 marks the equipped item, so the same tap toggles between
                    // unequip and equip.
                    if (content.useFlag == 1) {
                        viewModel.notUseEquipment(content)
                    } else {
                        viewModel.useEquipment(content)
                    }
                }
            }
        }
    }

    private fun updateData() {
        binding.itemHead.load(
            self().profilePicture,
            transformation = transformCropCircle
        )
        // The first item with useFlag 1 drives the preview. With none equipped, the frame image is
        // cleared and an empty string is passed to AppUserController.
        pendantBagAdapter.useBean()?.let {
            AppUserController.refreshheadframeUrl(it.imgUrl)
            binding.pendImageView.load(it.imgUrl)
        } ?: kotlin.run {
            binding.pendImageView.load(null)
            AppUserController.refreshheadframeUrl("")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PendantBagActivity::class.java))
        }
    }

}
