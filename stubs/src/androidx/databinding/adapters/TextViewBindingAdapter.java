// Stand-in for the androidx.databinding runtime (not served by any registry here): TextViewBindingAdapter.setText.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    // Like the real adapter, an unchanged text is not set again (no relayout).
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (!(text == null && current.length() == 0) && !TextUtils.equals(text, current)) {
            view.setText(text);
        }
    }
}
