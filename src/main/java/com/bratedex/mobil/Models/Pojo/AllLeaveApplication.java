/*
 * Four package-private String fields that describe one leave application record.
 */
package com.bratedex.mobil.Models.Pojo;

public class AllLeaveApplication {
    String column_id;
    String application_date;
    String start_date;
    String end_date;
}
