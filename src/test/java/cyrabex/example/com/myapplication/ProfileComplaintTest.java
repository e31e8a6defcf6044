/*
 * Tests that a profile edit and a complaint with a video both reach the BoothServer with the right
 * fields. BoothServer.received, looked up by request name, gives the parameters the server got.
 * The profile test also checks that the saved session follows the edit. The video test answers the
 * screen's file picker itself and then downloads the upload back to compare bytes.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import booth.BoothServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileComplaintTest extends ScreenTestBase {

    @Test
    public void profileEditReachesTheServerAndStaysInTheSession() {
        logIn();
        started();
        EditProfile screen = open(EditProfile.class, "booth_no", "101");
        // The form is prefilled from the user saved at login.
        assertEquals("Ravi Kumar", ((EditText) screen.findViewById(R.id.editTextName)).getText().toString());
        assertEquals("Booth President", ((EditText) screen.findViewById(R.id.editTextDesignation)).getText().toString());
        type(screen, R.id.editTextName, "Ravi K. Kumar");
        type(screen, R.id.editTextEmail, "ravi.k@booth.example");
        screen.findViewById(R.id.buttonUpdate).performClick();
        assertEquals("Profile updated successfully", waitFor(ShadowToast::getTextOfLatestToast));

        // Only the typed name and email changed; the voter id comes from the session, not from the
        // form.
        Map<String, String> sent = BoothServer.received.get("Update");
        assertEquals("KA0100001", sent.get("voter_id"));
        assertEquals("Ravi K. Kumar", sent.get("name"));
        User user = SharedPrefManager.getInstance(screen).getUser();
        assertEquals("Ravi K. Kumar", user.getName());
        assertEquals("ravi.k@booth.example", user.getEmail());
        assertEquals("9000000001", user.getMobile());
        assertEquals("KA0100001", user.getVoter_ID());
        // A fresh screen shows the new email, so the change lives in the stored session, not just
        // in the old form.
        EditProfile again = open(EditProfile.class, "booth_no", "101");
        assertEquals("ravi.k@booth.example", ((EditText) again.findViewById(R.id.editTextEmail)).getText().toString());
    }

    @Test
    public void complaintWithVideoUploadsTheFileAndPostsItsUrl() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // Filling with i * 31 gives varied bytes, for example index 9 gives 279, stored as 23, so
        // a truncated or reordered upload fails the array compare.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        Files.write(video.toPath(), bytes);

        Complaints screen = open(Complaints.class, "booth_no", "101");
        screen.findViewById(R.id.buttonVideo).performClick();
        // The screen asks for a video through ACTION_GET_CONTENT for a result; the test returns
        // the temp file's URI as if it had been picked.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TextView shown = screen.findViewById(R.id.textViewVideo);
        // The upload is asynchronous, so the test waits for the label. Its first line is the
        // served URL and its second the byte count.
        String url = waitFor(() -> shown.getText().length() > 0 ? shown.getText().toString().split("\n")[0] : null);
        assertEquals(url + "\n20000 bytes", shown.getText().toString());
        // Reading the URL back proves the server holds exactly the bytes that were picked.
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }

        type(screen, R.id.editTextComplaint, "Street light out near the booth");
        screen.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Complaint sent", waitFor(ShadowToast::getTextOfLatestToast));
        Map<String, String> sent = BoothServer.received.get("UploadComplaint");
        assertEquals("101", sent.get("booth_no"));
        assertEquals("Street light out near the booth", sent.get("complaint"));
        // The complaint request carries the video's URL, not the file itself.
        assertEquals(url, sent.get("video"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyComplaintIsRefused() {
        Complaints screen = open(Complaints.class, "booth_no", "101");
        screen.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Please enter the complaint", waitFor(ShadowToast::getTextOfLatestToast));
        // With an empty complaint nothing is submitted and the screen stays open.
        assertFalse(screen.isFinishing());
    }
}
