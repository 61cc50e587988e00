/*
 * Shows a fixed set of style categories as image rows and reports the tapped category's label to a
 * listener. setupFilters fills mPairList once in the constructor with (thumbnail asset path,
 * label) pairs, and binding decodes each thumbnail and shows its label. A tap passes only the
 * label string, not a Bitmap. Each of the seven labels equals a key that
 * FilterMenCategoryStyleViewAdapter.setupFilters checks. That adapter's Cool key has no row here.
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

public class FilterMenStyleViewAdapter extends RecyclerView.Adapter<FilterMenStyleViewAdapter.ViewHolder> {

    private FilterMenStyleListener mFilterListener;
    private List<Pair<String,String >> mPairList;

    /**
     * Registers the click handler once per holder and reads the current row position only when a
     * tap happens.
     */
    class ViewHolder extends RecyclerView.ViewHolder


    {
        ImageView mImageFilterView;
        TextView mTxtFilterName;

        ViewHolder(final View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("onFilterStickerSelected" , "dgdgd="+mPairList.get(getLayoutPosition()).second);
                    // Sends pair.second, e.g. "Beard" for the row at index 1. The asset path is
                    // used only for the thumbnail and never reaches the listener.
                    mFilterListener.onFilterMenStyleSelected(mPairList.get(getLayoutPosition()).second);

                }
            });
        }
    }


    public FilterMenStyleViewAdapter(FilterMenStyleListener listener) {
        mPairList = new ArrayList<>();
        this.mFilterListener  = listener;
        setupFilters();
    }

    @NonNull
    @Override
    public FilterMenStyleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filterlist_view, parent, false);
        return new FilterMenStyleViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterMenStyleViewAdapter.ViewHolder holder, int position) {
        Pair<String , String> pair = mPairList.get(position);
        // Decodes on each bind, just as in the category adapter. A null result from a failed load
        // leaves the ImageView empty.
        Bitmap bitmap = getBitmapFromAsset(holder.itemView.getContext(), pair.first);
        holder.mImageFilterView.setImageBitmap(bitmap);

        // Unlike the category adapter, this adapter leaves the label visible under the thumbnail.
        holder.mTxtFilterName.setText(pair.second);
    }

    @Override
    public int getItemCount() {
        return mPairList.size();
    }

    /**
     * Decodes the asset at full size and closes the stream through try-with-resources. Returns
     * null when opening fails with an IOException or when BitmapFactory cannot decode the data.
     */
    private Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open(strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }



    /**
     * Insertion order sets the row order: Cap, Beard, Goggle, Hair, Mustache, Turban, Tatoo. Since
     * nothing else adds rows, getItemCount returns 7.
     */
    private void setupFilters() {

        mPairList.add(new Pair<>("categories/cap.png", "Cap"));
        mPairList.add(new Pair<>("categories/d.png", "Beard"));
        mPairList.add(new Pair<>("categories/g.png", "Goggle"));
        mPairList.add(new Pair<>("categories/h.png", "Hair"));
        mPairList.add(new Pair<>("categories/m.png", "Mustache"));
        mPairList.add(new Pair<>("categories/t.png", "Turban"));
        mPairList.add(new Pair<>("categories/tatoo.png", "Tatoo"));

    }

    /**
     * Receives the label of the tapped row, one of the seven strings added in setupFilters.
     */
    public interface FilterMenStyleListener {
        void onFilterMenStyleSelected(String filterName);
    }
}
