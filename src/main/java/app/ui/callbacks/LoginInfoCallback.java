/*
 * Handles the response to one of two requests, chosen by mode. Mode 0 reports the response as a
 * password reset, and any other value reports it as a registration. Both paths also track the form
 * submit with the username from the activity's intent before the base callback routes the
 * response. On success the token is stored and the activity finishes with RESULT_OK.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginInfoActivity;
import com.dravabex.afarinak.afarinakapp.model.LoginData;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API callback on filling information for register or reset password
 * One class for two API calls
 */

public final class LoginInfoCallback extends DefaultRetrofitCallback {

	/**
	 * Only 0 is checked explicitly, so every other value takes the register path.
	 */
	public final int mode; // 0 reset pass, 1 register new account
	public final LoginInfoActivity infoActivity;
	public final LoginInfoActivity activity;

	public LoginInfoCallback(LoginInfoActivity activity, int mode) {
		this.mode = mode;

		// infoActivity and activity hold the same reference.
		this.infoActivity = activity;
		this.activity = activity;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void dispatchResponse(Call call, Response response) {

		switch (mode) {
			case 0:
				Report.resetPassword(response.code());
				Report.trackFormSubmit(infoActivity.getIntentUsername(), response.code());
				super.dispatchResponse(call, response);
				break;
			case 1:
			// Numbers other than 0 and 1 also land here, so they are reported as registrations.
			default:
				Report.register(response.code());
				Report.trackFormSubmit(infoActivity.getIntentUsername(), response.code());
				super.dispatchResponse(call, response);
		}
	}

	@Override
	public void onSuccess(Object o) {
		String token = ((LoginData) o).getToken();

		activity.getPrefManager().setToken(token);
		// RESULT_OK tells the launching screen that the submit succeeded; for example,
		// LoginNumberCallback starts this screen with request 101.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
