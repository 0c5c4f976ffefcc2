/*
 * Handles a password-reset request started from LoginPasswordActivity. On success it tracks the
 * reset and opens ReceiveCodeActivity for the intent's username. Failures and other statuses keep
 * the base callback's handling.
 */
package app.ui.callbacks;

import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

/**
 * API callback on reset password
 */
public final class PasswordResetCallback extends DefaultRetrofitCallback {

	public final LoginPasswordActivity activity;

	public PasswordResetCallback(LoginPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void onSuccess(Object o) {

		Report.trackResetPassword();
		// The fixed "registered" state matches the state that led LoginNumberCallback to the
		// password screen.
		ReceiveCodeActivity.start(activity.getThis(), activity.getIntentUsername(), "registered");
	}

}
