/*
 * Writing screen contract that does not extend IBaseView: save drafts with a result callback,
 * start and stop auto-save, set word limits from strings, restore a local IDraftEntity, and show
 * publish or cancel dialogs.
 */
package com.xh.article.article.ui;

import com.xh.common.http.CallBack;
import com.xh.common.interfaces.IDraftEntity;

/**
 * @Description: 写作文界面
 */
public interface IWriteView {

    /**
     * 保存草稿
     */
    void justSave(CallBack<String> callBack);

    void dispatchSaveEvent(String title, String content);

    void showPublishDiaolg();

    void showCancleDialog();

    void setWordLimit(String minStr, String maxStr);

    void startAutoSaveRx();

    void stopAutoSaveRx();

    void restoreLocalArticle(IDraftEntity draftEntity);

    /**关闭界面*/
    void close();

}
