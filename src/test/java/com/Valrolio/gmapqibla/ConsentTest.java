/*
 * Drives the consent flow with the web view client standing in for the page. setUp waits for the
 * consent executor, idles the looper and fetches the form loader. finishPage ends the current page
 * load, and status reads the stored consent status. The tests cover a required form being shown,
 * closed by a consent link and then reloaded unshown; an unloaded page timing out after ten
 * seconds; a second show failing; and nothing being built without a config.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebViewClient;

import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.qibla.ConsentFormShower;
import consent.ConsentComponents;
import consent.FormLoader;
import consent.FormWebView;
import platform.LoadedConsentForm;

/** Plays the web engine's part: the form page's load and its links go through the web view client. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private GmapQibla activity;
    private FormLoader loader;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(GmapQibla.class).setup().get();
        // Blocks until an empty task on the consent executor has run, so the work it was given
        // during setup has had its turn before the looper is idled.
        CompletableFuture.runAsync(() -> { }, activity.consentInformation.executorHolder.executor).get();
        Touch.idle(10);
        loader = (FormLoader) ConsentComponents.get(activity).formLoaderProvider.provide();
    }

    private int status() {
        return activity.consentInformation.consentStore.preferences.getInt("consent_status", 0);
    }

    // Finishes loading the page of the form being loaded, and gives its web view.
    private FormWebView finishPage() {
        FormWebView view = loader.loading.webView;
        shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
        return view;
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(message));
    }

    @Test
    public void requiredConsentIsAskedOnceThenTheFormLoadsAgainUnshown() {
        assertEquals(2, status());
        FormWebView view = finishPage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning true means the client handled the consent link itself: it stores the new
        // status, closes the dialog and starts loading a fresh web view.
        assertTrue(client.shouldOverrideUrlLoading(view, "consent:obtained"));
        assertEquals(3, status());
        assertFalse(dialog.isShowing());
        assertNotSame(view, loader.loading.webView);

        finishPage();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPageThatNeverLoadsTimesOutAfterTenSeconds() {
        // 9.9 seconds is just under the ten-second timeout and 200 ms more passes it, bounding the
        // deadline on both sides.
        Touch.idle(9_900);
        assertFalse(logged("Web view timed out."));
        Touch.idle(200);
        assertTrue(logged("Consent error: Web view timed out."));
    }

    @Test
    public void aFormIsShownOnlyOnceThenGoesOnByTheDismissPath() {
        finishPage();
        LoadedConsentForm form = loader.loading.webView.client.form;
        Object first = loader.loading;
        // The same loaded form is shown a second time; the error is logged, and the dismiss path
        // still starts a new load.
        new ConsentFormShower(activity).onConsentFormLoadSuccess(form);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        assertNotSame(first, loader.loading);
    }

    @Test
    public void withNoFormNoneCanBeBuilt() {
        loader.pendingConfig.set(null);
        Object last = loader.loading;
        activity.showWebContent();
        assertTrue(logged("No available form can be built."));
        assertEquals(last, loader.loading);
    }
}
