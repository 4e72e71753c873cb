/*
 * Shows a dialog listing titled rule entries, with the kind of list chosen by an int type.
 * getInstance stores the type in the fragment arguments, and onCreate copies it into mType.
 * convertView runs later: it builds the RecyclerView with a RuleAdapter, sets the title and fills
 * the list from one of three entry builders. Entry text comes from string resources, and which
 * entries appear depends on whether the user is a teacher and, for students' integral rules, on
 * AppConfigManager's self-version flag. Clicking the confirm button forwards to the optional
 * listener, and any handled click dismisses the dialog.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹窗
 */

public class RulesListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "PromptDialog";
    private static final String KEY_TYPE = "TYPE";
    /**
     * Selects the title and the list in convertView; it stays 0 (CORRECT_TIP) when no arguments
     * were supplied.
     */
    private int mType = 0;//默认批改提示

    /**
     * Type codes accepted by getInstance; any other value leaves the title unset and the list
     * empty.
     */
    public static final int CORRECT_TIP = 0;//批改提示
    public static final int INTEGRAL_TIP = 1;//积分规则
    public static final int MUTE_TIP = 2;//禁言机制

    private RecyclerView recyclerview;
    private RuleAdapter mRuleAdapter;

    public int getmType() {
        return mType;
    }

    /**
     * Optional; when null, a confirm click is only logged.
     */
    private OnPromptClickLisenter lisenter;


    /**
     * Returns the dialog so the call can be chained after getInstance.
     */
    public BaseDialog setLisenter(OnPromptClickLisenter lisenter) {
        this.lisenter = lisenter;
        return this;
    }

    public static interface OnPromptClickLisenter {
        public void onPromptClick(View v);
    }


    /**
     * The type travels in the arguments Bundle so that onCreate can read it back; for example,
     * getInstance(INTEGRAL_TIP) leads to mType 1 there.
     */
    public static RulesListDialog getInstance(int type) {
        RulesListDialog dialog = new RulesListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the dialog was constructed without getInstance; mType then keeps its default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_rule_list;
    }

    @Override
    public void convertView(BaseDialog.ViewHolder holder, BaseDialog dialog) {
        recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
        CommonUtil.configRecycleView(recyclerview, null, com.xh.view.R.dimen.dp_1,
                R.color.gray_5);
        // Starts with no data; the switch below supplies the entries through setNewData.
        mRuleAdapter = new RuleAdapter(null);
        recyclerview.setAdapter(mRuleAdapter);
        // Each case pairs a fixed title with its entry builder.
        switch (mType) {
            case MUTE_TIP:
                holder.setText(R.id.tv_prompt_title, "惩罚机制");
                setMuteRules();
                break;
            case CORRECT_TIP:
                holder.setText(R.id.tv_prompt_title, "作文打分批改：分数与等级说明");
                setCorrectTip();
                break;
            case INTEGRAL_TIP:
                holder.setText(R.id.tv_prompt_title, "积分规则");
                setIntegralRules();
                break;
            default:
                break;
        }
        // Wired for every type, so the confirm button can always close the dialog.
        holder.getView(R.id.tv_prompt_confirm).setOnClickListener(this);
    }

    /**
     * The null check cannot fail when called from convertView, which creates the adapter just
     * before the switch.
     */
    private void setMuteRules() {
        if (mRuleAdapter != null) {
            mRuleAdapter.setNewData(getMuteRules());
        }
    }

    private void setIntegralRules() {
        if (mRuleAdapter != null) {
            mRuleAdapter.setNewData(getIntegralRules());
        }
    }

    private void setCorrectTip() {
        if (mRuleAdapter != null) {
            mRuleAdapter.setNewData(getCorrectTip());
        }
    }


    /**
     * Teachers get three entries and students get four. For students, the first and third entries
     * use the _2c content strings when isSelfVersion() is true and the plain ones otherwise; the
     * titles are the same in both variants.
     */
    private List<RuleBean> getIntegralRules() {
        List<RuleBean> res = new ArrayList<>();
        if (CommonUtil.isTeacher()) {
            res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t1),
                    CommonUtil.getString(R.string.rule_tip_content_t1)));
            res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t2),
                    CommonUtil.getString(R.string.rule_tip_content_t2)));
            res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t43),
                    CommonUtil.getString(R.string.rule_tip_content_t3)));
        } else {
            if (AppConfigManager.get().isSelfVersion()) {
                res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t1),
                        CommonUtil.getString(R.string.rule_tip_content_s1_2c)));
            } else {
                res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t1),
                        CommonUtil.getString(R.string.rule_tip_content_s1)));
            }
            res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t2),
                    CommonUtil.getString(R.string.rule_tip_content_s2)));
            if (AppConfigManager.get().isSelfVersion()) {
                res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t3),
                        CommonUtil.getString(R.string.rule_tip_content_s3_2c)));
            } else {
                res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t3),
                        CommonUtil.getString(R.string.rule_tip_content_s3)));
            }
            res.add(new RuleBean(CommonUtil.getString(R.string.rule_tip_t4),
                    CommonUtil.getString(R.string.rule_tip_content_s4)));
        }
        return res;
    }


    /**
     * Teachers and students each get three entries, drawn from the t and s resource groups
     * respectively.
     */
    private List<RuleBean> getCorrectTip() {
        List<RuleBean> res = new ArrayList<>();
        if (CommonUtil.isTeacher()) {
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_t1),
                    CommonUtil.getString(R.string.correct_tip_content_t1)));
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_t2),
                    CommonUtil.getString(R.string.correct_tip_content_t2)));
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_t3),
                    CommonUtil.getString(R.string.correct_tip_content_t3)));
        } else {
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_s1),
                    CommonUtil.getString(R.string.correct_tip_content_s1)));
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_s2),
                    CommonUtil.getString(R.string.correct_tip_content_s2)));
            res.add(new RuleBean(CommonUtil.getString(R.string.correct_tip_s3),
                    CommonUtil.getString(R.string.correct_tip_content_s3)));
        }
        return res;
    }

    /**
     * A single entry, the same for every role.
     */
    private List<RuleBean> getMuteRules() {
        List<RuleBean> res = new ArrayList<>();
        res.add(new RuleBean(CommonUtil.getString(R.string.mute_rule_tip), CommonUtil.getString(R.string.mute_rule_content)));
        return res;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_prompt_confirm) {
            if (lisenter != null) {
                lisenter.onPromptClick(v);
            } else {
                XHLog.e(TAG, "OnPublishClickLisenter is null when call onClick()");
            }
        }
        dismiss();
        // Reports the click to the analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * A non-static inner class, so it can only be created through a RulesListDialog instance. Each
     * row binds a RuleBean's title and content into item_rule_title_content.
     */
    public class RuleAdapter extends BaseQuickAdapter<RuleBean, BaseViewHolder> {

        public RuleAdapter(List<RuleBean> data) {
            super(R.layout.item_rule_title_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RuleBean item) {
            helper.setText(com.xh.xhcore.R.id.tv_title, item.getTitle())
                    .setText(com.xh.xhcore.R.id.tv_content, item.getContent());
        }
    }

    /**
     * Returns the same instance unchanged, for call chains.
     */
    public RulesListDialog build() {
        return this;
    }


    /**
     * A mutable title/content pair shown by the adapter; it is also an inner class tied to a
     * dialog instance.
     */
    public class RuleBean {
        private String title;
        private String content;

        public RuleBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
