package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A voter-bank record as LatestVoterBankAdapter shows it; its voter status is the record's status.
 */
public class LatestVoterBankList extends VotersList1 {
    public LatestVoterBankList(JSONObject voter) {
        super(voter);
    }

    public String getVoter_status() {
        return getStatus();
    }
}
