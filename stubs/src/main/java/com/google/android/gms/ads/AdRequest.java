// Stand-in for the AdMob ad request: test devices are accepted and ignored; no network.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Test hook: while true, every ad load fails with ERROR_CODE_NO_FILL. */
    public static boolean noFill;

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
