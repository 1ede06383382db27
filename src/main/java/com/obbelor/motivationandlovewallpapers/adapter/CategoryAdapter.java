/*
 * Binds a list of categories to grid cards. Each card loads its image with Glide from a fixed
 * category-image path plus the item's image name, and shows the category name. A tap opens
 * WallpaperViewActivity with the category id and name as the "cat_id" and "cat_name" extras. That
 * activity reads those two extras to choose what to fetch and to set its title.
 */
package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.activity.WallpaperViewActivity;
import com.obbelor.motivationandlovewallpapers.models.catagory.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, so the caller's later changes to it show up here after a
     * notify call.
     */
    private final List<Datum> catList;
    private final Context context;


    public CategoryAdapter(List<Datum> catList, Context context) {
        this.catList = catList;
       this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.categoryitem, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Glide caches both the original and transformed images on disk. It shows the placeholder
        // while loading and on error, and skips the fade-in.
        Glide.with(context)
                .load("http://wallpapers.example/category/catimg/" + catList.get(position).getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageViewHolder.imageView);

        imageViewHolder.title.setText(catList.get(position).getCatName());
        Log.e("TAG", "onBindViewHolder: image---http://wallpapers.example/category/catimg/" + catList.get(position).getImage());

        // The listener captures the position at bind time. The id is passed as a string because
        // the activity reads it with getStringExtra.
        imageViewHolder.cardView.setOnClickListener(view -> {
            Intent i = new Intent(context, WallpaperViewActivity.class);
            i.putExtra("cat_id", String.valueOf(catList.get(position).getId()));
            i.putExtra("cat_name", (catList.get(position)).getCatName());
            context.startActivity(i);
        });


    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    /**
     * Looks up the image, title and card views once per inflated card, so binding reuses them
     * instead of searching again.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView imageView;
        private final TextView title;
        private final CardView cardView;


        ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ImageviewCat);
            title = view.findViewById(R.id.catTitle);
            cardView = view.findViewById(R.id.card_view);
        }
    }



}
