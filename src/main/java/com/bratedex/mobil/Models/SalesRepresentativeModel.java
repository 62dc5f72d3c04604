/*
 * Stores one employee profile from the login response as the only row of the sales representative
 * table, reads it back by employee id, and lists assigned employees. Inserting first deletes every
 * existing row, so a later insert replaces the earlier profile.
 */
package com.bratedex.mobil.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Models.Pojo.AssignedEmployeeMapping;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SalesRepresentativeModel {

    ContentResolver contentResolver;

    public SalesRepresentativeModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
    /**
     * Fields are read by index, so each index must match the position of its name in the columns
     * array; moving a column name breaks the mapping. With no matching row an empty Employee comes
     * back, and if several rows match, the last one read fills the object.
     */
    public LoginResponse.Employee getSalesRepresentative(int empId) {
        LoginResponse.Employee employeeDataModel = new LoginResponse.Employee();
        String[] columns = {"emp_id", "name", "user_id",
                "user_name", "designation",
                "role", "email",
                "mobile", "manager_id", "manager",
                "profile_image", "address", "role_id",
                "dbh_id", "apk_version"};

        // empId is an int, so building the selection by concatenation yields a plain number such
        // as "emp_id = 42".
        String selection = "emp_id = " + empId;
        Cursor data = contentResolver.query(DataContract.salesRepresentativeEntry.CONTENT_URI, columns, selection, null, null);

        if (data.moveToFirst()) {
            do {
                employeeDataModel.setEmpId(data.getInt(0));
                employeeDataModel.setName(data.getString(1));
                employeeDataModel.setUserId(data.getInt(2));
                employeeDataModel.setUserName(data.getString(3));
                employeeDataModel.setDesignation(data.getString(4));
                employeeDataModel.setRole(data.getString(5));
                employeeDataModel.setEmail(data.getString(6));
                employeeDataModel.setMobile(data.getString(7));
                employeeDataModel.setManagerId(data.getInt(8));
                employeeDataModel.setManager(data.getString(9));
                employeeDataModel.setProfileImage(data.getString(10));
                employeeDataModel.setAddress(data.getString(11));
                employeeDataModel.setRoleId(data.getInt(12));
                // dbh_id is mapped to the dealer id, both here and on insert.
                employeeDataModel.setDealerId(data.getInt(13));
                employeeDataModel.setApk_version(data.getString(14));
            } while (data.moveToNext());
        }
        data.close();
        return employeeDataModel;
    }

    public void insertSalesRepresentative(LoginResponse.Employee employeeDataModel){
        // Clearing the table before inserting keeps at most one representative row from this
        // method.
        contentResolver.delete(DataContract.salesRepresentativeEntry.CONTENT_URI, null, null);
        ContentValues values = new ContentValues();
        // The row key is the insert time in milliseconds.
        values.put("column_id", System.currentTimeMillis());
        values.put("emp_id", employeeDataModel.getEmpId());
        values.put("name", employeeDataModel.getName());
        values.put("user_id", employeeDataModel.getUserId());
        values.put("user_name", employeeDataModel.getUserName());
        values.put("designation", employeeDataModel.getDesignation());
        values.put("role", employeeDataModel.getRole());
        values.put("role_id", employeeDataModel.getRoleId());
        values.put("email", employeeDataModel.getEmail());
        values.put("mobile", employeeDataModel.getMobile());
        values.put("manager", employeeDataModel.getManager());
        values.put("manager_id", employeeDataModel.getManagerId());
        values.put("profile_image", employeeDataModel.getProfileImage());
        values.put("address", employeeDataModel.getAddress());
        values.put("dbh_id", employeeDataModel.getDealerId());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.salesRepresentativeEntry.CONTENT_URI, values);
        Log.d("EmployeeDataSave", new Gson().toJson(values));
    }

    /**
     * Returns every assigned-employee row, unfiltered and in whatever order the provider gives,
     * with column_id read as text; an empty table gives an empty list.
     */
    public ArrayList<AssignedEmployeeMapping> getAssignedEmployeeList(){
        ArrayList<AssignedEmployeeMapping> assignedEmployeeMappingList = new ArrayList<>();
        String columns[] = {"column_id", "name"};
        Cursor data = contentResolver.query(DataContract.AssignedEmployeeEntry.CONTENT_URI, columns, null, null, null);
        if (data.moveToFirst()){
            do {
                AssignedEmployeeMapping assignedEmployeeMapping = new AssignedEmployeeMapping();
                assignedEmployeeMapping.setColumn_id(data.getString(0));
                assignedEmployeeMapping.setName(data.getString(1));
                assignedEmployeeMappingList.add(assignedEmployeeMapping);
            }while (data.moveToNext());
        }
        data.close();
        return assignedEmployeeMappingList;
    }
}
