/*
 * Shows the device's heading and tilt from the orientation sensor, and keeps the screen dimly lit
 * while it runs. onCreate binds the text views and takes the wake lock; onResume registers the
 * listener and retakes the lock if needed; onStop undoes both. The close button unregisters and
 * exits the process.
 */
package android.app.antenna_downtilt;

import android.app.Activity;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class antenna_downtilt extends Activity {
	private SensorManager sensorManager;
    
	TextView azimuth_view;
	TextView downtilt_view;
	protected PowerManager.WakeLock mWakeLock;
	
	
	private final SensorListener sensorListener = new SensorListener() {
		public void onAccuracyChanged(int sensor, int accuracy) {
		}

		public void onSensorChanged(int sensor, float[] values) {
			// Rounds to whole degrees, so 359.6 shows as 360°.
			azimuth_view.setText(Integer.toString(Math.round(values[0])) + '°');
			// Subtracts the reading from -90, so -95 shows as 5° and -90 as 0°.
			downtilt_view.setText(Integer.toString(Math.round(-90-values[1])) + '°');
			
		}
	};

	
	private View.OnClickListener closeListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	sensorManager.unregisterListener(sensorListener);
	    	System.exit(0);
	    }
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		
		setContentView(R.layout.main);
        azimuth_view = this.findViewById(R.id.azimuth_view);
        downtilt_view = this.findViewById(R.id.downtilt_view);
		
		Button button = this.findViewById(R.id.close1);
		button.setOnClickListener(closeListener);
		
		final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		
		this.mWakeLock.acquire();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		sensorManager.registerListener(sensorListener, SensorManager.SENSOR_ORIENTATION,
				SensorManager.SENSOR_DELAY_NORMAL);
		// On the first resume the lock from onCreate is still held. After onStop released it, the
		// lock is taken again here.
		if (!this.mWakeLock.isHeld()) {
			this.mWakeLock.acquire();
		}
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(sensorListener);
		// a stop after a start that never resumed finds the lock already released
		if (this.mWakeLock.isHeld()) {
			this.mWakeLock.release();
		}
		super.onStop();
	}
}
