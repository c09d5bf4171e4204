/*
 * A preference whose summary shows the app's versionName from the package manager, set once when
 * the preference is built from XML attributes.
 */
package emme.audiotags;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.util.AttributeSet;

public class VersionPreference extends Preference {

    public VersionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            // Return early if we can't fetch package manager for whatever reason
            return;
        }
        String version = null;
        // If the package cannot be found, version stays null and the summary is set to null.
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        setSummary(version);
    }
}
