/*
 * Shows a dialog with one text field for renaming a custom data group. The dialog cannot be
 * cancelled. When the view is built, the field is set up and the keyboard is opened. On confirm,
 * the text is trimmed, checked, and handed to the registered listener, and only then does the base
 * confirm handling run. If no listener is set or the name fails the check, nothing is delivered
 * and the base confirm handling is skipped.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.aartunc.R;
import com.xh.common.dialog.BaseAlertDialog;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

/**
 * 修改自定义数据分组名称
 */

public class ModifyNameDialog  extends BaseAlertDialog<ModifyNameDialog> {

    private static final String TAG = "ModifyNameDialog";
    private EditText mEditText;


    private IModifyNameListener listener;


    public static ModifyNameDialog newInstance() {
        ModifyNameDialog dialog = new ModifyNameDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public ModifyNameDialog setListener(IModifyNameListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    protected void initConfiguration(Configuration configuration) {
        super.initConfiguration(configuration);

        // Back presses and taps outside the dialog leave it open.
        configuration.setCancelable(false)
                .setCanceledOnTouchOutside(false);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mEditText = view.findViewById(R.id.et_custom_group_name);
        CommonUtil.purifyEdit(mEditText, 10, true, null);
        // getActivity() is null while the fragment is detached, so the keyboard is only requested
        // when an activity is available.
        if (getActivity() != null) {
            XHKeyBoardUtil.openKeybord(mEditText, getActivity());
        }
    }


    @Override
    protected void initCancelText(String cancelText) {
        // The passed text is ignored, so the cancel button reads 取消 whatever the caller supplies.
        super.initCancelText("取消");
    }

    @Override
    protected void initTitleText(String titleText) {
        // The title is likewise fixed to the string resource and ignores the passed text.
        super.initTitleText(getString(R.string.modify_custom_group_name));
    }


    @Override
    protected void onConfirmViewClick(TextView textView) {
        try {
            // Trimming first turns a name made only of spaces into an empty string, which
            // checkGroupName then rejects.
            String changedName = mEditText.getText().toString().trim();

            if (listener != null) {
                if (checkGroupName(changedName)) {
                    listener.modifyName(changedName);
                    // The base confirm handling runs only after the listener has received a valid
                    // name.
                    super.onConfirmViewClick(textView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true for a non-empty name of at most 20 characters. An empty name shows the prompt
     * toast, and a name of 21 characters shows the length toast; both return false.
     */
    private boolean checkGroupName(String changedName) {
        if (TextUtils.isEmpty(changedName)) {
            AppUtils.showToast("请输入新建组名称");
            return false;
        } else if (changedName.length() > 20) {
            AppUtils.showToast("组名称最长支持20个字符");
            return false;
        }
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_modify_name;
    }

    @Override
    protected void init() {

    }



    public interface IModifyNameListener {
        void modifyName(String name);

    }

}
