/*
 * Tests the VoterAddDeails review screen from both entry points. The Uniqid extra decides the way
 * back: "From_Activity_A" returns to ChildDetails and "From_Activity_B" to IMPVoterDeails. Each
 * test fills spinners through pick, saves with button3, then checks the request BoothServer
 * received and the list the returned intent shows.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import booth.BoothServer;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReviewTest extends ScreenTestBase {

    /**
     * Builds the screen with the same six extras that the list screens pass when a member is
     * tapped.
     */
    static VoterAddDeails review(String uniqid, String parentId, String headId, String headName, String childId, String childName) {
        return open(VoterAddDeails.class, "Uniqid", uniqid, "ParentId", parentId, "HeadVoterID", headId,
                "HeadVoterName", headName, "Child_Id", childId, "Child_Name", childName);
    }

    /**
     * setSelection only posts the change; the single looper pass in waitFor(() -> true) lets the
     * spinner's listener run before the next step.
     */
    static void pick(VoterAddDeails screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        waitFor(() -> true);
    }

    @Test
    public void deleteFromChildDetailsSendsEachValueUnderItsKeyAndLeavesTheFamily() {
        logIn();
        started();
        // logIn comes first because the request carries the logged-in user's voter id as
        // updated_voter_id.
        VoterAddDeails screen = review("From_Activity_A", "KA0100010", "KA0100010", "Suresh Gowda", "KA0100012", "Manoj Gowda");
        assertEquals("Suresh Gowda", ((TextView) screen.findViewById(R.id.HeadName)).getText().toString());
        assertEquals("Manoj Gowda", ((TextView) screen.findViewById(R.id.editText10)).getText().toString());
        // spinner3 is the voter-data choice. Position 2 sends "Delete" as voterdata and shows the
        // tble section that holds the delete reason.
        pick(screen, R.id.spinner3, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tble).getVisibility());
        pick(screen, R.id.kk, 1);
        pick(screen, R.id.spinner5, 1);
        pick(screen, R.id.spinner7, 5);
        pick(screen, R.id.editText15, 1);
        type(screen, R.id.editText14, "9000000012");
        screen.findViewById(R.id.button3).performClick();

        Intent back = started();
        assertEquals(ChildDetails.class.getName(), back.getComponent().getClassName());
        assertEquals("KA0100010", back.getStringExtra("FamilyId"));
        assertEquals("Suresh Gowda", back.getStringExtra("FamilyHead"));
        Map<String, String> sent = BoothServer.received.get("ChildDetailsVoterUpdate");
        assertEquals("9000000012", sent.get("mobile"));
        // Values are asserted under the exact key names the request uses, even where a key's name
        // and its value differ.
        assertEquals("BPL", sent.get("email"));
        assertEquals("Son", sent.get("relationship"));
        assertEquals("Supporters", sent.get("voterint"));
        assertEquals("Delete", sent.get("voterdata"));
        assertEquals("Shifted", sent.get("voterdelete"));
        assertEquals("KA0100001", sent.get("updated_voter_id"));
        assertEquals("KA0100012", sent.get("childid"));

        // The returned intent rebuilds the family list. After the delete, one member is left.
        ListView family = list(Robolectric.buildActivity(ChildDetails.class, back).setup().get());
        assertEquals(1, family.getCount());
        assertEquals("KA0100011", text(row(family, 0), R.id.textView31));
    }

    @Test
    public void reviewFromImpVoterDeailsReturnsThereAndIsListedAsReviewed() {
        logIn();
        started();
        VoterAddDeails screen = review("From_Activity_B", "KA0100010", "KA0100010", "Suresh Gowda", "KA0100011", "Lakshmi Gowda");
        // Position 0 keeps tble hidden, and the save still goes through here.
        pick(screen, R.id.spinner3, 0);
        assertEquals(View.GONE, screen.findViewById(R.id.tble).getVisibility());
        screen.findViewById(R.id.button3).performClick();

        Intent back = started();
        assertEquals(IMPVoterDeails.class.getName(), back.getComponent().getClassName());
        assertEquals("KA0100010", back.getStringExtra("voterID"));
        assertEquals("KA0100010", back.getStringExtra("VoterIDDD"));
        assertEquals("Suresh Gowda", back.getStringExtra("Name"));
        ListView family = list(Robolectric.buildActivity(IMPVoterDeails.class, back).setup().get());
        // A reviewed member shows "1" in astatus and a black name, where ImpVotersTest saw #9b2001
        // before the review.
        assertEquals("1", text(row(family, 0), R.id.astatus));
        assertEquals(Color.BLACK, VotersTest.colour(row(family, 0), R.id.voterName));

        // ViewActivity lists reviewed voters; the member just reviewed appears at row 1 of 3.
        ListView reviewed = list(open(ViewActivity.class));
        assertEquals(3, reviewed.getCount());
        assertEquals("KA0100011", text(row(reviewed, 1), R.id.voterid));
        assertEquals("1", text(row(reviewed, 1), R.id.astatus));
    }

    @Test
    public void unpickedVoterDataIsMarkedAndNothingIsSent() throws InterruptedException {
        // No login is needed because validation stops the save before any request is built.
        VoterAddDeails screen = review("From_Activity_A", "KA0100010", "KA0100010", "Suresh Gowda", "KA0100012", "Manoj Gowda");
        screen.findViewById(R.id.button3).performClick();
        // The sleep gives any request that did start time to reach the server, so the null check
        // below means nothing was sent.
        Thread.sleep(300);
        waitFor(() -> true);
        // The error sits on the spinner's selected-item TextView, not on the spinner itself.
        TextView shown = (TextView) ((Spinner) screen.findViewById(R.id.spinner3)).getSelectedView();
        assertEquals("Select anyone", shown.getError().toString());
        assertNull(BoothServer.received.get("ChildDetailsVoterUpdate"));
        assertFalse(screen.isFinishing());
    }
}
