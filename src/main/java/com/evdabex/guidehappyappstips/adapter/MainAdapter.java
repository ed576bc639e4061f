/*
 * RecyclerView adapter that lists Posts by title and marks those whose state is "vip" with a lock
 * image. Clicks reach the listener as a position only. Each holder gets a click handler when it is
 * created, and binding then installs another handler on the same row view.
 */
package com.evdabex.guidehappyappstips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.model.Posts;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainHolder> {
    ArrayList<Posts> posts;
    Context context;
    private OnItemClickListener mListener;
    public interface  OnItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Must be set before onCreateViewHolder runs, because each holder captures the listener value
     * that is current when the holder is created.
     */
    public void setOnItemClickListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }
    public MainAdapter(Context mContext, ArrayList<Posts> arrayPosts){
        this.context = mContext;
        this.posts = arrayPosts;
    }
    public static class MainHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;
        public ImageView mImageLock;
        public MainHolder(@NonNull View itemView, final MainAdapter.OnItemClickListener listener) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text_title);
            mImageLock = itemView.findViewById(R.id.image_lock);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at the moment of the click, not
                    // at creation.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post, parent, false);

        return new MainHolder(view, mListener);
    }
    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, final int position) {
        Posts post = posts.get(position);
        holder.mTextView.setText(post.getPostTitle());
        // Both branches set visibility because holders are reused; without the GONE branch, a row
        // that once showed the lock would keep showing it.
        if(post.getPostState().equals("vip")){
            holder.mImageLock.setVisibility(View.VISIBLE);
        }else {
            holder.mImageLock.setVisibility(View.GONE);
        }
        // This replaces the handler set in the holder's constructor. Clicks then report the
        // position captured at this bind and use whatever listener is current at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which is kept by reference.
        return posts.size();
    }
}
