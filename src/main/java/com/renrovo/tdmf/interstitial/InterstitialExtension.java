package com.renrovo.tdmf.interstitial;

/**
 * One entry of an item's "Interstitial" extension, filled by Gson.
 */
public class InterstitialExtension {
	public String Platform;
}
