/*
 * Routes in-app navigation: each static method builds an Intent for one screen, puts the extras
 * that screen reads under fixed string keys, and starts it through AppUtils. Most methods also
 * report a custom analytics event through EventService. The article-detail overloads fill in
 * defaults (type 100, showOperator false or true, NotesPermission.COMPAT) and end in a few full
 * versions that first write a read-history record through ArticleService and then pick
 * NiceArticleDetailActivity or ArticleDetailTwoActivity by isOrigin. Some methods take their
 * context from AppUtils.getCurrentActivity and return early when it is null, while others use the
 * XHApplication instance. The two set-object assignment entries open their screen only once
 * Constants.CLASS_INFO_INITED is true, and otherwise post a ClassInfoUpdateEvent.
 */
package com.xh.common.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.appgole.analytics.EventService;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.ui.impl.AllCommentActivity;
import com.xh.article.article.ui.impl.AllQuotesActivity;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.article.article.ui.impl.ArticleSearchActivity;
import com.xh.article.article.ui.impl.BatchAssignActivity;
import com.xh.article.article.ui.impl.MessagesActivity;
import com.xh.article.article.ui.impl.MyEssayCloudBoxActivity;
import com.xh.article.article.ui.impl.MyEssaysActivity;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;
import com.xh.article.article.ui.impl.SearchPlusActivity;
import com.xh.article.article.ui.impl.SerialListActivity;
import com.xh.article.article.ui.impl.SerialTagActivity;
import com.xh.article.article.ui.impl.WriteAppreciationActivity;
import com.xh.article.article.ui.impl.WriteCompositionActivity;
import com.xh.article.article.ui.impl.WriteEssayActivity;
import com.xh.article.bean.BrowseHistory;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.main.ui.impl.MeiwenLibraryListActivity;
import com.xh.article.main.ui.impl.UseTimeActivity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.ui.impl.ClassManagementActivity;
import com.xh.article.mine.ui.impl.ClassMemberDetailActivity;
import com.xh.article.mine.ui.impl.CommentManageActivity;
import com.xh.article.mine.ui.impl.CreateCustomGroupActivity;
import com.xh.article.mine.ui.impl.MarkDetailActivity;
import com.xh.article.mine.ui.impl.StudentManagementActivity;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.ui.impl.CommonCorrectActivity;
import com.xh.article.mission.ui.impl.CommonCorrectedActivity;
import com.xh.article.mission.ui.impl.MissionActivity;
import com.xh.article.mission.ui.impl.SetObjectActivity;
import com.xh.article.mission.ui.impl.SetReadTaskTimeActivity;
import com.xh.article.mission.ui.impl.SetTimeActivity;
import com.xh.article.mission.ui.impl.StatisticTableActivity;
import com.xh.article.mission.ui.impl.TaskDetailStudentActivity;
import com.xh.article.mission.ui.impl.UnRevisePageActivity;
import com.xh.article.mission.ui.impl.UnRevisePageDetailActivity;
import com.xh.article.ranklist.bean.RankType;
import com.xh.article.ranklist.ui.impl.RankListDetailAct;
import com.xh.article.ranklist.ui.impl.RankPeriod;
import com.xh.article.ranklist.ui.impl.RankPersonalAct;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.common.constants.NotesPermission;
import com.xh.common.evenbus.event.ClassInfoUpdateEvent;
import com.xh.common.help.TimeServiceHelper;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.widget.BaseDialog;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 路由管理器
 *
 * 自定义页面跳转,跳转写这里,方便管理
 *
 */
public class RoutManager {

    /**
     * Log tag passed to every XHLog call in this class.
     */
    private static final String TAG = "RoutManager";

    /**
     * Static, so one dialog reference is shared across the whole process rather than held per
     * call.
     */
    private static BaseDialog sGuideDialog;

