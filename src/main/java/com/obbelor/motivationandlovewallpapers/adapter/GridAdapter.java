/*
 * Binds a list of any item type to a grid of thumbnails and ad cells, reading each item's cell
 * kind and image name through the two functions a subclass passes in. getItemViewType asks the
 * viewType function, onCreateViewHolder picks the layout from that number, and onBindViewHolder
 * loads the thumbnail with Glide and sets a tap handler only for wallpaper cells. A tap passes the
 * wallpaper's place through the static Constant.SHARE_POSTION and the list's name through the
 * intent.
 */
package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.activity.ViewCategoryActivity;
import com.obbelor.motivationandlovewallpapers.databinding.ItemAdmobNativeAdsBinding;
import com.obbelor.motivationandlovewallpapers.utils.Constant;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * The grid shared by the wallpaper adapters. View type 1 shows a wallpaper's thumbnail and opens
 * the viewer with the given name on a tap; view type 2 is the native ad cell.
 */
public class GridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter reads the caller's list itself, so items a screen appends to that list become
     * part of the grid.
     */
    private final List<T> list;
    private final Context context;
    private final String name;
    private final ToIntFunction<T> viewType;
    private final Function<T, String> image;

    GridAdapter(List<T> list, Context context, String name, ToIntFunction<T> viewType, Function<T, String> image) {
        this.list = list;
        this.context = context;
        this.name = name;
        this.viewType = viewType;
        this.image = image;
    }

    @Override
    public int getItemViewType(int position) {
        // Only 2 selects the ad layout; every other value gets the wallpaper layout, yet
        // onBindViewHolder binds only 1.
        return viewType.applyAsInt(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            // The ad cell needs no behaviour of its own, so an anonymous holder just keeps the
            // inflated root; attach is false because RecyclerView adds the view itself.
            return new RecyclerView.ViewHolder(ItemAdmobNativeAdsBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_wallpaper, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad cells are left as inflated, with nothing loaded into them and no tap handler.
        if (getItemViewType(position) != 1) {
            return;
        }
        // The item's image name is appended to the base address in Constant.url_wall; the cast
        // holds only while item_wallpaper's root is an ImageView.
        Glide.with(context)
                .load(Constant.url_wall + image.apply(list.get(position)))
                .placeholder(R.drawable.ic_placeholder)
                .into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(view -> {
            // The viewer pages through the wallpapers alone, so the ad cells before this one are
            // left out of its place.
            int wallpapers = 0;
            // getAdapterPosition is read at tap time, so the count follows the cell if items moved
            // after binding. For example, types 1, 2, 1, 1 and a tap at position 3 count positions
            // 0 to 2, which gives 2.
            for (int i = 0; i < holder.getAdapterPosition(); i++) {
                if (getItemViewType(i) == 1) {
                    wallpapers++;
                }
            }
            Constant.SHARE_POSTION = wallpapers;
            Intent intent = new Intent(context, ViewCategoryActivity.class);
            // name tells the viewer which list the position belongs to.
            intent.putExtra(Constant.IMAGE_NAME, name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
