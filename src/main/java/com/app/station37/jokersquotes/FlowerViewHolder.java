/*
 * Caches one grid cell's image and card views, so an adapter can bind a quote image without
 * looking the views up again.
 */
package com.app.station37.jokersquotes;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class FlowerViewHolder extends RecyclerView.ViewHolder {
    ImageView mImage;
    CardView mCardView;

    FlowerViewHolder(View itemView) {
        super(itemView);
        mImage = itemView.findViewById(R.id.ivImage);
        mCardView = itemView.findViewById(R.id.cardview);
    }
}
