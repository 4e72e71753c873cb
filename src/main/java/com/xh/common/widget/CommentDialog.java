/*
 * Shows a comment input dialog that replies either to an article or to another comment, depending
 * on its fragment arguments. getInstance packs the reply flag, target id and prefill text into a
 * Bundle. onCreate reads these back and loads the matching CommentBean or ArticleEntity from the
 * database, and convertView then binds the views, input filters and live character counter. A send
 * tap hands the raw text to OnCommentClickListener with REPLY_COMMENT or REPLY_ARTICLE. Dismissing
 * while non-blank text remains reports that text with CANCLE, and the keyboard opens only on the
 * first onResume.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.CommentBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.SimpleTextWatcher;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.util.inputfilter.EmojiFilter;
import com.xh.common.util.inputfilter.SpaceInputFilter;
import com.xh.common.view.editor.CustomInputFilter;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @description   描述-评论弹框
 */

public class CommentDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Argument keys written by getInstance and read back in onCreate, so both sides must use these
     * same constants.
     */
    private static final String KEY_RESOURCE_ID = "RESOURCEID";
    private static final String KEY_IS_RELPY_COMMENT = "IS_RELPY_COMMENT";
    private static final String KEY_ORIGIN_CONTENT = "origin_content";

    /**
     * Receives send and cancel events; when null, a send tap only shows a toast.
     */
    private OnCommentClickListener listener;
    private String resourceId;
    private boolean isReplyComment;
    /**
     * Only one of commentBean and articleEntiy is queried, chosen by isReplyComment; either can
     * stay null when no row has the id.
     */
    private CommentBean commentBean;
    private ArticleEntity articleEntiy;
    /**
     * Prefill text from the arguments; convertView later swaps it for a blank-merged copy capped
     * at 300 characters.
     */
    private String originContent;//回填原内容
    private EditText editText;
    /**
     * Untrimmed editor text captured on each click.
     */
    private String replyContent;//评论内容
    //编辑框右下角  最多字数

    private TextView tvRange;
    private TextView tvUpload;//发送
      //输入框输入的字数
    private TextView tvInputCount;

    /**
     * Returns the BaseDialog type, so a chained call can only reach BaseDialog methods.
     */
    public BaseDialog setListener(OnCommentClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 创建评论弹框
     *
     * @param isReplyComment 是否为回复评论
     * @param resourceId     评论或文章的id
     * @param originContent  回填的原内容
     */
    public static CommentDialog getInstance(Boolean isReplyComment,String resourceId,String originContent) {
        CommentDialog dialog = new CommentDialog();
        Bundle bundle = new Bundle();
        // isReplyComment is a boxed Boolean, so passing null throws NullPointerException when it
        // is unboxed here.
        bundle.putBoolean(KEY_IS_RELPY_COMMENT, isReplyComment);
        bundle.putString(KEY_RESOURCE_ID, resourceId);
        bundle.putString(KEY_ORIGIN_CONTENT, originContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the dialog is built without getInstance; the fields then keep
        // their defaults and the article branch runs with a null id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resourceId = bundle.getString(KEY_RESOURCE_ID);
            originContent = bundle.getString(KEY_ORIGIN_CONTENT);
            isReplyComment = bundle.getBoolean(KEY_IS_RELPY_COMMENT);
        }
        if (isReplyComment) {
            // greenDAO unique() returns null when no row matches the id.
            commentBean = DBUtil.getCommentsService().queryBuilder().where(CommentBeanDao.Properties.Id.eq(resourceId)).unique();
        } else {
            articleEntiy = DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(resourceId)).unique();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Only while the dialog is showing with non-blank trimmed input and a listener set is the text
     * reported with CANCLE and the keyboard closed before the base dismissal; empty input or a
     * hidden dialog goes straight to the base dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(isShowing()){
            String inputContent = getInputContent();
            if(inputContent!=null&&inputContent.trim().length()!=0){
                if (this.listener != null) {
                    // The view is null because no button caused this event.
                    this.listener.onCommentClick(null, CANCLE, inputContent);
                    if(editText!=null){
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached.
                        XHKeyBoardUtil.closeKeybord(editText,requireActivity());
                    }
                    super.onDismiss(dialog);
                }
            }else{
                super.onDismiss(dialog);
            }
        }else{
            super.onDismiss(dialog);
        }

    }

    public void hideSoftInput() {
        try {
            // Any exception, for example from a null activity, is printed and swallowed.
            XHKeyBoardUtil.closeKeybord(editText, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        // Runs after onCreate, so commentBean and originContent are already set here.
        editText = holder.getView(R.id.et_comment_input);
        tvInputCount = holder.getView(R.id.tv_input_count);
        tvInputCount.setVisibility(View.VISIBLE);
        tvUpload = holder.getView(R.id.tv_comment_upload);
        tvRange = holder.getView(R.id.tv_range);

        //学生 10-300
        //其他 1-300
        if (UserInfoUtil.isStudent()) {
            tvRange.setText("10-300字");
        } else {
            tvRange.setText("1-300字");
        }
        //输入框过滤
        editText.setFilters(new InputFilter[]{new EmojiFilter(),new CustomInputFilter.LengthFilter(300, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                MessageHelper.showToast("只能输入" + integer + "字符");
                return null;
            }
        }),new SpaceInputFilter()});

        // The prefill is set before the watcher is attached, so the counter and send button for it
        // are set by hand below.
        editText.setText(TextUtils.isEmpty(originContent) ? "" : originContent);
        editText.setSelection(TextUtils.isEmpty(originContent) ? 0 : originContent.length());
        tvUpload.setOnClickListener(this);

        // The reply hint appears only when the target comment row was found.
        if (isReplyComment && commentBean != null) {
            editText.setHint("回复:" + commentBean.getUserName());
        }
        //设置输入框的字数
        if(!TextUtils.isEmpty(originContent)){
            // Blanks are merged first and the result is cut to its first 300 characters; a
            // 350-character prefill is counted as the 300 kept, indices 0 to 299.
            originContent=CommonUtil.mergeBlank2(originContent);
            if(originContent.length()>300){
                originContent=originContent.substring(0,300);
            }
            // The count comes from CommonUtil.getCharLength, not String.length.
            tvInputCount.setText(String.format(Locale.getDefault(), "%s", CommonUtil.getCharLength(originContent)));
            tvUpload.setEnabled(true);
        }else{
            tvInputCount.setText("0");
            tvUpload.setEnabled(false);
        }
        // Keeps the counter and send button in step with each edit: any non-empty text enables
        // sending and empty text disables it.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (tvInputCount != null) {
                        if (!TextUtils.isEmpty(s)) {
                            tvInputCount.setText(String.format(Locale.getDefault(), "%s", CommonUtil.getCharLength(s.toString())));
                            tvUpload.setEnabled(true);
                        } else {
                            tvInputCount.setText("0");
                            tvUpload.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取输入的评论内容
     */
    @Override
    public String getInputContent() {
        // Returns trimmed text, or an empty string before convertView has bound the editor or when
        // reading it fails.
        if(editText!=null){
            try {
                return editText.getText().toString().trim();
            }catch (Exception e){
                e.printStackTrace();
                return "";
            }
        }else {
            return "";
        }
    }

    public void closeKeybord() {
        try {
            // Any exception is printed and swallowed.
            XHKeyBoardUtil.closeKeybord(editText, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only after openKeybord succeeds, so a failed attempt is retried on the next resume.
     */
    private boolean inited = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!inited) {
            try {
                XHKeyBoardUtil.openKeybord(editText, getActivity());
                inited = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reapplied on every resume; a tap outside cancels the dialog, and the dismissal then runs
        // the CANCLE path in onDismiss.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Read before the id switch; editText is bound in convertView before the upload button can
        // be tapped.
        replyContent = editText.getText().toString();
        switch (v.getId()) {
            case R.id.tv_comment_upload:
                // The emptiness check runs on the untrimmed text, and the dialog stays open after
                // a send.
                if (listener != null && !TextUtils.isEmpty(replyContent)) {
                    listener.onCommentClick(v, isReplyComment ? REPLY_COMMENT : REPLY_ARTICLE, replyContent);
                    if(editText!=null){
                        XHKeyBoardUtil.closeKeybord(editText,getActivity());
                    }
                }else {
                    AppUtils.showToast("说点什么吧");
                }
                break;
            default:
                break;
        }
        // Tracks every click, after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * operate is REPLY_ARTICLE, REPLY_COMMENT or CANCLE; view is null for CANCLE.
     */
    public interface OnCommentClickListener {
        void onCommentClick(View view, int operate, String replyContent);
    }


    public static final int REPLY_ARTICLE = 1;//文章回复
    public static final int REPLY_COMMENT = 0;//评论回复
    public static final int CANCLE = 2;//关闭时回传未发送的内容


}
