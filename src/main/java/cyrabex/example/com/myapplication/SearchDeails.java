/*
 * Shows one voter's record read-only. onCreate copies six string extras from the starting intent
 * (booth number, serial number, voter id, name, father and address) into six EditTexts and
 * disables each one. The action bar's up arrow closes the screen, and the menu_home item from the
 * man_men menu opens DashBoard.
 */
package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class SearchDeails extends AppCompatActivity {
    String Booth_No,Sl_No,Voter_Id,Voter_Name,Father,Address;

    EditText e1,e2,e3,e4,e5,e6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_deails);
        getSupportActionBar().setTitle("Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Extra keys must match the sender's keys exactly, including the lower-case n in Booth_no.
        // A missing extra gives null, and its field then shows as empty.
        Booth_No = getIntent().getStringExtra("Booth_no");
        Sl_No = getIntent().getStringExtra("Sl_No");
        Voter_Id = getIntent().getStringExtra("Voter_Id");
        Voter_Name = getIntent().getStringExtra("Voter_Name");
        Father = getIntent().getStringExtra("Father");
        Address = getIntent().getStringExtra("Address");

        e1 = (EditText) findViewById(R.id.HeadName);
        e2 = (EditText) findViewById(R.id.HeadIDnam);
        e3 = (EditText) findViewById(R.id.editText10);
        e4 = (EditText) findViewById(R.id.editText59);
        e5 = (EditText) findViewById(R.id.editText12);
        e6 = (EditText) findViewById(R.id.editText89);
        e1.setText(Booth_No);
        // Disabling after setText keeps the shown value but stops the user from changing it. The
        // same pair of calls repeats for each field.
        e1.setEnabled(false);
        e2.setText(Sl_No);
        e2.setEnabled(false);
        e3.setText(Voter_Id);
        e3.setEnabled(false);
        e4.setText(Voter_Name);
        e4.setEnabled(false);
        e5.setText(Father);
        e5.setEnabled(false);
        e6.setText(Address);
        e6.setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.man_men, menu);

        return super.onCreateOptionsMenu(menu);
    }

    //this method is called on click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both checks run and super is still called, so the item also goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.menu_home) {
            Intent i = new Intent(getApplicationContext(), DashBoard.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

}
