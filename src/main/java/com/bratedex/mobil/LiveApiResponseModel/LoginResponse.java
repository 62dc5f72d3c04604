/*
 * Gson maps the response's snake_case keys onto these fields through @SerializedName. A missing
 * key leaves the field at its default: null for objects and strings, 0 for ints. Employee can also
 * cross an Intent as a Parcelable. Its constructor reads the fifteen fields in exactly the order
 * writeToParcel writes them, and CREATOR turns a Parcel back into an Employee.
 */
package com.bratedex.mobil.LiveApiResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer: {"employee":{...}}, sent with HTTP 201 when the user name and password match.
 */
public class LoginResponse {
    /**
     * If the key is absent, this stays null and getEmployee returns null.
     */
    @SerializedName("employee")
    Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    /**
     * The signed-in employee. Parcelable so it can travel in an Intent.
     */
    public static class Employee implements Parcelable {
        /**
         * Int fields read 0 when their key is missing. For example, JSON without "role_id" gives
         * roleId 0.
         */
        @SerializedName("emp_id")
        int empId;
        @SerializedName("name")
        String name;
        @SerializedName("user_id")
        int userId;
        @SerializedName("user_name")
        String userName;
        @SerializedName("designation")
        String designation;
        @SerializedName("role")
        String role;
        @SerializedName("role_id")
        int roleId;
        @SerializedName("email")
        String email;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("manager")
        String manager;
        @SerializedName("manager_id")
        int managerId;
        @SerializedName("profile_image")
        String profileImage;
        @SerializedName("address")
        String address;
        @SerializedName("dealer_id")
        int dealerId;
        @SerializedName("apk_version")
        String apk_version;

        /**
         * Gson uses this no-argument constructor to create instances, then sets fields from the
         * JSON keys.
         */
        public Employee() {
        }

        /**
         * A Parcel stores values by position, not by name, so this sequence must mirror
         * writeToParcel. It reads int, string, int, string, string, string, int, string, string,
         * string, int, string, string, int, string. A new field goes in the same slot in both
         * methods.
         */
        protected Employee(Parcel in) {
            empId = in.readInt();
            name = in.readString();
            userId = in.readInt();
            userName = in.readString();
            designation = in.readString();
            role = in.readString();
            roleId = in.readInt();
            email = in.readString();
            mobile = in.readString();
            manager = in.readString();
            managerId = in.readInt();
            profileImage = in.readString();
            address = in.readString();
            dealerId = in.readInt();
            apk_version = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR when reading an Employee
         * from a Parcel, so renaming it breaks unparceling.
         */
        public static final Creator<Employee> CREATOR = new Creator<Employee>() {
            @Override
            public Employee createFromParcel(Parcel in) {
                return new Employee(in);
            }

            @Override
            public Employee[] newArray(int size) {
                // This supplies typed arrays for Parcel array reads.
                return new Employee[size];
            }
        };

        @Override
        public int describeContents() {
            // It returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the read order the Parcel constructor depends on.
            dest.writeInt(empId);
            dest.writeString(name);
            dest.writeInt(userId);
            dest.writeString(userName);
            dest.writeString(designation);
            dest.writeString(role);
            dest.writeInt(roleId);
            dest.writeString(email);
            dest.writeString(mobile);
            dest.writeString(manager);
            dest.writeInt(managerId);
            dest.writeString(profileImage);
            dest.writeString(address);
            dest.writeInt(dealerId);
            dest.writeString(apk_version);
        }

        public int getEmpId() {
            return empId;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public int getManagerId() {
            return managerId;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public String getApk_version() {
            return apk_version;
        }

        public void setApk_version(String apk_version) {
            this.apk_version = apk_version;
        }
    }
}
