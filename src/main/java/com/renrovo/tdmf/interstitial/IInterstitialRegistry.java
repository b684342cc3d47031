/*
 * Stores an interstitial under its platform name.
 */
package com.renrovo.tdmf.interstitial;

public interface IInterstitialRegistry {
	void registerInterstitial(String platform, IInterstitial interstitial);
}
