/*
 * Builds the quote catalogue at startup and shows it as a two-column grid under a banner ad, in a
 * fullscreen window. Each entry pairs string resource jN with drawable resource jN, for N from 1
 * to 55, appended in that order. The finished list goes to MyAdapter, which binds it into the
 * RecyclerView. Nothing is loaded lazily: all 55 entries, and all 55 getString lookups, are
 * created in onCreate before the adapter is attached.
 */
package com.app.station37.jokersquotes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Grid that displays the catalogue; its layout manager is set before the adapter.
     */
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter; list order is display order.
     */
    List<FlowerData> mFlowerList;
    /**
     * Scratch reference reused for each entry; every assignment creates a new object, so the list
     * holds 55 distinct entries.
     */
    FlowerData mFlowerData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is added before setContentView, so the first layout already excludes
        // the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Banner ad, loaded with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mRecyclerView = findViewById(R.id.recyclerview);
        // Two spans with no span-size lookup, so each item takes one column: the item at index i
        // lands in row i / 2, column i % 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        // A new empty list, filled entirely below before the adapter sees it.
        mFlowerList = new ArrayList<>();
        // Index 0, top-left cell; the string and the drawable share the suffix 1.
        mFlowerData = new FlowerData("1",getString(R.string.j1),R.drawable.j1);
        mFlowerList.add(mFlowerData);

        // Index 1, top-right cell, which completes the first row.
        mFlowerData = new FlowerData("2",getString(R.string.j2),R.drawable.j2);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j3),R.drawable.j3);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j4),R.drawable.j4);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("5",getString(R.string.j5),R.drawable.j5);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("6",getString(R.string.j6),R.drawable.j6);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("7",getString(R.string.j7),R.drawable.j7);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("8",getString(R.string.j8),R.drawable.j8);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("9",getString(R.string.j9),R.drawable.j9);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("10",getString(R.string.j10),R.drawable.j10);
        mFlowerList.add(mFlowerData);

        // Index 10 → row 5, column 0; the first constructor argument starts again from "1" here
        // and every ten entries after.
        mFlowerData = new FlowerData("1",getString(R.string.j11),R.drawable.j11);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("2",getString(R.string.j12),R.drawable.j12);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j13),R.drawable.j13);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j14),R.drawable.j14);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("5",getString(R.string.j15),R.drawable.j15);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("6",getString(R.string.j16),R.drawable.j16);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("7",getString(R.string.j17),R.drawable.j17);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("8",getString(R.string.j18),R.drawable.j18);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("9",getString(R.string.j19),R.drawable.j19);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("10",getString(R.string.j20),R.drawable.j20);
        mFlowerList.add(mFlowerData);

        // Index 20 → row 10, left column.
        mFlowerData = new FlowerData("1",getString(R.string.j21),R.drawable.j21);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("2",getString(R.string.j22),R.drawable.j22);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j23),R.drawable.j23);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j24),R.drawable.j24);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("5",getString(R.string.j25),R.drawable.j25);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("6",getString(R.string.j26),R.drawable.j26);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("7",getString(R.string.j27),R.drawable.j27);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("8",getString(R.string.j28),R.drawable.j28);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("9",getString(R.string.j29),R.drawable.j29);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("10",getString(R.string.j30),R.drawable.j30);
        mFlowerList.add(mFlowerData);

        // Index 30 → row 15, left column.
        mFlowerData = new FlowerData("1",getString(R.string.j31),R.drawable.j31);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("2",getString(R.string.j32),R.drawable.j32);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j33),R.drawable.j33);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j34),R.drawable.j34);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("5",getString(R.string.j35),R.drawable.j35);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("6",getString(R.string.j36),R.drawable.j36);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("7",getString(R.string.j37),R.drawable.j37);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("8",getString(R.string.j38),R.drawable.j38);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("9",getString(R.string.j39),R.drawable.j39);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("10",getString(R.string.j40),R.drawable.j40);
        mFlowerList.add(mFlowerData);

        // Index 40 → row 20, left column.
        mFlowerData = new FlowerData("1",getString(R.string.j41),R.drawable.j41);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("2",getString(R.string.j42),R.drawable.j42);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j43),R.drawable.j43);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j44),R.drawable.j44);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("5",getString(R.string.j45),R.drawable.j45);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("6",getString(R.string.j46),R.drawable.j46);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("7",getString(R.string.j47),R.drawable.j47);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("8",getString(R.string.j48),R.drawable.j48);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("9",getString(R.string.j49),R.drawable.j49);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("10",getString(R.string.j50),R.drawable.j50);
        mFlowerList.add(mFlowerData);

        // Index 50 → row 25, left column.
        mFlowerData = new FlowerData("1",getString(R.string.j51),R.drawable.j51);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("2",getString(R.string.j52),R.drawable.j52);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("3",getString(R.string.j53),R.drawable.j53);
        mFlowerList.add(mFlowerData);

        mFlowerData = new FlowerData("4",getString(R.string.j54),R.drawable.j54);
        mFlowerList.add(mFlowerData);

        // Last entry, index 54 → row 27, column 0; with 55 items, an odd count, it sits alone on
        // the final row.
        mFlowerData = new FlowerData("5",getString(R.string.j55),R.drawable.j55);
        mFlowerList.add(mFlowerData);





        // The adapter receives the fully built list, so no change notification is needed
        // afterwards.
        MyAdapter myRecyclerViewAdapter = new MyAdapter(this, mFlowerList);
        mRecyclerView.setAdapter(myRecyclerViewAdapter);
    }


}
