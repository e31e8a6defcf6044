package cyrabex.example.com.myapplication;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen with one list, filled from a server answer of the form {"voters": [...]}. Subclasses
 * call fetchVoters in onCreate and bind the answer in showVoters.
 */
public abstract class VoterListActivity extends HomeMenuActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        listView = (ListView) findViewById(R.id.listView);
    }

    /**
     * Posts key=value to url in the background and hands the answer's voters to showVoters on the
     * UI thread.
     */
    protected void fetchVoters(final String url, final String key, final String value) {
        class FetchVoters extends AsyncTask<Void, Void, String> {
            @Override
            protected String doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put(key, value);
                return new RequestHandler().sendPostRequest(url, params);
            }

            @Override
            protected void onPostExecute(String s) {
                try {
                    showVoters(new JSONObject(s).getJSONArray("voters"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                }
            }
        }
        new FetchVoters().execute();
    }

    protected abstract void showVoters(JSONArray voters) throws JSONException;
}
