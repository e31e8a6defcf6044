package cyrabex.example.com.myapplication;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The voters added to the voter bank for every booth, newest first.
 */
public class LatestVoterBankActivity extends VoterListActivity {
    ArrayList<LatestVoterBankList> voterBankList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchVoters(URLs.URL_VOTERS, "voter_bank", "");
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterBankList.add(new LatestVoterBankList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new LatestVoterBankAdapter(this, R.layout.list_latest_voter_bank, voterBankList));
    }
}
