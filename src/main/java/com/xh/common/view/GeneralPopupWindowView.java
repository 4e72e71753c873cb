/*
 * A popup listing strings in a RecyclerView; tapping an item's child view reports its text and
 * position to the listener and dismisses the popup. A list given to setData reaches the adapter
 * only when initView runs on view creation, so it must be set before that; later calls just store
 * the list.
 */
package com.xh.common.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.aartunc.R;
import com.xh.common.widget.BasePopup;

import java.util.List;

public class GeneralPopupWindowView extends BasePopup {
	private PopupWindowAdapter mPopupWindowAdapter;
	private RecyclerView mRecyclerView;
	private OnViewClickListener listener;
	private List<String> data;
	private Context context;
	public GeneralPopupWindowView(Context context) {
		super(context);
		this.context = context;
	}
	public GeneralPopupWindowView setListener(OnViewClickListener listener) {
		this.listener = listener;
		return this;
	}
	@Override
	protected void onPopupWindowViewCreated(View view) {
		super.onPopupWindowViewCreated(view);
		initView(view);
	}
	private void initView(View view) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The adapter is created once and refilled with the current list when the view is created
		// again.
		if (mPopupWindowAdapter == null) {
			mPopupWindowAdapter = new PopupWindowAdapter(R.layout.item_popup_item, data);
		} else {
			mPopupWindowAdapter.setNewData(data);
		}
		mPopupWindowAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
		mRecyclerView.setAdapter(mPopupWindowAdapter);
	}
	public interface OnViewClickListener {
		void onViewClick(String content, int position);
	}
	private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			// The text is read from the adapter's current data at the tapped position.
			String record = (String) adapter.getData().get(position);
			if (listener != null) {
				listener.onViewClick(record, position);
			}
			dismiss();
		}
	};
	@Override
	public BasePopup setData(List<String> data) {
		this.data = data;
		return this;
	}

}
