/*
 * Shows the installed version name and, when the update button is pressed with internet and
 * storage permissions granted, downloads the APK named by the "apkFileName" intent extra into a
 * MOBIL folder on external storage, then hands it to the system installer. The inner InstallAPK
 * task downloads off the main thread and reports percentages to a horizontal ProgressDialog
 * created in onCreate. When the task completes it calls startShow, which rebuilds the same file
 * path and launches the install intent. The back key only leaves the screen when the stored remote
 * version is not newer than the installed one.
 */
package com.bratedex.mobil.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.BuildConfig;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MainActivityViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ApkUpgradeActivity extends AppCompatActivity {

    private Button btnUpdate, btnBack;
    public static final int Progress_Dialog_Progress = 0;
    private TextView currentVersion;
    private SessionManager sessionManager;

    private MainActivityViewModel mainActivityViewModel;

    private Menu mOptionsMenu;
    private Object mSyncObserverHandle;
    String apkUrl;
    InputStream inputstream;
    URL url;
    URLConnection urlconnection;
    Button button, btnLogout;
    OutputStream outputstream;
    byte dataArray[] = new byte[1024];
    int FileSize;
    private Intent intent = new Intent();
    /**
     * Running byte count of the download, read and updated by InstallAPK; as a long, totalSize *
     * 100 stays exact past the 21,474,836 bytes where an int product would overflow.
     */
    long totalSize = 0;
    ProgressDialog progressdialog;
    Context mContext;
    private ProgressDialog progress;
    private static final int PERMISSION_STORAGE_CODE = 1000;
    /**
     * Checked together before a download and requested together, with request code 1, when any one
     * is missing.
     */
    public static String[] PERMISSION = {Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String apkFileName;
    String application_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apk_upgrade);
        initView();
        setupToolbar();
        currentVersion.setText("Current Apk Version : " + BuildConfig.VERSION_NAME);
        application_url = "http://203.0.113.10/example-mdm-web";

        Intent intentData = getIntent();
        // Server-side APK name, used both at the end of the download URL and as the local file
        // name.
        apkFileName = intentData.getStringExtra("apkFileName");
        Log.e("version", apkFileName);

        // One dialog serves every download, scaled 0 to 100; the click handler makes it
        // non-cancelable and sets its message before each task starts.
        progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without the permissions this click only requests them and does not start the
                // download.
                if (hasPermissions(getApplicationContext(), PERMISSION)) {
                    getPackageManager();
                    InstallAPK installAPK = new InstallAPK();
                    progress.setCancelable(false);
                    progress.setMessage("Downloading...");
                    installAPK.setContext(getApplicationContext(), progress);
                    installAPK.execute(getString(R.string.APPLICATION_URL) + "uploads/apk/" + apkFileName);
                } else {
                    ActivityCompat.requestPermissions(ApkUpgradeActivity.this, PERMISSION, 1);
                }

            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.apkUpgradeToolbar), "Update Available");
        setSupportActionBar(toolbar);
    }

    /**
     * Returns false at the first permission not granted; below API 23, or with a null context or
     * array, it returns true without checking anything.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initView() {
        btnUpdate = findViewById(R.id.btnUpdate);
        currentVersion = findViewById(R.id.currentVersionTv);
        // session manager
        sessionManager = new SessionManager(getApplicationContext());

        mainActivityViewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
    }

    /**
     * Non-static so it can read the activity's apkFileName and totalSize and call startShow.
     * setContext must run before execute, because onPreExecute shows the dialog passed there.
     */
    public class InstallAPK extends AsyncTask<String, Integer, Void> {
        private Context context;
        ProgressDialog progressDialog;
        /**
         * Set to 1 only on FileNotFoundException, which makes onPostExecute show a toast; other
         * failures leave it 0.
         */
        int status = 0;

        public void setContext(Context context, ProgressDialog dialog) {
            this.context = context;
            progressDialog = dialog;
        }

        @Override
        public void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            try {
                Log.e("URL", arg0[0]);
                URL url = new URL(arg0[0]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                File root;
                // API 26 and above save into the public Downloads directory, older versions into
                // the external storage root; startShow resolves the same location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                else
                    root = Environment.getExternalStorageDirectory();

                File dir = new File(root, "MOBIL");
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();

                String fileName = apkFileName;
                // Any earlier copy with the same name is deleted before writing.
                File outputFile = new File(dir, fileName);
                //noinspection ResultOfMethodCallIgnored
                if (outputFile.exists()) outputFile.delete();
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int len1;
                while ((len1 = is.read(buffer)) != -1) {
                    totalSize += len1; // Adding total data size
                    fos.write(buffer, 0, len1);
                    Log.e("count", String.valueOf(len1));
                    // Percentage of Content-Length received so far: 51,200 of 102,400 bytes gives
                    // 5,120,000 / 102,400 = 50.
                    publishProgress((int) ((totalSize * 100) / c.getContentLength()));
                }
                fos.flush();
                fos.close();
                is.close();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(root, "MOBIL/" + apkFileName)), "application/vnd.android.package-archive");
                // The task holds the application context, and starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (FileNotFoundException e) {
                status = 1;
                Log.e("File", "FileNotFoundException! " + e);
            } catch (Exception e) {
                Log.e("UpdateAPP", "Exception " + e);
            }
            // Errors are only logged and the task returns normally, so onPostExecute runs after a
            // failure too.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();
            if (status == 1)
                Toast.makeText(context, "File Not Created", Toast.LENGTH_LONG).show();

            // Runs after a failed download as well; startShow does nothing when the file is
            // absent.
            startShow(apkFileName);

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e("updateValue", String.valueOf(values[0]));
            // Updates the activity's dialog field, the same instance handed to setContext.
            progress.setProgress(values[0]);
        }
    }

    public void startShow(String apk) {
        File file;
        String path = "/MOBIL/" + apk;
        // Mirrors the directory choice in doInBackground so the path points at the downloaded
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + path);
            Log.e("openFile", new Gson().toJson(file));
        } else {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + path);
            Log.e("openFile", new Gson().toJson(file));
        }
        Log.d("DownloadedFile", file.getAbsolutePath());
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = FileProvider.getUriForFile(ApkUpgradeActivity.this, "com.bratedex.mobil.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(photoURI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                intent.putExtra(Intent.EXTRA_ALLOW_REPLACE, true);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // With no stored remote version the press is ignored and the screen stays open, since
        // super.onBackPressed is never called.
        if (sessionManager.getApkVersion() == null || sessionManager.getApkVersion().isEmpty()) {
            // session doesn't have remote apk version
        } else {
            Log.e("apkVersion", sessionManager.getApkVersion());
            if (mainActivityViewModel.isUpdateAvailable(sessionManager.getApkVersion())) {
                Toast.makeText(ApkUpgradeActivity.this, "Please Update Apk", Toast.LENGTH_SHORT).show();
                // With false, moveTaskToBack only acts when this activity is the root of its task;
                // the activity is not finished, so returning shows this screen again.
                moveTaskToBack(false);
            } else {
                finish();
            }
        }
    }
}
