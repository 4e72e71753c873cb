/*
 * Shows article rows in two layouts and lets the user select several of them. Type 0 rows use the
 * titled layout, whose title color reflects read state, and type 1 rows show a shortened original
 * name; both show author, counts, level, revision status and an optional score. Selection state
 * lives in a MultiSelectAdapterDelegate, which this class forwards to and binds when it is
 * attached to a RecyclerView. Each inflated row is wrapped in an OpinionCheckableLayout whose
 * checkbox reflects that state, and partial refreshes pass one of two payload constants so that
 * only the checkbox or only the revision tag is rebound.
 */
package com.xh.article.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ReadHistory;
import com.xh.article.article.help.TaskScoreHelper;
import com.xh.article.greendao.ReadHistoryDao;
import com.xh.common.base.adapter.ISelectableAdapter;
import com.xh.common.base.adapter.MultiSelectAdapterDelegate;
import com.xh.common.db.DBUtil;
import com.xh.common.util.CommonUtil;
import com.xh.common.view.OpinionCheckableLayout;
import com.xh.common.view.SuperTextView;
import com.xh.view.util.DisplayUtil;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 *
 * 文章列表
 *
 *
 */
public class OpinionAdapter extends BaseMultiItemQuickAdapter<ArticleEntity, BaseViewHolder>
        implements ISelectableAdapter<ArticleEntity, BaseViewHolder> {

    /**
     * Payload tokens for notifyItemChanged; convertPayloads matches them by identity, so only
     * these exact constants trigger the partial rebinds.
     */
    private static final String PAYLOAD_MODIFY_STATUS = "PAYLOAD_MODIFY_STATUS";
    private static final String PAYLOAD_CHECK = "PAYLOAD_CHECK";
    //是否已读
    private boolean isRead;
    //是否已批改
    private boolean isCorrected = true;
    //是否是老师
    private boolean isTeacher = CommonUtil.isTeacher();
    //是否可以显示评分
    private boolean showScore = false;
    //选择
    public Function3<ArticleEntity, Integer, Boolean, Unit> selectChangeListener = null;

    //条目的选择模式，多选等
    private ISelectableAdapter<ArticleEntity, BaseViewHolder> selectableAdapterDelegate = new MultiSelectAdapterDelegate<>();

    //默认 -> 不展示
    public void setShowScore(boolean showScore) {
        // Read on each full bind, so a change takes effect only for rows bound afterwards.
        this.showScore = showScore;
    }

    @Override
    public void bind(RecyclerView recyclerView, BaseQuickAdapter<ArticleEntity, BaseViewHolder> adapter, Function3<? super ArticleEntity, ? super Integer, ? super Boolean, Unit> itemSelectStateChangeListener, Function1<? super Boolean, Unit> selectModeChangeListener, Function3<? super BaseViewHolder, ? super ArticleEntity, ? super Boolean, Unit> itemCheckStateConvert) {
        // Hands the selection callbacks to the delegate; onAttachedToRecyclerView calls this with
        // this adapter.
        selectableAdapterDelegate.bind(recyclerView, adapter, itemSelectStateChangeListener, selectModeChangeListener, itemCheckStateConvert);
    }

    @Override
    public boolean select(ArticleEntity item) {
        return selectableAdapterDelegate.select(item);
    }

    @Override
    public boolean isSelected(ArticleEntity item) {
        return selectableAdapterDelegate.isSelected(item);
    }

    @Override
    public Set<ArticleEntity> selected() {
        return selectableAdapterDelegate.selected();
    }

    @Override
    public void clearSelected() {
        selectableAdapterDelegate.clearSelected();
    }

    @Override
    public void enableSelectable(boolean mode) {
        selectableAdapterDelegate.enableSelectable(mode);
    }

    @Override
    public boolean isSelectable() {
        return selectableAdapterDelegate.isSelectable();
    }

    /**
     * Brings every item to the requested state by calling select only on items whose state
     * differs, then refreshes just that row's checkbox.
     */
    public void selectAll(boolean checked) {
        for (ArticleEntity entity : getData()) {
            if ((checked && !isSelected(entity)) || //this item should be selected
                    (!checked && isSelected(entity))) { //this item should be deselected
                select(entity);
                // Adapter positions count header views before the data, so the header count is
                // added to the data index.
                notifyItemChanged(getData().indexOf(entity) + getHeaderLayoutCount(), PAYLOAD_CHECK);
            }
        }
    }

    @Override
    public Collection<ArticleEntity> removeNotExist(List<? extends ArticleEntity> newSet) {
        return selectableAdapterDelegate.removeNotExist(newSet);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Wires the delegate on attach: item changes go to selectChangeListener when it is set, a
        // selection-mode switch redraws every row, and per-item check conversion reuses
        // convertCheckable.
        bind(recyclerView, this, (entity, position, oldSelected) -> {
            if (selectChangeListener != null) {
                selectChangeListener.invoke(entity, position, oldSelected);
            }
            return null;
        }, aBoolean -> {
            // A full redraw is needed because entering or leaving selection mode changes the
            // checkbox and click handling of every visible row.
            notifyDataSetChanged();
            return null;
        }, (holder, item, isSelectable) -> {
            convertCheckable(holder, item);
            return null;
        });
    }

    public OpinionAdapter(List<ArticleEntity> data) {
        super(data);
        // Item type 0 uses the titled layout and type 1 the plain one; convert branches on the
        // same values.
        addItemType(0, R.layout.item_article_layout_with_title);
        addItemType(1, R.layout.item_article_layout);
    }

    public boolean isCorrected() {
        return isCorrected;
    }

    /**
     * Read during convert, so rows that are already bound keep their old content until they are
     * rebound.
     */
    public void setCorrected(boolean corrected) {
        isCorrected = corrected;
    }

    public void updateModifyStatus(Collection<? extends ArticleEntity> entities) {
        for (ArticleEntity entity : entities) {
            // Each entity's row gets only a revision-status refresh; its position is indexOf plus
            // the header count.
            notifyItemChanged(getData().indexOf(entity) + getHeaderLayoutCount(), PAYLOAD_MODIFY_STATUS);
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, ArticleEntity item, List<Object> payloads) {
        // The parent's handling runs first, then each matching payload rebinds one part; unknown
        // payloads are ignored.
        super.convertPayloads(helper, item, payloads);
        for (Object payload : payloads) {
            if (payload == PAYLOAD_MODIFY_STATUS) {
                convertReviseStatus(helper, item);
            } else if (payload == PAYLOAD_CHECK) {
                convertCheckable(helper, item);
            }
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View contentView = null;
        // Inflated against the parent for its layout params but not attached, because the wrapper
        // adds it as content.
        contentView = mLayoutInflater.inflate(layoutResId, parent, false);
        OpinionCheckableLayout checkableLayout = new OpinionCheckableLayout(parent.getContext());
        // The checkbox is made non-clickable so taps go to the parent container; it is stretched
        // to the row height and padded 24dp on the right.
        checkableLayout.setupCheckBox(checkBox -> {
            //为了给父容器处理点击事件
            checkBox.setClickable(false);
            checkBox.setButtonDrawable(R.drawable.selector_batch_check);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            checkBox.setPadding(0, 0, DisplayUtil.dp2px(checkBox.getContext(), 24), 0);
            checkBox.setLayoutParams(params);
            return null;
        });
        checkableLayout.addContentView(contentView);
        // The wrapper becomes the item view, which convertCheckable detects by its type.
        return checkableLayout;
    }

    /**
     * Runs on full binds, on check payloads and through the delegate, and copies the delegate's
     * checkable and checked state onto the row.
     */
    private void convertCheckable(BaseViewHolder helper, ArticleEntity item) {
        if (helper.itemView instanceof OpinionCheckableLayout) {
            OpinionCheckableLayout opinionCheckableLayout = (OpinionCheckableLayout) helper.itemView;
            opinionCheckableLayout.setCheckable(isSelectable());
            opinionCheckableLayout.setIsChecked(isSelected(item));
            // A new listener is set on every bind, so it selects whichever item is bound to this
            // holder at that moment; the tap is also reported to the analytics helper.
            opinionCheckableLayout.getCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // In selection mode the container's clicks go to the adapter's child-click listener;
        // otherwise the container is made non-clickable.
        if (isSelectable()) {
            helper.addOnClickListener(R.id.fl_article_container);
        } else {
            helper.getView(R.id.fl_article_container).setClickable(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        convertCheckable(helper, item);
        helper.setText(R.id.tv_author_name, TextUtils.isEmpty(item.getUserName()) ? "佚名" : item.getUserName());
        SuperTextView tvName = helper.getView(R.id.tv_author_name);
        // User type 1 shows the avatar and the read count; any other type shows the teacher icon
        // and hides the count.
        if (item.getUserType()!=1){
            tvName.setDrawable(R.mipmap.teacher);
            helper.setVisible(com.xh.aartunc.R.id.tv_read_count, false);
        }else {
            tvName.setDrawable(R.mipmap.avatar);
            helper.setVisible(com.xh.aartunc.R.id.tv_read_count, true);
        }
        helper.setText(R.id.tv_author_school_name, item.getSchoolName());
        helper.setText(R.id.tv_author_class_name, item.getClassName());
        // When corrected, the read-count view shows the comment count, alongside the praise count
        // and the level; otherwise all three are hidden. Both branches show the trimmed,
        // line-cleaned content after a run of spaces.
        if (isCorrected) {
            helper.setText(com.xh.aartunc.R.id.tv_read_count, String.valueOf(item.getCommentCount()));
            helper.setText(R.id.tv_praise_count, String.valueOf(item.getPraiseCount()));
            helper.setGone(R.id.tv_article_level, true);
            helper.setText(R.id.tv_article_level, getArticleLevelStr(item));
            helper.setText(R.id.tv_article_content, "              " + CommonUtil.cleanLines(item.getContent().trim(), ""));
        } else {
            // This hides the read count even for user type 1.
            helper.setVisible(com.xh.aartunc.R.id.tv_read_count, false);
            helper.setVisible(R.id.tv_praise_count, false);
            helper.setVisible(R.id.tv_article_level, false);
            helper.setText(R.id.tv_article_content, "              " + CommonUtil.cleanLines(item.getContent().trim(), ""));
        }

        // Runs after the level was made visible, so a row that needs revision ends with the level
        // hidden and the status tag shown.
        convertReviseStatus(helper, item);

        // Stored in the field but used only within this bind.
        isRead = checkIsRead(item.getId());

        // The shield icon is always hidden; the recommend icon follows the item's flag.
        helper.setVisible(R.id.iv_article_shield, false);
        helper.setVisible(R.id.iv_recommend, item.isRecommendArticle());

        if (item.getItemType() == 1) {
            try {
                String originalName = item.getOriginalName();
                // Names longer than 10 characters keep their first and last five, so
                // "abcdefghijkl" becomes "abcde...hijkl". A null name prints as "null", and any
                // exception is only logged.
                if (originalName != null && originalName.length() > 10) {
                    String s1 = originalName.substring(0, 5) + "..." + originalName.substring(originalName.length() - 5,
                            originalName.length());
                    originalName = s1;
                }
                helper.setText(R.id.tv_original_name, "[原文: " + originalName + "]");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemType() == 0) {
            // A read article gets a gray title and an unread one a dark title; the content color
            // below follows the same rule.
            helper.setText(R.id.tv_article_title, item.getTitle());
            //是否已读
            if (isRead) {
                helper.setTextColor(R.id.tv_article_title, CommonUtil.getColor(mContext, R.color.gray_setting));
            } else {
                helper.setTextColor(R.id.tv_article_title, CommonUtil.getColor(mContext, R.color.black_dark));
            }
        }

        if (isRead) {
            helper.setTextColor(R.id.tv_article_content, CommonUtil.getColor(mContext, R.color.gray_setting));
        } else {
            helper.setTextColor(R.id.tv_article_content, CommonUtil.getColor(mContext, R.color.gray_dark));
        }

        // Score visibility is set on every bind, so a recycled row does not keep an earlier score.
        handelScore(helper, item);
    }

    private void convertReviseStatus(BaseViewHolder helper, ArticleEntity item) {
        // Modify flag 1 shows the status tag and removes the level. Release status 2 then shows
        // "待修改" in one color, and any other status shows the string resource in a second color.
        if (item.getWhetherModify() == 1) {
            helper.setGone(R.id.tv_unrevise, true);
            helper.setGone(R.id.tv_article_level, false);
            SuperTextView tvStatus = helper.itemView.findViewById(R.id.tv_unrevise);
            if (item.getReleaseStatus() == 2) {
                helper.setText(R.id.tv_unrevise, "待修改");
                tvStatus.setStrokeColor(Color.parseColor("#5AA4FF"));
                tvStatus.setTextColor(Color.parseColor("#5AA4FF"));
            } else {

                tvStatus.setStrokeColor(Color.parseColor("#f83f40"));
                tvStatus.setTextColor(Color.parseColor("#f83f40"));
                helper.setText(R.id.tv_unrevise, CommonUtil.getString(R.string.unreviset));
            }
        } else {
            helper.setGone(R.id.tv_unrevise, false);
        }
    }

    private void handelScore(BaseViewHolder helper, ArticleEntity item) {
        TextView tvScore = (TextView) helper.getView(R.id.tvScore);
        // Shown only when the adapter allows scores and the item itself allows one.
        if (showScore && item.canShowScore()) {
            tvScore.setVisibility(View.VISIBLE);
            TaskScoreHelper.handelScoreOnList(item.getScore(), tvScore);
        } else {
            tvScore.setVisibility(View.GONE);
        }
    }

    private boolean checkIsRead(String articleId) {
        boolean isRead = false;
        try {
            // Looks up the greenDAO read history by article id: a found record means read, while
            // no record or any exception means unread.
            ReadHistory unique = DBUtil.getReadHistoryService().queryBuilder().where(ReadHistoryDao.Properties.Id.eq(articleId)).unique();
            if (unique != null) {
                isRead = true;
            }
        } catch (Exception e) {

        }
        return isRead;
    }

    //获取文章等级 优级 已阅 阅
    private String getArticleLevelStr(ArticleEntity articleEntity) {
        // Rules apply in order: user type 4 gives "示范", then correct state 1 gives "未批", then the
        // rating decides. For example, type 2, state 0, rating 0 and level 3 give "良好".
        String level = "未定义";
        if (articleEntity.getUserType() == 4) {
            level = "示范";
            return level;
        }

        if (articleEntity.getCorrectState() == 1) {
            return "未批";
        }

        switch (articleEntity.getArticleRating()) {
            case 1:
                return "已阅";
            case 2:
                return "良好";
            case 3:
                return "优秀";
            case 0:
                // Rating 0 falls back to the article level: 1 and 2 give "已阅", 3 gives "良好", 4
                // gives "优秀", and anything else gives "已阅".
                if (articleEntity.getArticleLevel() == 1) {
                    return "已阅";
                } else if (articleEntity.getArticleLevel() == 2) {
                    return "已阅";
                } else if (articleEntity.getArticleLevel() == 3) {
                    return "良好";
                } else if (articleEntity.getArticleLevel() == 4) {
                    return "优秀";
                } else {
                    return "已阅";
                }
        }
        // Only a rating outside 0 to 3 reaches this line and yields "未定义".
        return level;
    }
}
