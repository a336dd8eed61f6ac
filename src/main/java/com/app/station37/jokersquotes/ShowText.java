/*
 * Shows one quote's text fullscreen over an animated background and offers three actions: share it
 * as plain text, copy it to the clipboard, or read it aloud with text-to-speech. The share and
 * speak actions each load a new interstitial that shows itself once loaded. The text arrives as
 * the "Description" extra. The background animation runs only between onResume and onPause, and
 * the speech engine is shut down in onDestroy.
 */
package com.app.station37.jokersquotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class ShowText extends AppCompatActivity {

    TextView mDescription;
    ImageView mFlower1;

    ImageView previewThumbnail;

    Bitmap bitmap;
    RelativeLayout container;
    AnimationDrawable background;
    CircleImageView circleImageView;
    ImageView ivShare;
    ImageView ivCopy;
    ImageView ivSpeak;
    TextToSpeech textToSpeech;
    /**
     * Recreated on each share or speak tap; the load listener reads whichever instance this field
     * holds at that moment.
     */
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.showtext);

        container = findViewById(R.id.container);
        // The container's layout background must be an AnimationDrawable, or this cast throws;
        // frames fade in over 10000 ms and fade out over 4000 ms.
        background = (AnimationDrawable) container.getBackground();
        background.setEnterFadeDuration(10000);
        background.setExitFadeDuration(4000);

        circleImageView = findViewById(R.id.avatar);
        ivShare = findViewById(R.id.imb1);
        ivCopy = findViewById(R.id.imb2);
        ivSpeak = findViewById(R.id.imb3);
        // The engine initialises asynchronously; the en-IN locale is applied only when the
        // callback does not report ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    Locale locale = new Locale("en", "IN");
                    textToSpeech.setLanguage(locale);
                }
            }
        });
        // Opens the share chooser first, then requests an interstitial with the ii2 unit id.
        ivShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_TEXT, mDescription.getText());
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Descrepition");
                startActivity(Intent.createChooser(i, "Share..."));
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.ii2));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();

                        }
                        super.onAdLoaded();
                    }
                });
            }
        });
        ivCopy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // "simple text" is only the clip's label; the clip content is the quote currently
                // displayed.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", mDescription.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_LONG).show();


            }
        });

        ivSpeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // QUEUE_ADD appends to the speech queue, so repeated taps read the quote again
                // after any current speech instead of interrupting it.
                String toSpeak = (String) mDescription.getText();
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.ii2));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }
                });
            }

        });

        // Looked up after the listeners are registered; the listeners read these fields only when
        // clicked.
        mDescription = findViewById(R.id.tvDescription1);
        // Same avatar view as circleImageView, held under a second name.
        mFlower1 = findViewById(R.id.avatar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mDescription.setText(extras.getString("Description"));

        }
    }

    @Override
    public void onDestroy() {
        // Stops queued speech and releases the engine before the activity goes away.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the animation when the screen becomes visible, unless it is already running.
        if (background != null && !background.isRunning())
            background.start();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the animation while the screen is not visible.
        if (background != null && background.isRunning())
            background.stop();

    }
}
