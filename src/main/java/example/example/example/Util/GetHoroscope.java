/*
 * Fetches horoscope text over HTTP with Volley and shows it in views supplied by the caller. Each
 * of the four load methods builds a GET URL from baseUrl, a period path and a sign, shows the
 * progress dialog and adds the request to the queue from MySingleton. The response listener parses
 * a JSON object, strips bracket-quote wrappers from the horoscope text, stores the text and the
 * period label in that method's array, selects the matching tab and fills the two TextViews. The
 * returned array is filled asynchronously, so results appear in the views rather than in the value
 * returned right away.
 */
package example.example.example.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.gigamole.navigationtabstrip.NavigationTabStrip;

import comm.daily.horoscopeapp.Util.MySingleton;

import org.json.JSONObject;

public class GetHoroscope {
    /**
     * The tab strip and both views come from the caller and are written only from the success
     * callbacks.
     */
    Context context;
    NavigationTabStrip navigationTabStrip;
    TextView mainHoroscope, duration;
    /**
     * Every request URL is this prefix plus the period path and sign, joined by a slash.
     */
    String
            baseUrl = "http://horoscope-api.herokuapp.com/horoscope/";
    String sign = "";
    /**
     * Each array holds the cleaned text at index 0 and the period label at index 1; each load call
     * replaces its field with a new array.
     */
    String[] dailyHoroscope;
    String[] weekly;
    String[] monthly;
    String[] yearly;
    /**
     * Only stores references; no request is made until a load method is called.
     */
    public GetHoroscope(Context context, NavigationTabStrip navigationTabStrip, TextView mainHoroscope, TextView duration){
        this.context = context;
        this.navigationTabStrip = navigationTabStrip;
        this.mainHoroscope = mainHoroscope;
        this.duration = duration;
    }
    /**
     * Returns before the request completes, so both entries are still null when the call returns;
     * they are filled only if the response parses.
     */
    public String[] loadDailyHoroscope(String url, String sign, ProgressDialog progress){
        // Fresh two-slot array for this call, with both entries starting null.
        dailyHoroscope = new String[2];
        // Shown before queueing; success, parse failure and network error each dismiss it.
        progress.show();
        // With url "a" and sign "b", the request goes to baseUrl followed by "a/b".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+url+"/"+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // For a value of ['Stars align'] the two replaces leave Stars align;
                            // both replace every occurrence in the text, not only the ends.
                            dailyHoroscope[0] = jsonObject.getString("horoscope").replace("['", "");
                            dailyHoroscope[0] =dailyHoroscope[0].replace("']", "");
                            // Daily responses carry their label under date; the other loads read
                            // week, month and year.
                            dailyHoroscope[1] = jsonObject.getString("date");
                            // Tab index matches the period, 0 daily, 1 weekly, 2 monthly, 3
                            // yearly, so the strip follows whichever response arrives.
                            navigationTabStrip.setTabIndex(0);
                            mainHoroscope.setText(dailyHoroscope[0]);
                            duration.setText(dailyHoroscope[1]);
                            // On success the dialog is dismissed only after both views have been set.
                            progress.dismiss();

                        } catch (Exception e) {
                            // A non-JSON body or a missing key lands here; the views and tab keep
                            // their previous state.
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            progress.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null message into the text null for the log.
                Log.e("value", String.valueOf(error.getMessage()));
                progress.dismiss();
            }
        });
        // Queued on the queue from MySingleton; the listeners above run later, when the response
        // is delivered.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return dailyHoroscope;
    }
    /**
     * Same flow as the daily load, but the label comes from week and tab 1 is selected.
     */
    public String[] loadWeeklyHoroscope(String url,String sign, ProgressDialog progress){
        weekly = new String[2];
        progress.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+url+"/"+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            weekly[0] = jsonObject.getString("horoscope").replace("['", "");
                            weekly[0] =weekly[0].replace("']", "");
                            weekly[1] = jsonObject.getString("week");
                            navigationTabStrip.setTabIndex(1);
                            mainHoroscope.setText(weekly[0]);
                            duration.setText(weekly[1]);
                            progress.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            progress.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("value", String.valueOf(error.getMessage()));
                progress.dismiss();
            }
        });
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return weekly;
    }

    /**
     * Same flow, reading the label from month and selecting tab 2.
     */
    public String[] loadMonthlyHoroscope(String url,String sign, ProgressDialog progress){
        monthly = new String[2];
        progress.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+url+"/"+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            monthly[0] = jsonObject.getString("horoscope").replace("['", "");
                            monthly[0] =monthly[0].replace("']", "");
                            monthly[1] = jsonObject.getString("month");
                            navigationTabStrip.setTabIndex(2);
                            mainHoroscope.setText(monthly[0]);
                            duration.setText(monthly[1]);
                            progress.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            progress.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("value", String.valueOf(error.getMessage()));
                progress.dismiss();
            }
        });
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return monthly;
    }
    /**
     * Same flow, reading the label from year and selecting tab 3.
     */
    public String[] loadYearlyHoroscope(String url, String sign, ProgressDialog progress){
        yearly = new String[2];
        progress.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+url+"/"+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            yearly[0] = jsonObject.getString("horoscope").replace("['", "");
                            yearly[0] =yearly[0].replace("']", "");
                            yearly[1] = jsonObject.getString("year");
                            navigationTabStrip.setTabIndex(3);
                            mainHoroscope.setText(yearly[0]);
                            duration.setText(yearly[1]);
                            progress.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("value", e.getMessage());
                            progress.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("value", String.valueOf(error.getMessage()));
                progress.dismiss();
            }
        });
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        // As with the other loads, the array is returned unfilled and only the callback writes
        // into it.
        return yearly;
    }
}
