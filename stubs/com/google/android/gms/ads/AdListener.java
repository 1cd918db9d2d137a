// Stand-in for the ad service's listener: no ad service exists here, so no callback ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
