/*
 * Keeps an end-side clear icon in step with the text: every text change decides again whether it
 * shows, and a touch on it empties the field, which in turn hides the icon.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; touching the icon empties it.
 */
public class ClearEditTextView extends EditText {

    private final Drawable clearIcon;

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here, at half its
        // natural size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        showClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        showClearIcon();
    }

    /** Before the constructor has set clearIcon, this only clears the end drawable. */
    private void showClearIcon() {
        setCompoundDrawables(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the end drawable; the hit area runs from the start of the right padding,
        // which takes in the icon, to the right edge.
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Down and move events on the icon are consumed too, so the field does not treat them
            // as ordinary touches; only the lift clears.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
