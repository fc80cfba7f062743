/*
 * Shows the open invite orders the user can take and routes each row action: the head opens the
 * sender's profile, and the status icon applies for the order through FateInviteModel. All content
 * arrives through the view model's LiveData. onCreate attaches the observers for the list, errors
 * and the rules text, then starts both requests.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.fateinvite.FateInvDatailsBean
import com.rendalia.tianmi.databinding.GirlFateInvTallLayoutBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 邀请大厅 (girls): the open fate-invite orders of boys; taking one (the status icon) tells the boy,
 * who then calls her from his order screen.
 */
class InvitationHallActivity : PureBaseActivity() {

    companion object {
        // Also opened from the floating order view, which may sit on any screen.
        fun startNewTask(context: Context) {
            context.startActivity(Intent(context, InvitationHallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private val binding by lazy { GirlFateInvTallLayoutBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity, so the observers below keep receiving values for as long as it
     * lives.
     */
    private val viewModel by viewModels<FateInviteModel>()
    private val adapter = InvitationHallAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivLeft.setOnClickCallback { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setListener { action, data ->
            val item = data as? FateInvDatailsBean ?: return@setListener
            // Rows whose data is not an order bean are dropped before this point, and actions
            // other than the two handled here do nothing.
            when (action) {
                HEAD_ITEM_ACTION -> UserInfoNewActivity.start(this, item.memberId)
                SUB_ITEM_ACTION -> viewModel.inviteOrderApply(item)
            }
        }
        viewModel.fateInvListBean.observe(this) {
            adapter.set(it)
            // A null list and an empty list both show the empty layout.
            binding.emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Each error message from the view model is shown as a toast.
        viewModel.fateErrmessage.observe(this) { showToast(it) }
        // The rules text opens the fate-invite settings screen.
        viewModel.describeTextBean.observe(this) { bean ->
            binding.titleRight.setOnClickCallback { FateInviteExplainActivity.start(this, bean?.remark ?: "") }
        }
        // Loads the order list and the rules text; the results come back through the observers
        // above.
        viewModel.inviteOrderList()
        viewModel.getActivityContent(1)
    }
}
