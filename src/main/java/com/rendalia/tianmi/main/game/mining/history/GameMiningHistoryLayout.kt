/*
 * Shows a horizontal list of mining history entries and fills it from the manager's shared history
 * LiveData while the view is attached. On attach it queues a zero-delay message whose handler
 * creates or reuses a RecyclerView inside binding.history and gives it the paged adapter. It also
 * builds a private lifecycle owner, moved to RESUMED, so the observer passes each list to that
 * adapter. On detach it moves that lifecycle to DESTROYED and drops any queued message; the next
 * attach builds a new owner and observer.
 */
package com.rendalia.tianmi.main.game.mining.history

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.paging2.SimplePagedListAdapter
import com.rendalia.tianmi.databinding.LayoutGameMiningHistoryBinding
import com.rendalia.tianmi.main.game.mining.GameMiningManager

class GameMiningHistoryLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    private val binding: LayoutGameMiningHistoryBinding
    private val manager by lazy { GameMiningManager.get() }
    private val adapter by lazy { SimplePagedListAdapter() }
    /**
     * Message code for the delayed list setup; the handler callback runs attachHistoryView only
     * for this code.
     */
    private val msgDelayInitialTask = 101
    private val viewHandler: Handler by lazy {
        Handler(
            Looper.getMainLooper(),
            Handler.Callback { msg ->
                msg.target.removeMessages(msg.what)
                if(msg.what == msgDelayInitialTask){
                    attachHistoryView()
                }
                true
            })
    }

    /**
     * Assigned anew on every onAttachedToWindow, which the framework calls before
     * onDetachedFromWindow reads it.
     */
    private lateinit var lifecycle: LifecycleRegistry

    init {
        // Passing this as parent attaches the inflated layout directly under this
        // ConstraintLayout.
        binding = LayoutGameMiningHistoryBinding.inflate(LayoutInflater.from(context), this)
        clipChildren = false
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps at most one setup message queued, even across quick re-attaches.
        viewHandler.removeMessages(msgDelayInitialTask)
        // A delay of 0 still defers attachHistoryView to a later main-loop pass, after the attach
        // call returns.
        viewHandler.sendEmptyMessageDelayed(msgDelayInitialTask, 0)

        val lifecycleOwner = object : LifecycleOwner {
            private val lifecycleRegistry = LifecycleRegistry(this)
            override fun getLifecycle(): LifecycleRegistry {
                return lifecycleRegistry
            }
        }
        lifecycle = lifecycleOwner.lifecycle
        // Stepping through to RESUMED makes the observer below active, so LiveData delivers its
        // current list at once.
        lifecycle.setCurrentState(Lifecycle.State.CREATED)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        manager.historyDataList.observe(lifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Reaching DESTROYED makes LiveData remove the observer, so later updates no longer reach
        // this view's adapter.
        lifecycle.currentState = Lifecycle.State.DESTROYED

        viewHandler.removeMessages(msgDelayInitialTask)
    }

    private fun attachHistoryView(){
        val view: RecyclerView
        // The RecyclerView is built only on the first setup; later runs reuse the first child of
        // binding.history.
        if(binding.history.childCount == 0){
            view = RecyclerView(context)
            view.setLayoutManager(LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false))
            // With no item animator, updated lists appear without change animations.
            view.setItemAnimator(null)

            binding.history.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }else{
            view = binding.history.getChildAt(0) as RecyclerView
        }
        // The same lazily created adapter is reattached on every run, so submitted lists carry
        // over between attaches.
        view.adapter = adapter
    }
}
