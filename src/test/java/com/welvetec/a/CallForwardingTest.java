/*
 * Tests a call-forwarding manager against Robolectric's shadow telephony manager. The manager
 * registers a phone-state listener for a GSM phone but not for phone type none, turns indicator
 * changes and an empty number into error codes for the given listener, and dials a forwarding code
 * built from the SIM operator. The field initializers give each test its own shadow and an empty
 * codes list, which the listener fills in call order.
 */
package com.welvetec.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.welvetec.ErrorCode;
import com.welvetec.ProvidersForwardingListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CallForwardingTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager tm = shadowOf((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE));
	private final List<Integer> codes = new ArrayList<>();
	private final ProvidersForwardingListener listener = new ProvidersForwardingListener()
	{
		public void onCallForwardingIndicatorChanged(ErrorCode code) { codes.add(code.getCode()); }
	};

	@Test
	public void indicatorAndEmptyNumberReachListener()
	{
		tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		CallForwardingManager target = new CallForwardingManager();
		target.startListening(app, listener);
		// getListener gives the registered listener, so calling it fakes the system reporting the
		// indicator on and then off; together with the empty number below, this yields codes
		// 300400, 300401 and 300402 in that order.
		tm.getListener().onCallForwardingIndicatorChanged(true);
		tm.getListener().onCallForwardingIndicatorChanged(false);
		target.setForwardingNumber(app, "");
		assertEquals(Arrays.asList(300400, 300401, 300402), codes);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void listeningAgainKeepsOneListener() throws Exception
	{
		tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		CallForwardingManager target = new CallForwardingManager();
		target.startListening(app, listener);
		target.startListening(app, listener);
		// The method is reached by reflection with access forced, and it returns each listener
		// registered for the forwarding indicator flag, so two registrations would append 300400
		// twice.
		Method registered = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
		registered.setAccessible(true);
		for (Object l : (Iterable<?>)registered.invoke(tm, PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR))
			((PhoneStateListener)l).onCallForwardingIndicatorChanged(true);
		assertEquals(Arrays.asList(300400), codes);
	}

	@Test
	public void noListenerOnPhoneTypeNone()
	{
		tm.setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		new CallForwardingManager().startListening(app, listener);
		assertNull(tm.getListener());
	}

	@Test
	public void numberDialsOperatorForwardingCode()
	{
		CallForwardingManager target = new CallForwardingManager();
		tm.setSimOperator("46001");
		target.setForwardingNumber(app, "13800000000");
		Intent gsm = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, gsm.getAction());
		// With operator 46001 the number is wrapped as **21*number#, with the # encoded as %23 in
		// the tel URI; with 46011 it is *72 followed directly by the number.
		assertEquals("tel:**21*13800000000%23", gsm.getDataString());
		tm.setSimOperator("46011");
		target.setForwardingNumber(app, "13800000000");
		assertEquals("tel:*7213800000000", shadowOf(app).getNextStartedActivity().getDataString());
	}
}
