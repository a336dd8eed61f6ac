/*
 * Robolectric tests of the detail screen: each test opens the second quote through a real grid
 * tap, clicks the download, share or copy button, and checks the files, toasts, broadcasts and
 * started intents that follow. openDetail, openText and assertInterstitialRequested are static so
 * ShowTextTest can reach the text screen by the same path and check its ad the same way.
 */
package com.app.station37.jokersquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** Opens the grid's second quote, as a tap on its card does. */
    static DetailActivity openDetail() {
        // setup() drives create, start and resume, so the buttons exist before a test clicks them;
        // position 1 is the second cell, whose description is "Quote 2.".
        return Robolectric.buildActivity(DetailActivity.class, MainActivityTest.openQuote(1)).setup().get();
    }

    /** Opens the second quote's text screen, as the detail screen's copy button does. */
    static Intent openText() {
        DetailActivity detail = openDetail();
        detail.findViewById(R.id.copy).performClick();
        // The started intent is only recorded, not run, so callers build the next screen from it
        // themselves.
        return shadowOf(detail).getNextStartedActivity();
    }

    static void assertInterstitialRequested(Object activity) {
        // The private field is read by reflection. Its load finishes in a task posted to the main
        // looper, so the looper is idled first; without that, isLoaded would still be false.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
    }

    private static File folder() {
        // The save writes into this folder, and the failure test below blocks it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Joker Quotes");
    }

    @Test
    public void saveWritesJpegUnderDcimAndScansIt() throws Exception {
        DetailActivity detail = openDetail();
        detail.findViewById(R.id.download).performClick();

        File[] saved = folder().listFiles();
        // A single click must produce exactly one file.
        assertEquals(1, saved.length);
        // The name carries the full date and time, so saves on other days don't overwrite it.
        Date stamp = new SimpleDateFormat("'Img'yyyyMMddHHmmss'.jpg'").parse(saved[0].getName());
        // The parsed stamp may differ from now by at most 60000 ms, one minute, so a save and a
        // check a few seconds apart still pass.
        assertTrue(Math.abs(stamp.getTime() - System.currentTimeMillis()) < 60000);
        // ImageIO.read returns null for data it cannot decode, so a non-null result shows a
        // readable image was written.
        assertNotNull(ImageIO.read(saved[0]));
        assertEquals("Wallpaper Saved ", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, since the scan request is expected after any earlier
        // ones.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertInterstitialRequested(detail);
    }

    @Test
    public void saveStopsWhenTheFolderCantBeMade() throws Exception {
        DetailActivity detail = openDetail();
        // A dangling link: the folder doesn't exist, and mkdirs can't make it under a plain file.
        File blocker = new File(folder().getParentFile(), "blocker");
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        Files.createSymbolicLink(folder().toPath(), new File(blocker, "sub").toPath());

        detail.findViewById(R.id.download).performClick();

        assertEquals("Cant create directory.", ShadowToast.getTextOfLatestToast());
        // The ad field stays null, which shows no interstitial is created once the save stops.
        assertNull(ReflectionHelpers.getField(detail, "interstitialAd"));
        // No scan request is sent for a file that was never written.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() {
        DetailActivity detail = openDetail();
        detail.findViewById(R.id.share).performClick();

        // Before sending, the share writes "Joker Quotes.png" at the root of external storage, and
        // the file must not be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Joker Quotes.png").length() > 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // The stream must equal this literal file URI, not one built from the File above.
        assertEquals(Uri.parse("file:///sdcard/Joker Quotes.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("More Motivational quotes on Joker Quotes!"));
    }

    @Test
    public void copyOpensTheTextScreen() {
        Intent intent = openText();
        assertEquals(ShowText.class.getName(), intent.getComponent().getClassName());
        assertEquals("Quote 2.", intent.getStringExtra("Description"));
    }
}
