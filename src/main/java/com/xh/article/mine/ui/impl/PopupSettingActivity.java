/*
 * Shows one on/off image for the instruction setting, with a back action and a save action in the
 * header. The presenter holds the current flag and reports it through setInstructionSet after
 * initView asks for it. Taps flip the flag and the image together. Nothing is saved until the
 * header save action is tapped.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.article.R;
import com.xh.article.mine.presenter.impl.PopupSettingPresenter;
import com.xh.article.mine.ui.IPopupSettingView;
import com.xh.common.base.BaseActivity;
import com.xh.common.view.HeaderView;

@Deprecated
public class PopupSettingActivity extends BaseActivity<IPopupSettingView,PopupSettingPresenter> implements IPopupSettingView {
    @BindView(R.id.sv_instructions)
    ImageView svInstructions;

    @Override
    public void initView() {
        // The header is built from the included common_header view, and its second action is
        // labelled "保存" for save.
        HeaderView headerView = new HeaderView(findViewById(R.id.common_header));
        headerView.setTitle("弹窗设置")
                .setAction2("保存")
                .setAction2Color(R.color.black_dark);
        // The image stays in its layout default until the presenter answers through
        // setInstructionSet.
        presenter.getInstructionSet();
    }

    @Override
    public PopupSettingPresenter initPresenter() {
        return new PopupSettingPresenter();
    }

    @Override
    @OnClick({R.id.header_back, R.id.header_action_parent, R.id.sv_instructions})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.sv_instructions:
                //教用说明
                if (presenter.isInstructionSet()) {
                    svInstructions.setImageResource(R.mipmap.bg_choose);
                    presenter.setInstructionSet(false);
                } else {
                    svInstructions.setImageResource(R.mipmap.bg_open);
                    presenter.setInstructionSet(true);
                }
                break;
            case R.id.header_back:
                finish();
                break;
            // Saving goes through the presenter, so leaving through header_back discards unsaved
            // toggles.
            case R.id.header_action_parent:
                presenter.saveInstructionSet();
                break;
            default:
                break;
        }
    }

    @Override
    public void setInstructionSet(boolean isChecked) {
        if (isChecked) {
            svInstructions.setImageResource(R.mipmap.bg_open);
        } else {
            svInstructions.setImageResource(R.mipmap.bg_choose);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_popup_setting;
    }
}
