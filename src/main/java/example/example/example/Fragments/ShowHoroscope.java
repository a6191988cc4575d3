/*
 * Displays the horoscope for one sign across four tabs: daily, weekly, monthly and yearly. The
 * sign comes from the Bundle that Dashboard placed on the navigation controller. GetHoroscope,
 * built with the tab strip and the two text views, does the loading. Each tab's result is kept in
 * its own string array, with index 0 the horoscope text and index 1 the period label, so
 * revisiting a tab fills the views from that array instead of loading again. The daily text is
 * requested as soon as the view is created. Icons speak, share to WhatsApp or any app, or copy the
 * current text. The action bar's up button is enabled while the view exists.
 */
package example.example.example.Fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import comm.daily.horoscopeapp.MainActivity;
import example.example.example.R;
import comm.daily.horoscopeapp.Util.Ads;
import example.example.example.Util.GetHoroscope;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ShowHoroscope extends AndroidFragment implements TextToSpeech.OnInitListener {
    View view;
    Unbinder unbinder;
    FragmentNavigationController fragmentNavigationController;
    /**
     * Empty until read from the arguments; if the "sign" key is absent it stays empty and is
     * passed as is to every load call.
     */
    String sign = "";
    int selectedTab = 0;
    /**
     * Per-tab cache filled from GetHoroscope; a null or empty array counts as not loaded.
     */
    String[] daily,weekly,monthly,yearly;
    GetHoroscope getHoroscope;
    /**
     * A single dialog, titled once, is shared by every load call.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.signImage)
    ImageView signImage;
    @BindView(R.id.signName)
    AnimatedGradientTextView signName;
    @BindView(R.id.tabStrip)
    NavigationTabStrip tabStrip;
    @BindView(R.id.horoscopeText)
    TextView horoscopeText;
    @BindView(R.id.textAreaScroller)
    ScrollView textAreaScroller;
    @BindView(R.id.speak)
    MaterialIconView speak;
    @BindView(R.id.whatsapp)
    MaterialIconView whatsapp;
    @BindView(R.id.share)
    MaterialIconView share;
    @BindView(R.id.copy)
    MaterialIconView copy;
    @BindView(R.id.duration)
    TextView duration;

    @Override
    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.horoscope_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        fragmentNavigationController = getNavigationController();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please Wait");
        getHoroscope = new GetHoroscope(getActivity(),tabStrip,horoscopeText,duration);
        // Arguments live on the navigation controller shared with Dashboard. Without a "sign" key,
        // the image and the name keep whatever the layout shows.
        if (fragmentNavigationController.getArguments().containsKey("sign")) {
            sign = fragmentNavigationController.getArguments().getString("sign");
            signImage.setImageDrawable(getActivity().getResources().getDrawable(fragmentNavigationController.getArguments().getInt("drawable")));
            signName.setText(sign);
            signName.setTypeface(MainActivity.font1);
        }
        // The action bar may be absent. When present, up navigation is shown and the title hidden
        // while this view exists, and onDestroyView restores both.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        /*****************Tab Changer************************/
        tabStrip.setTabIndex(0, true);
        tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {
                //Show the cached horoscope for the selected tab, or load it
                selectedTab = index;
                // Runs on every selection, including tabs served from the cache.
                Ads.showAds();
                switch (index) {
                    case 0:
                        // A miss loads the daily text and stores the returned array; a hit copies
                        // the cached text and period label into the views. Because an empty result
                        // counts as a miss, reselecting the tab calls the loader again; the other
                        // three tabs follow the same pattern.
                        if (daily==null || daily.length==0)daily = getHoroscope.loadDailyHoroscope("today",sign,progressDialog);
                        else {
                            horoscopeText.setText(daily[0]);
                            duration.setText(daily[1]);
                        }
                        break;
                    case 1:
                        if(weekly== null || weekly.length==0)weekly = getHoroscope.loadWeeklyHoroscope("week",sign,progressDialog);
                        else{
                            horoscopeText.setText(weekly[0]);
                            duration.setText(weekly[1]);
                        }
                        break;
                    case 2:
                        if(monthly==null || monthly.length==0)monthly = getHoroscope.loadMonthlyHoroscope("month",sign,progressDialog);
                        else{
                            horoscopeText.setText(monthly[0]);
                            duration.setText(monthly[1]);
                        }
                        break;
                    case 3:
                        if(yearly==null || yearly.length==0)yearly = getHoroscope.loadYearlyHoroscope("year",sign,progressDialog);
                        else{
                            horoscopeText.setText(yearly[0]);
                            duration.setText(yearly[1]);
                        }
                        break;
                    // Reached only for an index beyond the four tabs; the period label is left
                    // unchanged.
                    default:
                        horoscopeText.setText("Some Error, Please try Later");
                        break;
                }
            }

            @Override
            public void onEndTabSelected(String title, int index) {
            }

        });
        // The strip was set to index 0 before the listener was attached, so the daily text is
        // loaded here directly. Its result seeds the cache that tab 0 checks.
        daily = getHoroscope.loadDailyHoroscope("today",sign,progressDialog);
        // Speech is delegated to MainActivity, using whatever text the view currently shows.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).speakOut(horoscopeText.getText().toString());
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the period label as the first format argument and the horoscope text as
                // the second.
                String text = String.format(getActivity().getResources().getString(R.string.whatsapp_share),duration.getText(),horoscopeText.getText());
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                // Restricts the intent to that one package. If it is not installed, startActivity
                // throws ActivityNotFoundException, which becomes a toast.
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    startActivity(waIntent);
                }catch (ActivityNotFoundException e){
                    Toast.makeText(getActivity(),"Whatsapp Not Installed",Toast.LENGTH_SHORT).show();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = String.format(getActivity().getResources().getString(R.string.simple_share),duration.getText(),horoscopeText.getText());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My Horoscope");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,text);
                // A chooser lets the user pick any app that accepts plain text, so no package is
                // required here.
                startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the horoscope text, without the period label that both share actions
                // include.
                ClipData clip = ClipData.newPlainText("Horoscope",horoscopeText.getText());
                clipboard.setPrimaryClip(clip);
                Ads.showAds();
                Toast.makeText(getActivity(), "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the action bar changes made in onCreateContentView, before the bindings are
        // cleared.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        // The text-to-speech engine is held statically on MainActivity and may not exist yet.
        // Stopping it here keeps speech from continuing after the screen is left.
        if (MainActivity.tts != null && MainActivity.tts.isSpeaking()) {
            MainActivity.tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onInit(int i) {

    }

    @OnClick({R.id.speak, R.id.whatsapp, R.id.share, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.speak:
                break;
            case R.id.whatsapp:
                break;
            case R.id.share:
                break;
            case R.id.copy:
                break;
        }
    }
}
