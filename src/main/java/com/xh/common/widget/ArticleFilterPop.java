/*
 * Shows a popup of three scope choices and remembers the chosen one per article type. The
 * constructor loads the last saved scope for type 1, 2 or 3 from XHSPUtil. Once the content view
 * exists, initView wires the three views and highlights that scope through changeScope. A tap
 * highlights the new scope, then autoConfirm saves it under the same key, hands it to the listener
 * and closes the popup, so one tap both selects and confirms.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.common.view.SuperTextView;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

public class ArticleFilterPop extends BasePopup implements View.OnClickListener{
    private static final String TAG = "ArticleFilterPop";

    private SuperTextView tvScopeClazz;
    private SuperTextView tvScopeSchool;
    private SuperTextView tvScopePlatform;

    public interface OnClickListener {
        void onConfirm(BasePopup basePopup, int scope);
    }

    private OnClickListener mListener;

    // Selects the preference key the scope is stored under
    private int articleType = 0;
    /**
     * Current scope, 1 to 3; -1 is the fallback passed when nothing is stored, and it also stays
     * -1 when articleType is none of 1, 2 or 3.
     */
    private int scope = -1;

    public ArticleFilterPop setListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public ArticleFilterPop(Context context, int type) {
        super(context);
        articleType = type;

        // Each type reads its own key, the same one saveData writes, so the remembered choice is
        // kept apart per type.
        if (articleType == 1) {
            scope = XHSPUtil.get("key_article_scope_by_appreceation", -1);
        } else if (articleType == 2) {
            scope = XHSPUtil.get("key_article_scope_by_essay", -1);
        } else if (articleType == 3) {
            scope = XHSPUtil.get("key_article_scope_by_composition", -1);
        }
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View view) {
        tvScopeClazz = view.findViewById(R.id.tv_scope_clzss);
        tvScopeClazz.setOnClickListener(this);

        tvScopeSchool = view.findViewById(R.id.tv_scope_school);
        tvScopeSchool.setOnClickListener(this);

        tvScopePlatform = view.findViewById(R.id.tv_scope_platform);
        tvScopePlatform.setOnClickListener(this);

        // Runs only after all three views are found, since changeScope touches each of them.
        changeScope(scope);
    }

    /**
     * Clears all three views to gray first, then colors the one matching scope; for a value
     * outside 1 to 3, such as the fallback -1, none is highlighted and this.scope keeps its old
     * value.
     */
    private void changeScope(int scope) {
        tvScopeClazz.setShowState(false);
        tvScopeClazz.setTextColor(CommonUtil.getColor(R.color.gray));
        tvScopeSchool.setShowState(false);
        tvScopeSchool.setTextColor(CommonUtil.getColor(R.color.gray));
        tvScopePlatform.setShowState(false);
        tvScopePlatform.setTextColor(CommonUtil.getColor(R.color.gray));

        switch (scope) {
            case 1:
                this.scope = 1;
                tvScopeClazz.setTextColor(CommonUtil.getColor(R.color.indicator_color));
                break;

            case 2:
                this.scope = 2;
                tvScopeSchool.setTextColor(CommonUtil.getColor(R.color.indicator_color));
                break;

            case 3:
                this.scope = 3;
                tvScopePlatform.setTextColor(CommonUtil.getColor(R.color.indicator_color));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scope_clzss:
                changeScope(1);
                autoConfirm();
                break;

            case R.id.tv_scope_school:
                changeScope(2);
                autoConfirm();

                break;

            case R.id.tv_scope_platform:
                changeScope(3);
                autoConfirm();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void autoConfirm() {
        // Saves before notifying, so the stored value already holds the new scope when the
        // listener runs.
        saveData();

        if (mListener != null) {
            mListener.onConfirm(this, scope);
        } else {
            XHLog.e(TAG, "LevelClickListener is null when call onClick()");
        }

        dismiss();
    }

    private void saveData() {
        if (articleType == 1) {
            XHSPUtil.put("key_article_scope_by_appreceation", scope);
        } else if (articleType == 2) {
            XHSPUtil.put("key_article_scope_by_essay", scope);
        } else if (articleType == 3) {
            XHSPUtil.put("key_article_scope_by_composition", scope);
        }
    }
}
