// Stand-in for the ironSource mediation SDK (not served here; see README).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.TextView;

public class IronSourceBannerLayout extends TextView {
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
