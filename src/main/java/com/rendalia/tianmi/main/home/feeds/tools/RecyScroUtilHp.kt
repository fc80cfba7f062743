/*
 * Scrolls a RecyclerView toward an adapter position, choosing how by comparing the target with the
 * positions of the first and last attached children.
 */
package com.rendalia.tianmi.main.home.feeds.tools

import androidx.recyclerview.widget.RecyclerView

object RecyScroUtilHp {

    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false

    /**
     * 滚动到指定位置
     */
    fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {

        // With no children, the first and last positions cannot be read, so it falls back to plain
        // smooth scrolling.
        if (mRecyclerView.childCount == 0) {
            mRecyclerView.smoothScrollToPosition(position)
            return
        }
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(mRecyclerView.childCount - 1)
        )

        when {

            position < firstItem -> mRecyclerView.smoothScrollToPosition(position)

            // When the target is already attached, it scrolls by that child's top offset to bring
            // it to the top. For example, with the first child at 10, target 13 uses child index
            // 3.
            position <= lastItem -> {
                val movePosition = position - firstItem
                if (movePosition in 0 until mRecyclerView.childCount) {
                    val top = mRecyclerView.getChildAt(movePosition).top
                    mRecyclerView.smoothScrollBy(0, top)
                }
            }
            else -> mRecyclerView.postDelayed({
                mRecyclerView.smoothScrollToPosition(position)
                mToPosition = position
                mShouldScroll = true
            }, 1000)
        }
    }
  }
