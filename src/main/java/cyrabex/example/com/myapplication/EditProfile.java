package cyrabex.example.com.myapplication;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user's name, mobile, email, address and designation. Update posts them; when the
 * server takes them, the session keeps them too.
 */
public class EditProfile extends HomeMenuActivity {
    EditText name, mobile, email, address, designation;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        name = (EditText) findViewById(R.id.editTextName);
        mobile = (EditText) findViewById(R.id.editTextMobile);
        email = (EditText) findViewById(R.id.editTextEmail);
        address = (EditText) findViewById(R.id.editTextAddress);
        designation = (EditText) findViewById(R.id.editTextDesignation);

        user = SharedPrefManager.getInstance(this).getUser();
        name.setText(user.getName());
        mobile.setText(user.getMobile());
        email.setText(user.getEmail());
        address.setText(user.getAddress());
        designation.setText(user.getDesignation());

        findViewById(R.id.buttonUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateProfile();
            }
        });
    }

    private void updateProfile() {
        final String Name = name.getText().toString();
        final String Mobile = mobile.getText().toString();
        final String Email = email.getText().toString();
        final String Address = address.getText().toString();
        final String Designation = designation.getText().toString();

        class UpdateProfile extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getBoolean("error")) {
                        user.setName(Name);
                        user.setMobile(Mobile);
                        user.setEmail(Email);
                        user.setAddress(Address);
                        user.setDesignation(Designation);
                        SharedPrefManager.getInstance(EditProfile.this).userLogin(user);
                    }
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put("voter_id", user.getVoter_ID());
                params.put("name", Name);
                params.put("mobile", Mobile);
                params.put("email", Email);
                params.put("address", Address);
                params.put("designation", Designation);
                return new RequestHandler().sendPostRequest(URLs.URL_UPDATE, params);
            }
        }
        new UpdateProfile().execute();
    }
}
