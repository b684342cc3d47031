/*
 * Immutable value holding a platform name plus an interstitial's url and content.
 */
package com.renrovo.tdmf.interstitial;

public class Interstitial {
	public final String platform;
	public final String url;
	public final String content;

	public Interstitial(String platform, String url, String content) {
		this.platform = platform;
		this.url = url;
		this.content = content;
	}
}
