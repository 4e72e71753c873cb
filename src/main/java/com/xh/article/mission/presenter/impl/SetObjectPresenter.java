/*
 * Builds the assignee picker for a task and turns the picks into one request row per student.
 * initData reads the task objects from the bundle, then prepareClazzData loads official classes
 * (types 0 and 1) and custom groups from the local database into three expandable headers for the
 * view. The view reports each tick through handleChoose, which keeps selectResult keyed by a path
 * string and refreshes the joined names label. toAssignment calls checkObject, which expands every
 * selected group into rows, attaches each user's class list from the database, stores the rows on
 * the task objects and routes to the time page according to flag.
 */
package com.xh.article.mission.presenter.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.bean.ClazzInfo;
import com.xh.article.greendao.ClazzMemberEntityDao;
import com.xh.article.greendao.CustomClazzMemberEntityDao;
import com.xh.article.greendao.CustomGroupEntityDao;
import com.xh.article.greendao.OfficialClazzEntityDao;
import com.xh.article.mine.bean.clazz.ClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.IGroupInterface;
import com.xh.article.mine.bean.clazz.IMemberInterface;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mission.bean.GroupExpandableTop;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.model.ISetObjectModel;
import com.xh.article.mission.model.impl.SetObjectModel;
import com.xh.article.mission.presenter.ISetObjectPresenter;
import com.xh.article.mission.ui.ISetObjectView;
import com.xh.common.db.DBUtil;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SetObjectPresenter extends XhBasePresenter<ISetObjectView> implements ISetObjectPresenter
{

    /**
     * Task read from the "READ_TASK" extra; it receives the row list in checkObject and is passed
     * on when flag is 1 or 2.
     */
    private ReadTaskInfo                                   readTaskInfo;
    /**
     * Route selector from the "flag" extra, default 0: 1 and 2 pass readTaskInfo to the next page,
     * and any other value passes mSetObjectReq.
     */
    private int                                            flag = 0;
    /**
     * Per-user class lists built in checkObject from ClazzMemberEntity rows, keyed by userId and
     * read back when the rows are decorated.
     */
    private ConcurrentHashMap<Integer, List<ClazzInfo>>    userClassInfo;
    /**
     * Rows produced by checkObject and set on the task objects; cleared at the start of each check
     * and set to null by release.
     */
    private List<SetObjectReq.ListBean>                    resultList;
    /**
     * Currently ticked groups keyed by the path from handleChoose; the second '_' field of a key
     * is the group type and the third is the display name.
     */
    private HashMap<String, IGroupInterface>               selectResult;
    /**
     * Holds both checkObject subscriptions so that release can dispose them.
     */
    CompositeDisposable                                    compositeDisposable;
    private ISetObjectModel                                mModel;
    /**
     * Task read from the "SET_TASK" extra; when it is absent and flag is 0, the view is told to
     * close.
     */
    private SetObjectReq                                   mSetObjectReq;

    public SetObjectPresenter()
    {
        super();
        this.compositeDisposable = new CompositeDisposable();
        this.userClassInfo = new ConcurrentHashMap<>();
        this.resultList = new ArrayList<>();
        this.mModel = new SetObjectModel();
        this.selectResult = new HashMap<>();
    }

    @Override
    public void initData(Bundle bundle)
    {
        readTaskInfo = (ReadTaskInfo) bundle.getSerializable("READ_TASK");
        mSetObjectReq = (SetObjectReq) bundle.get("SET_TASK");
        flag =  bundle.getInt("flag",0);
        // With no SET_TASK and flag 0 the view is closed, but the class data below is still loaded
        // in every case.
        if(mSetObjectReq==null){
            if(mView!=null){
                if(flag==0){
                    mView.killMySelf();
                }
            }
        }
        prepareClazzData();
    }

    /**
     * Expands the selection into request rows and reports whether any exist. It returns false
     * early, after a dialog, when a selected custom group has no members; resultList is then left
     * empty and neither task object is updated.
     */
    @Override
    public boolean checkObject()
    {
        // Both collections are rebuilt from scratch on each call, so a repeated check never keeps
        // rows from an earlier selection.
        userClassInfo.clear();
        resultList.clear();
        //注意区分行政班和自建组  行政班SubItems为clazzMember  自建组为customMember
        Set<Map.Entry<String, IGroupInterface>> entries = selectResult.entrySet();

        List<SetObjectReq.ListBean> tempList = new ArrayList<>();
        for(Map.Entry<String, IGroupInterface> entry:entries){

            String key = entry.getKey();
            // For the key "a_1_Group B" this gives "1", a custom group; keys whose type is neither
            // "0" nor "1" produce no rows.
            String groupType = key.split("_")[1];
            if(TextUtils.equals(groupType, "0")){
                //行政班
                OfficialClazzEntity clazzEntity = (OfficialClazzEntity) entry.getValue();
                List<IMemberInterface> subItems= clazzEntity.getSubItems();
                // One row per member; the class ids come from the official class itself, and the
                // school data comes from the current user.
                for(IMemberInterface item:subItems){
                    ClazzMemberEntity memberEntity = (ClazzMemberEntity) item;
                    SetObjectReq.ListBean bean = new SetObjectReq.ListBean();
                    bean.setClassId(clazzEntity.getClazzId());
                    bean.setFromClassId(clazzEntity.getClazzId());
                    bean.setClassName(clazzEntity.getClazzName());
                    bean.setClassType(clazzEntity.getClazzType());
                    bean.setSchoolId(UserInfoUtil.getSchoolId());
                    bean.setSchoolName(UserInfoUtil.getSchoolName());
                    bean.setUserId(memberEntity.getUserId());
                    bean.setUserName(memberEntity.getUserName());
                    bean.setCustomGroup(false);
                    tempList.add(bean);
                }
            }else if(TextUtils.equals(groupType, "1")){
                //自建组
                CustomGroupEntity customGroupEntity = (CustomGroupEntity) entry.getValue();
                List<IMemberInterface> subItems= customGroupEntity.getSubItems();
                // An empty member list for a custom group stops the whole check here instead of
                // skipping that group.
                if(CommonUtil.isListEmpty(subItems)){
                    DialogManager.showPositiveDialog(null, "获取师生关系数据异常,请退出重试。", "确定", new XHAlertDialog.DialogActionListener() {
                        @Override
                        public void onPositiveAction(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeAction(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onReportAction(Dialog dialog) {

                        }
                    });
                    return false;
                }
                for(IMemberInterface item:subItems){
                    CustomClazzMemberEntity memberEntity = (CustomClazzMemberEntity) item;
                    SetObjectReq.ListBean bean = new SetObjectReq.ListBean();
                    bean.setUserId(memberEntity.getUserId());
                    bean.setUserName(memberEntity.getUserName());
                    bean.setSchoolId(UserInfoUtil.getSchoolId());
                    bean.setSchoolName(UserInfoUtil.getSchoolName());
                    // For custom-group rows fromClassId is the group id while classId is the
                    // member's own source class; official rows use the class id for both.
                    bean.setFromClassId(String.valueOf(customGroupEntity.getId()));
                    bean.setClassId(memberEntity.getFromClazzId());
                    bean.setClassName(customGroupEntity.getName());
                    bean.setCustomGroup(true);
                    tempList.add(bean);
                }
            }
        }
        //按用户查询并关联其所属班级数据
        Disposable disposable = Observable.fromIterable(tempList)
                .groupBy(new Function<SetObjectReq.ListBean, Integer>() {
                    // groupBy emits one group per distinct userId, so a student selected through
                    // several groups is queried only once.
                    @Override
                    public Integer apply(SetObjectReq.ListBean listBean) throws Exception {
                        return listBean.getUserId();
                    }
                })
                .subscribe(new Consumer<GroupedObservable<Integer, SetObjectReq.ListBean>>() {
                    @Override
                    public void accept(GroupedObservable<Integer, SetObjectReq.ListBean> listBeanIntegerGroupedObservable) throws Exception {
                        Integer key = listBeanIntegerGroupedObservable.getKey();
                        // No scheduler is applied, so this lookup runs synchronously on the
                        // calling thread, and userClassInfo is complete before the second stream
                        // below starts.
                        List<ClazzMemberEntity> classMemberList = DBUtil.getClazzMemberService().queryBuilder().where(ClazzMemberEntityDao.Properties.UserId.eq(key)).list();
                        if(classMemberList!=null) {
                            List<ClazzInfo> tempClassInfo = new ArrayList<>();
                            for (ClazzMemberEntity bean : classMemberList) {
                                tempClassInfo.add(new ClazzInfo(null, bean.getClazzId(), bean.getClazzName(), bean.getClazzType()));
                            }
                            // A user with no class rows still gets an entry, an empty list, as
                            // long as the query result is not null.
                            userClassInfo.put(key, tempClassInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        compositeDisposable.add(disposable);
        // Runs after the grouping stream over the same rows, so duplicates are kept: a student
        // ticked in two groups yields two rows sharing one class list.
        Disposable disposable1 = Observable.fromIterable(tempList)
                .map(new Function<SetObjectReq.ListBean, SetObjectReq.ListBean>() {
                    @Override
                    public SetObjectReq.ListBean apply(SetObjectReq.ListBean listBean) throws Exception {
                        // The lookup gives null for a user whose query returned null, so such rows
                        // carry no class info.
                        listBean.setClassInfo(userClassInfo.get(listBean.getUserId()));
                        return listBean;
                    }
                })
                .subscribe(new Consumer<SetObjectReq.ListBean>() {
                    @Override
                    public void accept(SetObjectReq.ListBean listBean) throws Exception {
                        resultList.add(listBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        compositeDisposable.add(disposable1);
        // Whichever task objects are present get the rows; both may be set at once.
        if(mSetObjectReq!=null){
            mSetObjectReq.setList(resultList);
        }
        if(readTaskInfo!=null){
            readTaskInfo.setStudents(resultList);
        }

        // An empty selection, or official classes with no members, gives false.
        return !CommonUtil.isListEmpty(resultList);
    }

    @Override
    public void toAssignment()
    {
        // flag decides both the target page and which task object goes with it; a false result
        // always shows the toast, even after checkObject's own dialog.
        boolean check = checkObject();
        if(check){
            if (flag==1){
                RoutManager.toAssignmentReadSetTime(readTaskInfo);
            }else if (flag==2){
                RoutManager.toAssignmentSetTime(readTaskInfo);
            }else{
                RoutManager.toAssignmentSetTime(mSetObjectReq);
            }
        }else{
            AppUtils.showToast("请先选择布置对象！");
        }

    }

    /**
     * b true adds or replaces the entry for path, false removes it, and removing an absent path
     * changes nothing; the label is rebuilt either way.
     */
    @Override
    public void handleChoose(boolean b, String path, IGroupInterface iGroupInterface)
    {
        if(b){
            selectResult.put(path, iGroupInterface);
        }else{
            selectResult.remove(path);
        }
        updateSelectNames();
    }


    private void updateSelectNames(){
        Set<String> keys = selectResult.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key: keys){
            // Limit 3 keeps any further underscores inside the name: "a_0_Class_A" gives
            // "Class_A". Names follow HashMap order, not the order of ticking.
            String[] strings = key.split("_", 3);
            sb.append(strings[2]);
            sb.append(",");
        }
        if (mView != null) {
            // Drops the trailing comma; no selection gives an empty label.
            String s = sb.length()>0?sb.substring(0, sb.length() - 1):"";
            mView.setObjectName(s);
        }
    }


    /**
     * Resets the selections and rebuilds the three sections; each header is added even when its
     * query finds nothing, so the view always gets three top items.
     */
    private void prepareClazzData()
    {

        // Clears the map but does not refresh the name label, so a label already shown stays until
        // the next handleChoose.
        if(selectResult!=null){
            selectResult.clear();
        }else{
            selectResult = new HashMap<>();
        }


        //获取行政班
        List<OfficialClazzEntity> originalClassList = DBUtil.getOfficialClazzService().queryBuilder().where(OfficialClazzEntityDao.Properties.ClazzType.eq(0)).list();
        //获取自建组
        List<CustomGroupEntity> customGroupList = DBUtil.getCustomGroupService().queryBuilder().where(CustomGroupEntityDao.Properties.MembersCount.gt(0)).list();

        //行政班
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        GroupExpandableTop originalClassListTop = new GroupExpandableTop("行政班");

        if(!CommonUtil.isListEmpty(originalClassList)){
            for(OfficialClazzEntity originalClass : originalClassList){
                // Chosen flags are reset on every entity so the rebuilt list starts unticked,
                // matching the cleared selectResult.
                originalClass.setChosen(false);
                originalClass.setSubItems(convertClazzMember(originalClass));
                originalClassListTop.addSubItem(originalClass);
            }
        }
        list.add(originalClassListTop);

        //培优班
        List<OfficialClazzEntity> advisedClassList = DBUtil.getOfficialClazzService().queryBuilder().where(OfficialClazzEntityDao.Properties.ClazzType.eq(1)).list();
        GroupExpandableTop advisedClassListTop = new GroupExpandableTop("培优班");
        if(!CommonUtil.isListEmpty(advisedClassList)){

            for(OfficialClazzEntity advisedClassEntity:advisedClassList){
               advisedClassEntity.setChosen(false);
               advisedClassEntity.setSubItems(convertClazzMember(advisedClassEntity));
                advisedClassListTop.addSubItem(advisedClassEntity);

            }
        }
        list.add(advisedClassListTop);

        //自建组
        GroupExpandableTop selfGroup = new GroupExpandableTop("自建组");
        // Only groups whose stored MembersCount is above zero were loaded, yet their member rows
        // are queried separately and may still come back empty, which checkObject rejects.
        if(!CommonUtil.isListEmpty(customGroupList)){
            for(CustomGroupEntity customGroupEntity: customGroupList){
                customGroupEntity.setChosen(false);
                customGroupEntity.setSubItems(convertGroupMember(customGroupEntity));
                selfGroup.addSubItem(customGroupEntity);
            }
        }
        list.add(selfGroup);
        if (mView != null) {
            mView.updateList(list);
        }
    }

    /**
     * Loads a custom group's members by matching CustomClazzId to the group id; returns an empty
     * list, never null, when none are found.
     */
    private ArrayList<IMemberInterface> convertGroupMember(CustomGroupEntity customGroupEntity)
    {
        ArrayList<IMemberInterface> result = new ArrayList<IMemberInterface>();
        List<CustomClazzMemberEntity> resultList = DBUtil.getCustomClazzMemberService().queryBuilder().where(CustomClazzMemberEntityDao.Properties.CustomClazzId.eq(customGroupEntity.getId())).list();
        if(!CommonUtil.isListEmpty(resultList)){
            result.addAll(resultList);
        }
        return result;

    }

    /**
     * Copies the members already attached to the class entity; returns an empty list, never null,
     * when it has none.
     */
    private ArrayList<IMemberInterface> convertClazzMember(OfficialClazzEntity originalClass)
    {
      ArrayList<IMemberInterface> result = new ArrayList<IMemberInterface>();
        List<ClazzMemberEntity> members = originalClass.getMembers();

         if(!CommonUtil.isListEmpty(members)){
             result.addAll(members);
         }

      return result;
    }

    /**
     * Disposes the subscriptions and drops the row list; after this resultList is null, so
     * checkObject must not be called again.
     */
    @Override
    public void release()
    {
      if(compositeDisposable!=null){
          compositeDisposable.dispose();
      }
      if(resultList!=null){
        resultList.clear();
        resultList = null;
      }
    }


}
