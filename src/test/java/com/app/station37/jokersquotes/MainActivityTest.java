/*
 * Tests of the launcher grid: builds MainActivity, scrolls its RecyclerView so a given cell is
 * laid out, and inspects or taps the card there. openQuote is static so DetailActivityTest can
 * start the detail screen from the intent a real tap produces, so the extras keys are checked end
 * to end rather than built by hand.
 */
package com.app.station37.jokersquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher grid and taps the cell at position; returns the intent it starts. */
    static Intent openQuote(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mRecyclerView is read directly, which works because the test shares the activity's
        // package.
        cell(main.mRecyclerView, position).mCardView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Scrolls the grid to position and lets it lay out; returns that cell. */
    private static FlowerViewHolder cell(RecyclerView grid, int position) {
        // scrollToPosition only asks for a layout; idling the main looper runs it, and without
        // that findViewHolderForAdapterPosition can return null for an off-screen cell such as 54.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (FlowerViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private static int imageOf(RecyclerView grid, int position) {
        FlowerViewHolder cell = cell(grid, position);
        assertTrue(cell.itemView instanceof CardView);
        // The shadow reports which drawable resource the cell's image was loaded from.
        return shadowOf(cell.mImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsAllQuotesInTwoColumns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // There are 55 quotes, and positions 0 and 54 map to j1 and j55, so position p shows image
        // j(p+1).
        assertEquals(55, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.j1, imageOf(grid, 0));
        assertEquals(R.drawable.j55, imageOf(grid, 54));
    }

    @Test
    public void tapOpensThatQuoteInDetail() {
        // Position 6 is the seventh cell, so it should carry j7 and "Quote 7.".
        Intent intent = openQuote(6);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.j7, intent.getIntExtra("Image", 0));
        assertEquals("Quote 7.", intent.getStringExtra("Description"));

        // The tapped intent is passed straight into DetailActivity to check that the screen reads
        // the same extras the adapter writes.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ImageView image = detail.findViewById(R.id.ivImage);
        assertEquals(R.drawable.j7, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Quote 7.", ((TextView) detail.findViewById(R.id.tvDescription)).getText().toString());
    }
}
