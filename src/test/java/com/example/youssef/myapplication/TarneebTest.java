/*
 * Drives the app's screens as a player would and checks the scoring rules through what the screens
 * show. Each test builds MainActivity, or the splash through AppStart, then fills EditTexts,
 * clicks views found by their visible text, and follows each started Intent into a newly built
 * screen with next(), which also asserts the target class. The helpers chain in play order:
 * newGame, then bid, then tricks, with round() doing all three and nextRound() following the score
 * screen on. Dialogs are read from ShadowAlertDialog's latest dialog, so title(), message() and
 * press() must come right after the click that shows one.
 */
package com.example.youssef.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of shared/JOBS.md, clicked through the screens as a player would, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class TarneebTest {
    /**
     * Radio buttons on the bid screen that pick the calling side; bid() clicks them through
     * findViewById. Team one is radioButton3 and team two is radioButton2.
     */
    private static final int TEAM_ONE = R.id.radioButton3;
    private static final int TEAM_TWO = R.id.radioButton2;
    /**
     * Round kinds used only by round(). NORMAL leaves the double switch off. The other two turn it
     * on and answer the re-double dialog: REDOUBLE with the positive button, DOUBLE with the
     * negative one.
     */
    private static final String NORMAL = "normal", DOUBLE = "double", REDOUBLE = "re-double";

    // ---- the jobs

    @Test
    public void launchShowsTheSplashThenMainActivity() throws Exception {
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof FullscreenActivity);
        // After 5 seconds of main-looper time nothing has started. One more second starts
        // MainActivity, so the splash delay falls between 5 and 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newGameOpensTheRoundScreenWithZeroes() {
        // An empty second name shows as "Team Two". Both calls and all four totals start at 0, and
        // textView27 shows the chosen target.
        Main2Activity round = newGame("Ahmed", "", "61");
        assertEquals("Ahmed|Team Two|0|0|0|0|0|0|61", texts(round, R.id.textView5, R.id.textView6,
                R.id.textView10, R.id.textView11, R.id.textView8, R.id.textView7, R.id.textView36, R.id.textView37, R.id.textView27));

        // With no names entered and no target clicked, Start shows the error dialog and opens
        // nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "Start", 0);
        assertEquals("Error..!", title());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void helpShowsRulesAndScoringAndGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "Help", 0);
        Main24Activity help = next(main, Main24Activity.class);
        click(help, "Rules", 0);
        assertEquals("Shar7 el la3ba..!", title());
        click(help, "Scoring", 0);
        assertEquals("7sabat el Score..!", title());
        click(help, "Back", 0);
        // A help screen's Back button and its system back both start MainActivity. Each next()
        // takes its own Intent, because getNextStartedActivity removes the one it returns.
        next(help, MainActivity.class);
        help.onBackPressed();
        next(help, MainActivity.class);
    }

    @Test
    public void leaveAsksAndLaaFaksStays() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen and a round screen behave alike. Back asks to confirm, and the negative
        // button closes the dialog and leaves the screen running.
        for (Activity screen : new Activity[]{main, newGame("A", "B", "31")}) {
            screen.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("mot2kd ank 3awz tokhroog", shadowOf(dialog).getMessage().toString());
            press(DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void bidShowsTheBidsCallSuitAndRound() {
        // A team-one call of 3 shows 9 for the caller and 5 for the other side, and the heart is
        // drawn red.
        Main2Activity round = bid(newGame("Ahmed", "Omar", "31"), TEAM_ONE, "3", "\u2665", false);
        assertEquals("9|5|right|\u2665|ROUND 3ADYA", texts(round, R.id.textView10, R.id.textView11,
                R.id.textView30, R.id.textView45, R.id.textView34));
        assertEquals(Color.RED, ((TextView) round.findViewById(R.id.textView45)).getCurrentTextColor());

        // A second Bid on a round that already has one is refused.
        click(round, "Bid", 0);
        assertEquals("Error..!", title());
        assertNull(shadowOf(round).getNextStartedActivity());
    }

    @Test
    public void bidRefusesACallOutOfRangeOrNoSuit() {
        Main2Activity round = newGame("A", "B", "31");
        click(round, "Bid", 0);
        Main22Activity bid = next(round, Main22Activity.class);
        bid.findViewById(TEAM_ONE).performClick();
        setText(bid, R.id.editText4, "3");
        // With no suit chosen yet, a valid call is still refused.
        click(bid, "Bid", 0);
        assertEquals("Error..!", title());
        click(bid, "\u2660", 0);
        // Calls from 1 to 7 pass in other tests. Here 8 is refused, and so is a number too big for
        // an int, which gives the error dialog rather than a crash.
        setText(bid, R.id.editText4, "8");
        click(bid, "Bid", 0);
        assertEquals("Error..!", title());
        setText(bid, R.id.editText4, "99999999999");
        click(bid, "Bid", 0);
        assertEquals("Error..!", title());
        assertNull(shadowOf(bid).getNextStartedActivity());
    }

    @Test
    public void scoreTheRoundStartsTheNextRoundWithPrev() {
        Main2Activity round = bid(newGame("A", "B", "31"), TEAM_ONE, "3", "\u2660", false);
        click(round, "Score", 0);
        Main23Activity score = next(round, Main23Activity.class);
        // An empty trick count and one too big for an int are both refused.
        click(score, "Score", 0);
        assertEquals("Error..!", title());
        setText(score, R.id.editText6, "99999999999");
        click(score, "Score", 0);
        assertEquals("Error..!", title());
        setText(score, R.id.editText6, "10");
        click(score, "Score", 0);
        // Taking 10 on a call of 3 gives team one 10. The next round resets both calls to 0, and
        // textView36 and textView37 hold the totals from before the round (0 and 0), which Undo
        // restores.
        assertEquals("0|0|10|0|0|0|31", texts(next(score, Main2Activity.class), R.id.textView10, R.id.textView11,
                R.id.textView8, R.id.textView7, R.id.textView36, R.id.textView37, R.id.textView27));

        Main2Activity fresh = newGame("A", "B", "31");
        // Scoring a round that has no bid yet is refused.
        click(fresh, "Score", 0);
        assertEquals("Error..!", title());
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }

    @Test
    public void gameOverAtAGapOfTheTargetOffersANewGame() {
        // Call 7 with 10 tricks: the caller loses 26, twice the bid of 13, and the others get 6.
        // The gap of 32 reaches the target of 31, so the game ends.
        Main23Activity score = round(newGame("A", "B", "31"), TEAM_ONE, "7", NORMAL, "10");
        assertEquals("El bola Khelst", title());
        assertTrue(message().startsWith("Score el ksbanen = 6\nscore el khsran = -26"));
        press(DialogInterface.BUTTON_POSITIVE);
        // The splash screen that a new game opens plays its sound through MediaPlayer.create, so
        // its media info must be registered before next() builds that screen.
        AppStart.addSplashSound();
        next(score, FullscreenActivity.class);
    }

    @Test
    public void undoPutsThePrevScoresBack() {
        Main2Activity round = nextRound(round(newGame("A", "B", "31"), TEAM_ONE, "3", NORMAL, "10"));
        assertEquals("10/0", scores(round));
        click(round, "Undo", 0);
        assertEquals("0/0", scores(round));
    }

    @Test
    public void downFiveTakesFiveAndEndsAtAGapOfTheTarget() {
        // After 10/0, four clicks on the second "Down 5" button, Omar's, take 5 each to reach -20.
        // That is a gap of 30, below 31. The fifth makes it -25, a gap of 35, and the game ends.
        Main2Activity round = nextRound(round(newGame("Ahmed", "Omar", "31"), TEAM_ONE, "3", NORMAL, "10"));
        for (int i = 0; i < 4; i++) {
            click(round, "Down 5", 1);
        }
        assertEquals("10/-20", scores(round));
        assertEquals("down five Omar", title());
        click(round, "Down 5", 1);
        assertEquals("El bola Khelst", title());
    }

    // ---- Main23Activity.bbClick: the normal round, team one calling

    @Test
    public void normalRoundThirteenTricks() {
        // A bid of 13 made with all 13 tricks scores 26. A bid of 7 with all 13 scores 16.
        assertEquals("26/0", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "7", NORMAL, "13"))));
        assertEquals("16/0", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "1", NORMAL, "13"))));
    }

    @Test
    public void normalRoundZeroTricks() {
        // A call of 3 with no tricks: the caller loses its bid of 9, and the other side's 13
        // tricks score 16.
        assertEquals("-9/16", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "3", NORMAL, "0"))));
    }

    @Test
    public void normalRoundCallFailed() {
        // the other side's 8 reaches bid 7: the caller loses twice its bid
        assertEquals("-14/8", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "1", NORMAL, "5"))));
        // the other side's 8 stays below bid 9
        assertEquals("-9/8", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "3", NORMAL, "5"))));
        // bid 13
        assertEquals("-26/6", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "7", NORMAL, "10"))));
    }

    @Test
    public void teamTwoCalling() {
        // Team two calling swaps the shown bids. Its 5 tricks on a bid of 9 mirror the team-one
        // case: 8 for team one and -9 for team two.
        Main2Activity round = bid(newGame("A", "B", "61"), TEAM_TWO, "3", "\u2663", false);
        assertEquals("5|9", texts(round, R.id.textView10, R.id.textView11));
        assertEquals("8/-9", scores(nextRound(tricks(round, "5"))));
    }

    // ---- double and re-double

    @Test
    public void doubleRoundAsksAboutReDoubleAndCountsTwice() {
        // The re-double question comes up as soon as a doubled round opens. Answering no keeps it
        // doubled, so 10 tricks on a bid of 9 score 20, twice the normal 10.
        Main2Activity round = bid(newGame("A", "B", "61"), TEAM_ONE, "3", "\u2660", true);
        assertEquals("DOUBLE ROUND", texts(round, R.id.textView34));
        assertEquals("El round de double 3awz t re-double ? ", message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("20/0", scores(nextRound(tricks(round, "10"))));
    }

    @Test
    public void reDoubleAppliesTheDoubleTwice() {
        // A re-double doubles the doubled 20 again, giving 40.
        assertEquals("40/0", scores(nextRound(round(newGame("A", "B", "61"), TEAM_ONE, "3", REDOUBLE, "10"))));
    }

    // ---- the end check after a round

    @Test
    public void gameEndsAtTheTarget() {
        // Team two's 10 tricks leave it at 10. Team one then doubles a bid of 7 and takes 13,
        // scoring 2 × 16 = 32, past the target of 31.
        Main2Activity round = nextRound(round(newGame("A", "B", "31"), TEAM_TWO, "1", NORMAL, "10"));
        round(round, TEAM_ONE, "1", DOUBLE, "13");
        assertEquals("El bola Khelst", title());
        assertTrue(message().startsWith("Score el ksbanen = 32\nscore el khsran = 10"));
    }

    @Test
    public void gameEndsAtMinusTheTarget() {
        // Team two fails a doubled bid of 12 and drops to -24. Team one, at 2, then fails a
        // re-doubled bid of 12 and falls to -46, past -31. The game ends although the gap, -20
        // against -46, is only 26.
        Main2Activity round = nextRound(round(newGame("A", "B", "31"), TEAM_TWO, "6", DOUBLE, "11"));
        assertEquals("2/-24", scores(round));
        round(round, TEAM_ONE, "6", REDOUBLE, "11");
        assertEquals("El bola Khelst", title());
        assertTrue(message().startsWith("Score el ksbanen = -20\nscore el khsran = -46"));
    }

    @Test
    public void downFiveEndsAtMinusTheTarget() {
        Main2Activity round = newGame("A", "B", "31");
        // Six clicks on the first "Down 5" take A to -30. The seventh makes -35, which passes -31
        // and also makes a gap of 35.
        for (int i = 0; i < 6; i++) {
            click(round, "Down 5", 0);
        }
        assertEquals("down five A", title());
        click(round, "Down 5", 0);
        assertEquals("-35/0", scores(round));
        assertEquals("El bola Khelst", title());
    }

    // ---- suit colours and names

    @Test
    public void suitColours() {
        // The sun symbol is drawn in orange #FF8C00 and the spade in black.
        Main2Activity sun = bid(newGame("A", "B", "31"), TEAM_ONE, "3", "\u263c", false);
        assertEquals(Color.parseColor("#FF8C00"), ((TextView) sun.findViewById(R.id.textView45)).getCurrentTextColor());
        Main2Activity spade = bid(newGame("A", "B", "31"), TEAM_ONE, "3", "\u2660", false);
        assertEquals(Color.BLACK, ((TextView) spade.findViewById(R.id.textView45)).getCurrentTextColor());
    }

    @Test
    public void namesWithNonLettersFallBack() {
        // "Team A" has a space, so it falls back to "Team One", while "Omar" is kept.
        assertEquals("Team One|Omar", texts(newGame("Team A", "Omar", "31"), R.id.textView5, R.id.textView6));
    }

    // ---- helpers: the screens as the app joins them

    private static Main2Activity newGame(String one, String two, String target) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        setText(main, R.id.editText, one);
        setText(main, R.id.editText2, two);
        // Target choices are buttons labelled with their number, so the target string is clicked
        // as a label.
        click(main, target, 0);
        click(main, "Start", 0);
        return next(main, Main2Activity.class);
    }

    /**
     * The steps follow the bid screen: call text, calling side, suit button found by its symbol,
     * double switch, then Bid. The round screen returned is a new instance built from the Intent
     * the bid screen started.
     */
    private static Main2Activity bid(Main2Activity round, int side, String call, String suit, boolean doubled) {
        click(round, "Bid", 0);
        Main22Activity bid = next(round, Main22Activity.class);
        setText(bid, R.id.editText4, call);
        bid.findViewById(side).performClick();
        click(bid, suit, 0);
        ((Switch) bid.findViewById(R.id.switch1)).setChecked(doubled);
        click(bid, "Bid", 0);
        return next(bid, Main2Activity.class);
    }

    /**
     * Returns the score screen rather than the next round, because scoring may end the game with a
     * dialog instead. Callers that expect play to go on use nextRound().
     */
    private static Main23Activity tricks(Main2Activity round, String taken) {
        click(round, "Score", 0);
        Main23Activity score = next(round, Main23Activity.class);
        setText(score, R.id.editText6, taken);
        click(score, "Score", 0);
        return score;
    }

    private static Main23Activity round(Main2Activity start, int side, String call, String kind, String taken) {
        // round() always bids spades, so the scoring tests do not depend on the suit.
        Main2Activity round = bid(start, side, call, "\u2660", !kind.equals(NORMAL));
        if (!kind.equals(NORMAL)) {
            press(kind.equals(REDOUBLE) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
        return tricks(round, taken);
    }

    /**
     * This is only valid when the score screen started a new round and no game-over dialog came
     * up.
     */
    private static Main2Activity nextRound(Main23Activity score) {
        return next(score, Main2Activity.class);
    }

    /**
     * Team one's total from textView8 and team two's from textView7, joined as "one/two".
     */
    private static String scores(Main2Activity round) {
        return texts(round, R.id.textView8) + "/" + texts(round, R.id.textView7);
    }

    /**
     * Fails unless the last screen started exactly the given class. It then builds that class with
     * setup() from the same Intent, so the extras the app passed along reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects every TextView whose text equals the label, in layout order, then clicks the one at
     * the given index; index 1 picks the second "Down 5". A label not on screen fails the test
     * with an IndexOutOfBoundsException.
     */
    private static void click(Activity screen, String label, int index) {
        List<View> found = new ArrayList<>();
        find(screen.getWindow().getDecorView(), label, found);
        found.get(index).performClick();
    }

    /**
     * Unlike AppStart's printing, hidden views are searched too. Buttons match because they are
     * TextViews.
     */
    private static void find(View view, String label, List<View> found) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
    }

    private static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Joins the texts with "|" so several fields can be checked in one assertEquals.
     */
    private static String texts(Activity screen, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) screen.findViewById(id)).getText());
        }
        return out.toString();
    }

    /**
     * Reads the most recently shown dialog. After a click that shows no dialog, this returns an
     * older one.
     */
    private static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void press(int button) {
        // Idling the main looper runs the work the button posts, such as closing the dialog or
        // starting an activity, before the test checks anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
