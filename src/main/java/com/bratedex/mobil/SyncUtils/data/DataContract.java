package com.bratedex.mobil.SyncUtils.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * A holder of static constants and nested entry classes only; it has no instance fields. Code
 * elsewhere refers to DataContract.SomeEntry.COLUMN for every key, so renaming a value here
 * changes the key on both the writing side and the reading side together.
 */
public class DataContract {

    // Create the content authority for the content provider
    public static final String CONTENT_AUTHORITY = "com.bratedex.mobil.SyncUtils.data";

    // Create the base content URI
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String PATH_SUBMIT_NEW_SITE = "SUBMIT_NEW_SITE";
    /**
     * GetUnApprovedClient takes this as its table, whose value is TBL_LEADS_CLIENT_DATA. Edited
     * records use PATH_SUBMIT_UNAPPROVED_CLIENT, a different table with different column keys, so
     * rows are never shared between the two.
     */
    public static final String PATH_UNAPPROVED_CLIENT = "TBL_LEADS_CLIENT_DATA";
    /**
     * Table of SiteEntry; each site row carries a CLIENT_ID, which ties it to a client.
     */
    public static final String PATH_CLIENT_SITE_DATA = "TBL_CLIENT_SITE_DATA";
    public static final String PATH_CAMPAIGN_DATA = "TBL_CAMPAINGE_DATA";
    public static final String PATH_COMPLAIN_TYPE = "TBL_COMPLAIN_TYPE_DATA";
    /**
     * Complaint submissions from the client side; dealer complaints go to PATH_DEALER_COMPLAIN, a
     * separate table with nearly the same keys.
     */
    public static final String PATH_COMPLAIN = "SUBMIT_COMPLAIN";
    public static final String PATH_IMAGE_CAPTURE = "TBLT_IMAGE_CAPTURE";
    public static final String PATH_MARKETING_MATERIAL_DISPLAY = "TBL_MARKETING_MATERIAL_DISPLAY_DATA";
    /**
     * Login and logout events are written to two separate tables, PATH_LOGIN_INFO here and
     * PATH_LOG_OUT_INFO on the next line, with matching time and position keys.
     */
    public static final String PATH_LOGIN_INFO = "TBLD_LOGIN_INFO";
    public static final String PATH_LOG_OUT_INFO = "TBLD_LOG_OUT_INFO";
    public static final String PATH_CUSTOMER_CATEGORY = "TBL_CUSTOMER_CATEGORY_DATA";
    /**
     * Table of TBL_LEAD_STAGE_TYPE. Its rows are listed by NAME, and the two unapproved-client
     * tables are the only ones here with a PIPELINE_STAGE_ID key.
     */
    public static final String PATH_LEAD_STAGE_TYPE = "TBL_STAGE_TYPE_DATA";
    public static final String PATH_CLIENT_DATA = "TBL_CLIENT_DATA";
    public static final String PATH_DEALER_DATA = "TBLD_DEALER_DATA";
    /**
     * Client visits are split across two tables. Rows here, in SubmitExistingVisitEntry, name the
     * client by CLIENT_ID and SITE_ID. Rows under PATH_NEW_VISIT carry the client's name and owner
     * details instead. The dealer side mirrors this with PATH_EXISTING_VISIT_DEALER and
     * PATH_NEW_VISIT_DEALER.
     */
    public static final String PATH_EXISTING_VISIT = "TBL_SUBMIT_EXISTING_VISIT";
    public static final String PATH_BUSINESS_ATTITUDE = "TBL_BUSINESS_ATTITUDE_DATA";
    public static final String PATH_FINANCIAL_STRENGTH = "TBL_FINANCIAL_STRENGTH_DATA";
    public static final String PATH_INFRASTRUCTURE_OWNERSHIP = "TBL_OWNER_SHIP_TYPE_DATA";
    /**
     * Table of SubmitUnApprovedClientAfterEdit, which is distinct from the PATH_UNAPPROVED_CLIENT
     * table that GetUnApprovedClient reads.
     */
    public static final String PATH_SUBMIT_UNAPPROVED_CLIENT = "TBL_UNAPPROVED_CLIENT_DATA";
    public static final String PATH_SUBMIT_VERIFIED_SITE_DATA = "SUBMIT_VERIFIED_SITE_DATA";
    public static final String PATH_UNVERIFIED_SITE = "TBL_UNVERIFIED_SITE_DATA";
    /**
     * Competitor companies; their brands live under PATH_COMPETITOR_BRAND and name their company
     * through COMPETITOR_COMPANY_ID.
     */
    public static final String PATH_COMPETITOR = "TBL_COMPETITOR_COMPANY";
    public static final String PATH_COMPETITOR_BRAND = "TBL_COMPETITOR_COMPANY_BRAND";
    public static final String PATH_NEW_VISIT = "TBL_SUBMIT_NEW_VISIT";
    /**
     * The value shares its TA_DA prefix with the transport and fair type tables. FairTypeEntry
     * rows refer to these rows through VISIT_TYPE_ID.
     */
    public static final String PATH_VISIT_TYPE = "TBL_TA_DA_VISIT_TYPE_DATA";
    /**
     * The first of one location chain, division, district, thana and post office. Each lower table
     * carries the id key of the level above it: tbldDistrict has DIVISION_ID, tbldThana has
     * DISTRICT_ID, and tbldPostOffice has THANA_ID, stored as upazila_id. This chain is separate
     * from the PATH_GEO_ chain further down.
     */
    public static final String PATH_DIVISION = "TBL_DIVISION_DATA";
    public static final String PATH_DISTRICT = "TBL_DISTRICT_DATA";
    public static final String PATH_THANA = "TBL_UPAZILA_DATA";
    public static final String PATH_POST_OFFICE = "TBL_SUBOFFICE_DATA";
    /**
     * This list and PATH_EXCLUSIVITY_DATA on the next line are plain name lists. The visit tables
     * carry STOCK_VERIFICATION_ID and CLIENT_EXCLUSIVITY_ID keys that match them by name.
     */
    public static final String PATH_STOCK_VERIFICATION_DATA = "TBL_STOCK_VERIFICATION_DATA";
    public static final String PATH_EXCLUSIVITY_DATA = "TBL_EXCLUSIVITY_DATA";
    public static final String PATH_LEAVE = "TBL_LEAVE_TYPE_DATA";
    public static final String PATH_LEAVE_REQUEST = "TBL_LEAVE_REQUEST_DATA";
    public static final String PATH_EXISTING_VISIT_DEALER = "TBL_SUBMIT_EXISTING_VISIT_DEALER";
    public static final String PATH_NEW_VISIT_DEALER = "TBL_SUBMIT_NEW_VISIT_DEALER";
    /**
     * Dealer counterpart of PATH_EXCLUSIVITY_DATA; dealer visit rows use DEALER_EXCLUSIVITY_ID
     * where client visit rows use CLIENT_EXCLUSIVITY_ID.
     */
    public static final String PATH_DEALER_EXCLUSIVITY_DATA = "TBL_DEALER_EXCLUSIVITY_DATA";
    public static final String PATH_DEALER_CATEGORY = "TBL_DEALER_CATEGORY_DATA";
    /**
     * The value repeats the constant's own name, so the URI segment and the table name are both
     * PATH_SUBMIT_OTHER_VISIT.
     */
    public static final String PATH_SUBMIT_OTHER_VISIT = "PATH_SUBMIT_OTHER_VISIT";
    public static final String PATH_DEALER_COMPLAIN = "SUBMIT_COMPLAIN_DEALER";

