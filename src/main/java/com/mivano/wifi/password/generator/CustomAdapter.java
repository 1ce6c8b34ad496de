/*
 * Builds each list row from the network name at a position and picks one of six icons from the
 * signal level at the same position in a parallel list. titles and sigLevel must have the same
 * order and length. images must hold at least six entries, ordered so that index 0 is the weakest
 * signal and index 5 the strongest.
 */
package com.mivano.wifi.password.generator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class CustomAdapter extends ArrayAdapter<String> {

	Context c;
	List<String> titles;
	int images[];
	List<bean> sigLevel;

	public CustomAdapter(Context context, List<String> titles,
			int imgs[], List<bean> signalLevel) {
		// Passing titles to the superclass makes the row count follow that list's size.
		super(context, R.layout.single_row, R.id.nameOfWifi, titles);
		this.c = context;
		this.titles = titles;
		this.images = imgs;
		this.sigLevel=signalLevel;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.single_row, parent, false);
		TextView myTitle = row.findViewById(R.id.nameOfWifi);
		ImageView myImage = row.findViewById(R.id.imageView1);
		myTitle.setText(titles.get(position));

		// For example, a level of -55 falls in the -41 to -60 range and gets images[3]. A level
		// above 0 or below -100 matches no branch, so the row keeps the image from the layout.
		int level=sigLevel.get(position).getLevel();
		
		// Pick a signal icon by RSSI range (dBm), strongest first
		if (level<=0 && level>=-20) {
			myImage.setImageResource(images[5]);
		}
		else if(level<=-21 && level>=-40){
			myImage.setImageResource(images[4]);
		}
		else if(level<=-41 && level>=-60){
			myImage.setImageResource(images[3]);
		}
		else if(level<=-61 && level>=-75){
			myImage.setImageResource(images[2]);
		}
		else if(level<=-76 && level>=-90){
			myImage.setImageResource(images[1]);
		}
		else if(level<=-91 && level>=-100){
			myImage.setImageResource(images[0]);
		}
		return row;
	}

}
