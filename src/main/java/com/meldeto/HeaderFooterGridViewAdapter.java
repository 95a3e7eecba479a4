package com.meldeto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornetra.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid adapter for the header/footer grid. Each cell shows a thumbnail, a title on a random tinted
 * background and a star badge.
 */
public class HeaderFooterGridViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	List<PicasaEntry> objects;
	Context context;

	/**
	 * The list passed in is kept as is, not copied, so later changes to it show up on the next
	 * getCount() and getView().
	 */
	public HeaderFooterGridViewAdapter(Context context,
			List<PicasaEntry> objects) {
		super();
		mInflater = LayoutInflater.from(context);
		this.objects = objects;
		this.context = context;
	}

	public int getCount() {
		return objects.size();
	}

	public PicasaEntry getItem(int position) {
		return objects.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one cell. The card animation restarts on every call, so recycled cells animate again
	 * as they scroll back into view.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;

		// A recycled view is reused only when it carries a ViewHolder tag;
		// otherwise a new view is inflated.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			// Inflated with a null parent, so the layout's root layout params are not applied
			// against the grid.
			convertView = mInflater.inflate(R.layout.gridsingle, null);

			// Creates a ViewHolder and store references to the child
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			holder.mTextView = (TextView) convertView.findViewById(R.id.text);
			holder.llgrid = (LinearLayout) convertView.findViewById(R.id.llgrid);
			holder.star = (LinearLayout) convertView.findViewById(R.id.star);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the child views.
			holder = (ViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		PicasaEntry entry = getItem(position);
		Picasso
	       .with(context)
	       .load(entry.getThumbnailUrl())
	       .into(holder.image);
		holder.mTextView.setText(entry.getTitle());
		// The tint is picked again on every bind, so a cell can change colour when it is recycled
		// or redrawn.
		holder.mTextView.setBackgroundColor(Color.parseColor(randcolor(15)));
		// A star value of "0" hides the badge, and any other value shows it. The star must not be
		// null, because equalsIgnoreCase is called on it.
		if(entry.getStar().equalsIgnoreCase("0")){
			holder.star.setVisibility(View.GONE);
		} else {
			holder.star.setVisibility(View.VISIBLE);
		}
		Animation animation = AnimationUtils.loadAnimation(context,
		        R.anim.card_animation);
		holder.llgrid.startAnimation(animation);
		return convertView;
	}

	/**
	 * Cached child views for one inflated cell, stored as the view's tag.
	 */
	private static class ViewHolder {
		TextView mTextView;
		ImageView image;
		LinearLayout llgrid;
		LinearLayout star;
	}
	
	/**
	 * Returns one colour string from the fixed table, in #AARRGGBB form with a CC alpha. The index
	 * is drawn from 1 to len inclusive, so len must stay below the table size of 23. For example,
	 * len 15 picks from indices 1 to 15.
	 */
	public static String randcolor(int len){
		
		String [] colors=new String[]{"#CCe74c3c","#CC00a300","#CC1e7145","#CCff0097","#CC9f00a7","#CC7e3878","#CC603cba","#CC1d1d1d","#CC2b5797","#CCda532c","#CCee1111","#CCb91d47","#CC00aba9","#CC2980b9","#CC34495e","#CC9b59b6","#CC16a085","#CCe67e22","#CCd2527f","#CCf22613","#CCf9690e","#CCf62459","#CCcf000f"};
		return colors[randomWithRange(1,len)];
	}
	
	/**
	 * Returns a uniform int from min to max inclusive. For example, min 1 and max 15 gives a range
	 * of 15, so the result is floor(random*15)+1, which is between 1 and 15.
	 */
	public static int randomWithRange(int min, int max){
	    int range = max - min + 1;
	     return (int)(Math.random() * range) + min;
	    }

}
