/*
 * Shows the horoscope for one sign, with tabs for daily, weekly, monthly and yearly readings and
 * icons to speak, share, send to WhatsApp or copy the text. The sign name and image come from the
 * navigation controller's arguments, which Dashboard fills before presenting this fragment.
 * Readings are fetched through a GetHoroscope instance that is given the tab strip, the text and
 * duration views, and a progress dialog. Each period's result is cached in its own array, so a tab
 * is fetched on its first selection and later shown from the cache. The action bar shows an up
 * button while this view exists, and onDestroyView restores it.
 */
package comm.daily.horoscopeapp.Fragments;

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
import comm.daily.horoscopeapp.R;
import comm.daily.horoscopeapp.Util.Ads;
import comm.daily.horoscopeapp.Util.GetHoroscope;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ShowHoroscope extends AndroidFragment implements TextToSpeech.OnInitListener {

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

    FragmentNavigationController fragmentNavigationController;
    View view;
    /**
     * Stays empty unless the arguments supply a sign; the loaders receive this value either way.
     */
    String sign = "";
    Unbinder unbinder;
    GetHoroscope getHoroscope;
    ProgressDialog progressDialog;

    /**
     * Per-period caches of what GetHoroscope returned. Null or empty means not yet loaded;
     * otherwise index 0 holds the horoscope text and index 1 holds the duration label.
     */
    String[] daily;
    String[] weekly;
    String[] monthly;
    String[] yearly;

    int selectedTab = 0;

    @BindView(R.id.duration)
    TextView duration;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.horoscope_view, container, false);

        unbinder = ButterKnife.bind(this, view);
        fragmentNavigationController = getNavigationController();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please Wait");

        // Must be created after ButterKnife.bind, because it is handed the bound views, which are
        // null before binding.
        getHoroscope = new GetHoroscope(getActivity(), tabStrip, horoscopeText, duration);

        // The drawable is read only when a sign is present, matching the pair that
        // Dashboard.goToHoroscopeView always puts together.
        if (fragmentNavigationController.getArguments().containsKey("sign")) {
            sign = fragmentNavigationController.getArguments().getString("sign");
            signImage.setImageDrawable(getActivity().getResources().getDrawable(fragmentNavigationController.getArguments().getInt("drawable")));
            signName.setText(sign);
            signName.setTypeface(MainActivity.font1);
        }

        // These action bar changes are undone in onDestroyView; the null check skips them when the
        // activity has no support action bar.
        if (((MainActivity)getActivity()).getSupportActionBar()!=null){
            ((MainActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Tab 0 is selected before the listener below is attached, so the daily reading is loaded
        // explicitly further down rather than through the listener.
        tabStrip.setTabIndex(0, true);
        tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {
                selectedTab = index;
                Ads.showAds();
                // Show the cached text for the tab, or load it on first selection
                switch (index) {
                    case 0:
                        if (daily == null || daily.length == 0) {
                            daily = getHoroscope.loadDailyHoroscope("today", sign, progressDialog);
                        } else {
                            horoscopeText.setText(daily[0]);
                            duration.setText(daily[1]);
                        }
                        break;
                    case 1:
                        // Example: the first time index 1 is chosen, weekly is null, so
                        // loadWeeklyHoroscope runs and its array is stored. Choosing index 1 again
                        // skips the fetch and sets the views from weekly[0] and weekly[1].
                        if (weekly == null || weekly.length == 0) {
                            weekly = getHoroscope.loadWeeklyHoroscope("week", sign, progressDialog);
                        } else {
                            horoscopeText.setText(weekly[0]);
                            duration.setText(weekly[1]);
                        }
                        break;
                    case 2:
                        if (monthly == null || monthly.length == 0) {
                            monthly = getHoroscope.loadMonthlyHoroscope("month", sign, progressDialog);
                        } else {
                            horoscopeText.setText(monthly[0]);
                            duration.setText(monthly[1]);
                        }
                        break;
                    case 3:
                        if (yearly == null || yearly.length == 0) {
                            yearly = getHoroscope.loadYearlyHoroscope("year", sign, progressDialog);
                        } else {
                            horoscopeText.setText(yearly[0]);
                            duration.setText(yearly[1]);
                        }
                        break;
                    // Only indexes 0 to 3 map to a cached period; any other index shows an error
                    // message instead.
                    default:
                        horoscopeText.setText("Some Error, Please try Later");
                        break;
                }
            }

            @Override
            public void onEndTabSelected(String title, int index) {

            }
        });
        // Fetches the daily reading once at startup, so the first tab has content and daily is
        // cached before any tab switch.
        daily = getHoroscope.loadDailyHoroscope("today", sign, progressDialog);
        // Setting listeners here replaces the ones attached during ButterKnife.bind. As a result,
        // these handlers, not onViewClicked, run for the speak, WhatsApp, share and copy icons.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).speakOut(horoscopeText.getText().toString());
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the whatsapp_share format string with the duration label and then the
                // horoscope text.
                String message = String.format(getActivity().getResources().getString(R.string.whatsapp_share), duration.getText(), horoscopeText.getText());
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // Restricting the intent to the WhatsApp package makes startActivity throw
                // ActivityNotFoundException when that app is absent; the exception is caught to
                // show a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = String.format(getActivity().getResources().getString(R.string.simple_share), duration.getText(), horoscopeText.getText());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My Horoscope");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // The chooser lets the user pick any app that accepts plain-text ACTION_SEND; the
                // subject extra is offered to apps that use one.
                startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "Horoscope" is the clip's label; only the horoscope text is copied, without the
                // duration.
                ClipData clip = ClipData.newPlainText("Horoscope", horoscopeText.getText());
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
        // Reverses the action bar changes made in onCreateContentView, so the previous screen gets
        // its title back and loses the up button.
        if (((MainActivity)getActivity()).getSupportActionBar()!=null){
            ((MainActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Unbinding nulls the view fields and removes the click listeners from the four icon
        // views.
        unbinder.unbind();
    }

    @Override
    public void onInit(int i) {
    }

    @Override
    public void onPause() {
        // The text-to-speech engine is a static on MainActivity; stopping it here keeps speech
        // from continuing after this screen pauses.
        if (MainActivity.tts != null && MainActivity.tts.isSpeaking()) {
            MainActivity.tts.stop();
        }
        super.onPause();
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
