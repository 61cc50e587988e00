/*
 * Lists typefaces in a RecyclerView, drawing the same sample text in each row so fonts can be
 * compared, and reports the tapped Typeface to an optional listener. The public constructor loads
 * twelve fonts from assets through getDefaultFonts and passes them to the package-private
 * constructor, which stores the context, an inflater and the list. The listener is not part of
 * construction: it is set later through setOnFontPickerClickListener and may be replaced or
 * cleared at any time.
 */
package com.evlevel.ultrabrush.easy.photo.editor.filtersData;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevel.ultrabrush.easy.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

public class FontPickerAdapter extends RecyclerView.Adapter<FontPickerAdapter.ViewHolder> {

    /**
     * Stored by reference without copying, so a caller that changes the list it passed must notify
     * the adapter before the rows reflect it.
     */
    private List<Typeface> typefaces;

    private LayoutInflater inflater;
    private OnFontPickerClickListener onFontPickerClickListener;

     /**
      * Package-private, so only code in this package can supply its own font list; it must be
      * non-null because getItemCount reads its size.
      */
     FontPickerAdapter(@NonNull Context context, @NonNull List<Typeface> typefaces) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.typefaces = typefaces;
    }

    private Context context;

    public FontPickerAdapter(@NonNull Context context) {


        // getDefaultFonts has to run before this object exists, which is why it is static and
        // takes the context as a parameter.
        this(context, getDefaultFonts(context));
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fonts_picker_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every row shows the same text, so only the typeface tells the rows apart.
        holder.fonttext.setText("ABC");
        holder.fonttext.setTypeface(typefaces.get(position));
    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView fonttext;

        public ViewHolder(View itemView) {
            super(itemView);
            fonttext = itemView.findViewById(R.id.fonttext);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. Taps before setOnFontPickerClickListener is
                    // called do nothing.
                    if (onFontPickerClickListener != null) {
                        // getAdapterPosition gives the row's index in the data, so tapping the
                        // first row of the default list passes the Thunder.ttf typeface.
                        onFontPickerClickListener.onFontPickerClickListener(typefaces.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Passing null turns taps off again, since the click handler checks for null.
     */
    public void setOnFontPickerClickListener(OnFontPickerClickListener onFontPickerClickListener) {
        this.onFontPickerClickListener = onFontPickerClickListener;
    }



    public interface OnFontPickerClickListener {
        void onFontPickerClickListener(Typeface type);
    }


    /**
     * Builds a new list on each call, creating every Typeface from assets in the order shown, so
     * Thunder.ttf is the first row and font1.ttf the last. Nothing here catches failures, so any
     * exception from createFromAsset reaches the caller, including the public constructor.
     */
    public static List<Typeface> getDefaultFonts(Context context) {
        List<Typeface> typefaces = new ArrayList<>();

        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/Thunder.ttf"));
        typefaces.add(Typeface.createFromAsset(context.getAssets(), "fonts/Lovelings.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font2.otf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font3.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font4.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font5.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font7.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font8.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font9.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font10.ttf"));
        typefaces.add( Typeface.createFromAsset(context.getAssets(), "fonts/font1.ttf"));

        return typefaces;
    }
}
