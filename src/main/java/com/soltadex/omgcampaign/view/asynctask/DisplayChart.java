/*
 * Builds an HTML page that draws a Google Charts chart from string arrays, off the main thread,
 * and hands the page to a fragment. doInBackground picks a page layout by chart type and fills it
 * with rows built from the name, plot and date arrays; onPostExecute passes the result to the
 * fragment's event handler. For some fragment types the page is also saved in shared preferences.
 * For chart types 3 and 4, setChartDate must be called before execute, because their rows read the
 * date array.
 */
package com.soltadex.omgcampaign.view.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.soltadex.affiliatedashboard.view.fragments.MerchantBreakDownFragment;
import com.soltadex.merchantdashboard.view.fragments.AffiliateDeviceProgramFragment;
import com.soltadex.merchantdashboard.view.fragments.AffiliateProfile;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.utility.ui.CommonEventHandler;
import com.soltadex.utility.ui.EventHandlerForAffiliate;

public class DisplayChart extends AsyncTask {
	private FragmentActivity mActivity;
	private String[] mMerchantName;
	private String[] mChartPlotData;
	private String[] chartDate;
	private int mChartType;
	private Fragment mFragment;
	private String[] mP1;
	private String[] mP2;
	private String[] mChartPlotP1P2Data;

	private String[] p1ChartData;
	private String[] p2ChartData;

	/**
	 * The context must be a FragmentActivity, since it is cast to one here and later used to store
	 * results.
	 */
	public DisplayChart(Context activity, String[] chartPlotData,
			String[] merchantName, int chartType, Fragment fragment) {
		mActivity = (FragmentActivity) activity;
		mMerchantName = merchantName;
		mChartPlotData = chartPlotData;
		mChartType = chartType;
		mFragment = fragment;
	}

