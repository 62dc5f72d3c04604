/*
 * Runs travel and entertainment claims from the T&E menu through their list, add and edit screens
 * to submission. Each list is held in an ActivityController so that pause and resume make it
 * reload after a child screen saves. Child screens are started from the intents the shadows
 * record. After submit, the single row the server got is read and its expenses JSON is decoded
 * into lines. The last test checks that saving empty add forms shows an error on every field and
 * keeps the forms open.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TravelAndExpense.AddEntertainExpenseActivity;
import com.bratedex.mobil.Activity.TravelAndExpense.AddTravelExpenseActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Travel and entertainment expense claims, from the home screen's T&E item to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
        // Sets the position whose latitude comes back as lat, for example "23.81" in the travel
        // claim.
        TestSupport.giveLocation(23.81, 90.41);
    }

    @Test
    public void travelClaimReachesServer() {
        TestSupport.downloadAll(app);
        AppCompatActivity bill = openFromMenu(R.id.teBillMenu);
        bill.findViewById(R.id.btnTravelExpense).performClick();
        ActivityController<? extends AppCompatActivity> list = launch(shadowOf(bill).getNextStartedActivity());
        AppCompatActivity screen = list.get();

        addTravel(screen, "Mirpur - Gulshan", "120");
        addTravel(screen, "Gulshan - Uttara", "80");
        // A saved line stores both the transport id and its title; Bus is id 1 in the downloaded
        // data.
        try (Cursor c = app.getContentResolver().query(DataContract.TravelExpenseLineEntry.CONTENT_URI,
                new String[]{"transport_type_id", "transport_type_title"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("1", c.getString(0));
            assertEquals("Bus", c.getString(1));
        }
        // The list is paused and resumed so it reloads the lines saved by the add screens before
        // its rows are read.
        list.pause().resume();
        RecyclerView rv = screen.findViewById(R.id.travelExpenseListRv);
        assertEquals(2, rv.getAdapter().getItemCount());

        // Edit the first line's fare only; its transport type stays.
        row(rv, 0).findViewById(R.id.editIv).performClick();
        // The edit screen is taken from the application's shadow, unlike the add screen, which
        // comes from the list's shadow.
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        ((TextView) edit.findViewById(R.id.fairAmountEt)).setText("150");
        edit.findViewById(R.id.saveBtn).performClick();
        assertTrue(edit.isFinishing());
        list.pause().resume();

        // The edited line moved to the end; delete the other one.
        rv = screen.findViewById(R.id.travelExpenseListRv);
        // After the edit, row 0 is the untouched 80 line, so deleting it leaves only the edited
        // Mirpur - Gulshan line at 150.
        assertEquals("80", text(row(rv, 0), R.id.fairAmountTv));
        row(rv, 0).findViewById(R.id.deleteIv).performClick();
        // Deletion waits for the confirm dialog; the count drops to 1 only after it is accepted.
        confirm();
        assertEquals(1, rv.getAdapter().getItemCount());

        screen.findViewById(R.id.submitBtn).performClick();
        idle();
        // Submitting empties the list, and the server gets one claim whose expenses hold just the
        // remaining line.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.travelExpenseListRv)).getAdapter().getItemCount());
        Map<String, String> sent = only(server.rows("TBL_TRAVEL_EXPENSE_SUBMIT"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("23.81", sent.get("lat"));
        Map<String, String> line = only(lines(sent));
        assertEquals("Mirpur - Gulshan", line.get("route_name"));
        assertEquals("Bus", line.get("transport_type"));
        assertEquals("1", line.get("transport_type_id"));
        // The fare sent is the edited 150, not the 120 entered first.
        assertEquals("150", line.get("fair_amount"));
    }

    @Test
    public void entertainClaimReachesServer() {
        // Adds an Outstation visit type (id 2) and a Night stay fare type linked to it by
        // visit_type_id 2, alongside the downloaded Local and Day fare entries.
        Map<String, String> visit = new HashMap<>();
        visit.put("column_id", "2");
        visit.put("name", "Outstation");
        server.put("TBL_TA_DA_VISIT_TYPE_DATA", visit);
        Map<String, String> fare = new HashMap<>();
        fare.put("column_id", "2");
        fare.put("name", "Night stay");
        fare.put("visit_type_id", "2");
        server.put("TBL_TA_DA_FAIR_TYPE_DATA", fare);
        TestSupport.downloadAll(app);
        AppCompatActivity bill = openFromMenu(R.id.teBillMenu);
        bill.findViewById(R.id.btnEntertainExpense).performClick();
        ActivityController<? extends AppCompatActivity> list = launch(shadowOf(bill).getNextStartedActivity());
        AppCompatActivity screen = list.get();

        screen.findViewById(R.id.btnAdd).performClick();
        AppCompatActivity add = start(shadowOf(screen).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.visitLocationEt)).setText("Rahman Traders");
        pick(add.findViewById(R.id.visitTypeTv), "Local");
        pick(add.findViewById(R.id.fairTypeTv), "Day fare");
        ((TextView) add.findViewById(R.id.fairAmountEt)).setText("300");
        add.findViewById(R.id.saveBtn).performClick();
        assertTrue(add.isFinishing());
        list.pause().resume();

        // Edit: another visit type and its fare type.
        RecyclerView rv = screen.findViewById(R.id.entertainExpenseListRv);
        row(rv, 0).findViewById(R.id.editIV).performClick();
        AppCompatActivity edit = start(shadowOf(app).getNextStartedActivity());
        // Both ids change together, since Outstation and Night stay are the id 2 rows set up
        // above.
        pick(edit.findViewById(R.id.visitTypeTv), "Outstation");
        pick(edit.findViewById(R.id.fairTypeTv), "Night stay");
        edit.findViewById(R.id.saveBtn).performClick();
        assertTrue(edit.isFinishing());
        list.pause().resume();

        screen.findViewById(R.id.submitBtn).performClick();
        idle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.entertainExpenseListRv)).getAdapter().getItemCount());
        Map<String, String> line = only(lines(only(server.rows("TBL_ENTERTAIN_EXPENSE_SUBMIT"))));
        assertEquals("Rahman Traders", line.get("visit_location"));
        assertEquals("2", line.get("visit_type_id"));
        // The line carries the titles as well as the ids, and keeps the amount from the first
        // save.
        assertEquals("Outstation", line.get("visitTypeTitle"));
        assertEquals("2", line.get("fair_type_id"));
        assertEquals("Night stay", line.get("fairTypeTitle"));
        assertEquals("300", line.get("fair_amount"));
    }

    @Test
    public void incompleteLinesAreRefusedWithFieldErrors() {
        AppCompatActivity travel = Robolectric.buildActivity(AddTravelExpenseActivity.class).setup().get();
        travel.findViewById(R.id.saveBtn).performClick();
        assertFalse(travel.isFinishing());
        // Each required field's layout must show an error; a single missing error fails the loop.
        for (int id : new int[]{R.id.routeNameTil, R.id.transportTypeTil, R.id.fairAmountTil}) {
            assertNotNull(((TextInputLayout) travel.findViewById(id)).getError());
        }

        AppCompatActivity entertain = Robolectric.buildActivity(AddEntertainExpenseActivity.class).setup().get();
        entertain.findViewById(R.id.saveBtn).performClick();
        assertFalse(entertain.isFinishing());
        for (int id : new int[]{R.id.visitLocationTil, R.id.visitTypeTil, R.id.fairTypeTil, R.id.amountTil}) {
            assertNotNull(((TextInputLayout) entertain.findViewById(id)).getError());
        }
    }

    /**
     * Adds one Bus line through the add screen. The screen must finish on save, which shows that
     * the line was accepted.
     */
    private void addTravel(AppCompatActivity list, String route, String fare) {
        list.findViewById(R.id.btnAdd).performClick();
        AppCompatActivity add = start(shadowOf(list).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.routeNameEt)).setText(route);
        pick(add.findViewById(R.id.transportTypeTv), "Bus");
        ((TextView) add.findViewById(R.id.fairAmountEt)).setText(fare);
        add.findViewById(R.id.saveBtn).performClick();
        assertTrue(add.isFinishing());
    }

    /**
     * The expenses field is a JSON array of objects. Gson turns it into string maps, so a missing
     * key reads as null.
     */
    private static List<Map<String, String>> lines(Map<String, String> submitted) {
        return new Gson().fromJson(submitted.get("expenses"), new TypeToken<List<Map<String, String>>>() {}.getType());
    }
}
