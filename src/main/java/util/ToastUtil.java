package util;

import android.widget.Toast;

import com.zenreria.zdzq.App;

/**
 * Short toasts on the application context.
 */
public final class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
