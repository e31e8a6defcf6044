/*
 * Collects a new voter-bank record from a form and posts it to a server. onCreate binds the text
 * fields, the radio group and three spinners, each spinner showing a "SELECT DATA" hint by hiding
 * its last item. The submit button calls userSubmit, which reads every field on the main thread,
 * rejects an empty name, and starts an AddVoterBank task that sends the values as a POST through
 * RequestHandler and turns the JSON reply into a toast. Connectivity is checked once on creation
 * and only triggers a warning dialog; submission does not depend on it.
 */
package cyrabex.example.com.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewVoterBank extends AppCompatActivity {
    /**
     * Form inputs; their text is read only when submit is tapped, not as the user types.
     */
    private EditText voter_id, voter_name,list_type,age,booth_no,sl_no,house_no,cross,remarks,mobile,leader_name,email,type_of_form;

    private RadioGroup radioSexGroup;
    Spinner existing,caste,status;
    private RadioButton radioSexButton,Gender;
    Button submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voter_bank);
        // Relies on the activity theme providing an action bar; without one getSupportActionBar
        // returns null.
        getSupportActionBar().setTitle("New Voter Bank");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Shows a warning dialog when offline but does not stop the rest of the form from being
        // set up.
        isNetworkConnectionAvailable();


        voter_id = (EditText) findViewById(R.id.editText10);
        voter_name =(EditText) findViewById(R.id.editText12);
        list_type = (EditText) findViewById(R.id.editText56);
        age =(EditText) findViewById(R.id.editText57);
        booth_no =(EditText) findViewById(R.id.editText1);

        sl_no = (EditText) findViewById(R.id.editText2);
        house_no =(EditText) findViewById(R.id.editText3);
        cross = (EditText) findViewById(R.id.editText4);
        remarks = (EditText) findViewById(R.id.editText6);
        leader_name =(EditText) findViewById(R.id.editText7);
        mobile = (EditText) findViewById(R.id.editText8);
        email =(EditText) findViewById(R.id.editText9);
        type_of_form = (EditText) findViewById(R.id.editText99);

        // The button found here reflects the checked state at creation; userSubmit looks the
        // checked button up again, so this value is replaced before use.
        radioSexGroup = (RadioGroup) findViewById(R.id.radioGrp);
        int selectedId = radioSexGroup.getCheckedRadioButtonId();
        radioSexButton = (RadioButton) findViewById(selectedId);

        existing = (Spinner) findViewById(R.id.spinner3);
        List<String> existingType = new ArrayList<String>();
        existingType.add("Yes");
        existingType.add("No");
        existingType.add("SELECT DATA");
        // With three items listsize is 2, so getCount reports 2 and the dropdown offers only Yes
        // and No, while setSelection(2) still shows "SELECT DATA" in the closed spinner. If the
        // user never picks, getSelectedItem returns "SELECT DATA" and that string is what gets
        // submitted.
        final int listsize =  existingType.size() - 1;
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,   existingType){
            @Override
            public int getCount() {
                return(listsize); // Truncate the list
            }

        };
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        existing.setAdapter(typeAdapter);
        existing.setSelection(listsize);

        caste = (Spinner) findViewById(R.id.spinner4);
        List<String> vCaste = new ArrayList<String>();
        vCaste.add("Vokkaliga");
        vCaste.add("Linghayath");
        vCaste.add("Muslim");
        vCaste.add("Kurubas");
        vCaste.add("SC");
        vCaste.add("ST");
        vCaste.add("OBC");
        vCaste.add("General");
        vCaste.add("Christians");
        vCaste.add("Others");
        vCaste.add("SELECT DATA");
        // Eleven entries give listsize1 of 10: ten choices appear in the dropdown and index 10
        // holds the hint.
        final int listsize1 =  vCaste.size() - 1;
        ArrayAdapter<String> vCasteAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,  vCaste){
            @Override
            public int getCount() {
                return(listsize1); // Truncate the list
            }

        };
        vCasteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        caste.setAdapter(vCasteAdapter);
        caste.setSelection(listsize1);

        status = (Spinner) findViewById(R.id.spinner5);
        List<String> vInt = new ArrayList<String>();
        vInt.add("volunteer");
        vInt.add("Supporters");
        vInt.add("Con't say");
        vInt.add("Non Supporters");
        vInt.add("SELECT DATA");
        // Five entries give listsize3 of 4: four choices are offered and index 4 is the hint.
        final int listsize3 =  vInt.size() - 1;
        ArrayAdapter<String> vIntAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, vInt){
            @Override
            public int getCount() {
                return(listsize3); // Truncate the list
            }

        };
        vIntAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status.setAdapter(vIntAdapter);
        status.setSelection(listsize3);



        submit = (Button) findViewById(R.id.button3);
        // Every tap runs the whole validation and send path in userSubmit.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                userSubmit();
            }
        });


    }


    /**
     * Only informs the user; the close button dismisses the dialog and nothing retries the check.
     */
    public void checkNetworkConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.man_men, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network, as with no interface up, counts as offline and shows the dialog.
     */
    public boolean isNetworkConnectionAvailable(){

        //ConnectivityManager check for connection

        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if(isConnected){
            Log.d("Network", "Connected");
            return true;
        }
        else{
            checkNetworkConnection();
            Log.d("Network","Not Connected");
            return false;
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the menu_home item opens DashBoard on top of it without
        // finishing this activity, so Back returns here. Both cases still reach super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if(item.getItemId()== R.id.menu_home) {
            Intent i = new Intent(getApplicationContext(), DashBoard.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Every value is copied into final locals on the main thread before the task starts, so the
     * background request sends a snapshot of the form, and edits made after the tap do not change
     * it.
     */
    private void userSubmit() {
        final int selectedId = radioSexGroup.getCheckedRadioButtonId();
        final String VoterID = voter_id.getText().toString();
        final String VoterName = voter_name.getText().toString();
        final String List_Type = list_type.getText().toString();
        final String Age = age.getText().toString();
        final String Booth_no= booth_no.getText().toString();
        final String Sl_No = sl_no.getText().toString();
        final String House_No = house_no.getText().toString();
        final String Cross = cross.getText().toString();
        final String Remarks = remarks.getText().toString();
        final String Mobile = mobile.getText().toString();
        final String Leader_Name = leader_name.getText().toString();
        final String Email = email.getText().toString();
        final String Type_Of_Form = type_of_form.getText().toString();
        final String Existing = existing.getSelectedItem().toString();
        final String Caste = caste.getSelectedItem().toString();
        final String Status = status.getSelectedItem().toString();

        // If no radio button is checked, getCheckedRadioButtonId returns -1 and findViewById gives
        // null, so the next line needs a checked button.
        radioSexButton = (RadioButton) findViewById(selectedId);
        final String Gender = radioSexButton.getText().toString();
        // The name is the only required field; when it is empty, the field shows an error, takes
        // focus, and no request is made.
        if(TextUtils.isEmpty(VoterName)){
            voter_name.setError("Please enter Name");
            voter_name.requestFocus();
        }
        else {
            // A local class, so it can read the final locals captured above.
            class AddVoterBank extends AsyncTask<Void, Void, String> {
                ProgressBar progressBar;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    try {
                        // A reply that is not a JSON object lands in the catch below and shows the
                        // maintenance toast.
                        JSONObject obj = new JSONObject(s);
                        // A missing "error" key also throws JSONException and shows the
                        // maintenance toast. When the flag is true, the server's message is shown
                        // and DashBoard opens; when it is false, only the message is shown and the
                        // form stays.
                        if (obj.getBoolean("error")) {


                            Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), DashBoard.class);
                            startActivity(i);


                        } else {

                            Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                protected String doInBackground(Void... voids) {
                    RequestHandler requestHandler = new RequestHandler();
                    // Keys are the form names the server reads; values are the raw strings from
                    // the form, empty ones included.
                    HashMap<String,String> params = new HashMap<>();

                    params.put("Voter_Id",VoterID);
                    params.put("Name",VoterName);
                    params.put("List_Type",List_Type);
                    params.put("Age",Age);
                    params.put("Gender",Gender);
                    params.put("Booth_No",Booth_no);
                    params.put("Sl_No",Sl_No);
                    params.put("House_No",House_No);
                    params.put("Cross",Cross);
                    params.put("Existing",Existing);
                    params.put("Caste",Caste);
                    params.put("Status",Status);
                    params.put("Remarks",Remarks);
                    params.put("Leader_Name",Leader_Name);
                    params.put("Mobile",Mobile);
                    params.put("Email",Email);
                    params.put("Type_Of_Form",Type_Of_Form);

                    // Runs off the main thread; the returned string becomes the argument of
                    // onPostExecute.
                    return requestHandler.sendPostRequest(" https://voterapp.example/booth_app/login_api.php?apicall=AddNewVoterBank",params);
                }
            }
            // Each tap that passes the name check starts its own task, so two taps send two
            // requests.
            new AddVoterBank().execute();
        }
    }
}
