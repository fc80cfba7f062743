/*
 * Builds the audience task pages from newComerMissionFlag. A value of 1 gives two pages, novice
 * first and then daily; any other value gives only the daily page.
 */
package com.rendalia.tianmi.main.see.task.audience

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.main.see.task.audience.outliveroom.day.UserDailyTaskFragment
import com.rendalia.tianmi.main.see.task.audience.outliveroom.novice.UserNoviceTaskFragment

/**
 * 观众任务的页：新手任务（newComerMissionFlag 为 1 时才有）在前，日常任务在后。
 */
open class UserTask3PagerAdapter(fm: FragmentManager, behavior: Int, context: Context, private val newComerMissionFlag: Int) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getCount() = if (newComerMissionFlag == 1) 2 else 1

    /**
     * The position check also needs the flag, because with a single page, position 0 must be the
     * daily tasks.
     */
    override fun getItem(position: Int): Fragment =
        if (newComerMissionFlag == 1 && position == 0) UserNoviceTaskFragment.newInstance() else UserDailyTaskFragment.newInstance()
}

/** 直播间里弹出的观众任务，页与任务中心相同。 */
class UserTask3DialogAdapter(fm: FragmentManager, behavior: Int, context: Context, newComerMissionFlag: Int) :
    UserTask3PagerAdapter(fm, behavior, context, newComerMissionFlag)