    /**
     * 去查看文章详情页面
     * @param id 文章id
     * @param title 文章标题
     * @param isOrigin 是否是原文
     * @param costTime 耗时
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, int costTime) {
        // Fills type with 100 and showOperator with false, then goes through the six-argument
        // overload, which adds NotesPermission.COMPAT before reaching the full seven-argument
        // version.
        toArticleDetail(id, title, isOrigin, 100, false, costTime);
    }

    /**
     * Same defaults as the overload above (type 100, showOperator false), but forwards the
     * caller's NotesPermission, which only the ArticleDetailTwoActivity branch puts into the
     * intent.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, int costTime, NotesPermission notesPermission) {
        toArticleDetail(id, title, isOrigin, 100, false, costTime, notesPermission);
    }

    /**
     * Uses type 100 and forwards the id list to the variant that stores it under
     * KEY_ARTICLE_DETAIL_ID_LIST.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, ArrayList<String> ids) {
        toArticleDetail(id, title, isOrigin, 100, ids);
    }
    /**
     * Uses type 100 and isWrite false; the chain then adds showOperator true on its way to the
     * task-aware full version.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, String articleTaskId) {
        toArticleDetail(id, title, isOrigin, 100, articleTaskId, false);
    }

    /**
     * Like the overload above, but the caller decides isWrite; showOperator still becomes true
     * further down the chain.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, String articleTaskId, boolean isWrite) {
        toArticleDetail(id, title, isOrigin, 100, articleTaskId, isWrite);
    }

    /**
     * Always opens NiceArticleDetailActivity, whatever isOrigin is, and waits for a result. Unlike
     * the other detail entries, it does not check for an empty id. The result returns to the
     * current activity under TaskDetailStudentActivity.REQUEST_CODE.
     */
    public static void toArticleDetailForResult(String id, String title, Boolean isOrigin, String articleTaskId, boolean isWrite, int type) {
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // With no foreground activity the method returns before any read-history write, so nothing
        // is recorded for a page that never opens.
        if (activity == null) {
            return;
        }

        // The history kind is 2 when isOrigin is true and 1 otherwise. isOrigin is a Boolean, so a
        // null value throws NullPointerException when it is unboxed here.
        ArticleService.updataReadHistory(id, title, isOrigin ? 2 : 1, null);

        Intent intent = new Intent();
        XHLog.d(TAG, "查看美文详情:" + id);
        intent.setClass(activity, NiceArticleDetailActivity.class);
        // Here type is the caller's value, passed straight through, and is not the default 100
        // that the plain overloads use.
        intent.putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // putExtras merges the bundle into the intent's extras, so the task id and the directly
        // put extras all arrive in one extras map. The id also ends up in it twice, with the same
        // value.
        bundle.putString("KEY_ARTICLE_TASK_ID", articleTaskId);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        intent.putExtra("IS_WRITE", isWrite);
        // This variant writes the flag under the lowercase key "isorigin", not the "isOrigin" key
        // used by the non-task variants.
        intent.putExtra("isorigin", isOrigin);
        // The request code ties the result to TaskDetailStudentActivity's handling. The current
        // activity is looked up again here rather than reusing the local one.
        AppUtils.getCurrentActivity().startActivityForResult(intent, TaskDetailStudentActivity.REQUEST_CODE);
    }


