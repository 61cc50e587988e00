/*
 * Runs the photo editing screen: it decodes the incoming photo into the PhotoEditorView's source,
 * then builds a PhotoEditor over that view. A horizontal tool row lists every ToolType by name. A
 * tap maps the position back to the enum, and onToolSelected resets the editor and fills the
 * second row, rvOptions, with that tool's choices. The style, men-style and sticker pickers take
 * two steps: the first adapter reports a name, which swaps rvOptions to a category adapter, and
 * that adapter reports a Bitmap for addBitmap to place on the photo. Saving reports back to this
 * activity's own LoadCallback, so both outcomes end in a toast.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterCatStyleViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterCategoryStickerViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterListener;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterMenCategoryStyleViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterMenStyleViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterStickerViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FilterStyleViewAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.filtersData.FontPickerAdapter;
import com.evlevel.ultrabrush.easy.photo.editor.toolsData.ToolType;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.LoadCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * The editor. "image" holds the photo as a file path, a URI string or a Bitmap. The tools of ToolType draw,
 * erase, write, filter or place a chosen bitmap on the photo; Save writes the edited photo to the app's
 * pictures folder and reports the file through LoadCallback.
 */
public class EditPhotoActivity extends AppCompatActivity implements FilterListener, LoadCallback,
        FilterMenStyleViewAdapter.FilterMenStyleListener, FilterMenCategoryStyleViewAdapter.FilterMenCatStyleListener,
        FilterStyleViewAdapter.FilterStyleListener, FilterCatStyleViewAdapter.FilterCatStyleListener,
        FilterStickerViewAdapter.FilterStickerListener, FilterCategoryStickerViewAdapter.FilterCatStickerListener {

    /**
     * The EMOJI tool's choices, shown in this order; a tap's position indexes back into this same
     * array, so the list and the array must stay aligned.
     */
    private static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE02", "\u2764\uFE0F", "\uD83D\uDC4D", "\uD83C\uDF89", "\u2B50"};
    /**
     * Built in onCreate over the layout's editor view; every tool and picker callback acts through
     * it, so none may run before onCreate.
     */
    private PhotoEditor photoEditor;
    /**
     * The second row, whose adapter each tool selection replaces; it stays null for tools without
     * options (brush, eraser, text).
     */
    private RecyclerView rvOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        PhotoEditorView photoEditorView = findViewById(R.id.photoEditorView);
        // The "image" extra may be a Bitmap or anything whose string form is a path or URI;
        // readPhoto handles all three, and the source view gets null if decoding fails.
        photoEditorView.getSource().setImageBitmap(readPhoto(getIntent().getExtras().get("image")));
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).build();

        rvOptions = findViewById(R.id.rvOptions);
        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView rvTools = findViewById(R.id.rvTools);
        rvTools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<String> tools = new ArrayList<>();
        // Names are added in enum declaration order, so a tapped position equals the tool's
        // ordinal; both sides use values(), so reordering ToolType keeps the mapping right.
        for (ToolType toolType : ToolType.values()) {
            tools.add(toolType.name());
        }
        rvTools.setAdapter(new TextListAdapter(tools, position -> onToolSelected(ToolType.values()[position])));

        // The activity itself is passed as the LoadCallback, so a successful save ends in onLoad's
        // toast.
        findViewById(R.id.btnSave).setOnClickListener(v -> saveImage(this));
    }

    private Bitmap readPhoto(Object image) {
        if (image instanceof Bitmap) {
            return (Bitmap) image;
        }
        String path = String.valueOf(image);
        if (path.startsWith("content:") || path.startsWith("file:")) {
            // try-with-resources closes the stream even when decoding throws; openInputStream
            // throws for a missing or unreadable URI, which lands in the catch and yields null.
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Every selection first resets: brush mode off and the option row cleared. Switching from
     * BRUSH to FILTER therefore stops drawing, and only the chosen tool's options show.
     */
    private void onToolSelected(ToolType toolType) {
        photoEditor.setBrushDrawingMode(false);
        rvOptions.setAdapter(null);
        switch (toolType) {
            case BRUSH:
                photoEditor.setBrushDrawingMode(true);
                break;
            case ERASER:
                // The erase mode is set after the reset above, so it is not overridden by it.
                photoEditor.brushEraser();
                break;
            case TEXT:
                // Text needs no option row; the dialog adds the text only when confirmed.
                showTextDialog();
                break;
            case MENSTYLE:
                // First step of a two-step picker: the adapter reports a name to
                // onFilterMenStyleSelected.
                rvOptions.setAdapter(new FilterMenStyleViewAdapter(this));
                break;
            case STYLE:
                rvOptions.setAdapter(new FilterStyleViewAdapter(this));
                break;
            case FILTER:
                // Names are added in PhotoFilter order, so the tapped position is the filter's
                // ordinal; e.g. position 0 applies the first constant.
                List<String> filters = new ArrayList<>();
                for (PhotoFilter photoFilter : PhotoFilter.values()) {
                    filters.add(photoFilter.name());
                }
                rvOptions.setAdapter(new TextListAdapter(filters, position -> onFilterSelected(PhotoFilter.values()[position])));
                break;
            case EMOJI:
                List<String> emoji = new ArrayList<>();
                java.util.Collections.addAll(emoji, EMOJI);
                // The position indexes EMOJI directly, because the list was copied from it in
                // order.
                rvOptions.setAdapter(new TextListAdapter(emoji, position -> photoEditor.addEmoji(EMOJI[position])));
                break;
            case STICKER:
                rvOptions.setAdapter(new FilterStickerViewAdapter(this));
                break;
        }
    }

    /**
     * The dialog has a text field above a horizontal font row. The chosen Typeface lives in a
     * one-element array because both the font listener and the Done listener can capture only
     * effectively final locals, yet must share a changing value.
     */
    private void showTextDialog() {
        final Typeface[] typeface = {null};
        final EditText editText = new EditText(this);
        editText.setHint("Text");
        RecyclerView fonts = new RecyclerView(this);
        fonts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FontPickerAdapter fontPickerAdapter = new FontPickerAdapter(this);
        fontPickerAdapter.setOnFontPickerClickListener(type -> {
            // Stores the font for Done and previews it in the field; if no font is tapped,
            // typeface stays null and addText receives null.
            typeface[0] = type;
            editText.setTypeface(type);
        });
        fonts.setAdapter(fontPickerAdapter);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(fonts);
        new AlertDialog.Builder(this)
                .setView(layout)
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString();
                        // Empty text adds nothing; other text goes on the photo with the chosen
                        // font and a fixed ARGB colour.
                        if (!TextUtils.isEmpty(text)) {
                            photoEditor.addText(typeface[0], text, 0xFFFFEB3B);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Writes to the app-specific pictures folder, the same one MyphotosActivity lists; the
     * millisecond-clock name, photo_<millis>.png, keeps saves made at different moments apart.
     */
    private void saveImage(final LoadCallback loadCallback) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".png");
        photoEditor.saveAsFile(file.getPath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                // Reports the path the editor actually wrote.
                loadCallback.onLoad(new File(imagePath));
            }

            @Override
            public void onFailure(Exception exception) {
                // On failure, only the exception message is shown; no callback is made.
                Toast.makeText(getApplicationContext(), "Photo not saved: " + exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onLoad(File file) {
        Toast.makeText(getApplicationContext(), "Photo saved to " + file.getPath(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // Applies the filter picked in the FILTER row to the whole photo.
        photoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void onFilterMenStyleSelected(String filterName) {
        // Second step: the category's images replace the name list in the same row; a tap there
        // ends in addBitmap.
        rvOptions.setAdapter(new FilterMenCategoryStyleViewAdapter(this, filterName));
    }

    @Override
    public void onFilterStyleSelected(String filter) {
        // Same two-step swap as the men-style picker, for styles.
        rvOptions.setAdapter(new FilterCatStyleViewAdapter(this, filter));
    }

    @Override
    public void onFilterStickerSelected(String filter) {
        rvOptions.setAdapter(new FilterCategoryStickerViewAdapter(this, filter));
    }

    @Override
    public void onFilterMenCatStyleSelected(Bitmap bitmap) {
        // All three image pickers end in addBitmap.
        addBitmap(bitmap);
    }

    @Override
    public void onFilterCatStyleSelected(Bitmap bitmap) {
        addBitmap(bitmap);
    }

    @Override
    public void onFilterCatStickerSelected(Bitmap bitmap) {
        addBitmap(bitmap);
    }

    /**
     * The adapters hand on null when an asset can't be decoded; nothing is placed then.
     */
    private void addBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            photoEditor.addImage(bitmap);
        }
    }

    /**
     * A row of words; a tap reports the row's position. Lists the tools, the filters and the emoji.
     */
    private static class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;
        private final OnItemClick onItemClick;

        TextListAdapter(List<String> items, OnItemClick onItemClick) {
            this.items = items;
            this.onItemClick = onItemClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cell is a plain TextView built in code, with fixed padding and a fixed ARGB text
            // colour, so no layout file is needed.
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(24, 24, 24, 24);
            textView.setTextColor(0xFF212121);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            // The position is read at click time rather than captured at bind time, so it stays
            // right after the list shifts; RecyclerView gives NO_POSITION (-1) while the item is
            // being removed.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        interface OnItemClick {
            void onItemClick(int position);
        }
    }
}
