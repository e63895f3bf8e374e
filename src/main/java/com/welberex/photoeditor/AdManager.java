/*
 * Static holder that lets every screen share one interstitial ad instance.
 */
package com.welberex.photoeditor;

import com.facebook.ads.InterstitialAd;

/**
 * Holds the interstitial ad: the start creates and loads it, and the frames show it after a
 * save once it has loaded.
 */
public class AdManager {

    public static InterstitialAd interstitialAd;
}
