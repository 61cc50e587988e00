/*
 * Supplies a RecyclerView with image thumbnails read from the app's assets for one category, and
 * passes the decoded image of a tapped item to a listener supplied by the caller. The constructor
 * stores the listener and calls setupFilters once. setupFilters fills mPairList with (asset path,
 * label) pairs, choosing the category by an exact match on its name, and nothing changes the list
 * afterwards. RecyclerView asks getItemCount for the size, inflates rows in onCreateViewHolder and
 * fills them in onBindViewHolder, which decodes each thumbnail inside the call. A tap runs the
 * ViewHolder's click listener, which looks up the same pair by position, decodes its asset again
 * through getBitmapFromAsset and hands the result to FilterCatStyleListener.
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
 * Item count, row content and click results all come from mPairList, so whatever setupFilters adds
 * in the constructor is exactly what the RecyclerView shows. No method adds, removes or replaces
 * entries later, so the adapter never has to send a change notification.
 */
public class FilterCatStyleViewAdapter extends RecyclerView.Adapter<FilterCatStyleViewAdapter.ViewHolder> {


    /**
     * Each pair holds an asset path (first), used to open the image, and a label (second), which
     * is written to the hidden text view and logged on tap. The list is created at declaration
     * because field initializers run before the constructor body, so setupFilters can add to it
     * straight away. An empty list simply gives zero rows.
     */
    private List<Pair<String, String>> mPairList = new ArrayList<>();
    /**
     * Receives the bitmap of every tapped item. It is stored as given and called with no null
     * check, so the caller must pass a non-null listener if rows can be tapped.
     */
    private FilterCatStyleListener mFilterListener;
    /**
     * Keeps the category name passed to the constructor; the list itself is built from the
     * constructor argument, not from this field.
     */
    String catname;

    /**
     * catname must be non-null, since setupFilters calls catname.equals on it and a null value
     * would throw NullPointerException before the adapter exists. A name that matches no category
     * leaves the list empty, and the RecyclerView then shows nothing. This includes a name that
     * differs only in case, such as "hair".
     */
    public FilterCatStyleViewAdapter(FilterCatStyleListener filterListener, String catname) {
        mFilterListener = filterListener;
        this.catname = catname;
        // The list is filled here, once, so it is complete before RecyclerView first calls
        // getItemCount.
        setupFilters(catname);
    }

    /**
     * Inflates one row from row_filterlist_view and passes parent with attachToRoot false. The
     * inflater can then use the parent's layout params, while RecyclerView attaches the returned
     * view itself. The row layout must contain imgFilterView and txtFilterName, because ViewHolder
     * looks them up once and onBindViewHolder uses them with no null checks.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filterlist_view, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Decodes the thumbnail from its asset every time a row is bound, including when a recycled
     * row scrolls back into view. Nothing is cached, and the decoding runs inside this call. If
     * the asset cannot be opened or decoded, thumb is null and is passed to setImageBitmap as is.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and lies in 0..getItemCount()-1, so get stays in range
        // here. For example, position 3 in the "Cap" list reads "categories/cap/3.webp".
        final Pair<String, String> current = mPairList.get(position);
        final Bitmap thumb = getBitmapFromAsset(holder.itemView.getContext(), current.first);
        holder.mImageFilterView.setImageBitmap(thumb);
        // The label is set and then hidden on every bind, so rows show only the image while the
        // text stays in the view. Setting GONE on each bind means a recycled row never shows its
        // label either.
        holder.mTxtFilterName.setText(current.second);
        holder.mTxtFilterName.setVisibility(View.GONE);

    }

    /**
     * Equals the number of pairs added for the matched category, e.g. 21 for "Cap" and 0 for a
     * name no block matches.
     */
    @Override
    public int getItemCount() {
        return mPairList.size();
    }


