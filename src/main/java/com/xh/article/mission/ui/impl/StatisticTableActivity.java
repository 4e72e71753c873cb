/*
 * Shows a leaderboard table and lets the user change its time range, change its class (teachers
 * only) and flip the sort order of the article and points columns. initView sets up the adapter,
 * puts the first time option on the label and asks the presenter to load data for its current mode
 * and the user's stored class. The presenter answers through one of the two updateUI overloads.
 * The second overload also replaces the list header with a recoloured row built from the current
 * user's own entry. Popup choices and column taps go back through the presenter, and for teachers
 * a tapped row opens that student's assignment screen.
 */
package com.xh.article.mission.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.PersonalAssignmentActivity;
import com.xh.article.mission.adpater.StatisticTableAdapter;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.article.mission.presenter.impl.StatisticTablePresenter;
import com.xh.article.mission.ui.IStatisticTableView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.PopupWindowView;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.text.DecimalFormat;
import java.util.List;

public class StatisticTableActivity extends BaseActivity<IStatisticTableView, StatisticTablePresenter>
        implements IStatisticTableView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    @BindView(R.id.iv_class_select)
    ImageView ivClassSelect;
    @BindView(R.id.iv_statistics_select)
    ImageView ivStatisticsSelect;
    @BindView(R.id.tv_statistics_select)
    TextView tvStatisticsSelect;
    @BindView(R.id.layout_select_class)
    LinearLayout llSelectClass;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initView; both updateUI overloads return early while it is still null, so a
     * result that arrives before initView is dropped.
     */
    private StatisticTableAdapter leagueTableAdapter;

    @Override
    public StatisticTablePresenter initPresenter() {
        return new StatisticTablePresenter();
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView, null, R.dimen.dp_1, R.color.gray_5);
        // The adapter starts with no data and gets rows only from updateUI; getHeaderView inflates
        // the same item_league_table layout, so the header columns line up with the rows.
        leagueTableAdapter = new StatisticTableAdapter(R.layout.item_league_table, null);
        recyclerView.setAdapter(leagueTableAdapter);
        // Only teachers get a row click listener; for other users tapping a row does nothing.
        if (CommonUtil.isTeacher()) {
            leagueTableAdapter.setOnItemClickListener(this);
        }
        // Both pull gestures are off, so the table changes only through the time and class popups
        // and the column sort taps.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Index 0 is read directly, so the presenter's time list must be non-empty before initView
        // runs, or get(0) throws IndexOutOfBoundsException.
        tvStatisticsSelect.setText(presenter.getTimeList().get(0));
        // INVISIBLE rather than GONE keeps the class selector's space in the row for non-teachers,
        // so the other header items stay where they are.
        llSelectClass.setVisibility(CommonUtil.isTeacher() ? View.VISIBLE : View.INVISIBLE);
        // The first load passes both mode and class id; later reloads from the popups pass only
        // the value that changed, so the presenter must keep the other one.
        presenter.initStatisticalData(presenter.getIMode(), UserInfoUtil.getClassId());
    }

    @Override
    @OnClick({com.xh.aartunc.R.id.tv_back, R.id.layout_statistics_time, R.id.layout_select_class, R.id.layout_article_number, R.id.layout_integral})
    public void onItemClick(View view) {
        // One handler serves the five views listed in @OnClick, and the view id picks the action.
        switch (view.getId()) {
            case com.xh.aartunc.R.id.tv_back:
                this.finish();
                break;
            case R.id.layout_statistics_time:
                showModePop(view);
                break;
            case R.id.layout_select_class:
                showClazzPop(view);
                break;
            case R.id.layout_article_number:
                // Passes the opposite of the presenter's current direction flag, so each tap
                // reverses the order: if isArticleTotalAdd() is true, sortArticles receives false.
                presenter.sortArticles(leagueTableAdapter.getData(), !presenter.isArticleTotalAdd());
                break;
            case R.id.layout_integral:
                presenter.sortIntegral(leagueTableAdapter.getData(), !presenter.isIntegralAdd());
                break;
        }
    }

    //时间选择弹出框
    private void showModePop(View view) {
        // On a choice, the label shows the chosen text and data reloads for the mode at that list
        // position, while the class selection stays as the presenter holds it.
        new PopupWindowView().popupWindowCenterView(this, view, ivStatisticsSelect, presenter.getTimeList())
                .setOnItemChooseClickListener((chooseName, position) -> {
                    tvStatisticsSelect.setText(chooseName);
                    presenter.initStatisticalData(presenter.getIModeByPosition(position));
                });
    }

    /**
     * Builds the pinned top row for the current user, with a color_5BC6CF background and white
     * text. Name and class come from UserInfoUtil, not from the entity, and each count of zero or
     * less is shown as "-". It is inflated with a null parent, so it takes no layout params from a
     * container.
     */
    private View getHeaderView(LeaderBoardEntity myLeaderBoardEntity) {
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.item_league_table, null);
        LinearLayout layout_item = mHeaderView.findViewById(R.id.layout_item);
        TextView tv_id = mHeaderView.findViewById(R.id.tv_id);
        TextView tv_name = mHeaderView.findViewById(R.id.tv_name);
        TextView tv_class_name = mHeaderView.findViewById(R.id.tv_class_name);
        TextView tv_article_num = mHeaderView.findViewById(R.id.tv_article_num);
        TextView tv_integral = mHeaderView.findViewById(R.id.tv_integral);
        TextView tv_essay_num = mHeaderView.findViewById(R.id.tv_essay_num);
        TextView tv_comment_num = mHeaderView.findViewById(R.id.tv_comment_num);
        TextView tv_appreciation_num = mHeaderView.findViewById(R.id.tv_appreciation_num);
        TextView tv_composition_num = mHeaderView.findViewById(R.id.tv_composition_num);
        layout_item.setBackgroundResource(R.color.color_5BC6CF);
        tv_id.setTextColor(getResources().getColor(R.color.white));
        tv_name.setTextColor(getResources().getColor(R.color.white));
        tv_class_name.setTextColor(getResources().getColor(R.color.white));
        tv_article_num.setTextColor(getResources().getColor(R.color.white));
        tv_integral.setTextColor(getResources().getColor(R.color.white));
        tv_essay_num.setTextColor(getResources().getColor(R.color.white));
        tv_comment_num.setTextColor(getResources().getColor(R.color.white));
        tv_appreciation_num.setTextColor(getResources().getColor(R.color.white));
        tv_composition_num.setTextColor(getResources().getColor(R.color.white));
        tv_id.setText(myLeaderBoardEntity.getStuNumber());
        tv_name.setText(UserInfoUtil.getUserName());
        tv_class_name.setText(UserInfoUtil.getClassName());
        if (myLeaderBoardEntity.getTotalArticles() <= 0) {
            tv_article_num.setText("-");
        } else {
            tv_article_num.setText(String.valueOf(myLeaderBoardEntity.getTotalArticles()));
        }
        if (myLeaderBoardEntity.getIntegral() <= 0f) {
            tv_integral.setText("-");
        } else {
            // The pattern groups thousands and keeps at most two decimals with no trailing zeros:
            // 12345.678f shows "12,345.68" and 5.0f shows "5". The separators follow the default
            // locale.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
            tv_integral.setText(decimalFormat.format(myLeaderBoardEntity.getIntegral()));
        }
        if (myLeaderBoardEntity.getAppreciate() <= 0) {
            tv_essay_num.setText("-");
        } else {
            tv_essay_num.setText(String.valueOf(myLeaderBoardEntity.getAppreciate()));
        }
        if (myLeaderBoardEntity.getComment() <= 0) {
            tv_comment_num.setText("-");
        } else {
            tv_comment_num.setText(String.valueOf(myLeaderBoardEntity.getComment()));
        }
        if (myLeaderBoardEntity.getEssary() <= 0) {
            tv_appreciation_num.setText("-");
        } else {
            tv_appreciation_num.setText(String.valueOf(myLeaderBoardEntity.getEssary()));
        }
        if (myLeaderBoardEntity.getTopicGiven() <= 0) {
            tv_composition_num.setText("-");
        } else {
            tv_composition_num.setText(String.valueOf(myLeaderBoardEntity.getTopicGiven()));
        }
        return mHeaderView;
    }

    @Override
    public void updateUI(List<LeaderBoardEntity> leaderBoardEntityList) {
        if (leagueTableAdapter == null) {
            return;
        }
        leagueTableAdapter.setNewData(leaderBoardEntityList);
    }

    @Override
    public void updateUI(List<LeaderBoardEntity> leaderBoardEntityList, LeaderBoardEntity myLeaderBoardEntity) {
        if (leagueTableAdapter == null) {
            return;
        }
        // Clearing the headers first keeps repeated loads from stacking several own-user rows
        // above the list.
        leagueTableAdapter.removeAllHeaderView();
        leagueTableAdapter.addHeaderView(getHeaderView(myLeaderBoardEntity));
        leagueTableAdapter.setNewData(leaderBoardEntityList);
    }

    private void showClazzPop(View view) {
        // A class choice sets the label and reloads with the class id at the chosen position. The
        // time mode is left as the presenter holds it.
        new PopupWindowView().popupWindowRightView(this, view, presenter.getClassNameList(), -11f, -5f)
                .setOnItemChooseClickListener(new PopupWindowView.OnItemChooseClickListener() {
                    @Override
                    public void onChoose(String chooseName, int position) {
                        tvClassSelect.setText(chooseName);
                        presenter.initStatisticalData(presenter.getClassIdByPosition(position));
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is ignored when OnClickHelper reports it as a repeat within 1000 ms, so a double
        // tap cannot open the detail screen twice.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return;
        }
        // The cast requires every adapter item to be a LeaderBoardEntity.
        LeaderBoardEntity entity = (LeaderBoardEntity) adapter.getItem(position);
        StudentDetailBean studentDetailBean = new StudentDetailBean();
        studentDetailBean.setSchoolName(entity.getSchoolName());
        studentDetailBean.setUserId(entity.getUserId());
        studentDetailBean.setUserName(entity.getUserName());
        studentDetailBean.setClassId(entity.getClassId());
        studentDetailBean.setSchoolId(entity.getSchoolId());
        studentDetailBean.setClassName(entity.getClassName());
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Only six identity fields from the row are copied into the bean. The receiving screen
        // must read it with the exact same key string, including the trailing space.
        bundle.putSerializable("STUDENT_DETAIL ", studentDetailBean);
        intent.putExtras(bundle);
        XHActivityUtil.startActivity(this, PersonalAssignmentActivity.class, intent, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_statistic_table;
    }
}
