/*
 * Builds and shows the app's prompt dialogs and pickers from static helpers, so callers need no
 * dialog setup of their own. Most alert-style helpers fill an XHAlertDialog.DialogProperty with a
 * title, content and button labels, then hand it with a listener to TipDialogHelper. The target is
 * whatever activity AppUtils.getCurrentActivity() returns at call time. Some helpers wrap the
 * caller's listener so the dialog is dismissed after the caller's callback runs, while others pass
 * the listener straight through. Fragment-based dialogs (publish, rules list, big image, date and
 * wheel pickers) are configured through chained setters for width, dim amount, outside-cancel and
 * animation, then either returned unshown or shown on the activity's support FragmentManager. The
 * class keeps no state between calls.
 */
package com.xh.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.aartunc.R;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.BigImageDialog;
import com.xh.common.widget.DateWheelPickerDialog;
import com.xh.common.widget.PublishDialog;
import com.xh.common.widget.RulesListDialog;
import com.xh.common.widget.SimpleWheelPickerDialog;
import com.xh.common.widget.TaskPromptDialog;
import com.xh.view.TipDialogHelper;
import com.xh.view.ToastUtil;
import com.xh.view.XHAlertDialog;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>
 * 统一的dialog管理
 */

public class DialogManager {


    /**
     * 全屏显示dialog
     *
     * @param dialog dialog
     */
    public static void fullScreenShowDialog(Dialog dialog, Activity activity) {

        // The size comes from the passed activity's display, not from the dialog's own context, so
        // the dialog is sized to the screen of that activity.
        Display d = activity.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        Window window = dialog.getWindow();
        // When the dialog has no window, neither the animation nor the width is applied and the
        // call has no effect.
        if (window != null) {
            window.setWindowAnimations(R.style.DefaultAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            Point viewPoint = new Point();
            // getSize fills the point with the display's width and height in pixels; only x is
            // used, so the dialog's height stays at whatever the layout params already held.
            d.getSize(viewPoint);
            lp.width = viewPoint.x;
            // Changes to the params take effect only once they are written back through
            // setAttributes.
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * 创建规则列表
     *
     * @param type 规则类型
     * @return 返回RulesListDialog
     */
    public static RulesListDialog createRulesListDialog(int type) {
        // The instance comes from getInstance for the given rule type; the settings below are
        // applied on top of it, and the dialog is returned unshown for the caller to show.
        RulesListDialog ruleListDialog = RulesListDialog.getInstance(type);
        // Touches outside do not close it, the background is dimmed by half, and 500 is passed as
        // the width.
        ruleListDialog.setOutCancel(false)
                .setDimAmount(0.5f)
                .setWidth(500)
                .setAnimStyle(R.style.DefaultAnimation);
        return ruleListDialog;
    }

    /**
     * 只有确认按钮的提示
     *
     * @param title          标题
     * @param content        内容
     * @param positiveLab    按钮文案
     * @param dialogListener 按钮的点击回调
     */
    public static void showPositiveDialog(String title, String content, String positiveLab, XHAlertDialog.DialogActionListener dialogListener) {
        // A new property object is built on each call, so settings from one dialog never carry
        // into the next.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        // A null or empty title is never set, which leaves the property's title at its default;
        // showUploadErrorDialog relies on this by passing null.
        if (!TextUtils.isEmpty(title)) {
            dialogProperty.setTitle(title);
        }
        // Content and label are set even when null or empty; how those render is up to
        // XHAlertDialog.
        dialogProperty.setContent(content);
        dialogProperty.setPositiveLab(positiveLab);
        //当前activity可能为空
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // With no current activity the dialog is skipped silently and dialogListener is never
        // called.
        if (activity != null) {
            TipDialogHelper.show(activity, dialogProperty, dialogListener);
        }
    }

    /**
     * 发布点击
     */
    public static BaseDialog showPublishDialog(PublishDialog.OnPublishClickLisenter lisenter) {
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // The dialog is shown on the current activity's support FragmentManager with half dim, no
        // outside cancel and width 460, and the shown BaseDialog is returned so the caller can
        // keep a handle on it.
        return PublishDialog.getInstance().setLisenter(lisenter).setDimAmount(
                0.5f).setOutCancel(false).setWidth(460).setAnimStyle(R.style.DefaultAnimation).show(activity
                .getSupportFragmentManager());
    }

    /**
     * 发布点击
     * @param dialogActionListener 按钮的回调
     */
    public static void showPublishDialog(final XHAlertDialog.DialogActionListener dialogActionListener) {
        // Fixed title, content and two labels; the negative button stands for saving to the cloud
        // box and the positive one for submitting.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("发表提示");

        dialogProperty.setContent("提交——分享自己的风采；\n\n存云端——留下自己的精彩。");
        dialogProperty.setNegativeLab("存云信箱");
        dialogProperty.setPositiveLab("提交");

        // The wrapper forwards each of the three actions to the caller's listener when one is
        // given, then dismisses the dialog itself, so callers need not dismiss and a null listener
        // still closes the dialog.
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(Dialog dialog) {
                // The caller's callback runs before dismiss, so it sees the dialog still open.
                if (dialogActionListener != null) {
                    dialogActionListener.onNegativeAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReportAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onReportAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public static void showDeleteDialog(final XHAlertDialog.DialogActionListener dialogActionListener) {

        // Fixed message with the negative label first and the positive second; only these two
        // actions are forwarded, and nothing here dismisses the dialog, so what happens to it
        // after a press depends on SimpleXHDialogListener and the caller's callbacks.
        TipDialogHelper.showNoTitleDialog(AppUtils.getCurrentActivity(), "删除后数据不可恢复，是否确定要删除？", "取消", "确定", new SimpleXHDialogListener() {
                    @Override
                    public void onPositiveAction(Dialog dialog) {
                        if (dialogActionListener != null) {
                            dialogActionListener.onPositiveAction(dialog);
                        }
                    }

                    @Override
                    public void onNegativeAction(Dialog dialog) {
                        if (dialogActionListener != null) {
                            dialogActionListener.onNegativeAction(dialog);
                        }
                    }


                }
        );
    }

    /**
     * 发布弹框
     *
     * @param checkingFinish 是否禁用显示范围
     * @param lisenter       发布点击监听
     */
    public static BaseDialog showPublishDialog(boolean checkingFinish, PublishDialog.OnPublishClickLisenter lisenter) {
        AppCompatActivity activity = AppUtils.getCurrentActivity();
        // Returns null when there is no current activity, so callers must check the result;
        // otherwise disableDisplayRange(checkingFinish) is applied before the same listener, dim,
        // width and animation settings as the single-argument overload.
        return activity == null ? null : PublishDialog.getInstance().disableDisplayRange(checkingFinish).setLisenter
                (lisenter).setDimAmount(
                0.5f).setOutCancel(false).setWidth(460).setAnimStyle(R.style.DefaultAnimation).show(activity
                .getSupportFragmentManager());
    }


    /**
     * 取消提示
     *
     * @param dialogActionListener 按钮的点击回调
     */
    public static void showCancleDialog(final XHAlertDialog.DialogActionListener dialogActionListener) {
        // Same forward-then-dismiss wrapper as the publish prompt; here the positive button is the
        // one the content text ties to leaving without saving.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("小美提示");
        dialogProperty.setContent("你是否要取消？点击“确定”，数据不保存。");
        dialogProperty.setNegativeLab("取消");
        dialogProperty.setPositiveLab("确定");
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onNegativeAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReportAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onReportAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 写作界面取消提示
     *
     * @param dialogActionListener 按钮的点击回调
     */
    public static void showWriteCancleDialog(final XHAlertDialog.DialogActionListener dialogActionListener) {
        // Here the negative label means leaving without saving and the positive means saving, the
        // reverse of showCancleDialog, where positive discards; callers must map their handlers
        // accordingly.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("取消操作提示");
        dialogProperty.setContent("有新内容，是否要保存？\n\n直接退出数据不保存。");
        dialogProperty.setNegativeLab("直接退出");
        dialogProperty.setPositiveLab("保存");
        // Each action is forwarded before the dialog is dismissed, so a save started in
        // onPositiveAction begins while the dialog is still on screen.
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onNegativeAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReportAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onReportAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * @param errorMessage   错误文案
     * @param dialogListener 按钮的点击回调
     */
    public static void showLimitDialog(String errorMessage, XHAlertDialog.DialogActionListener dialogListener) {
        // The whole body is guarded, so a failure in the config lookup or in showing the dialog is
        // printed and swallowed, and the listener then never fires.
        try {
            // Only a null or empty message is replaced; AppConfigManager's isSelfVersion picks the
            // default, a daily writing-limit message when true and a teacher-restricted message
            // otherwise.
            if (TextUtils.isEmpty(errorMessage)) {
                if (AppConfigManager.get().isSelfVersion()) {
                    errorMessage = "你今日写作篇数达到了上限，请注意休息，明日再写吧~";
                } else {
                    errorMessage = "你已被限制了自练写作\n\n请联系你的任课老师开放写作权限";
                }
            }
            // No negative button is shown; dialogListener receives the press of the single
            // positive button.
            TipDialogHelper.showNoNegativeDialog(AppUtils.getCurrentActivity(), "小美提示", errorMessage, "恩，我知道了", dialogListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Deprecated
    public static TaskPromptDialog createTaskPromptDialog(Context context, String text) {
        // Built against the given context rather than the current activity; the positive button
        // gets a fixed label and a null listener, and the dialog is returned unshown.
        TaskPromptDialog dialog = new TaskPromptDialog(context);
        return dialog.builder().setPromptContent(text).setPositiveButton("再想想", null);
    }

    public static BaseDialog createBigImage(String url) {
        BigImageDialog dialog = new BigImageDialog();
        // The URL travels in the fragment arguments under the key "url", so it is kept when the
        // fragment is recreated; BigImageDialog has to read the same key.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        // Unlike the other fragment dialogs here, touching outside closes this one, and no width
        // is set.
        dialog.setOutCancel(true)
                .setDimAmount(0.5f)
                .setAnimStyle(R.style.DefaultAnimation);
        return dialog;
    }

    /**
     * 编辑界面连载排序提示
     *
     * @param dialogActionListener 按钮的点击回调
     */
    public static void showEditTipDialog(final XHAlertDialog.DialogActionListener dialogActionListener) {
        // Fixed title, content and labels; the positive button means saving and updating the order
        // on the student side, the negative means leaving.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("提示");

        dialogProperty.setContent("连载排序有调整，是否保存并更新学生端的连载排序？");
        dialogProperty.setNegativeLab("直接退出");
        dialogProperty.setPositiveLab("保存并更新");

        // Forward-then-dismiss wrapper as in the other fixed prompts, so the caller's positive
        // handler runs fully before the dialog closes.
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onNegativeAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReportAction(Dialog dialog) {
                if (dialogActionListener != null) {
                    dialogActionListener.onReportAction(dialog);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 断网提示弹框
     */
    public static void showOffLineLogin(String negativeLab, SimpleXHDialogListener dialogActionListener) {
        // The caller picks the negative label; the positive label is fixed, the report button
        // hidden and the content read from the no_network string resource.
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("温馨提醒");
        dialogProperty.setContent(CommonUtil.getString(R.string.no_network));
        dialogProperty.setReportVisible(false);
        dialogProperty.setNegativeLab(negativeLab);
        dialogProperty.setPositiveLab("检查网络");
        // The listener is passed straight through, so nothing in this method dismisses the dialog.
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, dialogActionListener);
    }

    /**
     * 全局控制弹框，点击确定后退出应用
     */
    public static void showForceExitDialog() {
        // Only a positive button is offered, so the user cannot dismiss the prompt through a
        // second button.
        TipDialogHelper.showNoNegativeDialog(AppUtils.getCurrentActivity(), "温馨提醒", CommonUtil.getString(R.string.app_in_control_status), "确定", new
                SimpleXHDialogListener() {
                    @Override
                    public void onPositiveAction(Dialog dialog) {
                        // appExit runs before super.onPositiveAction, so the exit starts before
                        // the base listener handles the dialog.
                        AppUtils.appExit();
                        super.onPositiveAction(dialog);
                    }
                });
    }


    /**
     * 剩余时长提示
     *
     * @param remianingTime 今日剩余时长
     */
    @SuppressLint("StringFormatMatches")
    public static void showRemianingTime(int remianingTime) {
        try {
            // For example, remianingTime 15 yields a message saying 15 minutes remain today; %d is
            // formatted with the device's default locale.
            String content = String.format(Locale.getDefault(), "友情提示：今日剩余时长仅剩%d分钟,请妥善安排你的学习计划", remianingTime);
            // A failure while formatting or showing is printed and swallowed, and no retry is
            // made.
            TipDialogHelper.showNoNegativeDialog(AppUtils.getCurrentActivity(), "温馨提醒", content, "确定", new SimpleXHDialogListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 简洁的弹框提示
     *
     * @param title   标题文案
     * @param content 内容文案
     */
    public static void showSimpleTipDialog(String title, String content) {
        AppCompatActivity currentActivity = AppUtils.getCurrentActivity();
        if (currentActivity != null) {
            try {
                // A null or empty title falls back to a fixed default title and content to an
                // empty string, so this path never passes null text; the empty listener only
                // closes or ignores the button according to SimpleXHDialogListener.
                TipDialogHelper.showNoNegativeDialog(currentActivity, TextUtils.isEmpty(title) ? "提示" : title, TextUtils.isEmpty(content) ? "" : content, "我知道了", new SimpleXHDialogListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSimpleNoTitleDialog(String content, String negativeLab, String positiveLab, XHAlertDialog.DialogActionListener dialogListener) {
        AppCompatActivity currentActivity = AppUtils.getCurrentActivity();
        if (currentActivity != null) {
            try {
                // The arguments follow the order used by showDeleteDialog: the message, then the
                // two button labels. A null or empty content becomes "", while negativeLab and
                // positiveLab are passed unchanged.
                TipDialogHelper.showNoTitleDialog(currentActivity, TextUtils.isEmpty(content) ? "" : content, negativeLab, positiveLab ,dialogListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 简洁的弹框提示
     *
     * @param title          标题文案
     * @param content        内容文案
     * @param dialogListener dialog相关按钮的点击回调
     */
    public static void showSimpleTipDialog(String title, String content, XHAlertDialog.DialogActionListener dialogListener) {
        AppCompatActivity currentActivity = AppUtils.getCurrentActivity();
        if (currentActivity != null) {
            try {
                // Title and content are passed as given, null included, unlike the two-argument
                // overload, which substitutes defaults.
                XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
                dialogProperty.setTitle(title);
                dialogProperty.setContent(content);
                // The report button is hidden, leaving fixed cancel and confirm labels whose
                // presses go to dialogListener unwrapped.
                dialogProperty.setReportVisible(false);
                dialogProperty.setNegativeLab("取消");
                dialogProperty.setPositiveLab("确定");
                TipDialogHelper.show(currentActivity, dialogProperty, dialogListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清空历史记录弹框
     */
    public static void showCleanHistoryDialog(XHAlertDialog.DialogActionListener xhDialogListener) {
        XHAlertDialog.DialogProperty dialogProperty = new XHAlertDialog.DialogProperty();
        dialogProperty.setTitle("清空提示");
        // Content comes from the clean_search_history string resource; the listener is passed
        // straight through and nothing here dismisses the dialog.
        dialogProperty.setContent(CommonUtil.getString(R.string.clean_search_history));
        dialogProperty.setReportVisible(false);
        dialogProperty.setNegativeLab("取消");
        dialogProperty.setPositiveLab("立即清除");
        TipDialogHelper.show(AppUtils.getCurrentActivity(), dialogProperty, xhDialogListener);
    }


    /**
     * 简单的Date帅选器
     *
     * @param activity       上下文
     * @param clickListener  点击监听
     */
    public static void showDatePicker(AppCompatActivity activity, DateWheelPickerDialog.OnClickListener clickListener) {
        // showFullDatePicker differs only by passing true to the constructor; both share width
        // 480, 0.6 dim and no outside cancel.
        DateWheelPickerDialog dateWheelPickerDialog = new DateWheelPickerDialog();
        dateWheelPickerDialog.setClickListener(clickListener);
        dateWheelPickerDialog
                .setWidth(480)
                .setDimAmount(0.6f)
                .setOutCancel(false).setAnimStyle(R.style.DefaultAnimation).show(activity.getSupportFragmentManager());
    }

    /**
     * 全display的年月日选择器
     */

    public static void showFullDatePicker(AppCompatActivity activity, DateWheelPickerDialog.OnClickListener clickListener) {
        // Passing true selects the full year-month-day mode of DateWheelPickerDialog; the listener
        // and sizing match showDatePicker.
        DateWheelPickerDialog dateWheelPickerDialog = new DateWheelPickerDialog(true);
        dateWheelPickerDialog.setClickListener(clickListener);
        dateWheelPickerDialog
                .setWidth(480)
                .setDimAmount(0.6f)
                .setOutCancel(false).setAnimStyle(R.style.DefaultAnimation).show(activity.getSupportFragmentManager());
    }

    /**
     *  配置需要展示的时间段
     */
    public static void showDateTimePicker(AppCompatActivity activity, Set<DateWheelPickerDialog.Field> dateTimeList, Function1<DateWheelPickerDialog, Unit> function1, DateWheelPickerDialog.OnClickListener clickListener){
        // The dialog is built with the requested set of fields, and clickListener receives the
        // user's choice.
        DateWheelPickerDialog dateWheelPickerDialog = new DateWheelPickerDialog(dateTimeList);
        dateWheelPickerDialog.setClickListener(clickListener);
        // function1 is wrapped in a Runnable for setPostpone, so the caller's configuration runs
        // on the dialog when the dialog runs its postponed action, not here at call time.
        dateWheelPickerDialog.setPostpone(new Runnable() {
            @Override
            public void run() {
                function1.invoke(dateWheelPickerDialog);
            }
        });
        dateWheelPickerDialog
                .setWidth(480)
                .setDimAmount(0.6f)
                .setOutCancel(false).setAnimStyle(R.style.DefaultAnimation).show(activity.getSupportFragmentManager());
    }

    /**
     * 简单的 WheelPicker 使用[SimpleWheelPickerDialog]
     *
     * @param activity 用来显示的activity
     * @param title 标题
     * @param data 数据集
     * @param transform 用于将[data]中的数据转换为展示的文字
     * @param onConfirmClicked 点击“确定”回调
     * @param postpone dialog show之后的回调
     */
    public static <T> void showSimplePicker(AppCompatActivity activity, String title, List<T> data, Function1<T, String> transform, Function1<T, Unit> onConfirmClicked, Function1<SimpleWheelPickerDialog<T>, Unit> postpone) {
        // Data, transform, confirm callback and title are bound inside the postponed callback
        // rather than before show, so they reach the dialog when it runs that callback.
        SimpleWheelPickerDialog dialog = new SimpleWheelPickerDialog();
        dialog.setPostpone(new Function1<SimpleWheelPickerDialog<T>, Unit>() {
            @Override
            public Unit invoke(SimpleWheelPickerDialog<T> simpleWheelPickerDialog) {
                simpleWheelPickerDialog.bindData(data,transform,onConfirmClicked);
                simpleWheelPickerDialog.setTitle(title);
                // The caller's postpone runs last, after data and title are bound, so it can
                // override either.
                postpone.invoke(simpleWheelPickerDialog);
                return null;
            }
        });
        // No width, dim or animation is set here, unlike the date pickers, so the dialog's own
        // defaults apply.
        dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * 上报错误
     */
    public static void showUploadErrorDialog() {
        // A null title makes showPositiveDialog keep the default title; content and button label
        // come from the current activity's string resources.
        DialogManager.showPositiveDialog(null,AppUtils.getCurrentActivity().getString(R.string.upload_error), AppUtils.getCurrentActivity().getString(R.string.upload), new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(Dialog dialog) {
                dialog.dismiss();
            }
            @Override
            public void onPositiveAction(Dialog dialog) {
                // The positive press dismisses first, then shows a short toast on the current
                // activity; the toast is its only other effect.
                dialog.dismiss();
                ToastUtil.showShort(AppUtils.getCurrentActivity(), "上报成功");
            }
            // Report presses do nothing and leave the dialog open.
            @Override
            public void onReportAction(Dialog dialog) {
            }
        });
    }

}