    /**
     * Opens strName relative to the assets folder and decodes it into a new Bitmap, with no
     * BitmapFactory options, so no downsampling is requested. It returns null in two cases. One is
     * an IOException while opening or reading, which is printed and swallowed; a missing asset
     * lands here too. The other is data BitmapFactory cannot decode, since decodeStream returns
     * null then. Callers therefore get either a decoded image or null, never an exception.
     */
    private Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        // try-with-resources closes the stream whether decoding succeeds or fails. An IOException
        // thrown while closing is caught by the same handler below.
        try (InputStream istr = assetManager.open(strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Still null here if opening failed, because the assignment inside the try never ran.
        return bitmap;
    }

    /**
     * The class is inner rather than static, so each holder can read the adapter's mPairList and
     * mFilterListener and call getBitmapFromAsset directly from its click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageFilterView;
        TextView mTxtFilterName;

        /**
         * Looks up both child views once per inflated row. onBindViewHolder can then reuse them
         * each time the row is recycled instead of searching the view tree again.
         */
        ViewHolder(final View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            // One click listener is set per row when the row is created, not on each bind. It
            // works out which item was tapped only at click time, through getLayoutPosition, so it
            // points at the right pair even after the row is rebound to another position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the label of the tapped pair under the tag onFilterStickerSelected; it
                    // has no effect on what the listener receives.
                    Log.d("onFilterStickerSelected", "dgdgd=" + mPairList.get(getLayoutPosition()).second);
                    // Decodes the tapped asset again instead of reusing the bitmap shown in the
                    // row, so the listener gets a Bitmap object separate from the thumbnail. For
                    // example, tapping the third row of "Suits" reads position 2 and decodes
                    // "categories/suit/gsuit03.webp". The result is null if the asset fails to
                    // open or decode.
                    Bitmap bit = getBitmapFromAsset(itemView.getContext(), mPairList.get(getLayoutPosition()).first);
                    // The listener is called synchronously within the click, after decoding has
                    // finished, and receives whatever getBitmapFromAsset returned, null included.
                    mFilterListener.onFilterCatStyleSelected(bit);
                }
            });
        }
    }


    // Fills the list with the asset paths of the chosen category
    private void setupFilters(String catname) {

        // Each category is a separate if on an exact, case-sensitive equals. Because the names all
        // differ, at most one block runs for a given catname. Entries are added in the order
        // written, which is the order of the rows on screen. "Hair" adds 56 entries: 0 to 20, then
        // 36 to 50, then wohair1 to wohair20.
        if (catname.equals("Hair")) {
            mPairList.add(new Pair<>("categories/hair/0.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/1.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/2.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/3.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/4.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/5.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/6.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/7.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/8.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/9.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/10.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/11.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/12.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/13.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/14.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/15.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/16.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/17.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/18.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/19.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/20.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/36.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/37.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/38.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/39.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/40.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/41.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/42.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/43.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/44.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/45.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/46.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/47.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/48.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/49.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/50.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair1.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair2.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair3.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair4.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair5.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair6.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair7.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair8.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair9.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair10.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair11.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair12.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair13.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair14.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair15.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair16.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair17.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair18.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair19.webp", "Hair"));
            mPairList.add(new Pair<>("categories/hair/wohair20.webp", "Hair"));
        }

        // "Cap" adds 21 entries, 0.webp to 20.webp, with the lower-case label "cap". The label's
        // case differs from the name matched here, which shows only in the log and the hidden
        // text.
        if (catname.equals("Cap")) {
            mPairList.add(new Pair<>("categories/cap/0.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/1.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/2.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/3.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/4.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/5.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/6.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/7.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/8.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/9.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/10.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/11.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/12.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/13.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/14.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/15.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/16.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/17.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/18.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/19.webp", "cap"));
            mPairList.add(new Pair<>("categories/cap/20.webp", "cap"));
        }


        // "Suits" adds 23 entries from the suit folder, all labelled "suit": gsuit01 to gsuit15,
        // then wsuit01 to wsuit08.
        if (catname.equals("Suits")) {
            mPairList.add(new Pair<>("categories/suit/gsuit01.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit02.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit03.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit04.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit05.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit06.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit07.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit08.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit09.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit10.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit11.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit12.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit13.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit14.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/gsuit15.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit01.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit02.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit03.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit04.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit05.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit06.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit07.webp", "suit"));
            mPairList.add(new Pair<>("categories/suit/wsuit08.webp", "suit"));
        }
        // "Gogals" adds 23 entries, gogal/0.webp to gogal/22.webp, each labelled "gogal".
        if (catname.equals("Gogals")) {
            mPairList.add(new Pair<>("categories/gogal/0.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/1.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/2.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/3.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/4.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/5.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/6.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/7.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/8.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/9.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/10.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/11.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/12.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/13.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/14.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/15.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/16.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/17.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/18.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/19.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/20.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/21.webp", "gogal"));
            mPairList.add(new Pair<>("categories/gogal/22.webp", "gogal"));
        }

        // "Packs" adds 10 entries, gpack01 to gpack10, labelled with the same name that was
        // matched.
        if (catname.equals("Packs")) {
            mPairList.add(new Pair<>("categories/pack/gpack01.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack02.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack03.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack04.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack05.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack06.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack07.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack08.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack09.webp", "Packs"));
            mPairList.add(new Pair<>("categories/pack/gpack10.webp", "Packs"));
        }

        // "Tatoo" adds 24 entries: gtat01 to gtat08, then wotat01 to wotat16, all under the tatoo
        // folder.
        if (catname.equals("Tatoo")) {
            mPairList.add(new Pair<>("categories/tatoo/gtat01.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat02.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat03.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat04.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat05.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat06.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat07.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/gtat08.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat01.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat02.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat03.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat04.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat05.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat06.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat07.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat08.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat09.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat10.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat11.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat12.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat13.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat14.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat15.webp", "Tatoo"));
            mPairList.add(new Pair<>("categories/tatoo/wotat16.webp", "Tatoo"));
        }

        // "Lips" adds 18 entries: glips01 to glips08, then wlips01 to wlips10.
        if (catname.equals("Lips")) {
            mPairList.add(new Pair<>("categories/lips/glips01.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips02.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips03.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips04.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips05.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips06.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips07.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/glips08.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips01.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips02.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips03.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips04.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips05.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips06.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips07.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips08.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips09.webp", "Lips"));
            mPairList.add(new Pair<>("categories/lips/wlips10.webp", "Lips"));
        }


        // The name matched here contains a space, so a caller passing "HairBand" or "hairband"
        // gets an empty list. "Hair Band" adds 31 entries, 0.webp to 30.webp, from the hairband
        // folder.
        if (catname.equals("Hair Band")) {
            mPairList.add(new Pair<>("categories/hairband/0.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/1.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/2.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/3.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/4.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/5.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/6.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/7.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/8.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/9.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/10.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/11.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/12.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/13.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/14.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/15.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/16.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/17.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/18.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/19.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/20.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/21.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/22.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/23.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/24.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/25.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/26.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/27.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/28.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/29.webp", "hairband"));
            mPairList.add(new Pair<>("categories/hairband/30.webp", "hairband"));
        }


        // "Eyes" adds 21 entries from the eye folder: geye01 to geye08, then weye01 to weye13.
        if (catname.equals("Eyes")) {
            mPairList.add(new Pair<>("categories/eye/geye01.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye02.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye03.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye04.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye05.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye06.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye07.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/geye08.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye01.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye02.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye03.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye04.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye05.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye06.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye07.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye08.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye09.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye10.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye11.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye12.webp", "Eyes"));
            mPairList.add(new Pair<>("categories/eye/weye13.webp", "Eyes"));
        }

        // The matched name "Jewellery" and the folder and label "jawellary" are spelled
        // differently; the paths use the folder name as written here, not the category name. The
        // block adds 20 entries: 0 to 10, then gj01 to gj09.
        if (catname.equals("Jewellery")) {
            mPairList.add(new Pair<>("categories/jawellary/0.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/1.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/2.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/3.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/4.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/5.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/6.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/7.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/8.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/9.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/10.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj01.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj02.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj03.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj04.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj05.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj06.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj07.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj08.webp", "jawellary"));
            mPairList.add(new Pair<>("categories/jawellary/gj09.webp", "jawellary"));
        }


        // "Earring" adds 26 entries, 0.webp to 25.webp, each labelled "earring".
        if (catname.equals("Earring")) {
            mPairList.add(new Pair<>("categories/earring/0.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/1.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/2.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/3.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/4.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/5.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/6.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/7.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/8.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/9.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/10.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/11.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/12.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/13.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/14.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/15.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/16.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/17.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/18.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/19.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/20.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/21.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/22.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/23.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/24.webp", "earring"));
            mPairList.add(new Pair<>("categories/earring/25.webp", "earring"));
        }

        // These 20 entries, crown_00001.png to crown_00020.png, are PNG files, while every other
        // category uses WebP. BitmapFactory decodes both formats through the same
        // getBitmapFromAsset path, so no other code depends on the extension.
        if (catname.equals("HeartCrowns")) {
            mPairList.add(new Pair<>("categories/heartcrown/crown_00001.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00002.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00003.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00004.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00005.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00006.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00007.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00008.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00009.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00010.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00011.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00012.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00013.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00014.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00015.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00016.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00017.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00018.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00019.png", "HeartCrowns"));
            mPairList.add(new Pair<>("categories/heartcrown/crown_00020.png", "HeartCrowns"));
        }


    }

    /**
     * Callback through which the image of a tapped item leaves the adapter; it is implemented by
     * whoever creates the adapter and passed to the constructor.
     */
    public interface FilterCatStyleListener {
        /**
         * Called once per tap with a freshly decoded Bitmap, or with null when the asset could not
         * be read or decoded. The adapter holds no reference to that bitmap after the call.
         */
        void onFilterCatStyleSelected(Bitmap bitmap);
    }
}
