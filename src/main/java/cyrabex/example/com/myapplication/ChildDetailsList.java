package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A voter record as ChildDetailsAdapter shows it.
 */
public class ChildDetailsList extends VotersList {
    public ChildDetailsList(JSONObject voter) {
        super(voter);
    }
}
