/*
 * Builds the library home screen. initData fills the colour palettes and requests the home data
 * from the model. setData then flattens the response into one list of header sections and column
 * sections for the view. Each column gets a library type by section (100, 99, 110 or 120) and a
 * background colour cycled from that section's palette, and jumpToColumn routes on that type.
 * initDirectUi decides whether to show the bottom shortcut for the latest browse history. It shows
 * it for any non-student, and for a student only when the history's column still appears in the
 * current sections or serial tags.
 */
package com.xh.article.main.presenter.impl;

import android.text.TextUtils;

import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.BrowseHistory;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.bean.response.LibraryHomeOutputDTO;
import com.xh.article.main.model.IMeiwenLibraryModel;
import com.xh.article.main.model.impl.MeiwenLibraryModel;
import com.xh.article.main.presenter.IMeiwenLibraryPresenter;
import com.xh.article.main.ui.IMeiwenLibraryView;
import com.xh.common.util.BrowseHistoryDataHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.base.BasePresenter;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;

public class MeiwenLibraryPresenter extends BasePresenter<IMeiwenLibraryView> implements IMeiwenLibraryPresenter {

    private static final String TAG = "MeiwenLibraryPresenter";
    private IMeiwenLibraryModel mModel;
    /**
     * One palette per section: colorRes1 for the first library, colorRes2 for serials, colorRes3
     * for materials, colorRes4 for the personal library. All stay null until initBgRes runs, and
     * setData indexes them.
     */
    private int[] colorRes1;
    private int[] colorRes2;
    private int[] colorRes3;
    private int[] colorRes4;
    /**
     * setData gives this name to the extra tile added after three serials, with count 0.
     * jumpToColumn compares names to send that tile to the serial tag page instead of a single
     * serial list.
     */
    private final String LIANZAI_MORE = "...";//用于占位 一个特殊标志替代 点击跳转连载更多页面

    public MeiwenLibraryPresenter() {
        mModel = new MeiwenLibraryModel();
    }

    private void initBgRes() {
        colorRes1 = new int[]{R.color.column_card_color0, R.color.column_card_color1, R.color.column_card_color2, R.color.column_card_color3, R.color.column_card_color4};
        colorRes2 = new int[]{R.color.column_card_serial_color1, R.color.column_card_serial_color2, R.color.column_card_serial_color3,};
        colorRes3 = new int[]{R.color.column_card_zuowen_color1, R.color.column_card_zuowen_color2, R.color.column_card_zuowen_color3};
        colorRes4 = new int[]{R.color.column_card_my_library_color1, R.color.column_card_my_library_color2};
    }

    @Override
    public void initData(boolean isShowLoading) {
        initBgRes();
        // On error the shortcut is hidden and the refresh stops, but the list already shown is
        // left unchanged.
        autoRequestNoLoading(mModel.getLibrayColumns(isShowLoading),
                dto -> setData(dto),
                e -> {
                    if (mView != null) {
                        mView.hideBottomDirectView();
                        mView.finishRefresh();
                    }
                });
    }

    @Override
    public void jumpToColumn(ColumnEntity entity, int position) {
        XHLog.d(TAG, "跳转栏目:" + entity.getName());
        // Types 100, 110 and 120 all open the same list page. Type 99 opens either the serial tag
        // page or one serial's list. Any other type does nothing.
        int libray = entity.getLibrayType();
        if (libray == 100) {
            RoutManager.toMeiwenLibraryList(entity);
        } else if (libray == 99) {
            if (TextUtils.equals(entity.getName(), LIANZAI_MORE)) {//点击更多跳转连载更多页面
                RoutManager.toSerialTagPage(1, entity);
            } else {
                // Rebuilds the tag from the name, count and mCode that setData copied off the
                // original SerialTagEntity, with the tag index fixed to "0".
                SerialTagEntity tagEntity = new SerialTagEntity();
                tagEntity.setTagName(entity.getName());
                tagEntity.setTagCode(entity.getMCode());
                tagEntity.setCount(entity.getCount());
                tagEntity.setTagIndex("0");
                RoutManager.openSerialListActivity(tagEntity, entity);
            }
        } else if (libray == 110) {
            RoutManager.toMeiwenLibraryList(entity);
        } else if (libray == 120) {
            RoutManager.toMeiwenLibraryList(entity);
        }
    }

