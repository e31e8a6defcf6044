/*
 * Holds the upload API endpoint and two tag strings, url and size, as shared constants.
 */
package cyrabex.example.com.myapplication;

public class Config {

    //URL of the upload API
    public static final String UPLOAD_URL = "http://booth-server.example/booth_androidapp/videoUpload_api.php";

    public static final String TAG_URL = "url";
    public static final String TAG_SIZE = "size";
}
