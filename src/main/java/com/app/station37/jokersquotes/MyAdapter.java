/*
 * Binds each FlowerData in the list to a card that shows its image resource, and wires the card so
 * a tap starts DetailActivity with that item's image and description. The list is kept by
 * reference, so the item count always follows its current size.
 */
package com.app.station37.jokersquotes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Grid adapter: one card a quote, showing its image; a tap opens the quote in DetailActivity.
 */
public class MyAdapter extends RecyclerView.Adapter<FlowerViewHolder> {
    private Context mContext;
    private List<FlowerData> mFlowerList;

    /**
     * The context is the one the click later starts DetailActivity from.
     */
    MyAdapter(Context mContext, List<FlowerData> mFlowerList) {
        this.mContext = mContext;
        this.mFlowerList = mFlowerList;
    }

    @Override
    public FlowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView adds each cell itself;
        // attaching it here too would give the view two parents.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flower_item, parent, false);
        return new FlowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlowerViewHolder holder, int position) {
        holder.mImage.setImageResource(mFlowerList.get(position).getFlowerImage());
        // The click looks up the holder's adapter position when it fires, not the position bound
        // here, because a holder is reused for other rows as the grid scrolls.
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras' keys are the ones DetailActivity reads.
                FlowerData flowerData = mFlowerList.get(holder.getAdapterPosition());
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("Image", flowerData.getFlowerImage());
                intent.putExtra("Description", flowerData.getFlowerDescription());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFlowerList.size();
    }
}
