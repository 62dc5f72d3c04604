package com.bratedex.mobil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Repository.LoginRepository;
import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.mobil.Utils.SSCalendar;
import com.bratedex.mobil.stub.StandInServer;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

/** Shared set-up for the tests: the stand-in server, WorkManager, a session, lookups and a location fix. */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    public static StandInServer startServer() {
        stopServer();
        resetViewModelFactory();
        server = StandInServer.start();
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** AndroidX keeps the first test's Application in a static factory; each test gets its own. */
    private static void resetViewModelFactory() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void initWorkManager(Context context) {
        Configuration config = new Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                .setExecutor(new SynchronousExecutor())
                .build();
        WorkManagerTestInitHelper.initializeTestWorkManager(context, config);
    }

    /** Logs the seed employee in at the stand-in and stores the session as LoginActivity does. */
    public static void signIn(Context context, String userName) {
        try {
            LoginResponse response = ApiClient.getApiClient().getLoginResponse(userName, "1234").execute().body();
            LoginResponse.Employee employee = response.getEmployee();
            SessionManager sessionManager = new SessionManager(context);
            sessionManager.setEmpId(employee.getEmpId());
            sessionManager.setRoleId(employee.getRoleId());
            sessionManager.setRoleCode(employee.getRole());
            sessionManager.setApkVersion(employee.getApk_version());
            sessionManager.setDate(SSCalendar.getCurrentDate());
            sessionManager.setIsLoggedIn(true);
            LoginRepository loginRepository = new LoginRepository((Application) context.getApplicationContext());
            loginRepository.insertSalesRepresentive(employee);
            loginRepository.insertLoginInfo(sessionManager, "0", "0", String.valueOf(System.currentTimeMillis()),
                    BuildConfig.VERSION_NAME);
        } catch (java.io.IOException e) {
            throw new AssertionError("stand-in login failed", e);
        }
    }

    /** Runs the full download as the sync does, so the lookups come from the stand-in. */
    public static void downloadAll(Context context) {
        TestWorkerBuilder.from(context, DataDownWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
    }

    public static void giveLocation(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }
}
