package com.soltadex.utility;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.soltadex.omgcampaign.R;

import java.text.DecimalFormat;

/**
 * Used to customize the marker view on the chart.
 */
public class CustomMarkerView extends MarkerView {

	private TextView tvContent;

	protected DecimalFormat integerFormat = new DecimalFormat("##");

	protected DecimalFormat decimalFormat = new DecimalFormat(".#");

	public CustomMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		// this markerview only displays a textview
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	/**
	 * Example: 12.5 formats as "12.5 %" and 12.0 as "12 %". With the ".#" pattern a whole number
	 * carries no fraction digit, so it takes the last branch with a space before the sign.
	 */
	public String getFormattedValue(float value) {
		String formattedValue = decimalFormat.format(value);
		String str=  formattedValue.contains(".") ?
				(formattedValue.substring(formattedValue.indexOf(".")+1,formattedValue.length()).equals("0") ? (integerFormat.format(value) + "%") : (decimalFormat.format(value) + " %")) :
				decimalFormat.format(value) + " %";
		return str;
	}

	// callbacks every time the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		// The entry's data object is printed first as a label line, with the percentage below it.
		tvContent.setText(e.getData() + "\n" + getFormattedValue(e.getY()));
	}
}
