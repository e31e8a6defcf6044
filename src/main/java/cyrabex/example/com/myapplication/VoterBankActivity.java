package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The voters of booth booth_no. A tap opens ChildDetails with that voter's family.
 */
public class VoterBankActivity extends VoterListActivity {
    ArrayList<VotersList> voterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchVoters(URLs.URL_VOTERS, "booth_no", getIntent().getStringExtra("booth_no"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(getApplicationContext(), ChildDetails.class);
        i.putExtra("FamilyId", voterList.get(position).getVoter_id());
        i.putExtra("FamilyHead", voterList.get(position).getName());
        startActivity(i);
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new VotersList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new VotersAdapter(this, R.layout.list_voters, voterList));
    }
}
