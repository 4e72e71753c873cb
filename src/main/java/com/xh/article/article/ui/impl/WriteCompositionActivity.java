/*
 * Hosts the composition-writing screen: a NiceMaterialView that shows the question material and a
 * WriteCompositionFragment injected into the write controller. When the presenter delivers a
 * ColumnArticleEntity, it builds the quote and copy-to-temp-clipboard selection items and binds
 * the clipboard delegate with the question id, title and only the EXCERPT action. It then loads
 * the material. The clipboard interface is forwarded to TempClipboardDelegate. The fragment's
 * autosave is started in onResume and stopped in onPause.
 */
package com.xh.article.article.ui.impl;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.presenter.impl.WriteCompositionPresenter;
import com.xh.article.article.ui.IWriteCompositionView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.article.ui.IWritingView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.clipboard.ITempClipboard;
import com.xh.article.clipboard.TempClipboardAction;
import com.xh.article.clipboard.TempClipboardDelegate;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.article.NiceMaterialView;
import com.xh.common.view.article.OperationHelper;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WriteCompositionActivity extends BaseWriteActivity<IWriteCompositionView, WriteCompositionPresenter>
    implements IWriteCompositionView, IWritingView,ITempClipboard{

  /**
   * The quote item casts this to WriteCompositionFragment, so it must stay that type.
   */
  private IWriteView writeView;
  /**
   * Receives every ITempClipboard call, so the clipboard state lives there and not in the
   * activity.
   */
  private ITempClipboard tempClipboardDelegate=new TempClipboardDelegate();
  private NiceMaterialView nmv;

  /**
   * Left empty: this screen is driven only by the column-article overload.
   */
  @Override
  public void updataInfo(ArticleEntity entity) {

  }

  @Override
  public void updataInfo(ColumnArticleEntity info) {
    // With null info nothing is loaded and the clipboard delegate stays unbound.
    if (info!=null) {
      List<OperationHelper.Item> items=new ArrayList<>();
      items.add(quote());
      items.add(copyToTempClipboard());
      String questionId = info.getQuestionId();
      String title=info.getTitle();
      // The activity serves as both the context and the base view, and the window's decor view is
      // the root layout.
      bind(getSupportFragmentManager(),this,this
              ,getWindow().getDecorView(),questionId,title, EnumSet.of(TempClipboardAction.EXCERPT));

      // The items are set before load, so the material view already has its selection menu when
      // content appears.
      nmv.setOperationItem(items);
      nmv.load(info);
    }

  }

  @Override
  public void bind(FragmentManager manager, Context context, IBaseView view, View rootLayout
          , String questionId,String defaultTitle,Set<? extends TempClipboardAction> actionSet) {
    tempClipboardDelegate.bind(manager,context,view,rootLayout,questionId,defaultTitle,actionSet);
  }

  @Override
  public void appendSelection(OperationHelper.Selection selection) {
    tempClipboardDelegate.appendSelection(selection);
  }
  @Override
  public void enableCopyToClipboard(boolean canMenuCopy) {
    tempClipboardDelegate.enableCopyToClipboard(canMenuCopy);
  }
  @Override
  public boolean shouldInterceptBackPress() {
    return tempClipboardDelegate.shouldInterceptBackPress();
  }

  /**
   * Inserts the selection's limitedContent into the fragment's body at the cursor, wrapped in
   * quotation marks. It returns null as the Unit result.
   */
  private OperationHelper.Item quote(){
   return OperationHelper.newQuote(new Function1<OperationHelper.Selection, Unit>() {
      @Override
      public Unit invoke(OperationHelper.Selection selection) {
        ((WriteCompositionFragment)writeView).appendQuote(selection.limitedContent);
        return null;
      }
    });
  }

  /**
   * The callback does no work of its own here.
   */
  private OperationHelper.Item copyToTempClipboard(){
    return OperationHelper.newCopyToTempClipboard(WriteCompositionActivity.this,
            new Function1<OperationHelper.Selection, Unit>() {
              @Override
              public Unit invoke(OperationHelper.Selection o) {
                return null;
              }
            });
  }



  @Override
  public WriteCompositionPresenter initPresenter() {
    return new WriteCompositionPresenter(getIntent());
  }

  @Override
  public void initView() {
    // nmv is assigned before initData, so it exists if the presenter delivers updataInfo during
    // that call.
    nmv = (NiceMaterialView) findViewById(com.xh.article.R.id.nmv);
    presenter.initData();
    // A null entity makes the fragment's initPresenter fall back to this activity's intent.
    writeView = WriteCompositionFragment.getInstance(null);
    writeController.injectWriteContent(getSupportFragmentManager(), (Fragment) writeView);
    writeController.openWriteLayout(true, false);
  }

  @OnClick(com.xh.aartunc.R.id.tv_back)
  public void onViewClicked(View view) {
    if (OnClickHelper.isFastDoubleClick()) {
      return;
    }
    // Only the back view is handled, and it closes through the fragment's presenter.
    if(view.getId() == com.xh.aartunc.R.id.tv_back){
      writeView.close();
    }
  }

  @Override
  public void killMySelf() {
    EventService.customEvent(5, "停止写作文");
    finish();
  }

  @Override
  public int getContentId() {
    return com.xh.article.R.layout.activity_write_composition;
  }

  /**
   * super is not called, so the back key does not finish the activity. It only uploads the log,
   * and leaving goes through tv_back.
   */
  @Override
  public void onBackPressed() {
    LogManager.getInstance().uploadLog("");
  }

  @Override
  public boolean shouldRememberTime() {
    return false;
  }

  /**
   * Both content getters return null here, while the fragment answers the same calls with real
   * text.
   */
  @Override
  public String getCurrentContent() {
    return null;
  }

  @Override
  public String getOriginContent() {
    return null;
  }


  @Override
  protected void onResume() {
    super.onResume();
    // The null check covers a resume before initView has created the fragment.
    if (writeView!=null){
      writeView.startAutoSaveRx();
    }
  }

  @Override
  protected void onPause() {
    // Autosave is stopped before super.onPause, so no save tick runs after the activity pauses.
    if (writeView!=null){
      writeView.stopAutoSaveRx();
    }
    super.onPause();
  }
}
