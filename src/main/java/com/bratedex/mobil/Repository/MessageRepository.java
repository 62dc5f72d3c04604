/*
 * Lists messages from the content provider and marks a message as read. Marking updates the
 * message table and also inserts an unsynced read record into a separate submit table.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageRepository {
    private ContentResolver contentResolver;
    public MessageRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * The query sorts by read_status descending, and the list is then reversed, so the result
     * comes out in ascending read_status order. For example, statuses 2, 2, 1 from the query are
     * returned as 1, 2, 2, and rows with equal status also come back in reverse query order.
     */
    public List<Message> getMessageList(){

        List<Message> messages=new ArrayList<>();

        String[] projection={
                "column_id",
                "sr_id",
                "date_time_stamp",
                "subject",
                "sender_name",
                "message",
                "read_status"
        };

        Cursor cursor=contentResolver.query(
                DataContract.MessageEntry.CONTENT_URI,
                projection,
                null,
                null,
                "read_status DESC"
        );

        String column_id,sr_id,date_time_stamp,subject,sender_name,message,read_status;
        if (cursor!=null && cursor.moveToFirst()){
            do {
                column_id=cursor.getString(0);
                sr_id=cursor.getString(1);
                date_time_stamp=cursor.getString(2);
                subject=cursor.getString(3);
                sender_name=cursor.getString(4);
                message=cursor.getString(5);
                read_status=cursor.getString(6);

                messages.add(new Message(column_id, sr_id, date_time_stamp, subject, sender_name, message, read_status));

            }while (cursor.moveToNext());
        }
        Collections.reverse(messages);
        if (cursor != null)
            cursor.close();
        return messages;
    }

    /**
     * Sets read_status to 2 on the message whose column_id matches; the id is wrapped in single
     * quotes in the selection text.
     */
    public void updateReadStatus(String columnId, String srId, String readStatus){
        ContentValues values=new ContentValues();
        values.put("read_status", 2);
        contentResolver.update(
                DataContract.MessageEntry.CONTENT_URI,
                values,
                "column_id"+"="+"'"+columnId+"'",
                null

        );

        // The read record is inserted even if the update above matched no row. It gets its own
        // clock-based id and carries the message's column_id and sr_id with is_synced 0.
        ContentValues submitValues=new ContentValues();
        submitValues.put("read_status", 2);
        submitValues.put("id", System.currentTimeMillis());
        submitValues.put("sr_id", srId);
        submitValues.put("column_id", columnId);
        submitValues.put("is_synced", 0);
        contentResolver.insert(DataContract.MessageEntrySubmit.CONTENT_URI, submitValues);

    }

}
