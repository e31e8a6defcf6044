/*
 * A form for reviewing one family member of a family head and posting the result to the server.
 * onCreate reads the head and the member from intent extras and the reviewer's voter id from the
 * stored user, fills read-only fields, and sets up five spinners that each start on a hidden
 * placeholder. Tapping the button runs VoterUpdate, which reads every field, stops if no review
 * choice is made, and posts the values from a background AsyncTask. When the JSON reply has error
 * set to true, it opens ChildDetails or IMPVoterDeails depending on the Uniqid extra.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoterAddDeails extends AppCompatActivity {

    EditText headfamily,headId,Child,childIdText,Mobile;
    Spinner voterdata,relationship,voterInt,delete,bplapl;
    TableRow rr;
    Button next;
    /**
     * MainVoter is the logged-in user's voter id, sent as updated_voter_id to record who made the
     * change.
     */
    String MainVoter;
    /**
     * These values come from the starting intent. ParentId is only forwarded to IMPVoterDeails,
     * while HeadVoterID and HeadVoterName are both shown and forwarded.
     */
    String ParentId,HeadVoterID,HeadVoterName,ChildId,ChildName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_add_deails);
        getSupportActionBar().setTitle("Child Add details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This only warns with a dialog when offline; the return value is ignored and onCreate
        // continues either way.
        isNetworkConnectionAvailable();

        // getUser builds a User from saved preferences with null defaults, so MainVoter is null if
        // nothing has been saved.
        User user = SharedPrefManager.getInstance(this).getUser();
        MainVoter = user.getVoter_ID();
        ParentId = getIntent().getStringExtra("ParentId");
        HeadVoterID = getIntent().getStringExtra("HeadVoterID");
        HeadVoterName = getIntent().getStringExtra("HeadVoterName");
        ChildId = getIntent().getStringExtra("Child_Id");
        ChildName = getIntent().getStringExtra("Child_Name");

        rr = (TableRow) findViewById(R.id.tble);
        headfamily = (EditText) findViewById(R.id.HeadName);
        headId = (EditText) findViewById(R.id.HeadIDnam);
        Child = (EditText) findViewById(R.id.editText10);
        childIdText = (EditText) findViewById(R.id.editText12);
        Mobile =(EditText) findViewById(R.id.editText14);

        //hid keybord
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //Disable keyboard
        headfamily.setEnabled(false);
        // Disabling the fields and blocking soft input on focus keeps the head and member values
        // fixed. VoterUpdate still reads them back and sends them, and Mobile is the only text
        // field left editable.
        headfamily.setShowSoftInputOnFocus(false);
        headId.setEnabled(false);
        headId.setShowSoftInputOnFocus(false);
        Child.setEnabled(false);
        Child.setShowSoftInputOnFocus(false);
        childIdText.setEnabled(false);
        childIdText.setShowSoftInputOnFocus(false);

        headId.setText(HeadVoterID);
        headfamily.setText(HeadVoterName);
        Child.setText(ChildName);
        childIdText.setText(ChildId);
        voterdata = (Spinner) findViewById(R.id.spinner3);
        List<String> vdata = new ArrayList<String>();
        vdata.add("Correct");
        vdata.add("Edit");
        vdata.add("Delete");
        vdata.add("SELECT DATA");

        // Each spinner list ends with a placeholder. The adapter's getCount reports one fewer item
        // so the dropdown never offers it, while setSelection(listsize) makes it the starting
        // item. Here vdata has 4 items, getCount returns 3, and index 3 shows SELECT DATA until
        // the user picks something.
        final int listsize = vdata.size() - 1;

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vdata) {
            @Override
            public int getCount() {
                return (listsize); // Truncate the list
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voterdata.setAdapter(dataAdapter);
        voterdata.setSelection(listsize);
        voterdata.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // These == checks compare references. They match because getSelectedItem returns
                // the same interned literal strings that were added to vdata.
                String VoterData = voterdata.getSelectedItem().toString();

                // The rr row is visible only while Delete is chosen; Correct and Edit hide it. The
                // placeholder matches no branch, so it leaves the row's visibility unchanged.
                if (VoterData == "Correct") {

                    rr.setVisibility(View.GONE);

                }
                if (VoterData == "Edit") {
                    rr.setVisibility(View.GONE);
                }
                if (VoterData == "Delete") {
                    rr.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Hides the row when the spinner loses its selection altogether.
                rr.setVisibility(View.GONE);
            }
        });

        List<String> ownerList = new ArrayList<String>();

        ownerList.add("SELECT DATA");

        final int listsize2 = ownerList.size() - 1;
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ownerList) {
            @Override
            public int getCount() {
                return (listsize2); // Truncate the list
            }
        };
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        voterInt = (Spinner) findViewById(R.id.spinner5);


        List<String> vInt = new ArrayList<String>();
        // Voter inclination choices, sent as voterint. The list has five entries, so listsize3 is
        // 4 and hides the placeholder.
        vInt.add("volunteer");
        vInt.add("Supporters");
        vInt.add("Cannot say");
        vInt.add("Non Supporters");
        vInt.add("SELECT DATA");

        final int listsize3 = vInt.size() - 1;

        final ArrayAdapter<String> vIntAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vInt) {
            @Override
            public int getCount() {
                return (listsize3); // Truncate the list
            }
        };

        vIntAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        voterInt.setAdapter(vIntAdapter);
        voterInt.setSelection(listsize3);


        ////////delete


        delete = (Spinner) findViewById(R.id.kk);
        List<String> del = new ArrayList<String>();
        // This is the reason for a Delete choice, sent as voterdelete. It is read even when
        // Correct or Edit is chosen, so SELECT DATA is sent unless the user picked a reason.
        del.add("Expired");
        del.add("Shifted");
        del.add("SELECT DATA");

        final int listdel = del.size() - 1;

        final ArrayAdapter<String> dataAdapterdel = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, del) {
            @Override
            public int getCount() {
                return (listdel); // Truncate the list
            }
        };
        dataAdapterdel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        delete.setAdapter(dataAdapterdel);
        delete.setSelection(listdel);

        ////relationship


        relationship = (Spinner) findViewById(R.id.spinner7);
        List<String> realtionship = new ArrayList<>();
        realtionship.add("Mother");
        realtionship.add("Father");
        realtionship.add("Brother");
        realtionship.add("Sister");
        realtionship.add("Spouse");
        realtionship.add("Son");
        realtionship.add("Daughter");
        realtionship.add("Friend");
        realtionship.add("others");
        realtionship.add("Select RelationShip");

        final int relationshipsize = realtionship.size() - 1;
        // Unlike the other adapters, this one uses the dropdown layout for the closed view and
        // sets no separate dropdown resource.
        ArrayAdapter<String> relatioAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, realtionship) {
            @Override
            public int getCount() {
                return relationshipsize; // Truncate the list
            }
        };

        relationship.setAdapter(relatioAdapter);
        // The list has ten entries, so relationshipsize is 9 and Select RelationShip at index 9 is
        // the starting item.
        relationship.setSelection(relationshipsize);


        //// bpl  start apl

        bplapl = (Spinner) findViewById(R.id.editText15);

        List<String> bplList = new ArrayList<String>();
        bplList.add("APL");
        bplList.add("BPL");
        bplList.add("SELECT DATA");

        final int listsize5 = bplList.size() - 1;

        final ArrayAdapter<String> bplaplAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bplList) {
            @Override
            public int getCount() {
                return (listsize5); // Truncate the list
            }
        };

        bplaplAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        bplapl.setAdapter(bplaplAdapter);
        bplapl.setSelection(listsize5);

        next = (Button) findViewById(R.id.button3);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All validation and sending happen in VoterUpdate. Each tap that passes
                // validation starts its own request.
                VoterUpdate();
            }
        });
    }
    /**
     * Shows a dialog that can only be dismissed; it neither retries nor closes the activity.
     */
    public void checkNetworkConnection() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean isNetworkConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            Log.d("Network", "Connected");
            return true;
        } else {
            checkNetworkConnection();
            Log.d("Network", "Not Connected");
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.man_men, menu);

        return super.onCreateOptionsMenu(menu);
    }


    //this method is called on click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen. menu_home opens DashBoard without finishing this one, and super
        // still runs in both cases.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.menu_home) {
            Intent i = new Intent(getApplicationContext(), DashBoard.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads every view on the main thread first, because views must not be touched from
     * doInBackground. The background task sends the captured final values.
     */
    private void VoterUpdate()
    {
        final String HeadFamilyName = headfamily.getText().toString();
        final String HeadVoterId = headId.getText().toString();
        final String ChildName = Child.getText().toString();
        // These locals shadow the ChildName and ChildId fields, so the task sends the text shown
        // in the views.
        final String ChildId = childIdText.getText().toString();
        final String VoterData = voterdata.getSelectedItem().toString();
        // Only voterdata is validated below, so the other spinners may still send their
        // placeholder text.
        final String VoterType = delete.getSelectedItem().toString();
        final String VoterInt = voterInt.getSelectedItem().toString();
        final String VoterRelationship = relationship.getSelectedItem().toString();
        final String VoterMobile = Mobile.getText().toString();
        final String VoterBplApl = bplapl.getSelectedItem().toString();



        // This marks the spinner's shown item with an error, and nothing is sent.
        if (VoterData == "SELECT DATA") {
            // getSelectedView is the view showing the current item, here the placeholder. The cast
            // relies on simple_spinner_item being a TextView.
            TextView errorText = (TextView) voterdata.getSelectedView();
            errorText.setError("Select anyone");//marks the selected item with an error
            errorText.setTextColor(Color.RED);//just to highlight that this is an error
            return;
        }


        // Local AsyncTask: doInBackground posts on a worker thread, and onPostExecute then handles
        // the reply on the main thread.
        class ChildDetailsUpdate extends AsyncTask<Void, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    //converting response to json object
                    JSONObject obj = new JSONObject(s);
                    // A reply that is not JSON, or has no error field, throws JSONException and
                    // goes to the catch below.
                    if (obj.getBoolean("error")) {
                        Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();

                        // The starting intent must carry Uniqid. From_Activity_A returns to
                        // ChildDetails and From_Activity_B goes to IMPVoterDeails, each given the
                        // head's id and name. Any other value shows only the toast.
                        String strdata = getIntent().getExtras().getString("Uniqid");
                        if (strdata.equals("From_Activity_A")) {
                            Intent i = new Intent(getApplicationContext(), ChildDetails.class);
                            i.putExtra("FamilyId", HeadVoterID);
                            i.putExtra("FamilyHead", HeadVoterName);
                            startActivity(i);
                        }
                        if (strdata.equals("From_Activity_B")) {
                            Intent i = new Intent(getApplicationContext(), IMPVoterDeails.class);
                            i.putExtra("voterID", ParentId);
                            i.putExtra("VoterIDDD", HeadVoterID);
                            i.putExtra("Name", HeadVoterName);
                            startActivity(i);
                        }


                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid username or password", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This message is also shown when the reply is empty or is not valid JSON.
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();

                }


            }

            /**
             * Runs off the main thread, so it uses only the captured values and fields, never the
             * views.
             */
            @Override
            protected String doInBackground(Void... voids) {
                //creating request handler object
                RequestHandler requestHandler = new RequestHandler();
                //creating request parameters
                HashMap<String, String> params = new HashMap<>();
                // The server reads fields by these keys. "email" carries the APL/BPL value, so
                // renaming a key changes what is stored.
                params.put("updated_voter_id", MainVoter);
                params.put("parentname",HeadFamilyName);
                params.put("parentid", HeadVoterId);
                params.put("childname",ChildName);
                params.put("childid",ChildId);
                params.put("voterdata",VoterData);
                params.put("voterdelete",VoterType);
                params.put("voterint", VoterInt);
                params.put("mobile", VoterMobile);
                params.put("email",VoterBplApl);
                params.put("relationship", VoterRelationship);


                //returing the response
                return requestHandler.sendPostRequest(URLs.URL_CHILD_DETAILS_UPDATE, params);
            }
        }

        // A new task instance is needed for each call, because an AsyncTask can execute only once.
        new ChildDetailsUpdate().execute();


    }
}
