/*
 * Carries one campaign's details as eight Strings and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. The two must change together whenever a field is
 * added, removed or moved. CREATOR is the object the platform calls to rebuild single instances
 * and arrays, and getCREATOR hands back that same object.
 */
package com.bratedex.mobil.Models.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Campaign implements Parcelable {
    String column_id;
    String campaign_name;
    String campaign_details;
    String start_date;
    String end_date;
    String duration;
    String image;
    /**
     * Stored exactly as given; nothing in this class derives it from start_date, end_date or
     * duration.
     */
    String remainingDays;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Campaign() {
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public void setCampaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    public String getCampaign_details() {
        return campaign_details;
    }

    public void setCampaign_details(String campaign_details) {
        this.campaign_details = campaign_details;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Returns the shared static CREATOR, not a new instance.
     */
    public static Creator<Campaign> getCREATOR() {
        return CREATOR;
    }

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles but stores each
     * value under the wrong field; callers must follow this order.
     */
    public Campaign(String column_id, String campaign_name, String campaign_details, String start_date
            , String end_date, String duration, String image, String remainingDays) {
        this.column_id = column_id;
        this.campaign_name = campaign_name;
        this.campaign_details = campaign_details;
        this.start_date = start_date;
        this.end_date = end_date;
        this.duration = duration;
        this.image = image;
        this.remainingDays = remainingDays;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Since every entry is a String,
     * a mismatch would not fail but would shift values into neighbouring fields. A null that was
     * written comes back as null.
     */
    protected Campaign(Parcel in) {
        column_id = in.readString();
        campaign_name = in.readString();
        campaign_details = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        duration = in.readString();
        image = in.readString();
        remainingDays = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(column_id);
        dest.writeString(campaign_name);
        dest.writeString(campaign_details);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(duration);
        dest.writeString(image);
        dest.writeString(remainingDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in);
        }

        @Override
        public Campaign[] newArray(int size) {
            // The platform asks for an array of the given size; every slot starts out null.
            return new Campaign[size];
        }
    };
}
