package cyrabex.example.com.myapplication;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The voters added to the voter bank for booth booth_no.
 */
public class ViewVoterBank extends VoterListActivity {
    ArrayList<VotersList> voterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchVoters(URLs.URL_VOTERS, "voter_bank", getIntent().getStringExtra("booth_no"));
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new VotersList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new VotersChildAdapter(this, R.layout.list_voters, voterList));
    }
}
