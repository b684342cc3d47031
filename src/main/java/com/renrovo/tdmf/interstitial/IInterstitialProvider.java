/*
 * Looks up the interstitial for a given platform name.
 */
package com.renrovo.tdmf.interstitial;

public interface IInterstitialProvider {
	IInterstitial interstitialFor(String platform);
}
