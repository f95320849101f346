package ixsanex.nadhi.teljat;

import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: mvn -q test -Dtest=Launch -Dsign=N opens the launcher, prints its grid, taps
 * sign N (0 when absent) and prints the screen that the tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(i + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText());
		}
		shadowOf(grid).performItemClick(Integer.getInteger("sign", 0));
		ShowMessages_finaly screen = Robolectric.buildActivity(ShowMessages_finaly.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		for (int id : new int[] {R.id.date, R.id.kaala, R.id.TextViewSh}) {
			System.out.println(((TextView) screen.findViewById(id)).getText());
		}
	}
}
