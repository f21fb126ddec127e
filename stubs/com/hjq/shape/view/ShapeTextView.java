// Stand-in for com.hjq.shape.view.ShapeTextView (getActivity/ShapeView, published on JitPack only): a plain AppCompatTextView
// without the shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
