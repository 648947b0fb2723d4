/*
 * Base class for fragments: it provides toast helpers backed by ToastUtils and a way to close the
 * soft keyboard.
 */
package com.peltelix.yly.common.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelix.yly.common.util.ToastUtils;

public class BaseFragment extends Fragment {

    protected void showToast(String s) {
        ToastUtils.postShort(s);
    }

    protected void showMessage(String s) {
        ToastUtils.postLong(s);
    }

    /**
     * Hides the soft keyboard shown for the given view.
     */
    protected void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the hide call is skipped in that case rather than
        // dereferencing null. Flags 0 asks for no special hide behaviour.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
