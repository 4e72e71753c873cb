package com.xh.article.mission.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * Description 学生详情
 */

@Deprecated
public interface IStudentDetailPresenter extends IBasePresenter {

    /**
     * 获取title文字
     *
     * @return title文字
     */
    String[] getTitles();


    /**
     * 获取Fragment
     *
     * @return Fragment集合
     */
    ArrayList<Fragment> getFragment();

    /**
     * 获取积分
     */
    String getIntegral();

    /**
     * 作业详情，获取数据
     * @param bundle 参数
     */
    StudentDetailBean getStudentTaskDetail(Bundle bundle);
}
