// Stand-in for the StartApp ad SDK, which no registry here serves: no slider is shown.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppAd {
	public static void showSlider(Activity activity) {
	}
}
