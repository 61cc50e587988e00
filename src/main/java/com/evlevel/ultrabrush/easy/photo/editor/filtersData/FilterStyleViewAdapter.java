/*
 * Shows a fixed list of twelve style categories in a RecyclerView, each row pairing a thumbnail
 * from the app's assets with a text label. The constructor fills the list once through
 * setupFilters, and the list is never changed afterwards, so row positions stay stable for the
 * adapter's life. onBindViewHolder decodes the image at the pair's asset path and sets the label
 * on the row. A tap passes the label of the tapped row to the listener given at construction, so
 * the receiver has to work from display strings rather than asset paths.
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

public class FilterStyleViewAdapter extends RecyclerView.Adapter<FilterStyleViewAdapter.ViewHolder> {
    /**
     * Holds the asset path in first and the display label in second; the list order is the row
     * order.
     */
    private List<Pair<String,String>> mPairList = new ArrayList<>();
    /**
     * Called on every row tap with no null check, so the constructor must be given a non-null
     * listener.
     */
    private FilterStyleViewAdapter.FilterStyleListener mFilterListener;

    public FilterStyleViewAdapter(FilterStyleViewAdapter.FilterStyleListener filterListener) {
        this.mFilterListener = filterListener;
        setupFilters();
    }
    @NonNull
    @Override
    public FilterStyleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the same row layout as the sticker adapter, which is why the holder looks up
        // the same imgFilterView and txtFilterName ids.
        View view = inflater.inflate(R.layout.row_filterlist_view, parent, false);
        return new FilterStyleViewAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull FilterStyleViewAdapter.ViewHolder holder, int position) {
        // first holds the asset path and second holds the label.
        Pair<String, String> data = mPairList.get(position);
        // Runs a fresh decode on each bind because no bitmap is cached; if the asset cannot be
        // opened or decoded the row shows no image but keeps its label.
        Bitmap bitmapFromAsset = getBitmapFromAsset(holder.itemView.getContext(), data.first);
        holder.mImageFilterView.setImageBitmap(bitmapFromAsset);
        holder.mTxtFilterName.setText(data.second);
    }

    @Override
    public int getItemCount() {
        return mPairList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageFilterView;
        TextView mTxtFilterName;
        ViewHolder(View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("onFilterStickerSelected","dgdgd="+mPairList.get(getLayoutPosition()).second);
                    // Sends the label rather than the path; tapping the first row sends
                    // HeartCrowns, so the receiver must match these exact strings.
                    mFilterListener.onFilterStyleSelected(mPairList.get(getLayoutPosition()).second);

                }
            });
        }
    }

    public interface FilterStyleListener {
        void onFilterStyleSelected(String filter);
    }


    /**
     * The stream is closed by try-with-resources after decoding. An IOException is printed and
     * swallowed, so this returns null instead of throwing.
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

    /**
     * Twelve entries in row order, each path relative to the assets folder and naming the single
     * image shown as that row's thumbnail; the paths mix .png and .webp files, and all of them go
     * through the same BitmapFactory call.
     */
    private void setupFilters(){
        mPairList.add(new Pair<>("categories/heartcrown/crown_00001.png", "HeartCrowns"));
        mPairList.add(new Pair<>("categories/hair/0.webp", "Hair"));
        mPairList.add(new Pair<>("categories/cap/0.webp", "Cap"));
        mPairList.add(new Pair<>("categories/suit/gsuit01.webp", "Suits"));
        mPairList.add(new Pair<>("categories/gogal/0.webp", "Gogals"));
        mPairList.add(new Pair<>("categories/pack/gpack01.webp", "Packs"));
        mPairList.add(new Pair<>("categories/tatoo/gtat01.webp", "Tatoo"));
        mPairList.add(new Pair<>("categories/lips/glips01.webp", "Lips"));
        mPairList.add(new Pair<>("categories/hairband/0.webp", "Hair Band"));
        mPairList.add(new Pair<>("categories/eye/geye01.webp", "Eyes"));
        mPairList.add(new Pair<>("categories/jawellary/0.webp", "Jewellery"));
        mPairList.add(new Pair<>("categories/earring/0.webp", "Earring"));
    }
}
