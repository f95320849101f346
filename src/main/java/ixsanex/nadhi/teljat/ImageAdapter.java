/*
 * Supplies the launcher grid with twelve cells, each showing an icon and a name taken by position
 * from two parallel resource arrays. It also holds a separate 72-entry list of message strings
 * that other code reads by index. The grid asks getCount for the number of cells and getView for
 * each cell; getView reuses a recycled cell when one is given and inflates grid_item only
 * otherwise.
 */
package ixsanex.nadhi.teljat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The twelve signs for the launcher's grid, in the order of ShowMessages_finaly's postorasi map,
 * and the messages that ShowMessages_finaly picks from by index.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * Public and read by position; its length of 12 sets getCount, so mNameIds must keep the same
	 * length and order or getView will throw or mislabel cells.
	 */
	public Integer[] mThumbIds = {
			R.drawable.mesh, R.drawable.vrushabha, R.drawable.mithun, R.drawable.karka,
			R.drawable.singh, R.drawable.kanya, R.drawable.tula, R.drawable.vrishchik,
			R.drawable.dhanu, R.drawable.makara, R.drawable.kumbh, R.drawable.meen
	};

	private Integer[] mNameIds = {
			R.string.mesh, R.string.vrushabha, R.string.mithun, R.string.karka,
			R.string.singh, R.string.kanya, R.string.tula, R.string.vrishchik,
			R.string.dhanu, R.string.makara, R.string.kumbh, R.string.meen
	};

	/**
	 * 72 entries, six times the number of signs: resources a to z fill indexes 0 to 25, aa to az
	 * fill 26 to 51 and ba to bt fill 52 to 71.
	 */
	public Integer[] mStringIds = {
			R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f,
			R.string.g, R.string.h, R.string.i, R.string.j, R.string.k, R.string.l,
			R.string.m, R.string.n, R.string.o, R.string.p, R.string.q, R.string.r,
			R.string.s, R.string.t, R.string.u, R.string.v, R.string.w, R.string.x,
			R.string.y, R.string.z, R.string.aa, R.string.ab, R.string.ac, R.string.ad,
			R.string.ae, R.string.af, R.string.ag, R.string.ah, R.string.ai, R.string.aj,
			R.string.ak, R.string.al, R.string.am, R.string.an, R.string.ao, R.string.ap,
			R.string.aq, R.string.ar, R.string.as, R.string.at, R.string.au, R.string.av,
			R.string.aw, R.string.ax, R.string.ay, R.string.az, R.string.ba, R.string.bb,
			R.string.bc, R.string.bd, R.string.be, R.string.bf, R.string.bg, R.string.bh,
			R.string.bi, R.string.bj, R.string.bk, R.string.bl, R.string.bm, R.string.bn,
			R.string.bo, R.string.bp, R.string.bq, R.string.br, R.string.bs, R.string.bt
	};

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable resource id, not a view or a name.
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid = convertView;
		if (grid == null) {
			// Passing parent with attachToRoot false applies the layout's params while leaving
			// attachment to the GridView.
			grid = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) grid.findViewById(R.id.grid_image)).setImageResource(mThumbIds[position]);
		((TextView) grid.findViewById(R.id.grid_text)).setText(mNameIds[position]);
		return grid;
	}
}