	/**
	 * Types 1 and 2 fill shared header, data, call, options and body pieces that are joined after
	 * the switch; types 3 and 4 return a full page directly, and any other type returns an empty
	 * string.
	 */
	protected String buildChartHtml(Object[] params) {
		String html = "";
		String COLOR_1 = "#FFC90A"; // - yellow
		String COLOR_2 = "#002647"; // - navy blue
		String COLOR_3 = "#939598"; // - grey
		String COLOR_4 = "#A3D063"; // - light green
		String COLOR_5 = "#E85745"; // - pink
		String COLOR_6 = "#00A5C9"; // - sky blue
		String COLOR_7 = "#F68E5A"; // - orange
		String COLOR_8 = "#D65580"; // - magenta
		String COLOR_9 = "#009D9D"; // - sea green
		String COLOR_10 = "#726BA5"; // - indigo

		String chartProperty = "100%";
		String browserStart = "<html>";
		String headerStart = "<head>" + "<script type=\"text/javascript\" "
				+ "src=\"https://www.google.com/jsapi\"></script>"
				+ "<script type=\"text/javascript\">" + "  google.load"
				+ "(\"visualization\", \"1\", {packages:[\"corechart\"]});"
				+ "  google.setOnLoadCallback(drawChart); "
				+ "  function drawChart() {" + "     var data" + " = "
				+ "google.visualization"
				+ ".arrayToDataTable([       ['Task', 'Hours per Day'],";
		String chartData = "";

		String chartMethodCall = "   var chart = new google.visualization."
				+ "PieChart(document.getElementById('piechart')); "
				+ "chart.draw(data, options);     }";
		String options = " var options = {     title: '',"
				+ "     pieHole: 0.4,     legend: 'none',  chartArea: { width: \"100%\", height: \"100%\" }, colors: ['"
				+ COLOR_1 + "', '" + COLOR_2 + "', '" + COLOR_3 + "', '"
				+ COLOR_4 + "', " + "'" + COLOR_5 + "', '" + COLOR_6 + "', '"
				+ COLOR_7 + "', " + "'" + COLOR_8 + "', '" + COLOR_9 + "', '"
				+ COLOR_10 + "']"
				+ "   };";
		String headerEnd = "  </script> </head> <body>";
		String bodyStart = "  <div id=\"piechart\" " + "style=\"width:"
				+ chartProperty + "dp;height: " + "100%;\"></div> "
				+ "</body>";

		String browserEnd = "</html>";

		switch (mChartType) {
		// pie chart
		case 1:
			// A pie chart keeps the default pieces: a donut with a 0.4 hole, no legend and ten
			// fixed slice colours.
			chartData = getPiChartData();
			break;
		// line chart
		case 2:
			// A line chart swaps in its own call, options, header column names, data rows and div
			// id, so every piece must stay in step with the others.
			chartMethodCall = "   var chart = new google.visualization.LineChart(document.getElementById('chart_div')); chart.draw(data, options);     }";
			options = " var options = {    title: '',legend: 'none',curveType: 'function',  chartArea: { width: \"81%\", height: \"52%\" }, colors: ['"
					+ "#058DC7"
					+ "', '"
					+ "#50B432"
					+ "', '"
					+ "#EDEF00"
					+ "', '"
					+ "#ED561B"
					+ "', '"
					+ "#80919A"
					+ "', '"
					+ "#346B85"
					+ "', '"
					+ "#24CBE5"
					+ "', '"
					+ "#64E572"
					+ "', '"
					+ "#FF9655" + "', '" + "#A0BECD" + "']" + "   };";
			headerStart = "<head>" + "<script type=\"text/javascript\" "
					+ "src=\"https://www.google.com/jsapi\"></script>"
					+ "<script type=\"text/javascript\">" + "  google.load"
					+ "(\"visualization\", \"1\", {packages:[\"corechart\"]});"
					+ "  google.setOnLoadCallback(drawChart); "
					+ "  function drawChart() {" + "     var data" + " = "
					+ "google.visualization"
					+ ".arrayToDataTable([       ['YEAR', ''],";
			chartData = getChartData2();
			bodyStart = "  <div id=\"chart_div\" style=\"width:945dp;height: 180dp;\"></div> </body>";
			break;

		// column chart of p1 and p2 over time
		case 3:
			// The column chart's rows come from getChartTimeLineData, laid out as label, p1 and p2
			// to match the header row.
			html = "<head>\n"
					+ "<script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n"
					+ "<script type=\"text/javascript\">\n"
					+ "google.charts.load(\"current\", {packages:[\"corechart\"]});\n"
					+ "google.charts.setOnLoadCallback(drawChart);\n"
					+ "\n"
					+ "function drawChart() {\n"
					+ "var data = google.visualization.arrayToDataTable(["
					+ "['', 'p1', 'p2'],"
					+ getChartTimeLineData()
					+ "\n"
					+ "var options = {"
					+ "width:'100%', height:'100%',"
					+ "curveType: 'function', "
					+ "legend: 'none', "
					+ "focusTarget: 'category', fontName: 'ZonaPro', fontSize: 12, "
					+ "series: {" + "0: { color: '#008fce' }, "
					+ "1: { color: '#99c449' }," + "}," + "};"
					+ "\n"
					+ "\n"
					+ "var chart = new google.visualization.ColumnChart"
					+ "(document.getElementById('curve_chart'));\n"
					+ "\n"
					+ "chart.draw(data, options);\n"
					+ "}\n"
					+ "</script>\n"
					+ "</head>\n"
					+ "<body>\n"
					+ "<div id=\"curve_chart\" style=\"width: 100%; height: 100%\"></div>\n"
					+ "</body>\n" + "</html>";

			return html;

		// area and line chart of p1 and p2 over time
		case 4:
			// The first series is drawn as a filled area and the second as a line, both on the
			// same time-line rows as type 3.
			html = "<html><head><script type=\"text/javascript\" src=\"https://www.google.com/jsapi\"></script>"
					+ "<script type=\"text/javascript\">"
					+ "google.load(\"visualization\", \"1\", {packages:[\"corechart\"]});"
					+ "google.setOnLoadCallback(createChart);"
					+ "function createChart() {"
					+ "var dataTable = new google.visualization.DataTable();"
					+ "dataTable.addColumn('string','');"
					+ "dataTable.addColumn('number', '');"
					+ "var data = google.visualization.arrayToDataTable(["
					+ "['', 'p1', 'p2'],"
					+ getChartTimeLineData()
					+ "var chart = new google.visualization.LineChart (document.getElementById('chart'));"
					+ "var options = {" + "width: '100%', height: '100%',"
					+ " is3D: false, title: '',"
					+ "legend:'none', focusTarget: 'category', fontName: "
					+ "'ZonaPro',fontSize: 12, "
					+ "series: {0: { color: '#008fce', areaOpacity: 0.5, backgroundColor: {fill: '#058DC7' }, "
					+ "type: 'area', visibleInLegend: false},1: { color: '#99c449', type: 'line', visibleInLegend: false },},"
					+ "pointSize: 3," + "curveType: 'function'," + "};"
					+ "chart.draw(data, options);}" + "</script></head>"
					+ "<body><div id=\"chart\" style=\"width: 100%; "
					+ "height: 100%;\"></div></body></html>";
			Log.i("**********Content", "" + html);
			return html;

		default:
			return "";

		}
		// The order matters: the data rows close the arrayToDataTable call, and the chart call
		// closes drawChart before options and the closing script tag follow.
		StringBuilder sb = new StringBuilder();
		sb.append(browserStart);
		sb.append(headerStart);
		sb.append(chartData);
		sb.append(chartMethodCall);
		sb.append(options);
		sb.append(headerEnd);
		sb.append(bodyStart);
		sb.append(browserEnd);

		return sb.toString();

	}

