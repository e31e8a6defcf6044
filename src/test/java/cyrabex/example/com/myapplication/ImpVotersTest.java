/*
 * Robolectric tests that walk the important-voter screens against the BoothServer that
 * ScreenTestBase starts for each test. ImpVoters lists the family heads of booth 101. Tapping a
 * head opens IMPVoterDeails with the head's id and name, and tapping a member opens VoterAddDeails
 * marked "From_Activity_B". Each step checks the bound row texts and the extras of the started
 * intent.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class ImpVotersTest extends ScreenTestBase {

    @Test
    public void impVotersShowTheHeadsWithTheirFamilySizes() {
        ListView list = list(open(ImpVoters.class, "booth_no", "101"));
        assertEquals(2, list.getCount());
        View first = row(list, 0);
        assertEquals("Suresh Gowda", text(first, R.id.textView3));
        assertEquals("9000000010", text(first, R.id.textView23));
        assertEquals("KA0100010", text(first, R.id.textView24));
        assertEquals("Ramesh Gowda", text(first, R.id.voterhouseno));
        // On this screen the area view shows the family size: 2 for the first head and 1 for the
        // second.
        assertEquals("2", text(first, R.id.area));
        // The astatus view repeats the voter id here, not a status code.
        assertEquals("KA0100010", text(first, R.id.astatus));
        assertEquals("1", text(row(list, 1), R.id.area));

        // tap returns the intent the row click started. Both voterID and VoterIDDD carry the same
        // head id.
        Intent family = tap(list, 1);
        assertEquals(IMPVoterDeails.class.getName(), family.getComponent().getClassName());
        assertEquals("KA0100020", family.getStringExtra("voterID"));
        assertEquals("KA0100020", family.getStringExtra("VoterIDDD"));
        assertEquals("Fatima Begum", family.getStringExtra("Name"));
    }

    @Test
    public void impVoterDeailsListsTheMembersAndOpensTheReview() {
        ListView list = list(open(IMPVoterDeails.class, "voterID", "KA0100010", "VoterIDDD", "KA0100010", "Name", "Suresh Gowda"));
        assertEquals(2, list.getCount());
        View member = row(list, 0);
        assertEquals("KA0100011", text(member, R.id.voterid));
        assertEquals("Lakshmi Gowda", text(member, R.id.voterName));
        // Before any review the member's name is drawn in #9b2001; ReviewTest checks it turns
        // black once the member is reviewed.
        assertEquals(Color.parseColor("#9b2001"), VotersTest.colour(member, R.id.voterName));
        assertTrue(showsPhoto(member, R.id.voter_sl_no));

        Intent review = tap(list, 0);
        assertEquals(VoterAddDeails.class.getName(), review.getComponent().getClassName());
        // VoterAddDeails uses this marker to decide where to return; ReviewTest checks it leads
        // back to IMPVoterDeails.
        assertEquals("From_Activity_B", review.getStringExtra("Uniqid"));
        assertEquals("KA0100010", review.getStringExtra("ParentId"));
        assertEquals("KA0100010", review.getStringExtra("HeadVoterID"));
        assertEquals("Suresh Gowda", review.getStringExtra("HeadVoterName"));
        assertEquals("KA0100011", review.getStringExtra("Child_Id"));
        assertEquals("Lakshmi Gowda", review.getStringExtra("Child_Name"));
    }
}
