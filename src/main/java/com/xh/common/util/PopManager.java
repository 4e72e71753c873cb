package com.xh.common.util;

import android.content.Context;
import android.view.View;

import com.xh.aartunc.R;
import com.xh.common.widget.ArticleFilterPop;
import com.xh.common.widget.ArticleRatingPop;
import com.xh.common.widget.ColunmSubPop;
import com.xh.common.widget.CommentOperatePop;
import com.xh.common.widget.GradePop;
import com.xh.common.widget.MorePop;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.List;

/**
 * Factory methods that configure each popup type through chained setters and cast the result back
 * to the concrete class. Widths are given in dp and converted to pixels with XHDensityUtil. Four
 * methods call createPopup before returning. MorePop and CommentOperatePop are returned without
 * it.
 */
public class PopManager {

    public static ArticleFilterPop createArticleFilterPop(Context context, int productId) {
        // The only popup here that dims the background, to 50%. It is 180 dp wide and has no
        // anchor view.
        return (ArticleFilterPop) new ArticleFilterPop(context,productId).setContentView(R.layout.pop_artice_filter)
                .setBackgroundDimEnable(true).setDimValue(0.5f).setWidth(XHDensityUtil.dp2px(180))
                .setFocusAndOutsideEnable(true)
                .createPopup();
    }

    /*更多*/
    public static MorePop createMorePop(Context context,View anchorView) {
        // Returned without calling createPopup.
        return (MorePop) new MorePop(context).setContentView(R.layout.pop_more)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setFocusAndOutsideEnable(true)
                .setWidth(XHDensityUtil.dp2px(112))
                .setAnchorView(anchorView);

    }

    public static CommentOperatePop createCommentOperatePop(Context context,View anchorView) {
        // No width is set here, and createPopup is not called before returning.
        return (CommentOperatePop) new CommentOperatePop(context)
                .setAnimationStyle(R.style.ScopePopAnim)
                .setContentView(R.layout.pop_comment_operate)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(anchorView);
    }

    public static ArticleRatingPop createArticleRatingPop(Context context,View anchorView) {
        return (ArticleRatingPop) new ArticleRatingPop(context)
                .setContentView(R.layout.pop_article_rating)
                .setAnimationStyle(R.style.ScopePopAnim)
                .setFocusAndOutsideEnable(true)
                .setWidth(XHDensityUtil.dp2px(112))
                .setAnchorView(anchorView)
                .createPopup();
    }

    public static GradePop createGradePop(Context context,View anchorView) {
        // Unlike the others, no content view is set here.
        return (GradePop) new GradePop(context)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setFocusAndOutsideEnable(true)
                .setWidth(XHDensityUtil.dp2px(112))
                .setAnchorView(anchorView).createPopup();
    }

    public static ColunmSubPop createColunmSubPop(Context context,View anchorView, List<ColunmSubPop.ItemBean> itemBeans, int checkedId, ColunmSubPop.OnItemClickListener listener) {
        // The items, the preselected id and the click listener go to the constructor, and the
        // remaining setup is the same as for GradePop.
        return (ColunmSubPop) new ColunmSubPop(context,itemBeans,checkedId,listener)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setFocusAndOutsideEnable(true)
                .setWidth(XHDensityUtil.dp2px(112))
                .setAnchorView(anchorView).createPopup();
    }
}
