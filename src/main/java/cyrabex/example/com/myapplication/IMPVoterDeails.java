package cyrabex.example.com.myapplication;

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
        fetchVoters(URLs.URL_VOTERS, "parent_id", ParentId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openReview("From_Activity_B", ParentId, HeadVoterID, HeadVoterName, voterList.get(position));
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            voterList.add(new ImpVotersList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ImpDetailsVotersAdapter(this, R.layout.list_voters, voterList));
    }
}
