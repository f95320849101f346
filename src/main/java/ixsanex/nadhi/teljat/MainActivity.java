/*
 * Shows ImageAdapter's twelve cells in a GridView and, on a tap, starts ShowMessages_finaly with
 * the tapped position as the "id" extra.
 */
package ixsanex.nadhi.teljat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

/** The launcher: a grid of the twelve signs; tapping one opens its message for today. */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i = new Intent(MainActivity.this, ShowMessages_finaly.class);
				// The grid position is the same index into ImageAdapter's arrays, so position 0
				// opens the first sign and position 11 opens the last.
				i.putExtra("id", position);
				startActivity(i);
			}
		});
	}
}
