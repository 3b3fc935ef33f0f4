/*
 * Exercises the menu, MainActivity, under Robolectric: sign-in, the buttons that start the game,
 * leaderboards, achievements, manual and store page, the sound toggle, and recovery from a failed
 * connection. Each test launches through an ActivityController and idles the main looper, so
 * posted connection callbacks run before any check. The static no-fill flag decides whether an
 * interstitial shows before an activity starts, and the static connection failure makes connect
 * report an error with a resolution. Results are read from started intents, dialogs, view
 * visibility and the soundSurvival default preference.
 */
package com.app.herydevelopments.touchitquickly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so leaveAndReturn can drive the same activity through its lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void reset() {
        Games.Record.clear();
        GoogleApiClient.connectFailure = null;
        AdRequest.noFill = false;
    }

    /** Starts the menu as the launcher does and lets the posted sign-in run. */
    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** The player leaves the menu for another app and comes back to it. */
    private void leaveAndReturn() {
        // Pause, stop, restart, start and resume check that the chosen sign-in bar survives
        // leaving the menu and coming back.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int soundSetting() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("soundSurvival", -1);
    }

    private int volumeIcon() {
        ImageButton button = activity.findViewById(R.id.buttonVol);
        // getCreatedFromResId gives the drawable's resource id, so icons are compared with
        // R.drawable values.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void launchShowsMenuAndSignsIn() {
        launch();

        // With ads filling the banner shows; sound defaults to 1 with the volume-up icon; signed
        // in shows the sign-out bar.
        assertTrue(visible(R.id.adView));
        assertEquals(1, soundSetting());
        assertEquals(R.drawable.volume_up, volumeIcon());
        assertTrue(visible(R.id.sign_out_bar));
        assertFalse(visible(R.id.sign_in_bar));
    }

    @Test
    public void playShowsInterstitialThenStartsGameForResultAndOffersAdOnReturn() throws Exception {
        launch();
        click(R.id.button1);
        idle();

        // After the interstitial closes, the game is started for result with request code 2 and
        // "OK" as the sign-in state.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SurvivalActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("OK", started.intent.getStringExtra("conexion"));
        assertEquals(2, started.requestCode);

        activity.onActivityResult(2, Activity.RESULT_OK, null);
        // The interstitial field is private, so it is read by reflection after the result with
        // request code 2 comes back.
        java.lang.reflect.Field ad04 = MainActivity.class.getDeclaredField("mIntAd04");
        ad04.setAccessible(true);
        assertFalse(((com.google.android.gms.ads.InterstitialAd) ad04.get(activity)).isLoaded());
    }

    @Test
    public void playWithoutAdStartsGameDirectly() {
        AdRequest.noFill = true;
        launch();

        // With no fill the banner hides and Play uses startActivity directly, not for result.
        assertFalse(visible(R.id.adView));
        click(R.id.button1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurvivalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("OK", started.getStringExtra("conexion"));
    }

    @Test
    public void leaderboardsOpenWhenSignedInElseDialog() {
        launch();
        click(R.id.button2);
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Signed in, leaderboards open for result with code 3; after sign-out a dialog with
        // leaderboards_not_available shows instead.
        assertEquals("games://leaderboards", started.intent.getDataString());
        assertEquals(3, started.requestCode);

        click(R.id.sign_out_button);
        click(R.id.button2);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.leaderboards_not_available), latestDialogMessage());
    }

    @Test
    public void achievementsOpenWhenSignedInElseDialog() {
        launch();
        click(R.id.button3);
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Achievements follow the same rule as leaderboards, with their own dialog message.
        assertEquals("games://achievements", started.intent.getDataString());
        assertEquals(3, started.requestCode);

        click(R.id.sign_out_button);
        click(R.id.button3);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.achievements_not_available), latestDialogMessage());
    }

    @Test
    public void manualShowsHowToPlayAfterInterstitial() {
        launch();
        click(R.id.button4);
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManualActivity.class.getName(), started.getComponent().getClassName());
        ManualActivity manual = Robolectric.buildActivity(ManualActivity.class, started).setup().get();
        ViewGroup content = manual.findViewById(android.R.id.content);
        // The first view of the manual's layout root holds the strManual text.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(manual.getString(R.string.strManual), text.getText().toString());
    }

    @Test
    public void rateOpensStorePage() {
        launch();
        click(R.id.button5);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Rate opens the store page for the app's own package.
        assertEquals("market://details?id=com.app.herydevelopments.touchitquickly", started.getDataString());
    }

    @Test
    public void soundButtonTogglesSettingAndIcon() {
        launch();
        // Each click flips the setting between 1 and 0 and swaps the icon to match.
        click(R.id.buttonVol);
        assertEquals(0, soundSetting());
        assertEquals(R.drawable.volume_mute, volumeIcon());

        click(R.id.buttonVol);
        assertEquals(1, soundSetting());
        assertEquals(R.drawable.volume_up, volumeIcon());
    }

    @Test
    public void signOutThenSignInSwapsBarsAndEachLastsWhenLeavingAndReturning() {
        // No fill, so Play starts directly and its intent can be read at once.
        AdRequest.noFill = true;
        launch();
        click(R.id.sign_out_button);
        leaveAndReturn();
        assertTrue(visible(R.id.sign_in_bar));
        assertFalse(visible(R.id.sign_out_bar));

        click(R.id.sign_in_button);
        idle();
        assertTrue(visible(R.id.sign_out_bar));
        assertFalse(visible(R.id.sign_in_bar));
        leaveAndReturn();
        click(R.id.button1);
        assertEquals("OK", shadowOf(activity).getNextStartedActivity().getStringExtra("conexion"));
    }

    @Test
    public void connectionFailureStartsResolutionAndResultReconnectsOrShowsError() {
        PendingIntent resolution = PendingIntent.getActivity(
                RuntimeEnvironment.getApplication(), 0,
                new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        // A failure with a resolution makes the menu start it for result with code 9001 and keep
        // the sign-in bar.
        GoogleApiClient.connectFailure = new ConnectionResult(4, resolution);
        launch();

        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(visible(R.id.sign_in_bar));
        assertFalse(visible(R.id.sign_out_bar));

        // A canceled resolution shows signin_failure; an OK result with no failure connects and
        // shows the sign-out bar.
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.signin_failure), latestDialogMessage());

        GoogleApiClient.connectFailure = null;
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        idle();
        assertTrue(visible(R.id.sign_out_bar));
    }
}
