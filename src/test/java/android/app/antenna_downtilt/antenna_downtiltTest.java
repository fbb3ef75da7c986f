/*
 * Robolectric tests drive the antenna_downtilt activity through its lifecycle against a shadowed
 * orientation sensor, checking the azimuth and downtilt text, the wake lock, listener registration
 * and the exit on close. Each test gets a fresh sensor manager and a set-up activity from start();
 * read() feeds readings and text() reads back a view's text.
 */
package android.app.antenna_downtilt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;
import java.security.Permission;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class antenna_downtiltTest {
	private SensorManager manager;
	private ActivityController<antenna_downtilt> controller;
	private antenna_downtilt activity;
	private long time;

	@Before
	public void start() {
		manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The orientation sensor is added before the activity is built, so it already exists when
		// the activity's setup runs.
		shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		controller = Robolectric.buildActivity(antenna_downtilt.class).setup();
		activity = controller.get();
	}

	private void read(float azimuth, float pitch) {
		// Sends the same reading fifteen times, each timestamp 100 ms after the last; the time
		// field keeps rising across calls within a test.
		for (int i = 0; i < 15; i++) {
			shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(manager.getDefaultSensor(Sensor.TYPE_ORIENTATION))
					.setValues(new float[] {azimuth, pitch, 0}).setTimestamp(time += 100_000_000L).build());
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsLayoutAndHoldsWakeLock() {
		for (int id : new int[] {R.id.azimuth_view, R.id.downtilt_view, R.id.close1}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void readingShowsRoundedAzimuthAndDowntilt() {
		// Pitch -80 shows as downtilt -10 and pitch -90 as 0, so the expected downtilt here is
		// pitch plus 90, and azimuth 123.4 rounds to 123.
		read(123.4f, -80);
		assertEquals("123°", text(R.id.azimuth_view));
		assertEquals("-10°", text(R.id.downtilt_view));
	}

	@Test
	public void stopReleasesAndResumeRegistersAgain() {
		controller.pause().stop();
		assertTrue(shadowOf(manager).getListeners().isEmpty());
		assertFalse(activity.mWakeLock.isHeld());
		// An extra pause and stop cycle before the final resume checks that repeated cycles still
		// end with the wake lock held and readings shown.
		controller.restart().resume().pause().stop();
		controller.restart().resume();
		assertTrue(activity.mWakeLock.isHeld());
		read(200, -90);
		assertEquals("200°", text(R.id.azimuth_view));
		assertEquals("0°", text(R.id.downtilt_view));
	}

	@DoNotInstrument
	static class ExitTrap extends SecurityManager {
		@Override public void checkPermission(Permission permission) {}
		@Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
	}

	@Test
	public void closeUnregistersAndExitsWithZero() {
		System.setSecurityManager(new ExitTrap());
		try {
			activity.findViewById(R.id.close1).performClick();
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The exit threw before the process could end, so this confirms the close click had
		// already removed every sensor listener.
		assertTrue(shadowOf(manager).getListeners().isEmpty());
	}
}
