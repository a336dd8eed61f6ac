/*
 * Shows one quote image and its text, taken from the launching intent's "Image" resource id and
 * "Description" string extras, and wires three floating buttons. Save renders the image view to a
 * timestamped JPEG in a folder under the public DCIM directory, then loads an interstitial that
 * shows itself once ready, and asks the media scanner to index the file. Share renders the same
 * view to a PNG on external storage and opens a chooser with that file and a promotional text. The
 * copy button forwards the current description to ShowText.
 */
package com.app.station37.jokersquotes;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailActivity extends AppCompatActivity {
    /**
     * Quote text view; its current text, not the original extra, is what the copy button passes
     * on.
     */
    TextView mDescription;
    /**
     * Quote image view; save and share both rasterise this view through its drawing cache instead
     * of reloading the drawable resource.
     */
    ImageView mFlower;
    FloatingActionButton fabSave;
    FloatingActionButton fabShare;
    FloatingActionButton fabText;

    Bitmap bitmap;

    /**
     * Replaced by a new instance on every successful save; the load listener reads this field when
     * loading finishes.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Banner ad, loaded once per creation with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Capture the layout's FloatingActionButton and set the background tint
        // programmatically to the value of the colour resource file.

        mDescription = findViewById(R.id.tvDescription);


        fabSave = findViewById(R.id.download);
        //noinspection deprecation
        fabSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        fabShare = findViewById(R.id.share);
        //noinspection deprecation
        fabShare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        fabText = findViewById(R.id.copy);
        //noinspection deprecation
        fabText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // Save order is: ensure the folder, write the JPEG, request the ad, send the scan
        // broadcast; a failed write returns before the ad and the scan.
        fabSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSave();
            }

            public void startSave() {
                File dir = getDisc();
                // Creation is attempted only when the folder is missing, and a failed mkdirs
                // aborts the save with a toast.
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        Toast.makeText(DetailActivity.this, "Cant create directory.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The name is "Img" plus 14 digits running from year to second, so two saves
                // within the same second resolve to the same path and the second write replaces
                // the first.
                SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
                String name = "Img" + date.format(new Date()) + ".jpg";

                String fileName = dir.getAbsolutePath() + "/" + name;
                File newFile = new File(fileName);

                try {
                    // The drawing cache holds what the view currently shows at its laid-out size,
                    // not the drawable at its own resolution.
                    mFlower.buildDrawingCache();
                    FileOutputStream fos = new FileOutputStream(newFile);
                    Bitmap bitmap = mFlower.getDrawingCache();
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Toast.makeText(DetailActivity.this, "Wallpaper Saved ", Toast.LENGTH_SHORT).show();
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailActivity.this, "Cant save image.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailActivity.this, "Cant save image.", Toast.LENGTH_SHORT).show();
                    return;
                }

                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.ii));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                // show() is called from onAdLoaded, so the interstitial appears as soon as loading
                // completes, with isLoaded checked first.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }
                });


                // Runs right after the ad request is sent and does not wait for the ad.
                refreshGallery(newFile);
            }

            public void refreshGallery(File file) {
                // A scan request for the file URI makes the new JPEG visible to gallery apps.
                Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                i.setData(Uri.fromFile(file));
                sendBroadcast(i);
            }

            private File getDisc() {
                // A "Joker Quotes" subfolder of the shared DCIM directory; startSave creates it
                // when absent.
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                return new File(file, "Joker Quotes");

            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startShare();
            }

            private void startShare() {


                // Same drawing-cache capture as saving, but encoded to PNG in memory first; PNG is
                // lossless, so the quality argument has no effect.
                mFlower.buildDrawingCache();
                Bitmap bitmap = mFlower.getDrawingCache();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                // A fixed name at the external storage root, so each share overwrites the previous
                // file.
                File path = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "Joker Quotes" + ".png");

                try {
                    // If the file already exists, createNewFile just returns false, and the stream
                    // below truncates and rewrites it either way.
                    path.createNewFile();
                    FileOutputStream fo = new FileOutputStream(path);
                    fo.write(bytes.toByteArray());
                    fo.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailActivity.this, "Cant share image.", Toast.LENGTH_SHORT).show();
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse("file:///sdcard/Joker Quotes" + ".png"));

                // A promotional text is attached next to the image for targets that accept both.
                share.putExtra(Intent.EXTRA_TEXT, "More Motivational quotes on Joker Quotes! Get It For Free- http://play.google.com/store/apps/details?id=com.app.station37.jokersquotes");
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });

        // Assigned after the save and share listeners are registered; those listeners read the
        // field only on a click, which comes after onCreate returns.
        mFlower = findViewById(R.id.ivImage);
        fabText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same "Description" key that ShowText reads from its extras.
                Intent intent = new Intent(DetailActivity.this, ShowText.class);
                intent.putExtra("Description", mDescription.getText().toString());

                startActivity(intent);


            }
        });

        // With no extras, the image and text stay as the layout defines them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFlower.setImageResource(extras.getInt("Image"));
            mDescription.setText(extras.getString("Description"));
        }
    }
}
