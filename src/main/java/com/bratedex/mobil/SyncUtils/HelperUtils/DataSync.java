package com.bratedex.mobil.SyncUtils.HelperUtils;

/**
 * One <services> entry of a sync asset file: the table (service) and how it is sent or fetched.
 */
public class DataSync {
    String url;
    String httpMethod;
    String uniqueColumn;
    String whereCondition;
    String serviceName;

    public DataSync(String url, String httpMethod, String uniqueColumn, String whereCondition) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.uniqueColumn = uniqueColumn;
        this.whereCondition = whereCondition;
    }

    public String getUrl() {
        return url;
    }

    public String getUniqueColumn() {
        return uniqueColumn;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public String getServiceName() {
        return serviceName;
    }

    public DataSync setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }
}
