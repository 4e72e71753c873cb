/*
 * Deprecated RecyclerView adapter over a list of CommentBean. The item count is read from that
 * list on each call, binding leaves every row untouched, and creation returns the holder field.
 */
package com.xh.article.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.article.bean.CommentBean;

import java.util.List;

/**
 *
 * (废弃)
 *
 *
 * 全部评论列表适配器
 *
 *
 */
@Deprecated
public class AllCommentReceycleAdapter extends RecyclerView.Adapter {

    List<CommentBean> dataList;

    CommentViewHolder holder = null;
    View view = null;

    public AllCommentReceycleAdapter(List<CommentBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is kept by reference, so later changes to it change
        // the count, and a null list makes this call throw.
        return dataList.size();
    }


    private class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
