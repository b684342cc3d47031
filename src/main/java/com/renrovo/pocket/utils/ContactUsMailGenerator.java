/*
 * Builds the plain-text body of a contact message: app name, version, platform and push
 * registration id, each on its own line between two "####" marker lines. generate appends these in
 * a fixed order, and every helper returns one newline-terminated line. All values are read through
 * the App singleton, so it must be initialized before generate is called.
 */
package com.renrovo.pocket.utils;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.renrovo.pocket.App;
import com.renrovo.pocket.R;
import com.renrovo.pocket.interfaces.ISettingsManager;
import com.renrovo.pocket.io.SettingsManager;
import com.renrovo.pocket.preferences.ContactUsPreference;

public class ContactUsMailGenerator implements ContactUsPreference.TextGenerator {
	@Override
	public String generate() {
		StringBuffer sb = new StringBuffer();

		sb.append(getHeaderFooter());
		sb.append(getFormattedAppName());
		sb.append(getFormattedAppVersion());
		sb.append(getFormattedPlatform());
		sb.append(getPushSubscription());
		sb.append(getHeaderFooter());

		return sb.toString();
	}

	private String getFormattedAppName() {
		return String.format("App Name: %s\n", App.getInstance().getString(R.string.app_name));
	}

	private String getFormattedAppVersion() {
		String appVersion = "Version: %s (%s)\n";
		String versionName;
		int versionCode;
		// Uses the same fixed fallback values as the version preference when the package info
		// cannot be read.
		try {
			PackageInfo packageInfo = App.getInstance().getPackageManager().getPackageInfo(
					App.getInstance().getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			versionName = "0.0.3";
			versionCode = 1;
		}
		return String.format(appVersion, versionName, versionCode);
	}

	private String getFormattedPlatform() {
		String platform = "Platform: Android %s - API level %s\n";
		// For example, release "10" with SDK 29 gives "Platform: Android 10 - API level 29".
		return String.format(platform, Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
	}

	private String getPushSubscription() {
		String pushID = "Push-ID< %s>\n";
		// A new SettingsManager is created on each call; the id is read under
		// "push_registration_id" with an empty-string default.
		ISettingsManager settingsManager = new SettingsManager(App.getInstance());
		return String.format(pushID, settingsManager.getValue("push_registration_id", ""));
	}

	private String getHeaderFooter(){
		// The same marker serves as header and footer.
		return "####\n";
	}
}
