/*
 * TextView that handles taps on ClickableSpan text itself. It maps the touch point to a character
 * offset, claims ACTION_DOWN over a link, and fires the first span's onClick on ACTION_UP.
 * super.onTouchEvent is never called, so TextView's default touch handling does not run.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class LinkTextView extends AppCompatTextView {
    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        int line, offset;
        // Before the first layout pass there is no Layout, so touches are ignored. The touch point
        // is moved into the Layout's frame: past the padding and by the scroll.
        if (layout != null) {
            line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
        } else {
            return false;
        }

        if (getText() != null && getText() instanceof Spanned) {
            Spanned s = (Spanned) getText();
            // A zero-width range at the touched offset returns every ClickableSpan covering that
            // character.
            ClickableSpan[] link = s.getSpans(offset, offset, ClickableSpan.class);
            if (link.length > 0) {
                // Returning true on down claims the gesture, which is what lets the matching
                // ACTION_UP reach this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    return true;
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    link[0].onClick(this);
                } else {
                    // Other actions over a link, such as move or cancel, are not handled.
                    Log.e("LinkTextView", "In 4 else");
                    return false;
                }
            }
        }
        return false;
    }
}
