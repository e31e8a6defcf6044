package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The voters of booth booth_no. A tap opens SearchDeails with that voter.
 */
public class NewSimple extends VoterListActivity {
    ArrayList<VotersList1> voterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchVoters(URLs.URL_VOTERS, "booth_no", getIntent().getStringExtra("booth_no"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VotersList1 voter = voterList.get(position);
        Intent i = new Intent(getApplicationContext(), SearchDeails.class);
        i.putExtra("Booth_no", voter.getPart_no());
        i.putExtra("Sl_No", voter.getSl_no());
        i.putExtra("Voter_Id", voter.getVoter_id());
        i.putExtra("Voter_Name", voter.getName());
        i.putExtra("Father", voter.getFather());
        i.putExtra("Address", voter.getAddress());
        startActivity(i);
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new VotersList1(voters.getJSONObject(i)));
        }
        listView.setAdapter(new VotersAdapter1(this, R.layout.list_voters, voterList));
    }
}
