/*
 * Holds eight string values and makes them Parcelable. writeToParcel flattens an instance into an
 * Android Parcel, and CREATOR rebuilds it through the protected Parcel constructor. The write
 * order in writeToParcel and the read order in that constructor must stay identical, because a
 * Parcel stores values by position, not by name.
 */
package com.bratedex.mobil.Models.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelExpense implements Parcelable {

    String id,
            route_name,
            transport_type,
            transport_type_id,
            fair_amount,
            action,
            image,
            fair_type_id;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value into the wrong
     * field.
     */
    protected TravelExpense(Parcel in) {
        id = in.readString();
        route_name = in.readString();
        transport_type = in.readString();
        transport_type_id = in.readString();
        fair_amount = in.readString();
        action = in.readString();
        image = in.readString();
        fair_type_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(route_name);
        dest.writeString(transport_type);
        dest.writeString(transport_type_id);
        dest.writeString(fair_amount);
        dest.writeString(action);
        dest.writeString(image);
        dest.writeString(fair_type_id);
    }

    /**
     * Returning zero tells Android that the parcel holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<TravelExpense> CREATOR = new Creator<TravelExpense>() {
        @Override
        public TravelExpense createFromParcel(Parcel in) {
            return new TravelExpense(in);
        }

        @Override
        public TravelExpense[] newArray(int size) {
            return new TravelExpense[size];
        }
    };

    public String getFair_type_id() {
        return fair_type_id;
    }

    public void setFair_type_id(String fair_type_id) {
        this.fair_type_id = fair_type_id;
    }

    public TravelExpense() {
    }

    /**
     * Sets seven of the eight fields. fair_type_id stays null unless setFair_type_id is called
     * afterwards, and a null value is then written to and read back from the Parcel as null.
     */
    public TravelExpense(String id, String route_name, String transport_type,
                         String transport_type_id, String fair_amount, String action, String image) {
        this.id = id;
        this.route_name = route_name;
        this.transport_type = transport_type;
        this.transport_type_id = transport_type_id;
        this.fair_amount = fair_amount;
        this.action = action;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public String getTransport_type_id() {
        return transport_type_id;
    }

    public void setTransport_type_id(String transport_type_id) {
        this.transport_type_id = transport_type_id;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getFair_amount() {
        return fair_amount;
    }

    public void setFair_amount(String fair_amount) {
        this.fair_amount = fair_amount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
