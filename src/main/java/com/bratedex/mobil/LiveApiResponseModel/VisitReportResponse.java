/*
 * Gson reads the visit report answer into three nested types: the outer object, a wrapper keyed by
 * the table name and a list of reports under "data". Only getters exist. A missing key leaves its
 * field null, so either getter on the path can return null. Every report field is kept as the
 * string sent.
 */
package com.bratedex.mobil.LiveApiResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The visit report answer: {"TBL_EXISTING_VISIT_REPORT":{"data":[reports]}}.
 */
public class VisitReportResponse {
    @SerializedName("TBL_EXISTING_VISIT_REPORT")
    TblExistingVisitReport tblExistingVisitReport;

    public TblExistingVisitReport getTblExistingVisitReport() {
        return tblExistingVisitReport;
    }

    public static class TblExistingVisitReport {
        /**
         * Gson fills this with an ArrayList. An empty JSON array gives an empty list, and a
         * missing key gives null.
         */
        @SerializedName("data")
        List<TodaysVisitReport> data;

        public List<TodaysVisitReport> getData() {
            return data;
        }

        public static class TodaysVisitReport {
            @SerializedName("company_name")
            String companyName;
            @SerializedName("site_name")
            String siteName;
            @SerializedName("site_address")
            String siteAddress;
            @SerializedName("report_type")
            String reportType;
            /**
             * The date is kept as the raw string and is not parsed here.
             */
            @SerializedName("date")
            String date;

            public String getCompanyName() {
                return companyName;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public String getReportType() {
                return reportType;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
