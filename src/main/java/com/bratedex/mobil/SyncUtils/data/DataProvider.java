/*
 * Exposes the app's local SQLite tables to other components through one Android ContentProvider,
 * so they use content Uris and ContentResolver calls instead of opening the database themselves. A
 * static UriMatcher turns the single path segment of each Uri into an integer code. The query,
 * insert, delete and update methods each switch on that code to pick a table name, then pass the
 * caller's projection, values, selection and arguments unchanged to SQLiteQueryBuilder or
 * SQLiteDatabase. They all draw their database from the DBHandler that onCreate stores in db.
 * Insert, delete and update each end by notifying observers of the same Uri, and a Uri the matcher
 * does not know makes any of the four operations throw IllegalArgumentException.
 */
package com.bratedex.mobil.SyncUtils.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Each path segment registered in buildUriMatcher is spelled exactly like the table name that the
 * switches below use, so a Uri ending in TBL_CLIENT_DATA reads and writes the TBL_CLIENT_DATA
 * table. Adding a table therefore takes four things: a code constant, an addURI entry, and a case
 * in each of query, insert, delete and update. If a code is left out of one switch, that operation
 * falls to its default and throws for the Uri, while the other operations keep working.
 */
public class DataProvider extends ContentProvider {
    //contains the initialized database
    DBHandler db;

    //Initializing the Uri constant
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    //Contains static integer constants for the different code
    static final int  EMPLOYEE = 4;
    /**
     * The codes only need to be distinct compile-time int constants, because switch labels demand
     * that, and none may equal UriMatcher.NO_MATCH (-1). Their numeric order means nothing, as
     * EMPLOYEE being 4 while declared first shows. Together the constants cover 1 to 66 without a
     * gap, so the next free code is 67.
     */
    static final int LOGIN_INFO = 5;
    static final int LOG_OUT_INFO = 6;
    /**
     * Codes 1 to 3 stand for the TBL_DIVISION_DATA, TBL_DISTRICT_DATA and TBL_UPAZILA_DATA tables.
     * PATH_THANA is the code whose Uri segment and table are both TBL_UPAZILA_DATA.
     */
    static final int PATH_DIVISION =1;
    static final int PATH_DISTRICT =2;
    static final int PATH_THANA =3;
    static final int VISIT_PURPOSE =7;
    static final int SALES_PERFORMANCE =8;
    /**
     * PATH_POST_OFFICE is matched from, and resolves to, the TBL_SUBOFFICE_DATA segment and table,
     * not a name that contains the constant's wording.
     */
    static final int PATH_POST_OFFICE = 9 ;
    static final int PATH_IMAGE_CAPTURE = 10;
    static final int PATH_COMPLAIN_TYPE = 11;
    static final int PATH_CLIENT_DATA = 12;
    static final int PATH_COMPLAIN = 13;
    static final int PATH_MARKETING_MATERIAL_DISPLAY =14 ;
    static final int PATH_STOCK_VERIFICATION_DATA =15 ;
    static final int PATH_EXCLUSIVITY_DATA =16;
    static final int PATH_CLIENT_SITE_DATA =17;
    static final int PATH_SUBMIT_EXISTING_VISIT = 18;
    static final int PATH_SUBMIT_NEW_VISIT = 19;
    static final int PATH_FINANCIAL_DATA = 20;
    static final int PATH_BUSINESS_ATTITUDE_DATA = 21;
    /**
     * PATH_INFRASTRUCTURE_OWNERSHIP is bound to the TBL_OWNER_SHIP_TYPE_DATA segment and table. A
     * search for the constant's wording will not find that table name.
     */
    static final int PATH_INFRASTRUCTURE_OWNERSHIP = 22;
    static final int PATH_CUSTOMER_CATEGORY =23;
    static final int PATH_COMPETITOR_BRAND =24;
    /**
     * These two codes are easy to mix up. PATH_UNAPPROVED_CLIENT (25) maps to
     * TBL_LEADS_CLIENT_DATA, and PATH_SUBMIT_UNAPPROVED_CLIENT (27) maps to
     * TBL_UNAPPROVED_CLIENT_DATA.
     */
    static final int PATH_UNAPPROVED_CLIENT =25;
    static final int PATH_SUBMIT_NEW_SITE =26;
    static final int PATH_SUBMIT_UNAPPROVED_CLIENT =27;
    static final int PATH_COMPETITOR =28;
    static final int PATH_UNVERIFIED_SITE =29;
    static final int PATH_VERIFIED_SITE_DATA =30;
    static final int PATH_MARKET_INSIGHT_DATA =31;
    static final int PATH_DEALER_DATA =32;
    static final int PATH_DEALER_EXCLUSIVITY =33;
    static final int PATH_DEALER_CATEGORY =34;
    static final int PATH_SUBMIT_EXISTING_VISIT_DEALER =35;
    static final int PATH_SUBMIT_NEW_VISIT_DEALER =36;
    static final int PATH_DEALER_COMPLAIN =37;
    /**
     * Codes 38 to 40 select TBL_REGION_DATA, TBL_GEO_DISTRICT_DATA and TBL_GEO_UPAZILA_DATA. These
     * tables are separate from the division, district and upazila tables behind codes 1 to 3, so
     * writing through one Uri leaves the other set untouched.
     */
    static final int PATH_GEO_REGION =38;
    static final int PATH_GEO_DISTRICT =39;
    static final int PATH_GEO_UPAZILA =40;
    static final int PATH_TODAYS_VISIT_REPORT = 41;
    static final int PATH_VISIT_TYPE_DATA = 42;
    static final int PATH_CAMPAIGN = 43;
    static final int PATH_MESSAGE = 44;
    /**
     * PATH_LEAD_STAGE_TYPE is tied to the TBL_STAGE_TYPE_DATA segment, and
     * PATH_ASSIGNED_EMPLOYEE_ENTRY on the next line is tied to TBL_TO_LIST_DAT. Both strings must
     * be used exactly as written.
     */
    static final int PATH_LEAD_STAGE_TYPE = 45;
    static final int PATH_ASSIGNED_EMPLOYEE_ENTRY = 46;
    static final int PATH_DISTRIBUTE_GIFT = 47;
    static final int PATH_GIFT_ITEM_LIST = 48;
    static final int PATH_TASK_LIST = 49;
    static final int PATH_TASK_DATA = 50;
    static final int PATH_TASK_SUBMITTED_DATA = 51;
    static final int PATH_MESSAGE_SUBMIT = 52;
    /**
     * PATH_VISIT_TYPE (53) is the code the matcher returns for the TBL_TA_DA_VISIT_TYPE_DATA
     * segment, so this is the case that serves that table in each switch.
     */
    static final int PATH_VISIT_TYPE = 53;
    static final int PATH_FAIR_TYPE = 54;
    static final int PATH_ENTERTAIN_EXPENSE_SUBMIT = 55;
    static final int PATH_ENTERTAIN_EXPENSE_LINE = 56;
    static final int PATH_TRANSPORT_TYPE = 57;
    static final int PATH_TRAVEL_EXPENSE_SUBMIT = 58;
    static final int PATH_TRAVEL_EXPENSE_LINE = 59;
    /**
     * PATH_LEAVE (60) reads and writes TBL_LEAVE_TYPE_DATA, and PATH_LEAVE_APPROVE_OR_REJECT (64)
     * uses the ACCEPT_OR_REJECT_LEAVE segment and table.
     */
    static final int PATH_LEAVE = 60;
    static final int PATH_LEAVE_REQUEST = 61;
    static final int PATH_SUBMIT_LEAVE_APPLICATION = 62;
    static final int PATH_LEAVE_BALANCE = 63;
    static final int PATH_LEAVE_APPROVE_OR_REJECT = 64;
    /**
     * For this code the Uri segment and the table name are both the literal string
     * PATH_SUBMIT_OTHER_VISIT, so callers must build the Uri with that exact segment.
     */
    static final int PATH_SUBMIT_OTHER_VISIT = 65;
    static final int PATH_OTHER_VISIT_PURPOSE = 66;



