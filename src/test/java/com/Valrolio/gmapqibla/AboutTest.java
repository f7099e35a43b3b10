/*
 * Robolectric tests of the About dialog opened in setUp and of the language dialog. Each About
 * button is tapped and the next started intent is checked for its action and data. The pro button
 * is checked for a web fallback when only a browser resolves the web store URI. A chosen language
 * must change the app's messages and be restored by a new activity after the first is destroyed.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private ActivityController<GmapQibla> controller;
    private GmapQibla activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(GmapQibla.class).setup();
        activity = controller.get();
        Touch.tap(activity.aboutLayout);
    }

    /**
     * Taps the button, then reads the next started intent; each read takes the intent off the
     * shadow's queue, so the checks follow the tap order.
     */
    private Intent started(View button) {
        Touch.tap(button);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void aboutDialogButtonsStartTheirIntents() {
        assertTrue(activity.aboutDialog.isShowing());
        assertEquals("V 1.0", activity.versionText.getText().toString());

        assertView("market://details?id=com.Valrolio.gmapqiblapro", started(activity.proLayout));
        assertView(activity.getString(R.string.spaint), started(activity.paintLayout));
        assertView(activity.getString(R.string.stubi), started(activity.studioLayout));
        assertView(activity.getString(R.string.kidsurl), started(activity.faceLayout));
        assertView(activity.getString(R.string.strtwit), started(activity.twitterLayout));
        // performClick fires the view's click listener, and the intent it starts is read straight
        // from the shadow.
        activity.versionText.performClick();
        assertView(activity.getString(R.string.tube), shadowOf(activity).getNextStartedActivity());

        // Share and mail are wrapped in choosers, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = started(activity.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.Kidshandprint.gmapqibla",
                send.getStringExtra(Intent.EXTRA_TEXT));

        Intent mail = started(activity.mailLayout);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getData().getScheme());
    }

    @Test
    public void proButtonFallsBackToTheWebStoreWithoutAStoreApp() {
        // With checking on, startActivity throws ActivityNotFoundException for an intent no
        // activity resolves. Only the web store URI gets a resolving browser, so the web intent is
        // the one recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.Valrolio.gmapqiblapro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        assertView(web.getDataString(), started(activity.proLayout));
    }

    @Test
    public void chosenLanguageIsSpokenAndSurvivesARestart() {
        Touch.tap(activity.languageLayout);
        Touch.tap(activity.frenchText);
        assertFalse(activity.languageDialog.isShowing());
        // French sits at index 2, and picking it closes the dialog and swaps the message strings
        // at once.
        assertEquals(2, activity.languageIndex);
        assertEquals("Veuillez patienter…", activity.gpsPromptMessage);
        assertEquals("Le GPS est désactivé. Voulez-vous l'activer ?", activity.gpsDisabledMessage);

        Touch.tap(activity.languageLayout);
        Touch.tap(activity.russianText);
        // A press swaps the button's background to the chosen language's drawable; the shadow
        // reports which resource it was made from.
        Touch.press(activity.languageLayout);
        assertEquals(R.drawable.rusclck, shadowOf(activity.languageLayout.getBackground()).getCreatedFromResId());

        // The index is read by a new activity built after the first is destroyed, so it must be
        // stored, not only held in memory; Russian is index 5.
        controller.pause().stop().destroy();
        GmapQibla restarted = Robolectric.buildActivity(GmapQibla.class).setup().get();
        assertEquals(5, restarted.languageIndex);
        assertEquals("Нет подключения к сети", restarted.noNetworkMessage);
    }
}