    /**
     * Transport and fair types are the lookup lists behind the expense lines.
     * TravelExpenseLineEntry keeps TRANSPORT_TYPE_ID, and EntertainExpenseLineEntry keeps
     * FAIR_TYPE_ID and VISIT_TYPE_ID.
     */
    public static final String PATH_TRANSPORT_TYPE = "TBL_TA_DA_TRANSPORT_TYPE_DATA";
    public static final String PATH_FAIR_TYPE = "TBL_TA_DA_FAIR_TYPE_DATA";

    /**
     * Each expense kind uses a LINE table and a SUBMIT table. The SUBMIT table has a single
     * EXPENSES key and no key that points at line rows, so nothing in this contract links a line
     * row to a submission row.
     */
    public static final String PATH_TRAVEL_EXPENSE_LINE = "TBL_TRAVEL_EXPENSE_LINE";
    public static final String PATH_TRAVEL_EXPENSE_SUBMIT = "TBL_TRAVEL_EXPENSE_SUBMIT";

    public static final String PATH_ENTERTAIN_EXPENSE_LINE = "TBL_ENTERTAIN_EXPENSE_LINE";
    public static final String PATH_ENTERTAIN_EXPENSE_SUBMIT = "TBL_ENTERTAIN_EXPENSE_SUBMIT";

    /**
     * Received messages and message submissions use two tables. MessageEntrySubmit keeps only ID,
     * SR_ID and READ_STATUS plus IS_SYNCED, which is a subset of MessageEntry's keys.
     */
    public static final String PATH_MESSAGE_DATA = "TBL_MESSAGE";
    public static final String PATH_MESSAGE_DATA_SUBMIT = "TBL_MESSAGE_SUBMIT";

    /**
     * TodaysVisitReportEntry stores client and site names and an address as text, not ids, so its
     * rows do not depend on the client or site tables.
     */
    public static final String PATH_TODAYS_VISIT_REPORT = "TBL_TODAYS_VISIT_REPORT";

    /**
     * The second location chain, region, geo district and geo upazila. GeoDistrictEntry carries
     * REGION_ID and GeoUpazilaEntry carries DISTRICT_ID. Its tables differ from the PATH_DIVISION
     * chain: for example TBL_GEO_DISTRICT_DATA here versus TBL_DISTRICT_DATA there.
     */
    public static final String PATH_GEO_REGION = "TBL_REGION_DATA";
    public static final String PATH_GEO_DISTRICT = "TBL_GEO_DISTRICT_DATA";
    public static final String PATH_GEO_UPAZILA = "TBL_GEO_UPAZILA_DATA";
    /**
     * Name lists for the visit forms. SubmitExistingVisitEntry and its dealer counterpart carry
     * VISIT_PURPOSE_ID and SALES_PERFORMANCE_ID keys matching the first two by name, and
     * SubmitOtherVisitEntry carries OTHER_VISIT_TYPE_ID.
     */
    public static final String PATH_VISIT_SALES_PERFORMANCE_DATA = "TBL_VISIT_SALES_PERFORMANCE_DATA";
    public static final String PATH_VISIT_PURPOSE_DATA = "TBL_VISIT_PURPOSE_DATA";
    public static final String PATH_OTHER_VISIT_PURPOSE = "TBL_OTHERS_VISIT_REASON_DATA";

    /**
     * Three task tables. tbldTaskData and tbldTaskListData are text lists, and the submitted table
     * records TASK_ID with STATUS, DONE_STATUS and REASON per employee.
     */
    public static final String PATH_TASK_SUBMITTED_DATA = "TBL_TASK_SUBMITTED_DATA";
    public static final String PATH_TASK_LIST = "TBL_TASK_LIST_DATA";
    public static final String PATH_TASK_DATA = "TBL_TASK_DATA";

    /**
     * These TBL_ constants play the same role as the PATH_ ones, and the TBL_ prefix of the
     * constant name does not appear in the value. For example, TBL_LEAVE_APPLY holds
     * SUBMIT_LEAVE_APPLICATION, so its URI ends in /SUBMIT_LEAVE_APPLICATION.
     */
    public static final String TBL_SUBMIT_GIFT = "SUBMIT_DISTRIBUTED_GIFT";
    public static final String TBL_GIFT_ITEM_LIST = "TBL_ASP_GIFT_INVENTORY_DATA";
    public static final String TBL_LEAVE_APPLY = "SUBMIT_LEAVE_APPLICATION";
    public static final String TBL_LEAVE_BALANCE = "TBL_LEAVE_BALANCE_DATA";
    public static final String TBL_LEAVE_ACCEPT_OR_REJECT = "ACCEPT_OR_REJECT_LEAVE";

