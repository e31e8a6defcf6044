package cyrabex.example.com.myapplication;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The voters of the logged-in user's booth, each with whether it has voted.
 */
public class ElectionActivity extends VoterListActivity {
    ArrayList<ElectionList> electionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = SharedPrefManager.getInstance(this).getUser();
        fetchVoters(URLs.URL_VOTERS, "booth_no", user.getPart_No());
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            JSONObject voter = voters.getJSONObject(i);
            ElectionList election = new ElectionList();
            election.setVoterId(voter.optString("voter_id"));
            election.setName(voter.optString("name"));
            election.setPartNo(voter.optString("part_no"));
            election.setSlNo(voter.optString("sl_no"));
            election.setHouseNo(voter.optString("house_no"));
            election.setSingleInfluence(voter.optString("single_influence"));
            election.setFatherOrHusband(voter.optString("father"));
            election.setVoted(voter.optString("voted"));
            election.setImage(voter.optString("image"));
            election.setVoterStatus(voter.optString("status"));
            electionList.add(election);
        }
        listView.setAdapter(new ElectionAdapter(this, R.layout.list_election, electionList));
    }
}
