/*
 * Serves the leaderboard screen that ranks users by article count or by points, for a chosen class
 * and time range. The constructor loads every class whose type is not 1 from the local database
 * and puts a "全部" entry in front whose id joins all class ids, so picker positions map straight
 * onto clazzInfos. initStatisticalData fetches a board through the model and hands it to
 * setNewData, which the two sort methods also call after sorting in place. The current mode and
 * class id are kept between calls, so each overload can change one value and reuse the other.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.bean.ClazzInfo;
import com.xh.article.greendao.ClazzInfoDao;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.model.IStatisticTableModel;
import com.xh.article.mission.model.impl.StatisticTableModel;
import com.xh.article.mission.presenter.IStatisticTablePresenter;
import com.xh.article.mission.ui.IStatisticTableView;
import com.xh.common.db.DBUtil;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 主要功能 文章数量排排榜
 */
public class StatisticTablePresenter extends XhBasePresenter<IStatisticTableView> implements IStatisticTablePresenter {

    private IStatisticTableModel mModel = new StatisticTableModel();

    /**
     * Last sort direction chosen for each column, true for ascending; the view reads them back
     * through the two getters.
     */
    private boolean isArticleSortAscending = false;
    private boolean isIntegralSortAscending = false;
    private boolean sortType;

    /**
     * Modes 1 to 4 are the position in getTimeList plus one; the default 1 is the first entry.
     */
    private int mMode = 1;  // 当前模式

    /**
     * Index 0 is the "全部" entry added in the constructor, followed by the database rows in query
     * order.
     */
    List<ClazzInfo> clazzInfos;
    private List<String> classNames;

    private String mClazzId ;

    private List<String> mTimeList;


    public StatisticTablePresenter(){
        clazzInfos = DBUtil.getClazzInfoService().queryBuilder()
                .where(ClazzInfoDao.Properties.ClassType.notEq(1))
                .list();
        // An empty query still yields a list, so the "全部" entry is always added.
        if(CommonUtil.isListEmpty(clazzInfos))clazzInfos = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        for (ClazzInfo info:clazzInfos){
            // Each id is followed by a comma, so ids "a" and "b" give "a,b," with a trailing
            // comma; with no classes the joined id is an empty string.
            builder.append(info.getClassId()).append(",");
        }

        ClazzInfo classInfo = new ClazzInfo();
        String classId = builder.toString();
        // The joined id becomes the default class, so a mode-only request made before any class is
        // picked covers all classes.
        mClazzId = classId;
        classInfo.setClassId(classId);
        classInfo.setClassName("全部");
        clazzInfos.add(0,classInfo);

    }

    /**
     * 文章榜/积分榜数据排序
     * @param list 排序对象集合
     * @param isAdd 升序/降序
     */
    public void sortArticles(final List<LeaderBoardEntity> list, final boolean isAdd){
        isArticleSortAscending = isAdd;
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Ties return 0, and Collections.sort is stable, so equal counts keep their previous
        // relative order.
        Collections.sort(list, new Comparator<LeaderBoardEntity>() {
            @Override
            public int compare(LeaderBoardEntity o1, LeaderBoardEntity o2) {
                // When isAdd is true the smallest count comes first; when false both tests flip
                // and the largest comes first, e.g. counts 3, 7, 5 become 7, 5, 3.
                if(isAdd) {
                    if (o1.getTotalArticles() > o2.getTotalArticles()) {
                        return 1;
                    }
                    if (o1.getTotalArticles() < o2.getTotalArticles()) {
                        return -1;
                    }
                    return 0;
                }else {
                    if (o1.getTotalArticles() < o2.getTotalArticles()) {
                        return 1;
                    }
                    if (o1.getTotalArticles() > o2.getTotalArticles()) {
                        return -1;
                    }
                    return 0;
                }
            }
        });
        setNewData(list);
        sortType = !sortType;
    }

    private void setNewData(List<LeaderBoardEntity> list){
        if(mView!=null){
            // Teachers get only the list; other users also get their own row so the view can show
            // it separately.
            if(CommonUtil.isTeacher()){
                mView.updateUI(list);
            }else{
                LeaderBoardEntity leaderBoardEntity = fetchUserItem(list);
                mView.updateUI(list,leaderBoardEntity);
            }

        }
    }

