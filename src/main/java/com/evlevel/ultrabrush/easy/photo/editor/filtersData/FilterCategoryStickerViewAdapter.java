/*
 * Shows the sticker images of one category, read from the app's assets, as a RecyclerView list,
 * and hands a tapped sticker to a listener as a decoded Bitmap. The constructor fills the list of
 * (asset path, label) pairs once through setupFilters, and nothing changes that list afterwards,
 * so adapter positions map directly to list indexes. onBindViewHolder decodes each row's image on
 * the calling thread every time a row is bound. The click handler set up in ViewHolder looks up
 * the same pair by position, decodes the asset again and passes the result to
 * FilterCatStickerListener.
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

public class FilterCategoryStickerViewAdapter extends RecyclerView.Adapter<FilterCategoryStickerViewAdapter.ViewHolder> {

    /**
     * Each pair holds first, an asset path relative to the assets root, and second, the category
     * label; it stays empty when the category name matches none of the known names.
     */
    private List<Pair<String,String>> mPairList = new ArrayList<>();
    /**
     * Must be non-null, because the click handler calls it without a check.
     */
    private FilterCatStickerListener mFilterListener;
      String catname;

    public interface FilterCatStickerListener {
        void onFilterCatStickerSelected(Bitmap bitmap);
    }


    /**
     * catname must be non-null, since setupFilters calls equals on it; an unknown name gives an
     * adapter with zero items.
     */
    public FilterCategoryStickerViewAdapter(FilterCatStickerListener listener,String catname) {
        this.mFilterListener = listener;

        this.catname = catname;
        setupFilters(this.catname);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filterlist_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pair<String,String> pair = mPairList.get(position);

        // The bitmap is null when the asset cannot be opened or decoded, and setImageBitmap(null)
        // leaves the row's image empty.
        Bitmap bitmap = getBitmapFromAsset(holder.itemView.getContext(), pair.first);

        holder.mImageFilterView.setImageBitmap(bitmap);

        // The label is set but then hidden, so rows show only the image.
        holder.mTxtFilterName.setText(pair.second);
        holder.mTxtFilterName.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mPairList.size();
    }



   /**
    * try-with-resources closes the asset stream on both paths; an IOException is printed and null
    * is returned, and decodeStream also yields null for data that is not a decodable image.
    */
   private Bitmap getBitmapFromAsset(Context context, String strName){
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        try (InputStream is = assetManager.open(strName)) {
            bitmap = BitmapFactory.decodeStream(is);
        }catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }



    /**
     * Matches are exact and case-sensitive, and the ifs are independent; since the four names
     * differ, at most one branch adds entries. Birthday adds 14, Candy 15, Cool 11 and Love 13
     * items; for example, "Candy" gives getItemCount 15, with position 0 mapped to candy_01.png.
     */
    private void setupFilters(String catname){

        if (catname.equals("Birthday")){
            mPairList.add(new Pair<>("categories/bd/bd1.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd2.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd3.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd4.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd5.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd6.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd7.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd8.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd9.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd10.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd11.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd12.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd13.png","Birthday"));
            mPairList.add(new Pair<>("categories/bd/bd14.png","Birthday"));

        }

        if(catname.equals("Candy")){
            mPairList.add(new Pair<>("categories/candy/candy_01.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_02.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_03.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_04.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_05.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_06.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_07.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_08.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_09.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_10.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_11.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_12.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_13.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_14.png","Candy"));
            mPairList.add(new Pair<>("categories/candy/candy_15.png","Candy"));

        }

        if(catname.equals("Cool")){
            mPairList.add(new Pair<>("categories/cool/cool1.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool2.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool3.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool4.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool5.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool6.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool7.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool8.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool9.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool10.png","Cool"));
            mPairList.add(new Pair<>("categories/cool/cool11.png","Cool"));


        }

        if(catname.equals("Love")){
            mPairList.add(new Pair<>("categories/love/love_1.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_2.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_3.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_4.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_5.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_6.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_7.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_8.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_9.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_10.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_11.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_12.png","Love"));
            mPairList.add(new Pair<>("categories/love/love_13.png","Love"));



        }

    }





    /**
     * It is an inner class rather than static, so the click handler can read the adapter's
     * mPairList and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageFilterView;
        TextView mTxtFilterName;

        ViewHolder(View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);

            // One listener is set per holder when it is created; it uses the holder's current
            // layout position at click time, so it stays correct when the holder is rebound to
            // another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the label of the tapped entry.
                    Log.d("onFilterStickerSelected","dgdgd="+mPairList.get(getLayoutPosition()).second);
                    // Decodes the asset afresh instead of reusing the bitmap on screen, so the
                    // listener gets its own Bitmap instance.
                    Bitmap bm = getBitmapFromAsset(v.getContext(), mPairList.get(getLayoutPosition()).first);

                    // The bitmap passed on may be null when decoding failed.
                    mFilterListener.onFilterCatStickerSelected(bm);
                }
            });
        }
    }
}
