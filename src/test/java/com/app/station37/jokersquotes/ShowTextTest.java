/*
 * Tests the text screen reached by the detail screen's copy button. openText builds ShowText from
 * the intent DetailActivityTest.openText returns, so every test shows "Quote 2.". The tests click
 * imb1, imb2 and imb3 and check the share chooser, the clipboard and speech, driving the
 * TextToSpeech init callback by hand through Robolectric's shadow, and use the returned controller
 * to pause or destroy the screen.
 */
package com.app.station37.jokersquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShowTextTest {

    private static ActivityController<ShowText> openText() {
        // The controller is returned, not just the activity, so tests can move the screen on to
        // pause or destroy.
        return Robolectric.buildActivity(ShowText.class, DetailActivityTest.openText()).setup();
    }

    @Test
    public void showsTextOverAnimationWhileResumed() {
        ActivityController<ShowText> controller = openText();
        ShowText screen = controller.get();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Quote 2.", ((TextView) screen.findViewById(R.id.tvDescription1)).getText());
        // The background animation must run once the screen is resumed and stop when it pauses.
        assertTrue(screen.background.isRunning());
        controller.pause();
        assertFalse(screen.background.isRunning());
    }

    @Test
    public void shareSendsTheText() {
        ShowText screen = openText().get();
        screen.findViewById(R.id.imb1).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Share...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Quote 2.", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        // Sharing also starts loading an interstitial, which completes once the main looper is
        // idled.
        DetailActivityTest.assertInterstitialRequested(screen);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ShowText screen = openText().get();
        screen.findViewById(R.id.imb2).performClick();

        // The clip must carry the label "simple text" and the quote as its first item.
        ClipData clip = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("simple text", clip.getDescription().getLabel());
        assertEquals("Quote 2.", clip.getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakReadsTheTextInIndianEnglishUntilDestroyed() {
        ActivityController<ShowText> controller = openText();
        ShowText screen = controller.get();
        ShadowTextToSpeech tts = shadowOf(screen.textToSpeech);
        // Robolectric does not call the init listener on its own, so the test calls it with
        // SUCCESS; only then is the Indian English locale set.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("en", "IN"), tts.getCurrentLanguage());

        screen.findViewById(R.id.imb3).performClick();
        assertEquals("Quote 2.", tts.getLastSpokenText());
        // QUEUE_ADD appends the quote after any speech already queued instead of cutting it off.
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        DetailActivityTest.assertInterstitialRequested(screen);

        // Destroying the screen must both stop the speech and shut the engine down.
        controller.destroy();
        assertTrue(tts.isStopped());
        assertTrue(tts.isShutdown());
    }

    @Test
    public void failedSpeechInitLeavesTheLanguageUnset() {
        ShadowTextToSpeech tts = shadowOf(openText().get().textToSpeech);
        // When init reports ERROR, no language is ever set, so the current language stays null.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getCurrentLanguage());
    }
}
