/*
 * Shows a fixed list of four sticker categories in a RecyclerView, each row pairing a thumbnail
 * decoded from the app's assets with a text label. The constructor fills the list once through
 * setupFilters, and nothing adds or removes entries later, so getItemCount is four from the start.
 * onBindViewHolder reads the pair at the bound position, decodes the image from its asset path and
 * shows the label. A row tap sends that same label, not the path, to the listener given at
 * construction.
 */
package com.evlevel.ultrabrush.easy.photo.editor.filtersData;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevel.ultrabrush.easy.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FilterStickerViewAdapter extends RecyclerView.Adapter<FilterStickerViewAdapter.ViewHolder> {
    /**
     * Each entry holds an asset path in first and a display label in second; list order is the
     * on-screen row order.
     */
    private List<Pair<String,String>> mPairList = new ArrayList<>();
    /**
     * Receives the label of a tapped row; it is never null-checked, so passing null to the
     * constructor makes any tap throw NullPointerException.
     */
    private FilterStickerViewAdapter.FilterStickerListener mFilterListener;

    public FilterStickerViewAdapter(FilterStickerViewAdapter.FilterStickerListener filterListener) {
        this.mFilterListener = filterListener;
        setupFilters();
    }
    @NonNull
    @Override
    public FilterStickerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_filterlist_view, parent, false);
        return new FilterStickerViewAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull FilterStickerViewAdapter.ViewHolder holder, int position) {
        Pair<String, String> data = mPairList.get(position);
        // The thumbnail is decoded again on every bind because nothing caches it; a missing or
        // undecodable asset gives null, which leaves the ImageView empty.
        Bitmap bitmapFromAsset = getBitmapFromAsset(holder.itemView.getContext(), data.first);
        holder.mImageFilterView.setImageBitmap(bitmapFromAsset);
        holder.mTxtFilterName.setText(data.second);
        }

    @Override
    public int getItemCount() {
        return mPairList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView  mImageFilterView;
        TextView mTxtFilterName;
        ViewHolder(View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition maps the tapped view to its current row, so the fourth row
                    // gives index 3 and the label Love.
                    Log.d("onFilterStickerSelected","dgdgd="+mPairList.get(getLayoutPosition()).second);
                    mFilterListener.onFilterStickerSelected(mPairList.get(getLayoutPosition()).second);

                }
            });
        }
    }

    public interface FilterStickerListener {
        void onFilterStickerSelected(String filter);
    }


    /**
     * Opens the asset by its path relative to the assets folder, and try-with-resources closes the
     * stream once decoding ends. An IOException is printed and null is returned instead of being
     * thrown, so callers must accept a null bitmap.
     */
    private Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open(strName)) {
             bitmap = BitmapFactory.decodeStream(istr);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void setupFilters(){
        mPairList.add(new Pair<>("categories/bd.png", "Birthday"));
        mPairList.add(new Pair<>("categories/candy.png", "Candy"));
        mPairList.add(new Pair<>("categories/cool.png","Cool"));
        mPairList.add(new Pair<>("categories/love.png", "Love"));
    }
}
