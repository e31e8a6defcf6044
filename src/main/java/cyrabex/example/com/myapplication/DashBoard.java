/*
 * Main menu screen: it reads the stored user, takes its part number as the booth number, and wires
 * fourteen layout tiles to start other activities. Eleven tiles run a connectivity check first and
 * pass the booth number as the booth_no extra. The last three start their activity with neither
 * step. The options menu logs out through SharedPrefManager and opens MainActivity, and Back sends
 * the app to the home screen instead of closing this screen.
 */
package cyrabex.example.com.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class DashBoard extends AppCompatActivity {
    /**
     * There is one field per clickable tile. Each is bound in onCreate and used only to attach its
     * click listener.
     */
    LinearLayout r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12,r13,r14;
    //this method shows a dialog telling the user that there is no network.
    public void checkNetworkConnection(){
        // A fresh dialog is built on every call. Its only button dismisses it and does nothing
        // else.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    //************this method checks whether network is available or not*************
    public boolean isNetworkConnectionAvailable(){
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so the null check must
        // come before isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected=activeNetwork != null && activeNetwork.isConnected();
        // Besides returning the result, an offline result also shows the dialog, so callers get
        // the user-facing warning without handling it themselves.
        if(isConnected){
            Log.d("Network","Connected");
        }
        else{
            checkNetworkConnection();
            Log.d("Network", "Not Connected");
        }
        return isConnected;
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        getSupportActionBar().setTitle("Booth Connect");
       // The return value is not used here. The call only logs the state and shows the dialog when
       // offline, and setup continues either way.
       isNetworkConnectionAvailable();

        // getUser's result is dereferenced at once, so this screen expects a stored user. The part
        // number is kept in a final local so the click listeners below can read it.
        User user = SharedPrefManager.getInstance(DashBoard.this).getUser();
        final String boothNo= user.getPart_No();

        r1=(LinearLayout)findViewById(R.id.image1);
        // Each of the first eleven listeners checks connectivity and then starts its activity with
        // booth_no set. The check shows the dialog when offline, but the intent is started in both
        // cases.
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                // The intent is built on the application context but started from this activity,
                // so the new screen opens in the current task.
                Intent i = new Intent(getApplicationContext(),LeaderActivity.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);
            }
        });

        r2=(LinearLayout)findViewById(R.id.voter);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),NewSimple.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r3=(LinearLayout)findViewById(R.id.image5);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),Complaints.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r4=(LinearLayout)findViewById(R.id.image4);
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),News.class);
                i.putExtra("booth_no",boothNo);

                startActivity(i);

            }
        });
        r5=(LinearLayout)findViewById(R.id.image6);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),VoterBankActivity.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r6=(LinearLayout)findViewById(R.id.image7);
        r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),ImpVoters.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r7=(LinearLayout)findViewById(R.id.image9);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),EditProfile.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r8=(LinearLayout)findViewById(R.id.image8);
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),ContactUs.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r9=(LinearLayout)findViewById(R.id.links);
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),Links.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
       r10=(LinearLayout)findViewById(R.id.image11);
        r10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),NewVoterBank.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r11=(LinearLayout)findViewById(R.id.image12);
        r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetworkConnectionAvailable();
                Intent i = new Intent(getApplicationContext(),ViewVoterBank.class);
                i.putExtra("booth_no",boothNo);
                startActivity(i);

            }
        });
        r12=(LinearLayout)findViewById(R.id.image13);
        r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tiles above, this tile and the two after it skip the connectivity
                // check and send no booth_no extra.
                Intent intent = new Intent(getApplicationContext(),ViewActivity.class);
                startActivity(intent);


            }
        });
        r13=(LinearLayout)findViewById(R.id.linearElection);
        r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),ElectionActivity.class);
                startActivity(intent);
            }
        });
        r14=(LinearLayout)findViewById(R.id.linearVoterBank);
        r14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),LatestVoterBankActivity.class);
                startActivity(intent);
            }
        });




    }
    @Override
    public void onBackPressed() {
        // Starting the home-screen intent moves the app to the background instead of calling
        // super, so Back never removes this activity from the stack.
        Intent intent=new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK lets the launcher open in its own task rather than on top of this
        // app's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //this method will inflate the menu to show the options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    //this will handle the click events of the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id R.id.menu is handled here. It clears the stored login through
        // logout and opens MainActivity.
        int id = item.getItemId();
        if(id==R.id.menu){
            SharedPrefManager.getInstance(getApplicationContext()).logout();
            Intent i = new Intent(getApplicationContext(),MainActivity.class);
            // This dashboard is not finished here, so it stays beneath MainActivity in the back
            // stack.
            startActivity(i);
        }
        // Returning the superclass result keeps the default handling for every other menu item.
        return super.onOptionsItemSelected(item);
    }

}
