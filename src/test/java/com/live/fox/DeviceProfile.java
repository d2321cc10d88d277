package com.live.fox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The phone that Robolectric hosts the app on: build properties, hardware features and sensors of
 * an ordinary handset running Android's VM (Robolectric's bare defaults have none of them).
 */
final class DeviceProfile {

    /**
     * Needs the Application, because it reads its content resolver, package manager and sensor
     * service, so callers create it first. Each call adds every sensor again.
     */
    static void apply() {
        // The VM's name is how libraries such as Retrofit tell Android from a desktop JVM (on Android they
        // deliver callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        String[][] props = {
                {"ro.hardware", "qcom"}, {"ro.build.flavor", "raven-user"}, {"ro.product.model", "Pixel 6"},
                {"ro.product.manufacturer", "Google"}, {"ro.product.board", "raven"},
                {"ro.board.platform", "gs101"}, {"gsm.version.baseband", "g5123b-102852-220609-B"}};
        // Each row is a system property name and the value the app reads for it.
        for (String[] p : props) ShadowSystemProperties.override(p[0], p[1]);
        ShadowBuild.setModel("Pixel 6");
        Context context = RuntimeEnvironment.getApplication();
        // An unset or empty device.id gives stub-device-0001, the ANDROID_ID the seeded accounts
        // know.
        String deviceId = System.getProperty("device.id", "");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID,
                deviceId.isEmpty() ? "stub-device-0001" : deviceId);
        PackageManager pm = context.getPackageManager();
        for (String feature : new String[] {PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH,
                PackageManager.FEATURE_BLUETOOTH}) {
            shadowOf(pm).setSystemFeature(feature, true);
        }
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT,
                Sensor.TYPE_PRESSURE, Sensor.TYPE_PROXIMITY, Sensor.TYPE_GRAVITY, Sensor.TYPE_LINEAR_ACCELERATION,
                Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_STEP_COUNTER};
        // One default sensor of each type.
        for (int type : types) shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
    }

    private DeviceProfile() {}
}
