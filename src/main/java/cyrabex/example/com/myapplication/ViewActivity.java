package cyrabex.example.com.myapplication;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The voters that the logged-in user has reviewed.
 */
public class ViewActivity extends VoterListActivity {
    ArrayList<ChildVotersList> voterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = SharedPrefManager.getInstance(this).getUser();
        fetchVoters(URLs.URL_VOTERS, "updated_by", user.getVoter_ID());
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new ChildVotersList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ChildVotersAdapter(this, R.layout.list_voters, voterList));
    }
}
