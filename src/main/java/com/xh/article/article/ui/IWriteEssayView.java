/*
 * Essay editor contract: MyEssayEntiy info goes in, and the presenter reads back the current title
 * and body.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.xhcore.common.base.IBaseView;

/**
 * @Description: 写作文
 */
public interface IWriteEssayView extends IBaseView {
    void updateInfo(MyEssayEntiy myEssayEntiy);

    void killMySelf();

    String getCurrentContent();

    String getCurrentTitle();
}
