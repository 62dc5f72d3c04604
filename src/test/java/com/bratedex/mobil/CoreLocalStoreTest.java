/*
 * Exercises the DataContract tables through the app's content resolver, without any screen. One
 * test takes a login row through insert, query, update and delete. Another writes to the message,
 * exclusivity and sales representative tables. The third uses reflection to query every nested
 * contract class with all its string constants as columns, so a table or column missing from the
 * schema fails the run.
 */
package com.bratedex.mobil;

import static com.bratedex.mobil.TestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Models.SalesRepresentativeModel;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.SyncUtils.data.DataContract.ExclusivityEntry;
import com.bratedex.mobil.SyncUtils.data.DataContract.LoginInfoEntry;
import com.bratedex.mobil.SyncUtils.data.DataContract.MessageEntry;
import com.bratedex.mobil.SyncUtils.data.DataContract.SubmitNewVisitEntry;
import com.bratedex.mobil.SyncUtils.data.DataContract.salesRepresentativeEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The local store: DataContract tables through DataProvider. */
@RunWith(RobolectricTestRunner.class)
public class CoreLocalStoreTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void rowGoesInIsReadUpdatedAndDeleted() {
        ContentValues values = new ContentValues();
        values.put(LoginInfoEntry.COLUMN_ID, "1700000000001");
        values.put(LoginInfoEntry.EMP_ID, 101);
        values.put(LoginInfoEntry.LAT, "23.7");
        // Stored as text, as the leave and expense screens do; selections compare with a number.
        values.put(LoginInfoEntry.IS_SYNCED, "0");
        // The column_id is a long numeric string. Below it is matched both as a bare number in one
        // selection and as a bound string argument in another, and both must find the row.
        assertNotNull(resolver.insert(LoginInfoEntry.CONTENT_URI, values));

        assertEquals(1, count(LoginInfoEntry.CONTENT_URI, "is_synced=0"));
        try (Cursor c = resolver.query(LoginInfoEntry.CONTENT_URI, new String[]{"emp_id", "lat"},
                "column_id = 1700000000001", null, null)) {
            c.moveToFirst();
            assertEquals("101", c.getString(0));
            assertEquals("23.7", c.getString(1));
        }

        ContentValues synced = new ContentValues();
        synced.put(LoginInfoEntry.IS_SYNCED, 1);
        // Updating to the integer 1 affects exactly one row; afterwards the row counts under
        // is_synced=1 and not under is_synced=0.
        assertEquals(1, resolver.update(LoginInfoEntry.CONTENT_URI, synced, "column_id = ?", new String[]{"1700000000001"}));
        assertEquals(0, count(LoginInfoEntry.CONTENT_URI, "is_synced=0"));
        assertEquals(1, count(LoginInfoEntry.CONTENT_URI, "is_synced=1"));

        assertEquals(1, resolver.delete(LoginInfoEntry.CONTENT_URI, "column_id = ?", new String[]{"1700000000001"}));
        assertEquals(0, count(LoginInfoEntry.CONTENT_URI, null));
    }

    @Test
    public void messageExclusivityAndEmployeePathsTakeTheirWrites() {
        ContentValues message = new ContentValues();
        message.put(MessageEntry.COLUMN_ID, "9");
        message.put(MessageEntry.SUBJECT, "Meeting");
        assertNotNull(resolver.insert(MessageEntry.CONTENT_URI, message));
        assertEquals(1, count(MessageEntry.CONTENT_URI, "subject = 'Meeting'"));
        assertEquals(1, resolver.delete(MessageEntry.CONTENT_URI, "column_id = ?", new String[]{"9"}));
        assertEquals(0, count(MessageEntry.CONTENT_URI, null));

        ContentValues exclusivity = new ContentValues();
        exclusivity.put(ExclusivityEntry.COLUMN_ID, "3");
        exclusivity.put(ExclusivityEntry.NAME, "Exclusive");
        assertNotNull(resolver.insert(ExclusivityEntry.CONTENT_URI, exclusivity));
        assertEquals(1, count(ExclusivityEntry.CONTENT_URI, "name = 'Exclusive'"));

        LoginResponse.Employee employee = new LoginResponse.Employee();
        employee.setEmpId(101);
        employee.setName("Rafiq Islam");
        // SalesRepresentativeModel writes through the same resolver, so the update by emp_id below
        // and the model's own read see one row.
        SalesRepresentativeModel model = new SalesRepresentativeModel(resolver);
        model.insertSalesRepresentative(employee);
        ContentValues mobile = new ContentValues();
        mobile.put(salesRepresentativeEntry.MOBILE, "01700000000");
        assertEquals(1, resolver.update(salesRepresentativeEntry.CONTENT_URI, mobile, "emp_id = ?", new String[]{"101"}));
        // Reading back through the model shows that the resolver update landed in the row it
        // inserted for employee 101.
        assertEquals("01700000000", model.getSalesRepresentative(101).getMobile());
    }

    @Test
    public void everyContractTableHasItsColumnsAndIsSynced() throws Exception {
        // Every nested class of DataContract is treated as an entry. Each must have a public
        // static TABLE_NAME, or getField throws and the test fails.
        for (Class<?> entry : DataContract.class.getDeclaredClasses()) {
            String table = (String) entry.getField("TABLE_NAME").get(null);
            List<String> columns = new ArrayList<>();
            columns.add("is_synced");
            for (Field f : entry.getDeclaredFields()) {
                // Every other String field is taken as a column name, trimmed because some
                // contract names carry spaces. is_synced is added first for every table.
                if (f.getType() == String.class && !f.getName().equals("TABLE_NAME")) {
                    columns.add(((String) f.get(null)).trim());
                }
            }
            // A missing table or column makes the provider's query throw.
            try (Cursor c = resolver.query(DataContract.getUri(table), columns.toArray(new String[0]), null, null, null)) {
                assertNotNull(table, c);
            }
        }
        // A new visit stores its location under the contract's space-prefixed name.
        ContentValues values = new ContentValues();
        values.put(SubmitNewVisitEntry.COLUMN_ID, "5");
        values.put(SubmitNewVisitEntry.PROJECT_LOCATION, "Dhaka");
        values.put(SubmitNewVisitEntry.IS_SYNCED, 0);
        resolver.insert(SubmitNewVisitEntry.CONTENT_URI, values);
        // Reading the value back by the plain name shows that the leading space in the contract's
        // name does no harm on insert.
        try (Cursor c = resolver.query(SubmitNewVisitEntry.CONTENT_URI, new String[]{"project_location"}, "column_id = 5", null, null)) {
            c.moveToFirst();
            assertEquals("Dhaka", c.getString(0));
        }
    }
}
