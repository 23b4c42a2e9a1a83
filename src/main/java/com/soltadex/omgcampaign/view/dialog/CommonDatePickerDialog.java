/*
 * Shows a dialog with two date pickers, set at creation from "day monthName year" strings passed
 * in the arguments. Pressing OK checks that neither date is after today and that the start is not
 * after the end. Each failed check shows a toast and leaves the dialog open. When both dates pass,
 * it sends SET_DATE with both dates as text to the handler and dismisses. When "isActivity" is
 * false, setFragment must be called before the dialog is shown so that a target fragment exists.
 */
package com.soltadex.omgcampaign.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.ui.CommonEventHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonDatePickerDialog extends DialogFragment implements View.OnClickListener
{
	public static final String TAG_DATE_PICKER_START_DATE="start_date";
	public static final String TAG_DATE_PICKER_END_DATE="end_date";
	public static final String DATE_PICKER_DIALOG_ID="date_picker_dialog_id";private DatePicker mDatePickerStartDate, mDatePickerEndDate;
	private String mStartDate, mEndDate;
	public static final String OLD_DATE="old_date";
	/**
	 * Event code sent to the handler once a valid range is chosen.
	 */
	public static final int SET_DATE=1;
	public static final int DIALOG_DATE_PICKER_CANCEL=2;
	private boolean isActivity;
	
	/**
	 * The handler is cast before the switch, so a host that does not implement CommonEventHandler
	 * throws even when Cancel is pressed.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) 
	{
		// The result goes to the activity when the "isActivity" argument is set, otherwise to the
		// fragment passed to setFragment, which the fragment manager keeps across a re-creation;
		// either must implement CommonEventHandler.
		CommonEventHandler handler;
		
		if(isActivity)
		{
			 handler = ((CommonEventHandler) getActivity());
		}
		else
		{
			 handler = ((CommonEventHandler) getTargetFragment());
		}
		
		switch (view.getId()) 
		{
		
		case R.id.btn_dilog_ok :
			Calendar cal=Calendar.getInstance();
			
			// Calendar.MONTH and DatePicker.getMonth are both zero-based, so the month comparisons
			// below use the same scale.
			int curMonth= cal.get(Calendar.MONTH);
			int curDay=cal.get(Calendar.DAY_OF_MONTH);
			int curYear=cal.get(Calendar.YEAR);
			
			int monthOne= mDatePickerStartDate.getMonth();
			int yearOne= mDatePickerStartDate.getYear();
			int dayOne=mDatePickerStartDate.getDayOfMonth();
			
			
			Calendar calsD = Calendar.getInstance();
			// Only the month of this calendar is used, to get the short month name in the default
			// locale.
			calsD.set(yearOne, monthOne, dayOne);
			
			SimpleDateFormat smdf=new SimpleDateFormat("MMM");
			String monthOneName=smdf.format(calsD.getTime());
			
			
			
			int monthTwo= mDatePickerEndDate.getMonth();
			int yearTwo= mDatePickerEndDate.getYear();
			int dayTwo=mDatePickerEndDate.getDayOfMonth();
			
			Calendar calsE = Calendar.getInstance();
			calsE.set(yearTwo, monthTwo, dayTwo);
			
			SimpleDateFormat smdf1=new SimpleDateFormat("MMM");
			String monthTwoName =smdf1.format(calsE.getTime());
			
			// These three checks together reject any start date after today, and the first one
			// that matches decides which message is shown. Example: today is day 10 of month index
			// 2. A start of day 12 in the same month and year fails here. Day 12 of month index 1
			// passes all three checks.
			if(dayOne >curDay && monthOne>curMonth && yearOne>curYear || dayOne >curDay && monthOne==curMonth && yearOne==curYear)
			{
				ToastUtils.showToast(getActivity(), "Start day should be less than or equal to current day");
				return;
			}
			if(monthOne>curMonth && yearOne>curYear || monthOne>curMonth && yearOne==curYear)
			{
				ToastUtils.showToast(getActivity(), "Start month should be less than or equal to current month");
				return;
			}
			if(yearOne>curYear)
			{
				ToastUtils.showToast(getActivity(), "Start year should be less than or equal to current year");
				return;
			}
			
			// The same three-step check as for the start date, applied to the end date against
			// today.
			if(dayTwo >curDay && monthTwo>curMonth && yearTwo>curYear || dayTwo >curDay && monthTwo==curMonth && yearTwo==curYear)
			{
				ToastUtils.showToast(getActivity(), "End day should be less than or equal to current day");
				return;
			}
			if(monthTwo>curMonth && yearTwo>curYear || monthTwo>curMonth && yearTwo==curYear)
			{
				ToastUtils.showToast(getActivity(), "End month should be less than or equal to current month");
				return;
			}
			if(yearTwo>curYear)
			{
				ToastUtils.showToast(getActivity(), "End year should should not be greater than current year");
				return;
			}
			
			// These checks reject a start date after the end date. A later start day only fails
			// when the month and year are equal, or when both are also later; a later start year
			// alone is caught by the year check below.
			if(dayOne>dayTwo && monthOne>monthTwo && yearOne>yearTwo || dayOne>dayTwo && monthOne==monthTwo && yearOne==yearTwo)
			{
				ToastUtils.showToast(getActivity(), "Start day should be less than or equal to end day");
				return;
			}
			
			if(monthOne>monthTwo && yearOne>yearTwo || monthOne>monthTwo && yearOne==yearTwo)
			{
				ToastUtils.showToast(getActivity(), "Start month should be less than or equal to end month");
				return;
			}
			
			if(yearTwo<yearOne)
			{
				ToastUtils.showToast(getActivity(), "Start year should be less than or equal to end year");
				return;
			}
			
			// The value has the form day, space, short month name, space, year, then a comma and
			// the end date in the same form; the position argument is unused and set to 0.
			handler.onEvent(SET_DATE,dayOne+" "+monthOneName+" "+yearOne+","+dayTwo+" "+monthTwoName+" "+yearTwo,0);
			dismiss();
			break;
			
		case R.id.btn_dilog_cancel :
			// Cancel only dismisses; no event reaches the handler.
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Arguments must be present, because the next lines read them without a null check. A
		// missing start_date or end_date leaves the field null, and onCreateView then fails.
		getArguments();
		mStartDate = getArguments().getString(TAG_DATE_PICKER_START_DATE);
		mEndDate = getArguments().getString(TAG_DATE_PICKER_END_DATE);
		isActivity=getArguments().getBoolean("isActivity");
	}
	
	/**
	 * Each date string is split on single spaces and must hold at least three parts: a numeric
	 * day, a month name and a numeric year. Otherwise splitting or parsing throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// Requesting a dialog title
		getDialog().setTitle("Set date range");
		// Retrieving the inflated view
		View v = inflater.inflate(R.layout.date_picker_dialog, container, false);
		mDatePickerStartDate  = (DatePicker) v.findViewById(R.id.date_picker_one);
		mDatePickerEndDate   = (DatePicker) v.findViewById(R.id.date_picker_two);
		
		String[] startDateStrings = mStartDate.split(" ");
		String[] endDateStrings = mEndDate.split(" ");
		
		int startDate = Integer.parseInt(startDateStrings[0]);
		int startMonth =DashboardTestActivity.getMonthInCaseOfCustom(startDateStrings[1]);
		int startYear = Integer.parseInt(startDateStrings[2]);
		
		// updateDate takes a zero-based month, so the value from getMonthInCaseOfCustom is used on
		// that scale.
		mDatePickerStartDate.updateDate(startYear, startMonth, startDate);
		
		int endDate = Integer.parseInt(endDateStrings[0]);
		int endMonth = DashboardTestActivity.getMonthInCaseOfCustom(endDateStrings[1]);
		int endYear = Integer.parseInt(endDateStrings[2]);
		
		mDatePickerEndDate.updateDate(endYear, endMonth, endDate);
		
		v.findViewById(R.id.btn_dilog_cancel).setOnClickListener(this);
		v.findViewById(R.id.btn_dilog_ok).setOnClickListener(this);
		return v;
	}
	
	/** Setting the fragment for inter-fragment communication. */
	public void setFragment (Fragment fragment) 
	{
		// Request code 0; onClick reads this target back through getTargetFragment.
		setTargetFragment(fragment, 0);
	}
}
