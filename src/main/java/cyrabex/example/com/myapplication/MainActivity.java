package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. A logged-in user goes straight to DashBoard; anyone else logs in with mobile and
 * password.
 */
public class MainActivity extends AppCompatActivity {
    EditText editTextMobile, editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            finish();
            startActivity(new Intent(this, DashBoard.class));
            return;
        }
        setContentView(R.layout.activity_main);
        editTextMobile = (EditText) findViewById(R.id.editTextMobile);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        findViewById(R.id.buttonLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogin();
            }
        });
    }

    private void userLogin() {
        final String mobile = editTextMobile.getText().toString();
        final String password = editTextPassword.getText().toString();

        class UserLogin extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    // As everywhere in this app, "error": true is the server's answer that it did
                    // what was asked.
                    if (obj.getBoolean("error")) {
                        JSONObject userJson = obj.getJSONObject("user");
                        User user = new User(
                                userJson.getString("part_no"),
                                userJson.getString("mobile"),
                                userJson.getString("password"),
                                userJson.getString("voter_id"),
                                userJson.getString("name"),
                                userJson.getString("address"),
                                userJson.getString("email"),
                                userJson.getString("designation"));
                        SharedPrefManager.getInstance(MainActivity.this).userLogin(user);
                        finish();
                        startActivity(new Intent(getApplicationContext(), DashBoard.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("password", password);
                return new RequestHandler().sendPostRequest(URLs.URL_LOGIN, params);
            }
        }
        new UserLogin().execute();
    }
}
