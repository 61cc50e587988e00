/*
 * Lists the images of one style category as rows of asset thumbnails and hands the tapped image to
 * a listener as a decoded Bitmap. The constructor takes a category string, and setupFilters fills
 * mPairList with (asset path, label) pairs for it. The RecyclerView then calls onCreateViewHolder
 * and onBindViewHolder, and the bind step decodes each row's asset through getBitmapFromAsset. A
 * tap on a row decodes that same asset again and passes the new Bitmap to
 * FilterMenCatStyleListener. Only the constructor fills the list; no code here changes it
 * afterwards, so the row count stays fixed for the adapter's life.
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

/**
 * RecyclerView adapter whose adapter position i is index i of mPairList, both for binding and for
 * taps.
 */
public class FilterMenCategoryStyleViewAdapter extends RecyclerView.Adapter<FilterMenCategoryStyleViewAdapter.ViewHolder> {

    /**
     * Receives the Bitmap for each tap. It is set once in the constructor and called without a
     * null check, so a null listener throws on the first tap.
     */
    private FilterMenCatStyleListener mFilterListener;
    /**
     * Row data. first is an asset path relative to the APK assets folder, and second is the
     * category label. List order is the order the rows are shown in.
     */
    private List<Pair<String,String >> mPairList;
    /**
     * Category key given to the constructor. setupFilters reads its own parameter rather than this
     * field, so assigning the field later does not rebuild the list.
     */
    String catname;

    /**
     * Holds one inflated row_filterlist_view and registers its click handler once, when the holder
     * is created. Because RecyclerView reuses holders for other rows, the handler looks up the
     * row's position at tap time instead of storing it.
     */
    class ViewHolder extends RecyclerView.ViewHolder


    {
        ImageView mImageFilterView;
        TextView mTxtFilterName;

