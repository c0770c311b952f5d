// Stand-in for the phone's telephony service, which lives in the phone's own process and is not here: it answers
// TelephonySlotService calls from the phone's TelephonyManager.
package com.evrezo.aidl;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneTelephonyService extends TelephonySlotService.Stub {
    private final Context context;

    public PhoneTelephonyService(Context context) {
        this.context = context;
    }

    /** A slot is active when its SIM is ready. */
    @Override
    public boolean isSlotActive(int slot) {
        TelephonyManager manager = context.getSystemService(TelephonyManager.class);
        return manager.getSimState(slot) == TelephonyManager.SIM_STATE_READY;
    }
}