    /**
     * 根据浏览记录对应的栏目 设置底部直达布局ui
     *
     * @param columnSections 底部数据见过预处理后的结果
     * @param serialTagDatas 直达栏目的数据【连载】
     */
    @Override
    public void initDirectUi(List<LibraryColumnSection> columnSections, List<SerialTagEntity> serialTagDatas) {
        if (mView == null) {
            return;
        }
        // Empty sections hide the shortcut even when a browse history exists.
        if (columnSections == null || columnSections.size() == 0) {//无记录
            mView.hideBottomDirectView();
            return;
        }
        BrowseHistory browseHistory = getBrowseHistory();
        if (browseHistory == null) {//无记录
            mView.hideBottomDirectView();
            return;
        }
        //当前菜单是 教师
        if (!checkCurrentRoleIsStudent()) {
            // Non-students see the shortcut for any history, without checking it against the
            // current columns.
            mView.showBottomDirectView(browseHistory);
            return;
        }
        //判断当前浏览记录是否在现有条目集合中
        boolean browseHistoryIsInColumn = checkBrowseHistoryIsInColumn(browseHistory, columnSections, serialTagDatas);
        if (browseHistoryIsInColumn) {
            mView.showBottomDirectView(browseHistory);
        } else {
            mView.hideBottomDirectView();
        }
    }

    /**
     * 数据重构 添加 头和标签
     */
    private void setData(LibraryHomeOutputDTO dto) {
        boolean isStudent = UserInfoUtil.isStudent();
        //重组 数据 添加 抬头 和 标签
        ArrayList<LibraryColumnSection> sectionList = new ArrayList<>();

        List<ColumnEntity> columnEntities = dto.getArticleLibrary();
        LibraryColumnSection header;
        // Every header gets a section index from 0 to 3 and a flag for whether its section has
        // items. The first three headers are added even when their list is empty.
        header = new LibraryColumnSection(true, "学海文库", columnEntities.size() > 0, isStudent, 0);
        sectionList.add(header);
        for (int i = 0; i < columnEntities.size(); i++) {
            ColumnEntity entity = columnEntities.get(i);
            // Colours cycle by index. Example: colorRes1 has 5 entries, so the column at i = 5
            // gets column_card_color0 again.
            entity.setBgRes(colorRes1[i % colorRes1.length]);
            // Type 100 is the only type MeiwenLibraryListPresenter offers category filters for.
            entity.setLibrayType(100);
            header = new LibraryColumnSection(entity);
            sectionList.add(header);
        }

        //连载 显示三个  点击跳转到连载更多页面
        List<SerialTagEntity> tagEntities = dto.getTagOutputDTOS();
        int size = tagEntities.size();
        // Example: 5 tags show tags 0 to 2 plus a tile named "..."; exactly 3 tags show three
        // tiles and no extra tile.
        int minNum = size >= 3 ? 3 : size;//连载显示三个  如果大于3 显示更多
        header = new LibraryColumnSection(true, "连载", tagEntities.size() > 0, isStudent, 1);
        sectionList.add(header);
        for (int i = 0; i < minNum; i++) {
            SerialTagEntity serialTagEntity = tagEntities.get(i);
            // Serial columns are built from tags with type 99, and the tag code goes into mCode so
            // jumpToColumn and getColumnByLibraryType can match the tag again.
            ColumnEntity entity = new ColumnEntity(serialTagEntity.getTagName(), serialTagEntity.getCount(), 99, colorRes2[i % colorRes2.length]);
            entity.setMCode(serialTagEntity.getTagCode());
            header = new LibraryColumnSection(entity);
            sectionList.add(header);
        }
        if (tagEntities.size() > 3) {//连载大于三个 加个最后的更多
            // The "..." tile takes the last serial colour.
            ColumnEntity entity = new ColumnEntity(LIANZAI_MORE, 0, 99, colorRes2[colorRes2.length - 1]);
            header = new LibraryColumnSection(entity);
            sectionList.add(header);
        }


        List<ColumnEntity> materials = dto.getMaterialLibrary();
        header = new LibraryColumnSection(true, "作文题库", materials.size() > 0, isStudent, 2);
        sectionList.add(header);
        for (int i = 0; i < materials.size(); i++) {
            ColumnEntity entity = materials.get(i);
            entity.setBgRes(colorRes3[i % colorRes3.length]);
            // Material columns get type 110 and personal columns get type 120; jumpToColumn routes
            // both to the same list page as type 100.
            entity.setLibrayType(110);
            header = new LibraryColumnSection(entity);
            sectionList.add(header);
        }

        List<ColumnEntity> myLibrarys = dto.getPersonalLibrary();
        // Unlike the other sections, the personal section, header included, is skipped entirely
        // when its list is null or empty, so its has-items flag is always true here.
        if (myLibrarys != null && myLibrarys.size() > 0) {
            header = new LibraryColumnSection(true, getLibraryValue(), myLibrarys.size() > 0, isStudent, 3);
            sectionList.add(header);
            for (int i = 0; i < myLibrarys.size(); i++) {
                ColumnEntity entity = myLibrarys.get(i);
                entity.setBgRes(colorRes4[i % colorRes4.length]);
                entity.setLibrayType(120);
                header = new LibraryColumnSection(entity);
                sectionList.add(header);
            }
        }

        if (mView != null) {
            // The full tag list is passed along with the sections, not only the three tags shown.
            mView.updataList(sectionList, tagEntities);
            mView.finishRefresh();
        }
    }

