/*
 * Checks that TelephonySlotService answers SIM slot queries through its Stub. The Robolectric
 * TelephonyManager shadow marks slot 0 ready and slot 1 absent, and the service must report only
 * slot 0 active.
 */
package com.evrezo.aidl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelephonySlotServiceTest {

    @Test
    public void slotAnswerCrossesBinderParcels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager manager = context.getSystemService(TelephonyManager.class);
        shadowOf(manager).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(manager).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);

        // asInterface wraps PhoneTelephonyService, which counts a slot active only when its SIM
        // state is SIM_STATE_READY.
        TelephonySlotService service = TelephonySlotService.Stub.asInterface(new PhoneTelephonyService(context));

        assertTrue(service.isSlotActive(0));
        assertFalse(service.isSlotActive(1));
        // A null binder must give null rather than an interface object.
        assertNull(TelephonySlotService.Stub.asInterface(null));
    }
}
