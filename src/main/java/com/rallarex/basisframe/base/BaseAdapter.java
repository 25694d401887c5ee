/*
 * Base RecyclerView adapter that keeps the caller's list by reference and passes view-holder
 * creation and binding to two abstract methods. Subclasses index mDatas by the position they
 * receive.
 */
package com.rallarex.basisframe.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDatas;

    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for RecyclerView to redraw.
     */
    public void setDatas(List<T> list) {
        this.mDatas = list;
    }

    protected View generateView(int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the item's layout params are resolved against it.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public abstract VH createHolder(ViewGroup parent, int viewType);

    protected abstract void bindHolder(VH holder, int position);
}
