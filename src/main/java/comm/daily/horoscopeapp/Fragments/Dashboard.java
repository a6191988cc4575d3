/*
 * Shows twelve sign tiles and a birth-date button, and sends every tap through one click handler.
 * Each tap first calls Ads.showAds() and then checks for an active network; if there is none, only
 * a toast appears. A sign tap puts the sign name and its drawable into the navigation controller's
 * arguments and presents ShowHoroscope, which reads them back. The birth-date button opens a date
 * picker capped at today, and the chosen date is stored in birthdayInstance and passed to
 * MainActivity.showAgeAndZodiac. The bound view fields are valid only between onCreateContentView
 * and onDestroyView.
 */
package comm.daily.horoscopeapp.Fragments;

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
import comm.daily.horoscopeapp.R;
import comm.daily.horoscopeapp.Util.Ads;
import comm.daily.horoscopeapp.Util.Constants;

import java.util.Calendar;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

public class Dashboard extends AndroidFragment implements DatePickerDialog.OnDateSetListener {
    View view;
    @BindView(R.id.ariesLV)
    LinearLayout ariesLV;
    @BindView(R.id.leoLV)
    LinearLayout leoLV;
    @BindView(R.id.taurasLV)
    LinearLayout taurasLV;
    @BindView(R.id.capricornLV)
    LinearLayout capricornLV;
    @BindView(R.id.geminiLV)
    LinearLayout geminiLV;
    @BindView(R.id.aquariusLV)
    LinearLayout aquariusLV;
    @BindView(R.id.cancerLV)
    LinearLayout cancerLV;
    @BindView(R.id.piscesLV)
    LinearLayout piscesLV;
    @BindView(R.id.libraLV)
    LinearLayout libraLV;
    @BindView(R.id.virgoLV)
    LinearLayout virgoLV;
    @BindView(R.id.scorpioLV)
    LinearLayout scorpioLV;
    @BindView(R.id.sagittariusLV)
    LinearLayout sagittariusLV;
    @BindView(R.id.slideUP)
    Button slideUP;

    int[] zodiac = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * The switch in onViewClicked picks drawables by position in this array, so its order matters:
     * for example, Leo is index 8 and Pisces is index 11. Reordering this array means changing
     * every index used in onViewClicked.
     */
    int[] imageDrawableId = new int[]{R.drawable.aries, R.drawable.libra, R.drawable.taurus, R.drawable.scorpio,
            R.drawable.gemini, R.drawable.sagittarius, R.drawable.cancer, R.drawable.capricornus,
            R.drawable.leo, R.drawable.aquarius, R.drawable.virgo, R.drawable.pisces};
    Unbinder unbinder;

    FragmentNavigationController fragmentNavigationController;
    String dayOfBirth;

    /**
     * Created when the birth-date picker is opened and filled in onDateSet; it stays null until
     * that button has been pressed once.
     */
    Calendar birthdayInstance;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dashboard_horoscope, container, false);
        // Binding must follow inflation and come before any bound field is used; the returned
        // Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        // Kept in a field because goToHoroscopeView needs the controller on every sign tap.
        fragmentNavigationController = getNavigationController();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds no references into a destroyed view
        // hierarchy.
        unbinder.unbind();
    }


    /**
     * One handler serves all twelve sign tiles and the birth-date button; the clicked view's id
     * selects the branch.
     */
    @OnClick({R.id.ariesLV, R.id.leoLV, R.id.taurasLV, R.id.capricornLV, R.id.geminiLV, R.id.aquariusLV,
            R.id.cancerLV, R.id.piscesLV, R.id.libraLV, R.id.virgoLV, R.id.scorpioLV, R.id.sagittariusLV, R.id.slideUP})
    public void onViewClicked(View view) {
        Ads.showAds();
        if (this.isNetworkAvailable()) {
            // When Constants.isAdShown is false, MainActivity is asked to reload an ad; the cast
            // requires the host activity to be MainActivity.
            if (!Constants.isAdShown) {
                ((MainActivity) getActivity()).reloadAd();
            }
            switch (view.getId()) {
                case R.id.ariesLV:
                    goToHoroscopeView(imageDrawableId[0], "Aries");
                    break;
                case R.id.leoLV:
                    goToHoroscopeView(imageDrawableId[8], "Leo");
                    break;
                case R.id.libraLV:
                    goToHoroscopeView(imageDrawableId[1], "Libra");
                    break;
                case R.id.cancerLV:
                    goToHoroscopeView(imageDrawableId[6], "Cancer");
                    break;
                case R.id.scorpioLV:
                    goToHoroscopeView(imageDrawableId[3], "Scorpio");
                    break;
                case R.id.capricornLV:
                    goToHoroscopeView(imageDrawableId[7], "Capricorn");
                    break;
                case R.id.virgoLV:
                    goToHoroscopeView(imageDrawableId[10], "Virgo");
                    break;
                case R.id.aquariusLV:
                    goToHoroscopeView(imageDrawableId[9], "Aquarius");
                    break;
                case R.id.taurasLV:
                    goToHoroscopeView(imageDrawableId[2], "Taurus");
                    break;
                case R.id.geminiLV:
                    goToHoroscopeView(imageDrawableId[4], "Gemini");
                    break;
                case R.id.sagittariusLV:
                    goToHoroscopeView(imageDrawableId[5], "Sagittarius");
                    break;
                case R.id.piscesLV:
                    goToHoroscopeView(imageDrawableId[11], "Pisces");
                    break;
                case R.id.slideUP:
                    // Created before the dialog opens so that onDateSet has a Calendar to write
                    // into.
                    birthdayInstance = Calendar.getInstance();
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    // Caps the picker at the current date, so a birth date in the future cannot be
                    // chosen.
                    dpd.setMaxDate(Calendar.getInstance());
                    dpd.vibrate(false);
                    // The string passed here is the fragment-manager tag for the dialog.
                    dpd.show(getFragmentManager(), "Select Your Birth Date");
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Please Turn On Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the sign to ShowHoroscope through the navigation controller's shared arguments under
     * the keys "drawable" and "sign". ShowHoroscope reads the drawable only when "sign" is
     * present, so the two keys are always set together here.
     */
    public void goToHoroscopeView(int drawableId, String sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("drawable", drawableId);
        bundle.putString("sign", sign);

        fragmentNavigationController.setArguments(bundle);
        fragmentNavigationController.setPresentStyle(30);
        fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());
        fragmentNavigationController.presentFragment(new ShowHoroscope());

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Relies on birthdayInstance having been created when the picker was opened. The picker
        // was seeded with Calendar.MONTH values, so the month is written back unchanged.
        birthdayInstance.set(Calendar.YEAR, year);
        birthdayInstance.set(Calendar.MONTH, monthOfYear);
        birthdayInstance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ((MainActivity) getActivity()).showAgeAndZodiac(year, monthOfYear, dayOfMonth);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; when
     * getActiveNetworkInfo returns null, the device counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
