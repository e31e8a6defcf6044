package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A voter record as ChildVotersAdapter shows it.
 */
public class ChildVotersList extends VotersList {
    public ChildVotersList(JSONObject voter) {
        super(voter);
    }
}
