/*
 * Holds one voter's fields as plain strings, copied once from a JSON object when it is built. The
 * getters only return them, so a record never changes after construction.
 */
package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * One voter record from the server, as VotersAdapter and VotersChildAdapter show it. The
 * constructor reads the record's keys; a missing key reads as an empty string.
 */
public class VotersList {
    /**
     * No field is parsed or checked here: age and status stay the exact text the JSON held.
     */
    private String voter_id;
    private String name;
    private String gender;
    private String age;
    private String house_no;
    private String area;
    private String status;
    private String single_influence;
    private String image;

    public VotersList(JSONObject voter) {
        voter_id = voter.optString("voter_id");
        name = voter.optString("name");
        gender = voter.optString("gender");
        age = voter.optString("age");
        house_no = voter.optString("house_no");
        area = voter.optString("area");
        status = voter.optString("status");
        single_influence = voter.optString("single_influence");
        image = voter.optString("image");
    }

    public String getVoter_id() {
        return voter_id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getHouse_no() {
        return house_no;
    }

    public String getArea() {
        return area;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The getter name differs from the field name single_influence, so a search for one will not
     * find the other.
     */
    public String getSingleInfluence() {
        return single_influence;
    }

    public String getImage() {
        return image;
    }
}
