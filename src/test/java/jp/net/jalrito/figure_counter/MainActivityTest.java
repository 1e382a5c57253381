package jp.net.jalrito.figure_counter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void startActivity() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++)
			activity.findViewById(id).performClick();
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
			click(ids[i][2], 2);
			assertEquals(names[i], "0", text(ids[i][0]));
		}
	}
}
