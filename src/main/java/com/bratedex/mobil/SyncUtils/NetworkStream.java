/*
 * Sends HTTP requests with HttpURLConnection and hands back the body as text. Form and query
 * encoding are shared by getStream, and a hand-built multipart body is used by uploadImage. Both
 * send through read, which keeps only 2xx bodies. Callers treat "" as failure, so every error path
 * ends there.
 */
package com.bratedex.mobil.SyncUtils;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Plain HTTP calls to the server. Every method returns the response body, or "" when the call
 * fails or the server answers with an error status.
 */
public class NetworkStream {
    private static final String TAG = NetworkStream.class.getSimpleName();
    /**
     * In milliseconds. It is applied separately to connecting and to each wait for data, so one
     * call can take longer than 30 seconds in total.
     */
    private static final int TIMEOUT = 30000;

    /**
     * method 2 posts the pairs as a form, 1 sends them as the query string of a GET.
     */
    public String getStream(String url, int method, List<NameValuePair> params) {
        try {
            // Builds a form-encoded string. URLEncoder turns spaces into '+', so pairs (emp_id,
            // "12") and (note, "a b") give "emp_id=12&note=a+b", and a null value gives "note=".
            StringBuilder query = new StringBuilder();
            for (NameValuePair pair : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            // With method 1 and no pairs the bare URL is used, so no trailing "?" is added. Any
            // method other than 1 or 2 sends a plain GET without the pairs.
            HttpURLConnection connection = (HttpURLConnection) new URL(method == 1 && query.length() > 0
                    ? url + "?" + query : url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (method == 2) {
                connection.setRequestMethod("POST");
                // Must be set before getOutputStream. Writing the body is what sends the form.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            // Runs for every method. Connecting, sending and reading the status all happen inside
            // read.
            return read(connection);
        } catch (Exception e) {
            Log.e(TAG, "getStream: " + url, e);
            return "";
        }
    }

    /**
     * Sends the file as the multipart part filUpload.
     */
    public String uploadImage(String url, String filePath) {
        // The boundary changes with the current time, and it must match the one written into the
        // body below.
        String boundary = "----MobilBoundary" + System.currentTimeMillis();
        try {
            File file = new File(filePath);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                // The part header names the field filUpload and always declares image/jpeg,
                // whatever the file holds.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"filUpload\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                // The closing boundary ends in "--", which marks the end of the multipart body.
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            return read(connection);
        } catch (Exception e) {
            // A missing file surfaces here as an exception, so the caller gets "".
            Log.e(TAG, "uploadImage: " + filePath, e);
            return "";
        }
    }

    private String read(HttpURLConnection connection) throws Exception {
        try {
            // Integer division keeps the hundreds digit, so 200 or 201 gives 2 and is read, while
            // 404 gives 4 and returns "".
            if (connection.getResponseCode() / 100 != 2) {
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, body);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on every path, including an early return or an exception while reading.
            connection.disconnect();
        }
    }

    private void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream and may fill only part of the buffer, so only the first
        // n bytes are written.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
