/*
 * Soft-keyboard helpers that any class gains by implementing the interface; each method returns
 * quietly when the given view is null or no input method service is found.
 */
package tortenia.com.geek.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;

public interface KeyboardAction {

    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_FORCED shows the keyboard even when the user did not explicitly ask for it.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        LogUtils.d("hideKeyboard", "hideKeyboard");
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view's window token picks the window to hide the keyboard from, and KeyboardUtils
        // then hides it a second way.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        KeyboardUtils.hideSoftInput(view);
    }

    /**
     * 切换软键盘显示和隐藏状态
     */
    default void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Zero flags just flip the current state, so a shown keyboard hides and a hidden one
        // shows.
        imm.toggleSoftInput(0, 0);
    }

}
