/*
 * Home screen shown after login: it lists the menu entries allowed for the session's role, shows
 * how many local records are synced and unsynced, runs syncs, and handles logout. onCreate sets up
 * the toolbar and shared state first. When the screen was opened by the login page for a logged-in
 * user, it syncs at once and schedules the location and daily sync alarms. Otherwise it checks
 * whether a sync is due for the employee's last login date and either syncs or logs out. The view
 * model's count listener later recomputes the counters, rebuilds the menu and checks for an app
 * upgrade after each sync, while onResume refreshes the counters and ends the session when the
 * stored date no longer matches today. The session manager, the three view models, the two sync
 * lists and the shared wait dialog are fields that every entry point reads.
 */
package com.bratedex.mobil.Activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Campaign.CampaignActivity;
import com.bratedex.mobil.Activity.Complain.ComplainActivity;
import com.bratedex.mobil.Activity.GiftDistribution.BeneficiaryListActivity;
import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.Leave.LeaveActivity;
import com.bratedex.mobil.Activity.LeaveRequest.LeaveRequestActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.AddMarketInsightActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Password.PasswordChangeActivity;
import com.bratedex.mobil.Activity.Profile.ProfileActivity;
import com.bratedex.mobil.Activity.Report.ReportActivity;
import com.bratedex.mobil.Activity.Site.SiteCreateActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.Activity.TaskManagement.TaskManagementActivity;
import com.bratedex.mobil.Activity.TravelAndExpense.TEBillActivity;
import com.bratedex.mobil.Activity.Visit.VisitActivity;
import com.bratedex.mobil.Adapter.MainMenuListAdapter;
import com.bratedex.mobil.BroadCastReceiver.UpdateLocationBroadCast;
import com.bratedex.mobil.Models.MainMenuModel;
import com.bratedex.mobil.Models.Pojo.MainMenu;
import com.bratedex.mobil.Models.Pojo.SyncedDataList;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.LogoutRepository;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.NetworkUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.Utils.SSCalendar;
import com.bratedex.mobil.viewmodel.LoginViewModel;
import com.bratedex.mobil.viewmodel.MainActivityViewModel;
import com.bratedex.mobil.viewmodel.SyncDataLogViewModel;
import com.google.android.gms.common.AccountPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AppCompatActivity so that setSupportActionBar can install the toolbar, which
 * onCreateOptionsMenu then fills with the sync, history, password, leave, bill and logout items.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * The menu grid; its adapter is replaced every time loadData runs.
     */
    private RecyclerView mainMenuRv;
    /**
     * Both counters are written by the count listener and by onResume. logoutTheApp reads
     * tv_unsync_count's text, so the logout rule depends on these views being up to date.
     */
    private TextView tv_sync_count, tv_unsync_count;

    private SessionManager sessionManager;
    private MainMenuListAdapter mainMenuListAdapter;

    /**
     * Both lists are refilled from the sync log view model before each count. clear() empties
     * whatever list the previous call returned, and then the field is pointed at a newly returned
     * list.
     */
    private ArrayList<String> tableNames = new ArrayList<>();
    private ArrayList<SyncedDataList> syncStatusList = new ArrayList<>();

    /**
     * mActivity is used as the source for intents and dialogs, which need an activity. mContext is
     * the application context, used for permission, GPS, network and repository calls.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Handed to MainMenuModel so it can query the menu entries for the current role.
     */
    private ContentResolver resolver;

    /**
     * All three view models are scoped to this activity by initVariables; loginViewModel is used
     * only to read the device location during logout.
     */
    private MainActivityViewModel mainActivityViewModel;
    private SyncDataLogViewModel syncDataLogViewModel;
    private LoginViewModel loginViewModel;
    private LogoutRepository logoutRepository;

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true sends the task to the background.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Shared between the short wait dialog shown when VisitActivity opens and the wait dialog
     * shown during the date rollover check in onResume; each use assigns a new dialog.
     */
    ProgressDialog dialog;
    /**
     * Starts at 1. onCreate sets it to 0 only after it has already synced for a fresh login, so
     * the "is a sync due" check further down is skipped and no second sync starts.
     */
    int syncCheckPending = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVariables must run before anything below, because every later step reads
        // sessionManager or one of the view models it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupToolbar();
        initVariables();

        // "LoginPage" is the only value that triggers the immediate sync path. A missing extra or
        // any other value falls through to the sync-due check.
        String pageFrom = getIntent().getStringExtra("pageFrom");

        if (pageFrom != null) {
            if (pageFrom.equals("LoginPage")) {
                // Even when coming from the login page, nothing is synced or scheduled unless the
                // view model reports a logged-in user.
                if (mainActivityViewModel.isUserLoggedIn()) {
                    MainActivityViewModel.sync(MainActivity.this);
                    syncCheckPending = 0;
                    // Alarms are registered only on this post-login path, so a later relaunch from
                    // the launcher does not register them again.
                    getLocationEveryHour();
                    setSyncInEveryDay();
                }
            }
        }

        // The menu is built before the listener is registered; the listener calls loadData again
        // after each sync so that the grid and its click handling are rebuilt.
        loadData();
        listenSyncCount();

        if (syncCheckPending == 1) {
            // Uses the last login date stored for the session's employee id. For example, when
            // isSyncable returns true and the device is offline, the user is logged out before the
            // menu can be used.
            if (mainActivityViewModel.isSyncable(mainActivityViewModel.getLastLoginDate(String.valueOf(sessionManager.getEmpId())))) {
                if (NetworkUtils.checkNetworkConnection(getApplicationContext())) {
                    MainActivityViewModel.sync(MainActivity.this);
                } else {
                    // logout records the logout locally when offline, ends the session and returns
                    // to LoginActivity.
                    logout();
                }
            }
        }

    }

    private void setupToolbar() {
        // The title is cleared so that only the toolbar layout's own views show.
        // setSupportActionBar makes this toolbar the host of the options menu inflated later.
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /**
     * Must run before loadData, listenSyncCount and any session check, since it creates the
     * session manager, views, view models and logout repository that they use.
     */
    private void initVariables() {
        mActivity = this;
        mContext = getApplicationContext();
        resolver = getContentResolver();

        sessionManager = new SessionManager(mContext);

        mainMenuRv = findViewById(R.id.mainMenuRv);
        tv_sync_count = findViewById(R.id.sync_count);
        tv_unsync_count = findViewById(R.id.tv_unsync_count);

        // The lists are set again here, so both are non-null before onResume calls clear() on
        // them.
        tableNames = new ArrayList<>();
        syncStatusList = new ArrayList<>();

        // ViewModelProviders.of ties each view model to this activity, so the same instance is
        // returned for as long as the activity is alive.
        mainActivityViewModel = ViewModelProviders.of(MainActivity.this).get(MainActivityViewModel.class);
        syncDataLogViewModel = ViewModelProviders.of(MainActivity.this).get(SyncDataLogViewModel.class);
        loginViewModel = ViewModelProviders.of(MainActivity.this).get(LoginViewModel.class);
        logoutRepository = new LogoutRepository(mContext);
    }

    /**
     * Ends the session without asking, and it ignores the unsynced count that logoutTheApp checks.
     * onCreate calls it when a sync is due offline, and onResume calls it on date rollover. The
     * location comes from loginViewModel and is used for both the online and the offline record.
     */
    private void logout() {
        Location location = loginViewModel.getLocationUpdate(mContext);
        // The logout record is sent before deleteSession because it needs the employee and role
        // ids that the session still holds. The timestamp is in milliseconds since the epoch.
        // Without a connection it is stored locally for the next sync, as logoutTheApp does.
        if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
            logoutRepository.logout(sessionManager.getEmpId(),
                    sessionManager.getRoleId(),
                    String.valueOf(System.currentTimeMillis()),
                    String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()));
        } else {
            logoutRepository.insertLogOutInfo(sessionManager, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(System.currentTimeMillis()));
        }

        // Runs after the logout record is built, because the ids and role it needs are read from
        // the session.
        sessionManager.deleteSession();

        Intent loginIntent = new Intent(mActivity, LoginActivity.class);
        startActivity(loginIntent);
        // finish removes this screen from the back stack, so pressing back on the login screen
        // does not return to a menu whose session is gone.
        finish();
    }

    /**
     * Requests a location update immediately. It then registers a repeating inexact alarm that
     * delivers UpdateLocationBroadCast at the platform's fifteen-minute interval.
     */
    private void getLocationEveryHour() {

        mainActivityViewModel.getLocationUpdate(mContext);

        Intent locationIntent = new Intent(mActivity, UpdateLocationBroadCast.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // updates its extras. Because the intent matches, the AlarmManager call replaces the
        // earlier alarm instead of adding a second one.
        PendingIntent locationSender = PendingIntent.getBroadcast(mActivity, 0, locationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // A trigger time of 0 is already in the past under RTC_WAKEUP, so the first delivery is
        // due at once and later ones follow the interval. Because the alarm is inexact, the system
        // may batch or shift deliveries.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, 0, AlarmManager.INTERVAL_FIFTEEN_MINUTES, locationSender);
    }

    private void setSyncInEveryDay() {
        // The daily sync schedule is set up entirely by the view model using the application
        // context.
        mainActivityViewModel.setSyncAlarmManager(mContext);
    }

    /**
     * Request code used to start the account picker and to recognise its result.
     */
    private int GET_EMAIL = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result with RESULT_OK carries an account name, which is then written to
        // the log. Any other request code or result, including a cancelled picker, starts the
        // picker again.
        if (requestCode == GET_EMAIL && resultCode == RESULT_OK) {
            String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            Log.e("email", email);
        } else {
            // The picker offers only accounts of type "com.google". There is no preselected
            // account, no allow-list, and the alwaysPrompt flag is false.
            Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                    new String[]{"com.google"}, false, null, null, null, null);
            startActivityForResult(intent, GET_EMAIL);
        }
    }

    /**
     * The callback is kept by the view model and runs whenever that model reports new counts, for
     * example after a sync started from onCreate or the toolbar button.
     */
    private void listenSyncCount() {
        mainActivityViewModel.setCountListener(() -> {
            tableNames.clear();
            syncStatusList.clear();
            // The list of local upload table names is built first, because the per-table sync
            // status is read only for those tables.
            tableNames = syncDataLogViewModel.getSqliteUpTableNames(MainActivity.this);
            syncStatusList = syncDataLogViewModel.getSyncStatusData(tableNames, MainActivity.this);
            // The synced and unsynced totals are computed from the same status list, so the two
            // counters always describe the same snapshot.
            tv_sync_count.setText(String.valueOf(syncDataLogViewModel.getNumberOfSyncedData(syncStatusList)));
            tv_unsync_count.setText(String.valueOf(syncDataLogViewModel.getNumberOfUnsyncedData(syncStatusList)));
            // The menu is rebuilt and the upgrade check runs each time counts arrive, using the
            // apk version the session holds at that moment.
            loadData();
            openApkUpgradeMenu();
        });
    }

    //load all data
    private void loadData() {
        // Menu entries are read through the content resolver and filtered by the session's role
        // code; the grid positions used in menuAction follow the order of this list.
        MainMenuModel mainMenuModel = new MainMenuModel(resolver);
        List<MainMenu> mainMenuList = mainMenuModel.getAllMenuList(sessionManager.getRoleCode());

        // A new adapter is created on every call, so the click listener set on the previous
        // adapter is lost; menuAction is therefore called again at the end.
        mainMenuListAdapter = new MainMenuListAdapter(mContext, mainMenuList);
        mainMenuRv.setAdapter(mainMenuListAdapter);

        menuAction();
    }

    //menu action
    private void menuAction() {

        // Maps a clicked grid position to a screen. The same position means different screens for
        // Officer and for the other roles, because the Officer menu has no site verification
        // entry.
        mainMenuListAdapter.setOnMenuClickListener((position, v) -> {

            // Clicks react only for the role codes listed here. For any other role code the
            // listener does nothing, with no message.
            if (sessionManager.getRoleCode().equals("Executive") ||
                    sessionManager.getRoleCode().equals("GM") ||
                    sessionManager.getRoleCode().equals("DGM") ||
                    sessionManager.getRoleCode().equals("AGM") ||
                    sessionManager.getRoleCode().equals("SM") ||
                    sessionManager.getRoleCode().equals("Manager") ||
                    sessionManager.getRoleCode().equals("DM") ||
                    sessionManager.getRoleCode().equals("AM") ||
                    sessionManager.getRoleCode().equals("SE") ||
                    sessionManager.getRoleCode().equals("Officer") ||
                    sessionManager.getRoleCode().equals("MDR") ||
                    sessionManager.getRoleCode().equals("CEO") ||
                    sessionManager.getRoleCode().equals("TI") ||
                    sessionManager.getRoleCode().equals("OIC")) {

                if (sessionManager.getRoleCode().equals("Officer")) {
                    // Officer positions: 0 profile, 1 visit, 2 market insight, 3 complaint, 4 site
                    // creation, 5 report, 6 task management, 7 gift distribution, 8 campaign, 9
                    // messages, 10 leads, 11 app upgrade.
                    switch (position) {

                        case 1:

                            // Most entries follow this gate: without location permission an alert
                            // points to the app settings; with permission but GPS off a short
                            // toast is shown; only when both checks pass does the screen open.
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent visitIntent = new Intent(mActivity, VisitActivity.class);
                                    startActivity(visitIntent);
                                    // The wait dialog is shown on this activity after
                                    // VisitActivity has been started, and a Handler on the main
                                    // thread dismisses it 2000 ms later.
                                    dialog = CommonPickerUtils.showProgressWait("Please Wait...", mActivity);
                                    dialog.show();

                                    new Handler().postDelayed(() -> {
                                        dialog.dismiss();
                                    }, 2000);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please give location permission from app info");
                            }

                            break;

                        case 0:
                            // The profile opens without any permission, GPS or network check.
                            Intent profileIntent = new Intent(mActivity, ProfileActivity.class);
                            startActivity(profileIntent);
                            break;

                        case 2:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent marketInsightIntent = new Intent(mActivity, AddMarketInsightActivity.class);
                                    startActivity(marketInsightIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 8:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent campaignIntent = new Intent(mActivity, CampaignActivity.class);
                                    startActivity(campaignIntent);
                                } else {
                                    Toast.makeText(this, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 7:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent giftIntent = new Intent(mActivity, BeneficiaryListActivity.class);
                                    startActivity(giftIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }

                            break;

                        case 3:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent complainIntent = new Intent(mActivity, ComplainActivity.class);
                                    startActivity(complainIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 4:
                            if (PermissionUtils.checkLocationPermission(mActivity, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent siteIntent = new Intent(mActivity, SiteCreateActivity.class);
                                    startActivity(siteIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        // Leads need a connection: the leads client table is downloaded first, and
                        // LeadActivity opens only from the listener that fires after that
                        // download. Offline, an alert is shown and the screen does not open.
                        case 10:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                        MainActivityViewModel.particularApiDataDown(this, new String[]{"TBL_LEADS_CLIENT_DATA"});
                                        mainActivityViewModel.setParticularCountListener(() -> {
                                            Intent intent = new Intent(mActivity, LeadActivity.class);
                                            startActivity(intent);
                                        });
                                    } else {
                                        CommonPickerUtils.showAlertMessage(mActivity, "Caution!!",
                                                "Please enable internet")
                                                .show();
                                    }
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }

                            break;

                        // Messages open both online and offline. Online, the message table is
                        // downloaded first, and the location checks run inside the listener, so
                        // they reflect the state when the download finishes. Offline, the checks
                        // run at once and the screen shows whatever messages are stored locally.
                        case 9:
                            if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                MainActivityViewModel.particularApiDataDown(this, new String[]{"TBL_MESSAGE"});
                                mainActivityViewModel.setParticularCountListener(() -> {
                                    if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                        if (PermissionUtils.isGpsEnabled(mContext)) {
                                            Intent msgIntent = new Intent(mActivity, MessageActivity.class);
                                            startActivity(msgIntent);
                                        } else {
                                            Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                                "Please enable location permission from app info");
                                    }
                                });
                            } else {
                                if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                    if (PermissionUtils.isGpsEnabled(mContext)) {
                                        Intent msgIntent = new Intent(mActivity, MessageActivity.class);
                                        startActivity(msgIntent);
                                    } else {
                                        Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                            "Please enable location permission from app info");
                                }
                            }

                            break;
                        case 5:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent reportIntent = new Intent(mActivity, ReportActivity.class);
                                    startActivity(reportIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 6:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent intent = new Intent(mActivity, TaskManagementActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 11:
                            // Does nothing when the session has no apk version or when the view
                            // model reports no newer version.
                            openApkUpgradeMenu();
                            break;

                        default:
                            // Positions outside the mapped range only show a short "Default"
                            // toast.
                            Toast.makeText(mActivity, "Default", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // Positions for all other listed roles. Site verification is inserted at 5, so
                    // every later entry moves down one place compared with Officer. For example, 6
                    // is report here and 5 is report for Officer, and upgrade moves from 11 to 12.
                    switch (position) {

                        case 1:

                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent visitIntent = new Intent(mActivity, VisitActivity.class);
                                    startActivity(visitIntent);

                                    dialog = CommonPickerUtils.showProgressWait("Please Wait...", mActivity);
                                    dialog.show();

                                    new Handler().postDelayed(() -> {
                                        dialog.dismiss();
                                    }, 2000);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please give location permission from app info");
                            }
                            break;

                        case 0:
                            Intent profileIntent = new Intent(mActivity, ProfileActivity.class);
                            startActivity(profileIntent);
                            break;

                        case 2:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent marketInsightIntent = new Intent(mActivity, AddMarketInsightActivity.class);
                                    startActivity(marketInsightIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 3:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent complainIntent = new Intent(mActivity, ComplainActivity.class);
                                    startActivity(complainIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 4:
                            if (PermissionUtils.checkLocationPermission(mActivity, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent siteIntent = new Intent(mActivity, SiteCreateActivity.class);
                                    startActivity(siteIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 5:
                            if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                // Unverified site data is downloaded before the verification list
                                // opens. Offline, the list opens with the sites already stored on
                                // the device.
                                MainActivityViewModel.particularApiDataDown(this, new String[]{"TBL_UNVERIFIED_SITE_DATA"});
                                mainActivityViewModel.setParticularCountListener(() -> {
                                    if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                        if (PermissionUtils.isGpsEnabled(mContext)) {
                                            Intent verifySiteIntent = new Intent(mActivity, SiteVerifyListActivity.class);
                                            startActivity(verifySiteIntent);
                                        } else {
                                            Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                                "Please enable location permission from app info");
                                    }
                                });
                            } else {
                                if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                    if (PermissionUtils.isGpsEnabled(mContext)) {
                                        Intent verifySiteIntent = new Intent(mActivity, SiteVerifyListActivity.class);
                                        startActivity(verifySiteIntent);
                                    } else {
                                        Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                            "Please enable location permission from app info");
                                }
                            }
                            break;

                        case 6:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent reportIntent = new Intent(mActivity, ReportActivity.class);
                                    startActivity(reportIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 7:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent intent = new Intent(mActivity, TaskManagementActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 8:

                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent giftIntent = new Intent(mActivity, BeneficiaryListActivity.class);
                                    startActivity(giftIntent);
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }

                            break;

                        case 9:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    Intent campaignIntent = new Intent(mActivity, CampaignActivity.class);
                                    startActivity(campaignIntent);
                                } else {
                                    Toast.makeText(this, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }
                            break;

                        case 10:
                            // Same online and offline behaviour as the Officer messages entry, one
                            // position later.
                            if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                MainActivityViewModel.particularApiDataDown(this, new String[]{"TBL_MESSAGE"});
                                mainActivityViewModel.setParticularCountListener(() -> {
                                    if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                        if (PermissionUtils.isGpsEnabled(mContext)) {
                                            Intent msgIntent = new Intent(mActivity, MessageActivity.class);
                                            startActivity(msgIntent);
                                        } else {
                                            Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                                "Please enable location permission from app info");
                                    }
                                });
                            } else {
                                if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                    if (PermissionUtils.isGpsEnabled(mContext)) {
                                        Intent msgIntent = new Intent(mActivity, MessageActivity.class);
                                        startActivity(msgIntent);
                                    } else {
                                        Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                            "Please enable location permission from app info");
                                }
                            }
                            break;

                        case 11:
                            if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                                if (PermissionUtils.isGpsEnabled(mContext)) {
                                    if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                        // Same download-then-open flow as the Officer leads entry.
                                        // Offline, the alert is shown instead of the screen.
                                        MainActivityViewModel.particularApiDataDown(this, new String[]{"TBL_LEADS_CLIENT_DATA"});
                                        mainActivityViewModel.setParticularCountListener(() -> {
                                            Intent leadIntent = new Intent(mActivity, LeadActivity.class);
                                            startActivity(leadIntent);
                                        });
                                    } else {
                                        CommonPickerUtils.showAlertMessage(mActivity, "Caution!!",
                                                "Please enable internet")
                                                .show();
                                    }
                                } else {
                                    Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                                        "Please enable location permission from app info");
                            }

                            break;

                        case 12:
                            // The same upgrade check that runs after every sync, available here on
                            // demand.
                            openApkUpgradeMenu();
                            break;

                        default:
                            Toast.makeText(mActivity, "Default", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

        });

    }

    /**
     * Opens ApkUpgradeActivity only when the session holds a non-empty apk version, the view model
     * says that version is an update, and file permission has been granted. The version string
     * itself is passed as the "apkFileName" extra. Without file permission an alert asks the user
     * to grant it.
     */
    private void openApkUpgradeMenu() {

        if (sessionManager.getApkVersion() != null && !sessionManager.getApkVersion().isEmpty()) {
            Log.e("apkVersion", sessionManager.getApkVersion());
            if (mainActivityViewModel.isUpdateAvailable(sessionManager.getApkVersion())) {
                if (PermissionUtils.isFilePermission(PermissionUtils.FILE_PERMISSION, mContext)) {
                    Intent apkIntent = new Intent(mActivity, ApkUpgradeActivity.class);
                    apkIntent.putExtra("apkFileName", sessionManager.getApkVersion());
                    startActivity(apkIntent);
                } else {
                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                            "Please enable file permission from app info");
                }
            }
        }

    }

    /**
     * Logout from the menu is allowed only when the unsynced counter shows exactly "0". Any other
     * text, such as "3", only asks the user to sync first. The location is read before the
     * confirmation dialog is built, and both OK handlers use that same reading.
     */
    private void logoutTheApp() {
        if (tv_unsync_count.getText().toString().equals("0")) {
            try {

                // Location permission is required because the logout record carries latitude and
                // longitude. Without it an alert is shown and the session stays.
                if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                    Location location = loginViewModel.getLocationUpdate(mContext);
                    // Connectivity is checked when the dialog is built, not when OK is pressed, so
                    // the choice between sending the record now and storing it locally follows the
                    // state at that earlier moment.
                    if (NetworkUtils.getConnectivityStatus(mContext) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Alert");
                        builder.setMessage("Are you sure to logout?");
                        /*When OK Button is clicked*/
                        builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>OK</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the logout with employee id, role id, the current time in
                                // milliseconds and the captured coordinates while the session
                                // still holds those ids.
                                logoutRepository.logout(sessionManager.getEmpId(),
                                        sessionManager.getRoleId(),
                                        String.valueOf(System.currentTimeMillis()),
                                        String.valueOf(location.getLatitude()),
                                        String.valueOf(location.getLongitude()));

                                sessionManager.deleteSession();

                                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                                startActivity(loginIntent);
                                finish();
                            }
                        });
                        /*When Cancel Button is clicked*/
                        builder.setNegativeButton(Html.fromHtml("<font color='#006AB0'>Cancel</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                builder.create().dismiss();
                            }
                        });
                        /*Create Alert using Builder class*/
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Alert");
                        builder.setMessage("Are you sure to logout?");
                        /*When OK Button is clicked*/
                        builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>OK</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Offline variant: the logout is stored locally with the same
                                // fields, to be sent by a later sync, before the session is
                                // deleted.
                                logoutRepository.insertLogOutInfo(sessionManager, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(System.currentTimeMillis()));
                                sessionManager.deleteSession();

                                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                                startActivity(loginIntent);
                                finish();
                            }
                        });
                        /*When Cancel Button is clicked*/
                        builder.setNegativeButton(Html.fromHtml("<font color='#006AB0'>Cancel</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                builder.create().dismiss();
                            }
                        });
                        /*Create Alert using Builder class*/
                        builder.create().show();
                    }
                } else {
                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                            "Please give location permission from app info");
                }

            } catch (Exception e) {
                // Any exception raised while building the dialogs or reading the location is
                // logged and the user stays logged in.
                Log.e("errorResponse", e.getLocalizedMessage());
            }
        } else {
            Toast.makeText(mActivity, "Please press sync button", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The password change screen opens only once file permission has been granted; otherwise the
     * same settings alert used for the upgrade entry is shown.
     */
    private void openChangePasswordMenu() {
        //check permission first
        if (PermissionUtils.isFilePermission(PermissionUtils.FILE_PERMISSION, mContext)) {
            Intent changePasswordIntent = new Intent(mActivity, PasswordChangeActivity.class);
            startActivity(changePasswordIntent);
        } else {
            CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert", "Please enable file permission from app info");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Calling super after inflating keeps the default return value, so the menu is shown.
        getMenuInflater().inflate(R.menu.sync_menu_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the selection as consumed; unknown ids go to the
        // default handling.
        switch (item.getItemId()) {
            case R.id.btn_sync:
                // A manual sync needs a connection. Once it finishes, the count listener refreshes
                // the counters and the menu.
                if (NetworkUtils.getConnectivityStatus(mActivity) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    MainActivityViewModel.sync(MainActivity.this);
                } else {
                    Toast.makeText(mActivity, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.syncHistoryMenu:
                Intent syncHistoryIntent = new Intent(mActivity, SyncDataLogActivity.class);
                startActivity(syncHistoryIntent);
                return true;

            case R.id.changePasswordMenu:
                openChangePasswordMenu();
                return true;

            case R.id.logoutMenu:
                logoutTheApp();
                return true;

            case R.id.leaveMenu:
                // Leave and leave request screens open without permission, GPS or network checks.
                startActivity(new Intent(mActivity, LeaveActivity.class));
                return true;

            case R.id.leaveRequestMenu:
                startActivity(new Intent(mActivity, LeaveRequestActivity.class));
                return true;

            case R.id.teBillMenu:
                // The travel and expense bill screen uses the same location permission and GPS
                // gate as the menu entries.
                if (PermissionUtils.checkLocationPermission(mContext, PermissionUtils.LOCATION_PERMISSION)) {
                    if (PermissionUtils.isGpsEnabled(mContext)) {
                        startActivity(new Intent(mActivity, TEBillActivity.class));
                    } else {
                        Toast.makeText(mActivity, "Turn On Location", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonPickerUtils.showLocationEnableAlert(mActivity, "Alert",
                            "Please enable location permission from app info");
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back never finishes this screen.
        // moveTaskToBack(true) only sends the whole task to the background.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true);
        }

        // Runs on every press, including the one that moved the task back, so each press starts a
        // new 2000 ms window.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please double tap to exit", Toast.LENGTH_SHORT).show();

        // The reset task is posted on the main thread's looper; after 2000 ms a single back press
        // once again only shows the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are emptied before the rollover check, and then refilled at the end of this
        // method in every case.
        tableNames.clear();
        syncStatusList.clear();

        // A stored session date that differs from today's date means the day has rolled over since
        // login. If a sync is due and the network is up, it syncs and then logs out. If no sync is
        // due, it logs out directly. If a sync is due but there is no network, a toast is shown,
        // the wait dialog is closed and the session stays.
        if (!SSCalendar.getCurrentDate().equals(sessionManager.getDate())) {
            dialog = CommonPickerUtils.showProgressWait("Please Wait...", mActivity);
            dialog.show();

            if (mainActivityViewModel.isSyncable(mainActivityViewModel.getLastLoginDate(String.valueOf(sessionManager.getEmpId())))) {
                if (NetworkUtils.checkNetworkConnection(getApplicationContext())) {
                    MainActivityViewModel.sync(MainActivity.this);
                    logout();
                    dialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Network error!!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            } else {
                logout();
                dialog.dismiss();
            }
        }
        // Counters are recomputed on every resume, so returning from a screen that saved or synced
        // records updates them. logoutTheApp relies on this for its "0" check.
        tableNames = syncDataLogViewModel.getSqliteUpTableNames(this);
        syncStatusList = syncDataLogViewModel.getSyncStatusData(tableNames, this);

        // Uses the same status list for both totals, so the displayed synced and unsynced counts
        // always come from one read.
        tv_sync_count.setText(String.valueOf(syncDataLogViewModel.getNumberOfSyncedData(syncStatusList)));
        tv_unsync_count.setText(String.valueOf(syncDataLogViewModel.getNumberOfUnsyncedData(syncStatusList)));
    }
}