    /**
     * Adds NotesPermission.COMPAT so that callers who don't care about note permissions get a
     * fixed default.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, int type, boolean showOperator, int costTime) {
        toArticleDetail(id, title, isOrigin, type, showOperator, costTime, NotesPermission.COMPAT);
    }

    public static void toArticleDetail(String id, String title, Boolean isOrigin, int type, boolean showOperator, int costTime, NotesPermission notesPermission) {
        // A null or empty id shows a toast and stops before the history write, so no record is
        // made for an article that can't be opened.
        if(TextUtils.isEmpty(id)) {
            AppUtils.showToast("文章id不能为空");
            return;
        }

        // Recorded before the page starts, so the history entry exists even if the detail page
        // fails to load its content.
        ArticleService.updataReadHistory(id, title, isOrigin ? 2 : 1, null);

        Intent intent = new Intent();
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // Worked example: isOrigin true opens NiceArticleDetailActivity with IS_WRITE true, type,
        // SHOW_COMMENT equal to showOperator, and costTime. isOrigin false opens
        // ArticleDetailTwoActivity with only the notes permission, so type, showOperator and
        // costTime are dropped.
        if(isOrigin) {
            XHLog.d(TAG, "查看美文详情:" + id);
            intent.setClass(activity, NiceArticleDetailActivity.class);
            intent.putExtra("IS_WRITE", true);
            intent.putExtra("type", type);
            intent.putExtra("SHOW_COMMENT", showOperator);
            intent.putExtra("costTime", costTime);
        } else {
            XHLog.d(TAG, "查看文章详情:" + id);
            intent.setClass(activity, ArticleDetailTwoActivity.class);
            // NotesPermission travels as a Serializable extra, so the receiver must read it back
            // with the same key and cast it to NotesPermission.
            intent.putExtra("EXTRA_NOTES_PERMISSION", notesPermission);
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        // Both branches send isOrigin under the camel-case key, next to the id in both the bundle
        // and the direct extra.
        intent.putExtra("isOrigin", isOrigin);

        AppUtils.startActivity(intent);
    }

    /**
     * 打开美文详情页面
     * @param columnEntity
     * @param columnArticleEntity
     * @param type 为 2 时保存浏览历史
     */
    public static void openNiceArticleDetailActivity(ColumnEntity columnEntity, ColumnArticleEntity columnArticleEntity, int type) {
        // A null entity stops here with a toast; columnEntity itself is not checked and may be
        // null.
        if (columnArticleEntity == null) {
            AppUtils.showToast("文章不能为空");
            return;
        }

        // questionId is used as the article id, and questionUserType becomes the "type" extra. An
        // empty questionId stops the method before anything is recorded.
        String questionId = columnArticleEntity.getQuestionId();
        String title = columnArticleEntity.getTitle();
        int questionUserType = columnArticleEntity.getQuestionUserType();
        if (TextUtils.isEmpty(questionId)) {
            AppUtils.showToast("文章id不能为空");
            return;
        }

        // History kind is fixed at 2 because this entry always opens the NiceArticleDetailActivity
        // page.
        ArticleService.updataReadHistory(questionId, title, 2, null);

        Intent intent =new Intent();
        intent.setClass(AppUtils.getCurrentActivity(), NiceArticleDetailActivity.class);
        intent.putExtra("IS_WRITE", true);
        intent.putExtra("type", questionUserType);
        intent.putExtra("SHOW_COMMENT", true);
        // The caller's type is passed on as "flag", kept apart from "type", which carries
        // questionUserType.
        intent.putExtra("flag", type);
        // costTime comes from the entity, not from a caller argument as in the toArticleDetail
        // overloads.
        intent.putExtra("costTime", columnArticleEntity.getCostTime());

        Bundle bundle = new Bundle();
        bundle.putString("id", questionId);
        intent.putExtras(bundle);
        intent.putExtra("id", questionId);
        intent.putExtra("isOrigin", true);

        AppUtils.startActivity(intent);

        // Browse history is saved only when type is 2, and only after the start call. The
        // BrowseHistory is built from both entities, including a columnEntity that may be null.
        if (type == 2) {
            BrowseHistoryDataHelper.saveBrowseHistory(new BrowseHistory(columnEntity, columnArticleEntity));
        }
    }

