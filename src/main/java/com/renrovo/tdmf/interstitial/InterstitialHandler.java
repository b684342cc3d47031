/*
 * Acts as both registry and provider: interstitial implementations are stored per platform name
 * and looked up by it. Both sides lowercase the key, so lookups ignore case, and an unknown
 * platform gets the shared NullInterstitial.
 */
package com.renrovo.tdmf.interstitial;

import java.util.HashMap;
import java.util.Map;

public class InterstitialHandler implements IInterstitialRegistry,  IInterstitialProvider {

	/**
	 * Public map; entries put directly skip the lowercasing done in registerInterstitial.
	 */
	public Map<String, IInterstitial> interstitial = new HashMap<String, IInterstitial>();

	@Override
	public IInterstitial interstitialFor(String platform) {
		return interstitial.containsKey(platform.toLowerCase()) ? interstitial.get(platform.toLowerCase()) : NullInterstitial.instance;
	}

	@Override
	public void registerInterstitial(String platform, IInterstitial interstitial) {
		// keys are stored lower-cased to match the lookup in interstitialFor
		this.interstitial.put(platform != null ? platform.toLowerCase() : null, interstitial);
	}

}
