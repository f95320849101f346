/*
 * An activity that shows today's horoscope text for one sign, with that weekday's inauspicious
 * time periods, an icon and two ad views. onCreate reads the sign index from the launching Intent
 * and picks a message index from today's date. It then fills the visible views and a hidden copy
 * of the layout. The menu handler sends each item to one action. The share, copy, SMS and rate
 * actions all read the date and strMessage fields that onCreate filled in, so none of them is
 * valid before onCreate has run.
 */
package ixsanex.nadhi.teljat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Shows one day's message for the sign whose index arrives in the "id" extra. The date, strMessage
 * and the shared layout set up in onCreate are reused by every share, copy and SMS action.
 */
public class ShowMessages_finaly  extends Activity{
	/**
	 * Index into imageAdapter.mStringIds for today's message, computed once in onCreate from the
	 * date and the sign index.
	 */
	int mPosition = 0;
	private TextView mTextShareasImage;
	ImageView mImageShare;
	private ImageView mRashiIcon;
	private TextView mRahuDetails;
	/**
	 * Off-screen layout holding the icon and text that shareTextAsImage renders to a bitmap; it is
	 * shown only while that render runs.
	 */
	private RelativeLayout mDummyLayoutForShare;
	int dig;
	TextView dateText;
	TextView horoscopeText;
	String temp;
	String strMessage,date,strDigit;
	Typeface typeface;
	HashMap<Integer, Integer> rashi = new HashMap<Integer, Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("");
		// The up arrow is enabled only on API 14 and later; tapping it arrives in
		// onOptionsItemSelected as android.R.id.home, which finishes the activity.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID" ,true);
		setContentView(R.layout.activity_showmessages_finaly);
		StartAppAd.showSlider(this);
		AdView mAdView = (AdView) findViewById(R.id.adView_main);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mDummyLayoutForShare = (RelativeLayout)findViewById(R.id.dummy_layout_for_share);
		mTextShareasImage = (TextView) mDummyLayoutForShare.findViewById(R.id.share_dummy_text);
		mImageShare = (ImageView) mDummyLayoutForShare.findViewById(R.id.icon_scr);
		dateText=(TextView)findViewById(R.id.date);
		mRashiIcon = (ImageView) findViewById(R.id.icon_scr_top);
		mRahuDetails = (TextView) findViewById(R.id.kaala);
		// INVISIBLE rather than GONE keeps the layout measured and laid out, so its drawing cache
		// has a real size when shareTextAsImage captures it.
		mDummyLayoutForShare.setVisibility(View.INVISIBLE);
		Intent i=getIntent();
		// The launching Intent must carry extras. The index is a key into postorasi, where only 0
		// to 11 give a sign name and other keys give null, and it is also an index into mThumbIds.
		final int position = i.getExtras().getInt("id");

