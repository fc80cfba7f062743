/*
 * Shows the daily missions in a pull-to-refresh list backed by a Day3ViewModel shared across the
 * activity. Opening the view and each pull request the list, and every emission of dayTaskData
 * refills the adapter and stops the spinner. Tapping a row either claims its reward, marks it
 * collected and shows the received gifts, or closes the task dialog through an event and jumps to
 * the mission's target, depending on missionFlag.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean
import com.rendalia.tianmi.bean.mission.TaskParentBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.DismissUserTaskDialogEvent
import com.rendalia.tianmi.main.see.task.audience.UserTaskHelper
import com.rendalia.tianmi.main.see.task.audience.widgets.ReceivedGift3DialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.postEvent
import kotlinx.android.synthetic.main.fragment_user_dailytask.*

class UserDailyTaskFragment : PureBaseFragment() {

    private var mission: TaskParentBean? = null

    companion object {
        fun newInstance() = UserDailyTaskFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_dailytask, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private val adapter: UserDailyTaskAdapter by lazy {
        UserDailyTaskAdapter()
    }

    private val viewModel: Day3ViewModel by lazy {
        // Scoped to the activity, so this instance and its last list survive the fragment's view
        // being recreated and are shared with other fragments of that activity.
        ViewModelProvider(requireActivity()).get(Day3ViewModel::class.java)
    }

    private fun initialViews() {
        viewModel.reqDayNewTaskData()
        // Observing with the view's lifecycle drops the observer when the view is destroyed; a new
        // view gets the held value delivered right away.
        viewModel.dayTaskData.observe(viewLifecycleOwner) {
            mission = it
            // A failed request sets the last value again, null when nothing has arrived yet.
            it?.let { adapter.set(it.missionList) }
            // This ends the pull-to-refresh spinner when data arrives or the request fails.
            refreshLayout.setRefreshing(false)
        }
        refreshLayout.setOnRefreshListener {
            viewModel.reqDayNewTaskData()
            AppUserViewModel.get().requestSelfInfo()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // With no item animator, the full rebind after each set or flag change is not animated.
        recyclerView.itemAnimator = null
        // Flag 0 claims, flags 1 and 2 jump, and any other value, such as the 3 set after a claim,
        // makes the tap do nothing.
        adapter.setListener { missions ->
            if (missions.missionFlag == 0) {
                // reward is ready: claim it
                viewModel.reqMissionGiftReceive(missions.missionRecordId, viewLifecycleOwner) {
                    // Marking the mission collected moves its flag away from 0, so a further tap
                    // on that row does nothing.
                    viewModel.updateCollectStatus(missions.missionIdentify)
                    showGiftReceiveView(it)
                    analytics("videobroadcast_task_collect", missions.missionRecordId.toString())
                    analytics("me_task_collect")
                }
            } else if (missions.missionFlag == 2 || missions.missionFlag == 1) {
                // mission not done yet: close the dialog and jump to the mission's target
                activity?.let {
                    postEvent(DismissUserTaskDialogEvent())
                    analytics("me_task_go")
                    UserTaskHelper.executeActionJump(it, missions.missionId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the refresh listener, which captures this fragment, once its view is gone.
        refreshLayout.setOnRefreshListener(null)
    }

    internal fun showGiftReceiveView(giftReceiveBeans: ArrayList<ReceiveMissionGiftBean>) {
        ReceivedGift3DialogFragment.newInstance(giftReceiveBeans).show(activity?.supportFragmentManager)
    }
}