    private static UriMatcher buildUriMatcher()
    {
        // NO_MATCH becomes the code for the root Uri and for any Uri that no pattern fits, so such
        // Uris return -1 from match() and reach the default branch of each switch.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        //adding all the Uri tables with the required code constants
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBLD_EMPLOYEE", EMPLOYEE);
        // Matching compares both the authority and the segment exactly and with case. A Uri that
        // uses another authority string, or a segment that differs only in letter case, gets -1
        // just like an unknown table.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBLD_LOGIN_INFO", LOGIN_INFO);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBLD_LOG_OUT_INFO", LOG_OUT_INFO);
        // The segment string here must stay identical to the table name in the matching case of
        // all four switches. Renaming it in one place only makes that Uri throw, or reach a
        // different table, in the other operations.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_DIVISION_DATA", PATH_DIVISION);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_DISTRICT_DATA", PATH_DISTRICT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_UPAZILA_DATA", PATH_THANA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_VISIT_PURPOSE_DATA", VISIT_PURPOSE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_VISIT_SALES_PERFORMANCE_DATA", SALES_PERFORMANCE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_SUBOFFICE_DATA",PATH_POST_OFFICE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBLT_IMAGE_CAPTURE", PATH_IMAGE_CAPTURE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_COMPLAIN_TYPE_DATA", PATH_COMPLAIN_TYPE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_CLIENT_DATA",PATH_CLIENT_DATA);
        // Segments without a TBL prefix, such as SUBMIT_COMPLAIN, are handled exactly like the
        // others: the same string is used as a plain table name in every switch.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "SUBMIT_COMPLAIN",PATH_COMPLAIN);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_MARKETING_MATERIAL_DISPLAY_DATA",PATH_MARKETING_MATERIAL_DISPLAY);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_STOCK_VERIFICATION_DATA",PATH_STOCK_VERIFICATION_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_EXCLUSIVITY_DATA",PATH_EXCLUSIVITY_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_CLIENT_SITE_DATA",PATH_CLIENT_SITE_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_SUBMIT_EXISTING_VISIT",PATH_SUBMIT_EXISTING_VISIT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_SUBMIT_NEW_VISIT",PATH_SUBMIT_NEW_VISIT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data", "TBL_FINANCIAL_STRENGTH_DATA", PATH_FINANCIAL_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_BUSINESS_ATTITUDE_DATA",PATH_BUSINESS_ATTITUDE_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_OWNER_SHIP_TYPE_DATA",PATH_INFRASTRUCTURE_OWNERSHIP);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_CUSTOMER_CATEGORY_DATA",PATH_CUSTOMER_CATEGORY);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_COMPETITOR_COMPANY_BRAND",PATH_COMPETITOR_BRAND);
        // The TBL_LEADS_CLIENT_DATA segment is bound to code 25, and the
        // TBL_UNAPPROVED_CLIENT_DATA segment two lines below is bound to code 27. A Uri therefore
        // reaches the table its own segment names.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_LEADS_CLIENT_DATA",PATH_UNAPPROVED_CLIENT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_NEW_SITE",PATH_SUBMIT_NEW_SITE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_UNAPPROVED_CLIENT_DATA",PATH_SUBMIT_UNAPPROVED_CLIENT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_COMPETITOR_COMPANY",PATH_COMPETITOR);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_UNVERIFIED_SITE_DATA",PATH_UNVERIFIED_SITE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_VERIFIED_SITE_DATA",PATH_VERIFIED_SITE_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_MARKET_INSIGHT_DATA",PATH_MARKET_INSIGHT_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBLD_DEALER_DATA",PATH_DEALER_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_DEALER_EXCLUSIVITY_DATA",PATH_DEALER_EXCLUSIVITY);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_DEALER_CATEGORY_DATA",PATH_DEALER_CATEGORY);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_SUBMIT_EXISTING_VISIT_DEALER",PATH_SUBMIT_EXISTING_VISIT_DEALER);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_SUBMIT_NEW_VISIT_DEALER",PATH_SUBMIT_NEW_VISIT_DEALER);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_COMPLAIN_DEALER",PATH_DEALER_COMPLAIN);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_REGION_DATA",PATH_GEO_REGION);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_GEO_DISTRICT_DATA",PATH_GEO_DISTRICT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_GEO_UPAZILA_DATA",PATH_GEO_UPAZILA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TODAYS_VISIT_REPORT",PATH_TODAYS_VISIT_REPORT);
        // Matching is exact, so callers must spell this segment TBL_CAMPAINGE_DATA as written
        // here. Any other spelling returns -1.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_CAMPAINGE_DATA",PATH_CAMPAIGN);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_MESSAGE",PATH_MESSAGE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_STAGE_TYPE_DATA",PATH_LEAD_STAGE_TYPE);
        // TBL_TO_LIST_DAT has to match character for character, with no trailing letter added, or
        // the Uri will not be recognized.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TO_LIST_DAT",PATH_ASSIGNED_EMPLOYEE_ENTRY);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_DISTRIBUTED_GIFT",PATH_DISTRIBUTE_GIFT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_ASP_GIFT_INVENTORY_DATA",PATH_GIFT_ITEM_LIST);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TASK_LIST_DATA",PATH_TASK_LIST);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TASK_DATA",PATH_TASK_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TASK_SUBMITTED_DATA",PATH_TASK_SUBMITTED_DATA);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_MESSAGE_SUBMIT",PATH_MESSAGE_SUBMIT);
        // Only the code given here is what query, insert, delete and update ever receive for the
        // TBL_TA_DA_VISIT_TYPE_DATA segment.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TA_DA_VISIT_TYPE_DATA",PATH_VISIT_TYPE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TA_DA_FAIR_TYPE_DATA",PATH_FAIR_TYPE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_ENTERTAIN_EXPENSE_SUBMIT",PATH_ENTERTAIN_EXPENSE_SUBMIT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_ENTERTAIN_EXPENSE_LINE",PATH_ENTERTAIN_EXPENSE_LINE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TA_DA_TRANSPORT_TYPE_DATA",PATH_TRANSPORT_TYPE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TRAVEL_EXPENSE_SUBMIT",PATH_TRAVEL_EXPENSE_SUBMIT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_TRAVEL_EXPENSE_LINE",PATH_TRAVEL_EXPENSE_LINE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_LEAVE_TYPE_DATA",PATH_LEAVE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_LEAVE_REQUEST_DATA",PATH_LEAVE_REQUEST);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","SUBMIT_LEAVE_APPLICATION",PATH_SUBMIT_LEAVE_APPLICATION);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_LEAVE_BALANCE_DATA",PATH_LEAVE_BALANCE);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","ACCEPT_OR_REJECT_LEAVE",PATH_LEAVE_APPROVE_OR_REJECT);
        // This registration uses the literal string PATH_SUBMIT_OTHER_VISIT as the segment, which
        // matches the table name the switches use for code 65.
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","PATH_SUBMIT_OTHER_VISIT",PATH_SUBMIT_OTHER_VISIT);
        uriMatcher.addURI("com.bratedex.mobil.SyncUtils.data","TBL_OTHERS_VISIT_REASON_DATA",PATH_OTHER_VISIT_PURPOSE);


        // The matcher is only read after this point, through match() in the four operations, and
        // is never changed again.
        return uriMatcher;

    }


