/*
 * Plain holder for a user's eight string fields, set through the constructor or the setters and
 * read through the getters. Nothing is checked, so any field may be null.
 */
package cyrabex.example.com.myapplication;

public class User {

    private String Part_No;
    private String Mobile;
    private String Password;
    private String Voter_ID;
    private String Name;
    private String Address;
    private String Email;
    private String Designation;


    /**
     * Parameter order is part number, mobile, password, voter id, name, address, email,
     * designation. Every parameter is a String, so swapping two puts values in the wrong fields
     * with no compile error.
     */
    public User(String part_no, String mobile, String password, String voter_id, String name,String address,String email,String designation) {
            Part_No = part_no;
            Mobile = mobile;
            Password = password;
            Voter_ID = voter_id;
            Name = name;
            Address = address;
            Email = email;
            Designation = designation;
    }
    public String getPart_No() {
            return Part_No;
    }
    /**
     * Setters return the value passed in, not the previous one.
     */
    public String setPart_No(String Part_no) {
        // The parameter differs from the field only in case (Part_no against Part_No), so the bare
        // assignment writes the field. The other setters need this. because their parameters share
        // the field's exact name.
        Part_No = Part_no;
        return Part_no;
    }

    public String getMobile() {
        return Mobile;
    }
    public String setMobile(String Mobile) {
        this.Mobile = Mobile;
        return Mobile;
    }
    public String getPassword() {
        return Password;
    }
    public String setPassword(String Password) {
        this.Password = Password;
        return Password;
    }

    public String getVoter_ID() {
        return Voter_ID;
    }
    public String setVoter_ID(String Voter_ID) {
        this.Voter_ID = Voter_ID;
        return Voter_ID;
    }
    public String getName() {
        return Name;
    }
    public String setName(String Name) {
        this.Name = Name;
        return Name;
    }

    public String getAddress() {
        return Address;
    }
    public String setAddress(String Address) {
        this.Address = Address;
        return Address;
    }
    public String getDesignation() {
        return Designation;
    }
    public String setDesignation(String Designation) {
        this.Designation = Designation;
        return Designation;
    }

    public String getEmail() {
        return Email;
    }
    public String setEmail(String Email) {
        this.Email = Email;
        return Email;
    }
}
