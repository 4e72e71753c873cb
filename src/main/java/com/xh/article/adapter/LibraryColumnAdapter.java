/*
 * Section adapter for the columns under one group. Header rows show the group title and, for
 * students, an empty-state tip. Item rows fill a CardView with the column name, a new-article
 * corner mark, an article count, a background color and a patterned background chosen by library
 * type. Header and item rows both come from LibraryColumnSection entries, with the item data read
 * from their t field.
 */
package com.xh.article.adapter;

import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.common.util.CommonUtil;

import java.util.List;
import java.util.Locale;

/**
 *
 * 展示某个分组下面的栏目数据
 *
 *
 */
public class LibraryColumnAdapter extends BaseSectionQuickAdapter<LibraryColumnSection, BaseViewHolder> {

    /**
     * Patterned card backgrounds, indexed by the library-type switch in convert.
     */
    private int[] diwenRes = new int[]{R.mipmap.card_diwen1, R.mipmap.card_diwen2
            , R.mipmap.card_diwen3, R.mipmap.card_diwen4};

    public LibraryColumnAdapter(int layoutResId, int sectionHeadResId, List<LibraryColumnSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, LibraryColumnSection item) {
        helper.setText(R.id.tv_section_head, item.header);
        // setGone shows the tip block when the check returns true and removes it from the layout
        // otherwise.
        helper.setGone(R.id.item_ll_empty, checkHeaderEmptyVisible(item));
        // Flag 0 picks the column wording; any other flag picks the serial wording.
        helper.setText(R.id.tv_header_tips, item.getFlag() == 0 ? "没有开放的栏目，请联系老师开放。" : "没有开放的连载，请联系老师开放。");
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryColumnSection section) {
        ColumnEntity item = section.t;
        //栏目名字
        helper.setText(R.id.tv_column_name, item.getName());
        helper.setVisible(R.id.iv_corner, item.isNewArticle());

        // A column named "..." gets an empty count instead of "N篇"; any other name with a count of
        // 3 shows "3篇".
        if (TextUtils.equals(item.getName(), "...")) {
            helper.setText(R.id.tv_column_count, "");
        } else {
            String str = String.format(Locale.getDefault(), "%s篇", item.getCount());
            helper.setText(R.id.tv_column_count, str);
        }

        ((CardView) helper.itemView).setCardBackgroundColor(CommonUtil.getColor(item.getBgRes()));

        //栏目的背景图
        switch (item.getLibrayType()) {
            // Types 99, 100, 110 and 120 map to patterns 1, 0, 2 and 3; any other type sets no
            // pattern here.
            case 99:
                helper.setBackgroundRes(R.id.rl_card_content,diwenRes[1]);
                break;
            case 100:
                helper.setBackgroundRes(R.id.rl_card_content,diwenRes[0]);
                break;

            case 110:
                helper.setBackgroundRes(R.id.rl_card_content,diwenRes[2]);
                break;

            case 120:
                helper.setBackgroundRes(R.id.rl_card_content,diwenRes[3]);
                break;
        }
    }

    //学生端分组下没有内容时 显示开放的操作提示
    private boolean checkHeaderEmptyVisible(LibraryColumnSection item) {
        if (item == null) {
            return false;
        }
        int flag = item.getFlag();
        boolean headerHasItems = item.isHeaderHasItems();
        boolean isStudent = item.isStudent();
        // True only for a student's group with flag 0 or 1 and no items; a null section, a
        // non-student, or any other flag hides the tip.
        if ((flag == 0 || flag == 1) && !headerHasItems && isStudent) {
            return true;
        } else {
            return false;
        }
    }
}