	/**
	 * Returns a fixed annotation chart page with built-in sample rows; it reads no fields.
	 */
	private String tempData() {

		String html = "<html>\n"
				+ "  <head>\n"
				+ "    <script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n"
				+ "    <script type='text/javascript'>\n"
				+ "      google.charts.load('current', {'packages':['annotationchart']});\n"
				+ "      google.charts.setOnLoadCallback(drawChart);\n"
				+ "      function drawChart() {\n"
				+ "        var data = new google.visualization.DataTable();\n"
				+ "        data.addColumn('date', 'Date');\n"
				+ "        data.addColumn('number', 'Kepler-22b mission');\n"
				+ "        data.addColumn('string', 'Kepler title');\n"
				+ "        data.addColumn('string', 'Kepler text');\n"
				+ "        data.addColumn('number', 'Gliese 163 mission');\n"
				+ "        data.addColumn('string', 'Gliese title');\n"
				+ "        data.addColumn('string', 'Gliese text');\n"
				+ "        data.addRows([\n"
				+ "          [new Date(2314, 2, 15), 12400, undefined, undefined,\n"
				+ "                                  10645, undefined, undefined],\n"
				+ "          [new Date(2314, 2, 16), 24045, 'Lalibertines', 'First encounter',\n"
				+ "                                  12374, undefined, undefined],\n"
				+ "          [new Date(2314, 2, 17), 35022, 'Lalibertines', 'They are very tall',\n"
				+ "                                  15766, 'Gallantors', 'First Encounter'],\n"
				+ "          [new Date(2314, 2, 18), 12284, 'Lalibertines', 'Attack on our crew!',\n"
				+ "                                  34334, 'Gallantors', 'Statement of shared principles'],\n"
				+ "          [new Date(2314, 2, 19), 8476, 'Lalibertines', 'Heavy casualties',\n"
				+ "                                  66467, 'Gallantors', 'Mysteries revealed'],\n"
				+ "          [new Date(2314, 2, 20), 0, 'Lalibertines', 'All crew lost',\n"
				+ "                                  79463, 'Gallantors', 'Omniscience achieved']\n"
				+ "        ]);\n" + "\n"
				+ "        var chart = new google.visualization.AnnotationChart(document.getElementById('chart_div'));\n"
				+ "\n" + "        var options = {\n"
				+ "          displayAnnotations: true\n" + "        };\n"
				+ "\n" + "        chart.draw(data, options);\n"
				+ "      }\n" + "    </script>\n" + "  </head>\n" + "\n"
				+ "  <body>\n"
				+ "    <div id='chart_div' style='width: 500px; height: 180px;'></div>\n"
				+ "  </body>\n" + "</html>";
		return html;
	}

