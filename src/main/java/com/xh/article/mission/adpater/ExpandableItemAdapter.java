/*
 * Shows section rows that open and close in place, with their classes and groups as tickable rows
 * below. Rows are plain CheckedTextViews built in onCreateDefViewHolder. convert draws a
 * GroupExpandableTop as an arrow and title whose click calls expand or collapse. It draws an
 * IGroupInterface row as a checkbox whose click flips its chosen flag, redraws the row and tells
 * the ChooseListener. expand inserts the section's sub-items into the data just after the section
 * row, and collapse removes that many rows, so the sub-item list must keep its size while the
 * section is open. Positions index the data list; the header count is added only when notifying
 * the RecyclerView.
 */
package com.xh.article.mission.adpater;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.IGroupInterface;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mission.bean.GroupExpandableTop;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置对象: section rows (行政班 / 培优班 / 自建组) that expand to their classes and groups, each of
 * which can be ticked. A tick reports the path "id_type_name" (type "0" class, "1" custom group).
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Called after the row's flag has been flipped. choosed is the new state and id is pathOf's
     * "id_type_name" string.
     */
    public interface ChooseListener {
        void onChoose(boolean choosed, String id, IGroupInterface data);
    }

    /**
     * Optional; with none set, a tick still flips the flag and redraws the row.
     */
    private ChooseListener mChooseListener;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    public void setChooseListener(ChooseListener listener) {
        mChooseListener = listener;
    }

    /**
     * Rows are a single checkable text built in code: sections bold, groups indented.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        int pad = DensityUtil.dp2px(16);
        // viewType 0 rows get one pad of left inset; every other type gets three, for example 16dp
        // against 48dp.
        view.setPadding(viewType == 0 ? pad : pad * 3, pad, pad, pad);
        view.setTextSize(18);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == 0) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Only non-zero types get a check mark. convert then swaps it to match each row's
            // state.
            view.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        }
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        CheckedTextView view = (CheckedTextView) helper.itemView;
        if (item instanceof GroupExpandableTop) {
            GroupExpandableTop top = (GroupExpandableTop) item;
            view.setText((top.isExpanded() ? "▼ " : "▶ ") + top.getTitle());
            view.setOnClickListener(v -> {
                // The header count is subtracted because expand and collapse take data positions.
                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                if (top.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos, true);
                }
            });
        } else if (item instanceof IGroupInterface) {
            IGroupInterface group = (IGroupInterface) item;
            view.setText(nameOf(group));
            view.setChecked(group.isChosen());
            // The checked state and the drawable both follow isChosen, so a recycled row never
            // keeps another row's box.
            view.setCheckMarkDrawable(group.isChosen() ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
            view.setOnClickListener(v -> {
                boolean chosen = !group.isChosen();
                // Anything that is not an OfficialClazzEntity is cast to CustomGroupEntity, so
                // another IGroupInterface type would throw ClassCastException.
                if (group instanceof OfficialClazzEntity) {
                    ((OfficialClazzEntity) group).setChosen(chosen);
                } else {
                    ((CustomGroupEntity) group).setChosen(chosen);
                }
                // Redraws only this row; convert reads the flipped flag again.
                notifyItemChanged(helper.getAdapterPosition());
                if (mChooseListener != null) {
                    mChooseListener.onChoose(chosen, pathOf(group), group);
                }
            });
        }
    }

    /**
     * Shows the section's groups below it.
     */
    @Override
    public int expand(int position, boolean animate) {
        MultiItemEntity item = getItem(position);
        // Returns 0 and changes nothing for a non-section item or an open section, so a second
        // expand cannot insert the rows twice.
        if (!(item instanceof GroupExpandableTop) || ((GroupExpandableTop) item).isExpanded()) {
            return 0;
        }
        GroupExpandableTop top = (GroupExpandableTop) item;
        top.setExpanded(true);
        List<MultiItemEntity> subs = new ArrayList<>();
        if (top.getSubItems() != null) {
            for (IGroupInterface group : top.getSubItems()) {
                // Each sub-item must also be a MultiItemEntity, or this cast throws.
                subs.add((MultiItemEntity) group);
            }
        }
        // Example: a section at data 2 with 3 groups puts them at 3, 4 and 5. With one header, the
        // section is redrawn at 3 and 3 rows are inserted from 4.
        getData().addAll(position + 1, subs);
        // Redraws the section row so its arrow flips.
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeInserted(position + 1 + getHeaderLayoutCount(), subs.size());
        return subs.size();
    }

    /**
     * Removes the section's groups below it.
     */
    @Override
    public int collapse(int position) {
        // Callers must pass an open section: unlike expand, nothing here checks the item's type or
        // state.
        GroupExpandableTop top = (GroupExpandableTop) getItem(position);
        top.setExpanded(false);
        int count = top.getSubItems() == null ? 0 : top.getSubItems().size();
        // Example: an open section at 2 with 3 groups clears data 3 to 5, the rows expand
        // inserted.
        getData().subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), count);
        return count;
    }

    /**
     * Uses the same two-way type split as the click handler.
     */
    private static String nameOf(IGroupInterface group) {
        return group instanceof OfficialClazzEntity ? ((OfficialClazzEntity) group).getClazzName()
                : ((CustomGroupEntity) group).getName();
    }

    private static String pathOf(IGroupInterface group) {
        if (group instanceof OfficialClazzEntity) {
            // Example: class id "12" named "一班" gives "12_0_一班", and custom group 7 named "A"
            // gives "7_1_A".
            return ((OfficialClazzEntity) group).getClazzId() + "_0_" + nameOf(group);
        }
        return ((CustomGroupEntity) group).getId() + "_1_" + nameOf(group);
    }
}