    /**
     * Only builds the DBHandler from the provider's Context. Each operation later asks it for a
     * readable or writable database when it runs. Returning true reports that the provider loaded.
     */
    @Override
    public boolean onCreate() {
        db = new DBHandler(getContext());
        return true;
    }
    //resolves the table for the Uri and runs the query on it
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String sortOrder) {
        // A new builder is made on every call, so the table set here never leaks between queries.
        // The parameters are used as follows: strings is the projection, where null returns all
        // columns; s is the WHERE clause without the keyword, where null returns every row;
        // strings1 holds the values bound to its ? placeholders in order; and sortOrder is the
        // ORDER BY text, where null means no ordering.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Every case assigns TableName and the default throws. That keeps the variable definitely
        // assigned at setTables, so the compiler accepts it without an initial value.
        String TableName;

        // For a registered Uri, match() returns the code given in buildUriMatcher. For anything
        // else it returns -1, which leads to the default branch before any database is opened.
        switch (sUriMatcher.match(uri))
        {
            case PATH_DIVISION: {
                TableName = "TBL_DIVISION_DATA";
                break;
            }
            case PATH_DISTRICT: {
                TableName = "TBL_DISTRICT_DATA";
                break;
            }
            // The PATH_THANA code reads TBL_UPAZILA_DATA, the same table named by its Uri segment.
            case PATH_THANA:{
                TableName = "TBL_UPAZILA_DATA";
                break;
            }
            case EMPLOYEE: {
                TableName = "TBLD_EMPLOYEE";
                break;
            }
            case LOGIN_INFO:
            {
                TableName = "TBLD_LOGIN_INFO";
                break;
            }
            case LOG_OUT_INFO:
            {
                TableName = "TBLD_LOG_OUT_INFO";
                break;
            }
            case VISIT_PURPOSE:
            {
                TableName = "TBL_VISIT_PURPOSE_DATA";
                break;
            }
            case SALES_PERFORMANCE:
            {
                TableName = "TBL_VISIT_SALES_PERFORMANCE_DATA";
                break;
            }
            // PATH_POST_OFFICE queries TBL_SUBOFFICE_DATA. Callers pass column names from that
            // table in the projection and selection.
            case PATH_POST_OFFICE:
            {
                TableName = "TBL_SUBOFFICE_DATA";
                break;
            }
            case PATH_IMAGE_CAPTURE:
            {
                TableName = "TBLT_IMAGE_CAPTURE";
                break;
            }
            case PATH_COMPLAIN_TYPE:
            {
                TableName = "TBL_COMPLAIN_TYPE_DATA";
                break;
            }
            case PATH_CLIENT_DATA:
            {
                TableName = "TBL_CLIENT_DATA";
                break;
            }
            case PATH_COMPLAIN:
            {
                TableName = "SUBMIT_COMPLAIN";
                break;
            }
            case PATH_MARKETING_MATERIAL_DISPLAY:
            {
                TableName = "TBL_MARKETING_MATERIAL_DISPLAY_DATA";
                break;
            }
            case PATH_STOCK_VERIFICATION_DATA:
            {
                TableName = "TBL_STOCK_VERIFICATION_DATA";
                break;
            }
            case PATH_EXCLUSIVITY_DATA:
            {
                TableName = "TBL_EXCLUSIVITY_DATA";
                break;
            }
            case PATH_CLIENT_SITE_DATA:
            {
                TableName = "TBL_CLIENT_SITE_DATA";
                break;
            }
            case PATH_SUBMIT_EXISTING_VISIT:
            {
                TableName = "TBL_SUBMIT_EXISTING_VISIT";
                break;
            }
            case PATH_SUBMIT_NEW_VISIT:
            {
                TableName = "TBL_SUBMIT_NEW_VISIT";
                break;
            }
            case PATH_FINANCIAL_DATA:
            {
                TableName = "TBL_FINANCIAL_STRENGTH_DATA";
                break;
            }
            case PATH_BUSINESS_ATTITUDE_DATA:
            {
                TableName = "TBL_BUSINESS_ATTITUDE_DATA";
                break;
            }

            // PATH_INFRASTRUCTURE_OWNERSHIP queries TBL_OWNER_SHIP_TYPE_DATA.
            case PATH_INFRASTRUCTURE_OWNERSHIP:
            {
                TableName = "TBL_OWNER_SHIP_TYPE_DATA";
                break;
            }
            case PATH_CUSTOMER_CATEGORY:
            {
                TableName = "TBL_CUSTOMER_CATEGORY_DATA";
                break;
            }
            case PATH_COMPETITOR_BRAND:
            {
                TableName = "TBL_COMPETITOR_COMPANY_BRAND";
                break;
            }
            // PATH_UNAPPROVED_CLIENT reads the leads table. The TBL_UNAPPROVED_CLIENT_DATA table
            // is reached only through PATH_SUBMIT_UNAPPROVED_CLIENT, a few cases below.
            case PATH_UNAPPROVED_CLIENT:
            {
                TableName = "TBL_LEADS_CLIENT_DATA";
                break;
            }
            case PATH_SUBMIT_NEW_SITE:
            {
                TableName = "SUBMIT_NEW_SITE";
                break;
            }
            case PATH_SUBMIT_UNAPPROVED_CLIENT:
            {
                TableName = "TBL_UNAPPROVED_CLIENT_DATA";
                break;
            }
            case PATH_COMPETITOR:
            {
                TableName = "TBL_COMPETITOR_COMPANY";
                break;
            }
            case PATH_UNVERIFIED_SITE:
            {
                TableName = "TBL_UNVERIFIED_SITE_DATA";
                break;
            }
            case PATH_VERIFIED_SITE_DATA:
            {
                TableName = "SUBMIT_VERIFIED_SITE_DATA";
                break;
            }
            case PATH_MARKET_INSIGHT_DATA:
            {
                TableName = "SUBMIT_MARKET_INSIGHT_DATA";
                break;
            }
            case PATH_DEALER_DATA:
            {
                TableName = "TBLD_DEALER_DATA";
                break;
            }
            case PATH_DEALER_EXCLUSIVITY:
            {
                TableName = "TBL_DEALER_EXCLUSIVITY_DATA";
                break;
            }
            case PATH_DEALER_CATEGORY:
            {
                TableName = "TBL_DEALER_CATEGORY_DATA";
                break;
            }
            case PATH_SUBMIT_EXISTING_VISIT_DEALER:
            {
                TableName = "TBL_SUBMIT_EXISTING_VISIT_DEALER";
                break;
            }

            case PATH_SUBMIT_NEW_VISIT_DEALER:
            {
                TableName = "TBL_SUBMIT_NEW_VISIT_DEALER";
                break;
            }
            case PATH_DEALER_COMPLAIN:
            {
                TableName = "SUBMIT_COMPLAIN_DEALER";
                break;
            }
            // The three geo codes read tables that are separate from those behind PATH_DIVISION,
            // PATH_DISTRICT and PATH_THANA. A row inserted through one set does not appear in the
            // other.
            case PATH_GEO_REGION:
            {
                TableName = "TBL_REGION_DATA";
                break;
            }
            case PATH_GEO_DISTRICT:
            {
                TableName = "TBL_GEO_DISTRICT_DATA";
                break;
            }
            case PATH_GEO_UPAZILA:
            {
                TableName = "TBL_GEO_UPAZILA_DATA";
                break;
            }

            case PATH_TODAYS_VISIT_REPORT:
            {
                TableName = "TBL_TODAYS_VISIT_REPORT";
                break;
            }
            case PATH_VISIT_TYPE_DATA:
            {
                TableName = "TBL_TA_DA_VISIT_TYPE_DATA";
                break;
            }
            case PATH_CAMPAIGN:
            {
                TableName = "TBL_CAMPAINGE_DATA";
                break;
            }
            case PATH_LEAD_STAGE_TYPE:
            {
                TableName = "TBL_STAGE_TYPE_DATA";
                break;
            }

            // The braces stop from this case onward but the behaviour is the same. Each case still
            // ends in break, so no case falls through into the next.
            case PATH_ASSIGNED_EMPLOYEE_ENTRY:
                TableName = "TBL_TO_LIST_DAT";
                break;

            case PATH_DISTRIBUTE_GIFT:
                TableName = "SUBMIT_DISTRIBUTED_GIFT";
                break;
            // PATH_GIFT_ITEM_LIST reads TBL_ASP_GIFT_INVENTORY_DATA, and PATH_DISTRIBUTE_GIFT just
            // above reads SUBMIT_DISTRIBUTED_GIFT.
            case PATH_GIFT_ITEM_LIST:
                TableName = "TBL_ASP_GIFT_INVENTORY_DATA";
                break;
            case PATH_TASK_LIST:
                TableName = "TBL_TASK_LIST_DATA";
                break;
            case PATH_MESSAGE:
                TableName = "TBL_MESSAGE";
                break;
            case PATH_TASK_DATA:
                TableName = "TBL_TASK_DATA";
                break;
            case PATH_TASK_SUBMITTED_DATA:
                TableName = "TBL_TASK_SUBMITTED_DATA";
                break;
            case PATH_MESSAGE_SUBMIT:
                TableName = "TBL_MESSAGE_SUBMIT";
                break;
            // This is the case the matcher actually sends for the TBL_TA_DA_VISIT_TYPE_DATA
            // segment.
            case PATH_VISIT_TYPE:
                TableName = "TBL_TA_DA_VISIT_TYPE_DATA";
                break;
            case PATH_FAIR_TYPE:
                TableName = "TBL_TA_DA_FAIR_TYPE_DATA";
                break;
            case PATH_ENTERTAIN_EXPENSE_SUBMIT:
                TableName = "TBL_ENTERTAIN_EXPENSE_SUBMIT";
                break;
            case PATH_ENTERTAIN_EXPENSE_LINE:
                TableName = "TBL_ENTERTAIN_EXPENSE_LINE";
                break;
            case PATH_TRANSPORT_TYPE:
                TableName = "TBL_TA_DA_TRANSPORT_TYPE_DATA";
                break;
            case PATH_TRAVEL_EXPENSE_SUBMIT:
                TableName = "TBL_TRAVEL_EXPENSE_SUBMIT";
                break;
            case PATH_TRAVEL_EXPENSE_LINE:
                TableName = "TBL_TRAVEL_EXPENSE_LINE";
                break;
            case PATH_LEAVE:
                TableName = "TBL_LEAVE_TYPE_DATA";
                break;
            case PATH_LEAVE_REQUEST:
                TableName = "TBL_LEAVE_REQUEST_DATA";
                break;
            case PATH_SUBMIT_LEAVE_APPLICATION:
                TableName = "SUBMIT_LEAVE_APPLICATION";
                break;
            case PATH_LEAVE_BALANCE:
                TableName = "TBL_LEAVE_BALANCE_DATA";
                break;
            case PATH_LEAVE_APPROVE_OR_REJECT:
                TableName = "ACCEPT_OR_REJECT_LEAVE";
                break;
            // The table name for this case is the literal PATH_SUBMIT_OTHER_VISIT, matching the
            // segment registered for code 65.
            case PATH_SUBMIT_OTHER_VISIT:
                TableName = "PATH_SUBMIT_OTHER_VISIT";
                break;
            case PATH_OTHER_VISIT_PURPOSE:
                TableName = "TBL_OTHERS_VISIT_REASON_DATA";
                break;


            default:
                throw new IllegalArgumentException("Unknown Uri : " + uri);
        }
       // A single table name is set, so no join is made and the caller's column names must belong
       // to that one table.
       queryBuilder.setTables(TableName);
        // groupBy, having and limit are always null here, so callers can only filter, project and
        // sort. All matching rows come back in one cursor.
        // The cursor is returned open; the caller owns it and must close it.
        return queryBuilder.query(
                this.db.getReadableDatabase(),
                strings,
                s,
                strings1,
                null,
                null,
                sortOrder,
                null);
    }

    /**
     * Returns null for every Uri, so a ContentResolver asking this provider for a MIME type gets
     * none back.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts a single row from values into the table chosen by the Uri, notifies observers of
     * that Uri, and returns a Uri whose last segment is the new row id. The writable database is
     * requested before the switch. So unlike query, even an unknown Uri opens the database before
     * the default throws.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Holds the rowid that SQLiteDatabase.insert returns, or -1 when the insert fails, for
        // example because a constraint is violated.
        long id;
        final SQLiteDatabase sqLiteDatabase =db.getWritableDatabase();
        switch (sUriMatcher.match(uri))
        {
            case PATH_DIVISION:
                // Every case passes null as nullColumnHack. With an empty or null ContentValues,
                // SQLite is handed an INSERT with no columns, the insert fails and id becomes -1
                // instead of an exception being thrown.
                id = sqLiteDatabase.insert("TBL_DIVISION_DATA",null,values);
            break;
            case PATH_DISTRICT:
                id=  sqLiteDatabase.insert("TBL_DISTRICT_DATA",null,values);
            break;
            case PATH_THANA:
                id=  sqLiteDatabase.insert("TBL_UPAZILA_DATA",null,values);
            break;

            // Like every case in this switch, the call inserts exactly one row and has no conflict
            // strategy, so a row that breaks a UNIQUE constraint is not replaced.
            case EMPLOYEE:
                id =sqLiteDatabase.insert("TBLD_EMPLOYEE",null,values);
            break;
            case LOGIN_INFO:
                id=sqLiteDatabase.insert("TBLD_LOGIN_INFO",null,values);
            break;
            case LOG_OUT_INFO:
                id=sqLiteDatabase.insert("TBLD_LOG_OUT_INFO",null,values);
            break;
            case VISIT_PURPOSE:
                id=sqLiteDatabase.insert("TBL_VISIT_PURPOSE_DATA",null,values);
            break;
            case SALES_PERFORMANCE:
                id=sqLiteDatabase.insert("TBL_VISIT_SALES_PERFORMANCE_DATA",null,values);
            break;
            case PATH_POST_OFFICE:
                id=sqLiteDatabase.insert("TBL_SUBOFFICE_DATA",null,values);
            break;
            case PATH_IMAGE_CAPTURE:
                id=sqLiteDatabase.insert("TBLT_IMAGE_CAPTURE",null,values);
            break;
            case PATH_COMPLAIN_TYPE:
                id=sqLiteDatabase.insert("TBL_COMPLAIN_TYPE_DATA",null,values);
            break;
            case PATH_CLIENT_DATA:
                id=sqLiteDatabase.insert("TBL_CLIENT_DATA",null,values);
            break;
            case PATH_COMPLAIN:
                id=sqLiteDatabase.insert("SUBMIT_COMPLAIN",null,values);
            break;
            case PATH_MARKETING_MATERIAL_DISPLAY:
                id=sqLiteDatabase.insert("TBL_MARKETING_MATERIAL_DISPLAY_DATA",null,values);
            break;
            case PATH_STOCK_VERIFICATION_DATA:
                id=sqLiteDatabase.insert("TBL_STOCK_VERIFICATION_DATA",null,values);
            break;
            case PATH_EXCLUSIVITY_DATA:
                id=sqLiteDatabase.insert("TBL_EXCLUSIVITY_DATA",null,values);
            break;

            case PATH_CLIENT_SITE_DATA:
                id=sqLiteDatabase.insert("TBL_CLIENT_SITE_DATA",null,values);
            break;
            case PATH_SUBMIT_EXISTING_VISIT:
                id=sqLiteDatabase.insert("TBL_SUBMIT_EXISTING_VISIT",null,values);
            break;
            case PATH_SUBMIT_NEW_VISIT:
                id=sqLiteDatabase.insert("TBL_SUBMIT_NEW_VISIT",null,values);
            break;
            case PATH_FINANCIAL_DATA:
                id=sqLiteDatabase.insert("TBL_FINANCIAL_STRENGTH_DATA",null,values);
            break;
            case PATH_BUSINESS_ATTITUDE_DATA:
                id=sqLiteDatabase.insert("TBL_BUSINESS_ATTITUDE_DATA",null,values);
            break;

            case PATH_INFRASTRUCTURE_OWNERSHIP:
                id=sqLiteDatabase.insert("TBL_OWNER_SHIP_TYPE_DATA",null,values);
            break;
            case PATH_CUSTOMER_CATEGORY:
                id=sqLiteDatabase.insert("TBL_CUSTOMER_CATEGORY_DATA",null,values);
            break;
            case PATH_COMPETITOR_BRAND:
                id=sqLiteDatabase.insert("TBL_COMPETITOR_COMPANY_BRAND",null,values);
            break;
            // PATH_UNAPPROVED_CLIENT inserts into TBL_LEADS_CLIENT_DATA, not into
            // TBL_UNAPPROVED_CLIENT_DATA, which belongs to PATH_SUBMIT_UNAPPROVED_CLIENT.
            case PATH_UNAPPROVED_CLIENT:
                id=sqLiteDatabase.insert("TBL_LEADS_CLIENT_DATA",null,values);
            break;
            case PATH_SUBMIT_NEW_SITE:
                id=sqLiteDatabase.insert("SUBMIT_NEW_SITE",null,values);
            break;
            case PATH_SUBMIT_UNAPPROVED_CLIENT:
                id=sqLiteDatabase.insert("TBL_UNAPPROVED_CLIENT_DATA",null,values);
            break;
            case PATH_COMPETITOR:
                id=sqLiteDatabase.insert("TBL_COMPETITOR_COMPANY",null,values);
            break;
            case PATH_UNVERIFIED_SITE:
                id=sqLiteDatabase.insert("TBL_UNVERIFIED_SITE_DATA",null,values);
            break;
            case PATH_VERIFIED_SITE_DATA:
                id=sqLiteDatabase.insert("SUBMIT_VERIFIED_SITE_DATA",null,values);
            break;
            case PATH_MARKET_INSIGHT_DATA:
                id=sqLiteDatabase.insert("SUBMIT_MARKET_INSIGHT_DATA",null,values);
            break;
            case PATH_DEALER_DATA:
                id=sqLiteDatabase.insert("TBLD_DEALER_DATA",null,values);
            break;
            case PATH_DEALER_EXCLUSIVITY:
                id=sqLiteDatabase.insert("TBL_DEALER_EXCLUSIVITY_DATA",null,values);
            break;
            case PATH_DEALER_CATEGORY:
                id=sqLiteDatabase.insert("TBL_DEALER_CATEGORY_DATA",null,values);
            break;
            case PATH_SUBMIT_EXISTING_VISIT_DEALER:
                id=sqLiteDatabase.insert("TBL_SUBMIT_EXISTING_VISIT_DEALER",null,values);
            break;

            case PATH_SUBMIT_NEW_VISIT_DEALER:
                id=sqLiteDatabase.insert("TBL_SUBMIT_NEW_VISIT_DEALER",null,values);
            break;
            case PATH_DEALER_COMPLAIN:
                id=sqLiteDatabase.insert("SUBMIT_COMPLAIN_DEALER",null,values);
            break;
            case PATH_GEO_REGION:
                id=sqLiteDatabase.insert("TBL_REGION_DATA",null,values);
            break;
            case PATH_GEO_DISTRICT:
                id=sqLiteDatabase.insert("TBL_GEO_DISTRICT_DATA",null,values);
            break;
            case PATH_GEO_UPAZILA:
                id=sqLiteDatabase.insert("TBL_GEO_UPAZILA_DATA",null,values);
            break;
            case PATH_TODAYS_VISIT_REPORT:
                id=sqLiteDatabase.insert("TBL_TODAYS_VISIT_REPORT",null,values);
            break;


            case PATH_VISIT_TYPE_DATA:
                id=sqLiteDatabase.insert("TBL_TA_DA_VISIT_TYPE_DATA",null,values);
                break;

            case PATH_CAMPAIGN:
                id=sqLiteDatabase.insert("TBL_CAMPAINGE_DATA",null,values);
                break;

            case PATH_MESSAGE:
                id=sqLiteDatabase.insert("TBL_MESSAGE",null,values);
                break;

            case PATH_LEAD_STAGE_TYPE:
                id=sqLiteDatabase.insert("TBL_STAGE_TYPE_DATA",null,values);
                break;


            // The table name here has to keep the exact spelling TBL_TO_LIST_DAT that the matcher
            // registers.
            case PATH_ASSIGNED_EMPLOYEE_ENTRY:
                id=sqLiteDatabase.insert("TBL_TO_LIST_DAT",null,values);
                break;

            case PATH_DISTRIBUTE_GIFT:
                id=sqLiteDatabase.insert("SUBMIT_DISTRIBUTED_GIFT",null,values);
                break;

            case PATH_GIFT_ITEM_LIST:
                id=sqLiteDatabase.insert("TBL_ASP_GIFT_INVENTORY_DATA",null,values);
                break;

            case PATH_TASK_LIST:
                id=sqLiteDatabase.insert("TBL_TASK_LIST_DATA",null,values);
                break;

            case PATH_TASK_DATA:
                id=sqLiteDatabase.insert("TBL_TASK_DATA",null,values);
                break;

            case PATH_TASK_SUBMITTED_DATA:
                id=sqLiteDatabase.insert("TBL_TASK_SUBMITTED_DATA",null,values);
                break;

            case PATH_MESSAGE_SUBMIT:
                id=sqLiteDatabase.insert("TBL_MESSAGE_SUBMIT",null,values);
                break;

            // This case writes TBL_TA_DA_VISIT_TYPE_DATA for the code the matcher returns for that
            // segment.
            case PATH_VISIT_TYPE:
                id=sqLiteDatabase.insert("TBL_TA_DA_VISIT_TYPE_DATA",null,values);
                break;

            case PATH_FAIR_TYPE:
                id=sqLiteDatabase.insert("TBL_TA_DA_FAIR_TYPE_DATA",null,values);
                break;
            case PATH_ENTERTAIN_EXPENSE_SUBMIT:
                id=sqLiteDatabase.insert("TBL_ENTERTAIN_EXPENSE_SUBMIT",null,values);
                break;
            case PATH_ENTERTAIN_EXPENSE_LINE:
                id=sqLiteDatabase.insert("TBL_ENTERTAIN_EXPENSE_LINE",null,values);
                break;
            case PATH_TRANSPORT_TYPE:
                id=sqLiteDatabase.insert("TBL_TA_DA_TRANSPORT_TYPE_DATA",null,values);
                break;
            case PATH_TRAVEL_EXPENSE_SUBMIT:
                id=sqLiteDatabase.insert("TBL_TRAVEL_EXPENSE_SUBMIT",null,values);
                break;
            case PATH_TRAVEL_EXPENSE_LINE:
                id=sqLiteDatabase.insert("TBL_TRAVEL_EXPENSE_LINE",null,values);
                break;
            case PATH_LEAVE:
                id=sqLiteDatabase.insert("TBL_LEAVE_TYPE_DATA",null,values);
                break;
            case PATH_LEAVE_REQUEST:
                id=sqLiteDatabase.insert("TBL_LEAVE_REQUEST_DATA",null,values);
                break;
            case PATH_SUBMIT_LEAVE_APPLICATION:
                id=sqLiteDatabase.insert("SUBMIT_LEAVE_APPLICATION",null,values);
                break;
            case PATH_LEAVE_BALANCE:
                id=sqLiteDatabase.insert("TBL_LEAVE_BALANCE_DATA",null,values);
                break;
            case PATH_LEAVE_APPROVE_OR_REJECT:
                id=sqLiteDatabase.insert("ACCEPT_OR_REJECT_LEAVE",null,values);
                break;
            case PATH_SUBMIT_OTHER_VISIT:
                id=sqLiteDatabase.insert("PATH_SUBMIT_OTHER_VISIT",null,values);
                break;
            case PATH_OTHER_VISIT_PURPOSE:
                id=sqLiteDatabase.insert("TBL_OTHERS_VISIT_REASON_DATA",null,values);
                break;





            // An unknown Uri throws here, before notifyChange, so observers are never told about a
            // rejected write.
            default:
                throw new IllegalArgumentException("Unknown Uri : " + uri);


        }
        // Runs after any matched insert, even one that returned -1. Passing null as the observer
        // excludes none, so every ContentObserver registered for this Uri is notified.
        getContext().getContentResolver().notifyChange(uri,null);
        return Uri.parse(uri.getPath()+"/"+id);
    }

    /**
     * Deletes the rows of the chosen table that match the WHERE clause s, with its ? placeholders
     * filled from strings, and returns how many rows were removed. The writable database is opened
     * before the Uri is checked.
     */
    @Override
    public int delete(Uri uri, String s, String[] strings) {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        int rowsDeleted;
       switch(sUriMatcher.match(uri))
       {
           case PATH_DIVISION: {
               // Passing a null or empty s removes every row of the table, so callers that want to
               // clear only some rows must always give a selection.
               rowsDeleted =sqLiteDatabase.delete("TBL_DIVISION_DATA",s,strings);
               break;
           }
           case PATH_DISTRICT:
           {
               rowsDeleted =sqLiteDatabase.delete("TBL_DISTRICT_DATA",s,strings);
               break;
           }
           case PATH_THANA:
           {
               rowsDeleted =sqLiteDatabase.delete("TBL_UPAZILA_DATA",s,strings);
               break;
           }
           // The arguments in strings are bound in order, one for each ? in s. For example, s =
           // "ID=?" with strings = {"5"} removes only the row whose ID is 5.
           case EMPLOYEE:
               rowsDeleted = sqLiteDatabase.delete("TBLD_EMPLOYEE",s,strings);
               break;
           case LOGIN_INFO:
               rowsDeleted = sqLiteDatabase.delete("TBLD_LOGIN_INFO",s,strings);
               break;
           case LOG_OUT_INFO:
               rowsDeleted = sqLiteDatabase.delete("TBLD_LOG_OUT_INFO",s,strings);
               break;
           case VISIT_PURPOSE:
               rowsDeleted = sqLiteDatabase.delete("TBL_VISIT_PURPOSE_DATA",s,strings);
               break;
           case SALES_PERFORMANCE:
               rowsDeleted = sqLiteDatabase.delete("TBL_VISIT_SALES_PERFORMANCE_DATA",s,strings);
               break;
           case PATH_POST_OFFICE:
               rowsDeleted = sqLiteDatabase.delete("TBL_SUBOFFICE_DATA",s,strings);
               break;

           case PATH_IMAGE_CAPTURE:
               rowsDeleted = sqLiteDatabase.delete("TBLT_IMAGE_CAPTURE", s, strings);
               break;
           case PATH_COMPLAIN_TYPE:
               rowsDeleted = sqLiteDatabase.delete("TBL_COMPLAIN_TYPE_DATA", s, strings);
               break;
           case PATH_CLIENT_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_CLIENT_DATA", s, strings);
               break;
           case PATH_COMPLAIN:
               rowsDeleted = sqLiteDatabase.delete("SUBMIT_COMPLAIN", s, strings);
               break;
           case PATH_MARKETING_MATERIAL_DISPLAY:
               rowsDeleted = sqLiteDatabase.delete("TBL_MARKETING_MATERIAL_DISPLAY_DATA", s, strings);
               break;
           case PATH_STOCK_VERIFICATION_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_STOCK_VERIFICATION_DATA", s, strings);
               break;
           case PATH_EXCLUSIVITY_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_EXCLUSIVITY_DATA", s, strings);
               break;
           case PATH_CLIENT_SITE_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_CLIENT_SITE_DATA", s, strings);
               break;
           case PATH_SUBMIT_EXISTING_VISIT:
               rowsDeleted = sqLiteDatabase.delete("TBL_SUBMIT_EXISTING_VISIT", s, strings);
               break;
           case PATH_SUBMIT_NEW_VISIT:
               rowsDeleted = sqLiteDatabase.delete("TBL_SUBMIT_NEW_VISIT", s, strings);
               break;
           case PATH_FINANCIAL_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_FINANCIAL_STRENGTH_DATA", s, strings);
               break;
           case PATH_BUSINESS_ATTITUDE_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_BUSINESS_ATTITUDE_DATA", s, strings);
               break;
           case PATH_INFRASTRUCTURE_OWNERSHIP:
               rowsDeleted = sqLiteDatabase.delete("TBL_OWNER_SHIP_TYPE_DATA", s, strings);
               break;
           case PATH_CUSTOMER_CATEGORY:
               rowsDeleted = sqLiteDatabase.delete("TBL_CUSTOMER_CATEGORY_DATA", s, strings);
               break;
           case PATH_COMPETITOR_BRAND:
               rowsDeleted = sqLiteDatabase.delete("TBL_COMPETITOR_COMPANY_BRAND", s, strings);
               break;
           // PATH_UNAPPROVED_CLIENT deletes from the leads table. TBL_UNAPPROVED_CLIENT_DATA is
           // cleared only through PATH_SUBMIT_UNAPPROVED_CLIENT.
           case PATH_UNAPPROVED_CLIENT:
               rowsDeleted = sqLiteDatabase.delete("TBL_LEADS_CLIENT_DATA", s, strings);
               break;
           case PATH_SUBMIT_NEW_SITE:
               rowsDeleted = sqLiteDatabase.delete("SUBMIT_NEW_SITE", s, strings);
               break;
           case PATH_SUBMIT_UNAPPROVED_CLIENT:
               rowsDeleted = sqLiteDatabase.delete("TBL_UNAPPROVED_CLIENT_DATA", s, strings);
               break;
           case PATH_COMPETITOR:
               rowsDeleted = sqLiteDatabase.delete("TBL_COMPETITOR_COMPANY", s, strings);
               break;
           case PATH_UNVERIFIED_SITE:
               rowsDeleted = sqLiteDatabase.delete("TBL_UNVERIFIED_SITE_DATA", s, strings);
               break;
           case PATH_VERIFIED_SITE_DATA:
               rowsDeleted = sqLiteDatabase.delete("SUBMIT_VERIFIED_SITE_DATA", s, strings);
               break;

           case PATH_MARKET_INSIGHT_DATA:
               rowsDeleted = sqLiteDatabase.delete("SUBMIT_MARKET_INSIGHT_DATA", s, strings);
               break;
           case PATH_DEALER_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBLD_DEALER_DATA", s, strings);
               break;
           case PATH_DEALER_EXCLUSIVITY:
               rowsDeleted = sqLiteDatabase.delete("TBL_DEALER_EXCLUSIVITY_DATA", s, strings);
               break;
           case PATH_DEALER_CATEGORY:
               rowsDeleted = sqLiteDatabase.delete("TBL_DEALER_CATEGORY_DATA", s, strings);
               break;
           case PATH_SUBMIT_EXISTING_VISIT_DEALER:
               rowsDeleted = sqLiteDatabase.delete("TBL_SUBMIT_EXISTING_VISIT_DEALER", s, strings);
               break;

           case PATH_SUBMIT_NEW_VISIT_DEALER:
               rowsDeleted = sqLiteDatabase.delete("TBL_SUBMIT_NEW_VISIT_DEALER", s, strings);
               break;
           case PATH_DEALER_COMPLAIN:
               rowsDeleted = sqLiteDatabase.delete("SUBMIT_COMPLAIN_DEALER", s, strings);
               break;
           case PATH_GEO_REGION:
               rowsDeleted = sqLiteDatabase.delete("TBL_REGION_DATA", s, strings);
               break;
           case PATH_GEO_DISTRICT:
               rowsDeleted = sqLiteDatabase.delete("TBL_GEO_DISTRICT_DATA", s, strings);
               break;
           case PATH_GEO_UPAZILA:
               rowsDeleted = sqLiteDatabase.delete("TBL_GEO_UPAZILA_DATA", s, strings);
               break;
           case PATH_TODAYS_VISIT_REPORT:
               rowsDeleted = sqLiteDatabase.delete("TBL_TODAYS_VISIT_REPORT", s, strings);
               break;
           case PATH_VISIT_TYPE_DATA:
               rowsDeleted = sqLiteDatabase.delete("TBL_TA_DA_VISIT_TYPE_DATA", s, strings);
               break;
           case PATH_CAMPAIGN:
               rowsDeleted = sqLiteDatabase.delete("TBL_CAMPAINGE_DATA", s, strings);
               break;
           case PATH_MESSAGE:
               rowsDeleted = sqLiteDatabase.delete("TBL_MESSAGE", s, strings);
               break;

           case PATH_LEAD_STAGE_TYPE:
               rowsDeleted= sqLiteDatabase.delete("TBL_STAGE_TYPE_DATA", s, strings);
               break;

           // This delete uses the exact table name TBL_TO_LIST_DAT, which is also the registered
           // segment.
           case PATH_ASSIGNED_EMPLOYEE_ENTRY:
               rowsDeleted =sqLiteDatabase.delete("TBL_TO_LIST_DAT", s, strings);
               break;
           case PATH_DISTRIBUTE_GIFT:
               rowsDeleted =sqLiteDatabase.delete("SUBMIT_DISTRIBUTED_GIFT", s, strings);
               break;
           case PATH_GIFT_ITEM_LIST:
               rowsDeleted =sqLiteDatabase.delete("TBL_ASP_GIFT_INVENTORY_DATA", s, strings);
               break;
           case PATH_TASK_LIST:
               rowsDeleted =sqLiteDatabase.delete("TBL_TASK_LIST_DATA", s, strings);
               break;
           case PATH_TASK_DATA:
               rowsDeleted =sqLiteDatabase.delete("TBL_TASK_DATA", s, strings);
               break;
           case PATH_TASK_SUBMITTED_DATA:
               rowsDeleted =sqLiteDatabase.delete("TBL_TASK_SUBMITTED_DATA", s, strings);
               break;
           case PATH_MESSAGE_SUBMIT:
               rowsDeleted =sqLiteDatabase.delete("TBL_MESSAGE_SUBMIT", s, strings);
               break;
           case PATH_VISIT_TYPE:
               rowsDeleted =sqLiteDatabase.delete("TBL_TA_DA_VISIT_TYPE_DATA", s, strings);
               break;
           case PATH_FAIR_TYPE:
               rowsDeleted =sqLiteDatabase.delete("TBL_TA_DA_FAIR_TYPE_DATA", s, strings);
               break;
           case PATH_ENTERTAIN_EXPENSE_SUBMIT:
               rowsDeleted =sqLiteDatabase.delete("TBL_ENTERTAIN_EXPENSE_SUBMIT", s, strings);
               break;
           case PATH_ENTERTAIN_EXPENSE_LINE:
               rowsDeleted =sqLiteDatabase.delete("TBL_ENTERTAIN_EXPENSE_LINE", s, strings);
               break;
           case PATH_TRANSPORT_TYPE:
               rowsDeleted =sqLiteDatabase.delete("TBL_TA_DA_TRANSPORT_TYPE_DATA", s, strings);
               break;
           case PATH_TRAVEL_EXPENSE_SUBMIT:
               rowsDeleted =sqLiteDatabase.delete("TBL_TRAVEL_EXPENSE_SUBMIT", s, strings);
               break;
           case PATH_TRAVEL_EXPENSE_LINE:
               rowsDeleted =sqLiteDatabase.delete("TBL_TRAVEL_EXPENSE_LINE", s, strings);
               break;
           case PATH_LEAVE:
               rowsDeleted =sqLiteDatabase.delete("TBL_LEAVE_TYPE_DATA", s, strings);
               break;
           case PATH_LEAVE_REQUEST:
               rowsDeleted =sqLiteDatabase.delete("TBL_LEAVE_REQUEST_DATA", s, strings);
               break;
           case PATH_SUBMIT_LEAVE_APPLICATION:
               rowsDeleted =sqLiteDatabase.delete("SUBMIT_LEAVE_APPLICATION", s, strings);
               break;
           case PATH_LEAVE_BALANCE:
               rowsDeleted =sqLiteDatabase.delete("TBL_LEAVE_BALANCE_DATA", s, strings);
               break;
           case PATH_LEAVE_APPROVE_OR_REJECT:
               rowsDeleted =sqLiteDatabase.delete("ACCEPT_OR_REJECT_LEAVE", s, strings);
               break;
           case PATH_SUBMIT_OTHER_VISIT:
               rowsDeleted =sqLiteDatabase.delete("PATH_SUBMIT_OTHER_VISIT", s, strings);
               break;
           case PATH_OTHER_VISIT_PURPOSE:
               rowsDeleted =sqLiteDatabase.delete("TBL_OTHERS_VISIT_REASON_DATA", s, strings);
               break;


           // This branch throws before notifyChange, so a delete on an unknown Uri neither removes
           // rows nor notifies anyone.
           default:
               throw new IllegalArgumentException("Unknown Uri : " + uri);




       }
        // Observers are notified even when rowsDeleted is 0, so a delete that matched nothing
        // still makes them reload.
        getContext().getContentResolver().notifyChange(uri,null);

        // This is the row count that SQLiteDatabase.delete reports for the chosen table.
        return  rowsDeleted ;
    }

    /**
     * Sets the columns in values on the rows of the chosen table that match s and strings,
     * notifies observers of the Uri and returns the number of rows changed. As in insert and
     * delete, the writable database is obtained before the code is matched.
     */
    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        int rowsUpdated;
        switch (sUriMatcher.match(uri))
        {
            case PATH_DIVISION:
                // Only the columns present in values change, and a null s updates every row of the
                // table. For example, values holding STATUS=1 with s = "ID=?" and strings = {"3"}
                // changes one column of row 3 and returns 1 if that row exists.
                rowsUpdated= sqLiteDatabase.update("TBL_DIVISION_DATA",values,s,strings);
            break;
            case PATH_DISTRICT:
                rowsUpdated =  sqLiteDatabase.update("TBL_DISTRICT_DATA",values,s,strings);
            break;
            case PATH_THANA:
                rowsUpdated= sqLiteDatabase.update("TBL_UPAZILA_DATA",values,s,strings);
            break;
            // Every case passes values, s and strings through unchanged, so column names in values
            // must exist in the named table or SQLite rejects the update.
            case EMPLOYEE:
                rowsUpdated= sqLiteDatabase.update("TBLD_EMPLOYEE",values,s,strings);
            break;

            case LOGIN_INFO:
                rowsUpdated= sqLiteDatabase.update("TBLD_LOGIN_INFO",values,s,strings);
            break;
            case LOG_OUT_INFO:
                rowsUpdated = sqLiteDatabase.update("TBLD_LOG_OUT_INFO",values,s,strings);
            break;
            case VISIT_PURPOSE:
                rowsUpdated= sqLiteDatabase.update("TBL_VISIT_PURPOSE_DATA",values,s,strings);
            break;
            case SALES_PERFORMANCE:
                rowsUpdated = sqLiteDatabase.update("TBL_VISIT_SALES_PERFORMANCE_DATA",values,s,strings);
            break;
            case PATH_POST_OFFICE:
                rowsUpdated= sqLiteDatabase.update("TBL_SUBOFFICE_DATA",values,s,strings);
            break;

            case PATH_IMAGE_CAPTURE:
                rowsUpdated= sqLiteDatabase.update("TBLT_IMAGE_CAPTURE",values,s,strings);
            break;
            case PATH_COMPLAIN_TYPE:
                rowsUpdated=  sqLiteDatabase.update("TBL_COMPLAIN_TYPE_DATA",values,s,strings);
            break;
            case PATH_CLIENT_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_CLIENT_DATA",values,s,strings);
            break;
            case PATH_COMPLAIN:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_COMPLAIN",values,s,strings);
            break;
            case PATH_MARKETING_MATERIAL_DISPLAY:
                rowsUpdated=  sqLiteDatabase.update("TBL_MARKETING_MATERIAL_DISPLAY_DATA",values,s,strings);
            break;
            case PATH_STOCK_VERIFICATION_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_STOCK_VERIFICATION_DATA",values,s,strings);
            break;
            case PATH_EXCLUSIVITY_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_EXCLUSIVITY_DATA",values,s,strings);
            break;
            case PATH_CLIENT_SITE_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_CLIENT_SITE_DATA",values,s,strings);
            break;
            case PATH_SUBMIT_EXISTING_VISIT:
                rowsUpdated=  sqLiteDatabase.update("TBL_SUBMIT_EXISTING_VISIT",values,s,strings);
            break;
            case PATH_SUBMIT_NEW_VISIT:
                rowsUpdated=  sqLiteDatabase.update("TBL_SUBMIT_NEW_VISIT",values,s,strings);
            break;
            case PATH_FINANCIAL_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_FINANCIAL_STRENGTH_DATA",values,s,strings);
            break;
            case PATH_BUSINESS_ATTITUDE_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_BUSINESS_ATTITUDE_DATA",values,s,strings);
            break;

            case PATH_INFRASTRUCTURE_OWNERSHIP:
                rowsUpdated=  sqLiteDatabase.update("TBL_OWNER_SHIP_TYPE_DATA",values,s,strings);
            break;
            case PATH_CUSTOMER_CATEGORY:
                rowsUpdated=  sqLiteDatabase.update("TBL_CUSTOMER_CATEGORY_DATA",values,s,strings);
            break;
            case PATH_COMPETITOR_BRAND:
                rowsUpdated=  sqLiteDatabase.update("TBL_COMPETITOR_COMPANY_BRAND",values,s,strings);
            break;
            // PATH_UNAPPROVED_CLIENT updates TBL_LEADS_CLIENT_DATA. Changes meant for
            // TBL_UNAPPROVED_CLIENT_DATA need PATH_SUBMIT_UNAPPROVED_CLIENT.
            case PATH_UNAPPROVED_CLIENT:
                rowsUpdated=  sqLiteDatabase.update("TBL_LEADS_CLIENT_DATA",values,s,strings);
            break;
            case PATH_SUBMIT_NEW_SITE:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_NEW_SITE",values,s,strings);
            break;
            case PATH_SUBMIT_UNAPPROVED_CLIENT:
                rowsUpdated=  sqLiteDatabase.update("TBL_UNAPPROVED_CLIENT_DATA",values,s,strings);
            break;
            case PATH_COMPETITOR:
                rowsUpdated=  sqLiteDatabase.update("TBL_COMPETITOR_COMPANY",values,s,strings);
            break;
            case PATH_UNVERIFIED_SITE:
                rowsUpdated=  sqLiteDatabase.update("TBL_UNVERIFIED_SITE_DATA",values,s,strings);
            break;
            case PATH_VERIFIED_SITE_DATA:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_VERIFIED_SITE_DATA",values,s,strings);
            break;
            case PATH_MARKET_INSIGHT_DATA:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_MARKET_INSIGHT_DATA",values,s,strings);
            break;
            case PATH_DEALER_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBLD_DEALER_DATA",values,s,strings);
            break;
            case PATH_DEALER_EXCLUSIVITY:
                rowsUpdated=  sqLiteDatabase.update("TBL_DEALER_EXCLUSIVITY_DATA",values,s,strings);
            break;
            case PATH_DEALER_CATEGORY:
                rowsUpdated=  sqLiteDatabase.update("TBL_DEALER_CATEGORY_DATA",values,s,strings);
            break;
            case PATH_SUBMIT_EXISTING_VISIT_DEALER:
                rowsUpdated=  sqLiteDatabase.update("TBL_SUBMIT_EXISTING_VISIT_DEALER",values,s,strings);
            break;

            case PATH_SUBMIT_NEW_VISIT_DEALER:
                rowsUpdated=  sqLiteDatabase.update("TBL_SUBMIT_NEW_VISIT_DEALER",values,s,strings);
            break;
            case PATH_DEALER_COMPLAIN:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_COMPLAIN_DEALER",values,s,strings);
            break;
            case PATH_GEO_REGION:
                rowsUpdated=  sqLiteDatabase.update("TBL_REGION_DATA",values,s,strings);
            break;
            case PATH_GEO_DISTRICT:
                rowsUpdated=  sqLiteDatabase.update("TBL_GEO_DISTRICT_DATA",values,s,strings);
            break;
            case PATH_GEO_UPAZILA:
                rowsUpdated=  sqLiteDatabase.update("TBL_GEO_UPAZILA_DATA",values,s,strings);
            break;
            case PATH_TODAYS_VISIT_REPORT:
                rowsUpdated=  sqLiteDatabase.update("TBL_TODAYS_VISIT_REPORT",values,s,strings);
            break;
            case PATH_VISIT_TYPE_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_TA_DA_VISIT_TYPE_DATA",values,s,strings);
            break;
            case PATH_CAMPAIGN:
                rowsUpdated=  sqLiteDatabase.update("TBL_CAMPAINGE_DATA",values,s,strings);
            break;
            case PATH_MESSAGE:
                rowsUpdated=  sqLiteDatabase.update("TBL_MESSAGE",values,s,strings);
            break;
            case PATH_LEAD_STAGE_TYPE:
                rowsUpdated=  sqLiteDatabase.update("TBL_STAGE_TYPE_DATA",values,s,strings);
                break;

            // The same exact table spelling, TBL_TO_LIST_DAT, is used here as in the matcher and
            // the other three switches.
            case PATH_ASSIGNED_EMPLOYEE_ENTRY:
                rowsUpdated=  sqLiteDatabase.update("TBL_TO_LIST_DAT",values,s,strings);
                break;
            case PATH_DISTRIBUTE_GIFT:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_DISTRIBUTED_GIFT",values,s,strings);
                break;
            case PATH_GIFT_ITEM_LIST:
                rowsUpdated=  sqLiteDatabase.update("TBL_ASP_GIFT_INVENTORY_DATA",values,s,strings);
                break;
            case PATH_TASK_LIST:
                rowsUpdated=  sqLiteDatabase.update("TBL_TASK_LIST_DATA",values,s,strings);
                break;
            case PATH_TASK_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_TASK_DATA",values,s,strings);
                break;
            case PATH_TASK_SUBMITTED_DATA:
                rowsUpdated=  sqLiteDatabase.update("TBL_TASK_SUBMITTED_DATA",values,s,strings);
                break;
            case PATH_MESSAGE_SUBMIT:
                rowsUpdated=  sqLiteDatabase.update("TBL_MESSAGE_SUBMIT",values,s,strings);
                break;
            // This case updates TBL_TA_DA_VISIT_TYPE_DATA for the code registered with that
            // segment.
            case PATH_VISIT_TYPE:
                rowsUpdated=  sqLiteDatabase.update("TBL_TA_DA_VISIT_TYPE_DATA",values,s,strings);
                break;
            case PATH_FAIR_TYPE:
                rowsUpdated=  sqLiteDatabase.update("TBL_TA_DA_FAIR_TYPE_DATA",values,s,strings);
                break;
            case PATH_ENTERTAIN_EXPENSE_SUBMIT:
                rowsUpdated=  sqLiteDatabase.update("TBL_ENTERTAIN_EXPENSE_SUBMIT",values,s,strings);
                break;
            case PATH_ENTERTAIN_EXPENSE_LINE:
                rowsUpdated=  sqLiteDatabase.update("TBL_ENTERTAIN_EXPENSE_LINE",values,s,strings);
                break;
            case PATH_TRANSPORT_TYPE:
                rowsUpdated=  sqLiteDatabase.update("TBL_TA_DA_TRANSPORT_TYPE_DATA",values,s,strings);
                break;
            case PATH_TRAVEL_EXPENSE_SUBMIT:
                rowsUpdated=  sqLiteDatabase.update("TBL_TRAVEL_EXPENSE_SUBMIT",values,s,strings);
                break;
            case PATH_TRAVEL_EXPENSE_LINE:
                rowsUpdated=  sqLiteDatabase.update("TBL_TRAVEL_EXPENSE_LINE",values,s,strings);
                break;
            case PATH_LEAVE:
                rowsUpdated=  sqLiteDatabase.update("TBL_LEAVE_TYPE_DATA",values,s,strings);
                break;
            case PATH_LEAVE_REQUEST:
                rowsUpdated=  sqLiteDatabase.update("TBL_LEAVE_REQUEST_DATA",values,s,strings);
                break;
            case PATH_SUBMIT_LEAVE_APPLICATION:
                rowsUpdated=  sqLiteDatabase.update("SUBMIT_LEAVE_APPLICATION",values,s,strings);
                break;
            case PATH_LEAVE_BALANCE:
                rowsUpdated=  sqLiteDatabase.update("TBL_LEAVE_BALANCE_DATA",values,s,strings);
                break;
            case PATH_LEAVE_APPROVE_OR_REJECT:
                rowsUpdated=  sqLiteDatabase.update("ACCEPT_OR_REJECT_LEAVE",values,s,strings);
                break;
            // The table updated here is literally named PATH_SUBMIT_OTHER_VISIT, the same string
            // the matcher registers for code 65.
            case PATH_SUBMIT_OTHER_VISIT:
                rowsUpdated=  sqLiteDatabase.update("PATH_SUBMIT_OTHER_VISIT",values,s,strings);
                break;
            case PATH_OTHER_VISIT_PURPOSE:
                rowsUpdated=  sqLiteDatabase.update("TBL_OTHERS_VISIT_REASON_DATA",values,s,strings);
                break;




        // Reached for code -1, which the matcher returns for the root Uri, a wrong authority or an
        // extra path segment, and it throws before any row is touched.
        default:
            throw new IllegalArgumentException("Unknown Uri : " + uri);


        }
        // Runs after every matched update, including one that changed 0 rows, and notifies each
        // observer registered for this exact Uri.
        getContext().getContentResolver().notifyChange(uri,null);

        // This is the affected-row count from SQLiteDatabase.update. It is 0 when the selection
        // matched nothing.
        return  rowsUpdated;
    }
}
