/*
 * Contract for platform interstitials: build one from an extension, close, or clean up.
 */
package com.renrovo.tdmf.interstitial;

public interface IInterstitial {
	void closeInterstitial();
	void cleanInterstitial();
	Interstitial getInterstitialFor(InterstitialExtension interstitial);
}
