/*
 * Applies one of three recorder UI states to VideoRecordActivity when invoked, then stores that
 * state on the activity. State 0 resets the time, stops the timer and shows the filter and camera
 * buttons. State 1 hides the side controls during recording. State 2 stops the timer and reveals
 * delete and ok. Any other value changes no views but is still stored.
 */
package com.rendalia.tianmi.main

import android.view.View

import com.rendalia.tianmi.R

internal class VideoRecordActivityNotifyStatusChangedClosure(private val state: Int, private val activity: VideoRecordActivity): () -> Unit {
    override fun invoke() {
        // State 0 zeroes the recorded time, progress bar and countdown text, then pops the filter
        // button in from zero scale.
        if (state == 0) {
            activity.uiRecordTime = 0
            activity.timerTask?.dispose()
            activity.binding.delete.visibility = View.GONE
            activity.binding.ok.visibility = View.GONE
            activity.binding.ivFilter.visibility = View.VISIBLE
            activity.binding.imgvCamera.visibility = View.VISIBLE
            activity.binding.recordStatusIcon.setImageResource(R.mipmap.record_video_start)
            activity.binding.recordProgress.progress = 0
            activity.binding.countdown.text = ""
            activity.binding.ivFilter.scaleX = 0f
            activity.binding.ivFilter.scaleY = 0f
            // After this 150 ms delay, a 200 ms scale from 0 to 1 makes the button grow in after
            // its visibility switches.
            val delay = 150L
            activity.binding.ivFilter.animate().scaleX(1f).scaleY(1f).setDuration(200L).setStartDelay(delay).start()

        } else if (state == 1) {
            // State 1 leaves the timer and progress running and only swaps the icon and hides
            // controls.
            activity.binding.delete.visibility = View.GONE
            activity.binding.ok.visibility = View.GONE
            activity.binding.ivFilter.visibility = View.GONE
            activity.binding.imgvCamera.visibility = View.GONE

            activity.binding.recordStatusIcon.setImageResource(R.mipmap.record_video_paused)
        } else if (state == 2) {
            // State 2 disposes the timer but keeps uiRecordTime and the progress as they were.
            activity.timerTask?.dispose()
            activity.binding.delete.visibility = View.VISIBLE
            activity.binding.ok.visibility = View.VISIBLE
            activity.binding.ivFilter.visibility = View.GONE
            activity.binding.imgvCamera.visibility = View.GONE
            activity.binding.recordStatusIcon.setImageResource(R.mipmap.record_video_paused)

            // Delete and ok start at zero scale so the delayed animations below grow both in
            // together.
            activity.binding.delete.scaleX = 0f
            activity.binding.delete.scaleY = 0f
            activity.binding.ok.scaleX = 0f
            activity.binding.ok.scaleY = 0f
            val delay = 150L
            activity.binding.delete.animate().scaleX(1f).scaleY(1f).setDuration(200L).setStartDelay(delay).start()
            activity.binding.ok.animate().scaleX(1f).scaleY(1f).setDuration(200L).setStartDelay(delay).start()
        }
        // Set after the view changes, for every value including ones no branch matched.
        activity.state = state
    }
}
