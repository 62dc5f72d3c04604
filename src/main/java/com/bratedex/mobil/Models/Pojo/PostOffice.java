/*
 * Describes one post office as four Strings: its column_id, a thanaId, a name and a zipcode. There
 * is only the four-argument constructor, so every instance starts with all four values supplied,
 * and the setters can replace them later.
 */
package com.bratedex.mobil.Models.Pojo;

public class PostOffice {
    String column_id;
    String thanaId;
    String name;
    /**
     * Because it is held as a String, any leading zeros in the code are kept, and nothing here
     * checks its length or digits.
     */
    String zipcode;

    public PostOffice(String column_id, String thanaId, String name, String zipcode) {
        this.column_id = column_id;
        this.thanaId = thanaId;
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getThanaId() {
        return thanaId;
    }

    public void setThanaId(String thanaId) {
        this.thanaId = thanaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
