/*
 * Base class for the app's fragments, giving them shared helpers: a progress dialog, keyboard
 * hiding, a month-length helper and chart drawing from string arrays with MPAndroidChart.
 * drawChart loads the typeface and then, by screen index, hands the arrays to one of four private
 * plotters. Each plotter parses the strings, builds and styles the datasets and axes, installs a
 * marker that stays hidden until a value is selected, and then dismisses the progress dialog.
 * handleUiUpdate passes network responses to the subclass's updateUi2, but only while the host
 * activity is alive. One dialog instance is reused across calls, and the two static lists are
 * shared by every fragment instance.
 */
package com.soltadex.omgcampaign.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetCurrencyModel;
import com.soltadex.omgcampaign.model.GetProductByMerchantDataResultModel;
import com.soltadex.utility.CustomFormatter;
import com.soltadex.utility.CustomMarkerView;
import com.soltadex.utility.LineChartMarkerView;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;
import com.soltadex.utility.ui.IScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BaseFragment extends Fragment implements CommonEventHandler, IScreen{
	public static final String TAG="BaseFragment";
	/**
	 * Created lazily by the first showProgressDialog or showDialog call and reused afterwards, so
	 * the message and showing state carry over between callers.
	 */
	public ProgressDialog mProgressDialog;
	/**
	 * Read only by the bar and double-line plotters, which pass it to the x axis; set it before
	 * drawChart for it to take effect.
	 */
	public boolean isLandscapeMode=false;
	
	/**
	 * Loaded by drawChart before any plotter runs; the bar, double-line and pie plotters read it,
	 * so calling a plotter without drawChart would leave it unset.
	 */
	private Typeface mTypeface;
	
	/**
	 * Static, so these lists are shared across all BaseFragment instances and survive a single
	 * fragment being replaced.
	 */
	public static List<GetCurrencyModel> mListCurrencyModel;
	public static List<GetProductByMerchantDataResultModel> mListProductByMerchantModel;
	
	public List<GetContactsLoginDataModel>mListContactLoginData;

	/**
	 * Subclass hook reached only through handleUiUpdate, which has already checked that the
	 * activity is alive and catches anything this throws.
	 */
	protected abstract void updateUi2(Response response);

	
	
	public void setmListContactLoginData(List<GetContactsLoginDataModel> mListContactLoginData) {
		this.mListContactLoginData = mListContactLoginData;
	}

	/**
	 * Needs an attached fragment, because getActivity() is dereferenced directly. It does nothing
	 * when no view in the window has focus, since the token comes from the focused view.
	 */
	protected void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			      Activity.INPUT_METHOD_SERVICE);

			if(imm!=null && getActivity().getWindow().getCurrentFocus()!=null)
				imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus()
			      .getWindowToken(), 0);
	}
	
	
	/**
	 * Example: a dimension of 42.0 px at density 2.625 truncates to 42, divides to 16.0 and
	 * returns 16; 31.5 px at density 2.0 becomes 31 / 2.0 = 15.5 and returns 15.
	 */
	protected int getEditTextSizeDp(){
		// the dimension is truncated to whole pixels before converting to dp
		int dp=(int) ((int) getResources().getDimension(R.dimen.edit_text_size_login)/getResources().getDisplayMetrics().density);

		return dp;
	}
	
	
	/**
	 * Months follow Calendar's zero-based numbering, so 1 is February and 11 is December.
	 */
	public int getLastDayOfMonth(Calendar cal){
  	
		
		int year=cal.get(Calendar.YEAR);
    	int month=cal.get(Calendar.MONTH);
    	
    	switch(month)
    	{
    	case 1:
    		// Gregorian leap rule. 2024 is divisible by 4 but not by 100, so it returns 29. 1900
    		// is divisible by 100 but not by 400, so it falls through and returns 28. 2000 is
    		// divisible by 400, so it returns 29.
    		if (year % 4 == 0) {
                if (year % 100 == 0) {
                    if (year % 400 == 0) {
                        return  29;

                    } 
                    
                } else {
                    return 29;

                }
            } 
            return  28;
    		
    	// April, June, September and November in zero-based numbering.
    	case 3:
    	case 5:
    	case 8:
    	case 10:
    		return 30;
    		
    	case 0:
    	case 2:
    	case 4:
    	case 6:
    	case 7:
    	case 9:
    	case 11:
    		return 31;
    		
    	// Calendar.MONTH can also be UNDECIMBER (12) in lunar calendars; any such value returns 0.
    	default:	
    		return 0;
    	}
	}
	
	
	/**
	 * The arrays are interpreted per chart. For index 0, values2 supplies the x labels. For index
	 * 3, values holds slice names and values2 the numbers. Indices 1 and 2 take two value series
	 * plus dates. Any other index draws nothing and leaves a showing progress dialog open.
	 */
	protected void drawChart(int screenIndex,String[]values,String[]values2,String[]dates,Object chart)
	{
		// Read from assets on every call, before dispatch, because three of the plotters style
		// text with mTypeface.
		mTypeface = Typeface.createFromAsset(getActivity().getAssets(),"Intelligent Design - Zona Pro.otf");
		
		switch(screenIndex)
		{
		case 0:
			plotLineChart(values,values2,(LineChart)chart);
			break;
		case 1:
			plotBarChart(values,values2,dates,(BarChart)chart);
			break;
		case 2:
			plotDoubleLineChart(values,values2,dates,(LineChart)chart);
			break;
		case 3:
			plotPieChart(values,values2,(PieChart)chart);
			break;
		
		
		}
		
	}
	
	 /**
	  * The second parameter carries the labels, and it must be at least as long as values. A
	  * shorter array, or a value that isn't a number, throws inside the try; the exception is
	  * printed and the dialog is dismissed.
	  */
	 private void plotLineChart(String[] values, String[] dates,LineChart chart) {
	
		try{

		
	        ArrayList<Entry> entries = new ArrayList<Entry>();

	        for (int k = 0; k < values.length; k++) {

	            // The entry's x is the array index, so CustomFormatter can map each x back to its
	            // label in dates.
	            float val = Float.parseFloat(values[k]);
	             entries.add(new Entry(k, val,dates[k]));
	        }

	        // create a dataset and give it a type
	        LineDataSet set1 = new LineDataSet(entries, "");
	        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
	        set1.setCircleColor(getResources().getColor(R.color.line_chart_circle_color2));
	        set1.setColor(getResources().getColor(R.color.line_chart_circle_color2));
	      
	        set1.setCircleRadius(3.0f);
	        set1.setLineWidth(2);
	        set1.setDrawValues(false);
	        set1.setDrawHorizontalHighlightIndicator(false);
	        set1.setDrawVerticalHighlightIndicator(false);
	        // create a data object with the datasets
	        LineData data = new LineData(set1);

	        
	       
	  
	        // Clears values left from an earlier draw on the same chart before the new data is
	        // attached.
	        if (chart.getData() != null) {
	            chart.clearValues();

	        }
	        
	        chart.setData(data);
	     
	      
	        chart.setPinchZoom(false);
	        chart.setScaleEnabled(false);
	       
	        chart.setDescription(null);
	        chart.getLegend().setEnabled(false);

	        
	     
	        XAxis xAxis = chart.getXAxis();
	        // One label slot per date. With a single date the label is centred so it sits under
	        // the lone point.
	        xAxis.setxLabelCount(dates.length);
	        if(dates.length==1)
	        {
	        	xAxis.setCenterAxisLabels(true);
	        }
	        
	        xAxis.setValueFormatter(new CustomFormatter(dates));
	        xAxis.setTextSize(12f);
	        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
	        xAxis.setTextColor(ColorTemplate.getHoloBlue());
	        xAxis.setEnabled(true);
	        
	        xAxis.disableGridDashedLine();
	        xAxis.setDrawGridLines(false);
	        xAxis.setAvoidFirstLastClipping(true);
	        xAxis.setLabelRotationAngle(-45f);
	        xAxis.setTextColor(Color.BLACK);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setEnabled(false);
	     
	      
	        
	        
	        chart.invalidate();
	        
	        
	        
	        // The marker gets the data object so it can look values up; the last argument differs
	        // per chart kind (0 line, 1 bar, 2 double line).
	        chart.setMarker(new LineChartMarkerView(BaseFragment.this.getActivity(), R.layout.line_chart_marker_view_layout,data,0));
	    	
	        // The marker starts hidden; the listener below shows it while a value is selected and
	        // hides it again when the selection is cleared.
	        chart.setDrawMarkers(false);
	        
	        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
	    		
	    		@Override
	    		public void onValueSelected(Entry arg0, Highlight arg1) {
	    			chart.setDrawMarkers(true);
	    			
	    		}
	    	
	    		
	    		@Override
	    		public void onNothingSelected() {
	    			chart.setDrawMarkers(false);
	    			
	    			}
	    	
	    	});
        
		}
		catch(Exception ex)
		{
			removeProgressDialog();
			ex.printStackTrace();
		}
        // Runs after a successful plot and also after the catch. The second call after a failure
        // is harmless, because removeProgressDialog only dismisses a dialog that is showing.
        removeProgressDialog();
	      
	    }

	 /**
	  * values, values2 and dates must all have at least values.length entries, because every index
	  * below reads all three.
	  */
	 private void plotBarChart(String[] values, String[] values2,String[] dates,BarChart chart) {
	    	 
		 	// Holds only the first values.length dates, so the label count matches the number of
		 	// bar groups even if dates is longer.
		 	String[]arrDates=new String[values.length];
		 	
		    try{	  
		        ArrayList<BarEntry> valuesSet1 = new ArrayList<BarEntry>();
		        ArrayList<BarEntry> valuesSet2 = new ArrayList<BarEntry>();

		     

		        for (int k = 0; k < values.length; k++) {

		            float val = Float.parseFloat(values[k]);
		            // Both series share the same x index k, so each date has one bar from each
		            // series.
		            valuesSet1.add(new BarEntry(k, val,dates[k]));
		            
		            float val2 = Float.parseFloat(values2[k]);
		            valuesSet2.add(new BarEntry(k, val2,dates[k]));
		            
		            arrDates[k]=dates[k];
		        }

		      

		        // create a dataset and give it a type
		        BarDataSet set1 = new BarDataSet(valuesSet1, "");
		        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
		        set1.setColor(getResources().getColor(R.color.line_chart_circle_color2));
		        set1.setBarBorderColor(getResources().getColor(R.color.line_chart_circle_color2));
		        set1.setBarShadowColor(getResources().getColor(R.color.line_chart_circle_color2));
		        set1.setBarBorderWidth(4f);
		        set1.setDrawValues(false);
		        
		        
		        BarDataSet set2 = new BarDataSet(valuesSet2, "");
		        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		        set2.setColor(getResources().getColor(R.color.line_chart_circle_color1));
		        set2.setBarBorderColor(getResources().getColor(R.color.line_chart_circle_color1));
		        set2.setBarShadowColor(getResources().getColor(R.color.line_chart_circle_color1));
		        set2.setBarBorderWidth(4f);
		        set2.setDrawValues(false);
		        
		        // set1 uses circle colour 2 and set2 circle colour 1, the same pairing the
		        // double-line chart uses, so the two series keep their colours across chart kinds.
		        BarData data = new BarData(set1,set2);
		      
			
		      
		        
		        if (chart.getData() != null) {
		            chart.clearValues();

		        }
		        
		        
		        
		        chart.setData(data);
		       
		        chart.setPinchZoom(false);
		        chart.setScaleEnabled(false);
		     
		        chart.setDescription(null);
		        chart.getLegend().setEnabled(false);

		     
		        XAxis xAxis = chart.getXAxis();
		        xAxis.setxLabelCount(arrDates.length);
		        if(arrDates.length==1)
		        {
		        	  xAxis.setCenterAxisLabels(true);
		        }
		       
		        xAxis.setLandscapeMode(isLandscapeMode);
		       
		        xAxis.setValueFormatter(new CustomFormatter(arrDates));
		        xAxis.setTextSize(12f);
		        xAxis.setTypeface(mTypeface);
		        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		        xAxis.setTextColor(ColorTemplate.getHoloBlue());
		        xAxis.setEnabled(true);
		       
		        // Sets the axis's label width field directly, giving 20 as its value after the
		        // formatter and label count are set.
		        xAxis.mLabelWidth=20;
		       
		       
		        xAxis.disableGridDashedLine();
		        
		        xAxis.setDrawGridLines(false);
		        xAxis.setAvoidFirstLastClipping(true);
		        
		        
		        xAxis.setLabelRotationAngle(-45f);
		        
		        xAxis.setTextColor(Color.BLACK);
		        
		        YAxis rightAxis = chart.getAxisRight();
		     
		        rightAxis.setEnabled(false);
		     
		     
		        chart.invalidate();

		       
		       
		        chart.setMarker(new LineChartMarkerView(BaseFragment.this.getActivity(), R.layout.line_chart_marker_view_layout,data,1));
		    	
		        chart.setDrawMarkers(false);
		        
		        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
		    		
		    		@Override
		    		public void onValueSelected(Entry arg0, Highlight arg1) {
		    			chart.setDrawMarkers(true);
		    			
		    		}
		    	
		    		
		    		@Override
		    		public void onNothingSelected() {
		    			chart.setDrawMarkers(false);
		    			
		    			}
		    	
		    	});
		   

		   
		    }
		    catch(Exception ex)
		    {
		      // Unlike the other plotters, this catch does not print the stack trace, so a parse
		      // or index failure only closes the dialog.
		      removeProgressDialog();
		    }
		    
		    removeProgressDialog();
		    }
	 
	 /**
	  * Same input rules as the bar chart, drawn as two lines; values2 and dates must be at least
	  * as long as values.
	  */
	 private void plotDoubleLineChart(String[] values, String[] values2,String[] dates,LineChart chart) {
		    
		   try{
		
		   String[]arrDates=new String[values.length];
		  
		
		    // create an ArrayList to store the data points
		    ArrayList<Entry> valuesSet1 = new ArrayList<Entry>();
		    ArrayList<Entry> valuesSet2 = new ArrayList<Entry>();
		  
		  
		

		    for (int k = 0; k < values.length; k++) {

		        float val = Float.parseFloat(values[k]);
		        valuesSet1.add(new Entry(k, val,dates[k]));
		        
		        float val2= Float.parseFloat(values2[k]);
		        valuesSet2.add(new Entry(k, val2,dates[k]));
		       
		     
		        arrDates[k] = dates[k];
		    }
		   
		
		    // create a dataset and give it a type
		    LineDataSet set1 = new LineDataSet(valuesSet1, "");
		    set1.setAxisDependency(YAxis.AxisDependency.LEFT);
		    set1.setCircleColor(getResources().getColor(R.color.line_chart_circle_color2));
		    set1.setCircleColorHole(getResources().getColor(R.color.line_chart_circle_color2));
		    set1.setColor(getResources().getColor(R.color.line_chart_circle_color2));
		  
		    set1.setCircleRadius(3.0f);
		    set1.setLineWidth(2);
		  
		    set1.setDrawValues(false);
		    
		    set1.setDrawHorizontalHighlightIndicator(false);
		    set1.setDrawVerticalHighlightIndicator(false);
		   
		  
		    LineDataSet set2 = new LineDataSet(valuesSet2, "");
		    set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		    set2.setCircleColor(getResources().getColor(R.color.line_chart_circle_color1));
		    set2.setCircleColorHole(getResources().getColor(R.color.line_chart_circle_color1));
		    set2.setColor(getResources().getColor(R.color.line_chart_circle_color1));
		  
		    set2.setCircleRadius(3.0f);
		    set2.setLineWidth(2);
		  
		    set2.setDrawValues(false);
		   
		    set2.setDrawHorizontalHighlightIndicator(false);
		    set2.setDrawVerticalHighlightIndicator(false);
		  
		    // create a data object with the datasets
		    LineData data = new LineData(set1,set2);

		   
		   
		
		    if (chart.getData() != null) {
		        chart.clearValues();

		    }
		    
		
		    // set data
		    chart.setData(data);
		 
		    chart.setPinchZoom(false);
		    chart.setScaleEnabled(false);
		   
		    chart.setDescription(null);
		    chart.getLegend().setEnabled(false);

		  
		    XAxis xAxis = chart.getXAxis();
		    xAxis.setxLabelCount(arrDates.length);
		    
		    if(arrDates.length==1)
	        {
	        	  xAxis.setCenterAxisLabels(true);
	        }
		    
		    xAxis.setLandscapeMode(isLandscapeMode);
		   
		    xAxis.setValueFormatter(new CustomFormatter(dates));
		    xAxis.setTextSize(12f);
		    xAxis.setTypeface(mTypeface);
		    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		    xAxis.setTextColor(ColorTemplate.getHoloBlue());
		    xAxis.setEnabled(true);
		  
		    xAxis.disableGridDashedLine();
		    
		    xAxis.setDrawGridLines(false);
		    xAxis.setAvoidFirstLastClipping(true);
		    
		    xAxis.setLabelRotationAngle(-45f);
		    
		    xAxis.setTextColor(Color.BLACK);

		  
		    YAxis rightAxis = chart.getAxisRight();
		    
		    rightAxis.setEnabled(false);
		    
		    chart.invalidate();
		    
		    // Passes 2 as the kind argument, where the single-line chart passes 0 and the bar
		    // chart 1.
		    chart.setMarker(new LineChartMarkerView(BaseFragment.this.getActivity(), R.layout.line_chart_marker_view_layout,data,2));
	    	
		    chart.setDrawMarkers(false);
		    
		    chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
	    		
	    		@Override
	    		public void onValueSelected(Entry arg0, Highlight arg1) {
	    			chart.setDrawMarkers(true);
	    			
	    		}
	    	
	    		
	    		@Override
	    		public void onNothingSelected() {
	    			chart.setDrawMarkers(false);
	    			
	    			}
	    	
	    	});
		   
		
		  
		}	
			catch(Exception ex)
			{
				removeProgressDialog();
				ex.printStackTrace();
			}
		   
		removeProgressDialog();
		}	
	 
	 /**
	  * cats gives the slice labels and values the numbers; each index in cats reads values, so
	  * values must be at least as long as cats.
	  */
	 private void plotPieChart(String[] cats, String[] values, PieChart chart) {

		 	// Ten colours, assigned to slices in order; an eleventh slice would index past the
		 	// end, which throws inside the try and is caught.
		 	int[] COLORFUL_COLORS={getResources().getColor(R.color.pie_color1),getResources().getColor(R.color.pie_color2),getResources().getColor(R.color.pie_color3),
		             getResources().getColor(R.color.pie_color4),getResources().getColor(R.color.pie_color5),getResources().getColor(R.color.pie_color6)
				,getResources().getColor(R.color.pie_color7)
				,getResources().getColor(R.color.pie_color8)
				,getResources().getColor(R.color.pie_color9)
				,getResources().getColor(R.color.pie_color10)};
		 
		   
		   
		    // Slots for null values stay at 0 and are later skipped, so they don't become slices.
		    float[]percntValues=new float[values.length];
		    float total=0;
		    
		    // This loop and the next run before the try, so a non-numeric string here propagates
		    // to the caller and the dialog stays open.
		    for(int k=0;k<values.length;k++)
		    {
		    	if(values[k]!=null)
		    	{
		    		String v=values[k];
		    		total+=Float.parseFloat(v);
		    		
		    	}
		    	
		    	
		    }
		    
		   
		    for(int k=0;k<values.length;k++)
		    {
		    	if(values[k]!=null)
		    	{
		    		
		    		
		    		float v=Float.parseFloat(values[k]);
		    		// Example: values {"30", "10", null, "60"} give a total of 100 and percentages
		    		// 30, 10, (skipped), 60. If the total is zero, the float division yields NaN
		    		// or Infinity instead of throwing.
		    		percntValues[k]=(v/total)*100;
		    	}
		    }
		    
		  
		   
		    ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
		 
		 try{
		
		    for (int i = 0; i < cats.length; i++){
		    	
		    	// A null value drops its slice, which shifts later slices down one colour because
		    	// colours are assigned by entry position, not by source index.
		    	if(values[i]!=null)
		    	{
		        entries.add(new PieEntry(percntValues[i], cats[i]));
		        
		    	}
		    	
		    }
		  
	
		 
		    PieDataSet pieSet = new PieDataSet(entries, "");
		    pieSet.setSliceSpace(1f);
		 
		    ArrayList<Integer> colors = new ArrayList<Integer>();
		  
		
		  
		    // Exactly one colour per created entry, taken from the start of the palette.
		    for (int c = 0; c < entries.size(); c++)
		    {
		        colors.add(COLORFUL_COLORS[c]);
		    }
		    
		    
		   
		    pieSet.setColors(colors);
		    // Entries already hold percentages, so the formatter only renders them with a percent
		    // sign rather than rescaling them.
		    pieSet.setValueFormatter(new PercentFormatter());
		   
		    pieSet.setValueTextColor(Color.WHITE);
		    pieSet.setValueTextSize(10f);
		    pieSet.setValueTypeface(mTypeface);
		   
		  
		    PieData data = new PieData(pieSet);
		    
		  
		
		    // set data
		    if (chart.getData() != null) {
		        chart.clearValues();

		    }
		    
		    chart.setData(data);
		   
		    chart.setDescription(null);
		   
		    chart.getLegend().setEnabled(false);
		    chart.setRotationEnabled(false);
		   
		    CustomMarkerView markerView = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
		    markerView.setOffset(-100,-100);
		    chart.setMarker(markerView);
		    chart.setHoleRadius(40.0f);
		    chart.setTransparentCircleRadius(0.0f);
		 
		 
		 chart.setDrawMarkers(false);
		 
		 // A shift of zero keeps slices flush until something is selected; the listener raises it
		 // to 5 to pop the chosen slice out.
		 pieSet.setSelectionShift(0.0f);
		
		    chart.invalidate();
		    
		    chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
		    
		    @Override
		    public void onValueSelected(Entry arg0, Highlight arg1) {

		    
		        chart.setDrawMarkers(true);

		        // Highlighting is re-enabled on the chart's current data so the selected slice is
		        // drawn shifted alongside the marker.
		        PieData data2=((PieData)chart.getData());
		        data2.setHighlightEnabled(true);
		       pieSet.setSelectionShift(5.0f);
		    chart.invalidate();
		    }
		
		
		    
		    
		    @Override
		    public void onNothingSelected() {
		    	
		    	
		    	// Tapping empty space toggles the marker. If it is visible, it is hidden and the
		    	// slice settles back; if it is hidden, it is shown again with the shift.
		    	if(chart.isDrawMarkersEnabled())
		    	{
		    		 chart.setDrawMarkers(false);
		    		 // Clears the touch listener's memory of the last highlight, so the next tap
		    		 // on the same slice is handled as a fresh selection rather than a
		    		 // deselection.
		    		 chart.getOnTouchListener().setLastHighlighted(null);
		    		 pieSet.setSelectionShift(0.0f);
		    		 
		    	}
		    	else
		    	{
		    		 chart.setDrawMarkers(true);
		    		 PieData data2=((PieData)chart.getData());
			         data2.setHighlightEnabled(true);
			         pieSet.setSelectionShift(5.0f);
		    		 chart.invalidate();
		    		 
		    	}
		    	
		    
		    		
		   
		    
		    }
		
		});
		 }
		 catch(Exception ex)
		 {
			 ex.printStackTrace();
			 removeProgressDialog();
		 }
		 removeProgressDialog();


		}
	    
	 
	
	/**
	 * Needs an attached fragment the first time, since the dialog is built on getActivity(). Later
	 * calls only change the text.
	 */
	public void showProgressDialog(String text) {
		// Non-cancelable and titleless, so back presses and outside touches don't close it; only
		// removeProgressDialog does.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
					if (keyCode == 84 || keyCode == KeyEvent.KEYCODE_CAMERA) {// swallow the search and camera buttons while the dialog is shown.
						return true;
					}
					return false;
				}
			});
		}
		mProgressDialog.setMessage(text);

		// Repeated calls while it is visible update the message without stacking another show.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	
	/**
	 * Safe to call repeatedly or before any dialog exists; the plotters rely on this by calling it
	 * on both the success and failure paths.
	 */
	public void removeProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	/**
	 * Same as showProgressDialog, but the caller supplies the activity, which lets it run when the
	 * fragment isn't attached. If the dialog already exists, the passed activity is ignored and
	 * the original dialog is reused.
	 */
	public void showDialog(String text,Activity activity) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
					if (keyCode == 84 || keyCode == KeyEvent.KEYCODE_CAMERA) {// swallow the search and camera buttons while the dialog is shown.
						return true;
					}
					return false;
				}
			});
		}
		mProgressDialog.setMessage(text);

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	
	
	
	/**
	 * Default no-op, so subclasses override it only when they handle events.
	 */
	@Override
	public void onEvent(int eventType, Object eventData, int extraData) {
	}

	@Override
	public void handleUiUpdate(Response response) {
		// Drops responses that arrive after the fragment has detached or the activity is
		// finishing, so updateUi2 never touches a dead UI.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		try {
			updateUi2(response);
		} catch (Exception ex) {
			// Failures in the subclass update are logged at info level under the subclass name and
			// are not rethrown.
			Log.i(getClass().getSimpleName(), "updateUi()", ex);
		}
	}
	/**
	 * Only delegates to the superclass; subclasses can override it without calling anything extra
	 * here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
}
