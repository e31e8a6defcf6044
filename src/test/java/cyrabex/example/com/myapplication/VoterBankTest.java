/*
 * Tests adding a voter through NewVoterBank against the BoothServer, then checks where it shows:
 * the request fields, the booth's voter bank list and the latest-additions list. It also checks
 * that an empty name is marked on the form and that an id already in the bank is refused. fill
 * types every field and saves, and each test waits for its own outcome.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import booth.BoothServer;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VoterBankTest extends ScreenTestBase {

    static NewVoterBank fill(String voterId, String name) {
        NewVoterBank screen = open(NewVoterBank.class, "booth_no", "101");
        // fields and values are parallel arrays of thirteen entries, matched by index.
        int[] fields = {R.id.editText10, R.id.editText12, R.id.editText56, R.id.editText57, R.id.editText1, R.id.editText2,
                R.id.editText3, R.id.editText4, R.id.editText6, R.id.editText7, R.id.editText8, R.id.editText9, R.id.editText99};
        String[] values = {voterId, name, "New", "18", "101", "6", "30", "4th Cross", "Moved in", "Ravi Kumar",
                "9000000030", "deepa@mail.example", "Form 6"};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], values[i]);
        }
        ((Spinner) screen.findViewById(R.id.spinner3)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinner4)).setSelection(7);
        ((Spinner) screen.findViewById(R.id.spinner5)).setSelection(1);
        // fill returns right after the click; callers wait for whatever outcome they expect.
        screen.findViewById(R.id.button3).performClick();
        return screen;
    }

    @Test
    public void addedVoterReachesTheServerAndShowsInBothLists() {
        fill("KA0100099", "Deepa Nair");
        // started() has already waited, so the success toast can be read directly.
        assertEquals(DashBoard.class.getName(), started().getComponent().getClassName());
        assertEquals("Voter added to the voter bank", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = BoothServer.received.get("AddNewVoterBank");
        assertEquals("KA0100099", sent.get("Voter_Id"));
        assertEquals("Deepa Nair", sent.get("Name"));
        assertEquals("Male", sent.get("Gender"));
        assertEquals("101", sent.get("Booth_No"));
        assertEquals("4th Cross", sent.get("Cross"));
        assertEquals("No", sent.get("Existing"));
        assertEquals("General", sent.get("Caste"));
        assertEquals("Supporters", sent.get("Status"));
        assertEquals("Form 6", sent.get("Type_Of_Form"));

        ListView booth = list(open(ViewVoterBank.class, "booth_no", "101"));
        // The booth's list held no voter-bank entries before, so the one row is the voter just
        // added.
        assertEquals(1, booth.getCount());
        View added = row(booth, 0);
        assertEquals("KA0100099", text(added, R.id.voterid));
        assertEquals("Deepa Nair", text(added, R.id.voterName));
        assertEquals(Color.parseColor("#9b2001"), VotersTest.colour(added, R.id.voterName));
        assertTrue(showsPhoto(added, R.id.voter_sl_no));

        ListView latest = list(open(LatestVoterBankActivity.class));
        // Newest first: the added voter, then KA0200099, which the server already holds.
        assertEquals(2, latest.getCount());
        View newest = row(latest, 0);
        assertEquals("KA0100099", text(newest, R.id.txt_latest_voterBank_voterId));
        assertEquals("101", text(newest, R.id.txt_latest_voterBank_boothNo));
        assertEquals("4th Cross", text(newest, R.id.txt_latest_voterBank_area));
        // A new entry shows status "0".
        assertEquals("0", text(newest, R.id.txt_latest_voterBank_status));
        assertTrue(showsPhoto(newest, R.id.latest_image_voterBank));
        assertEquals("KA0200099", text(row(latest, 1), R.id.txt_latest_voterBank_voterId));
    }

    @Test
    public void emptyNameIsMarkedAndNothingIsSent() throws InterruptedException {
        NewVoterBank screen = fill("KA0100099", "");
        // The sleep lets any request that did start reach the server before the null check.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("Please enter Name", ((EditText) screen.findViewById(R.id.editText12)).getError().toString());
        assertNull(BoothServer.received.get("AddNewVoterBank"));
    }

    @Test
    public void repeatedVoterIdIsRefused() {
        // KA0200099 is already in the bank, so the server refuses it; no screen opens and the
        // latest list still has its single entry.
        NewVoterBank screen = fill("KA0200099", "Kiran Shetty");
        assertEquals("Voter ID KA0200099 is already in the voter bank", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, list(open(LatestVoterBankActivity.class)).getCount());
    }
}
