/*
 * Keeps a selection list alongside the adapter's item list, in single mode (the default) or multi
 * mode. Items are matched through hasSame, which uses equals unless a subclass overrides it, and
 * every lookup is a linear scan. A row click first goes to onClickItem and, unless that returns
 * true, calls toggle, which routes to select or unSelect. select refreshes the list and reports
 * the item with its index to SingleChangeCallBack. The selection is independent of the data, so it
 * can hold items that are not in the current list.
 */
package com.xh.tingsd.commoncore.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.tingsd.commoncore.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选或者多选
 */
public abstract class BaseSelectAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * In single mode select clears the earlier choice, while unSelect and toggle never remove one,
     * so a selection can only be replaced or cleared through setSelectData.
     */
    private boolean isSingle = true;// 默认单选
    private SingleChangeCallBack<T> changeCallBack;
    /**
     * getSelectData returns this same list, not a copy.
     */
    private List<T> selectData = new ArrayList<>();
    /**
     * When false, selecting an item that is already selected only redraws the list and does not
     * notify the callback.
     */
    private boolean selectAllCallback;
    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChangeCallBack(SingleChangeCallBack<T> changeCallBack) {
        this.changeCallBack = changeCallBack;
    }




    public void setSingle(boolean single) {
        isSingle = single;
    }

    /**
     * 设置选中的数据
     */
    public void setSelectData( List<T> checkValue) {
        // Replaces the selection without firing the change callback; null leaves it empty.
        selectData.clear();
        if (checkValue!=null){
            selectData.addAll(checkValue);
        }
        notifyDataSetChanged();
    }

    public void setSelectAllCallback(boolean selectAllCallback) {
        this.selectAllCallback = selectAllCallback;
    }

    @Override
    public void setNewData(List<T> data) {
        // Only a non-empty list is applied, and its first item becomes the selection; for an empty
        // list nothing changes, and the old data stays.
        if(!ListUtil.safeList(data).isEmpty()) {
            setData(data, data.get(0));
        }
    }


    /**
     * Returns the index of the first item matching target via hasSame, or -1 if none.
     */
    public int indexItem(T target){
        List<T> datas=getData();
        int size=datas.size();
        for (int i = 0; i <size ; i++) {
            if (hasSame(getData().get(i),target)){
                return i;
            }
        }
        return -1;
    }

    public void setData(List<T> data, T target) {
        // The selection is cleared, and replaced by target when target is non-null. The callback fires before
        // super.setNewData, so its position is looked up in the previous data, or is -1.
        selectData.clear();
        if (target!=null){
            selectData.add(target);
            notifChange(target);
        }
        super.setNewData(data);
    }

    private void notifChange(T target) {
        if(changeCallBack!=null){
            changeCallBack.change(target,indexItem(target));
        }
    }


    /**
     * The first argument must be non-null; subclasses can override this to compare items by a key.
     */
    protected boolean hasSame(T old,T target) {
        return  old.equals(target);
    }

    /**
     * Forces the callback for this one call, even if the item is already selected, then restores
     * the caller's flag.
     */
    public  void selectAndCallback(T item){
        boolean savedSelectAllCallback=selectAllCallback;
        selectAllCallback=true;
        select(item);
        selectAllCallback=savedSelectAllCallback;
    }


    public void select(T item){
        if (item==null){
            return;
        }
        // Example in single mode with selection [A]: select(B) gives [B], redraws and calls
        // change(B, index of B); select(B) again only redraws, unless selectAllCallback is set.
        if (!isSelect(item)){
            if (isSingle){
                selectData.clear();
            }
            selectData.add(item);
            notifyDataSetChanged();
        }else{
            notifyDataSetChanged();
            if (!selectAllCallback) {
                return;
            }
        }
        //选择后回掉
        notifChange(item);
    }
    public void select(int position){
        select(getItem(position));
    }


    public void unSelect(T item){
        // In single mode this returns at once, so a single selection cannot be removed here.
        if (item==null||isSingle){
            return;
        }
        if (isSelect(item)){
            // Walking backwards removes every matching entry without skipping any when indices
            // shift.
            for (int i = selectData.size() - 1; i >= 0; i--) {
                if (hasSame(selectData.get(i), item)) {
                    selectData.remove(i);
                }
            }
            notifyDataSetChanged();
        }
    }
    public void unSelect(int position){
        unSelect(getItem(position));
    }

    public boolean isSelect(T item){
        for (T target:selectData) {
            if (hasSame(target,item)){
                return true;
            }
        }
        return  false;
    }

    /**
     * Multi mode flips the state; single mode can only select.
     */
    public void toggle(T item){
        if (item==null){
            return;
        }
        if (isSelect(item)){
            if (!isSingle){
                unSelect(item);
            }
        }else{
            select(item);
        }
    }

    @Override
    protected void convert(K helper, T item) {
        boolean selected= isSelect(item);
        // The listener is set again on each bind so that it captures the current item.
        helper.itemView.setOnClickListener(v -> {
            if (!onClickItem(helper,item)){
                toggle(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        convert(helper,item,selected);
    }

    protected  abstract void convert(K helper, T item,boolean select);

    /**
     * 监听点击事件
     * @return true 表示已处理，不再切换选中状态
     */
    protected boolean onClickItem(K helper,T item){
        return false;
    }
    /**
     * Returns null when nothing is selected; in single mode this is the only selected item.
     */
    public T getSingleData(){
        return selectData.isEmpty()?null:selectData.get(0);
    }


    public List<T> getSelectData() {
        return selectData;
    }

    /**
     * Orders the selection by position in the data, for example data [A,B,C] with selection [C,A]
     * gives [A,C]; selected items missing from the data are left out.
     */
    public List<T> getSelectDataOrder(){
        List<T> orderData=new ArrayList<>();
        List<T> selectData=getSelectData();
        if (selectData.isEmpty()){
            return orderData;
        }
        for (T target1:getData()) {
            for (T target2:selectData) {
                if (hasSame(target1,target2)){
                    orderData.add(target2);
                }
            }
        }
        return orderData;
    }

    /**
     * position comes from indexItem and is -1 when the item is not in the data at the time of the
     * call.
     */
    public interface SingleChangeCallBack<T>{
        void change(T item,int position);
    }
}
