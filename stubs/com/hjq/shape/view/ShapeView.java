// Stand-in for com.hjq.shape.view.ShapeView (getActivity/ShapeView, published on JitPack only): a plain View
// without the shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
