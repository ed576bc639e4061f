// Stand-in for the Appodeal SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** What a shown Appodeal view holds: a solid red block with the white word "Ad". */
class Placeholder extends TextView {

    Placeholder(Context context) {
        super(context);
        setBackgroundColor(0xFFE53935);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
