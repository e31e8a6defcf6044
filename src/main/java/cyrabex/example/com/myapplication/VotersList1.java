/*
 * Extends the voter record with four more string fields. The parent constructor reads the shared
 * keys from the same JSON object first, then this one reads its own, so one server record fills
 * both layers.
 */
package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A voter record for VotersAdapter1, with the booth, serial number, father and address that
 * NewSimple hands on to SearchDeails.
 */
public class VotersList1 extends VotersList {
    private String part_no;
    private String sl_no;
    private String father;
    private String address;

    public VotersList1(JSONObject voter) {
        super(voter);
        part_no = voter.optString("part_no");
        sl_no = voter.optString("sl_no");
        father = voter.optString("father");
        address = voter.optString("address");
    }

    public String getPart_no() {
        return part_no;
    }

    public String getSl_no() {
        return sl_no;
    }

    public String getFather() {
        return father;
    }

    public String getAddress() {
        return address;
    }
}
