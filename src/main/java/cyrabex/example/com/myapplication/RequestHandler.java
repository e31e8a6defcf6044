package cyrabex.example.com.myapplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts to the booth server and returns the response body, or an empty string when the request
 * fails. When the system property booth.server is set (e.g. "http://127.0.0.1:41234"), it takes
 * the place of each URL's scheme and host; the path and the query stay.
 */
public class RequestHandler {

    //sends the params form-encoded and returns the body
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        try {
            HttpURLConnection conn = open(requestURL, "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(getPostDataString(postDataParams).getBytes("UTF-8"));
            os.close();
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    //uploads one file as multipart/form-data under the field "video" and returns the body
    public String sendFileRequest(String requestURL, String fileName, InputStream file) {
        String boundary = "----BoothConnect" + System.currentTimeMillis();
        try {
            HttpURLConnection conn = open(requestURL, "multipart/form-data; boundary=" + boundary);
            OutputStream os = conn.getOutputStream();
            os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"video\"; filename=\""
                    + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            byte[] buffer = new byte[8192];
            for (int n; (n = file.read(buffer)) != -1; ) {
                os.write(buffer, 0, n);
            }
            os.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            os.close();
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private HttpURLConnection open(String requestURL, String contentType) throws IOException {
        URL url = new URL(requestURL.trim());
        String server = System.getProperty("booth.server");
        if (server != null) {
            url = new URL(server + url.getFile());
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(15000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        return conn;
    }

    private String readBody(HttpURLConnection conn) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String response;
        while ((response = br.readLine()) != null) {
            sb.append(response);
        }
        br.close();
        return sb.toString();
    }

    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            // A null value (e.g. nobody logged in) goes as an empty one.
            result.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
