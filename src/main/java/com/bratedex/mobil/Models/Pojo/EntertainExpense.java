/*
 * Records one expense entry as eight Strings: a visit location, the visit type and fair type each
 * kept as both an id and a title, an amount and an image value. The class is Parcelable, so
 * writeToParcel and the Parcel constructor must list the fields in the same order, and CREATOR
 * rebuilds instances from a Parcel. Several fields use snake_case names while their constructor
 * parameters and accessors use camelCase.
 */
package com.bratedex.mobil.Models.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class EntertainExpense implements Parcelable {
    private String id;
    private String visit_location;
    private String visit_type_id;
    private String visitTypeTitle;
    private String fair_type_id;
    private String fairTypeTitle;
    /**
     * The amount is kept as text and is never parsed or validated here, so an empty or non-numeric
     * value is stored as is.
     */
    private String fair_amount;
    private String image;

    /**
     * Leaves all eight fields null.
     */
    public EntertainExpense() {
    }

    /**
     * Each id is passed next to its title (visitTypeId with visitType, fairTypeId with fairType);
     * nothing here checks that the two agree.
     */
    public EntertainExpense(String id, String visitLocation, String visitTypeId, String visitType, String fairTypeId
            , String fairType, String fairAmount, String image) {
        this.id = id;
        this.visit_location = visitLocation;
        this.visit_type_id = visitTypeId;
        this.visitTypeTitle = visitType;
        this.fair_type_id = fairTypeId;
        this.fairTypeTitle = fairType;
        this.fair_amount = fairAmount;
        this.image = image;
    }

    /**
     * Must read in the same order that writeToParcel writes; because all eight entries are
     * Strings, a reordering would silently misplace values instead of failing. A null that was
     * written comes back as null.
     */
    protected EntertainExpense(Parcel in) {
        id = in.readString();
        visit_location = in.readString();
        visit_type_id = in.readString();
        visitTypeTitle = in.readString();
        fair_type_id = in.readString();
        fairTypeTitle = in.readString();
        fair_amount = in.readString();
        image = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitLocation() {
        return visit_location;
    }

    public void setVisitLocation(String visit_location) {
        this.visit_location = visit_location;
    }

    public String getVisitTypeId() {
        return visit_type_id;
    }

    public void setVisitTypeId(String visit_type_id) {
        this.visit_type_id = visit_type_id;
    }

    public String getVisitTypeTitle() {
        return visitTypeTitle;
    }

    public void setVisitTypeTitle(String visitTypeTitle) {
        this.visitTypeTitle = visitTypeTitle;
    }

    public String getFairTypeId() {
        return fair_type_id;
    }

    public void setFairTypeId(String fairTypeId) {
        this.fair_type_id = fairTypeId;
    }

    public String getFairTypeTitle() {
        return fairTypeTitle;
    }

    public void setFairTypeTitle(String fairTypeTitle) {
        this.fairTypeTitle = fairTypeTitle;
    }

    public String getFairAmount() {
        return fair_amount;
    }

    public void setFairAmount(String fair_amount) {
        this.fair_amount = fair_amount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(visit_location);
        dest.writeString(visit_type_id);
        dest.writeString(visitTypeTitle);
        dest.writeString(fair_type_id);
        dest.writeString(fairTypeTitle);
        dest.writeString(fair_amount);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EntertainExpense{" +
                "id='" + id + '\'' +
                ", visitLocation='" + visit_location + '\'' +
                ", visitTypeId='" + visit_type_id + '\'' +
                ", visitType='" + visitTypeTitle + '\'' +
                ", fairTypeId='" + fair_type_id + '\'' +
                ", fairType='" + fairTypeTitle + '\'' +
                ", fairAmount='" + fair_amount + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    public static final Creator<EntertainExpense> CREATOR = new Creator<EntertainExpense>() {
        @Override
        public EntertainExpense createFromParcel(Parcel in) {
            return new EntertainExpense(in);
        }

        @Override
        public EntertainExpense[] newArray(int size) {
            // Returns an array of the requested size with every entry null.
            return new EntertainExpense[size];
        }
    };
}
