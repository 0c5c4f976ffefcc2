/*
 * Handles the password-login response for LoginPasswordActivity. Each response reports the
 * username from the intent and the status code before the base callback routes it. Invalid input
 * shows a wrong-password toast. On success the token is stored and the screen finishes with
 * RESULT_OK. The progress bar is hidden in always.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.model.LoginData;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API callback on login with password
 */
public final class LoginPasswordCallback extends DefaultRetrofitCallback {

	public final LoginPasswordActivity activity;

	public LoginPasswordCallback(LoginPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void onInvalidInputData() {
		activity.showToast(R.string.login_password_activity_on_response_wrong_password_ui_message);
	}

	@Override
	public void dispatchResponse(Call call, Response response) {
		Report.login(activity.getIntentUsername(), response.code());
		super.dispatchResponse(call, response);
	}

	@Override
	public void onSuccess(Object o) {
		LoginData response = (LoginData) o;

		activity.getPrefManager().setToken(response.getToken());
		// LoginNumberCallback opens this screen with startActivityForResult using request 101, so
		// RESULT_OK signals the successful login back to LoginActivity.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();

	}

}
