/*
 * Shows a two-button dialog. Both buttons store true under PREFERENCE_FINGERPRINT_DIALOG_CLOSED
 * before the dialog is dismissed. The OK button also opens SettingsActivity.
 */
package com.soltadex.omgcampaign.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.SettingsActivity;

public class DialogEnableFingerPrint extends DialogFragment implements
		View.OnClickListener
{
	public static final String TAG = "DialogEnableFingerPrint";
	public static final String PREFERENCE_FINGERPRINT_DIALOG_CLOSED = "finger_print_dialog_cancel";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title style with Theme_Dialog_100 must be set in onCreate, before the dialog
		// window is built.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_100);
	}

	@Nullable
	@Override
	public View onCreateView(	LayoutInflater inflater,
								@Nullable ViewGroup container,
								@Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_enable_finger_print, null);

		view.findViewById(R.id.button_finger_print_dialog_cancel)
				.setOnClickListener(this);
		view.findViewById(R.id.button_finger_print_dialog_ok)
				.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.button_finger_print_dialog_cancel:
				// The cancel button stores the same flag as OK, so both choices are recorded the
				// same way.
				AppSharedPreference.putBoolean(
						PREFERENCE_FINGERPRINT_DIALOG_CLOSED, true,
						getActivity());
				break;

			case R.id.button_finger_print_dialog_ok:
				AppSharedPreference.putBoolean(
						PREFERENCE_FINGERPRINT_DIALOG_CLOSED, true,
						getActivity());
				startActivity(new Intent(getActivity(), SettingsActivity.class));
				break;

			default:
				// Clicks from any other view return without dismissing.
				return;
		}
		dismiss();
	}
}
