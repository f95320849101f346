/*
 * Opens the message screen under Robolectric with a chosen sign id and checks its date, Rahu Kalam
 * and message lines. Through the options menu the activity inflates, it also checks each action:
 * text share, image share, app share, SMS, clipboard copy, rating and the up arrow. Each test
 * builds a fresh activity with open, and the menu tests read the intent it starts with select,
 * unwrapping chooser intents with chosen.
 */
package ixsanex.nadhi.teljat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShowMessagesTest {
	/**
	 * Store link that both the app-share text and the rate action must carry.
	 */
	private static final String MARKET = "https://play.google.com/store/apps/details?id=ixsanex.nadhi.teljat";

	private ShowMessages_finaly open(int id) {
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("id", id);
		// setup runs create, start and resume, so the views and the options menu exist before any
		// test reads them.
		return Robolectric.buildActivity(ShowMessages_finaly.class, intent).setup().get();
	}

	/** Selects an item through the menu that the activity inflates, as a tap on it would. */
	private Intent select(ShowMessages_finaly activity, int itemId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertTrue(menu.performIdentifierAction(itemId, 0));
		// Returns null when the action started nothing, as with copy.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(ShowMessages_finaly activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share actions are wrapped in a chooser; the intent inside it holds the action, type and
		// extras under test.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void screenShowsTodaysSignDateKalamAndMessage() {
		ShowMessages_finaly activity = open(7);
		Calendar cal = Calendar.getInstance();
		String today = new SimpleDateFormat("EEE, MMM d, yyyy").format(cal.getTime());
		assertEquals("Vrushchika   (" + today + ")", text(activity, R.id.date));

		String[] rahu = {"4.30pm", "7.30am", "3.00pm", "12.00pm", "1.30pm", "10.30am", "9.00am"};
		String kalam = text(activity, R.id.kaala);
		// DAY_OF_WEEK counts from Sunday as 1, so Sunday expects 4.30pm and Saturday expects
		// 9.00am.
		assertTrue(kalam, kalam.startsWith(" Rahu Kalam: " + rahu[cal.get(Calendar.DAY_OF_WEEK) - 1] + " to "));

		// The expected index is month (1 to 12) plus day of month plus the digit sum of the year
		// plus 42, which is six times the opened id 7, taken modulo the 72 messages.
		int digits = 0;
		for (int y = cal.get(Calendar.YEAR); y > 0; y /= 10) {
			digits += y % 10;
		}
		int index = (cal.get(Calendar.MONTH) + 1 + cal.get(Calendar.DATE) + digits + 6 * 7) % 72;
		// Maps the index to a resource name: 68 gives index / 26 = 2, so prefix 'b', and 68 % 26 =
		// 16, so 'q', making "bq"; indexes below 26 get no prefix. For example, March 15 of a year
		// whose digits sum to 8 gives 3 + 15 + 8 + 42 = 68.
		String name = (index < 26 ? "" : "" + (char) ('a' + index / 26 - 1)) + (char) ('a' + index % 26);
		String message = activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
		assertEquals(message, text(activity, R.id.TextViewSh));
	}

	@Test
	public void shareTextSendsDateAndMessage() {
		ShowMessages_finaly activity = open(0);
		Intent send = chosen(select(activity, R.id.submenu1));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the activity's date field, a space-colon-space separator and the
		// shown message.
		assertEquals(activity.date + " : " + text(activity, R.id.TextViewSh), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareAsImageWritesJpegAndSharesIt() {
		ShowMessages_finaly activity = open(3);
		// The image share must write this file in external storage and send its file Uri.
		File jpeg = new File(Environment.getExternalStorageDirectory(), "ImageAfterAddingText.jpg");
		Intent send = chosen(select(activity, R.id.submenu2));
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(jpeg), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(jpeg.length() > 0);
		// The layout drawn for the image must be hidden again after sharing.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.dummy_layout_for_share).getVisibility());
	}

	@Test
	public void shareAppSendsMarketLink() {
		Intent send = chosen(select(open(1), R.id.submenu3));
		assertEquals("Daily Rasi Phalalu in Telugu " + MARKET, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void smsCarriesMessage() {
		ShowMessages_finaly activity = open(2);
		Intent sms = select(activity, R.id.sms_menu);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(text(activity, R.id.TextViewSh), sms.getStringExtra("sms_body"));
	}

	@Test
	public void copyPutsDateAndMessageOnClipboard() {
		ShowMessages_finaly activity = open(5);
		select(activity, R.id.copy_menu);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(activity.date + " : " + text(activity, R.id.TextViewSh),
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void rateOpensMarketOrToastsWithoutOne() {
		ShowMessages_finaly activity = open(11);
		Intent view = select(activity, R.id.rate_menu);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(MARKET, view.getDataString());

		// With activity checking on, starting an intent that no activity resolves throws, so the
		// second rate must fall back to the toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		select(activity, R.id.rate_menu);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void upArrowFinishes() {
		ShowMessages_finaly activity = open(4);
		// android.R.id.home is the action bar's up arrow; selecting it must finish the activity.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
