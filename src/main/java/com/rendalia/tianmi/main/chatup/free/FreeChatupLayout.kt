/*
 * Shows up to six selectable users from a FreeChatupViewModel and submits the selected ones. The
 * view model comes from the hosting FragmentActivity, so it is shared with anything else in that
 * activity. init binds its LiveData to the view's lifecycle owner and then requests the list. The
 * users list fills the slots. Submit sends the selection and plays each slot's animation, and an
 * over event becomes the Callback's onDismissed.
 */
package com.rendalia.tianmi.main.chatup.free

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.databinding.LayoutFreeChatupBinding
import com.rendalia.tianmi.tools.ViewUtil

import kotlin.math.max

class FreeChatupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    interface Callback {
        fun onDismissed()
    }

    val binding: LayoutFreeChatupBinding = LayoutFreeChatupBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private val userViews: Array<FreeChatupUserView> by lazy {
        binding.run {
            arrayOf(
                layUser1,
                layUser2,
                layUser3,
                layUser4,
                layUser5,
                layUser6,
            )
        }
    }

    private val viewModel: FreeChatupViewModel? by lazy {
        ViewUtil.getFragmentActivity(this)?.run {
            ViewModelProvider(this).get(FreeChatupViewModel::class.java)
        }
    }

    init {
        bindLiveData(viewModel, ViewUtil.getLifecycleOwner(this))
    }

    private fun bindLiveData(viewModel: FreeChatupViewModel?, lifecycleOwner: LifecycleOwner?) {
        // Without an owner or a view model, nothing is bound and no list is requested.
        lifecycleOwner ?: return
        viewModel ?: return

        binding.run {
            ViewUtil.setOnClickCallback(submit) {
                viewModel.requestSubmit(selectedUsers())
                userViews.forEach {
                    it.playAnim()
                }
            }
        }

        // The callback is read when the event arrives, so one set after construction still
        // receives it; a null event is ignored.
        viewModel.overEvent.observe(lifecycleOwner) { over ->
            over?.run {
                callback?.onDismissed()
            }
        }

        viewModel.loading.observe(lifecycleOwner) { status ->
            binding.loading.visibility = if (status.isRefreshing) View.VISIBLE else View.GONE
        }

        viewModel.submitLoading.observe(lifecycleOwner) { status ->
            binding.submit.isEnabled = !status.isRefreshing
        }

        viewModel.users.observe(lifecycleOwner) { list ->
            updateUsers(list)
        }

        viewModel.userCount.observe(lifecycleOwner) { count ->
            // 显示剩余人数，最少为0
            binding.submitText.text = "剩余${max(0, count)}人"
        }

        viewModel.requestList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.waveView.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.waveView.stopAnimation()
    }

    private fun updateUsers(data: List<ChatupOneKeyUserInfo>) {
        var i = 0
        userViews.forEach {
            // Slots past the list length are cleared with null, and items past six are not shown;
            // four users leave slots 5 and 6 empty.
            it.set(if (data.size > i) data[i] else null)
            i++
        }
    }

    fun selectedUsers(): List<ChatupOneKeyUserInfo> {
        val list = ArrayList<ChatupOneKeyUserInfo>()
        userViews.forEach {
            // return@forEach skips slots with no selected user rather than stopping the loop.
            list.add(it.getSelectedUser() ?: return@forEach)
        }
        return list
    }
}