    public boolean isArticleTotalAdd(){
        return isArticleSortAscending;
    }

    /**
     * 文章榜/积分榜数据排序
     * @param list 排序对象集合
     * @param isAdd 升序/降序
     */
    public void sortIntegral(final List<LeaderBoardEntity> list, final boolean isAdd){
        isIntegralSortAscending = isAdd;
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Same ordering rules as sortArticles, applied to points instead of article count.
        Collections.sort(list, new Comparator<LeaderBoardEntity>() {
            @Override
            public int compare(LeaderBoardEntity o1, LeaderBoardEntity o2) {
                if(isAdd) {
                    if (o1.getIntegral() > o2.getIntegral()) {
                        return 1;
                    }
                    if (o1.getIntegral() < o2.getIntegral()) {
                        return -1;
                    }
                    return 0;
                }else {
                    if (o1.getIntegral() < o2.getIntegral()) {
                        return 1;
                    }
                    if (o1.getIntegral() > o2.getIntegral()) {
                        return -1;
                    }
                    return 0;
                }
            }
        });

        setNewData(list);
        sortType = !sortType;
    }

    public boolean isIntegralAdd(){
        return isIntegralSortAscending;
    }

    /**
     * 获取班级名称集合
     * @return
     */
    @Override
    public List<String> getClassNameList() {
        // Built once from clazzInfos and then cached, so names stay index-aligned with
        // getClassIdByPosition.
        if(classNames==null){
            classNames = new ArrayList<>();
            for(ClazzInfo info:clazzInfos){
                classNames.add(info.getClassName());
            }
        }

        return classNames;
    }

    /**
     * 获取查看模式的名称集合
     * @return
     */
    @Override
    public List<String> getTimeList() {
        // Fixed labels whose index plus one is the mode number: "本周" is mode 1 and "上一月" is mode
        // 4.
        if(mTimeList==null){
            mTimeList = new ArrayList<>();
            mTimeList.add("本周");
            mTimeList.add("上周");
            mTimeList.add("本月");
            mTimeList.add("上一月");
        }

        return mTimeList;
    }


    /**
     * 通过点击位置获取班级id
     * @param position
     * @return
     */
    public String getClassIdByPosition(int position){
        String classId = "";
        if(clazzInfos!=null){
            int size = clazzInfos.size();
            // Positions outside the list give an empty string instead of throwing.
            if(position>=0&&position<size)
                classId = clazzInfos.get(position).getClassId();
        }

        return classId;
    }

    /**
     * 通过点击位置获取查看模式
     * @param position
     * @return
     */
    public int getIModeByPosition(int position){
        // Converts a zero-based picker position to the one-based mode and stores it, so a later
        // initStatisticalData(String) uses it.
        mMode = position+1;
        return mMode;
    }

    @Override
    public void initStatisticalData(int mode,String classId){
        // Both values are stored before the request, so they change even if the request then
        // fails.
        mMode = mode;
        mClazzId = classId;

        mModel.getStatisticalData(classId, mode, new XHRequestCallBack.HttpCallBack<List<LeaderBoardEntity>>() {
            @Override
            public void success(List<LeaderBoardEntity> result) {
                setNewData(result);
            }

            @Override
            public void failed(int errCode, String msg) {
                // The error code is passed on as text, together with the base presenter's HTTP
                // message.
                if(mView!=null)mView.requestFailed(String.valueOf(errCode),msg,null,getHttpMsg());
            }
        });
    }

    public int getIMode(){
        return mMode;
    }

    @Override
    public void initStatisticalData(int mode) {
        initStatisticalData(mode,mClazzId);
    }

    @Override
    public void initStatisticalData(String classId) {
        initStatisticalData(mMode,classId);
    }

    private LeaderBoardEntity fetchUserItem(List<LeaderBoardEntity> dataList) {
        // Returns a new empty entry when the current user is not in the list, so the view never
        // gets null from here.
        LeaderBoardEntity leaderBoardEntity = new LeaderBoardEntity();
        for(LeaderBoardEntity item:dataList){
            if(item.getUserId() == CommonUtil.getUserId()){
                leaderBoardEntity = item;
                break;
            }
        }

        return leaderBoardEntity;
    }

}
