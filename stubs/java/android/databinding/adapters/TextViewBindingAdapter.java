// Stand-in for the data-binding adapters' TextViewBindingAdapter (com.android.databinding:adapters is not served).
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Like the real adapter: an unchanged text is not set again, so the cursor stays.
        if (!TextUtils.equals(text, view.getText())) {
            // A null text over an empty one is set here; the library skips it.
            view.setText(text);
        }
    }
}
