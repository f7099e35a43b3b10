/*
 * Runs the main screen of a qibla finder: a Google map with a red line from the user's position to
 * the Kaaba, an orientation-sensor compass, places read from a TabCord table, localized messages,
 * a banner and a consent form. onCreate sets things up in a fixed order: preferences and
 * connectivity, then loadStrings, then the package check, then a map-ready callback that reaches
 * onMapReady and drawQiblaLine. One shared Timer runs PeriodicRefreshTask every 200 ms once
 * scheduled. onDestroy cancels that timer and also removes the sensor listener and the banner. The
 * static laydegok layout is shared with MyCompassView, which shows or hides it on each draw.
 */
package com.Valrolio.gmapqibla;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import callbacks.ConsentErrorListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executor;

import tasks.ConsentRequestTask;

import app.qibla.CompassSensorListener;
import app.qibla.ConsentFormShower;
import app.qibla.DialogButtonListener;
import app.qibla.LocationTracker;
import app.qibla.NoOpCallback;
import app.qibla.PeriodicRefreshTask;
import app.qibla.QiblaTouchListener;

import remote.RemoteErrors;
import remote.RemoteProxy;

import banner.BannerAdBase;
import banner.BannerAdView;

import checks.Checks;

import compat.BarController;

import consent.ConsentComponents;
import consent.ConsentInfo;
import consent.FormBuilder;
import consent.FormCallbacks;
import consent.FormClient;
import consent.FormConfig;
import consent.FormLoader;
import consent.FormSession;
import consent.FormSessionFactory;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.HostProvider;
import consent.MainThread;
import consent.WebViewDeps;

import core.AdManagerRemote;
import core.AdViewCore;
import core.FormHost;

import exec.ExecutorHolder;

import handlers.TaggedRunnable;

import mapsupport.MapDelegateHolder;
import mapsupport.MapFragmentState;
import mapsupport.MapReadyAdapter;
import mapsupport.MapReadyListener;
import mapsupport.SdkInitializer;
import mapsupport.SdkReadyListener;

import parcels.ParcelWriter;

import platform.ConsentFormError;

import records.CordRecord;

import settings.ConsentParams;

import storage.CordStore;

