/*
 * Checks that six list adapters do not let a slow photo download land on a recycled row. Each
 * adapter binds a row for a voter with a photo, rebinds the same view for a voter without one,
 * then lets all downloads finish. The placeholder must still be shown.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;

public class RowPhotoTest extends ScreenTestBase {

    /**
     * Only the keys the adapters need for the row and its photo are set; the rest read as empty.
     */
    static JSONObject voter(String image) throws Exception {
        return new JSONObject().put("voter_id", "KA0100010").put("status", "1").put("image", image);
    }

    /**
     * ElectionList is filled through setters, so only the image URL is taken from the JSON.
     */
    static ElectionList election(JSONObject voter) {
        ElectionList election = new ElectionList();
        election.setVoted("1");
        election.setImage(voter.optString("image"));
        return election;
    }

    /** A row recycled from a voter with a photo to one without keeps the placeholder. */
    @Test
    public void recycledRowShowsNoOtherVotersPhoto() throws Exception {
        MainActivity screen = open(MainActivity.class);
        ListView parent = new ListView(screen);
        // The photo is a real URL on the BoothServer, and the other record has an empty image.
        JSONObject withPhoto = voter(System.getProperty("booth.server") + "/images/KA0100010.png");
        JSONObject noPhoto = voter("");
        ArrayAdapter<?>[] adapters = {
            new VotersAdapter(screen, R.layout.list_voters, new ArrayList<>(Arrays.asList(new VotersList(withPhoto), new VotersList(noPhoto)))),
            new VotersAdapter1(screen, R.layout.list_voters, new ArrayList<>(Arrays.asList(new VotersList1(withPhoto), new VotersList1(noPhoto)))),
            new VotersChildAdapter(screen, R.layout.list_voters, new ArrayList<>(Arrays.asList(new VotersList(withPhoto), new VotersList(noPhoto)))),
            new ImpDetailsVotersAdapter(screen, R.layout.list_voters, new ArrayList<>(Arrays.asList(new ImpVotersList(withPhoto), new ImpVotersList(noPhoto)))),
            new LatestVoterBankAdapter(screen, R.layout.list_latest_voter_bank,
                    new ArrayList<>(Arrays.asList(new LatestVoterBankList(withPhoto), new LatestVoterBankList(noPhoto)))),
            new ElectionAdapter(screen, R.layout.list_election, new ArrayList<>(Arrays.asList(election(withPhoto), election(noPhoto)))),
        };
        for (ArrayAdapter<?> adapter : adapters) {
            View row = adapter.getView(0, null, parent);
            // Passing the first row as convertView must give back the same view, which is what
            // puts the first download at risk.
            assertSame(row, adapter.getView(1, row, parent));
            // LatestVoterBankAdapter uses its own image id; all the others share voter_sl_no.
            ImageView image = row.findViewById(adapter instanceof LatestVoterBankAdapter ? R.id.latest_image_voterBank : R.id.voter_sl_no);
            // Captured after rebinding to the photo-less voter, so this is the drawable that must
            // survive.
            Drawable placeholder = image.getDrawable();
            // Both downloads run on the serial executor: once a later task has run, both results are posted.
            AtomicBoolean done = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
            waitFor(() -> done.get() ? true : null);
            // Runs the main-thread posts that would set each finished download's bitmap.
            shadowOf(Looper.getMainLooper()).idle();
            // The adapter's name is the failure message, showing which of the six let the photo
            // through.
            assertSame(adapter.getClass().getSimpleName(), placeholder, image.getDrawable());
        }
    }
}
