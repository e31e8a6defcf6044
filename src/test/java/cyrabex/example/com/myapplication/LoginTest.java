/*
 * Tests of login, the dashboard tiles, the common menu and logout, driven through real activities
 * against the BoothServer. Login runs asynchronously, so results are read through waitFor and
 * started(). Several tests call logIn and then started() to consume the DashBoard intent before
 * opening further screens.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ScreenTestBase {

    @Test
    public void sampleUserLogsInAndReachesDashBoard() {
        MainActivity main = logIn();
        assertEquals(DashBoard.class.getName(), started().getComponent().getClassName());
        // The login screen finishes itself after starting DashBoard, so it is not left underneath.
        assertTrue(main.isFinishing());
        User user = SharedPrefManager.getInstance(main).getUser();
        assertEquals("101", user.getPart_No());
        assertEquals("9000000001", user.getMobile());
        // The password is kept neither in the User object nor as any value in the preference file.
        assertNull(user.getPassword());
        assertFalse(main.getSharedPreferences("simplifiedcodingsharedpref", 0).getAll().containsValue("booth101"));
        assertEquals("KA0100001", user.getVoter_ID());
        assertEquals("Ravi Kumar", user.getName());
        assertEquals("12 MG Road, Ward 4", user.getAddress());
        assertEquals("ravi@booth.example", user.getEmail());
        assertEquals("Booth President", user.getDesignation());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.editTextMobile, "9000000001");
        type(main, R.id.editTextPassword, "wrong");
        main.findViewById(R.id.buttonLogin).performClick();
        // The refusal text comes from the server's answer, so the test waits for the toast instead
        // of reading it at once.
        assertEquals("Invalid mobile number or password", waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(SharedPrefManager.getInstance(main).isLoggedIn());
        assertFalse(main.isFinishing());
        // A refused login starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheMaintenanceMessage() {
        // Port 1 on loopback refuses the connection. This runs after @Before, so it overrides the
        // server URL for this test only; the fields are left empty and the request still fails on
        // the connection.
        System.setProperty("booth.server", "http://127.0.0.1:1");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please Try again later Sever under Maintainance", waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(SharedPrefManager.getInstance(main).isLoggedIn());
    }

    @Test
    public void eachTileOpensItsScreenWithTheBoothNumber() {
        logIn();
        // Consumes the DashBoard intent that logIn left queued, so the loop below sees only the
        // intents from tile clicks.
        started();
        DashBoard dashBoard = open(DashBoard.class);
        // Each row is view id, expected screen and expected booth_no extra. A null third value
        // means the intent carries no booth_no extra, because getStringExtra returns null.
        Object[][] tiles = {
                {R.id.image1, LeaderActivity.class, "101"}, {R.id.voter, NewSimple.class, "101"},
                {R.id.image5, Complaints.class, "101"}, {R.id.image4, News.class, "101"},
                {R.id.image6, VoterBankActivity.class, "101"}, {R.id.image7, ImpVoters.class, "101"},
                {R.id.image9, EditProfile.class, "101"}, {R.id.image8, ContactUs.class, "101"},
                {R.id.links, Links.class, "101"}, {R.id.image11, NewVoterBank.class, "101"},
                {R.id.image12, ViewVoterBank.class, "101"}, {R.id.image13, ViewActivity.class, null},
                {R.id.linearElection, ElectionActivity.class, null}, {R.id.linearVoterBank, LatestVoterBankActivity.class, null}};
        // Each click's intent is taken right away, so every assertion pairs a tile with its own
        // intent.
        for (Object[] tile : tiles) {
            View view = dashBoard.findViewById((Integer) tile[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            Intent intent = shadowOf(dashBoard).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[2], intent.getStringExtra("booth_no"));
        }
    }

    @Test
    public void plainScreenHasUpAndTheHomeMenu() {
        News news = open(News.class);
        assertEquals("News", news.getTitle().toString());
        // The home menu item starts DashBoard even with nobody logged in, while up
        // (android.R.id.home) finishes the screen.
        news.onOptionsItemSelected(new RoboMenuItem(R.id.menu_home));
        assertEquals(DashBoard.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        news.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(news.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginFormAgain() {
        logIn();
        started();
        DashBoard dashBoard = open(DashBoard.class);
        // R.id.menu is the logout item: it clears the session and starts MainActivity.
        dashBoard.onOptionsItemSelected(new RoboMenuItem(R.id.menu));
        assertFalse(SharedPrefManager.getInstance(dashBoard).isLoggedIn());
        Intent intent = started();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = open(MainActivity.class);
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonLogin).getVisibility());
    }

    @Test
    public void loggedInUserGoesStraightToDashBoard() {
        logIn();
        started();
        // With a stored session, MainActivity finishes itself straight away and starts DashBoard,
        // unlike the logged-out case above.
        MainActivity again = open(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(DashBoard.class.getName(), started().getComponent().getClassName());
    }
}