    /**
     * 从任务进入文章详情
     *
     * @param id
     * @param title
     */
    public static void toArticleDetail(String id, String title) {
        // The activity is checked before the id, so with no foreground activity an empty id
        // returns silently, without the toast.
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if(TextUtils.isEmpty(id)) {
            AppUtils.showToast("文章id不能为空");
            return;
        }

        // History kind is fixed at 1 because this path always opens ArticleDetailTwoActivity.
        ArticleService.updataReadHistory(id, title, 1, null);

        Intent intent = new Intent();
        intent.setClass(activity, ArticleDetailTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Both flags are always true on this path, which tells the detail page that it was opened
        // from a finished task.
        bundle.putBoolean("KEY_ARTICLE_DETAIL_FROM_TASK", true);
        bundle.putBoolean("IS_DONE", true);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        AppUtils.startActivity(intent);
    }

    /**
     * Worked example: isOrigin true with type 5 opens NiceArticleDetailActivity with type 5.
     * isOrigin false opens ArticleDetailTwoActivity and drops the type. In both cases the id list
     * is sent.
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, int type, ArrayList<String> ids) {
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if(TextUtils.isEmpty(id)) {
            AppUtils.showToast("文章id不能为空");
            return;
        }

        ArticleService.updataReadHistory(id, title, isOrigin ? 2 : 1, null);

        Intent intent = new Intent();
        if(isOrigin) {
            XHLog.d(TAG, "查看美文详情:" + id);
            intent.setClass(activity, NiceArticleDetailActivity.class);
            intent.putExtra("type", type);
        } else {
            XHLog.d(TAG, "查看文章详情:" + id);
            intent.setClass(activity, ArticleDetailTwoActivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The list is stored as a Serializable, so the receiver reads it back as an ArrayList of
        // ids.
        bundle.putSerializable("KEY_ARTICLE_DETAIL_ID_LIST", ids);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        intent.putExtra("isOrigin", isOrigin);

        AppUtils.startActivity(intent);
    }

    /**
     * 去查看修改文章详情页面
     *
     * @param id
     * @param title
     * @param isOrigin
     * @param type
     * @param taskId   任务id
     * @param isWrite  是否可写
     */
    public static void toArticleDetail(String id, String title, Boolean isOrigin, int type, String taskId, boolean isWrite) {
        // Adds showOperator true as the default for task-based detail views.
        toArticleDetail(id, title, isOrigin, type, taskId, isWrite, true);
    }

    public static void toArticleDetail(String id, String title, Boolean isOrigin, int type, String taskId, boolean isWrite, boolean showOperator) {
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The activity check comes first, so a missing activity skips this toast entirely.
        if (TextUtils.isEmpty(id)) {
            AppUtils.showToast("文章id不能为空");
            return;
        }

        ArticleService.updataReadHistory(id, title, isOrigin ? 2 : 1, null);

        Intent intent = new Intent();
        if (isOrigin) {
            intent.setClass(activity, NiceArticleDetailActivity.class);
            // type is sent only to NiceArticleDetailActivity; the other branch gets no type extra.
            intent.putExtra("type", type);
        } else {
            intent.setClass(activity, ArticleDetailTwoActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("KEY_ARTICLE_TASK_ID", taskId);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        intent.putExtra("IS_WRITE", isWrite);
        // Uses the lowercase "isorigin" key, matching toArticleDetailForResult, so receivers on
        // this path must read that spelling.
        intent.putExtra("isorigin", isOrigin);
        // SHOW_OPERATOR is sent to both target pages, unlike SHOW_COMMENT in the non-task variant,
        // which reaches only the original-article page.
        intent.putExtra("SHOW_OPERATOR", showOperator);
        AppUtils.startActivity(intent);

    }

    /**
     * 去查看文章的预览界面
     * @param id 文章id
     */
    public static void toPreReviseDetail(String id, String articleTaskId) {
        // isUnrevise defaults to true.
        toPreReviseDetail(id, articleTaskId, true);
    }
    public static void toPreReviseDetail(String id, String articleTaskId, boolean isUnrevise) {
        Intent intent = new Intent();
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // The analytics event below is sent even when no activity is present and nothing was
        // started.
        if(activity != null) {
            intent.setClass(activity, UnRevisePageDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("KEY_ARTICLE_TASK_ID", articleTaskId);
            intent.putExtra("KEY_IS_UNREVISE", isUnrevise);
            AppUtils.startActivity(intent);
        }
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看文章预览:" + id);
    }

    /**
     * 去查看全部引用界面
     * @param id 文章id
     */
    public static void toAllQuotes(String id) {
        Intent intent = new Intent();
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // As in the preview entry above, the analytics event fires whether or not the page was
        // started.
        if (activity != null) {
            intent.setClass(activity, AllQuotesActivity.class);
            intent.putExtra("id", id);
            AppUtils.startActivity(intent);
        }
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看文章引用列表:" + id);
    }

    /**
     * 去查看全部评论界面
     *
     * @param id 文章 Id
     */
    public static void toAllComment(String id, int flag) {
        Intent intent = new Intent();
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        if (activity != null) {
            intent.setClass(activity, AllCommentActivity.class);
            intent.putExtra("id", id);
            // The caller's flag reaches AllCommentActivity under the "type" key.
            intent.putExtra("type", flag);
            AppUtils.startActivity(intent);
        }

        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看全部评论页面:" + id);
    }

    /**
     * 去查看消息列表
     */
    public static void toMessages() {
        Intent intent =new Intent();
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // Without a foreground activity nothing opens, but the message-list event is still
        // counted.
        if(activity != null) {
            intent.setClass(activity, MessagesActivity.class);
            AppUtils.startActivity(intent);
        }
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看消息列表");
    }

    /**
     * 去查看评论管理界面
     */
    public static void toCommentManage() {
        Intent intent = new Intent();
        // Takes the current activity directly, with no null check, unlike the entries above.
        intent.setClass(AppUtils.getCurrentActivity(), CommentManageActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看评论管理界面");
    }

    /**
     * 跳转到我的心情随笔草稿页面
     */
    public static void toMyEssays() {
        Intent intent = new Intent();
        intent.setClass(AppUtils.getCurrentActivity(), MyEssaysActivity.class);
        AppUtils.startActivity(intent);
        // The log line runs after the start call, so it marks the point where the intent was
        // handed off, not a confirmed page open.
        XHLog.i(TAG, "写随笔,跳转到我的心情随笔页面");
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看心情随笔草稿页面");
    }

    /**
     * flag and the column entity travel together in one bundle that SerialTagActivity reads.
     */
    public static void toSerialTagPage(int flag, ColumnEntity columnEntity) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("ColumnEntity", columnEntity);
        bundle.putInt("flag", flag);
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), SerialTagActivity.class);
        AppUtils.startActivity(intent);
        XHLog.i(TAG, "跳转到连载标签页");
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看连载标签页");
    }

    /**
     * 进入指定连载的tag列表页面
     * @param serialTagEntity 连载标签
     */
    public static void toSerialListPage(SerialTagEntity serialTagEntity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A null tag entity is still put into the bundle, so the page opens and the null surfaces
        // only in the event step below.
        bundle.putSerializable("SERIAL_TAG", serialTagEntity);
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), SerialListActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        try {
            // getTagName on a null entity throws here; the catch prints the stack trace and skips
            // the event, so navigation is unaffected.
            EventService.customEvent(2, "查看指定连载tag列表页面:" + serialTagEntity.getTagName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openSerialListActivity(SerialTagEntity serialTagEntity, ColumnEntity columnEntity) {
        // The caller's columnEntity is changed in place: its code and name are overwritten with
        // the tag's, so the caller sees these values afterwards. A null columnEntity throws here,
        // outside the try.
        columnEntity.setMCode(serialTagEntity.getTagCode());
        columnEntity.setName(serialTagEntity.getTagName());

        // The intent comes from BatchAssignActivity's factory, with the SERIAL type, the tag code
        // and the modified column entity.
        AppUtils.startActivity(BatchAssignActivity.newIntent(BatchAssignActivity.Type.SERIAL, serialTagEntity.getTagCode(), columnEntity));

        /**
         * 自定义事件统计
         */
        try {
            EventService.customEvent(2, "查看指定连载tag列表页面:" + serialTagEntity.getTagName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toSearchLib() {
        // Passing null means no KEY_COLUMN_SEARCH extra is added, so the search page gets no
        // column.
        toSearchLib(null);
    }

    /**
     * 去文库搜索页面
     */
    public static void toSearchLib(ColumnEntity currentEntity) {
        Intent intent = new Intent();
        // The extra is added only for a non-null column, so the receiver can use the key's
        // presence to tell a column search from a general one.
        if (currentEntity != null) {
            intent.putExtra("KEY_COLUMN_SEARCH", currentEntity);
        }
        intent.setClass(AppUtils.getCurrentActivity(), SearchPlusActivity.class);
        AppUtils.startActivity(intent);
        XHLog.i(TAG, "跳转到文库搜索页面");
        /**
         * 自定义事件统计
         */
        try {
            // With no column the label has an empty name in it, giving "查看搜索页面".
            EventService.customEvent(2, "查看" + (currentEntity == null ? "" : currentEntity.getName()) + "搜索页面");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去写文章页面
     *
     * @param type
     * @param originalId
     * @param id
     * @param taskId
     */
    public static void toWrite(int type, String originalId, String id, String taskId) {
        // modify is fixed at false, which becomes 0 in the intent.
        toRealWrite(type, originalId, id, taskId, false);
    }

    public static void toWriteWithModify(int type, String originalId, String id, String taskId, boolean modify) {
        // Same as toWrite, but the caller sets modify, which is sent as 1 or 0.
        toRealWrite(type, originalId, id, taskId, modify);
    }

    /**
     *
     * @param type 1：随感赏析 2：心情随笔 3：命题作文
     * @param originalId
     * @param id
     * @param taskId
     * @param modify
     */
    private static void toRealWrite(int type, String originalId, String id, String taskId, boolean modify) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // A null or empty originalId or taskId is replaced with "", so the write page never
        // receives null for these two extras.
        intent.putExtra("originalId", TextUtils.isEmpty(originalId) ? "" : originalId);
        intent.putExtra("type", type);
        intent.putExtra("taskId", TextUtils.isEmpty(taskId) ? "" : taskId);
        // modify is sent as an int, 1 or 0, not as a boolean, so the receiver must read it as an
        // int.
        intent.putExtra("modify", modify ? 1 : 0);
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // The extras are filled before this check, but nothing is started without an activity, so
        // the type is never validated in that case.
        if(activity == null) {
            return;
        }
        // Only types 1, 2 and 3 open a page. Worked example: type 2 opens WriteEssayActivity and
        // counts "写心情随笔". Type 0 or any other value throws IllegalArgumentException before any
        // start call.
        switch (type) {
            case 0:
                throw new IllegalArgumentException("没有这种文章类型");
            case 1:
                intent.setClass(activity, WriteAppreciationActivity.class);
                XHLog.d(TAG, "写随感赏析");
                /**
                 * 自定义事件统计
                 */
                EventService.customEvent(2, "写随感赏析");
                break;
            case 2:
                intent.setClass(activity, WriteEssayActivity.class);
                XHLog.d(TAG, "写心情随笔");
                /**
                 * 自定义事件统计
                 */
                EventService.customEvent(2, "写心情随笔");
                break;
            case 3:
                intent.setClass(activity, WriteCompositionActivity.class);
                XHLog.d(TAG, "写命题作文");
                /**
                 * 自定义事件统计
                 */
                EventService.customEvent(2, "写命题作文");
                break;
            default:
                throw new IllegalArgumentException("没有这种文章类型");
        }
        // Reached only after one of the three valid cases has set the target class.
        AppUtils.startActivity(intent);
    }

    /**
     * 布置作业==>设置对象
     */
    public static void toAssignment(SetObjectReq task) {
        // When class info is not ready, no page opens. A ClassInfoUpdateEvent is posted instead,
        // and the caller must call this method again to navigate.
        if (Constants.CLASS_INFO_INITED) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SET_TASK", task);
            intent.putExtras(bundle);

            intent.setClass(AppUtils.getCurrentActivity(), SetObjectActivity.class);
            AppUtils.startActivity(intent);

            XHLog.d(TAG, "布置作业==>设置对象");
        } else {
            EventBus.getDefault().post(new ClassInfoUpdateEvent());
        }
        // This event is counted on both branches, so it records the attempt even when only the
        // refresh event was posted.
        try {
            /**
             * 自定义事件统计
             */
            EventService.customEvent(2, "布置作业-设置对象");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors toAssignment for reading tasks: it is gated by the same flag, opens the same
     * SetObjectActivity, and passes a READ_TASK plus the caller's flag.
     */
    public static void toReadAssignment(ReadTaskInfo taskInfo, int flag) {
        if (Constants.CLASS_INFO_INITED) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("READ_TASK", taskInfo);
            bundle.putInt("flag", flag);
            intent.putExtras(bundle);

            intent.setClass(AppUtils.getCurrentActivity(), SetObjectActivity.class);
            AppUtils.startActivity(intent);

            XHLog.d(TAG, "布置作业==>设置对象");
        } else {
            EventBus.getDefault().post(new ClassInfoUpdateEvent());
        }

        try {
            /**
             * 自定义事件统计
             */
            EventService.customEvent(2, "布置作业-设置对象");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 布置作业==>设置时间
     */
    public static void toAssignmentSetTime(SetObjectReq task) {
        // Not gated on CLASS_INFO_INITED, unlike the set-object step, so it opens regardless of
        // class-info state.
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SET_TASK", task);
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), SetTimeActivity.class);
        AppUtils.startActivity(intent);

        XHLog.d(TAG, "布置作业==>设置时间");
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "布置作业-设置时间");
    }

    /**
     * 布置作业==>设置时间
     */
    public static void toAssignmentSetTime(ReadTaskInfo task) {
        // flag is fixed at 1 here, while toReadAssignment lets the caller choose it.
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("READ_TASK", task);
        bundle.putInt("flag", 1);
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), SetTimeActivity.class);
        AppUtils.startActivity(intent);

        XHLog.d(TAG, "布置作业==>设置时间");
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "布置作业-设置时间");
    }

    /**
     * 阅读任务布置==>设置时间
     */
    public static void toAssignmentReadSetTime(ReadTaskInfo task) {
        // Sends the reading task to SetReadTaskTimeActivity instead of SetTimeActivity, and adds
        // no flag.
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("READ_TASK", task);
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), SetReadTaskTimeActivity.class);
        AppUtils.startActivity(intent);

        XHLog.d(TAG, "布置作业==>设置时间");
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "布置作业-设置时间");
    }
    /**
     * 进入学生管理
     */
    public static void toStudentManagement(){
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        if(activity != null) {
            // The event is counted only when an activity exists, unlike most other entries in this
            // class.
            XHActivityUtil.startActivity(activity, StudentManagementActivity.class);
            /**
             * 自定义事件统计
             */
            EventService.customEvent(2, "查看学生管理页面");
        }
    }

    /**
     * 进入班级管理
     */
    public static void toClassManagement(){
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        // The bundle is empty, so putExtras adds nothing to the intent.
        intent.putExtras(bundle);
        intent.setClass(AppUtils.getCurrentActivity(), ClassManagementActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看班级管理页面");
    }

    /**
     * 阅读时间用完
     */
    public static void toTimeOutPage(){
        XHLog.d(TAG,"启动 UseTimeActivity");
        // The timer service is switched off before the activity check, so it stays off even when
        // no page can be shown.
        TimeServiceHelper.setOpen(false);
        AppCompatActivity activity= AppUtils.getCurrentActivity();
        // The try covers both the start call and the event, so an exception from either is printed
        // and swallowed.
        try {
            if(activity != null) {
                Intent intent =new Intent();
                intent.setClass(activity, UseTimeActivity.class);
                AppUtils.startActivity(intent);
            }
            /**
             * 自定义事件统计
             */
            EventService.customEvent(2, "查看阅读时间用完提示页面");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 进入任务页
     */
    public static void toMission(){
        // Uses AppUtils' class-based start overload, so no extras reach MissionActivity.
        AppUtils.startActivity(MissionActivity.class);

        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看阅读时间用完任务页面");
    }

    /**
     * 进入成绩统计表页面
     */
    public static void toStatisticTable(){
        AppUtils.startActivity(StatisticTableActivity.class);

        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看成绩表页面");
    }

    public static void toMarkDetail(MarkEntity markEntity) {
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mark", markEntity);
        intent.putExtras(bundle);
        // The application context only gives setClass its package name, so this entry doesn't
        // depend on a foreground activity.
        intent.setClass(XHApplication.getXHApplication(), MarkDetailActivity.class);
        AppUtils.startActivity(intent);
    }

    /**
     * 去练文章待批改界面
     */
    public static void toCorrent() {
        Intent intent = new Intent();
        intent.setClass(XHApplication.getXHApplication(), CommonCorrectActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看练文章-待批改-列表页");
    }

    /**
     * 去练文章已批改界面
     */
    public static void toCorrented() {
        Intent intent = new Intent();
        intent.setClass(XHApplication.getXHApplication(), CommonCorrectedActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看自练文章-已批改-列表页");
    }

    public static void toCreateCustom(CustomGroupEntity entity, HashMap<Integer, String> map) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customGroupEntity", entity);
        // The entity and the selection map both travel as Serializable extras in one bundle,
        // alongside isAdd true.
        bundle.putSerializable("seletedInfos", map);
        intent.putExtra("isAdd", true);
        intent.putExtras(bundle);
        intent.setClass(XHApplication.getXHApplication(), CreateCustomGroupActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看自建组编辑界面(增加)");
    }


    public static void toCreateCustom() {
        Intent intent = new Intent();
        // Only isAdd false is sent; no entity or selection map, so CreateCustomGroupActivity
        // starts with nothing prefilled.
        intent.putExtra("isAdd", false);
        intent.setClass(XHApplication.getXHApplication(), CreateCustomGroupActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看自建组编辑界面(创建)");
    }

    /**
     * 进入班级详情页面
     */
    public static void toClassDetail(boolean isOffical, int classId) {
        Intent intent = new Intent();
        // classId is sent as an int extra, next to the isOffical flag.
        intent.putExtra("isOffical", isOffical);
        intent.putExtra("classId", classId);
        intent.setClass(XHApplication.getXHApplication(), ClassMemberDetailActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看班级详情");
    }

    /**
     * 进入修改列表预览页
     */
    public static void toUnRevisePage() {
        Intent intent = new Intent();
        intent.setClass(XHApplication.getXHApplication(), UnRevisePageActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看待修改的列表页面");
    }

    /**
     * 美文库点击列表进入列表页面
     */
    public static void toMeiwenLibraryList(ColumnEntity columnEntity) {
        // A questionUserType of 100 opens the batch-assign page, with no analytics event. Any
        // other value opens MeiwenLibraryListActivity and counts the event. A null columnEntity
        // throws here.
        if(columnEntity.getQuestionUserType() == 100) {
            AppUtils.startActivity(BatchAssignActivity.newIntent(columnEntity));
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ColumnEntity", columnEntity);
            intent.putExtras(bundle);
            intent.setClass(XHApplication.getXHApplication(), MeiwenLibraryListActivity.class);
            AppUtils.startActivity(intent);
            /**
             * 自定义事件统计
             */
            EventService.customEvent(2, "查看美文库列表");
        }
    }


    /**
     * 进入云草稿箱
     */
    public static void toCloudDraftBox() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Empty bundle again; MyEssayCloudBoxActivity receives no extras.
        intent.putExtras(bundle);
        intent.setClass(XHApplication.getXHApplication(), MyEssayCloudBoxActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "查看云信箱界面");
    }

    /**
     * 跳转美文搜索页面
     */
    public static void toArticleSearch() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setClass(XHApplication.getXHApplication(), ArticleSearchActivity.class);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "跳转到佳作搜索界面");
    }

    /**
     * 排行榜详情页面
     * @param period
     * @param rankType
     * @param periodValue
     */
    public static void toRankListDetailAct(RankPeriod period, RankType rankType, CharSequence periodValue) {
        Intent intent = new Intent();
        intent.setClass(XHApplication.getXHApplication(), RankListDetailAct.class);
        // Enums travel as their ordinal, so the receiver must map the int back through the same
        // RankPeriod and RankType order. Reordering or inserting constants silently changes what a
        // stored or in-flight value means. For example, the second declared period is sent as 1. A
        // null period or rankType throws NullPointerException here, before anything is started.
        intent.putExtra("period", period.ordinal());
        intent.putExtra("rank_type", rankType.ordinal());
        // periodValue is sent as a CharSequence extra.
        intent.putExtra("period_value", periodValue);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "跳转到排行榜详情");
    }

    /**
     * 个人主页积分榜
     * @param studentId
     * @param period
     */
    public static void toRankPersonalAct(String studentId, RankPeriod period) {
        Intent intent = new Intent();
        intent.setClass(XHApplication.getXHApplication(), RankPersonalAct.class);
        // The period ordinal goes under "rank_period" here, while the detail page uses "period". A
        // null period throws NullPointerException before anything starts.
        intent.putExtra("rank_period", period.ordinal());
        intent.putExtra("student_id", studentId);
        AppUtils.startActivity(intent);
        /**
         * 自定义事件统计
         */
        EventService.customEvent(2, "个人主页积分榜");
    }

}
