// Stand-in for the SimpleArcLoader library (not served): the platform's spinning progress circle.
package com.leo.simplearcloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SimpleArcLoader extends ProgressBar {
    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
