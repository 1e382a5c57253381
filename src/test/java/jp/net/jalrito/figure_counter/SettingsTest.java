/*
 * Checks the Settings screen as reached from the main screen's menu: the summaries it shows, what
 * tapping each preference stores or starts, and that a changed base time reaches the main screen's
 * score. Each test calls open(), which builds a fresh main activity and starts Settings with the
 * intent that the main screen's menu produced. Preferences are read and written through the
 * default shared preferences, which both activities use, so a value saved here changes how the
 * main screen scores.
 */
package jp.net.jalrito.figure_counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private MainActivity main;
	private Settings settings;

	/** Opens Settings from the main screen's options menu, as a user does. */
	private void open() {
		main = Robolectric.setupActivity(MainActivity.class);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.getItem(1));
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Building Settings from the recorded intent makes the screen start with the same extras
		// and component that the menu produced.
		settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
	}

	private Preference pref(String key) {
		return settings.findPreference(key);
	}

	/** Taps a preference in the Settings list. */
	private void tap(String key) {
		// The preference's order is used as the list position, so this only taps the right row
		// while the orders match the positions in the list.
		settings.getListView().performItemClick(null, pref(key).getOrder(), 0);
	}

	private SharedPreferences stored() {
		return PreferenceManager.getDefaultSharedPreferences(settings);
	}

	private String entry(int index) {
		return settings.getResources().getStringArray(R.array.basetime_array_entry)[index]
				+ settings.getString(R.string.setAs);
	}

	@Test
	public void openingShowsBaseTimeAndAsksForNameAndGroupUntilSet() {
		open();
		// With nothing stored, the summary shows the third base-time entry, which matches the
		// 4-minute default base seen on the main screen.
		assertEquals(entry(2), pref("basetime_list").getSummary().toString());
		assertEquals(settings.getString(R.string.name_plz), pref("name_edit").getSummary().toString());
		assertEquals(settings.getString(R.string.group_plz), pref("group_edit").getSummary().toString());

		// The stored values show up only in a newly opened screen, so the test calls open() again
		// instead of reading the first screen.
		stored().edit().putString("name_edit", "Taro").putString("group_edit", "Club").commit();
		open();
		assertEquals("Taro", pref("name_edit").getSummary().toString());
		assertEquals("Club", pref("group_edit").getSummary().toString());
	}

	@Test
	public void choosingBaseTimeSavesItAndTheScoreUsesIt() {
		open();
		tap("basetime_list");
		// The list dialog is shown through the main looper, so it only exists once the looper has
		// been idled.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(entry(0), pref("basetime_list").getSummary().toString());
		assertEquals("0", stored().getString("basetime_list", null));

		// Choice "0" puts time over at 7 min. The main screen reads the saved choice on Calc, so
		// 7:00 now shows T.O. instead of the default score.
		main.minute = 7;
		main.findViewById(R.id.button_calc).performClick();
		assertEquals("T.O.です。", ((TextView) main.findViewById(R.id.textView_OutText)).getText().toString());
	}

	@Test
	public void webPageOpensTheAddress() {
		open();
		tap("gotoWebpage");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(settings.getString(R.string.webpagesum), intent.getDataString());
	}

	@Test
	public void versionShowsVersionNameAndFiveFastTapsOpenTheImage() throws InterruptedException {
		open();
		assertEquals("1.0", pref("setting_version").getSummary().toString());

		// The slow taps are four fast taps, a pause of just over a second, then one more. Five
		// taps in total do nothing because the pause breaks the run.
		for (int i = 0; i < 4; i++)
			tap("setting_version");
		Thread.sleep(1100);
		tap("setting_version");
		assertNull("five slow taps start nothing", shadowOf(settings).getNextStartedActivity());

		// The test expects these five quick taps to start the VIEW intent even though other taps
		// came just before.
		for (int i = 0; i < 5; i++)
			tap("setting_version");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://images.example/hidden.jpg", intent.getDataString());
	}

	@Test
	public void notificationSwitchIsSaved() {
		open();
		tap("ntf_switch");
		// A switch preference saves its new state as soon as it is tapped, with no dialog in
		// between.
		assertTrue(stored().getBoolean("ntf_switch", false));
	}
}
