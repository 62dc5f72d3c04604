/*
 * Shows the T&E menu, whose two buttons open TravelExpenseActivity or EntertainExpenseActivity.
 * initView must run before the click setters in onCreate, because they use the button fields it
 * fills.
 */
package com.bratedex.mobil.Activity.TravelAndExpense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;

public class TEBillActivity extends AppCompatActivity {

    private Button btnTravelExpense,btnEntertainExpense;

    private TextView logoTv;
    private ImageView backIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_e_bill);
        setupToolbar();
        initView();
        clickOnEntertainExpense();
        clickOnTravelExpense();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.reportToolbar), "T&E");
        setSupportActionBar(toolbar);
    }

    /**
     * Each tap starts a new TravelExpenseActivity on top of this screen, which stays on the back
     * stack.
     */
    private void clickOnTravelExpense() {
        btnTravelExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTravelExpenseActivity();
            }
        });
    }

    private void gotoTravelExpenseActivity() {
        startActivity(new Intent(this, TravelExpenseActivity.class));
    }


    /**
     * Same pattern as the travel button, opening the entertainment expense list instead.
     */
    private void clickOnEntertainExpense() {
        btnEntertainExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEntertainExpenseActivity();
            }
        });
    }

    private void gotoEntertainExpenseActivity() {
        startActivity(new Intent(this, EntertainExpenseActivity.class));
    }

    private void initView() {
        btnEntertainExpense = findViewById(R.id.btnEntertainExpense);
        btnTravelExpense = findViewById(R.id.btnTravelExpense);

    }
}
