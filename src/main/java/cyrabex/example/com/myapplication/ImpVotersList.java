package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A voter record as ImpDetailsVotersAdapter shows it.
 */
public class ImpVotersList extends VotersList {
    public ImpVotersList(JSONObject voter) {
        super(voter);
    }
}
