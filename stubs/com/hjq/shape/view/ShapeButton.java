// Stand-in for com.hjq.shape.view.ShapeButton (getActivity/ShapeView, published on JitPack only): a plain AppCompatButton
// without the shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
