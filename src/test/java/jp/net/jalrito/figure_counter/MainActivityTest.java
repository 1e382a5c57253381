/*
 * Checks the main scoring screen by driving its buttons, check boxes, stopwatch and options menu
 * through Robolectric and reading the shown text back. Each test starts from a freshly created
 * activity, so counters, the stopwatch and the score start at zero. Tests write the activity's
 * minute, second, startDate and chck_time fields directly, which lets them reach a chosen
 * stopwatch time without waiting in real time. Ticks run only when a test idles the main looper,
 * so the display and the score change only inside tick(), runTo() or a button click.
 */
package jp.net.jalrito.figure_counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void startActivity() {
		// setup() drives the activity through create, start and resume, so its views exist and its
		// click listeners are attached before any test runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++)
			activity.findViewById(id).performClick();
	}

	private boolean checked(int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	/** Shows the given stopwatch time as a stopped stopwatch would, then presses Calc. */
	private void calcAt(int minute, int second) {
		// Writing the fields skips the stopwatch, so Calc scores this time even though the
		// stopwatch never ran.
		activity.minute = minute;
		activity.second = second;
		click(R.id.button_calc, 1);
	}

	private void setPreference(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).commit();
	}

	/** Lets 25 ticks of 10 ms run on the main looper. */
	private void tick() {
		// The looper clock advances 250 ms in total, in 10 ms steps, so a tick that reschedules
		// itself gets the chance to run several times.
		for (int i = 0; i < 25; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Moves the running stopwatch to the given elapsed time and lets its ticks run. */
	private void runTo(long elapsedMillis) {
		// The ticks take the elapsed time from the wall clock, so moving startDate back makes the
		// next tick show that much more time.
		activity.startDate = System.currentTimeMillis() - elapsedMillis;
		tick();
	}

	private String stopwatch() {
		return text(R.id.textView_stpwMin) + ":" + text(R.id.textView_stpwSec) + "." + text(R.id.textView_stpwMSec);
	}

	@Test
	public void countersGoUpAndDownButNotBelowZero() {
		String[] names = { "setsu", "datsu", "can", "stall", "safecheck", "gear", "tire" };
		int[][] ids = {
				{ R.id.textView_setsuCount, R.id.button_setsuPlus, R.id.button_setsuMinus },
				{ R.id.textView_datsuCount, R.id.button_datsuPlus, R.id.button_datsuMinus },
				{ R.id.textView_canCount, R.id.button_canPlus, R.id.button_canMinus },
				{ R.id.textView_stallCount, R.id.button_stallPlus, R.id.button_stallMinus },
				{ R.id.textView_safecheckCount, R.id.button_safecheckPlus, R.id.button_safecheckMinus },
				{ R.id.textView_gearCount, R.id.button_gearPlus, R.id.button_gearMinus },
				{ R.id.textView_tireCount, R.id.button_tirePlus, R.id.button_tireMinus } };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(names[i], "0", text(ids[i][0]));
			click(ids[i][1], 1);
			assertEquals(names[i], "1", text(ids[i][0]));
			// The second minus click would reach -1, so a result of "0" shows that the counter
			// stops at zero.
			click(ids[i][2], 2);
			assertEquals(names[i], "0", text(ids[i][0]));
		}
	}

	@Test
	public void scoreAddsSdkTimeAndBonus() {
		click(R.id.button_setsuPlus, 2);
		click(R.id.button_datsuPlus, 1);
		assertEquals("40", text(R.id.textView_sdkCount));
		assertEquals("40", text(R.id.textView_totalCount));

		click(R.id.checkBox_sp, 1);
		assertEquals("a check box alone does not rescore", "40", text(R.id.textView_totalCount));
		click(R.id.button_stallPlus, 1);
		// 40 + sp 30 + stall 8 = 78, so the counter click rescores and picks up the check box as
		// well.
		assertEquals("78", text(R.id.textView_totalCount));

		click(R.id.button_canPlus, 1);
		click(R.id.button_gearPlus, 1);
		click(R.id.button_tirePlus, 1);
		click(R.id.button_safecheckPlus, 1);
		click(R.id.checkBox_gp, 1);
		click(R.id.checkBox_oneHand, 1);
		calcAt(4, 5);
		// The can counter adds 20 to the SDK: 40 + 20 = 60.
		assertEquals("60", text(R.id.textView_sdkCount));
		// 60 + time 3 + sp 30 + gp 50 + one hand 3 + stall 8 + gear, tire, safecheck 3 each
		assertEquals("163", text(R.id.textView_totalCount));
	}

	@Test
	public void timeScoreIsOnePointPerStartedTwoSecondsOverBase() {
		// With the default base of 240 s, the points are the seconds over the base divided by 2
		// and rounded up: 1 s gives 1, 4 s gives 2 and 5 s gives 3.
		int[][] timeAndScore = { { 240, 0 }, { 241, 1 }, { 244, 2 }, { 245, 3 } };
		for (int[] c : timeAndScore) {
			calcAt(c[0] / 60, c[0] % 60);
			assertEquals(c[0] + " s", String.valueOf(c[1]), text(R.id.textView_totalCount));
		}
	}

	@Test
	public void baseTimeChoicesSetBaseAndOverTime() {
		String[] choices = { "0", "1", "2", "3", "4", "9" };
		// The values are minutes. Choice "0" gives a base of 2 and a time-over mark from 7. Choice
		// "9" is not a listed choice and is expected to behave like "1".
		int[][] baseAndOver = { { 2, 7 }, { 3, 8 }, { 4, 9 }, { 5, 10 }, { 3, 9 }, { 3, 8 } };
		for (int i = 0; i < choices.length; i++) {
			setPreference("basetime_list", choices[i]);
			String choice = "choice " + choices[i];
			calcAt(baseAndOver[i][0], 0);
			assertEquals(choice, "0", text(R.id.textView_totalCount));
			calcAt(baseAndOver[i][0], 1);
			assertEquals(choice, "1", text(R.id.textView_totalCount));
			// One second short of the over time still shows a single space, so time over starts
			// exactly at the over minute.
			calcAt(baseAndOver[i][1] - 1, 59);
			assertEquals(choice, " ", text(R.id.textView_OutText));
			calcAt(baseAndOver[i][1], 0);
			assertEquals(choice, "T.O.です。", text(R.id.textView_OutText));
		}
	}

	@Test
	public void outTextTellsTimeOverAndDeductionOver() {
		click(R.id.button_setsuPlus, 20);
		// An SDK of 200 is allowed. The next setsu raises it to 210, and that counts as deduction
		// over.
		assertEquals("SDK 200 is not over", " ", text(R.id.textView_OutText));
		click(R.id.button_setsuPlus, 1);
		assertEquals("D.O.です。", text(R.id.textView_OutText));
		calcAt(9, 0);
		assertEquals("T.O.,D.O.です。", text(R.id.textView_OutText));
		// Dropping back to 200 clears only the D.O. part, so the text is rebuilt from the current
		// counts on each rescore.
		click(R.id.button_setsuMinus, 1);
		assertEquals("T.O.です。", text(R.id.textView_OutText));
	}

	@Test
	public void stopwatchStartsStopsResumesAndResets() {
		click(R.id.button_stop, 1);
		click(R.id.button_start, 1);
		tick();
		// Only the minutes and seconds are compared, because the tenths depend on how much
		// wall-clock time the ticks take.
		assertEquals("a stop before any start is not a pause", "00:00", stopwatch().substring(0, 5));
		click(R.id.button_reset, 1);

		click(R.id.button_start, 1);
		assertEquals("00:00.0", stopwatch());
		// 245 500 ms is 4 min 5.5 s. The 5 s over the 240 s base score 3.
		runTo(245_500);
		assertEquals("04:05", stopwatch().substring(0, 5));
		assertEquals("the running stopwatch rescores", "3", text(R.id.textView_totalCount));

		long started = activity.startDate;
		click(R.id.button_start, 1);
		assertEquals("a second start changes nothing", started, activity.startDate);

		click(R.id.button_stop, 1);
		String shown = stopwatch();
		// Moving startDate while stopped changes nothing, so a stopped stopwatch is not refreshed
		// by ticks.
		runTo(300_000);
		assertEquals("stop holds the shown time", shown, stopwatch());

		// as if stopped 60 s ago
		activity.startDate = started - 60_000;
		// Both fields move back 60 s so that the test can expect resume to leave out the 60 s
		// pause and still show 04:05.
		activity.chck_time -= 60_000;
		click(R.id.button_start, 1);
		assertEquals("the pause is not counted", "04:05", stopwatch().substring(0, 5));

		click(R.id.button_reset, 1);
		assertEquals("00:00.0", stopwatch());
		activity.startDate = 0;
		// startDate was set to 0 by the test, so an unchanged 0 shows that resetting a stopwatch
		// that is already reset does not set startDate again.
		click(R.id.button_reset, 1);
		assertEquals("a second reset does nothing", 0, activity.startDate);

		click(R.id.button_start, 1);
		controller.pause().stop().destroy();
		tick();
		// A zero next-task time means the looper holds no pending task, so destroying the screen
		// removed the stopwatch's rescheduled tick.
		assertEquals("no tick is left once the screen is destroyed", Duration.ZERO,
				shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void allClearClearsCountersCheckBoxesStopwatchAndScores() {
		click(R.id.button_setsuPlus, 21);
		click(R.id.checkBox_sp, 1);
		click(R.id.button_start, 1);
		// 540 000 ms is 9 min, the default over time. Together with SDK 210 from 21 setsu, both
		// marks are shown.
		runTo(540_000);
		assertEquals("T.O.,D.O.です。", text(R.id.textView_OutText));

		click(R.id.button_AllClear, 1);
		// The extra tick proves the stopwatch really stopped: a leftover tick would otherwise
		// redraw a nonzero time.
		tick();
		assertEquals("0", text(R.id.textView_setsuCount));
		assertFalse(checked(R.id.checkBox_sp));
		assertEquals("00:00.0", stopwatch());
		assertEquals("0", text(R.id.textView_sdkCount));
		assertEquals("0", text(R.id.textView_totalCount));
		assertEquals(" ", text(R.id.textView_OutText));
	}

	@Test
	public void optionsMenuClearsCountersAndOpensSettings() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(activity.getString(R.string.clear), menu.getItem(0).getTitle().toString());
		assertEquals(activity.getString(R.string.settings), menu.getItem(1).getTitle().toString());

		click(R.id.button_datsuPlus, 1);
		click(R.id.checkBox_gp, 1);
		click(R.id.button_start, 1);
		runTo(245_500);
		click(R.id.button_stop, 1);
		activity.onOptionsItemSelected(menu.getItem(0));
		assertEquals("0", text(R.id.textView_datsuCount));
		assertFalse(checked(R.id.checkBox_gp));
		assertEquals("the stopwatch stays", "04:05", stopwatch().substring(0, 5));
		// 73 is datsu 20 + gp 50 + 3 time points from before the clear. The menu clear resets the
		// inputs but does not rescore.
		assertEquals("score views wait for the next calculation", "73", text(R.id.textView_totalCount));

		activity.onOptionsItemSelected(menu.getItem(1));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void notificationAfterTwentyMinutesOnlyWhenSwitchedOnAndOnceUntilReset() {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		click(R.id.button_start, 1);
		runTo(20 * 60_000);
		// "ntf_switch" is read as false when it has not been stored.
		assertEquals("switch off by default", 0, shadowOf(manager).size());

		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ntf_switch", true).commit();
		// Resetting after the switch change lets the test expect a fresh 20-minute notice even
		// though 20 minutes already ran once.
		click(R.id.button_reset, 1);
		click(R.id.button_start, 1);
		runTo(19 * 60_000);
		assertEquals(0, shadowOf(manager).size());
		runTo(20 * 60_000);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("フィギュアカウンター", n.tickerText.toString());
		assertEquals("フィギュアカウンター", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("20分以上経過しています。", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
		assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		manager.cancelAll();
		runTo(21 * 60_000);
		// cancelAll empties the manager, so any new post at 21 min would be counted. Zero means
		// the notice is not sent again until the next reset.
		assertEquals("only once until reset", 0, shadowOf(manager).size());
	}
}
