package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bratedex.mobil.Activity.MarketInsight.Automotive.AddDealerMarketInsightActivity;
import com.bratedex.mobil.Activity.MarketInsight.Automotive.DealerMarketInsightCartActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.AddMarketInsightActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.MarketInsightCartActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Market insight: entries kept in the session cart, edited, deleted and submitted to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketInsightTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void cartSurvivesLeavingAndIsEmptiedBySubmit() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.8, 90.4);
        ActivityController<AddMarketInsightActivity> add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible();
        fill(add.get(), "Rahman Traders", "Alpha Gold", "12");
        add.get().findViewById(R.id.btnSave).performClick();
        assertEquals("Item 2", text(add.get(), R.id.btnHeading));
        add.get().findViewById(R.id.btnAddMore).performClick();
        Intent toCart = shadowOf(app).getNextStartedActivity();
        add.pause().stop().destroy();

        AppCompatActivity cart = start(toCart);
        View row = row(cart.findViewById(R.id.rv_market_insight), 0);
        assertEquals("Rahman Traders", text(row, R.id.clientNameTv));
        assertEquals("Alpha Gold\n", text(row, R.id.tv_brand_name));
        assertEquals("12", text(row, R.id.tv_total_stock));
        cart.findViewById(R.id.btnSubmitMarketInsight).performClick();
        idle();

        assertTrue(cart.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_MARKET_INSIGHT_DATA"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("23.8", sent.get("lat"));
        List<Map<String, String>> datas = new Gson().fromJson(sent.get("datas"), new TypeToken<List<Map<String, String>>>() {}.getType());
        assertEquals("1", only(datas).get("client_id"));
        assertEquals("1", datas.get(0).get("brand_id"));
        assertEquals("12", datas.get(0).get("stock"));
        assertEquals("1", datas.get(0).get("retail_vat_id"));
        assertEquals(0, ((RecyclerView) start(toCart).findViewById(R.id.rv_market_insight)).getAdapter().getItemCount());
    }

    @Test
    public void cartEntryIsEditedAndDeleted() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        AddMarketInsightActivity add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible().get();
        fill(add, "Rahman Traders", "Alpha Gold", "12");
        add.findViewById(R.id.btnSave).performClick();
        pick(add.findViewById(R.id.at_brand), "Beta Shine");
        pick(add.findViewById(R.id.at_vat_retail), "No");
        pick(add.findViewById(R.id.at_vat_distributor), "No");
        ((TextView) add.findViewById(R.id.et_stock)).setText("5");
        add.findViewById(R.id.btnSave).performClick();
        ActivityController<MarketInsightCartActivity> cart = Robolectric.buildActivity(MarketInsightCartActivity.class).setup().visible();
        RecyclerView rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("17", text(row(rv, 0), R.id.tv_total_stock));

        // Edit the first entry in its form.
        RecyclerView entries = openEditDialog(rv);
        assertEquals("Alpha Gold", text(row(entries, 0), R.id.et_brand));
        row(entries, 0).findViewById(R.id.iv_edit).performClick();
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Rahman Traders", text(edit, R.id.at_client_name));
        ((TextView) edit.findViewById(R.id.et_stock)).setText("20");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertTrue(edit.isFinishing());
        cart.pause().resume();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("25", text(row(rv, 0), R.id.tv_total_stock));

        // Delete one entry from the dialog, then the client's whole row.
        entries = openEditDialog(rv);
        assertEquals("Beta Shine", text(row(entries, 0), R.id.et_brand));
        row(entries, 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("Alpha Gold\n", text(row(rv, 0), R.id.tv_brand_name));
        row(rv, 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("[]", new SessionManager(app).getValueWithKey("marketInsight"));
    }

    @Test
    public void entryMissingARequiredFieldIsRefused() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        AddMarketInsightActivity add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible().get();
        View save = add.findViewById(R.id.btnSave);
        save.performClick();
        assertEquals("Select Client Name", error(add, R.id.til_client_name));
        add.findViewById(R.id.at_client_name).performClick();
        pickInDialog("Rahman Traders");
        save.performClick();
        assertNull(error(add, R.id.til_client_name));
        assertEquals("Can not be empty", error(add, R.id.til_brand));
        pick(add.findViewById(R.id.at_brand), "Alpha Gold");
        save.performClick();
        assertEquals("Select Vat", error(add, R.id.til_vat_retail));
        pick(add.findViewById(R.id.at_vat_retail), "Yes");
        save.performClick();
        assertEquals("Select Distributor Vat", error(add, R.id.til_vat_distributor));
        assertEquals("Item 1", text(add, R.id.btnHeading));
        assertEquals("", new SessionManager(app).getValueWithKey("marketInsight"));

        // Once saved, the same brand for the same client is refused when picked again.
        pick(add.findViewById(R.id.at_vat_distributor), "Yes");
        save.performClick();
        assertEquals("Item 2", text(add, R.id.btnHeading));
        pick(add.findViewById(R.id.at_brand), "Alpha Gold");
        assertEquals("Brand Already Added", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.at_brand));
    }

    @Test
    public void dealerScreensWorkWhenStarted() {
        TestSupport.signIn(app, "co");
        TestSupport.downloadAll(app);
        AddDealerMarketInsightActivity add = Robolectric.buildActivity(AddDealerMarketInsightActivity.class).setup().visible().get();
        add.findViewById(R.id.at_dealer_name).performClick();
        pickInDialog("City Tiles Dealer");
        pick(add.findViewById(R.id.at_dealer_brand), "Alpha Gold");
        pick(add.findViewById(R.id.at_dealer_vat_retail), "Yes");
        pick(add.findViewById(R.id.at_dealer_vat_distributor), "No");
        ((TextView) add.findViewById(R.id.et_dealer_stock)).setText("7");
        add.findViewById(R.id.btnDealerSave).performClick();
        assertEquals("Item 2", text(add, R.id.btnDealerHeading));
        add.findViewById(R.id.btnDealerAddMore).performClick();
        ActivityController<? extends AppCompatActivity> cart = open(shadowOf(app).getNextStartedActivity());
        assertTrue(cart.get() instanceof DealerMarketInsightCartActivity);
        RecyclerView rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("City Tiles Dealer", text(row(rv, 0), R.id.clientNameTv));

        RecyclerView entries = openEditDialog(rv);
        row(entries, 0).findViewById(R.id.iv_edit).performClick();
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        assertEquals("City Tiles Dealer", text(edit, R.id.at_client_name));
        ((TextView) edit.findViewById(R.id.et_stock)).setText("9");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertTrue(edit.isFinishing());
        cart.pause().resume();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("9", text(row(rv, 0), R.id.tv_total_stock));

        cart.get().findViewById(R.id.btnSubmitMarketInsight).performClick();
        try (Cursor c = app.getContentResolver().query(DataContract.SubmitMarketInsightEntry.CONTENT_URI,
                new String[]{"emp_id", "role_code", "datas"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("103", c.getString(0));
            assertEquals("CO", c.getString(1));
            assertTrue(c.getString(2).contains("\"stock\":\"9\""));
            assertFalse(c.moveToNext());
        }
    }

    private void fill(Activity a, String client, String brand, String stock) {
        a.findViewById(R.id.at_client_name).performClick();
        pickInDialog(client);
        pick(a.findViewById(R.id.at_brand), brand);
        pick(a.findViewById(R.id.at_vat_retail), "Yes");
        pick(a.findViewById(R.id.at_vat_distributor), "No");
        ((TextView) a.findViewById(R.id.et_stock)).setText(stock);
    }

    /** Taps the first cart row's edit icon and returns the list of that client's entries. */
    private static RecyclerView openEditDialog(RecyclerView cartRows) {
        row(cartRows, 0).findViewById(R.id.iv_edit).performClick();
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclearView);
    }

    private static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String error(Activity a, int tilId) {
        CharSequence e = ((TextInputLayout) a.findViewById(tilId)).getError();
        return e == null ? null : e.toString();
    }

    // Shared by the insight, lead, campaign and task tests.

    /** Taps the row with this name in the pick-list dialog that is showing. */
    static void pickInDialog(String name) {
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
    static void pick(AutoCompleteTextView field, String text) {
        field.showDropDown();
        idle();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                field.setListSelection(i);
                field.performCompletion();
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    static AppCompatActivity start(Intent intent) {
        return open(intent).get();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends AppCompatActivity> open(Intent intent) {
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

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static <T> T only(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    static int count(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
