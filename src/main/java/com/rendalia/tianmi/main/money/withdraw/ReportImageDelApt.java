/*
 * Shows at most four report images. An entry equal to "1" is the add-image placeholder; any other
 * string loads as a thumbnail with a delete button. Delete removes the entry from the list and
 * tells the optional ReportImageRecall.
 */
package com.rendalia.tianmi.main.money.withdraw;

import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.tools.others.UtilKt;
import com.rendalia.tianmi.tools.others.ViewUtilKt;

public class ReportImageDelApt extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface ReportImageRecall {
        void reportImageClick(int position);

        void reportImageRemoved(String item);
    }

    private ReportImageRecall recall;

    public void setRecall(ReportImageRecall recall) {
        this.recall = recall;
    }

    public ReportImageDelApt() {
        super(R.layout.layout_report_image_item);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at four; a fifth or later entry stays in mData but is never bound.
        if (mData.size() >= 4) {
            return 4;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.report_image_image);
        // The placeholder test trims and ignores case, so " 1 " also counts; the placeholder gets
        // no delete button.
        if ("1".equalsIgnoreCase(item.trim())) {
            imageView.setImageResource(R.mipmap.img_withdraw_report_addimage);
            helper.setGone(R.id.report_image_delete, false);
        } else {
            ViewUtilKt.loadThumbnails(imageView, item, UtilKt.dpToPx(75), UtilKt.dpToPx(75), 75, 8, null, null, null);
            helper.setGone(R.id.report_image_delete, true);
            helper.setOnClickListener(R.id.report_image_delete, v -> {
                Tracker.onClick(v);
                // remove(Object) drops the first equal string, so with duplicate paths the first
                // copy goes; notifyDataSetChanged then rebinds every row.
                mData.remove(item);
                notifyDataSetChanged();
                if (recall != null) {
                    recall.reportImageRemoved(item);
                }
            });
        }
        imageView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (recall != null && "1".equalsIgnoreCase(item.trim())) {
                // indexOf returns the first matching position, which is the placeholder's index
                // when the list holds a single "1" entry.
                recall.reportImageClick(mData.indexOf(item));
            }
        });
    }
}
