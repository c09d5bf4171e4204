// Stand-in for an ad network's banner view: a plain strip with a word on it, shown where the ad would be.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A grey strip saying "Advertisement", as tall as a phone banner (50dp). */
public class AdBanner extends TextView {

    public AdBanner(Context context) {
        super(context);
        setText("Advertisement");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
