// Stand-in for the Appodeal SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Handed out by Appodeal; filled once the app has asked to show it and the ad has loaded. */
public class MrecView extends FrameLayout {

    MrecView(Context context) {
        super(context);
    }

    void showPlaceholder() {
        if (getChildCount() == 0) {
            addView(new Placeholder(getContext()));
        }
    }
}
