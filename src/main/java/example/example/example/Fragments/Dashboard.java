/*
 * Shows the twelve zodiac signs plus a birth-date button, and turns taps into navigation. Every
 * tap first calls Ads.showAds(). When a network connection is present, a sign tap packs that
 * sign's name and image id into a Bundle and presents ShowHoroscope through the navigation
 * controller. The birth-date button instead opens a date picker whose result goes to MainActivity.
 * Without a connection only a toast is shown. The controller and the view bindings are captured in
 * onCreateContentView, and the bindings are released in onDestroyView.
 */
package example.example.example.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import comm.daily.horoscopeapp.MainActivity;
import example.example.example.R;
import comm.daily.horoscopeapp.Util.Ads;
import example.example.example.Util.Constants;

import java.util.Calendar;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

public class Dashboard extends AndroidFragment implements DatePickerDialog.OnDateSetListener {
    View view;
    Unbinder unbinder;
    FragmentNavigationController fragmentNavigationController;

    @BindView(R.id.aquariusLV)
    LinearLayout aquariusLV;
    @BindView(R.id.ariesLV)
    LinearLayout ariesLV;
    @BindView(R.id.cancerLV)
    LinearLayout cancerLV;
    @BindView(R.id.capricornLV)
    LinearLayout capricornLV;
    @BindView(R.id.geminiLV)
    LinearLayout geminiLV;
    @BindView(R.id.leoLV)
    LinearLayout leoLV;
    @BindView(R.id.libraLV)
    LinearLayout libraLV;
    @BindView(R.id.piscesLV)
    LinearLayout piscesLV;
    @BindView(R.id.sagittariusLV)
    LinearLayout sagittariusLV;
    @BindView(R.id.scorpioLV)
    LinearLayout scorpioLV;
    @BindView(R.id.taurasLV)
    LinearLayout taurasLV;
    @BindView(R.id.virgoLV)
    LinearLayout virgoLV;
    @BindView(R.id.slideUP)
    Button slideUP;

    int[] zodiac = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Drawable ids are held by position, not in zodiac order; the switch in onViewClicked picks
     * each sign's index by hand. For example, Leo uses index 8, which holds R.drawable.leo.
     * Reordering this array means updating every index in that switch.
     */
    int[] imageDrawableId = {R.drawable.aries, R.drawable.libra, R.drawable.taurus, R.drawable.scorpio, R.drawable.gemini, R.drawable.sagittarius, R.drawable.cancer, R.drawable.capricornus, R.drawable.leo, R.drawable.aquarius, R.drawable.virgo, R.drawable.pisces};

    Calendar birthdayInstance;
    String dayOfBirth;

    @Override
    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the next step binds the @BindView fields
        // and the @OnClick handler to the inflated views. The navigation controller is cached here
        // because goToHoroscopeView needs it later.
        view = inflater.inflate(R.layout.dashboard_horoscope, container, false);
        unbinder = ButterKnife.bind(this, view);
        fragmentNavigationController = getNavigationController();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; from here on the LinearLayout and Button fields are null
        // until the view is created again.
        unbinder.unbind();
    }

    @OnClick({R.id.aquariusLV, R.id.ariesLV, R.id.cancerLV, R.id.capricornLV, R.id.geminiLV, R.id.leoLV, R.id.libraLV, R.id.piscesLV, R.id.sagittariusLV, R.id.scorpioLV, R.id.slideUP, R.id.taurasLV, R.id.virgoLV})
    public void onViewClicked(View view) {
        // Runs on every tap, before the connectivity check, so it runs even when offline.
        Ads.showAds();
        if (isNetworkAvailable()) {
         // Asks MainActivity to reload an ad only when the shared flag says none is shown.
         if(!Constants.isAdShown){
          ((MainActivity) getActivity()).reloadAd();
         }
            switch (view.getId()) {
                case R.id.aquariusLV:
                    goToHoroscopeView(imageDrawableId[9], "Aquarius");
                    break;
                case R.id.ariesLV:
                    goToHoroscopeView(imageDrawableId[0], "Aries");
                    break;
                case R.id.cancerLV:
                    goToHoroscopeView(imageDrawableId[6], "Cancer");
                    break;
                case R.id.capricornLV:
                    goToHoroscopeView(imageDrawableId[7], "Capricorn");
                    break;
                case R.id.geminiLV:
                    goToHoroscopeView(imageDrawableId[4], "Gemini");
                    break;
                case R.id.leoLV:
                    goToHoroscopeView(imageDrawableId[8], "Leo");
                    break;
                case R.id.libraLV:
                    goToHoroscopeView(imageDrawableId[1], "Libra");
                    break;
                case R.id.piscesLV:
                    goToHoroscopeView(imageDrawableId[11], "Pisces");
                    break;
                case R.id.sagittariusLV:
                    goToHoroscopeView(imageDrawableId[5], "Sagittarius");
                    break;
                case R.id.scorpioLV:
                    goToHoroscopeView(imageDrawableId[3], "Scorpio");
                    break;
                case R.id.taurasLV:
                    goToHoroscopeView(imageDrawableId[2], "Taurus");
                    break;
                case R.id.virgoLV:
                    goToHoroscopeView(imageDrawableId[10], "Virgo");
                    break;
                case R.id.slideUP:
                    // Must be assigned before the picker opens, because onDateSet writes the
                    // chosen date into this Calendar.
                    birthdayInstance = Calendar.getInstance();

                    Calendar now = Calendar.getInstance();                                      //Date picker to get date of birth
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    // Caps selection at today so a future birth date cannot be chosen; the picker
                    // itself starts on today's date.
                    dpd.setMaxDate(Calendar.getInstance());
                    dpd.vibrate(false);
                    dpd.show(getFragmentManager(), "Select Your Birth Date");
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Please Turn On Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Arguments are set on the shared navigation controller, not on the new fragment.
     * ShowHoroscope reads the "drawable" and "sign" keys back from that controller, so both key
     * names must match there.
     */
    public void goToHoroscopeView(int drawableId, String sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("drawable", drawableId);
        bundle.putString("sign", sign);
        fragmentNavigationController.setArguments(bundle);
        fragmentNavigationController.setPresentStyle(30);
        fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());      //can set interpolator
        fragmentNavigationController.presentFragment(new ShowHoroscope());           //present the horoscope fragment for the chosen sign
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is handed to Calendar.set unchanged, in the same scheme as the Calendar.MONTH
        // the picker was seeded with. The same three values then go to MainActivity to show the
        // age and zodiac.
        birthdayInstance.set(year, monthOfYear, dayOfMonth);
        ((MainActivity) getActivity()).showAgeAndZodiac(year, monthOfYear, dayOfMonth);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network (null info) or it is not connected; onViewClicked
        // then shows the toast instead of acting.
        return networkInfo != null && networkInfo.isConnected();
    }
}
