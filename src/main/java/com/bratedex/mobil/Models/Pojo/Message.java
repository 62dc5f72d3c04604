/*
 * Holds one message as seven strings: id, sr_id, timestamp, subject, sender, body and read status.
 * It can travel between components through a Parcel: writeToParcel writes the seven fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.bratedex.mobil.Models.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One TBL_MESSAGE row. Parcelable so MessageDetailsActivity can receive it as the "message" extra.
 */
public class Message implements Parcelable {
    String column_id;
    String sr_id;
    String date_time_stamp;
    String subject;
    String sender_name;
    String message;
    String read_status;

    public Message() {
    }

    public Message(String column_id, String sr_id, String date_time_stamp, String subject,
                   String sender_name, String message, String read_status) {
        this.column_id = column_id;
        this.sr_id = sr_id;
        this.date_time_stamp = date_time_stamp;
        this.subject = subject;
        this.sender_name = sender_name;
        this.message = message;
        this.read_status = read_status;
    }

    public String getColumnId() {
        return column_id;
    }

    public String getSr_id() {
        return sr_id;
    }

    public String getDate_time_stamp() {
        return date_time_stamp;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getRead_status() {
        return read_status;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in only one of the
     * two shifts every later value, so subject would land in date_time_stamp.
     */
    protected Message(Parcel in) {
        column_id = in.readString();
        sr_id = in.readString();
        date_time_stamp = in.readString();
        subject = in.readString();
        sender_name = in.readString();
        message = in.readString();
        read_status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(column_id);
        dest.writeString(sr_id);
        dest.writeString(date_time_stamp);
        dest.writeString(subject);
        dest.writeString(sender_name);
        dest.writeString(message);
        dest.writeString(read_status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Message instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