		final HashMap<Integer, String> postorasi = new HashMap<Integer, String>();
		postorasi.put(0, "Mesha");
		postorasi.put(1, "Vrishabha");
		postorasi.put(2, "Mithuna");
		postorasi.put(3, "Kataka");
		postorasi.put(4, "Simha");
		postorasi.put(5, "Kanya");
		postorasi.put(6, "Tula");
		postorasi.put(7, "Vrushchika");
		postorasi.put(8, "Dhanusu");
		postorasi.put(9, "Makara");
		postorasi.put(10, "Kumbha");
		postorasi.put(11, "Meena");
		final String whichrasi =postorasi.get(position);
		date=giveDate();
		ImageAdapter imageAdapter = new ImageAdapter(this);
		final int max = imageAdapter.mStringIds.length;
		Date mydate = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(mydate);
		// Calendar.MONTH is zero-based, so one is added to get 1 to 12.
		int month = cal.get(Calendar.MONTH)+1;
		int da = cal.get(Calendar.DATE);
		int year = cal.get(Calendar.YEAR);
		int smallyear = year;
		int yeardigitsum = 0;
		int dayval = da + month;
		int mExtra = 0;
		// Sum of the digits of the year
		while (smallyear >0) {
			int temp = smallyear %10;
			yeardigitsum = yeardigitsum + temp;
			smallyear = smallyear /10;
		}
		// Pick today's message from the date and the selected sign
		mExtra = dayval+yeardigitsum;
		// Example: day 15 of month 3 gives dayval 18, and a year whose digits sum to 8 gives
		// mExtra 26. For sign 2 that is 26 + 12 = 38, and if max were 30 the message index would
		// be 8. Signs are spaced 6 entries apart on the same day, and since every term is
		// non-negative the result stays in 0 to max-1.
		mPosition = (mExtra+(6*position))%max;
		Log.i("SANTHOSH", " DATE =="+ position);
		Log.i("SANTHOSH", " DATE =="+ max);
		Log.i("SANTHOSH", " DATE =="+ mPosition);
		// The same icon goes on screen here and into the hidden share layout a few lines below, so
		// the shared image matches the screen.
		mRashiIcon.setImageResource(imageAdapter.mThumbIds[position]);
		mRahuDetails.setText(getTodayKalas());
		strMessage=getResources().getString(imageAdapter.mStringIds[mPosition]);
		mImageShare.setImageResource(imageAdapter.mThumbIds[position]);
		horoscopeText=(TextView)findViewById(R.id.TextViewSh);
		// The font asset must exist under fonts/, or Typeface.createFromAsset throws and the
		// activity fails to start.
		typeface= Typeface.createFromAsset(getAssets(),"fonts/f.ttf");
		horoscopeText.setTypeface(typeface,Typeface.BOLD);
		// Lets a message longer than the view scroll inside the TextView instead of being cut off.
		horoscopeText.setMovementMethod(new ScrollingMovementMethod());
		dateText.setText(whichrasi+"   "+"("+date+")");
		horoscopeText.setText(strMessage);
	}

	/**
	 * Formats the current time in the default locale as abbreviated weekday, abbreviated month,
	 * unpadded day and four-digit year. The result is used as the on-screen heading and as the
	 * prefix of shared and copied text.
	 */
	public String giveDate(){
		Calendar cal= Calendar.getInstance();
		SimpleDateFormat sdf=new SimpleDateFormat("EEE, MMM d, yyyy");
		return sdf.format(cal.getTime());	
	}
	/**
	 * Chooses a fixed three-line text by DAY_OF_WEEK. Every Calendar weekday constant has a case,
	 * so the empty initial value is only a fallback.
	 */
	public String getTodayKalas(){
		Calendar cal= Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_WEEK);
		String RahuKalam = "";
		switch (day) {
		case Calendar.SUNDAY:
			// Current day is Sunday
			RahuKalam=" Rahu Kalam: 4.30pm to 6.00pm, \n Guli Kalam: 3.00pm to 4.30pm, \n Yamaganda Kalam: 12.00pm to 1.30pm\t";
			break;
		case Calendar.MONDAY:
			RahuKalam=" Rahu Kalam: 7.30am to 9.00am, \n Guli Kalam: 1.30pm to 3.00pm, \n Yamaganda Kalam: 10.30am to 12.00pm";
			break;
		case Calendar.TUESDAY:
			RahuKalam=" Rahu Kalam: 3.00pm to 4.30pm, \n Guli Kalam: 12.00pm to 1.30pm, \n Yamaganda Kalam: 9.00am to 10.30am";
			break;	
		case Calendar.WEDNESDAY:
			RahuKalam=" Rahu Kalam: 12.00pm to 1.30pm, \n Guli Kalam: 10.30am to 12.00pm, \n Yamaganda Kalam: 7.30am to 9.00am";
			break;
		case Calendar.THURSDAY:
			RahuKalam=" Rahu Kalam: 1.30pm to 3.00pm, \n Guli Kalam: 9.00am to 10.30am, \n Yamaganda Kalam: 6.00am to 7.30am";
			break;
		case Calendar.FRIDAY:
			RahuKalam=" Rahu Kalam: 10.30am to 12.00pm, \n Guli Kalam: 7.30am to 9.00am, \n Yamaganda Kalam: 3.00pm to 4.30pm";
			break;
		case Calendar.SATURDAY:
			RahuKalam=" Rahu Kalam: 9.00am to 10.30am, \n Guli Kalam: 6.00am to 7.30am, \n Yamaganda Kalam: 1.30pm to 3.00pm";
			break;	
		}
		return RahuKalam;
	}
	public void copyText(){
		// API 11 and later use ClipData on the content ClipboardManager; older devices use the
		// text ClipboardManager. Both copy the same "date : message" string.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData
					.newPlainText("label",date+" : "+strMessage);
			clipboard.setPrimaryClip(clip);
			
		}else{
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
					getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(date+" : "+strMessage);

		}
	}
	public void shareText(){
		
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Same "date : message" format as copyText and shareTextAsImage.
		String shareBody = date+" : "+strMessage;
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	public void showLike(){
		// Builds the store web page for this app's package. If no activity can handle the link,
		// the toast below replaces the crash.
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Unlike the share and copy actions, this sends only the message without the date. It uses an
	 * empty smsto: URI on API 11 and later, and the mms-sms MIME type before that.
	 */
	public void sendText(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Uri uri=Uri.parse("smsto:");
			Intent it=new Intent(Intent.ACTION_SENDTO,uri);
			it.putExtra("sms_body",strMessage);  
			startActivity(it); 
			
		}else{
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
			sendIntent.putExtra("sms_body", strMessage); 
			sendIntent.setType("vnd.android-dir/mms-sms");
			startActivity(sendIntent);
		}
		
	}
	public void shareapp(){
	    	
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The trailing space separates the phrase from the store link appended on the next
			// line.
			String shareText ="Daily Rasi Phalalu in Telugu ";
			String shareBody ="https://play.google.com/store/apps/details?id="+ getPackageName();
			shareBody=shareText+shareBody;
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			
		
		
	}
	/**
	 * Renders the hidden layout with "date : message" into a JPEG and offers it through a share
	 * chooser. The layout is made visible first so that its drawing cache can be built.
	 */
	public void shareTextAsImage(){
		mDummyLayoutForShare.setVisibility(View.VISIBLE);
		String yourText = date+" : "+strMessage;
		String enteredText = yourText.trim();
		if (enteredText != null && !enteredText.equalsIgnoreCase("")) {
			mTextShareasImage.setText(yourText);
			// The cache must be enabled before getDrawingCache, and it is disabled only after the
			// chooser has been started or the save has failed.
			mDummyLayoutForShare.setDrawingCacheEnabled(true);
			Bitmap bm = mDummyLayoutForShare.getDrawingCache();
			try {
				// The JPEG is written to the external storage root and shared as a file URI. If it
				// cannot be written, a toast says so and nothing is shared.
				FileOutputStream out = new FileOutputStream(new File(
						Environment.getExternalStorageDirectory()
								+ "/ImageAfterAddingText.jpg"));
				// Quality 100 is the highest JPEG quality; the bitmap comes from the drawing cache
				// enabled just above.
				bm.compress(Bitmap.CompressFormat.JPEG,100, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),"Unable to save the image", Toast.LENGTH_SHORT).show();
				mDummyLayoutForShare.setDrawingCacheEnabled(false);
				mDummyLayoutForShare.setVisibility(View.INVISIBLE);
				return;
			}
			
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// This path must match the one written in the try block, or the chooser would receive
			// a file that was never written.
			Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()+ "/ImageAfterAddingText.jpg"));
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			// startActivity returns at once, and the JPEG is already on disk, so the cache and the
			// visibility can be reset right away.
			mDummyLayoutForShare.setDrawingCacheEnabled(false);
			mDummyLayoutForShare.setVisibility(View.INVISIBLE);
		} else {
			Toast.makeText(getApplicationContext(),"Please add text to share", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		// Every handled or unknown item returns true, so the framework treats all selections as
		// consumed.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.submenu1:
			shareText();
			break;
		case R.id.submenu2:
			shareTextAsImage();			
			break;	
		case R.id.submenu3:
			shareapp();
			break;	
		case R.id.sms_menu:
			sendText();
			break;
		case R.id.copy_menu:
			copyText();
			break;
		case R.id.rate_menu:
			showLike();
			break;
		default:
			break;
		}
		return true;
	}


}
