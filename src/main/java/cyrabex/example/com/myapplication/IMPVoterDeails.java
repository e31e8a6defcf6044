package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The members of the family whose parent id is voterID, headed by VoterIDDD, Name. A tap opens
 * VoterAddDeails to review that member.
 */
public class IMPVoterDeails extends VoterListActivity {
    ArrayList<ImpVotersList> voterList = new ArrayList<>();
    String ParentId, HeadVoterID, HeadVoterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParentId = getIntent().getStringExtra("voterID");
        HeadVoterID = getIntent().getStringExtra("VoterIDDD");
        HeadVoterName = getIntent().getStringExtra("Name");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), VoterAddDeails.class);
                i.putExtra("Uniqid", "From_Activity_B");
                i.putExtra("ParentId", ParentId);
                i.putExtra("HeadVoterID", HeadVoterID);
                i.putExtra("HeadVoterName", HeadVoterName);
                i.putExtra("Child_Id", voterList.get(position).getVoter_id());
                i.putExtra("Child_Name", voterList.get(position).getName());
                startActivity(i);
            }
        });
        fetchVoters(URLs.URL_VOTERS, "parent_id", ParentId);
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new ImpVotersList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ImpDetailsVotersAdapter(this, R.layout.list_voters, voterList));
    }
}
