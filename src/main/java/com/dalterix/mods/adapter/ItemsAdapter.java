/*
 * Feeds a RecyclerView straight from Config.data.items, so the rows and their count follow that
 * shared list and no copy is held here. Each entry picks its row kind. Normal entries get a holder
 * whose image, title and lock text are bound by position. Native entries get a bare holder whose
 * ad is loaded through NativeAds after the row is posted. Taps on item rows go to the listener set
 * with setClickListener, with the row's current adapter position.
 */
package com.dalterix.mods.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.NativeAds;
import com.dalterix.mods.model.Item;

/**
 * One row per entry of Config.data.items: an item row (image, title, lock state) or, for a native
 * placeholder item, a Native_2 native ad.
 */
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder switches on,
     * so they must stay distinct.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NATIVE = 1;

    private final Context context;
    private final Activity activity;
    /**
     * One Volley queue, made once, serves every row's image download.
     */
    private final RequestQueue requestQueue;
    private ItemClickListener mClickListener;

    public ItemsAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        requestQueue = Volley.newRequestQueue(context);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return Config.data.items.get(position).isNative() ? TYPE_NATIVE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return Config.data.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A native row needs no fields of its own, so an empty anonymous holder is enough.
        if (viewType == TYPE_NATIVE)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.native_ad, parent, false)) { };
        return new ItemHolder(inflater.inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only native rows reach this branch, since onCreateViewHolder makes an ItemHolder for
        // every other view type.
        if (!(holder instanceof ItemHolder)) {
            // NativeAds finds native_ad_temp through the activity, so it loads once the row is
            // attached.
            holder.itemView.post(() -> new NativeAds(activity, context).loadNative(Config.data.Native_2));
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        Item item = Config.data.items.get(position);
        itemHolder.title.setText(item.getTitle());
        itemHolder.status.setText(item.isLocked() ? R.string.locked : R.string.unlocked);
        requestQueue.add(new ImageRequest(item.getImage(), itemHolder.image::setImageBitmap, 0, 0,
                ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, null));
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView status;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
            // The click listener must be set before any row is tapped; the position is read at tap
            // time, so it stays right after rows move.
            itemView.setOnClickListener(view -> mClickListener.onItemClick(view, getAdapterPosition()));
        }
    }
}
