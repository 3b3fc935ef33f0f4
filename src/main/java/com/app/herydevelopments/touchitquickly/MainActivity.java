/*
 * Main menu activity. It shows a banner ad, keeps five interstitial ads loading, toggles a stored
 * sound setting and drives Google Play Games sign-in through GameServices. A menu button shows its
 * interstitial when one is loaded and otherwise performs its action at once; when the ad closes,
 * that ad's listener reloads all ads and then performs the same action, so the action happens
 * either way. The conectado flag is passed to SurvivalActivity as "OK" or "NOK". Several boolean
 * flags coordinate sign-in across onStart, onConnectionFailed, onActivityResult and the sign-in
 * and sign-out buttons.
 */
package com.app.herydevelopments.touchitquickly;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.BaseGameUtils;

public class MainActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    //------------------------------------------------------------//
    //region               VARIABLES & CONSTANTES                //
    //------------------------------------------------------------//

    //Views/Otras
    private GameServices gameServices;

    /**
     * Each interstitial is tied to one action: 01 starts the survival game, 02 opens leaderboards,
     * 03 opens achievements and 05 opens the manual. 04 is shown when a survival game that was
     * launched for a result returns.
     */
    private InterstitialAd mIntAd01;
    private InterstitialAd mIntAd02;
    private InterstitialAd mIntAd03;
    private InterstitialAd mIntAd04;
    private InterstitialAd mIntAd05;
    private AdView mAdView;

    //Constantes
    private static final int RC_SIGN_IN = 9001;
    /**
     * A result with this code makes onActivityResult show interstitial 04; REQUEST_RESUME results
     * fall through the switch with no action.
     */
    private static final int SURVIVAL_REQUEST = 2;
    private static final int REQUEST_RESUME = 3;

    //Private
    private boolean mResolvingConnectionFailure = false;
    /**
     * Lets the first connection failure be resolved without a click; onConnectionFailed clears it
     * after that attempt.
     */
    private boolean mAutoStartSignInFlow = true;
    private boolean mSignInClicked = false;
    /**
     * Set by the sign-out button and cleared by the sign-in button; while true, onStart does not
     * reconnect.
     */
    private boolean mExplicitSignOut = false;
    /**
     * When true, onStart skips connecting.
     */
    private boolean mInSignInFlow = false;
    /**
     * Set true as soon as connect is called, before onConnected confirms it, and set false on
     * failure or sign-out.
     */
    private boolean conectado = false;
    //endregion

    //------------------------------------------------------------//
    //region               GENERIC METHODS                       //
    //------------------------------------------------------------//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Inicializamos y requerimos un nuevo banner
        SetNormalBanner();
        // Creates all five interstitials and starts loading them, so they may already be loaded by
        // the first click.
        SetFullBanner();

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key defaults to 1, meaning sound on; the value is written back so the
        // preference exists from the first launch onward.
        if (mPrefs.getInt("soundSurvival", 1) == 1) {
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putInt("soundSurvival", 1);
            ed.commit();
            ImageButton btn = (ImageButton) findViewById(R.id.buttonVol);
            btn.setImageResource(R.drawable.volume_up);
        } else {
            ImageButton btn = (ImageButton) findViewById(R.id.buttonVol);
            btn.setImageResource(R.drawable.volume_mute);
        }
        // GameServices is created before the click listeners are attached, because the sign-in,
        // leaderboard and achievement handlers all use it.
        gameServices = new GameServices(this);
        //Creamos el GoogleApiClient
        gameServices.CreateGoogleApiClient(this);

        // Listeners
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);
        findViewById(R.id.buttonVol).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);

        //Animated Alpha
        AlphaAnimation anim = new AlphaAnimation(1f, 0.6f);
        anim.setDuration(400);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        findViewById(R.id.button5).setAnimation(anim);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // No connect while a sign-in flow is under way or after an explicit sign-out; otherwise
        // every start reconnects.
        if (mInSignInFlow || mExplicitSignOut) {
            return;
        }
        gameServices.connect();
        conectado = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only an established connection. If a connection is still pending, conectado
        // keeps its value.
        if (gameServices.isConnected()) {
            gameServices.disconnect();
            conectado = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, whose listener holds this activity.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RC_SIGN_IN:
                // Both flags are cleared so that a later failure can again be resolved after the
                // player clicks sign-in.
                mSignInClicked = false;
                mResolvingConnectionFailure = false;
                if (resultCode == RESULT_OK) {
                    gameServices.connect();
                    conectado = true;
                } else {
                    //Error in connection
                    BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_failure);
                }
                break;

            case SURVIVAL_REQUEST:
                // After a survival game started from interstitial 01's close handler returns,
                // interstitial 04 is shown if loaded; its listener only reloads the ads.
                if (mIntAd04.isLoaded()) {
                    mIntAd04.show();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Handle Android back button action.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //endregion

    //------------------------------------------------------------//
    //region               GOOGLE GAME - VIEW                    //
    //------------------------------------------------------------//

    @Override
    public void onConnected(Bundle bundle) {
        // Swaps the sign-in bar for the sign-out bar.
        findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
        findViewById(R.id.sign_in_text).setVisibility(View.GONE);
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_text).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        conectado = true;

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once and treats the client as connected again.
        gameServices.connect();
        conectado = true;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Returning here keeps a second failure callback from opening another resolution while the
        // first is still showing.
        if (mResolvingConnectionFailure) {
            // Already resolving
            return;
        }

        // Try to resolve the failure (only on click or on the automatic first attempt)
        if (mSignInClicked || mAutoStartSignInFlow) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
            // A false return means no resolution was started, so the pending flag is reset and the
            // next failure can try again.
            if (!BaseGameUtils.resolveConnectionFailure(this, gameServices.getmGoogleApiClient(), connectionResult, RC_SIGN_IN,
                    getString(R.string.signin_failure))) {
                mResolvingConnectionFailure = false;
            }
        }

        // Sin conexion todavía
        findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_in_text).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
        findViewById(R.id.sign_out_text).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        conectado = false;
    }

    //endregion

    //------------------------------------------------------------//
    //region               LISTENERS REGION                      //
    //------------------------------------------------------------//

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                //Mostramos el Banner Intersticial
                if (mIntAd01.isLoaded()) {
                    mIntAd01.show();
                } else {
                    // Without an ad this uses startActivity, so no SURVIVAL_REQUEST result comes
                    // back and interstitial 04 is not shown afterwards. The close handler of
                    // interstitial 01 uses startActivityForResult instead.
                    Intent intent1 = new Intent(this, SurvivalActivity.class);
                    String mensaje = "NOK";
                    if (conectado) {
                        mensaje = "OK";
                    }
                    intent1.putExtra("conexion", mensaje);
                    startActivity(intent1);
                }
                break;
            case R.id.button2:
                //Mostramos el Banner Intersticial
                if (mIntAd02.isLoaded()) {
                    mIntAd02.show();
                } else {
                    // Leaderboards open only for a signed-in player; otherwise a dialog explains
                    // they are unavailable. Button3 follows the same pattern for achievements.
                    if (gameServices.isSignedIn()) {
                        startActivityForResult(gameServices.getAllLeaderboardsIntent(), REQUEST_RESUME);
                    } else {
                        BaseGameUtils.makeSimpleDialog(MainActivity.this,
                                getString(R.string.leaderboards_not_available)).show();
                    }
                }
                break;
            case R.id.button3:
                //Mostramos el Banner Intersticial
                if (mIntAd03.isLoaded()) {
                    mIntAd03.show();
                } else {
                    if (gameServices.isSignedIn()) {
                        startActivityForResult(gameServices.getAchievementsIntent(), REQUEST_RESUME);
                    } else {
                        BaseGameUtils.makeSimpleDialog(MainActivity.this, getString(R.string.achievements_not_available)).show();
                    }
                }
                break;
            case R.id.button4:
                //Mostramos el Banner Intersticial
                if (mIntAd05.isLoaded()) {
                    mIntAd05.show();
                } else {
                    Intent intentManual = new Intent(this, ManualActivity.class);
                    startActivity(intentManual);
                }
                break;
            case R.id.button5:
                // Opens the store page for this package. Nothing happens if no app can handle
                // market links.
                Intent intentRete = new Intent(Intent.ACTION_VIEW);
                intentRete.setData(Uri.parse("market://details?id=com.app.herydevelopments.touchitquickly"));
                try {
                    startActivity(intentRete);
                } catch (ActivityNotFoundException e) {
                    // No store app on this device.
                }
                break;
            case R.id.buttonVol:
                ImageButton btn = (ImageButton) findViewById(R.id.buttonVol);
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                // A stored 1 becomes 0, and any other value becomes 1. commit writes
                // synchronously, so the new value is stored before the icon changes.
                if (mPrefs.getInt("soundSurvival", 1) == 1) {
                    SharedPreferences.Editor ed = mPrefs.edit();
                    ed.putInt("soundSurvival", 0);
                    ed.commit();
                    btn.setImageResource(R.drawable.volume_mute);
                } else {
                    SharedPreferences.Editor ed = mPrefs.edit();
                    ed.putInt("soundSurvival", 1);
                    ed.commit();
                    btn.setImageResource(R.drawable.volume_up);
                }
                break;
            case R.id.sign_in_button:
                // start the asynchronous sign in flow
                mSignInClicked = true;
                mExplicitSignOut = false;
                gameServices.connect();
                conectado = true;
                break;
            case R.id.sign_out_button:
                // sign out.
                mSignInClicked = false;
                // mExplicitSignOut keeps onStart from reconnecting after the sign-out. The player
                // signs out through GameServices first, and only then is the client disconnected.
                mExplicitSignOut = true;
                gameServices.gameSignOut();

                // show sign-in button, hide the sign-out button
                if (gameServices.isConnected()) {
                    gameServices.disconnect();
                }
                findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.sign_in_text).setVisibility(View.VISIBLE);
                findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
                findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
                findViewById(R.id.sign_out_text).setVisibility(View.GONE);
                findViewById(R.id.sign_out_button).setVisibility(View.GONE);
                conectado = false;
                break;
        }
    }

    //endregion

    //------------------------------------------------------------//
    //region               METODOS NUEVO                         //
    //------------------------------------------------------------//
    private void SetNormalBanner() {
        mAdView = (AdView) findViewById(R.id.adView);
        // If the banner fails to load it is hidden, so its empty space is not shown.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //Ocultamos el AdView para que no se vea
                mAdView.setVisibility(View.GONE);
            }
        });

        AdRequest adRequest;

        // AdMob serves test ads to the devices listed here: the emulator and the device ID stored
        // in resources.
        adRequest = new AdRequest.Builder()
                //Para emulador
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                //Para dispositvo real
                .addTestDevice(getResources().getString(R.string.strAdmobTabletAcer01))
                .build();

        //Creamos el banner de AdMob
        mAdView.loadAd(adRequest);

    }

    private void SetFullBanner() {
        // Cada vez que se termine el Intsender add con requestNewInterstitial()
        // creo otro.

        mIntAd01 = new InterstitialAd(this);
        mIntAd01.setAdUnitId(getResources().getString(R.string.strAdmobFull01));

        mIntAd02 = new InterstitialAd(this);
        mIntAd02.setAdUnitId(getResources().getString(R.string.strAdmobFull02));

        mIntAd03 = new InterstitialAd(this);
        mIntAd03.setAdUnitId(getResources().getString(R.string.strAdmobFull03));

        mIntAd04 = new InterstitialAd(this);
        mIntAd04.setAdUnitId(getResources().getString(R.string.strAdmobFull04));

        mIntAd05 = new InterstitialAd(this);
        mIntAd05.setAdUnitId(getResources().getString(R.string.strAdmobFull06));

        // This must come after all five ads are created, because requestNewInterstitial calls
        // loadAd on every one of them.
        requestNewInterstitial();

        // When the ad closes, the ads reload and the survival game starts for a result. That
        // result later triggers interstitial 04 in onActivityResult.
        mIntAd01.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Intent intent1 = new Intent(MainActivity.this, SurvivalActivity.class);
                String mensaje = "NOK";
                if (conectado) {
                    mensaje = "OK";
                }
                intent1.putExtra("conexion", mensaje);
                startActivityForResult(intent1, SURVIVAL_REQUEST);
            }
        });

        mIntAd02.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                if (gameServices.isSignedIn()) {
                    startActivityForResult(gameServices.getAllLeaderboardsIntent(), REQUEST_RESUME);
                } else {
                    BaseGameUtils.makeSimpleDialog(MainActivity.this,
                            getString(R.string.leaderboards_not_available)).show();
                }
            }
        });

        mIntAd03.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                if (gameServices.isSignedIn()) {
                    startActivityForResult(gameServices.getAchievementsIntent(), REQUEST_RESUME);
                } else {
                    BaseGameUtils.makeSimpleDialog(MainActivity.this, getString(R.string.achievements_not_available)).show();
                }
            }
        });

        // Interstitial 04 is shown after a game ends, so it has no follow-up action beyond
        // reloading.
        mIntAd04.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        mIntAd05.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Intent intentManual = new Intent(MainActivity.this, ManualActivity.class);
                startActivity(intentManual);
            }
        });

    }

    /**
     * Called at setup and whenever any interstitial closes. Each call builds one request and
     * passes it to loadAd on all five ads, including ones that may still hold a loaded ad.
     */
    private void requestNewInterstitial() {
        //Creamos el AdRequest
        AdRequest adRequest = new AdRequest.Builder()
                //Para emulador
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                //Para dispositvo real
                .addTestDevice(getResources().getString(R.string.strAdmobTabletAcer01))
                .build();

        //Cargamos los intersticiales de AdMob
        mIntAd01.loadAd(adRequest);
        mIntAd02.loadAd(adRequest);
        mIntAd03.loadAd(adRequest);
        mIntAd04.loadAd(adRequest);
        mIntAd05.loadAd(adRequest);
    }

    //endregion

}
