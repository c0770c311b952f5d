/*
 * Shows a long-duration toast with the given text, using the SDK's shared context.
 */
package com.u8.sdk.utils;

import android.widget.Toast;

import com.u8.sdk.U8SDK;

public class U8Toast {

    public static void showToast(String msg) {
        Toast.makeText(U8SDK.getInstance().getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
