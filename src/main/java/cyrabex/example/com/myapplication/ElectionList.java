/*
 * Plain holder for one voter row in the election list. Every field is a string exposed through a
 * getter and setter, and ElectionAdapter reads them to fill its rows.
 */
package cyrabex.example.com.myapplication;

public class ElectionList {

    private String voterId;
    private String voterName;
    private String partNo;
    private String slNo;
    private String houseNo;
    private String singleInfluence;
    private String fatherOrHusband;
    /**
     * ElectionAdapter calls equals on this value, so it must be set to a non-null value before the
     * item reaches the list. The value "0" selects the first text color.
     */
    private String voted;
    /**
     * Passed as a URL string to ElectionAdapter's download task, so it must parse as a URL or the
     * row keeps its placeholder.
     */
    private String image;
    private String voterStatus;

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    /**
     * This accessor pair is named getName and setName but reads and writes voterName.
     */
    public String getName() {
        return voterName;
    }

    public void setName(String voterName) {
        this.voterName = voterName;
    }

    public String getVoted() {
        return voted;
    }

    public void setVoted(String voted) {
        this.voted = voted;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getSingleInfluence() {
        return singleInfluence;
    }

    public void setSingleInfluence(String singleInfluence) {
        this.singleInfluence = singleInfluence;
    }

    public String getFatherOrHusband() {
        return fatherOrHusband;
    }

    public void setFatherOrHusband(String fatherOrHusband) {
        this.fatherOrHusband = fatherOrHusband;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoterStatus() {
        return voterStatus;
    }

    public void setVoterStatus(String voterStatus) {
        this.voterStatus = voterStatus;
    }
}