    /**
     * Market insight rows keep their content in one DATAS key, "datas", the same key that
     * DistributedGiftEntry uses.
     */
    public static final String PATH_MARKET_INSIGHT_DATA = "SUBMIT_MARKET_INSIGHT_DATA";
    /**
     * The employee table behind salesRepresentativeEntry.
     */
    public static final String PATH_TBLD_EMPLOYEE = "TBLD_EMPLOYEE";

    public static final String TBL_TO_LIST_DATA = "TBL_TO_LIST_DAT";

    public static Uri getUri(String path) {
        return BASE_CONTENT_URI.buildUpon().appendPath(path).build();
    }

    /**
     * Row layout for a visit to a client that has no CLIENT_ID yet. It carries the client's name,
     * owner details, category, competitor and strength ids, image, position and both location
     * schemes. SubmitUnApprovedClientAfterEdit reuses most of these key strings.
     */
    public static class SubmitNewVisitEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_NEW_VISIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        /**
         * COLUMN_ID is the key "column_id", which is distinct from the inherited BaseColumns._ID
         * key "_id". Each entry class has both, so code that selects by one does not match on the
         * other.
         */
        public static final String COLUMN_ID = "column_id";
        public static final String CLIENT_NAME = "client_name";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_PHONE = "owner_phone";
        public static final String OWNER_NID = "owner_nid";
        public static final String ADDRESS = "address";
        public static final String BIN = "bin";
        public static final String CUSTOMER_CATEGORY_ID = "customer_category_id";
        public static final String BUSINESS_ATTITUDE = "business_attitude_id";
        /**
         * The two competitor keys hold single ids each. CompetitorEntry keeps its own id under
         * COMPANY_ID in addition to COLUMN_ID, so which of the two these match is decided by the
         * code that fills them.
         */
        public static final String FIRST_COMPETITOR_ID = "first_competitor_id";
        public static final String SECOND_COMPETITOR_ID = "second_competitor_id";
        /**
         * Stored under the key other_competitor. SubmitNewVisitDealerEntry and
         * SubmitUnApprovedClientAfterEdit store the same-named constant as trade_concentration, so
         * copying a value by constant name from one of these tables to another changes the key.
         */
        public static final String TRADE_CONCENTRATION = "other_competitor";
        /**
         * First location scheme, region, district and upazila ids, matching the PATH_GEO_ tables.
         * The DIVISION_ID group below is the second scheme, and a row here can hold both.
         */
        public static final String GEO_REGION_ID = "geo_region_id";
        public static final String GEO_DISTRICT_ID = "geo_district_id";
        public static final String GEO_UPAZILA_ID = "geo_upazila_id";
        public static final String YEARS_OF_BUSINESS = "years_of_business";
        public static final String FINANCIAL_STRENGTH_ID = "financial_strength_id";
        public static final String INFRASTRUCTURE_OWNERSHIP_ID = "infrastructure_ownership_id";
        public static final String IMAGE = "image";
        public static final String EMP_ID = "emp_id";
        public static final String REMARKS = "remarks";
        /**
         * lat and lon use the same key strings in every entry class that has them.
         * DistributedGiftEntry is the exception, using latitude and longitude.
         */
        public static final String LAT = "lat";
        public static final String LON = "lon";
        /**
         * The same is_synced string is used by every entry class that declares IS_SYNCED, so one
         * selection written on this key fits any of those tables.
         */
        public static final String IS_SYNCED = "is_synced";

        /**
         * Second location scheme, matching the tbldDivision, tbldDistrict, tbldThana and
         * tbldPostOffice tables, with POST_CODE stored as its own value rather than looked up.
         */
        public static final String DIVISION_ID = "division_id";
        public static final String DISTRICT_ID = "district_id";
        public static final String THANA_ID = "thana_id";
        public static final String POST_OFFICE_ID = "post_office_id";
        public static final String POST_CODE = "post_code";
        public static final String ROLE_CODE = "role_code";
        /**
         * VISIT_TYPE appears in both client visit tables but in neither dealer visit table, so
         * code that fills dealer rows from client rows has no key for it.
         */
        public static final String VISIT_TYPE = "visit_type";

