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

/**
 * Shows each Typeface as a sample row. A tap hands the Typeface object itself to the listener, not
 * a name or index.
 */
public class FontPickerAdapter extends RecyclerView.Adapter<FontPickerAdapter.ViewHolder> {

    private List<Typeface> colorPickerColors;

    private LayoutInflater inflater;
    private OnColorPickerClickListener onColorPickerClickListener;

     /**
      * The list is stored by reference, not copied, so later changes by the caller show up at the
      * next bind.
      */
     FontPickerAdapter(@NonNull Context context, @NonNull List<Typeface> colorPickerColors) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.colorPickerColors = colorPickerColors;
    }

    private Context context;

    public FontPickerAdapter(@NonNull Context context) {


        this(context, getDefaultColors(context));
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

        // Every row shows the same sample text; only the typeface tells rows apart.
        holder.fonttext.setText("ABC");
        holder.fonttext.setTypeface(colorPickerColors.get(position));
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView fonttext;

        public ViewHolder(View itemView) {
            super(itemView);
            fonttext = itemView.findViewById(R.id.fonttext);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. Taps before setOnColorPickerClickListener is
                    // called do nothing.
                    if (onColorPickerClickListener != null) {
                        onColorPickerClickListener.onColorPickerClickListener(colorPickerColors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }



    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(Typeface type);
    }


    /**
     * Loads twelve typefaces from assets on each call. A font file that can't be loaded makes
     * createFromAsset throw, so the whole list fails rather than skipping that entry.
     */
    public static List<Typeface> getDefaultColors(Context context) {
        List<Typeface> colorPickerColors = new ArrayList<>();

        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/Thunder.ttf"));
        colorPickerColors.add(Typeface.createFromAsset(context.getAssets(), "fonts/Lovelings.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font2.otf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font3.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font4.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font5.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font7.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font8.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font9.ttf"));
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font10.ttf"));
        // font1 is added last, so list order doesn't follow file numbering: index 0 is Thunder and
        // index 11 is font1.
        colorPickerColors.add( Typeface.createFromAsset(context.getAssets(), "fonts/font1.ttf"));

        return colorPickerColors;
    }
}
