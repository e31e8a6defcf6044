package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The family heads of booth booth_no with the size of each family. A tap opens IMPVoterDeails with
 * that family.
 */
public class ImpVoters extends VoterListActivity {
    ArrayList<ImpVote> impList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchVoters(URLs.URL_IMP_VOTERS, "booth_no", getIntent().getStringExtra("booth_no"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(getApplicationContext(), IMPVoterDeails.class);
        i.putExtra("voterID", impList.get(position).getParentId());
        i.putExtra("VoterIDDD", impList.get(position).getVoterId());
        i.putExtra("Name", impList.get(position).getName());
        startActivity(i);
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            impList.add(new ImpVote(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ImpVoterAdapter(this, R.layout.list_imp_voters, impList));
    }
}
