/*
 * Presenter contract with no methods beyond those inherited from IBasePresenter.
 */
package com.xh.article.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IUseTimePresenter extends IBasePresenter {
}
