/*
 * Checks the officer's message inbox after a sign-in and a full download. Opening a message sets
 * its local read_status to 2 and sends one receipt to the server. The next download keeps that
 * status instead of resetting it. messageId and readStatus read the message table through the
 * content provider, by subject and by column_id.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Message.MessageDetailsActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The employee's own messages download; one opens, is marked read, its receipt goes up and it stays read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
    }

    @Test
    public void openedMessageIsReadAndStaysRead() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.messageRv);
        // "Price list" is addressed to the SE (102) and does not reach the officer.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Neither row shown may be the message addressed to the SE.
        assertFalse(text(row(rv, 0), R.id.subjectTv).equals("Price list") || text(row(rv, 1), R.id.subjectTv).equals("Price list"));
        View row = row(rv, 0);
        String subject = text(row, R.id.subjectTv);
        row.performClick();
        // idle lets the tap's work run, so the details screen has been started before the queue is
        // read.
        idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        assertEquals(subject, text(details, R.id.subjectEt));
        String id = messageId(subject);
        // Opening the message alone sets its local read_status to 2.
        assertEquals("2", readStatus(id));

        // Exactly one receipt, carrying this message's column_id and read_status 2.
        assertEquals(1, server.rows("TBL_MESSAGE_SUBMIT").size());
        Map<String, String> receipt = server.rows("TBL_MESSAGE_SUBMIT").get(0);
        assertEquals(id, receipt.get("column_id"));
        assertEquals("2", receipt.get("read_status"));

        // The next download brings the message back read, not unread.
        TestSupport.downloadAll(app);
        assertEquals("2", readStatus(id));
        // Unread messages come first, so the read one is now last.
        RecyclerView again = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.messageRv);
        assertEquals(subject, text(row(again, 1), R.id.subjectTv));
    }

    private String messageId(String subject) {
        try (Cursor c = app.getContentResolver().query(DataContract.MessageEntry.CONTENT_URI,
                new String[]{"column_id"}, "subject = ?", new String[]{subject}, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private String readStatus(String id) {
        try (Cursor c = app.getContentResolver().query(DataContract.MessageEntry.CONTENT_URI,
                new String[]{"read_status"}, "column_id = ?", new String[]{id}, null)) {
            // A count of one makes sure the repeated download did not add a second copy of the
            // message.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
