/*
 * Shows one of three dialog layouts chosen by EXTRA_SCREEN_MODE. Mode 0 shows an error text whose
 * Close button reports event 1 (invalid login) or 0 to the host activity. Mode 1 lists the
 * parcelable "contacts_data" entries; tapping one sends event 3 with the contact id and position
 * when the network is up. Mode 2 shows a message whose OK button finishes the host activity. The
 * host must implement CommonEventHandler for modes 0 and 1, and must be an AdminBaseActivity for
 * mode 1.
 */
package com.soltadex.omgcampaign.view.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.adapter.ContactsListAdapter;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.ui.CommonEventHandler;

import java.util.List;

public class CommonDialog extends DialogFragment implements View.OnClickListener
{
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_SCREEN_MODE="screen_mode";
	private String mDialogMessage;
	private int _EXTRA_SCREEN_MODE;
	private List<GetContactsDataModel> mListContactsData;
	private String mMerchantName;
	private boolean isFromAffilateLoginAdapter,isInvalidLogin;

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) 
		{
			case R.id.button_program_ok:
				
				// Finishes the host activity first; the dialog is then dismissed after the switch.
				getActivity().finish();
				break;
				
			case R.id.button_dialog_close:
				
				CommonEventHandler commonEventHandler =(CommonEventHandler)getActivity();
				// Event code 1 tells the host the error came from an invalid login; any other
				// close sends 0.
				if(isInvalidLogin)
				{
					commonEventHandler.onEvent(1, null, 0);
				}
				else
				{
					commonEventHandler.onEvent(0, null, 0);
				}
				
			break;
		default:
			// Clicks from other views return early, so the dialog stays open.
			return;
		}
		dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE,  R.style.Theme_Dialog_100);
		// Keys missing from the bundle read as null, 0 or false, so a bundle without
		// EXTRA_SCREEN_MODE shows mode 0; a missing bundle throws.
		Bundle bundle = getArguments();
		mDialogMessage =  bundle.getString(EXTRA_MESSAGE);
		_EXTRA_SCREEN_MODE=bundle.getInt(EXTRA_SCREEN_MODE);
		mListContactsData=bundle.getParcelableArrayList("contacts_data");
		mMerchantName=bundle.getString("merchant_name");
		isFromAffilateLoginAdapter = bundle.getBoolean("from_affiliate_adapter_login");
		isInvalidLogin=bundle.getBoolean("invalid_login");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,	Bundle savedInstanceState) {

		// The font is loaded on every onCreateView but only applied in mode 0.
		Typeface OmgFont = Typeface.createFromAsset(
				getActivity().getAssets(),
				"Intelligent Design - Zona Pro Bold.otf");
		
		
		View view;
		// Mode 2 has its own layout; every other mode, including unknown ones, uses the contacts
		// layout.
		if(_EXTRA_SCREEN_MODE==2)
		{
			view=inflater.inflate(R.layout.layout_dialog_programs, null);
		}
		else
		{
			view=inflater.inflate(R.layout.layout_dialog_contacts_data, null);
		}
		
		switch (_EXTRA_SCREEN_MODE) 
		{
			case 0:
				
				view.findViewById(R.id.layout_network_error).setVisibility(View.VISIBLE);
				view.findViewById(R.id.layout_for_multiple_contacts).setVisibility(View.GONE);
				view.findViewById(R.id.button_dialog_close).setOnClickListener(this);
				
				// For this flag the error text is replaced by the merchant name on a transparent
				// background.
				if(isFromAffilateLoginAdapter)
				{
					RelativeLayout relativeLayout =(RelativeLayout)view.findViewById(R.id.layout_dialog_contacts_data);
					relativeLayout.setBackgroundResource(R.color.transparent_100);
					
					((TextView) view.findViewById(R.id.text_view_dialog_error)).setText(mMerchantName);
					((TextView) view.findViewById(R.id.text_view_dialog_error))
					.setTypeface(OmgFont);
					
				}
				
				// This runs after the merchant-name branch, so with both flags set the
				// invalid-login message wins.
				if(isInvalidLogin)
				{
					((TextView) view.findViewById(R.id.text_view_dialog_error)).setText(getString(R.string.toast_error_invalid_login));
					((TextView) view.findViewById(R.id.text_view_dialog_error))
					.setTypeface(OmgFont);
				}
				
				break;
				
			case 1:
				
				((AdminBaseActivity)getActivity()).removeProgressDialog();
				view.findViewById(R.id.layout_network_error).setVisibility(View.GONE);
				view.findViewById(R.id.layout_for_multiple_contacts).setVisibility(View.VISIBLE);
				ListView listView=(ListView)view.
						findViewById(R.id.list_view_contacts_data);
			
				
				  ContactsListAdapter adapter = new ContactsListAdapter(getActivity());
			      adapter.setData(mListContactsData);
			      listView.setAdapter(adapter);
				
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) 
					{
						GetContactsDataModel p=(GetContactsDataModel)parent.getItemAtPosition(position);
						// The contact id is the value passed with event 3.
						String mail=p.getContactId();
						
						// Without a network the toast shows and the list stays open, so another
						// contact can be tried.
						if(ConnectivityUtils.isNetworkEnabled(getActivity()))
						{
						((CommonEventHandler) getActivity())
						.onEvent(3, mail, position);
						dismiss();
						}
						else
						{
							ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
						}
					}
				});
				break;
				
			case 2:
				
				view.findViewById(R.id.button_program_ok).setOnClickListener(this);
				((TextView) view.findViewById(R.id.text_view_program_message)).setText(mDialogMessage);
				break;
				
			default:
				break;
		}
		return view;
	}

}
