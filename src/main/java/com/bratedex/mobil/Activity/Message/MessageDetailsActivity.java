/*
 * Shows one message, passed as a Parcelable extra named "message", in three text fields for
 * subject, body and timestamp, after setting the toolbar title.
 */
package com.bratedex.mobil.Activity.Message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.google.android.material.textfield.TextInputEditText;

public class MessageDetailsActivity extends AppCompatActivity {

    private TextInputEditText subjectEt,bodyEt,dateEt;
    private Message message = new Message();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // This replaces the default empty Message; getParcelableExtra gives null when the extra is
        // absent.
        message = getIntent().getParcelableExtra("message");
        // initView must precede setData, which writes into the views it finds.
        initView();
        setupToolbar();
        setData();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.messageDetailToolbar), "Message Details");
        setSupportActionBar(toolbar);
    }

    private void setData() {
        subjectEt.setText(message.getSubject());
        bodyEt.setText(message.getMessage());
        dateEt.setText(message.getDate_time_stamp());
    }

    private void initView() {
        subjectEt = findViewById(R.id.subjectEt);
        bodyEt = findViewById(R.id.bodyEt);
        dateEt = findViewById(R.id.dateEt);
    }
}
