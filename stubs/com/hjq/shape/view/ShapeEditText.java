// Stand-in for com.hjq.shape.view.ShapeEditText (getActivity/ShapeView, published on JitPack only): a plain AppCompatEditText
// without the shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
