/*
 * Drives four voter list screens through Robolectric and checks what each shows and where a tap
 * leads. Each test opens a screen with its intent extras, then checks the list's row count, the
 * text in chosen rows, the name colour and the photo. It then taps a row and checks the Intent
 * that the tap produced, by target class and extras. The expected ids, names and counts are fixed
 * values, so they must change whenever the data behind these screens changes.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VotersTest extends ScreenTestBase {
    /**
     * Compared as an exact int against the current text colour, so any change to this shade on the
     * app's side fails every assertion that expects it.
     */
    static final int RED = Color.parseColor("#9b2001");

    /**
     * The cast throws ClassCastException if the id is not a TextView, and findViewById gives null
     * if the row lacks that id.
     */
    static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void newSimpleListsTheBoothAndOpensSearchDeails() {
        ListView list = list(open(NewSimple.class, "booth_no", "101"));
        assertEquals(5, list.getCount());
        View reviewed = row(list, 0);
        assertEquals("KA0100010", text(reviewed, R.id.voterid));
        assertEquals("Suresh Gowda", text(reviewed, R.id.voterName));
        assertEquals("Supporters", text(reviewed, R.id.singleInfluence));
        // In this list a black name marks the reviewed voter in row 0, and a red name marks the
        // voter in row 1.
        assertEquals(Color.BLACK, colour(reviewed, R.id.voterName));
        assertEquals(RED, colour(row(list, 1), R.id.voterName));
        assertTrue(showsPhoto(reviewed, R.id.voter_sl_no));

        Intent details = tap(list, 1);
        assertEquals(SearchDeails.class.getName(), details.getComponent().getClassName());
        // The detail screen is built from the Intent that the tap produced, so it is tested with
        // the extras the list actually sent.
        SearchDeails screen = Robolectric.buildActivity(SearchDeails.class, details).setup().get();
        // fields and expected are parallel arrays paired by index: fields[2] must show
        // "KA0100011", the id of the tapped row 1. Add or remove entries in both arrays together.
        int[] fields = {R.id.HeadName, R.id.HeadIDnam, R.id.editText10, R.id.editText59, R.id.editText12, R.id.editText89};
        String[] expected = {"101", "2", "KA0100011", "Lakshmi Gowda", "Suresh Gowda", "14 2nd Cross, Ward 4"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            assertEquals(expected[i], field.getText().toString());
            // Every detail field must be disabled, so the screen is read-only.
            assertFalse(field.isEnabled());
        }
    }

    @Test
    public void voterBankActivityOpensTheTappedVotersFamily() {
        ListView list = list(open(VoterBankActivity.class, "booth_no", "102"));
        assertEquals(2, list.getCount());
        assertEquals("John D'Souza", text(row(list, 0), R.id.voterName));
        assertTrue(showsPhoto(row(list, 0), R.id.voter_sl_no));
        // The extras of this Intent come from row 0: FamilyId is its voter id and FamilyHead is
        // its name.
        Intent family = tap(list, 0);
        assertEquals(ChildDetails.class.getName(), family.getComponent().getClassName());
        assertEquals("KA0200010", family.getStringExtra("FamilyId"));
        assertEquals("John D'Souza", family.getStringExtra("FamilyHead"));
    }

    @Test
    public void childDetailsListsTheFamilyAndOpensTheReview() {
        // Extras are given as key, value pairs.
        ListView list = list(open(ChildDetails.class, "FamilyId", "KA0100010", "FamilyHead", "Suresh Gowda"));
        assertEquals(2, list.getCount());
        assertEquals("KA0100012", text(row(list, 1), R.id.textView31));
        assertEquals("Manoj Gowda", text(row(list, 1), R.id.textView32));
        Intent review = tap(list, 1);
        assertEquals(VoterAddDeails.class.getName(), review.getComponent().getClassName());
        // ParentId and HeadVoterID both repeat the FamilyId passed in, and Child_Id and Child_Name
        // come from the tapped row 1.
        assertEquals("From_Activity_A", review.getStringExtra("Uniqid"));
        assertEquals("KA0100010", review.getStringExtra("ParentId"));
        assertEquals("KA0100010", review.getStringExtra("HeadVoterID"));
        assertEquals("Suresh Gowda", review.getStringExtra("HeadVoterName"));
        assertEquals("KA0100012", review.getStringExtra("Child_Id"));
        assertEquals("Manoj Gowda", review.getStringExtra("Child_Name"));
    }

    @Test
    public void electionListsTheUsersBoothByWhetherEachVoted() {
        // The test name says the list holds the logged-in user's booth, so logIn runs before the
        // screen opens.
        logIn();
        ListView list = list(open(ElectionActivity.class));
        assertEquals(5, list.getCount());
        View voted = row(list, 0);
        assertEquals("KA0100010", text(voted, R.id.election_voterId));
        assertEquals("101", text(voted, R.id.election_boothNo));
        assertEquals("Ramesh Gowda", text(voted, R.id.election_fhName));
        // Voted status shows as "1" or "0" text, and the name colour follows it: black for "1" and
        // RED for "0".
        assertEquals("1", text(voted, R.id.election_voted));
        assertEquals(Color.BLACK, colour(voted, R.id.election_voterName));
        View notVoted = row(list, 1);
        assertEquals("0", text(notVoted, R.id.election_voted));
        assertEquals(RED, colour(notVoted, R.id.election_voterName));
        assertTrue(showsPhoto(notVoted, R.id.voter_sl_no));
    }
}
