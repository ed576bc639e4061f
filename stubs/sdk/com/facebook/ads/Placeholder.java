// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** What a loaded Audience Network view shows: a solid blue block with the white word "Ad". */
class Placeholder extends TextView {

    Placeholder(Context context) {
        super(context);
        setBackgroundColor(0xFF1877F2);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
