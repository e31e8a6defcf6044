package cyrabex.example.com.myapplication;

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
        fetchVoters(URLs.URL_VOTERS, "parent_id", FamilyId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openReview("From_Activity_A", FamilyId, FamilyId, FamilyHead, childList.get(position));
    }

    @Override
    protected void showVoters(JSONArray voters) throws JSONException {
        for (int i = 0; i < voters.length(); i++) {
            childList.add(new ChildDetailsList(voters.getJSONObject(i)));
        }
        listView.setAdapter(new ChildDetailsAdapter(this, R.layout.list_child, childList));
    }
}