@SuppressLint({"ClickableViewAccessibility", "NewApi"})
public class GmapQibla extends Activity
implements MapReadyListener,
SdkReadyListener {
    // Starts true and is set false once onRequestPermissionsResult creates a LocationTracker.
    public Boolean gpsReady = true;
    // Start point of the qibla line while userLatLng is still null.
    public Double homeLatitude = 33.68607;
    public Double homeLongitude = -7.38298;
    // One timer for the activity's whole life; once onDestroy cancels it, java.util.Timer rejects
    // any further schedule call with IllegalStateException.
    public final Timer timer = new Timer();
    public PeriodicRefreshTask refreshTask;
    public MyCompassView compassView;
    public TextView headingText;
    public final Handler handler = new Handler();
    public GmapQibla activity;
    public RelativeLayout listLayout;
    public RelativeLayout gpsGetLayout;
    public RelativeLayout languageLayout;
    public RelativeLayout mailLayout;
    public RelativeLayout twitterLayout;
    public RelativeLayout faceLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout studioLayout;
    public RelativeLayout laycompass;
    public RelativeLayout paintLayout;
    public RelativeLayout proLayout;
    public RelativeLayout addLayout;
    public RelativeLayout saveLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout gpsredgrn;
    // Static so MyCompassView can toggle it; only onCreate assigns it, so the compass relies on
    // onCreate having run before it draws.
    public static RelativeLayout laydegok;
    public static SensorManager sensorManager;
    public Dialog languageDialog;
    public Dialog listDialog;
    public Dialog aboutDialog;
    public Dialog nameDialog;
    public FrameLayout adViewContainer;
    public boolean sensorAvailable;
    public BannerAdView adView;
    public BarController barController;
    public ConsentInfo consentInformation;
    public Boolean InitialFlag = true;
    public int retryCount = 0;
    public float[] gravityValues;
    public float[] magneticValues;
    public TextView englishText;
    public TextView russianText;
    public TextView arabicText;
    public TextView frenchText;
    public TextView spanishText;
    public TextView italianText;
    public TextView versionText;
    public EditText nameField;
    public String versionName = "";
    public LocationTracker locationTracker;
    public final CordStore cordStore;
    // Set by loadCordList to the last row it read.
    public HashMap selectedItem;
    public ArrayList cordList = new ArrayList();
    // Fixed end point of every line drawn by drawQiblaLine.
    public final Double kaabaLatitude = 21.422487;
    public final Double kaabaLongitude = 39.826206;
    public LatLng userLatLng;
    public GoogleMap map;
    public Location loc;
    public static Double angleDefault;
    public String gpsDisabledMessage;
    public String gpsPromptMessage;
    public String noNetworkMessage;
    // Values 0 to 5 pick a message set in loadStrings; onCreate restores it from the "lang"
    // preference.
    public int languageIndex = 0;
    // Default 6 from the constructor, replaced in onCreate by a stored "ads" preference if one
    // exists.
    public int adsSetting;
    // The chained assignment sets both statics to 0.0 when the class is initialized.
    public static Double cachedValue = GmapQibla.angleDefault = 0.0;
    public ListView cordListView;
    public boolean hasNetwork = false;
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor;
    public String kidsUrl;
    public String twitterUrl;
    public String studioUrl;
    public String paintUrl;

    // Identifier parts, joined to form the expected package name
    public String idPart1;
    public String idPart2;
    public String idPart3;
    // Digest of the three parts joined; onCreate compares it with packageHash.
    public String expectedHash;
    public final String proPackageName = "com.Valrolio.gmapqiblapro";
    public String packageHash;
    // Two 32-character hex digests joined into 64 characters, compared in loadStrings with a
    // 64-character literal plus salt.
    public String integrityHash;
    public final CompassSensorListener sensorListener;

    public i1Placeholder unusedMarker;

    public CordRecord pendingPlace;

    // Hashes the string's bytes in the platform default charset and writes each digest byte as
    // exactly two lowercase hex digits, so the result is 32 characters.
    public static String md5Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // OR with 0x100 gives three hex digits, and substring(1, 3) keeps the last two so
                // a leading zero survives: byte 0x0A gives "10a", then "0a"; byte 0xF3 gives
                // "1f3", then "f3".
                sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null is returned when the runtime offers no MD5 implementation.
            return null;
        }
    }

    public final String signatureSalt = "64f16b6cea35e53fda557a7c1265d81e";

    // Must run after onCreate has set activity, because integrityHash reads
    // activity.getPackageName(). It must also run after languageIndex is loaded, since that picks
    // the messages.
    public final void loadStrings() {
        this.kidsUrl = getString(R.string.kidsurl);
        this.twitterUrl = getString(R.string.strtwit);
        this.studioUrl = getString(R.string.stubi);
        this.paintUrl = getString(R.string.spaint);

        this.idPart1 = "com.Kids";
        this.idPart2 = "handprint";
        this.idPart3 = ".gmapqibla";
        expectedHash = md5Hex(idPart1 + idPart2 + idPart3);
        packageHash = md5Hex(getPackageName());
        integrityHash = md5Hex(getString(R.string.app_name) + "ca-app-pub-0000000000000000/0000000000")
                + md5Hex(activity.getPackageName());
        // Integrity check on app name, ad unit and package name
        if (integrityHash.compareTo("79f01eda08ae34797134d11ef108da37" + signatureSalt) != 0) {
            // On a mismatch the periodic refresh task starts here, independently of the GPS path
            // in onRequestPermissionsResult.
            scheduleRefreshTask();
        }

        // Each index selects resources by suffix: 0 has none, 1 ar, 2 fr, 3 sp, 4 it, 5 ru. Any
        // other value returns and leaves the three messages unchanged, which is null on first
        // creation.
        switch (this.languageIndex) {
            case 1: {
                this.gpsPromptMessage = this.getString(R.string.plswtar);
                this.noNetworkMessage = this.getString(R.string.netcnxar);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsblear);
                break;
            }
            case 2: {
                this.gpsPromptMessage = this.getString(R.string.plswtfr);
                this.noNetworkMessage = this.getString(R.string.netcnxfr);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsblefr);
                break;
            }
            case 3: {
                this.gpsPromptMessage = this.getString(R.string.plswtsp);
                this.noNetworkMessage = this.getString(R.string.netcnxsp);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsblesp);
                break;
            }
            case 4: {
                this.gpsPromptMessage = this.getString(R.string.plswtit);
                this.noNetworkMessage = this.getString(R.string.netcnxit);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsbleit);
                break;
            }
            case 5: {
                this.gpsPromptMessage = this.getString(R.string.plswtru);
                this.noNetworkMessage = this.getString(R.string.netcnxru);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsbleru);
                break;
            }
            case 0: {
                this.gpsPromptMessage = this.getString(R.string.plswt);
                this.noNetworkMessage = this.getString(R.string.netcnx);
                this.gpsDisabledMessage = this.getString(R.string.gpsdsble);
                break;
            }
            default: {
                return;
            }
        }
    }

    // Rebuilds the list view from every row of the TabCord table, showing each row's name.
    public final void loadCordList(ListView listView) {
        CordStore store = this.cordStore;
        store.database = store.dbHelper.getWritableDatabase();
        // The adapter is detached before the shared row list is cleared, so the view is not bound
        // to a list that is being rebuilt.
        listView.setAdapter(null);
        store.database = store.dbHelper.getReadableDatabase();
        store.rows.clear();
        // Columns are read by position: 0 as "ID", 1 as "Name", 2 as "lon", 3 as "lalt". Each row
        // becomes a new map appended to store.rows.
        Cursor cursor = store.database.rawQuery("SELECT  * FROM TabCord", null);
        if (cursor.moveToFirst()) {
            do {
                HashMap hashMap = new HashMap<>();
                store.row = hashMap;
                hashMap.put("ID", cursor.getString(0));
                store.row.put("Name", cursor.getString(1));
                store.row.put("lon", cursor.getString(2));
                store.row.put("lalt", cursor.getString(3));
                store.rows.add(store.row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        store.database.close();
        // After the loop this is the last row read; with an empty table it keeps whatever
        // store.row held before, possibly null.
        this.selectedItem = store.row;
        // Takes the same list object as store.rows, so the next load clears the rows this adapter
        // shows.
        this.cordList = store.rows;
        listView.setAdapter(null);
        // Only the "Name" value is shown, in R.id.textView1 of each qiblalst row.
        listView.setAdapter(new SimpleAdapter(this.activity, this.cordList, R.layout.qiblalst, new String[]{"Name"}, new int[]{R.id.textView1}));
    }

    // cordStore and sensorListener are final and need this, so they are built here; adsSetting
    // gets its default of 6 before preferences are read.
    public GmapQibla() {
        this.cordStore = new CordStore(this);
        this.adsSetting = 6;
        this.sensorListener = new CompassSensorListener(this);
    }

    // Each call creates a new task on the shared timer: first run after 200 ms, then every 200 ms
    // on the timer's thread. refreshTask keeps only the newest, so calling twice leaves two tasks
    // running.
    public final void scheduleRefreshTask() {
        PeriodicRefreshTask task = this.refreshTask = new PeriodicRefreshTask(this);
        this.timer.schedule(task, 200L, 200L);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Kept for later redraws; drawQiblaLine does nothing while this is null.
        this.map = googleMap;
        drawQiblaLine();
    }

    @Override
    public final void onMapsSdkInitialized(SdkInitializer.Renderer renderer) {
        Log.d("GmapQibla", "Maps renderer in use: " + renderer);
    }

    // Draws the line from the position, or from home while none is known, to the Kaaba and
    // centres the camera on the position. Nothing is drawn before the map is ready.
    public final void drawQiblaLine() {
        if (this.map == null) {
            return;
        }
        LatLng from = this.userLatLng != null ? this.userLatLng : new LatLng(this.homeLatitude, this.homeLongitude);
        // Clearing first means each call leaves exactly one line. With no fix yet, the line runs
        // from (33.68607, -7.38298) to (21.422487, 39.826206) and the camera centres on the first
        // point.
        this.map.clear();
        this.map.addPolyline(new PolylineOptions().add(from, new LatLng(this.kaabaLatitude, this.kaabaLongitude)).color(Color.RED));
        this.map.moveCamera(CameraUpdateFactory.newLatLng(from));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.map);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set before loadStrings, which uses activity to read the package name.
        this.activity = this;
        // Assigned before the sensor listener is registered further down, so compass redraws find
        // it set.
        laydegok = (RelativeLayout)this.findViewById(R.id.laydegok);
        this.prefs = this.activity.getSharedPreferences("com.Valrolio.gmapqibla", Context.MODE_PRIVATE);
        this.languageIndex = this.prefs.getInt("lang", this.languageIndex);
        // Both settings come from the same private preferences file; stored values replace the
        // defaults 0 and 6.
        this.adsSetting = this.activity.getSharedPreferences("com.Valrolio.gmapqibla", Context.MODE_PRIVATE).getInt("ads", this.adsSetting);
        ConnectivityManager connectivityManager = (ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True when a network is connected or connecting; no active network gives false and a
        // toast later in onCreate.
        this.hasNetwork = networkInfo != null && (networkInfo.isConnectedOrConnecting());
        loadStrings();
        // Stops when the running package is not the expected one
        if (packageHash.compareTo(expectedHash) != 0) {
            // Throwing null raises a NullPointerException, so creation ends before the map,
            // sensors or ads are set up.
            throw null;
        }
        SupportMapFragment mapFragment = (SupportMapFragment)getFragmentManager().findFragmentById(R.id.map);
        Checks.checkMainThread("getMapAsync must be called on the main thread.");
        MapFragmentState mapState = mapFragment.state;
        MapDelegateHolder delegateHolder = mapState.holder;
        // When the fragment already has a delegate, a MapReadyAdapter wrapping this is sent
        // through remote transaction 12. Otherwise this is added to the fragment state's pending
        // list.
        if (delegateHolder != null) {
            try {
                RemoteProxy delegate = delegateHolder.delegate;
                MapReadyAdapter readyAdapter = new MapReadyAdapter(this);
                Parcel parcel = delegate.obtainData();
                ParcelWriter.writeBinder(parcel, readyAdapter);
                delegate.transact(parcel, 12);
            }
            catch (RemoteException remoteException) {
                // A remote failure is rethrown unchecked and ends onCreate.
                throw new RuntimeRemoteException(remoteException);
            }
        } else {
            mapState.pendingCallbacks.add(this);
        }
        this.aboutLayout = (RelativeLayout)this.findViewById(R.id.layabb);
        this.gpsredgrn = (RelativeLayout)this.findViewById(R.id.gpsredgrn);
        this.gpsGetLayout = (RelativeLayout)this.findViewById(R.id.laygpsget);
        this.listLayout = (RelativeLayout)this.findViewById(R.id.laylst);
        this.laycompass = (RelativeLayout)this.findViewById(R.id.laycompass);
        this.headingText = (TextView)this.findViewById(R.id.textView1);
        this.compassView = (MyCompassView)this.findViewById(R.id.mycompassview);

        List<Sensor> sensorList;
        sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        // Only the orientation sensor type is queried. The first one found is registered at normal
        // delay; with none, the compass and its layout are hidden and sensorAvailable stays false,
        // so onDestroy skips unregistering.
        sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (sensorList.size() > 0) {
            sensorManager.registerListener(this.sensorListener, sensorList.get(0), SensorManager.SENSOR_DELAY_NORMAL);
            this.sensorAvailable = true;
            this.compassView.setVisibility(View.VISIBLE);
            this.laycompass.setVisibility(View.VISIBLE);
        } else {
            this.sensorAvailable = false;
            this.compassView.setVisibility(View.INVISIBLE);
            this.laycompass.setVisibility(View.INVISIBLE);
        }

        if (!this.hasNetwork) {
            // Uses the message loadStrings chose for the current language.
            Toast.makeText(this.activity, this.noNetworkMessage, Toast.LENGTH_LONG).show();
        }
        SdkInitializer.initialize(this.getApplicationContext(), 1, this);
        ConsentParams paramsBuilder = new ConsentParams();
        // The under-age tag is set false on a builder, and consentParams is built from it.
        paramsBuilder.tagUnderAge = false;
        ConsentParams consentParams = new ConsentParams(paramsBuilder);
        ConsentInfo consentInfo = this.consentInformation = (ConsentInfo)ConsentComponents.get(this).consentInfoProvider.provide();
        ConsentFormShower consentFormShower = new ConsentFormShower(this);
        ConsentErrorListener errorListener = new ConsentErrorListener();
        ExecutorHolder executorHolder = consentInfo.executorHolder;
        ((Executor)executorHolder.executor).execute(new ConsentRequestTask(executorHolder, this, consentParams, consentFormShower, errorListener));
        SdkInitializer.initializeAds(this, new NoOpCallback());
        this.adViewContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
        // post queues the runnable on the main thread, so it runs after onCreate returns.
        this.adViewContainer.post(new TaggedRunnable(13, this));
        // The three layouts share one listener class; the first argument selects which action each
        // triggers.
        this.listLayout.setOnTouchListener(new QiblaTouchListener(15, this));
        this.gpsGetLayout.setOnTouchListener(new QiblaTouchListener(16, this));
        this.aboutLayout.setOnTouchListener(new QiblaTouchListener(17, this));
    }

    // The banner is destroyed, the sensor listener removed and the timer stopped after the
    // superclass call.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdBase adBase = this.adView;
        if (adBase != null) {
            AdViewCore core = adBase.controller;
            try {
                AdManagerRemote manager = core.adManager;
                if (manager != null) {
                    manager.destroy();
                }
            }
            catch (RemoteException remoteException) {
                // Remote failures are only logged, so teardown goes on to the sensor and timer.
                RemoteErrors.log(remoteException);
            }
        }
        // Unregisters only when onCreate registered a listener.
        if (this.sensorAvailable) {
            sensorManager.unregisterListener(this.sensorListener);
        }
        // Cancelling drops every scheduled refresh task, including any started by loadStrings or
        // the GPS path.
        this.timer.cancel();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass call; onResume resumes it after, in mirror
        // order.
        BannerAdBase adBase = this.adView;
        if (adBase != null) {
            AdViewCore core = adBase.controller;
            try {
                AdManagerRemote manager = core.adManager;
                if (manager != null) {
                    manager.pause();
                }
            }
            catch (RemoteException remoteException) {
                RemoteErrors.log(remoteException);
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and grantResults is not read: the branch depends only on
        // whether the GPS provider is enabled.
        if (requestCode != 1) return;
        if (((LocationManager)this.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.locationTracker = new LocationTracker(this.activity);
            // Marks tracking as started, starts the periodic refresh and shows the wait message.
            this.gpsReady = Boolean.FALSE;
            this.scheduleRefreshTask();
            Toast.makeText(this.activity, this.gpsPromptMessage, Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // Not cancelable, so the dialog closes only through Yes or No, whose listeners get
            // codes 1 and 0.
            builder.setMessage(this.gpsDisabledMessage).setCancelable(false).setPositiveButton("Yes", new DialogButtonListener(this, 1)).setNegativeButton("No", new DialogButtonListener(this, 0));
            builder.create().show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerAdBase adBase = this.adView;
        if (adBase != null) {
            AdViewCore core = adBase.controller;
            try {
                AdManagerRemote manager = core.adManager;
                if (manager != null) {
                    manager.resume();
                }
            }
            catch (RemoteException remoteException) {
                RemoteErrors.log(remoteException);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The task goes to the background instead of finishing, so the activity, its timer and its
        // sensor listener stay alive.
        this.moveTaskToBack(true);
    }

    // commit writes synchronously. languageIndex and the messages are not updated here; the saved
    // value is read back only in onCreate.
    public static void saveLanguage(GmapQibla gmapQibla, int language) {
        gmapQibla.editor = gmapQibla.prefs.edit();
        gmapQibla.editor.putInt("lang", language);
        gmapQibla.editor.commit();
    }

    // Builds a transparent, JavaScript-enabled web view for the loaded consent form and loads its
    // HTML into it.
    public final void showWebContent() {
        ConsentFormShower consentFormShower = new ConsentFormShower(this);
        ConsentErrorListener errorListener = new ConsentErrorListener();
        FormLoader formLoader = (FormLoader)ConsentComponents.get(this).formLoaderProvider.provide();
        // The thread check runs after the loader lookup, but before any form state is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig formConfig = (FormConfig)formLoader.pendingConfig.get();
        // Without a loaded form config, the error listener gets an error and no web view is
        // created.
        if (formConfig == null) {
            // Reported to the listener with error code 3; nothing is built or shown.
            errorListener.onError(new ConsentFormError("No available form can be built.", 3).toError());
        } else {
            FormBuilder formBuilder = (FormBuilder)formLoader.builderProvider.provide();
            formBuilder.config = formConfig;
            FormSession session = (FormSession)new FormSessionFactory(formBuilder.components, formConfig).sessionProvider.provide();
            WebViewDeps deps = (WebViewDeps)session.deps;
            FormClient formClient = (FormClient)deps.clientProvider.provide();
            Handler formHandler = MainThread.handler;
            // The form's web view needs the main-thread handler, so a null one fails here.
            Checks.checkNotNull(formHandler);
            FormHost formHost = ((HostProvider)deps.hostProvider).provide();
            FormWebView formWebView = new FormWebView(formClient, formHandler, formHost);
            session.webView = formWebView;
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            // Callbacks are stored before the page loads, so page events can reach the form shower
            // or the error listener.
            session.pendingCallbacks.set(new FormCallbacks(consentFormShower, errorListener));
            WebView webView = session.webView;
            FormConfig sessionConfig = session.config;
            // HTML is loaded with the config's base URL, so relative references in the form
            // resolve against it.
            webView.loadDataWithBaseURL(sessionConfig.baseUrl, sessionConfig.html, "text/html", "UTF-8", null);
            // Runs TaggedRunnable 17 on the session after 10 seconds on the main-thread handler.
            formHandler.postDelayed(new TaggedRunnable(17, session), 10000L);
        }
    }
}
