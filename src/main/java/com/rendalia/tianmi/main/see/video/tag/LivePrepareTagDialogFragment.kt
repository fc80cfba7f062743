/*
 * Shows the label groups held by the activity-scoped LivePrepareTagViewModel as a grid of text
 * chips, keeping only the group whose language matches the app locale. The fragment only observes
 * tags and never starts loading them itself. The chip whose id equals temp_id is drawn
 * highlighted, and temp_id starts from the tag id passed to newInstance. Clicking a chip updates
 * the highlight through dealSingle, stores the label id in shared preferences, posts an
 * EventPrepareTagData and closes the dialog.
 */
package com.rendalia.tianmi.main.see.video.tag

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.personal.LabelInfoBean
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.postEvent
import com.google.android.flexbox.FlexboxLayout

class LivePrepareTagDialogFragment : PureBaseDialogFragment() {
    /**
     * Id of the highlighted chip; 0 means no chip is selected.
     */
    private var temp_id = 0


    /**
     * Scoped to the activity, so the tag list outlives this dialog and is shared with anything
     * else in that activity.
     */
    private val viewModel: LivePrepareTagViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(LivePrepareTagViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_live_tag, container, false)
    }

    /**
     * Throws if the fragment was built without arguments, so create it through newInstance.
     */
    private val tagId: Int by lazy { arguments?.getInt(EXTRA_TAG_ID)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        temp_id = tagId
        // Each emission clears the grid and rebuilds every chip from scratch.
        viewModel.tags.observe(viewLifecycleOwner) { list ->
            view.findViewById<FlexboxLayout>(R.id.menus).removeAllViewsInLayout()
            // Only the label group matching the app language is shown
            val matched = list.firstOrNull { it.language == LanguageUtils.getAppLocale().language }
            // If no group matches the locale, the grid stays empty.
            matched?.let {
                appendMenus(it.labels)
            }
        }
    }

    private fun appendMenus(list: List<LabelInfoBean>) {
        list.forEach {
            // labelName!! throws on a label without a name.
            view?.findViewById<FlexboxLayout>(R.id.menus)!!.addView(provideTextMenu(view?.findViewById<View>(R.id.menus)!!.context, it.labelName!!, it.id, it))
        }
    }

    /**
     * Builds one 40dp-high chip with a 10dp left and bottom margin. The label id goes into
     * view.tag so that dealSingle can tell the chips apart.
     */
    private fun provideTextMenu(context: Context, description: String, id: Int, been: LabelInfoBean): TextView {
        val view = TextView(context)
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            40.dpToPx()
        )
        params.setMargins(10.dpToPx(), 0, 0, 10.dpToPx())
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        view.setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)
        view.textSize = 12F
        view.text = description
        view.tag = id
        // Preferences get been.id even when dealSingle has just toggled the chip off.
        view.setOnClickListener {
            val tag = view.tag as Int
            dealSingle(view, been, tag)
            SharedPreferencesUtils.getInstance().putInt("ANCHOR_LABEL_ID", been.id)
            postEvent(EventPrepareTagData(been = been))
            dismissAllowingStateLoss()
        }
        // For example, newInstance(5) opens the dialog with chip 5 shown as white text on the pink
        // shape and the rest grey.
        if (temp_id == id) {
            view.setTextColor(getColor(R.color.white))
            view.setBackgroundResource(R.drawable.shape_efa5ff_20)
        } else {
            view.setTextColor("#282828".toColorInt())
            view.setBackgroundResource(R.drawable.shape_f2f2f2_20)
        }

        return view
    }

    /**
     * First resets the clicked chip to grey. If its id is already selected, temp_id becomes 0 and
     * the chip stays grey. Otherwise the chip becomes the selection and is highlighted, and every
     * other chip is greyed. Callers pass the chip's own tag as ids.
     */
    private fun dealSingle(mTextView: TextView, been: LabelInfoBean, ids: Int) {
        mTextView.setTextColor("#282828".toColorInt())
        mTextView.setBackgroundResource(R.drawable.shape_f2f2f2_20)
        val intValue = mTextView.tag as Int
        if (temp_id == ids) {
            temp_id = 0
        } else {
            temp_id = ids
            mTextView.setTextColor(getColor(R.color.white))
            mTextView.setBackgroundResource(R.drawable.shape_efa5ff_20)
            val menusChildCount = view?.findViewById<FlexboxLayout>(R.id.menus)!!.childCount
            // do-while runs its body before the check, so this guard keeps getChildAt(0) from
            // being read on an empty layout.
            if (menusChildCount > 0) {
                var i = 0
                do {
                    // The cast assumes every child in menus is a chip built by provideTextMenu.
                    val item = view?.findViewById<FlexboxLayout>(R.id.menus)!!.getChildAt(i) as TextView
                    val intId = item.tag as Int
                    if (intId != intValue) {
                        item.setTextColor("#282828".toColorInt())
                        item.setBackgroundResource(R.drawable.shape_f2f2f2_20)
                    }
                    i++
                } while (i < menusChildCount)
            }
        }
    }
    companion object {
        private const val EXTRA_TAG_ID = "extra_tag_id"
        /**
         * Putting the id in arguments keeps it across fragment recreation.
         */
        fun newInstance(tagId: Int): LivePrepareTagDialogFragment {
            val result = LivePrepareTagDialogFragment()
            val args = Bundle()
            args.putInt(EXTRA_TAG_ID, tagId)
            result.arguments = args
            return result
        }
    }

}
