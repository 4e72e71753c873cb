/*
 * Loads a paged list of the user's essays from the model, and deletes or publishes single entries,
 * reporting each result to the attached view. Every model call shows a progress indicator first
 * and hides it in both callbacks. Failures show a toast built from the code and messages.
 * mCurrentPage is the shared paging state: a refresh resets it, a load-more advances it, and a
 * failed load-more rolls it back. Publishing validates through a WriteEssayPresenter, sends a
 * request copied from the entry, then removes the matching local row before updating the view.
 */
package com.xh.article.article.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.IMyEssaysModel;
import com.xh.article.article.model.impl.MyEssaysModel;
import com.xh.article.article.presenter.IMyEssayCloudBoxPresenter;
import com.xh.article.article.ui.IMyEssayCloudBoxView;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyEssayCloudBoxPresenter extends XhBasePresenter<IMyEssayCloudBoxView> implements IMyEssayCloudBoxPresenter{

	/**
	 * Zero-based page index sent to the model; a refresh gives 0, and two load-mores after it give
	 * 2.
	 */
	private int mCurrentPage = 0;
	private boolean mIsLoadMore;
	
	private IMyEssaysModel model = new MyEssaysModel();
	private WriteEssayPresenter mWriteEssayPresenter = new WriteEssayPresenter();
	
	@Override
	public void getData(boolean isLoadMore) {
		// The callback reads the argument rather than this field, so the response is applied in
		// the mode of the request that produced it.
		mIsLoadMore = isLoadMore;
		final boolean loadMore = isLoadMore;
		if(isLoadMore) {
			mCurrentPage ++;
		}else {
			mCurrentPage = 0;
		}
		// Snapshot of the page this request asks for, compared in onFail to detect later requests.
		final int page = mCurrentPage;
		AppUtils.showProgress();
		model.getMyEssay(mCurrentPage, new CallBack<List<MyEssayEntiy>>() {

			@Override
			public void onSuccess(List<MyEssayEntiy> result) {
				AppUtils.hideProgress();
				// A null result is turned into an empty list, so the view never receives null.
				if(result == null) {
					result = new ArrayList<>();
				}
				if(mView != null) {
					mView.updateList(loadMore, result);
				}
			}
			
			@Override
			public void onFail(int code, String msg, String decription) {
				// Rolls back only if no newer request has moved the counter: if page 3 fails after
				// another load-more already reached 4, the counter stays at 4.
				if(loadMore && mCurrentPage == page) {
					mCurrentPage --;
				}
				AppUtils.hideProgress();
				AppUtils.showToast(String.valueOf(code), msg, null, decription);
				if(mView != null) {
					mView.resetRefreshLayout();
				}
			}
		});
	}
	
	@Override
	public void deleteArticle(String articleId, int position) {
		AppUtils.showProgress();
		model.deleteArticle(articleId, new CallBack<String>() {
			
			@Override
			public void onSuccess(String result) {
				AppUtils.hideProgress();
				if(mView != null) {
					mView.notifyItem(position);
				}
			}
			
			@Override
			public void onFail(int code, String msg, String decription) {
				AppUtils.hideProgress();
				AppUtils.showToast(String.valueOf(code), msg, null, decription);
				if(mView != null) {
					mView.resetRefreshLayout();
				}
			}
		});
	}
	
	@Override
	public void publishArticle(final MyEssayEntiy item, final int position, int destroyTime, int remindTime,
	        int displayType) {
		// Invalid title or content stops here, before any progress indicator or request.
		if (!mWriteEssayPresenter.validate(item.getTitle(), item.getContent())) {
			return;
		}
		ArticleInputRequest req = new ArticleInputRequest();
		req.articleId = item.getId();
		req.title = item.getTitle();
		req.content = item.getContent();
		req.articleType = item.getArticleType();
		req.writingTime = item.getWritingTime();
		req.displayRange = displayType;
		req.taskId = item.getTaskId();
		
		AppUtils.showProgress();
		model.saveAndPublish(req, new CallBack<String>() {
			
			@Override
			public void onSuccess(String result) {
				// Only entries tied to a task post TASK_PUBLISHED with the task id, then
				// SUBMIT_TASK_ARTILCE.
				String taskId = item.getTaskId();
				if(!TextUtils.isEmpty(taskId)) {
					Bundle mBundle=new Bundle();
					mBundle.putString("taskId", taskId);
					EventBus.getDefault().post(new MessageEvent(mBundle, "TASK_PUBLISHED"));
					EventBus.getDefault().post(new MessageEvent("SUBMIT_TASK_ARTILCE"));
				}
				// The local copy is found by the article id and deleted.
				cleanTmpData(item.getId());
				if(mView != null) {
					mView.notifyItem(position);
				}
				AppUtils.hideProgress();
			}
			
			@Override
			public void onFail(int code, String msg, String decription) {
				// A failed publish reloads the list from page 0.
				getData(false);
				AppUtils.hideProgress();
				AppUtils.showToast(String.valueOf(code), msg, null, decription);
			}
		});
	}
	
	@Override
	public void cleanTmpData(String tmpId) {
		try {
			// Null or empty ids do nothing; any database exception is printed and swallowed, so it
			// never reaches the calling callback.
			if (TextUtils.isEmpty(tmpId)) {
				return;
			}
			// greenDAO's unique() gives the single row or null, and throws if several rows match,
			// which the catch absorbs.
			MyEssayEntiy entity = DBUtil.getMyEssayEntiyService().queryBuilder().where(MyEssayEntiyDao.Properties.Id.eq(tmpId)).unique();
			if (entity != null) {
				DBUtil.getMyEssayEntiyService().delete(entity);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
