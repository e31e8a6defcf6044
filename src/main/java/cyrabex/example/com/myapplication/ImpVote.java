package cyrabex.example.com.myapplication;

import org.json.JSONObject;

/**
 * A family head from the ImpVoters call, with count, the number of its family's members, and
 * parent_id, the id that they carry.
 */
public class ImpVote {
    private String name;
    private String mobile;
    private String email;
    private String voter_id;
    private String father;
    private String count;
    private String parent_id;

    public ImpVote(JSONObject voter) {
        name = voter.optString("name");
        mobile = voter.optString("mobile");
        email = voter.optString("email");
        voter_id = voter.optString("voter_id");
        father = voter.optString("father");
        count = voter.optString("count");
        parent_id = voter.optString("parent_id");
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getVoterId() {
        return voter_id;
    }

    public String getFather() {
        return father;
    }

    public String getCount() {
        return count;
    }

    public String getParentId() {
        return parent_id;
    }
}
