/*
 * Receives the color picked for the theme entry. It stores the palette position both in the static
 * SettingsFragment.themeColor and, synchronously, under 'THEMECOLOR', then applies the color value
 * at once to the action bar, to the three button colors of the shared MaterialDialogs theme and,
 * on Lollipop and later, to the status and navigation bars.
 */
package emme.audiotags;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;

class ThemeColorCallback implements ColorSelectionListener {

    final SettingsFragment settings;

    ThemeColorCallback(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onColorSelected(int pos, int hexVal, int colorPrimaryDark) {

        SettingsFragment.themeColor = pos;
        SettingsFragment.saveIntPref("THEMECOLOR", SettingsFragment.themeColor, settings.getActivity().getApplicationContext());
        ((android.support.v7.app.AppCompatActivity) settings.getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(hexVal));
        com.afollestad.materialdialogs.ThemeSingleton.get().positiveColor = hexVal;
        com.afollestad.materialdialogs.ThemeSingleton.get().negativeColor = hexVal;
        com.afollestad.materialdialogs.ThemeSingleton.get().neutralColor = hexVal;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.getActivity().getWindow().setStatusBarColor(hexVal);
            settings.getActivity().getWindow().setNavigationBarColor(hexVal);
        }

    }


}
