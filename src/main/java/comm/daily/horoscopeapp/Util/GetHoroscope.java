/*
 * Fetches daily, weekly, monthly or yearly horoscope text for a sign over HTTP with Volley and
 * shows it in the two TextViews passed to the constructor. Each load method shows the given
 * progress dialog, builds a GET request from the base URL, the period segment and the sign, and
 * queues it on the queue obtained from MySingleton. When the JSON response arrives, the listener
 * strips list brackets from the text, selects the matching tab on the NavigationTabStrip and fills
 * both views. The success, parse-failure and network-error paths each dismiss the dialog. The four
 * methods differ only in the label key they read and the tab index they select.
 */
package comm.daily.horoscopeapp.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.gigamole.navigationtabstrip.NavigationTabStrip;

import org.json.JSONObject;

public class GetHoroscope {
    NavigationTabStrip navigationTabStrip;
    /**
     * Once a response is handled, each array holds two entries: index 0 is the cleaned horoscope
     * text and index 1 is the date or period label from the response.
     */
    String[] dailyHoroscope;
    String[] weekly;
    String[] monthly;
    String[] yearly;
    TextView duration, mainHoroscope;


    Context context;
    /**
     * A request URL is this prefix, then the url argument, then a slash, then the sign, so the url
     * argument needs no slash of its own at either end.
     */
    String baseUrl = "http://horoscope-api.herokuapp.com/horoscope/";
    String sign = "";


    /**
     * The listeners write to the tab strip and both text views only when a response comes back, so
     * these views must still be in use at that point.
     */
    public GetHoroscope(Context context, NavigationTabStrip navigationTabStrip, TextView mainHoroscope, TextView duration) {
        this.context = context;
        this.navigationTabStrip = navigationTabStrip;
        this.mainHoroscope = mainHoroscope;
        this.duration = duration;

    }


    /**
     * The new array is returned at once, before the request finishes, and its entries stay null
     * until onResponse fills them. The views, not the return value, carry the result; dialog must
     * be non-null because it is shown immediately.
     */
    public String[] loadDailyHoroscope(String url, String sign, final ProgressDialog dialog) {

        dailyHoroscope = new String[2];

        // The dialog is shown before the request is queued so it stays visible for the whole
        // request.
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl + url + "/" + sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Strips list brackets from the text. A value of ['Stars align.']
                            // becomes Stars align. after both replace calls, and text without
                            // brackets passes through unchanged.
                            dailyHoroscope[0] = object.getString("horoscope").replace("['", "");
                            dailyHoroscope[0] = dailyHoroscope[0].replace("']","");
                            // Daily responses carry their label under "date"; the other methods
                            // read "week", "month" and "year" instead.
                            dailyHoroscope[1] = object.getString("date");

                            // Tab indices map to periods: 0 daily, 1 weekly, 2 monthly, 3 yearly.
                            navigationTabStrip.setTabIndex(0);

                            mainHoroscope.setText(dailyHoroscope[0]);
                            duration.setText(dailyHoroscope[1]);

                            // Reached only after parsing and updating the views succeed. A missing
                            // key throws first, and the catch below dismisses the dialog instead.
                            dialog.dismiss();

                        } catch (Exception e) {
                            // Catches JSON errors such as a missing key, which leave both views as
                            // they were.
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always gets a string.
                        Log.e("value", String.valueOf(error.getMessage()));
                        dialog.dismiss();
                    }
                });

        // The listeners above run only after this queued request returns a response or an error.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return dailyHoroscope;
    }


    /**
     * Same flow as loadDailyHoroscope, but the label is read from "week" and tab 1 is selected.
     */
    public String[] loadWeeklyHoroscope(String url, String sign, final ProgressDialog dialog) {
        weekly = new String[2];

        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl + url + "/" + sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);

                            weekly[0] = object.getString("horoscope").replace("['", "");
                            weekly[0] = weekly[0].replace("']", "");
                            weekly[1] = object.getString("week");

                            navigationTabStrip.setTabIndex(1);

                            mainHoroscope.setText(weekly[0]);
                            duration.setText(weekly[1]);

                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("value", String.valueOf(error.getMessage()));
                        dialog.dismiss();
                    }
                });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return weekly;
    }

    /**
     * Same flow as loadDailyHoroscope, but the label is read from "month" and tab 2 is selected.
     */
    public String[] loadMonthlyHoroscope(String url, String sign, final ProgressDialog dialog) {
        monthly = new String[2];

        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl + url + "/" + sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject object = new JSONObject(response);

                            monthly[0] = object.getString("horoscope").replace("['", "");
                            monthly[0] = monthly[0].replace("']", "");
                            monthly[1] = object.getString("month");

                            navigationTabStrip.setTabIndex(2);
                            mainHoroscope.setText(monthly[0]);
                            duration.setText(monthly[1]);

                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("value", String.valueOf(error.getMessage()));
                        dialog.dismiss();
                    }
                });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return monthly;
    }

    /**
     * Same flow as loadDailyHoroscope, but the label is read from "year" and tab 3 is selected.
     */
    public String[] loadYearlyHoroscope(String url, String sign, final ProgressDialog dialog) {
        yearly = new String[2];

        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl + url + "/" + sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            yearly[0] = object.getString("horoscope").replace("['", "");
                            yearly[0] = yearly[0].replace("']", "");
                            yearly[1] = object.getString("year");

                            navigationTabStrip.setTabIndex(3);
                            mainHoroscope.setText(yearly[0]);
                            duration.setText(yearly[1]);

                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("value", String.valueOf(error.getMessage()));
                        dialog.dismiss();
                    }
                });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return yearly;
    }
}
