/*
 * Binds AdData entries into rows inflated from row_single_ad, each with an icon and a title. The
 * list is kept as given, not copied. Clicks are wired once per view holder and resolved to the
 * adapter position at tap time, and callers index their own list with that position.
 */
package com.evlevel.ultrabrush.easy.photo.editor.adapterData;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlevel.ultrabrush.easy.photo.editor.R;
import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdModel;

import java.util.List;

/**
 * One row per entry: the home tiles ("local" and "ads") show their RIcon drawable, server ads their AdIcon
 * URL. A tap reports the row's position.
 */
public class SingleAdsAdepter extends RecyclerView.Adapter<SingleAdsAdepter.ViewHolder> {
    private final Context context;
    private final List<AdModel.AdData> adData;
    private final OnItemClickListener onItemClickListener;

    public SingleAdsAdepter(Context context, List<AdModel.AdData> adData, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.adData = adData;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_single_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdModel.AdData data = adData.get(position);
        // The icon type picks the source: "local" and "ads" use the drawable resource id from
        // getRIcon. Any other type, null included, loads the getAdIcon URL. Calling equals on the
        // constant keeps a null type from throwing.
        if ("local".equals(data.getIconType()) || "ads".equals(data.getIconType())) {
            holder.adIcon.setImageResource(data.getRIcon());
        } else {
            // Shows the placeholder while loading and the launcher icon if the load fails.
            Glide.with(context)
                    .load(data.getAdIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_load_img_placeholder)
                            .error(R.mipmap.ic_launcher))
                    .into(holder.adIcon);
        }
        holder.adTitle.setText(data.getAdTitle());
    }

    @Override
    public int getItemCount() {
        return adData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView adIcon;
        TextView adTitle;

        ViewHolder(View itemView) {
            super(itemView);
            adIcon = itemView.findViewById(R.id.adIcon);
            adTitle = itemView.findViewById(R.id.adTitle);
            // The listener is set once per holder, not on each bind; getAdapterPosition returns
            // the row's current position when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
