package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Message.MessageDetailsActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A downloaded message opens, is marked read, its receipt goes up and it stays read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void openedMessageIsReadAndStaysRead() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.messageRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        String subject = ((TextView) row.findViewById(R.id.subjectTv)).getText().toString();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        assertEquals(subject, ((TextView) details.findViewById(R.id.subjectEt)).getText().toString());
        String id = messageId(subject);
        assertEquals("2", readStatus(id));

        assertEquals(1, server.rows("TBL_MESSAGE_SUBMIT").size());
        Map<String, String> receipt = server.rows("TBL_MESSAGE_SUBMIT").get(0);
        assertEquals(id, receipt.get("column_id"));
        assertEquals("2", receipt.get("read_status"));

        // The next download brings the message back read, not unread.
        TestSupport.downloadAll(app);
        assertEquals("2", readStatus(id));
        // Unread messages come first, so the read one is now last.
        RecyclerView again = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.messageRv);
        assertEquals(subject, ((TextView) row(again, 1).findViewById(R.id.subjectTv)).getText().toString());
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
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
