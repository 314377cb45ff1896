package tools;

import util.ToastUtil;

/**
 * Same toast as {@link ToastUtil}, under the name some screens use.
 */
public final class ToastUtils {

    public static void show(String text) {
        ToastUtil.show(text);
    }
}
