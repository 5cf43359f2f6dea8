/*
 * Bare RecyclerView holder for a song list row; it adds no fields and no binding of its own.
 */
package cn.valmevik.sayingwrod.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a song list whose download the presenter runs.
 */
public class SongTaskItemViewHolder extends RecyclerView.ViewHolder {

    public SongTaskItemViewHolder(View itemView) {
        super(itemView);
    }
}
