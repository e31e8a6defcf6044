package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen with one list, filled from a server answer of the form {"voters": [...]}. Subclasses
 * call fetchVoters in onCreate, bind the answer in showVoters and handle a tap in onItemClick.
 */
public abstract class VoterListActivity extends HomeMenuActivity implements AdapterView.OnItemClickListener {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Opens VoterAddDeails to review a member of a family; uniqid names the screen to return to.
     */
    protected void openReview(String uniqid, String parentId, String headVoterId, String headVoterName, VotersList member) {
        Intent i = new Intent(getApplicationContext(), VoterAddDeails.class);
        i.putExtra("Uniqid", uniqid);
        i.putExtra("ParentId", parentId);
        i.putExtra("HeadVoterID", headVoterId);
        i.putExtra("HeadVoterName", headVoterName);
        i.putExtra("Child_Id", member.getVoter_id());
        i.putExtra("Child_Name", member.getName());
        startActivity(i);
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