        ViewHolder(final View itemView) {
            super(itemView);
            // Both child views are looked up once per holder, so rebinding a recycled row does not
            // repeat findViewById.
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, because the holder may now
                    // show a different row than when it was created. It indexes mPairList for the
                    // label logged here and for the path used next.
                    Log.d("onFilterStickerSelected" , "dgdgd="+mPairList.get(getLayoutPosition()).second);
                    // Decodes the asset again instead of reusing the thumbnail already in
                    // mImageFilterView, so the listener gets a separate Bitmap. If the asset
                    // cannot be opened or decoded, this is null, and the null is still passed on.
                    Bitmap  bitmap = getBitmapFromAsset(itemView.getContext(), mPairList.get(getLayoutPosition()).first);
                    mFilterListener.onFilterMenCatStyleSelected(bitmap);

                }
            });
        }
    }


    /**
     * The row list is built before the adapter is attached, so getItemCount is already correct on
     * the first layout pass. catname must not be null, because setupFilters calls equals on it. A
     * name with no branch, or different casing such as "cap", leaves the list empty and gives zero
     * rows.
     */
    public FilterMenCategoryStyleViewAdapter(FilterMenCatStyleListener listener , String catname) {
        mPairList = new ArrayList<>();
        this.mFilterListener  = listener;
        this.catname = catname;
        setupFilters(catname);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to parent itself. Passing
     * parent still lets the row's layout params resolve against it.
     */
    @NonNull
    @Override
    public FilterMenCategoryStyleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filterlist_view, parent, false);
        return new FilterMenCategoryStyleViewAdapter.ViewHolder(view);
    }

    /**
     * Decodes the row's asset synchronously on the calling thread at every bind. A row that
     * scrolls out and back in is decoded again, since nothing here caches bitmaps.
     */
    @Override
    public void onBindViewHolder(@NonNull FilterMenCategoryStyleViewAdapter.ViewHolder holder, int position) {
        Pair<String , String> pair = mPairList.get(position);
        Bitmap bitmap = getBitmapFromAsset(holder.itemView.getContext(), pair.first);
        // A null bitmap from a failed load leaves the ImageView with no image rather than
        // throwing.
        holder.mImageFilterView.setImageBitmap(bitmap);

        // The label is set and then hidden with GONE, so it takes no layout space and the row
        // shows only the image. The text stays on the view even though it is not displayed.
        holder.mTxtFilterName.setText(pair.second);
        holder.mTxtFilterName.setVisibility(View.GONE);
    }

    /**
     * Returns the size of the list built in the constructor, e.g. 24 for "Cap", 11 for "Cool", or
     * 0 for an unmatched name.
     */
    @Override
    public int getItemCount() {
        return mPairList.size();
    }

    /**
     * Opens strName through the context's AssetManager and decodes the whole stream at full size,
     * with no sampling. try-with-resources closes the stream on both the success and the failure
     * path. On an IOException, such as a path absent from assets, the stack trace is printed and
     * null is returned. BitmapFactory.decodeStream also returns null for data it cannot decode, so
     * both callers must accept null.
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
     * Appends the fixed asset list for one category. The if blocks are separate rather than
     * else-if, but each compares against a different literal, so at most one matches and the list
     * holds a single category. Counts per key: Cap 24, Cool 11, Beard 32, Hair 31, Goggle 25,
     * Mustache 31, Turban 30, Tatoo 19. Matching uses String.equals and is exact and
     * case-sensitive.
     */
    private void setupFilters(String catname) {
        // Files under categories/mencap are WebP, named c1 to c24. Row order follows the numbers
        // because entries are added in that order.
        if (catname.equals("Cap"))
        {
            mPairList.add(new Pair<>("categories/mencap/c1.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c2.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c3.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c4.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c5.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c6.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c7.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c8.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c9.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c10.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c11.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c12.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c13.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c14.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c15.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c16.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c17.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c18.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c19.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c20.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c21.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c22.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c23.webp", "Cap"));
            mPairList.add(new Pair<>("categories/mencap/c24.webp", "Cap"));
        }

        // Cool uses PNG files, unlike the WebP folders for Cap, Beard, Hair, Goggle and Turban.
        // Decoding goes through the same BitmapFactory path, which reads both formats.
        if (catname.equals("Cool"))
        {
            mPairList.add(new Pair<>("categories/cool/cool1.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool2.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool3.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool4.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool5.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool6.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool7.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool8.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool9.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool10.png", "Cool"));
            mPairList.add(new Pair<>("categories/cool/cool11.png", "Cool"));
        }
        // The Beard key maps to the categories/d folder, not a folder named after the label. New
        // entries follow the dN.webp pattern, here d1 to d32.
        if (catname.equals("Beard"))
        {
            mPairList.add(new Pair<>("categories/d/d1.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d2.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d3.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d4.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d5.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d6.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d7.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d8.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d9.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d10.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d11.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d12.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d13.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d14.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d15.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d16.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d17.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d18.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d19.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d20.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d21.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d22.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d23.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d24.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d25.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d26.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d27.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d28.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d29.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d30.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d31.webp", "Beard"));
            mPairList.add(new Pair<>("categories/d/d32.webp", "Beard"));

        }

        // The Hair key maps to categories/h, with files h1 to h31 in WebP format, listed in
        // numeric order.
        if (catname.equals("Hair"))
        {
            mPairList.add(new Pair<>("categories/h/h1.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h2.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h3.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h4.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h5.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h6.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h7.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h8.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h9.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h10.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h11.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h12.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h13.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h14.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h15.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h16.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h17.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h18.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h19.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h20.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h21.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h22.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h23.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h24.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h25.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h26.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h27.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h28.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h29.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h30.webp", "Hair"));
            mPairList.add(new Pair<>("categories/h/h31.webp", "Hair"));
        }

        // The Goggle key maps to categories/g, with files g1 to g25 in WebP format.
        if (catname.equals("Goggle"))
        {
            mPairList.add(new Pair<>("categories/g/g1.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g2.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g3.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g4.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g5.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g6.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g7.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g8.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g9.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g10.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g11.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g12.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g13.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g14.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g15.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g16.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g17.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g18.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g19.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g20.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g21.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g22.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g23.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g24.webp", "Goggle"));
            mPairList.add(new Pair<>("categories/g/g25.webp", "Goggle"));

        }

        // Mustache uses PNG files m1 to m31 under categories/m. The folder letter, not the label,
        // forms the path.
        if (catname.equals("Mustache"))
        {
            mPairList.add(new Pair<>("categories/m/m1.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m2.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m3.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m4.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m5.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m6.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m7.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m8.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m9.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m10.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m11.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m12.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m13.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m14.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m15.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m16.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m17.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m18.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m19.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m20.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m21.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m22.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m23.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m24.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m25.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m26.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m27.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m28.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m29.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m30.png", "Mustache"));
            mPairList.add(new Pair<>("categories/m/m31.png", "Mustache"));

        }

        // Turban file names put an underscore between the letter and the number, t_1 to t_30. The
        // other folders have no underscore, so new entries here keep the t_N.webp form.
        if (catname.equals("Turban"))
        {
            mPairList.add(new Pair<>("categories/t/t_1.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_2.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_3.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_4.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_5.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_6.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_7.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_8.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_9.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_10.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_11.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_12.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_13.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_14.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_15.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_16.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_17.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_18.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_19.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_20.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_21.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_22.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_23.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_24.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_25.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_26.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_27.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_28.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_29.webp", "Turban"));
            mPairList.add(new Pair<>("categories/t/t_30.webp", "Turban"));
        }

        // The key and label are spelled "Tatoo" exactly as written here, so a caller using another
        // spelling gets an empty list. These PNG files live in categories/mentatoo, separate from
        // the Turban folder categories/t, even though both use names starting with t.
        if (catname.equals("Tatoo"))
        {
            mPairList.add(new Pair<>("categories/mentatoo/t1.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t2.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t3.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t4.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t5.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t6.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t7.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t8.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t9.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t10.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t11.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t12.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t13.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t14.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t15.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t16.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t17.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t18.png", "Tatoo"));
            mPairList.add(new Pair<>("categories/mentatoo/t19.png", "Tatoo"));

        }

    }

    /**
     * Callback for a tapped row. The Bitmap is freshly decoded on each tap and is null when its
     * asset fails to load or decode.
     */
    public interface FilterMenCatStyleListener {
        void onFilterMenCatStyleSelected(Bitmap bitmap);
    }
}
