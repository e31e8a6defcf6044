package cyrabex.example.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Singleton that keeps the logged-in user's fields in one private SharedPreferences file. Every
 * method reads the file again, so there is no in-memory copy to keep in sync.
 */
public class SharedPrefManager
{
    private static final String SHARED_PREF_NAME = "simplifiedcodingsharedpref";

    private static final String KEY_PART_NO = "keypart_no";
    private static final String KEY_PHONE = "keyphone";
    private static final String KEY_PASSWORD = "keypassword";
    private static final String KEY_VOTERID = "voterid";
    private static final String KEY_NAME = "keynamee";
    private static final String KEY_ADDRESS = "keyaddress";
    private static final String KEY_EMAIL = "keyemail";
    private static final String KEY_DESIGNATION = "keydesignation";

    private static SharedPrefManager mInstance;
    private static Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that two threads on first use cannot each create an instance. Later calls
     * ignore their context argument and keep the first one.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * apply() makes the values visible to readers in this process at once and writes them to disk
     * later. Putting a null value removes that key.
     */
    public void userLogin(User user)
    {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_VOTERID, user.getVoter_ID());
        editor.putString(KEY_NAME, user.getName());
        editor.putString(KEY_PART_NO,user.getPart_No());
        editor.putString(KEY_ADDRESS,user.getAddress());
        editor.putString(KEY_EMAIL, user.getEmail());
        editor.putString(KEY_PHONE, user.getMobile());
        // The password is not kept on the device (nothing reads it back); one an earlier login left goes.
        editor.remove(KEY_PASSWORD);
        editor.putString(KEY_DESIGNATION, user.getDesignation());
        editor.apply();
    }

    //this method will checker whether user is already logged in or not
    public boolean isLoggedIn()
    {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Logged-in status depends only on the name key. A user saved with a null name counts as
        // logged out.
        return sharedPreferences.getString(KEY_NAME, null) != null;
    }

    //this method will give the logged in user
    public User getUser() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The argument order must match the User constructor: part number, mobile, password, voter
        // id, name, address, email, designation. A missing key, such as the password, comes back as
        // null.
        return new User(

                sharedPreferences.getString(KEY_PART_NO, null),
                sharedPreferences.getString(KEY_PHONE,null),
                sharedPreferences.getString(KEY_PASSWORD,null),
                sharedPreferences.getString(KEY_VOTERID,null),
                sharedPreferences.getString(KEY_NAME,null),
                sharedPreferences.getString(KEY_ADDRESS,null),
                sharedPreferences.getString(KEY_EMAIL,null),
                sharedPreferences.getString(KEY_DESIGNATION, null)
        );
    }

    //this method will logout the user
    public void logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() removes every key in this file, not only the user fields.
        editor.clear();
        editor.apply();
        // MainActivity is opened after clearing, and the current screen is not finished here.
        mCtx.startActivity(new Intent(mCtx, MainActivity.class));

    }

}
