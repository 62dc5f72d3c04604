/*
 * Shows the profile of the employee in the session. initVariables looks the employee up by the
 * session's employee id through SalesRepresentativeModel. setTextInViews then fills the text
 * views, and getAssignedEmployee lists the names of the assigned employees. The picture is fetched
 * by a background AsyncTask and then decoded from the Mobil folder under the public DCIM directory
 * on the main thread. onCreate finds the views and loads the data before any text is set, since
 * both steps read the fields they fill.
 */
package com.bratedex.mobil.Activity.Profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Models.Pojo.AssignedEmployeeMapping;
import com.bratedex.mobil.Models.SalesRepresentativeModel;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ProfileActivity extends AppCompatActivity {

    private View toolbarView;
    private Toolbar toolbar;
    private SalesRepresentativeModel salesRepresentativeModel;
    private SessionManager sessionManager;
    private TextView tv_userName, tv_email, tv_phone, tv_userId, tv_back, tv_designation, tv_address, tv_applicationVersion,tv_dbHouse,tvRoleCode;
    private CircleImageView ivProfileImage;
    /**
     * Loaded once in initVariables; the text setters and the image task both read it.
     */
    private LoginResponse.Employee employee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        init();
        initVariables();
        setupToolbar();
        setTextInViews();
        getAssignedEmployee();
        tv_back.setOnClickListener(v -> finish());
    }

    /**
     * Appends " | " after every name, including the last one. For names A and B the view shows "A
     * | B | ", and an empty list leaves the view holding an empty string.
     */
    private void getAssignedEmployee() {
        String assignedEmployeeList="";
        for (AssignedEmployeeMapping employeeMapping:salesRepresentativeModel.getAssignedEmployeeList()) {
            assignedEmployeeList+=employeeMapping.getName()+" | ";
        }

        tv_dbHouse.setText(assignedEmployeeList);
    }

    private void setTextInViews() {

        tv_userName.setText(employee.getName());
        tv_designation.setText(employee.getDesignation());
        tvRoleCode.setText(employee.getRole());
        tv_email.setText(employee.getEmail());
        // A 0 is put in front of the stored mobile number, so 123 is shown as 0123.
        tv_phone.setText("0" + employee.getMobile());
        tv_userId.setText(employee.getUserName());
        tv_address.setText(employee.getAddress());
        tv_applicationVersion.setText("Application Version : 0.0.9");
        // Started after all text is set, so the text appears without waiting for the download.
        new LoadImage().execute();
    }

    /**
     * Decodes the file only when both the DCIM/Mobil folder and the named file exist; otherwise
     * the view keeps its current image. A decoded picture wider than it is tall is rotated 90
     * degrees, so a 400x300 bitmap is shown turned.
     */
    private void setImageView(String imageName) {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (root.exists()) {
            File imageFile = new File(root, imageName);
            if (imageFile.exists()) {
                Bitmap bitmap= BitmapFactory.decodeFile(imageFile.getPath());
                Log.e("Bitmap",new Gson().toJson(bitmap));
                if (bitmap==null)
                {
                    ivProfileImage.setImageBitmap(bitmap);
                }

                else {
                    try {
                        if (bitmap.getWidth() > bitmap.getHeight())
                            ivProfileImage.setRotation(90);

                        ivProfileImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        Log.e("errorImageMessage",e.getLocalizedMessage());
                    }
                }

            }
        }
    }

    private void initVariables() {
        // The model reads through this activity's content resolver.
        salesRepresentativeModel = new SalesRepresentativeModel(getContentResolver());
        sessionManager = new SessionManager(getApplicationContext());
        employee = salesRepresentativeModel.getSalesRepresentative(sessionManager.getEmpId());
    }

    private void setupToolbar() {
        toolbar.setTitle("Profile");
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);

    }

    private void init() {
        toolbarView = findViewById(R.id.profileToolbar);
        tv_back = toolbarView.findViewById(R.id.tv_back);
        toolbar = toolbarView.findViewById(R.id.mainToolbar);
        // The back text inside the toolbar view is hidden on this screen.
        tv_back.setVisibility(View.GONE);
        ivProfileImage = findViewById(R.id.profileImage);
        tv_dbHouse=findViewById(R.id.tvEmployeeHouseList);
        tv_userName = findViewById(R.id.userName);
        tv_designation = findViewById(R.id.userDesignation);
        tvRoleCode = findViewById(R.id.tvRoleCode);
        tv_email = findViewById(R.id.userEmail);
        tv_userId = findViewById(R.id.empId);
        tv_phone = findViewById(R.id.userPhone);
        tv_address = findViewById(R.id.tvAddress);
        tv_applicationVersion = findViewById(R.id.applicationVersion);
    }

    /**
     * A non-static inner task, so it can read employee and call setImageView on the activity.
     * doInBackground passes the profile image name to downloadImage off the main thread.
     * onPostExecute then runs on the main thread and looks up a file with that same name, so the
     * view changes only after the download call returns.
     */
    class LoadImage extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            CommonPickerUtils.downloadImage(employee.getProfileImage(), getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            setImageView(employee.getProfileImage());
        }
    }
}
