/*
 * RecyclerView adapter that shows a list of Apps as rows with an icon and a name, and passes
 * clicks to a listener set by the caller. Each bind loads the icon with Glide, sets the name and
 * starts it scrolling, and attaches a click handler. That handler reports the bound position
 * together with the whole list.
 */
package com.evdabex.guidehappyappstips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.model.Apps;
import com.evdabex.guidehappyappstips.utils.ScrollTextView;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppsHolder> {
    private Context mContext;
    /**
     * The caller's list is stored as given, not copied, so getItemCount and binding read its
     * current contents.
     */
    private ArrayList<Apps> mApps;
    private OnItemClickListener mListener;
    public interface  OnItemClickListener{
        void onItemClick(int position, ArrayList<Apps> apps);
    }
    /**
     * Must be called before the first click, because each row's handler calls mListener directly.
     */
    public void setOnItemClickListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }
    public AppsAdapter(Context mContext, ArrayList<Apps> apps){
        this.mContext = mContext;
        this.mApps = apps;
    }


    @NonNull
    @Override
    public AppsHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apps, parent, false);
        return new AppsHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull AppsHolder holder, final int position) {
        Apps mApp = mApps.get(position);
        String appIcon = mApp.getAppIcon();
        // centerInside scales the icon down to fit the view without cropping it.
        Glide.with(mContext)
                .load(appIcon)
                .centerInside()
                .into(holder.appIcon);
        holder.appName.setText(mApp.getAppName());
        // startScroll is called on every bind, including for recycled holders that receive a new
        // name.
        holder.appName.startScroll();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the full list is passed along
                // with it.
                mListener.onItemClick(position, mApps);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mApps.size();
    }

    public static class AppsHolder extends RecyclerView.ViewHolder{
        public ImageView appIcon;
        public ScrollTextView appName;
        public RelativeLayout appItem;
        public AppsHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
            appItem = itemView.findViewById(R.id.app_item);
        }
    }
}
