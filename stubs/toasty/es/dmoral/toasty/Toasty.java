// Stand-in for Toasty (es.dmoral.toasty): normal(...) builds a plain short Toast; show() shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
