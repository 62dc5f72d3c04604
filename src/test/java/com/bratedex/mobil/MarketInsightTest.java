/*
 * Walks the industrial and dealer market-insight forms and their carts. Saved entries are kept as
 * JSON lists in SessionManager under marketInsight and marketInsightDealer. That is why a cart
 * built after the add screen is destroyed still shows them, and why the tests parse those keys
 * with Gson. A cart merges a client's entries into one row and sums their stock; the row's edit
 * icon opens a dialog that lists the entries, each with its own edit and delete. Each test signs
 * in and runs downloadAll first, so the client, brand and VAT choices exist.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.MarketInsight.Automotive.AddDealerMarketInsightActivity;
import com.bratedex.mobil.Activity.MarketInsight.Automotive.DealerMarketInsightCartActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.AddMarketInsightActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.MarketInsightCartActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Market insight: entries kept in the session cart, edited, deleted and submitted to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketInsightTest extends TestSupport {

    @Test
    public void cartSurvivesLeavingAndIsEmptiedBySubmit() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.8, 90.4);
        ActivityController<AddMarketInsightActivity> add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible();
        fill(add.get(), "Rahman Traders", "Alpha Gold", "12");
        add.get().findViewById(R.id.btnSave).performClick();
        // After one save the heading moves on to Item 2, the number of the next entry to fill.
        assertEquals("Item 2", text(add.get(), R.id.btnHeading));
        add.get().findViewById(R.id.btnAddMore).performClick();
        // The cart intent is taken from the application shadow and the add screen is destroyed
        // before the cart starts, so the entry must come from stored state, not from the live
        // form.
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
        // The single submission's datas field is itself a JSON array string inside the sent
        // values, so it is parsed separately below.
        Map<String, String> sent = only(server.rows("SUBMIT_MARKET_INSIGHT_DATA"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("23.8", sent.get("lat"));
        List<Map<String, String>> datas = new Gson().fromJson(sent.get("datas"), new TypeToken<List<Map<String, String>>>() {}.getType());
        // Names go out as ids: Rahman Traders as client 1, Alpha Gold as brand 1 and the retail
        // VAT answer Yes as 1.
        assertEquals("1", only(datas).get("client_id"));
        assertEquals("1", datas.get(0).get("brand_id"));
        assertEquals("12", datas.get(0).get("stock"));
        assertEquals("1", datas.get(0).get("retail_vat_id"));
        // A second cart built from the same intent is empty, so submitting cleared the stored list
        // as well as finishing the screen.
        assertEquals(0, ((RecyclerView) start(toCart).findViewById(R.id.rv_market_insight)).getAdapter().getItemCount());
    }

    @Test
    public void cartEntryIsEditedAndDeleted() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        AddMarketInsightActivity add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible().get();
        fill(add, "Rahman Traders", "Alpha Gold", "12");
        add.findViewById(R.id.btnSave).performClick();
        // A second entry for the same client (Beta Shine, stock 5) joins Alpha Gold's 12; the cart
        // shows one row for the client with 12 + 5 = 17.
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
        // The dialog lists the client's entries in save order, Alpha Gold first.
        assertEquals("Alpha Gold", text(row(entries, 0), R.id.et_brand));
        row(entries, 0).findViewById(R.id.iv_edit).performClick();
        // Editing happens in a separate activity, prefilled with the entry's client.
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Rahman Traders", text(edit, R.id.at_client_name));
        ((TextView) edit.findViewById(R.id.et_stock)).setText("20");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertTrue(edit.isFinishing());
        // Pause and resume make the cart reread the stored list: the edited 20 plus Beta Shine's 5
        // gives 25.
        cart.pause().resume();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("25", text(row(rv, 0), R.id.tv_total_stock));

        // Delete one entry from the dialog, then the client's whole row.
        entries = openEditDialog(rv);
        // Beta Shine is now first, so the update moved the edited Alpha Gold entry behind it in
        // the list.
        assertEquals("Beta Shine", text(row(entries, 0), R.id.et_brand));
        row(entries, 0).findViewById(R.id.iv_delete).performClick();
        // Confirming the delete leaves only Alpha Gold in the client's brand text.
        confirm();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("Alpha Gold\n", text(row(rv, 0), R.id.tv_brand_name));
        // Deleting the cart row removes every remaining entry of that client, and the stored list
        // becomes an empty JSON array.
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
        // Each save reports only the first missing field, in the order client, brand, retail VAT,
        // distributor VAT; a field's error is cleared on the next save once that field is filled.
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
        // Refused saves leave the heading at Item 1 and nothing stored under marketInsight.
        assertEquals("Item 1", text(add, R.id.btnHeading));
        assertEquals("", new SessionManager(app).getValueWithKey("marketInsight"));

        // Once saved, the same brand for the same client is refused when picked again.
        pick(add.findViewById(R.id.at_vat_distributor), "Yes");
        save.performClick();
        assertEquals("Item 2", text(add, R.id.btnHeading));
        // Picking a brand already saved for this client shows a toast and clears the brand box.
        pick(add.findViewById(R.id.at_brand), "Alpha Gold");
        assertEquals("Brand Already Added", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.at_brand));
    }

    /** A brand typed by hand after a saved entry goes to the cart without the saved entry's brand id. */
    @Test
    public void typedBrandTakesNoEarlierBrandId() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        AddMarketInsightActivity add = Robolectric.buildActivity(AddMarketInsightActivity.class).setup().visible().get();
        fill(add, "Rahman Traders", "Alpha Gold", "12");
        add.findViewById(R.id.btnSave).performClick();
        ((TextView) add.findViewById(R.id.at_brand)).setText("Gamma Coat");
        pick(add.findViewById(R.id.at_vat_retail), "Yes");
        pick(add.findViewById(R.id.at_vat_distributor), "No");
        ((TextView) add.findViewById(R.id.et_stock)).setText("3");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("", cart("marketInsight").get(1).get("brand_id"));

        // The dealer form is checked the same way under the co user, after a fresh sign-in and
        // download.
        TestSupport.signIn(app, "co");
        TestSupport.downloadAll(app);
        AddDealerMarketInsightActivity dealer = Robolectric.buildActivity(AddDealerMarketInsightActivity.class).setup().visible().get();
        dealer.findViewById(R.id.at_dealer_name).performClick();
        pickInDialog("City Tiles Dealer");
        pick(dealer.findViewById(R.id.at_dealer_brand), "Alpha Gold");
        saveDealerItem(dealer, "7");
        ((TextView) dealer.findViewById(R.id.at_dealer_brand)).setText("Gamma Coat");
        saveDealerItem(dealer, "2");
        assertEquals("", cart("marketInsightDealer").get(1).get("brand_id"));
    }

    @Test
    public void dealerScreensWorkWhenStarted() {
        TestSupport.signIn(app, "co");
        TestSupport.downloadAll(app);
        AddDealerMarketInsightActivity add = Robolectric.buildActivity(AddDealerMarketInsightActivity.class).setup().visible().get();
        add.findViewById(R.id.at_dealer_name).performClick();
        pickInDialog("City Tiles Dealer");
        pick(add.findViewById(R.id.at_dealer_brand), "Alpha Gold");
        saveDealerItem(add, "7");
        assertEquals("Item 2", text(add, R.id.btnDealerHeading));
        add.findViewById(R.id.btnDealerAddMore).performClick();
        // launch returns a controller whose activity type is known only at run time, so the cart
        // class is checked with instanceof.
        ActivityController<? extends AppCompatActivity> cart = launch(shadowOf(app).getNextStartedActivity());
        assertTrue(cart.get() instanceof DealerMarketInsightCartActivity);
        RecyclerView rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("City Tiles Dealer", text(row(rv, 0), R.id.clientNameTv));

        RecyclerView entries = openEditDialog(rv);
        row(entries, 0).findViewById(R.id.iv_edit).performClick();
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        // The shared edit form shows the dealer's name in its client box.
        assertEquals("City Tiles Dealer", text(edit, R.id.at_client_name));
        ((TextView) edit.findViewById(R.id.et_stock)).setText("9");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertTrue(edit.isFinishing());
        cart.pause().resume();
        rv = cart.get().findViewById(R.id.rv_market_insight);
        assertEquals("9", text(row(rv, 0), R.id.tv_total_stock));

        // Submitting the dealer cart leaves exactly one row in the submit table, for employee 103
        // with role code CO; its datas JSON holds stock 9, so the edited value was sent, not the
        // original 7.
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

    /**
     * Fills every required field of the industrial form without saving: client from the dialog,
     * brand from its dropdown, retail VAT Yes, distributor VAT No, and the stock typed in.
     */
    private void fill(Activity a, String client, String brand, String stock) {
        a.findViewById(R.id.at_client_name).performClick();
        pickInDialog(client);
        pick(a.findViewById(R.id.at_brand), brand);
        pick(a.findViewById(R.id.at_vat_retail), "Yes");
        pick(a.findViewById(R.id.at_vat_distributor), "No");
        ((TextView) a.findViewById(R.id.et_stock)).setText(stock);
    }

    /** Answers both VAT boxes of the dealer form, types the stock and saves the item. */
    private static void saveDealerItem(Activity a, String stock) {
        pick(a.findViewById(R.id.at_dealer_vat_retail), "Yes");
        pick(a.findViewById(R.id.at_dealer_vat_distributor), "No");
        ((TextView) a.findViewById(R.id.et_dealer_stock)).setText(stock);
        a.findViewById(R.id.btnDealerSave).performClick();
    }

    private List<Map<String, String>> cart(String key) {
        // Parses the JSON list stored under the given key into one string map per saved entry, in
        // stored order.
        return new Gson().fromJson(new SessionManager(app).getValueWithKey(key), new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    /** Taps the first cart row's edit icon and returns the list of that client's entries. */
    private static RecyclerView openEditDialog(RecyclerView cartRows) {
        row(cartRows, 0).findViewById(R.id.iv_edit).performClick();
        // idle lets the dialog open before getLatestDialog is read.
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclearView);
    }
}
