// Stand-in for the Facebook Audience Network settings (an ad service, not rebuilt): no ads are served.
package com.facebook.ads;

public class AdSettings {

    /**
     * Records nothing; the Audience Network SDK registers the hash as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