    /**
     * 获取最新一次浏览记录
     *
     * @return 如果为空 说明初次登录 或者没有阅读记录
     */
    private BrowseHistory getBrowseHistory() {
        return BrowseHistoryDataHelper.getBrowseHistory();
    }

    /**
     * 判断当前用户是否是学生角色
     */
    private boolean checkCurrentRoleIsStudent() {
        return UserInfoUtil.isStudent();
    }

    /**
     * @param browseHistory 阅读记录
     * @param columnEntities 有序的在显示的栏目对象集合   从这个集合筛选出    具有当前浏览记录的栏目对象
     * @param serialTagDatas 连载数据  横向排列
     */
    private boolean checkBrowseHistoryIsInColumn(BrowseHistory browseHistory, List<LibraryColumnSection> columnEntities, List<SerialTagEntity> serialTagDatas) {
        if (browseHistory == null || columnEntities == null) {
            return false;
        }
        ColumnEntity entity = browseHistory.getColumnEntity();
        if (entity == null) {//数据异常
            return false;
        }
        return getColumnByLibraryType(entity, columnEntities, serialTagDatas);
    }

    /**
     * 从缓存中筛选保存的浏览记录对应的栏目对象
     *
     * @param entity         可能存在的对象
     * @param columnEntities 集合
     * @param serialTagDatas 连载数据 横排
     */
    private boolean getColumnByLibraryType(ColumnEntity entity, List<LibraryColumnSection> columnEntities, List<SerialTagEntity> serialTagDatas) {
        int size = columnEntities.size();
        boolean isHave = false;
        // A serial history (type 99) is matched by tag code against the full tag list. Any other
        // type is matched by questionSubType against the section columns, skipping sections whose
        // t is null.
        if (entity.getLibrayType() == 99) {//连载栏目
            if (serialTagDatas == null || serialTagDatas.size() == 0) {
                isHave = false;
            } else {
                String mCode = entity.getMCode();
                for (int i = 0, length = serialTagDatas.size(); i < length; i++) {
                    SerialTagEntity tagEntity = serialTagDatas.get(i);
                    String tagCode = tagEntity.getTagCode();
                    // A null tag code never matches, even when mCode is also null.
                    if (tagCode != null && tagCode.equals(mCode)) {
                        isHave = true;
                        break;
                    }
                }
            }
        } else {//其他类型栏目
            int questionSubType = entity.getQuestionSubType();
            // The first column with an equal questionSubType counts as a match, whatever its
            // library type.
            for (int i = 0; i < size; i++) {
                LibraryColumnSection section = columnEntities.get(i);
                ColumnEntity columnEntity = section.t;
                if (columnEntity != null && columnEntity.getQuestionSubType() == questionSubType) {
                    isHave = true;
                    break;
                }
            }
        }
        return isHave;
    }

    /**
     * 获取自己库名称
     */
    private String getLibraryValue() {
        boolean student = UserInfoUtil.isStudent();
        // Students see a teacher library label; other roles see a "我的文库" label with extra text
        // after it.
        return student ? "教师文库" : "我的文库(教师资源录入后台：www.library-admin.example)";
    }
}
