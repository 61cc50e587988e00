/*
 * Lists the app's pictures folder once, in onCreate, and shows it as a three-column grid of
 * thumbnails loaded by Glide. The list is never refreshed, so photos saved later appear only when
 * the screen is created again.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The photos that the editor saved to the app's pictures folder, newest first.
 */
public class MyphotosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> photos = new ArrayList<>();
        // listFiles returns null when the folder can't be read; the grid then stays empty.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            photos.addAll(Arrays.asList(files));
        }
        // Comparing b to a gives newest first: files modified at 200 and 100 sort as 200, then
        // 100.
        Collections.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(MyphotosActivity.this);
                // Each cell's height is a third of the grid's width at creation time, matching the
                // three columns, so cells come out about square.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide decodes off the main thread and scales the image to the cell.
                Glide.with(MyphotosActivity.this).load(photos.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        setContentView(recyclerView);
    }
}
