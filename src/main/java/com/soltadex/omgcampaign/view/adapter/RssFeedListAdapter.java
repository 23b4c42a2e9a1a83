/*
 * Binds a list of feed items to rows that each show an underlined title and a thumbnail. The
 * caller hands over the list with setData, and getView reads it by position, reusing recycled rows
 * through a ViewHolder kept in each row's tag. The thumbnail URL is cut out of the item's
 * description and loaded through ImageLoader, sized from the hosting activity's screen fields.
 * Tapping a title, when the network is up, logs the click and opens the item's link in an external
 * viewer.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.RssFeedListModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.imageutils.ImageLoader;

import java.util.List;

public class RssFeedListAdapter extends BaseAdapter {

	private final String LOG_TAG = RssFeedListAdapter.class.getSimpleName();

	private LayoutInflater mInflater;
	private List<RssFeedListModel> mListRssFeedModel;
	private ImageLoader mImageLoader;
	private Activity mActivity;

	/**
	 * The activity is kept because getView later casts it to DashboardTestActivity,
	 * DashboardActivity and AdminBaseActivity to read screen sizes and log clicks.
	 */
	public RssFeedListAdapter(Activity activity) {
		this.mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mActivity = activity;
		mImageLoader = new ImageLoader(activity, LOG_TAG, R.drawable.omg_logo);
		mImageLoader.setRounded(1);
	}

	@Override
	public int getCount() {
		// Until setData is called the list is null, so the adapter reports no rows.
		if (mListRssFeedModel == null) {
			return 0;
		} else {
			return mListRssFeedModel.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or an out-of-range position throws here, and the catch turns either case
		// into null.
		try {
			return mListRssFeedModel.get(position);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only the reference is swapped; the list redraws once the caller triggers a refresh such as
	 * notifyDataSetChanged.
	 */
	public void setData(List<RssFeedListModel> listRssFeedModel) {
		this.mListRssFeedModel = listRssFeedModel;
	}

	/**
	 * Cached in the row's tag so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView linkText;
		ImageView thumbnail;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View v = convertView;

		// A new row is inflated only when there is no recycled view to reuse; otherwise the holder
		// is read back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.item_list_rss_feed, null);
			v.setTag(holder);
			holder.linkText = (TextView) v
					.findViewById(R.id.txtv_rss_feed_link);
			holder.thumbnail = (ImageView) v
					.findViewById(R.id.image_view_image_rss_feed);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		try {
			final RssFeedListModel feedModel = mListRssFeedModel.get(position);

			// This inner try lets a bad description or sizing failure skip only the thumbnail,
			// while the title and click handler are still bound.
			try {
				// Takes the fourth space-separated token, keeps the text after its first '=', and
				// strips double quotes, so a token src="a.jpg" gives a.jpg; fewer tokens or no '='
				// throws into the catch below.
				String src = feedModel.getDescription().split(" ")[3]
						.split("=")[1].replace("\"", "");

				RelativeLayout.LayoutParams params;

				// Width is the screen width less a tenth, and height is a quarter of the screen
				// height in portrait or half in landscape; a 1080 by 1920 portrait screen gives
				// 972 by 480.
				if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					params = new RelativeLayout.LayoutParams(
							((DashboardTestActivity) mActivity)._ScreenWidth
									- ((DashboardActivity) mActivity)._ScreenWidth
									/ 10,
							((DashboardTestActivity) mActivity)._ScreenHeight / 4);
				} else {
					params = new RelativeLayout.LayoutParams(
							((DashboardTestActivity) mActivity)._ScreenWidth
									- ((DashboardActivity) mActivity)._ScreenWidth
									/ 10,
							((DashboardTestActivity) mActivity)._ScreenHeight / 2);
				}

				params.leftMargin = 15;
				params.rightMargin = 10;
				params.topMargin = 20;

				holder.thumbnail.setLayoutParams(params);
				holder.thumbnail.setTag(src);
				mImageLoader.displayImage(src, holder.thumbnail);
			} catch (Exception e) {
				Log.e(LOG_TAG, "getView(" + position + ")", e);
			}

			// The span covers the whole title, from 0 to its length, so the full text is
			// underlined.
			SpannableString text = new SpannableString(feedModel.getTitle());
			text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
			holder.linkText.setText(text);

			// A new listener is set on every bind so that a recycled row opens the link of the
			// item it now shows, not the one it showed before.
			holder.linkText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (ConnectivityUtils.isNetworkEnabled(mActivity)) {
						
						// sending user's information to google analytics
						((AdminBaseActivity) mActivity).sendUserToGoogleAnalytics(
								AppSharedPreference.getString(
										"email_id", "", mActivity),
								mActivity,"action_feed_row_clicked");
						
						// ACTION_VIEW on the parsed link lets whichever app handles that URL open
						// it.
						String url = feedModel.getLink();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						mActivity.startActivity(i);
					} else {
						ToastUtils.showToast(mActivity,
								"Please check the internet");
					}
				}
			});

		} catch (Exception e) {
			// If the item cannot be read, the row is returned as inflated or recycled, with no new
			// data bound.
			Log.e(LOG_TAG, "getView(" + position + ")", e);

		}
		return v;
	}

}
