/*
 * Drives the launcher under Robolectric, taps a grid cell and follows the started intent into the
 * message screen to check that the right sign opened.
 */
package ixsanex.nadhi.teljat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void tappingCellOpensThatSign() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		assertEquals(12, grid.getAdapter().getCount());
		// performItemClick returns true only when a click listener handled the tap.
		assertTrue(shadowOf(grid).performItemClick(9));

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowMessages_finaly.class.getName(), started.getComponent().getClassName());
		// The default of -1 makes a missing extra fail the assertion instead of reading as sign 0.
		assertEquals(9, started.getIntExtra("id", -1));
		ShowMessages_finaly screen = Robolectric.buildActivity(ShowMessages_finaly.class, started).setup().get();
		// Position 9 must open the screen whose date line starts with the name Makara.
		assertTrue(((TextView) screen.findViewById(R.id.date)).getText().toString().startsWith("Makara   ("));
	}
}
