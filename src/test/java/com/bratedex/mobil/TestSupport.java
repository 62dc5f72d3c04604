package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bratedex.mobil.Activity.ImagePickerActivity;
import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Repository.LoginRepository;
import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.Utils.SSCalendar;
import com.bratedex.mobil.stub.StandInServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Shared set-up for the tests: the stand-in server, WorkManager, a session, lookups and a location fix.
 * A test class that works against the stand-in extends it: each test then starts with a fresh stand-in
 * ({@link #server}) and WorkManager for {@link #app}. The static helpers below tap and read the screens
 * as a user does.
 */
public abstract class TestSupport {
    private static StandInServer standIn;
    private static NetworkInfo network;
    protected Application app;
    protected StandInServer server;

    @Before
    public void startStandIn() {
        app = RuntimeEnvironment.getApplication();
        server = startServer();
        initWorkManager(app);
    }

    @After
    public void stopStandIn() {
        stopServer();
    }

    public static StandInServer startServer() {
        stopServer();
        resetViewModelFactory();
        standIn = StandInServer.start();
        return standIn;
    }

    public static void stopServer() {
        if (standIn != null) {
            standIn.stop();
            standIn = null;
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
            loginRepository.insertSalesRepresentative(employee);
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

    /** One storage root for the photo tests, as on a device: FileProvider keeps the first root it sees in a run. */
    public static void useSharedStorage() {
        Path root = Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage");
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
    }

    /** Takes the device off the network, or puts it back on the network it had. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the work of other threads has come back and the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system does for the screen that sent it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends AppCompatActivity> launch(Intent intent) {
        try {
            Class<? extends AppCompatActivity> type =
                    (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(type, intent).setup().visible();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static AppCompatActivity start(Intent intent) {
        return launch(intent).get();
    }

    /** Opens the home screen's overflow item and returns the screen it starts. */
    public static AppCompatActivity openFromMenu(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(itemId);
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** The home screen's menu item at this position, scrolled into view. */
    public static View menuItem(Activity main, int position) {
        RecyclerView menu = main.findViewById(R.id.mainMenuRv);
        menu.scrollToPosition(position);
        idle();
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void logIn(Activity login, String userName, String password) {
        ((TextView) login.findViewById(R.id.etUserName)).setText(userName);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The session is over and the home screen has handed over to the login screen. */
    public static void assertLoggedOut(Activity main) {
        assertFalse(new SessionManager(main.getApplicationContext()).getIsLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Taps the row with this name in the pick-list dialog that is showing. */
    public static void pickInDialog(String name) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclearView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.titleTv))) {
                row(list, i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Opens the dropdown and taps the entry with this text, as a user does. */
    public static void pick(AutoCompleteTextView field, String text) {
        field.showDropDown();
        idle();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        layout(popup.getListView());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                popup.performItemClick(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Presses the positive button of the alert dialog that is showing. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String alertMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The view of the list's row at this position, the list laid out on a screen. */
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String error(Activity a, int tilId) {
        return error((TextInputLayout) a.findViewById(tilId));
    }

    public static String error(View v, int tilId) {
        return error((TextInputLayout) v.findViewById(tilId));
    }

    private static String error(TextInputLayout til) {
        CharSequence e = til.getError();
        return e == null ? null : e.toString();
    }

    public static <T> T only(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    public static int count(Uri uri, String where) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    /** Stores a complaint row, synced or pending, as the complaint form does. */
    public static void complaint(String id, int isSynced) {
        ContentValues row = new ContentValues();
        row.put("column_id", id);
        row.put("is_synced", isSynced);
        RuntimeEnvironment.getApplication().getContentResolver().insert(DataContract.ComplainEntry.CONTENT_URI, row);
    }

    /** Taps the camera button, chooses "From Camera" and answers the camera; returns the image name. */
    public static String takePhoto(Activity activity, View button) throws Exception {
        button.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get());
        Intent camera = picker.getNextStartedActivityForResult().intent;
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", new File(photoFolder(), name));
        picker.receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(activity).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        idle();
        return name;
    }

    /** Taps the camera button, chooses "From Camera" and cancels the picker. */
    public static void cancelPhoto(Activity activity, View button) {
        button.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle();
    }

    /** DCIM/Mobil, where the camera writes and CommonPickerUtils.downloadImage saves. */
    public static File photoFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
    }

    /**
     * Puts a 6x4 PNG on the stand-in through the app's own upload, as another device's upload would,
     * drops a copy an earlier run left in DCIM/Mobil, and returns its name.
     */
    public static String serverPhoto(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        assertTrue(new NetworkStream().uploadImage(app.getString(R.string.applicationImageUpUrl), file.getPath()).contains(name));
        new File(photoFolder(), name).delete();
        return name;
    }

    /**
     * Waits for the screen's download of a {@link #serverPhoto} to DCIM/Mobil, checks the file came whole,
     * lets the screen's delay pass and returns the bitmap its image view shows.
     */
    public static Bitmap shownPhoto(Activity screen, int imageViewId, String name, Duration delay) throws InterruptedException {
        File file = new File(photoFolder(), name);
        long size = new File(screen.getCacheDir(), name).length();
        for (int i = 0; i < 250 && file.length() != size; i++) {
            Thread.sleep(20);
        }
        assertEquals(size, file.length());
        ImageView image = screen.findViewById(imageViewId);
        Drawable before = image.getDrawable();
        waitFor(() -> {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(delay);
            return image.getDrawable() != before;
        });
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
