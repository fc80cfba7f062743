/*
 * Shows the novice task list from the activity-scoped Novice3ViewModel and acts on task clicks.
 * Data is requested when the view is created and again on each pull-to-refresh. One observer fills
 * the adapter and stops the refresh spinner. A click with missionFlag 0 claims the task's gifts,
 * marks the task collected and opens ReceivedGift3DialogFragment. A click with flag 2 posts a
 * dismiss event and jumps to the task's target.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.novice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean
import com.rendalia.tianmi.main.see.DismissUserTaskDialogEvent
import com.rendalia.tianmi.main.see.task.audience.UserTaskHelper
import com.rendalia.tianmi.main.see.task.audience.outliveroom.Novice3ViewModel
import com.rendalia.tianmi.main.see.task.audience.widgets.ReceivedGift3DialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.postEvent
import kotlinx.android.synthetic.main.fragment_user_dailytask.*

class UserNoviceTaskFragment : PureBaseFragment() {

    companion object {

        fun newInstance(): UserNoviceTaskFragment {
            return UserNoviceTaskFragment()
        }
    }

    // Scoped to the host activity, so other fragments of that activity that ask for this class get
    // the same instance and data.
    private val viewModel: Novice3ViewModel by lazy {

        ViewModelProvider(requireActivity()).get(Novice3ViewModel::class.java)
    }

    private val adapter: UserNoviceTaskAdapter by lazy {
        UserNoviceTaskAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_dailytask, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        viewModel.reqNoviceNewTaskData()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again for each new view.
        viewModel.noviceTaskData.observe(viewLifecycleOwner) {
            // A failed request sets the last value again, null when nothing has arrived yet.
            it?.let { adapter.set(it.newMissionList) }
            // Runs on every emission, so the spinner stops even when no list arrived.
            refreshLayout.setRefreshing(false)
        }
        refreshLayout.setOnRefreshListener {
            viewModel.reqNoviceNewTaskData()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // With no item animator, replacing the list through set redraws rows without change
        // animations.
        recyclerView.itemAnimator = null
        adapter.setListener {
            // Only flags 0 and 2 do anything; a click on any other flag is ignored.
            if (it.missionFlag == 0) {
                viewModel.reqMissionGiftReceive(it.missionRecordId, viewLifecycleOwner) { missionGiftReceiveBean ->

                    viewModel.updateCollectStatus(it.missionIdentify)
                    showGiftReceiveView(missionGiftReceiveBean)
                    analytics("me_task_collect")
                }
            } else if (it.missionFlag == 2) {
                activity?.let { activity ->

                    postEvent(DismissUserTaskDialogEvent())
                    analytics("me_task_go")
                    UserTaskHelper.executeActionJump(activity, it.missionId)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so the refresh layout no longer refers to this fragment once its
        // view is gone.
        refreshLayout.setOnRefreshListener(null)
    }

    internal fun showGiftReceiveView(giftReceiveBeans: ArrayList<ReceiveMissionGiftBean>) {
        // Nothing is shown when the fragment is no longer attached to an activity.
        activity?.supportFragmentManager?.let {
            ReceivedGift3DialogFragment.newInstance(giftReceiveBeans).show(it)
        }
    }
}
