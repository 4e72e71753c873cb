/*
 * Shows push messages in a list with several row types. Each PushMessage reports its own item
 * type, which picks both the layout and the handler that fills the row. Types 1 and 2 share one
 * layout. Type 3 uses a second layout with an extra punishment line and a divider. Every handler
 * sets an icon, a title, the formatted send time and the content. An empty title falls back to
 * "通知".
 */
package com.xh.article.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.PushMessage;
import com.xh.common.util.TimeUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

public class PushMessageAdapter extends BaseMultiItemQuickAdapter<PushMessage,BaseViewHolder> {
    private static final String TAG = "PushMessageAdapter";

    /**
     * These constants must equal the values returned by PushMessage.getItemType, or rows fall
     * through to the default branch.
     */
    private static final int TYPE_1 = 1;  //审核信息
    private static final int TYPE_2= 2;   //奖励信息
    private static final int TYPE_3= 3;   //禁言信息

    public PushMessageAdapter(List<PushMessage> data) {
        super(data);
        // addItemType maps each type to the layout that is inflated for it, so types 1 and 2 reuse
        // the same view ids.
        addItemType(TYPE_1, R.layout.item_message_content);
        addItemType(TYPE_2,R.layout.item_message_content);
        addItemType(TYPE_3,R.layout.item_message_content_t);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessage item) {
        // The handler is chosen from the type the item computes from its title on each bind.
        switch (item.getItemType()) {
            case TYPE_1:
                handleTypeOne(helper,item);
                break;
            case TYPE_2:
                handleTypeTwo(helper,item);
                break;
            case TYPE_3:
                handleTypeThree(helper,item);
                break;
            default:
                // Nothing is bound here, so a recycled row keeps whatever an earlier binding left
                // in it.
                XHLog.i(TAG, "未知的消息类型:" + item.toString());
                break;
        }

    }

    /**
     * Beyond the common fields, this fills the punishment text and the divider shown with it.
     */
    private void handleTypeThree(BaseViewHolder helper, PushMessage item) {
        helper.setImageResource(R.id.iv_msg_type, R.mipmap.icon_punishment)
                .setText(R.id.tv_msg_title, TextUtils.isEmpty(item.getMessageTitle()) ? "通知": item.getMessageTitle())
                .setText(R.id.tv_msg_time, TimeUtil.getDayMinFromStr2(item.getSendTime()))
                .setText(R.id.tv_msg_content,item.getContent());

        String punishMent = item.getBannedMessage();
        // Both branches set visibility because rows are recycled. For example, a null
        // bannedMessage hides the text and the divider, while a non-empty one shows both and sets
        // the text.
        if (TextUtils.isEmpty(punishMent)) {
            helper.setGone(R.id.tv_msg_content_punish,false);
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.tv_msg_content_punish,true);
            helper.setGone(R.id.line,true);
            helper.setText(R.id.tv_msg_content_punish,punishMent);
        }

    }

    /**
     * This matches the type 1 handler except for the icon.
     */
    private void handleTypeTwo(BaseViewHolder helper, PushMessage item) {
        helper.setImageResource(R.id.iv_msg_type, R.mipmap.icon_award)
               .setText(R.id.tv_msg_title, TextUtils.isEmpty(item.getMessageTitle()) ? "通知": item.getMessageTitle())
                .setText(R.id.tv_msg_time, TimeUtil.getDayMinFromStr2(item.getSendTime()))
                .setText(R.id.tv_msg_content,item.getContent());
    }

    /**
     * This is the common binding with the check icon.
     */
    private void handleTypeOne(BaseViewHolder helper, PushMessage item) {
        helper.setImageResource(R.id.iv_msg_type, R.mipmap.icon_check)
                .setText(R.id.tv_msg_title, TextUtils.isEmpty(item.getMessageTitle()) ? "通知": item.getMessageTitle())
                .setText(R.id.tv_msg_time, TimeUtil.getDayMinFromStr2(item.getSendTime()))
                .setText(R.id.tv_msg_content,item.getContent());
    }
}
