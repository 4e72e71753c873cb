/*
 * Backs the screen that either creates a custom group or adds students to an existing one, chosen
 * by the "isAdd" extra. initData must run first: it reads the extras, loads every official class
 * from the local database, and sets the title and an empty picked-students line. getTitles and
 * getFragments both walk mClazzs in the same order, so tab i shows class i. Each pick or unpick
 * updates mAdded by user id and redraws the names. save then sends mAdded's students either to the
 * add-member request for mGroup or to the create request with the trimmed name.
 */
package com.xh.article.mine.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.model.ICreateCustomGroupModel;
import com.xh.article.mine.model.impl.CreateCustomGroupModel;
import com.xh.article.mine.ui.ICreateCustomGroupView;
import com.xh.article.mine.ui.impl.OfficialClazzDetailEditFragment;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 创建自建组 ("isAdd" false) or 添加学生 to the group in "customGroupEntity" ("isAdd" true, its
 * members in "seletedInfos"). Students are picked from one tab per official class.
 */
public class CreateCustomGroupPresenter extends XhBasePresenter<ICreateCustomGroupView> {
    private ICreateCustomGroupModel mModel = new CreateCustomGroupModel();
    /**
     * False means create mode, which is also the default when the extra is missing.
     */
    private boolean mIsAdd;
    /**
     * Read only for the title and, in add mode, for the group id in save; in create mode it may be
     * null and the title gets an empty name.
     */
    private CustomGroupEntity mGroup;
    /**
     * Members already in the group; they can't be picked again.
     */
    private HashMap<Integer, String> mSeletedInfos = new HashMap<>();
    /**
     * Students picked on this screen, by user id.
     */
    private LinkedHashMap<Integer, CustomClazzMemberEntity> mAdded = new LinkedHashMap<>();
    private List<OfficialClazzEntity> mClazzs = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void initData(Intent intent) {
        mIsAdd = intent.getBooleanExtra("isAdd", false);
        mGroup = (CustomGroupEntity) intent.getSerializableExtra("customGroupEntity");
        HashMap<Integer, String> infos = (HashMap<Integer, String>) intent.getSerializableExtra("seletedInfos");
        // Without the extra, the empty map created with the field is kept, so getSeletedInfos
        // never returns null.
        if (infos != null) mSeletedInfos = infos;
        mClazzs = DBUtil.getOfficialClazzService().queryAll();
        if (mView != null) {
            mView.setTitle(mIsAdd, mGroup == null ? "" : mGroup.getName());
            // Before any pick, the view shows a count of 0 and an empty name line.
            mView.setAddedInfos(0, "");
        }
    }

    public String[] getTitles() {
        String[] titles = new String[mClazzs.size()];
        // Titles are built in mClazzs order, the same order getFragments uses, so title i labels
        // fragment i.
        for (int i = 0; i < titles.length; i++) titles[i] = mClazzs.get(i).getClazzName();
        return titles;
    }

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (OfficialClazzEntity clazz : mClazzs) {
            Bundle args = new Bundle();
            // These keys are the ones OfficialClazzDetailEditPresenter.init reads back.
            args.putString("clazzId", clazz.getClazzId());
            args.putString("clazzName", clazz.getClazzName());
            OfficialClazzDetailEditFragment fragment = new OfficialClazzDetailEditFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    public HashMap<Integer, String> getSeletedInfos() {
        return mSeletedInfos;
    }

    public void addSeletedInfo(CustomClazzMemberEntity item) {
        // Keying by user id means picking the same student twice keeps one entry. A LinkedHashMap
        // keeps the position of the first pick, so the names stay in picking order.
        mAdded.put(item.getUserId(), item);
        showAdded();
    }

    public void removeSeletedInfo(CustomClazzMemberEntity item) {
        // Removing a student who was never picked leaves the map unchanged, but the line is still
        // redrawn.
        mAdded.remove(item.getUserId());
        showAdded();
    }

    private void showAdded() {
        List<String> names = new ArrayList<>();
        for (CustomClazzMemberEntity member : mAdded.values()) names.add(member.getUserName());
        // For example, picking students named A and then B shows a count of 2 and the text "A、B".
        if (mView != null) mView.setAddedInfos(names.size(), TextUtils.join("、", names));
    }

    public void save(String name) {
        // The members are copied when save is called, so picks made while the request is running
        // are not sent.
        List<CustomClazzMemberEntity> members = new ArrayList<>(mAdded.values());
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Constants.REFRESH_CLAZZ_DATA = true;
                AppUtils.showToast("保存成功");
                // The screen closes only on success; on failure it stays open and the picks are
                // kept.
                if (mView != null) mView.killMyself();
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        };
        if (mIsAdd) {
            // Add mode needs at least one picked student, while create mode accepts an empty
            // member list as long as a name is given.
            if (members.isEmpty()) {
                AppUtils.showToast("请选择学生");
                return;
            }
            mModel.addCustomclazzMember(members, mGroup.getId(), callBack);
        } else {
            // A name made only of spaces counts as empty, and the trimmed name is the one sent.
            if (TextUtils.isEmpty(name.trim())) {
                AppUtils.showToast("请输入组名");
                return;
            }
            mModel.createCustomclazz(name.trim(), members, callBack);
        }
    }
}