	/**
	 * Runs on the UI thread with the built page and picks the handler by fragment class; each cast
	 * throws if the fragment does not implement that interface.
	 */
	@SuppressWarnings("deprecation")
	protected void showResult(String result) {

		String key = "";
		System.out.println("**********Result" + result);

		// Both affiliate branches send event 2 and choose the preference key the page is cached
		// under.
		if (mFragment instanceof MerchantBreakDownFragment
				|| mFragment instanceof AffiliateDeviceProgramFragment) {
			((EventHandlerForAffiliate) mFragment).onEvent(2, result);
			key = "key_merchant_breakdown";
		} else if (mFragment instanceof AffiliateProfile) {
			((EventHandlerForAffiliate) mFragment).onEvent(2, result);
			key = "key_affiliate_profile";

		}

		else {
			((CommonEventHandler) mFragment).onEvent(2, result, 0);
			// Other fragments are notified but nothing is cached.
			return;
		}

		AppSharedPreference.putString(key, result, mActivity);
	}

	/**
	 * Emits one row per plot value as ['name', value], so the merchant name array must be at least
	 * as long as the plot data; the result ends with "]);" to close the data table call.
	 */
	private String getChartData2() {
		String data = "";

		for (int i = 0; i < mChartPlotData.length; i++) {

			if (data == null) {
				data = "          ['" + mMerchantName[i] + "',  "
						+ mChartPlotData[i] + "],";
			} else {
				data += "          ['" + mMerchantName[i] + "',  "
						+ mChartPlotData[i] + "],";

			}

		}

		if (data != null) {
			data = data + "        ]);";
		}

		return data;

	}

	/**
	 * Each row is [date, p1, p2] built from chartDate, mMerchantName and mChartPlotData at the
	 * same index; with dates {"Jan"}, names {"4"} and plot data {"7"} it gives ['Jan',  4,
	 * 7],]);, and every array must be at least as long as the plot data.
	 */
	private String getChartTimeLineData() {
		String data = "";

		for (int i = 0; i < mChartPlotData.length; i++) {

			if (data == null) {
				data = "['" + chartDate[i] + "',  " + mMerchantName[i] + ",  "
						+ mChartPlotData[i] + "],";
			} else {
				data += "['" + chartDate[i] + "',  " + mMerchantName[i] + ",  "
						+ mChartPlotData[i] + "],";

			}

		}

		if (data != null) {
			data = data + "]);";
		}

		return data;

	}

	/**
	 * Loops over the names, so the plot data must be at least as long; a name of null is skipped
	 * along with its value.
	 */
	private String getPiChartData() {
		String data = "";
		for (int i = 0; i < mMerchantName.length; i++) {

			if (mMerchantName[i] != null) {
				// Single quotes become backticks so that a name cannot end the quoted JavaScript
				// string; names {"A","B"} with values {"3","5"} give ['A',  3],['B',  5], followed
				// by the closing ]);.
				data += "          ['" + mMerchantName[i].replace("'", "`")
						+ "',  " + mChartPlotData[i] + "],";
			}

		}

		if (data != null) {
			data = data + "        ]);";
		}

		return data;

	}

	/**
	 * AsyncTask runs this off the main thread; params is passed on but not read.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return buildChartHtml(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	/**
	 * Needed before execute for chart types 3 and 4.
	 */
	public void setChartDate(String[] chartDate2) {
		chartDate = chartDate2;
	}

	public void setP1ChartData(String[] p1ChartData) {
		this.p1ChartData = p1ChartData;
	}

	public void setP2ChartData(String[] p2ChartData) {
		this.p2ChartData = p2ChartData;
	}

}