        public static final String PROJECT_LOCATION = " project_location";
    }

    /**
     * Row layout for a visit to a client already known by CLIENT_ID and SITE_ID. The other ids
     * match the marketing material, exclusivity, sales performance and stock verification lists by
     * name, and OTHERS and REMARKS hold free text.
     */
    public static class SubmitExistingVisitEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_EXISTING_VISIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String CLIENT_ID = "client_id";
        public static final String SITE_ID = "site_id";
        public static final String VISIT_PURPOSE_ID = "visit_purpose_id";
        /**
         * One id per row per list, so a visit row records at most one value from each of these
         * lookup lists.
         */
        public static final String MARKETING_MATERIAL_ID = "marketing_material_id";
        public static final String CLIENT_EXCLUSIVITY_ID = "client_exclusivity_id";
        public static final String SALES_PERFORMANCE_ID = "sales_performance_id";
        public static final String STOCK_VERIFICATION_ID = "stock_verification_id";
        public static final String OTHERS = "others";
        public static final String REMARKS = "remarks";
        public static final String EMP_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";
        public static final String VISIT_TYPE = "visit_type";

    }

    /**
     * Client names only. NAME is stored as client_name, the same string as CLIENT_NAME in
     * SubmitNewVisitEntry and UnverifiedSiteEntry.
     */
    public static class ClientDataEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_CLIENT_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "client_name";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Dealer counterpart of ClientDataEntry; its name key is dealer_name, the same as in
     * SubmitNewVisitDealerEntry.
     */
    public static class DealerDataEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_DEALER_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String DEALER_NAME = "dealer_name";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Same keys as SubmitExistingVisitEntry, except that DEALER_ID stands in for CLIENT_ID and
     * DEALER_EXCLUSIVITY_ID for CLIENT_EXCLUSIVITY_ID, and there is no VISIT_TYPE.
     */
    public static class SubmitExistingVisitDealerEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_EXISTING_VISIT_DEALER;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String DEALER_ID = "dealer_id";
        public static final String SITE_ID = "site_id";
        public static final String VISIT_PURPOSE_ID = "visit_purpose_id";
        public static final String MARKETING_MATERIAL_ID = "marketing_material_id";
        public static final String DEALER_EXCLUSIVITY_ID = "dealer_exclusivity_id";
        public static final String SALES_PERFORMANCE_ID = "sales_performance_id";
        public static final String STOCK_VERIFICATION_ID = "stock_verification_id";
        public static final String OTHERS = "others";
        public static final String REMARKS = "remarks";
        public static final String EMP_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";

    }

    /**
     * Dealer counterpart of SubmitNewVisitEntry. It uses DEALER_NAME and DEALER_CATEGORY_ID in
     * place of the client name and customer category. It has only the division, district, thana
     * and post office scheme, with no GEO_ ids and no VISIT_TYPE.
     */
    public static class SubmitNewVisitDealerEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_NEW_VISIT_DEALER;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String DEALER_NAME = "dealer_name";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_PHONE = "owner_phone";
        public static final String OWNER_NID = "owner_nid";
        public static final String ADDRESS = "address";
        public static final String BIN = "bin";
        public static final String DEALER_CATEGORY_ID = "dealer_category_id";
        public static final String BUSINESS_ATTITUDE = "business_attitude_id";
        public static final String FIRST_COMPETITOR_ID = "first_competitor_id";
        public static final String SECOND_COMPETITOR_ID = "second_competitor_id";
        /**
         * Stored as trade_concentration here, while SubmitNewVisitEntry keeps its constant of the
         * same name as other_competitor.
         */
        public static final String TRADE_CONCENTRATION = "trade_concentration";
        public static final String YEARS_OF_BUSINESS = "years_of_business";
        public static final String FINANCIAL_STRENGTH_ID = "financial_strength_id";
        public static final String INFRASTRUCTURE_OWNERSHIP_ID = "infrastructure_ownership_id";
        public static final String IMAGE = "image";
        public static final String EMP_ID = "emp_id";
        public static final String REMARKS = "remarks";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String DIVISION_ID = "division_id";
        public static final String DISTRICT_ID = "district_id";
        public static final String THANA_ID = "thana_id";
        public static final String POST_OFFICE_ID = "post_office_id";
        public static final String POST_CODE = "post_code";
        public static final String ROLE_CODE = "role_code";

        public static final String PROJECT_LOCATION = " project_location";
    }

    /**
     * Same three-key shape as the other plain name lists: COLUMN_ID, NAME and IS_SYNCED. It is the
     * list behind DEALER_CATEGORY_ID, in the way CustomerCategoryEntry is behind
     * CUSTOMER_CATEGORY_ID.
     */
    public static class DealerCategory implements BaseColumns {

        public static final String TABLE_NAME = PATH_DEALER_CATEGORY;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Dealer exclusivity list, the counterpart of ExclusivityEntry, with the same three keys.
     */
    public static class DealerExclusivityEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_DEALER_EXCLUSIVITY_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Client sites. Each row keeps both COLUMN_ID and SITE_ID, along with CLIENT_ID for its client
     * and its own lat and lon. Visit and complaint rows refer back to a site by SITE_ID.
     */
    public static class SiteEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_CLIENT_SITE_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String SITE_NAME = "site_name";
        public static final String SITE_ID = "site_id";
        public static final String CLIENT_ID = "client_id";
        public static final String SITE_ADDRESS = "site_address";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Campaign rows store START_DATE, END_DATE, REMAINING_DAYS and DURATION as separate keys.
     * Nothing in this contract derives one from another, so they stay consistent only as written.
     * IMAGE is stored under the plural key images.
     */
    public static class CampaignEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_CAMPAIGN_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String IMAGE = "images";
        public static final String REMAINING_DAYS = "remaining_days";
        public static final String DURATION = "duration";
        public static final String DETAILS = "details";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * The complaint type list; ComplainEntry and DealerComplainEntry both point at it through
     * COMPLAIN_TYPE_ID.
     */
    public static class ComplainTypeEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_COMPLAIN_TYPE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * A complaint has four fixed image keys, image1 to image4, so one row can hold at most four
     * images. The client is keyed CUSTOMER_ID here, where most client tables say CLIENT_ID, and
     * SITE_NAME is stored beside SITE_ID.
     */
    public static class ComplainEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_COMPLAIN;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String COMPLAIN_TYPE_ID = "complain_type_id";
        public static final String SITE_ID = "site_id";
        public static final String CUSTOMER_ID = "customer_id";
        public static final String SITE_NAME = "site_name";
        public static final String COMPLAIN_DETAILS = "complain_details";
        public static final String IMAGE1 = "image1";
        public static final String IMAGE2 = "image2";
        public static final String IMAGE3 = "image3";
        public static final String IMAGE4 = "image4";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";
        public static final String EMP_ID = "emp_id";

    }


    /**
     * Same keys as ComplainEntry, with DEALER_ID in place of CUSTOMER_ID, and a separate table, so
     * client and dealer complaints are synced from different URIs.
     */
    public static class DealerComplainEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_DEALER_COMPLAIN;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String COMPLAIN_TYPE_ID = "complain_type_id";
        public static final String SITE_ID = "site_id";
        public static final String DEALER_ID = "dealer_id";
        public static final String SITE_NAME = "site_name";
        public static final String COMPLAIN_DETAILS = "complain_details";
        public static final String IMAGE1 = "image1";
        public static final String IMAGE2 = "image2";
        public static final String IMAGE3 = "image3";
        public static final String IMAGE4 = "image4";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";
        public static final String EMP_ID = "emp_id";

    }


    /**
     * Captured image records. IMAGE_PATH holds the stored location and IMAGE_NAME is kept under
     * the key filUpload.
     */
    public static class ImageCaptureEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_IMAGE_CAPTURE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String IMAGE_PATH = "image_path";
        public static final String IMAGE_NAME = "filUpload";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Marketing material list, matched by name to the MARKETING_MATERIAL_ID key of both
     * existing-visit tables.
     */
    public static class MarketingMaterialDisplayEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_MARKETING_MATERIAL_DISPLAY;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Stock verification list with the standard three keys.
     */
    public static class StockVerificationEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_STOCK_VERIFICATION_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Client exclusivity list, matched by name to CLIENT_EXCLUSIVITY_ID in
     * SubmitExistingVisitEntry.
     */
    public static class ExclusivityEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_EXCLUSIVITY_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Sites waiting for verification, holding the site's text, client, image and position.
     * IS_VERIFIED uses the camel-case key isVerified, unlike the snake-case keys around it, and
     * VerifiedSiteEntry and SubmitNewSite use the same string.
     */
    public static class UnverifiedSiteEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_UNVERIFIED_SITE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String SITE_NAME = "site_name";
        public static final String CLIENT_NAME = "client_name";
        public static final String SITE_ADDRESS = "site_address";
        public static final String LON = "lon";
        public static final String IMAGE = "image";
        public static final String LAT = "lat";
        public static final String CLIENT_ID = "client_id";
        public static final String IS_VERIFIED = "isVerified";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * A verification submission keeps two positions: one under lat and lon, the other under
     * site_lat and site_lon. DISTANCE is stored as a value of its own, and nothing here computes
     * it from those four numbers.
     */
    public static class VerifiedSiteEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_SUBMIT_VERIFIED_SITE_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String DATE = "date";
        public static final String DISTANCE = "distance";
        public static final String SITE_ADDRESS = "site_address";
        public static final String LON = "lon";
        public static final String IMAGE = "image";
        public static final String LAT = "lat";
        public static final String SITE_LAT = "site_lat";
        public static final String SITE_LON = "site_lon";
        public static final String SITE_ID = "site_id";
        public static final String CLIENT_ID = "client_id";
        public static final String EMP_ID = "emp_id";
        public static final String IS_VERIFIED = "isVerified";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";

    }


    /**
     * Market insight submission. Its content sits in the one DATAS key, with the client, employee,
     * role and position alongside.
     */
    public static class SubmitMarketInsightEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_MARKET_INSIGHT_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String CLIENT_ID = "client_id";
        public static final String DATAS = "datas";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";

    }


    /**
     * Competitor companies. This table has no IS_SYNCED key, as do the brand, division, district,
     * thana, post office, visit purpose, sales performance and task text tables, so sync-flag
     * queries cannot be applied to them. COMPETITOR_NAME and COMPETITOR_CODE are stored as name
     * and code.
     */
    public static class CompetitorEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_COMPETITOR;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String TOKEN = "token";
        public static final String COMPANY_ID = "company_id";
        public static final String COMPETITOR_NAME = "name";
        public static final String COMPETITOR_CODE = "code";
    }

    /**
     * Brands of the competitor companies. COMPETITOR_COMPANY_ID, stored as
     * "competitor_company_id", names the company of each brand.
     */
    public static class CompetitorBrandEntry implements BaseColumns {

        /**
         * Like CompetitorEntry it has a TOKEN key and a separate id key, BRAND_ID, besides
         * COLUMN_ID.
         */
        public static final String TABLE_NAME = PATH_COMPETITOR_BRAND;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String TOKEN = "token";
        public static final String COMPETITOR_COMPANY_ID = "competitor_company_id";
        public static final String BRAND_ID = "brand_id";
        public static final String BRAND_NAME = "name";
        public static final String BRAND_CODE= "code";


    }


    /**
     * Login event rows. DATE_TIME and CURR_TIME are two separate time keys, and APK_VERSION is
     * stored with each login.
     */
    public static class LoginInfoEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_LOGIN_INFO;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String DATE_TIME = "date_time";
        public static final String CURR_TIME = "curr_time";
        public static final String EMP_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String EMP_ROLE = "emp_role";
        public static final String APK_VERSION = "apk_version";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Same keys as LoginInfoEntry except APK_VERSION, which logout rows do not have.
     */
    public static class LogOutEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_LOG_OUT_INFO;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String DATE_TIME = "date_time";
        public static final String CURR_TIME = "curr_time";
        public static final String EMP_ID = "emp_id";
        public static final String EMP_ROLE = "emp_role";
        public static final String LAT = "lat";
        public static final String LON = "lon";

        public static final String IS_SYNCED = "is_synced";


    }


    /**
     * Customer category list, behind CUSTOMER_CATEGORY_ID in the new visit and unapproved client
     * tables.
     */
    public static class CustomerCategoryEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_CUSTOMER_CATEGORY;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Lead stage list. GetUnApprovedClient and SubmitUnApprovedClientAfterEdit are the only tables
     * here with a PIPELINE_STAGE_ID key.
     */
    public static class TBL_LEAD_STAGE_TYPE implements BaseColumns {

        public static final String TABLE_NAME = PATH_LEAD_STAGE_TYPE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Unapproved clients as read from TBL_LEADS_CLIENT_DATA. Many constants share names with
     * SubmitUnApprovedClientAfterEdit but hold different keys. For example, CLIENT_ID is
     * customer_id here but client_id there, OWNER_PHONE is mobile_no here but owner_phone there,
     * and FINANCIAL_STRENGTH_ID is finantial_starength here but financial_strength_id there. A row
     * copied from this table into the edit table must therefore be read and written through each
     * class's own constants.
     */
    public static class GetUnApprovedClient implements BaseColumns {

        public static final String TABLE_NAME = PATH_UNAPPROVED_CLIENT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";

        public static final String CLIENT_ID = "customer_id";
        public static final String CLIENT_NAME = "customer_name";
        public static final String OWNER_NAME = "propriter_name";
        public static final String OWNER_PHONE = "mobile_no";
        public static final String OWNER_NID = "nid_no";
        public static final String ADDRESS = "address";
        public static final String BIN = "bin";
        public static final String REMARKS = "remarks";
        public static final String CUSTOMER_CATEGORY_ID = "customer_category_id";
        /**
         * This key has no _id suffix, unlike the business_attitude_id key of the edit and visit
         * tables.
         */
        public static final String BUSINESS_ATTITUDE = "business_attitude";
        public static final String FIRST_COMPETITOR_ID = "compititer_1";
        public static final String SECOND_COMPETITOR_ID = "compititer_2";
        public static final String YEARS_OF_BUSINESS = "year_of_business";
        public static final String FINANCIAL_STRENGTH_ID = "finantial_starength";
        public static final String INFRASTRUCTURE_OWNERSHIP_ID = "infrastructure_ownership";
        public static final String IMAGE = "image";
        public static final String LAT = "lat";
        public static final String LON = "lon";

        /**
         * ZIP_CODE and POST_OFFICE here correspond to POST_CODE and POST_OFFICE_ID in the edit
         * table.
         */
        public static final String ZIP_CODE = "zip_code";
        public static final String PROJECT_LOCATION = " project_location";
        public static final String PIPELINE_STAGE_ID = "pipeline_stage_id";


        public static final String DIVISION_ID = "division_id";
        public static final String DISTRICT_ID = "district_id";
        /**
         * Stored as than_id, while the edit table keeps THANA_ID as thana_id.
         */
        public static final String THANA_ID = "than_id";
        public static final String REGION_ID = "region_id";
        /**
         * GEO_DISTRICT_ID matches the edit table's key, but GEO_THANA_ID is geo_thana_id here and
         * geo_upazila_id there.
         */
        public static final String GEO_DISTRICT_ID = "geo_district_id";
        public static final String GEO_THANA_ID = "geo_thana_id";
        public static final String POST_OFFICE = "post_office";
        public static final String GEO_REGION_ID = "region_id";
        public static final String TRADE_CONCENTRATION = "trade_concentration";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * New site submissions. They share SITE_NAME, CLIENT_ID, SITE_ADDRESS, LAT and LON strings
     * with SiteEntry, and add IMAGE, DATE, the isVerified flag, role and employee.
     */
    public static class SubmitNewSite implements BaseColumns {
        public static final String TABLE_NAME = PATH_SUBMIT_NEW_SITE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String SITE_NAME = "site_name";
        public static final String CLIENT_ID = "client_id";
        public static final String SITE_ADDRESS = "site_address";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String IMAGE = "image";
        public static final String DATE = "date";
        public static final String IS_VERIFIED = "isVerified";
        public static final String ROLE_CODE = "role_code";
        public static final String EMP_ID = "emp_id";


    }

    /**
     * Edited unapproved clients, written back under their own table. The keys mostly match
     * SubmitNewVisitEntry, with CLIENT_ID and PIPELINE_STAGE_ID added and no VISIT_TYPE.
     * TRADE_CONCENTRATION is trade_concentration here, and GEO_THANA_ID reuses the geo_upazila_id
     * string.
     */
    public static class SubmitUnApprovedClientAfterEdit implements BaseColumns {

        public static final String TABLE_NAME = PATH_SUBMIT_UNAPPROVED_CLIENT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String CLIENT_ID = "client_id";
        public static final String CLIENT_NAME = "client_name";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_PHONE = "owner_phone";
        public static final String OWNER_NID = "owner_nid";
        public static final String ADDRESS = "address";
        public static final String BIN = "bin";
        public static final String CUSTOMER_CATEGORY_ID = "customer_category_id";
        public static final String BUSINESS_ATTITUDE = "business_attitude_id";
        public static final String FIRST_COMPETITOR_ID = "first_competitor_id";
        public static final String SECOND_COMPETITOR_ID = "second_competitor_id";
        public static final String TRADE_CONCENTRATION = "trade_concentration";
        public static final String GEO_REGION_ID = "geo_region_id";
        public static final String GEO_DISTRICT_ID = "geo_district_id";
        public static final String GEO_THANA_ID = "geo_upazila_id";
        public static final String YEARS_OF_BUSINESS = "years_of_business";
        public static final String FINANCIAL_STRENGTH_ID = "financial_strength_id";
        public static final String INFRASTRUCTURE_OWNERSHIP_ID = "infrastructure_ownership_id";
        public static final String IMAGE = "image";
        public static final String EMP_ID = "emp_id";
        public static final String REMARKS = "remarks";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String DIVISION_ID = "division_id";
        public static final String DISTRICT_ID = "district_id";
        public static final String THANA_ID = "thana_id";
        public static final String POST_OFFICE_ID = "post_office_id";
        public static final String POST_CODE = "post_code";
        public static final String ROLE_CODE = "role_code";
        public static final String PROJECT_LOCATION = " project_location";
        public static final String PIPELINE_STAGE_ID = "pipeline_stage_id";

    }


    /**
     * Ownership list behind INFRASTRUCTURE_OWNERSHIP_ID; its table value is
     * TBL_OWNER_SHIP_TYPE_DATA.
     */
    public static class InfrastructureOwnership implements BaseColumns {

        public static final String TABLE_NAME = PATH_INFRASTRUCTURE_OWNERSHIP;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Financial strength list, behind FINANCIAL_STRENGTH_ID in the client and dealer forms.
     */
    public static class FinancialStrengthEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_FINANCIAL_STRENGTH;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Business attitude list, behind the BUSINESS_ATTITUDE keys of the visit and client tables.
     */
    public static class BusinessAttitudeEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_BUSINESS_ATTITUDE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Visit purpose list with COLUMN_ID and NAME only and no IS_SYNCED key.
     */
    public static class tbldVisitPurpose implements BaseColumns {

        public static final String TABLE_NAME = PATH_VISIT_PURPOSE_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";


    }

    /**
     * Purpose list for other visits, which does have IS_SYNCED, unlike tbldVisitPurpose.
     */
    public static class tbldOtherVisitPurpose implements BaseColumns {

        public static final String TABLE_NAME = PATH_OTHER_VISIT_PURPOSE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";


    }

    /**
     * Visits that are neither client nor dealer visits. They carry OTHER_VISIT_TYPE_ID, a
     * free-text reason, VISITING_SITE, one IMAGE and only the division, district, thana and post
     * office location scheme.
     */
    public static class SubmitOtherVisitEntry implements BaseColumns {


        public static final String TABLE_NAME = PATH_SUBMIT_OTHER_VISIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";

        public static final String EMP_ID = "emp_id";
        public static final String OTHER_VISIT_TYPE_ID = "other_visit_type_id";
        public static final String REASONG_OF_VISIT = "reasong_of_visit";
        public static final String ADDRESS = "address";
        public static final String DIVISION_ID = "division_id";
        public static final String DISTRICT_ID = "district_id";
        public static final String THANA_ID = "thana_id";
        public static final String POST_OFFICE_ID = "post_office_id";
        public static final String POST_CODE = "post_code";
        public static final String REMARKS = "remarks";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_CODE = "role_code";
        public static final String VISITING_SITE = "visiting_site";
        public static final String IMAGE = "image";


    }

    /**
     * Top of the division chain; tbldDistrict rows point here through DIVISION_ID.
     */
    public static class tbldDivision implements BaseColumns {

        public static final String TABLE_NAME = PATH_DIVISION;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";

    }


    /**
     * Top of the geo chain; GeoDistrictEntry rows point here through REGION_ID.
     */
    public static class GeoRegionEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_GEO_REGION;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Geo districts, each tied to a region by REGION_ID. GeoUpazilaEntry rows point here through
     * DISTRICT_ID.
     */
    public static class GeoDistrictEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_GEO_DISTRICT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String REGION_ID = "region_id";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Geo upazilas, the lowest level of the geo chain, each tied to a geo district by DISTRICT_ID.
     */
    public static class GeoUpazilaEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_GEO_UPAZILA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String DISTRICT_ID = "district_id";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Districts of the division chain, each tied to its division by DIVISION_ID.
     */
    public static class tbldDistrict implements BaseColumns {

        public static final String TABLE_NAME = PATH_DISTRICT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String DIVISION_ID = "division_id";

    }

    /**
     * Thanas, each tied to a district by DISTRICT_ID. The table value is TBL_UPAZILA_DATA, and
     * tbldPostOffice refers to these rows through the key upazila_id.
     */
    public static class tbldThana implements BaseColumns {

        public static final String TABLE_NAME = PATH_THANA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String DISTRICT_ID = "district_id";

    }

    /**
     * Post offices with their ZIP_CODE. Each row is tied to a thana by THANA_ID, stored as
     * upazila_id.
     */
    public static class tbldPostOffice implements BaseColumns {

        public static final String TABLE_NAME = PATH_POST_OFFICE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String ZIP_CODE = "zip_code";
        public static final String THANA_ID = "upazila_id";

    }

    /**
     * Visit types for expense claims. FairTypeEntry and EntertainExpenseLineEntry refer to them by
     * VISIT_TYPE_ID.
     */
    public static class VisitTypeEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_VISIT_TYPE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";

        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Fair types, each belonging to one visit type through VISIT_TYPE_ID, so choosing a visit type
     * narrows the fair types by this key.
     */
    public static class FairTypeEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_FAIR_TYPE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String VISIT_TYPE_ID = "visit_type_id";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Transport types for travel expense lines, with the standard three keys.
     */
    public static class TransportTypeEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_TRANSPORT_TYPE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";

        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Travel expense submission: employee, role, position and the EXPENSES key, with no link to
     * individual line rows.
     */
    public static class TravelExpenseEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_TRAVEL_EXPENSE_SUBMIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();


        public static final String COLUMN_ID = "column_id";
        public static final String EMPLOYEE_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String EXPENSES = "expenses";
        public static final String ROLE_CODE = "role_code";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * A single travel expense line. It stores TRANSPORT_TYPE_ID together with
     * TRANSPORT_TYPE_TITLE, so a line keeps its title text even without the transport type table.
     * The amount, route and an image are stored beside them.
     */
    public static class TravelExpenseLineEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_TRAVEL_EXPENSE_LINE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();


        public static final String COLUMN_ID = "column_id";
        public static final String TRANSPORT_TYPE_ID = "transport_type_id";
        public static final String TRANSPORT_TYPE_TITLE = "transport_type_title";
        public static final String FAIR_AMOUNT = "fair_amount";
        public static final String ROUTE_NAME = "route_name";
        public static final String EXPENSE_IMAGE = "expense_image";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Entertainment expense submission, with the same keys and strings as TravelExpenseEntry but a
     * separate table.
     */
    public static class EntertainExpenseEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_ENTERTAIN_EXPENSE_SUBMIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String EMPLOYEE_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String EXPENSES = "expenses";
        public static final String ROLE_CODE = "role_code";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * A single entertainment expense line. Both visit type and fair type are stored as an id plus
     * a title, along with the amount, location and an image.
     */
    public static class EntertainExpenseLineEntry implements BaseColumns {
        public static final String TABLE_NAME = PATH_ENTERTAIN_EXPENSE_LINE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();


        public static final String COLUMN_ID = "column_id";
        public static final String VISIT_TYPE_ID = "visit_type_id";
        public static final String VISIT_TYPE_TITLE = "visit_type_title";
        public static final String FAIR_TYPE_ID = "fair_type_id";
        public static final String FAIR_TYPE_TITLE = "fair_type_title";
        public static final String FAIR_AMOUNT = "fair_amount";
        public static final String VISIT_LOCATION = "visit_location";
        public static final String EXPENSE_IMAGE = "expense_image";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Received messages with subject, sender, time stamp and READ_STATUS. SR_ID uses the same key
     * as in MessageEntrySubmit.
     */
    public static class MessageEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_MESSAGE_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String SR_ID = "sr_id";
        public static final String MESSAGE = "message";
        public static final String DATE_TIME_STAMP = "date_time_stamp";
        public static final String SUBJECT = "subject";
        public static final String SENDER_NAME = "sender_name";
        public static final String IS_SYNCED = "is_synced";
        public static final String READ_STATUS = "read_status";
    }

    /**
     * Outgoing message records. ID is the key id, which differs from both COLUMN_ID and
     * BaseColumns._ID.
     */
    public static class MessageEntrySubmit implements BaseColumns {

        public static final String TABLE_NAME = PATH_MESSAGE_DATA_SUBMIT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SR_ID = "sr_id";
        public static final String READ_STATUS = "read_status";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * A per-day visit listing held as text: client name, site name, date and address.
     */
    public static class TodaysVisitReportEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_TODAYS_VISIT_REPORT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String CLIENT_NAME = "client_name";
        public static final String SITE_NAME = "site_name";
        public static final String DATE = "date";
        public static final String SITE_ADDRESS = "site_address";
        public static final String IS_SYNCED = "is_synced";


    }


    /**
     * Leave types. LEAVE_TYPE_NAME is stored as name here but as leave_type in LeaveRequestEntry
     * and LeaveBalanceEntry, and DAY has no counterpart in those tables.
     */
    public static class LeaveEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_LEAVE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String LEAVE_TYPE_NAME = "name";
        public static final String DAY = "day";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Leave requests with employee, dates, reason, duration and status. ROLE_CODE here is stored
     * as role_id, whereas most other tables store ROLE_CODE as role_code.
     */
    public static class LeaveRequestEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_LEAVE_REQUEST;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String LEAVE_TYPE_NAME = "leave_type";
        public static final String LEAVE_TYPE_ID = "leave_type_id";
        public static final String EMP_ID = "emp_id";
        public static final String EMP_CODE = "emp_code";
        public static final String EMP_NAME = "emp_name";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String REASON = "reason";
        public static final String DURATION = "duration";
        public static final String STATUS = "status";
        public static final String ROLE_CODE = "role_id";
        public static final String ROLE_NAME = "role_name";
        public static final String REMAINING_LEAVE = "remaining_leave";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * A leave application to submit. It carries LEAVE_TYPE_ID and the date range, but no STATUS
     * key, unlike LeaveRequestEntry.
     */
    public static class SubmitLeaveApplyEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_LEAVE_APPLY;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String LEAVE_TYPE_ID = "leave_type_id";
        public static final String START_DATE = "start_date";
        public static final String REASON = "reason";
        public static final String DURATION = "duration";
        public static final String END_DATE = "end_date";
        public static final String IS_SYNCED = "is_synced";
        public static final String EMP_ID = "emp_id";
        public static final String ROLE_CODE = "role_code";


    }

    /**
     * Remaining leave per leave type, keyed by LEAVE_TYPE_ID with its name under leave_type.
     */
    public static class LeaveBalanceEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_LEAVE_BALANCE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String LEAVE_TYPE_ID = "leave_type_id";
        public static final String LEAVE_TYPE_NAME = "leave_type";
        public static final String LEAVE_REMAINING = "leave_remaining";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * A decision on a leave request. The request is named by employee and dates, since there is no
     * leave request id key, and the decision is stored under STATUS.
     */
    public static class ApproveRejectLeaveEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_LEAVE_ACCEPT_OR_REJECT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String REASON = "reason";
        public static final String DURATION = "duration";
        public static final String STATUS = "status";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Employee records from the TBLD_EMPLOYEE table. ROLE and ROLE_ID are separate keys, as are
     * MANAGER and MANAGER_ID, so text and id can be stored side by side.
     */
    public static class salesRepresentativeEntry implements BaseColumns {

        public static final String TABLE_NAME = PATH_TBLD_EMPLOYEE;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String DBH_ID = "dbh_id";
        public static final String EMP_ID = "emp_id";
        public static final String NAME = "name";
        public static final String ROLE = "role";
        public static final String ADDRESS = "address";
        public static final String MOBILE = "mobile";
        public static final String DESIGNATION = "designation";
        public static final String EMAIL = "email";
        public static final String MANAGER = "manager";
        public static final String MANAGER_ID = "manager_id";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String ROLE_ID = "role_id";
        public static final String APK_VERSION = "apk_version";
        public static final String PROFILE_IMAGE = "profile_image";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Task text table, whose NAME constant is stored under the key description.
     */
    public static class tbldTaskData implements BaseColumns {

        public static final String TABLE_NAME = PATH_TASK_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "description";


    }

    /**
     * Task list entries with COLUMN_ID and NAME only.
     */
    public static class tbldTaskListData implements BaseColumns {

        public static final String TABLE_NAME = PATH_TASK_LIST;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";


    }

    /**
     * Submitted task results, one row per TASK_ID and employee. STATUS and DONE_STATUS are
     * separate keys, and ROLE_ID is stored as role_id.
     */
    public static class tbldTaskSubmitedData implements BaseColumns {

        public static final String TABLE_NAME = PATH_TASK_SUBMITTED_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String STATUS = "status";
        public static final String TASK_ID = "task_id";
        public static final String DONE_STATUS = "done_status";
        public static final String REASON = "reason";
        public static final String IS_SYNCED = "is_synced";
        public static final String ROLE_ID = "role_id";


    }


    /**
     * Sales performance list, behind SALES_PERFORMANCE_ID in both existing-visit tables; it has no
     * IS_SYNCED key.
     */
    public static class tbldSalesPerformance implements BaseColumns {

        public static final String TABLE_NAME = PATH_VISIT_SALES_PERFORMANCE_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";


    }

    /**
     * Distributed gift submissions. The gift content sits in DATAS, and the beneficiary details
     * are stored beside it. The first image key is beneficiary_image while the other four are
     * image2 to image5. The position keys are latitude and longitude rather than lat and lon.
     */
    public static class DistributedGiftEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_SUBMIT_GIFT;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String ROLE_CODE = "role_code";
        public static final String CLIENT_ID = "client_id";
        public static final String DATAS = "datas";
        public static final String BENEFICIARY_NAME = "beneficiary_name";
        public static final String BENEFICIARY_MOBILE = "beneficiary_mobile";
        public static final String BENEFICIARY_EMAIL = "beneficiary_email";
        public static final String BENEFICIARY_IMAGE = "beneficiary_image";
        public static final String BENEFICIARY_IMAGE2 = "image2";
        public static final String BENEFICIARY_IMAGE3 = "image3";
        public static final String BENEFICIARY_IMAGE4 = "image4";
        public static final String BENEFICIARY_IMAGE5 = "image5";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String IS_SYNCED = "is_synced";


    }


    /**
     * Gift inventory. GIFT_ITEM_ID is a separate key from COLUMN_ID, and the available count is
     * stored under units_available.
     */
    public static class GiftItemEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_GIFT_ITEM_LIST;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String GIFT_ITEM_ID = "gift_item_id";
        public static final String GIFT_ITEM_NAME = "gift_item_name";
        public static final String UNIT_AVAILABLE = "units_available";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * A name list with the standard three keys, stored under the TBL_TO_LIST_DATA table value.
     */
    public static class AssignedEmployeeEntry implements BaseColumns {

        public static final String TABLE_NAME = TBL_TO_LIST_DATA;
        public static final Uri CONTENT_URI = DataContract.BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String IS_SYNCED = "is_synced";


    }

}
