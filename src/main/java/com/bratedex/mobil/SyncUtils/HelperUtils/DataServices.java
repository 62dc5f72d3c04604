/*
 * Parses a sync asset file from the app's assets into DataSync entries, one for each services
 * element. The elements are taken in document order, which the upload and download loops keep.
 * getServiceNames reuses the same parse and keeps only the names.
 */
package com.bratedex.mobil.SyncUtils.HelperUtils;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the services of a sync asset file (sync_data_down.xml, sync_data_up.xml) in file order.
 */
public class DataServices {

    public static ArrayList<DataSync> getServices(Context context, String assetName) {
        ArrayList<DataSync> services = new ArrayList<>();
        try (InputStream inputStream = context.getAssets().open(assetName)) {
            // getElementsByTagName finds services elements at any depth, not only direct children
            // of the root.
            NodeList nodeList = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(inputStream).getElementsByTagName("services");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element element = (Element) nodeList.item(i);
                // DOM getAttribute returns "" for an absent attribute, so a service without
                // where_condition gets "", which DataSyncModel treats as no filter.
                services.add(new DataSync(element.getAttribute("url"), element.getAttribute("http_method"),
                        element.getAttribute("unique_column"), element.getAttribute("where_condition"))
                        .setServiceName(element.getAttribute("service")));
            }
        } catch (Exception e) {
            // A missing or malformed asset is only logged, and the caller gets the entries
            // collected before the error, usually none.
            e.printStackTrace();
        }
        return services;
    }

    /**
     * Opens and parses the asset again on each call.
     */
    public static ArrayList<String> getServiceNames(Context context, String assetName) {
        ArrayList<String> names = new ArrayList<>();
        for (DataSync dataSync : getServices(context, assetName)) {
            names.add(dataSync.getServiceName());
        }
        return names;
    }
}
