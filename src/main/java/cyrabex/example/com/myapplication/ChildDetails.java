package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The members of family FamilyId, headed by FamilyHead. A tap opens VoterAddDeails to review that
 * member.
 */
public class ChildDetails extends VoterListActivity {
    ArrayList<ChildDetailsList> childList = new ArrayList<>();
    String FamilyId, FamilyHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FamilyId = getIntent().getStringExtra("FamilyId");
        FamilyHead = getIntent().getStringExtra("FamilyHead");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), VoterAddDeails.class);
                i.putExtra("Uniqid", "From_Activity_A");
                i.putExtra("ParentId", FamilyId);
                i.putExtra("HeadVoterID", FamilyId);
                i.putExtra("HeadVoterName", FamilyHead);
                i.putExtra("Child_Id", childList.get(position).getVoter_id());
                i.putExtra("Child_Name", childList.get(position).getName());
                startActivity(i);
            }
        });
        fetchVoters(URLs.URL_VOTERS, "parent_id", FamilyId);
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            childList.add(new ChildDetailsList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ChildDetailsAdapter(this, R.layout.list_child, childList));
    }
}
