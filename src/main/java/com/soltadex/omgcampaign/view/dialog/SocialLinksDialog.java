/*
 * Shows Facebook and Twitter icons plus a Cancel button. When the network is up, tapping an icon
 * logs an analytics action with the stored "email_id" through AdminBaseActivity and then opens the
 * profile. The profile opens in the installed app, or in the browser if the app lookup fails. The
 * dialog dismisses after an icon tap even when only the no-network toast was shown. Cancel
 * dismisses directly, without going through onClick.
 */
package com.soltadex.omgcampaign.view.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.ToastUtils;

public class SocialLinksDialog extends DialogFragment 
implements View.OnClickListener
{
	
	public void launchFacebook() 
	{
	    try {
	        String FACEBOOK_URL = "https://www.facebook.com/examplecompany"; 
	        // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
	        // which sends control to the browser fallback.
	        int versionCode = getActivity().getPackageManager()
	    	                .getPackageInfo("com.facebook.katana", 0).versionCode;
	        
	        Intent intent1;
	   	    if(versionCode >= 3002850){
	   	        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL);
	   	        intent1 =  new Intent(Intent.ACTION_VIEW, uri);
	   	    } else{
	   	        intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
	   	    }  
	   	    startActivity(intent1);
	        
	        
	    } catch (PackageManager.NameNotFoundException e) {
	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecompany")));
	    }
	}

	public void launchTwitter() 
	{
		Intent intent;
		// Any exception from the package lookup falls back to the browser intent; only the in-app
		// intent gets FLAG_ACTIVITY_NEW_TASK.
		try {
		    // get the Twitter app if possible  
			getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
		    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=examplecompany"));
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} 
		catch (Exception e) 
		{
			// no Twitter app, revert to browser
		    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplecompany"));
		}
		startActivity(intent);
	}
	
	@Override
	public void onClick(View view) 
	{
		
		switch (view.getId()) 
		{
			case R.id.facebook_icon:
			{
				if(ConnectivityUtils.isNetworkEnabled(getActivity()))
				{
					// The host activity must be an AdminBaseActivity, or this cast throws before
					// anything launches.
					AdminBaseActivity adminBaseActivity=(AdminBaseActivity) getActivity();
					
					// An empty string is sent when no "email_id" preference is stored.
					adminBaseActivity.sendUserToGoogleAnalytics(	
							AppSharedPreference.getString("email_id", "", getActivity()),
							getActivity(), "action_facebook_clicked");
					
					launchFacebook();
				
				}
				else
				{
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}
			}
			break;
			
			case R.id.twitter_icon:
			{				
				if(ConnectivityUtils.isNetworkEnabled(getActivity()))
				{
					AdminBaseActivity adminBaseActivity=(AdminBaseActivity) getActivity();
					adminBaseActivity.sendUserToGoogleAnalytics(	
							AppSharedPreference.getString("email_id", "", getActivity()),
							getActivity(), "action_twitter_clicked");
					
					launchTwitter();
				}
				else
				{
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}
			}
			break;
			
			default:
			// Views other than the two icons return without dismissing.
			return;
		}
		// Reached after either branch of both icon cases, so the dialog also closes after the
		// no-network toast.
		dismiss();
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE,  R.style.Theme_Dialog_100);
		getArguments();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,	Bundle savedInstanceState) {

		// A color value of 0 is fully transparent, so only the inflated layout's own background
		// shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));	
		View view=inflater.inflate(R.layout.social_links_dialog, null);
		
		// The light font is used for the Cancel button and the bold one for the heading.
		Typeface lightfont = Typeface.createFromAsset(getActivity().getAssets(),
				"Intelligent Design - Zona Pro.otf");
		Typeface boldfont = Typeface.createFromAsset(getActivity().getAssets(),
				"Intelligent Design - Zona Pro Bold.otf");
		
		ImageView facebookIcon=(ImageView)view.findViewById(R.id.facebook_icon);
		facebookIcon.setVisibility(View.VISIBLE);
		ImageView twitterIcon=(ImageView)view.findViewById(R.id.twitter_icon);
		twitterIcon.setVisibility(View.VISIBLE);
		TextView textViewHeding=(TextView)view.findViewById(R.id.textView_SocialName);
		textViewHeding.setTypeface(boldfont);
		Button cancelButton=(Button)view.findViewById(R.id.button_socil_cancel);
		cancelButton.setTypeface(lightfont);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		view.findViewById(R.id.facebook_icon).setOnClickListener(this);
		view.findViewById(R.id.twitter_icon).setOnClickListener(this);
		
		
		return view;
	}
	
}
