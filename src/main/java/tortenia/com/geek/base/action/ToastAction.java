/*
 * Toast helpers gained by implementing the interface; every overload shows a short toast through
 * ToastUtils.
 */
package tortenia.com.geek.base.action;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

public interface ToastAction {


    /**
     * 吐司显示
     */
    default void toast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.showShort(id);
    }

    default void toast(Object object) {
        // A null object shows the text "null" instead of calling toString.
        ToastUtils.showShort(object != null ? object.toString() : "null");
    }
}
