/*
 * Popup that shows a vertical list of text rows. Its background drawable is chosen by an
 * arrow-position index given at construction. The constructor stores the rows, the index and the
 * listener. When the base popup creates its window, the layout is set; once the content view
 * exists, initView builds the adapter, attaches it to the RecyclerView and applies the background.
 * Row taps go to the current listener along with the popup, the tapped item and its position.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.aartunc.R;

import java.util.List;

public class ColunmSubPop extends BasePopup {

    private static final String TAG = "ColunmSubPop";
    /**
     * Picks the background in initView: 0, 1 and 2 each map to a drawable, and any other value
     * uses the same drawable as 2.
     */
    private int arrorPostion;
    private List<ItemBean> datas;
    private RecyclerView mRecyclerView;
    private PopAdapter mAdapter;
    private ViewGroup mRootLayout;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the listener given to the constructor. The adapter's click handler reads this field
     * at tap time, so a later change takes effect. Null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ColunmSubPop(Context context, List<ItemBean> datas, int arrorPostion, OnItemClickListener onItemClickListener) {
        super(context);
        this.datas = datas;
        this.arrorPostion = arrorPostion;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onPopupWindowCreated() {
        super.onPopupWindowCreated();
        // initView later looks up ll_root_layout and recyclerview inside the view inflated from
        // this layout.
        setContentView(R.layout.pop_colunm_sub);
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        mAdapter = new PopAdapter(R.layout.item_simple_pop, datas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener may be null, because neither the constructor nor the setter rejects
                // it. The item is read back from the adapter by position, not taken from datas.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ColunmSubPop.this, (ItemBean) mAdapter.getItem(position), position);
                }
            }
        });
        mRootLayout = (ViewGroup) contentView.findViewById(R.id.ll_root_layout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // 背景按箭头位置选择
        switch (arrorPostion) {
            case 0:
                mRootLayout.setBackgroundResource(R.drawable.bg_question_bank_bounced_pressed);
                break;
            case 1:
                // 中间
                mRootLayout.setBackgroundResource(R.drawable.bg_center);
                break;
            case 2:
                mRootLayout.setBackgroundResource(R.drawable.bg_right);
                break;
            // Any index outside 0 to 2, for example -1 or 5, falls back to the right-side
            // background.
            default:
                mRootLayout.setBackgroundResource(R.drawable.bg_right);
                break;
        }
    }

    public static class ItemBean {
        private String mText;

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }
    }

    public interface OnItemClickListener {
        /**
         * Handlers receive the popup itself as well as the tapped item and its adapter position.
         */
        void onItemClick(BasePopup basePopup, ItemBean item, int position);
    }

    private class PopAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {
        PopAdapter(int layoutResId, List<ItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBean item) {
            int adapterPosition = helper.getAdapterPosition();
            helper.setText(R.id.tv, item.getText());
            // A divider shows under every row except the last. With getItemCount() of 3, rows 0
            // and 1 give 1 and 2, which are below 3, so their dividers show; row 2 gives 3, which
            // is not, so its divider is hidden.
            helper.setVisible(R.id.view_divider, adapterPosition + 1 < getItemCount());
        }
    }
}
