/*
 * Presents the user's local essay drafts and sends single drafts to the server. getData pages
 * through the local greenDAO table rather than the network, using mCurrentPage for the offset.
 * publish and saveCloudBox validate a draft and build a request from it. On success they delete
 * the local row and tell the view which position changed. checkWhetherEssay either opens the
 * writing screen at once or first asks the server whether writing is allowed. Network calls show
 * progress while pending and a toast on failure.
 */
package com.xh.article.article.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.IMyEssaysModel;
import com.xh.article.article.model.IWriteEssayModel;
import com.xh.article.article.model.impl.MyEssaysModel;
import com.xh.article.article.model.impl.WriteEssayModel;
import com.xh.article.article.presenter.IMyEssaysPresenter;
import com.xh.article.article.ui.IMyEssaysView;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.DataHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyEssaysPresenter extends XhBasePresenter<IMyEssaysView> implements IMyEssaysPresenter {

	/**
	 * Page index for the local query; the offset is page times 10, so page 2 reads rows 20 to 29.
	 */
	private int mCurrentPage = 0;
	private boolean mIsLoadMore;

	private IMyEssaysModel model = new MyEssaysModel();
	private IWriteEssayModel writeModel = new WriteEssayModel();
	private WriteEssayPresenter mWriteEssayPresenter = new WriteEssayPresenter();

	@Override
	public void getData(boolean isLoadMore) {
		mIsLoadMore = isLoadMore;
		if (isLoadMore) {
			mCurrentPage++;
		} else {
			mCurrentPage = 0;
		}
		if (mView != null) {
			// The list is read from the database on the calling thread and passed straight to the
			// view, with no progress indicator; mIsLoadMore tells the view whether to append or
			// replace.
			mView.updateList(mIsLoadMore, getLocalData());
		}
	}
	
	@Deprecated
	private List<MyEssayEntiy> integratData(List<MyEssayEntiy> result) {
		result = result == null ? new ArrayList<MyEssayEntiy>() : result;
		result.addAll(0, DBUtil.getMyEssayEntiyService().queryBuilder().where(MyEssayEntiyDao.Properties.ReleaseStatus.eq(0)).orderDesc(MyEssayEntiyDao.Properties.CreateTime).list());
		return result;
	}

	@Override
	public void checkWhetherEssay() {
	    // The self version skips the server check and routes directly.
	    if (AppConfigManager.get().isSelfVersion()) {
            RoutManager.toWrite(2, null, null, null);
        } else {
            model.checkWhetherEssay(new CallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    // If DataHelper.parseCheckData rejects the response, the view shows the
                    // message that DataHelper.parseCheckDataMsg extracts from the same response.
                    if (DataHelper.parseCheckData(result)) {
                        RoutManager.toWrite(2, null, null, null);
                    } else {
                        if (mView != null) {
                            mView.showPracticeLimit(DataHelper.parseCheckDataMsg(result));
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg, String decription) {
                    AppUtils.showToast(String.valueOf(code), msg, null, decription);
                }
            });
        }
	}
	
	public void publish(final MyEssayEntiy item, final int position, int destroyTime, int remindTime,
	        int displayType) {
		// A null item or failed validation returns before any request.
		if (item == null
		        || !mWriteEssayPresenter.validate(item.getTitle(), item.getContent())) {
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
				AppUtils.hideProgress();
				String taskId = item.getTaskId();
				if (!TextUtils.isEmpty(taskId)) {
					Bundle mBundle = new Bundle();
					mBundle.putString("taskId", taskId);
					EventBus.getDefault().post(new MessageEvent(mBundle, "TASK_PUBLISHED"));
					EventBus.getDefault().post(new MessageEvent("SUBMIT_TASK_ARTILCE"));
				}
				// Removes the draft's local row by article id after the server accepts it.
				cleanTmpData(item.getId());
				if (mView != null) {
					mView.notifyItem(position);
				}
			}

			@Override
			public void onFail(int code, String msg, String decription) {
				// On failure the first page is re-read from the local table.
				getData(false);
				AppUtils.hideProgress();
				AppUtils.showToast(String.valueOf(code), msg, null, decription);
			}
		});
	}

	/**
	 * Task drafts are rejected first, then ids lacking the tmp_id prefix; each rejection shows its
	 * own toast and returns false.
	 */
	public boolean checkSaveBox(String taskId, String id) {
		if (!TextUtils.isEmpty(taskId)) {
			AppUtils.showToast("任务文章不支持存云信箱");
			return false;
		}
		if (!id.startsWith("tmp_id")) {
			AppUtils.showToast("待修改文章不支持存云信箱");
			return false;
		}
		return true;
	}

	@Override
	public void cleanTmpData(String tmpId) {
		try {
			if (TextUtils.isEmpty(tmpId)) {
				return;
			}
			// Deletes by primary key directly; null or empty ids are skipped and exceptions are
			// printed and swallowed.
			DBUtil.getMyEssayEntiyService().deleteById(tmpId);
		} catch(Exception e)  {
			e.printStackTrace();
		}
	}

	// Local drafts of the current user that are not tied to a task, one page at a time
	private List<MyEssayEntiy> getLocalData() {
		// The id prefix, current user id and empty task id must all match; in SQL a null TaskId
		// does not equal "", so such rows are left out.
		List<MyEssayEntiy> datas = DBUtil.getMyEssayEntiyService().queryBuilder()
				.where(MyEssayEntiyDao.Properties.Id.like("tmp_id%"),
						MyEssayEntiyDao.Properties.UserId.eq(UserInfoUtil.getId()),
						MyEssayEntiyDao.Properties.TaskId.eq(""))
				.orderDesc(MyEssayEntiyDao.Properties.CreateTime)
				.limit(10)
				.offset(mCurrentPage * 10).list();
		return datas == null ? new ArrayList<MyEssayEntiy>() :datas;
	}

	public void saveCloudBox(final MyEssayEntiy item, final int position) {
		if (!checkSaveBox(item.getTaskId(), item.getId())) {
			return;
		}
		if (!mWriteEssayPresenter.validate(item.getTitle(), item.getContent())) {
			return;
		}
		ArticleInputRequest req = new ArticleInputRequest();
		req.title = item.getTitle();
		req.content = item.getContent();
		req.articleId = item.getId();
		// Cloud box saves fix articleType to 2 and isAppreciation to 0 instead of copying them,
		// and set no display range.
		req.articleType = 2;
		req.taskId = item.getTaskId();
		req.isAppreciation = 0;
		req.writingTime = item.getWritingTime();

		AppUtils.showProgress();
		// Uses the write model's saveServer rather than saveAndPublish.
		writeModel.saveServer(req, new CallBack<String>() {
			
			@Override
			public void onSuccess(String result) {
				// The local row is deleted before the progress is hidden and the view is told the
				// position.
				cleanTmpData(item.getId());
				AppUtils.hideProgress();
				if(mView != null) {
					mView.notifyItem(position);
				}
			}
			
			@Override
			public void onFail(int code, String msg, String decription) {
				AppUtils.hideProgress();
				AppUtils.showToast(String.valueOf(code), msg, null, decription);
			}
		});
	}
}
