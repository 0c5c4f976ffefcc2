/*
 * Handles the response to setting a new password from LoginNewPasswordActivity. Each response
 * reports its status code before the base callback routes it. Status 406 shows an
 * unacceptable-password toast, and other unhandled statuses go to the base handling. On success it
 * shows a confirmation, stores the returned token, tracks the username and finishes with
 * RESULT_OK.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginNewPasswordActivity;
import com.dravabex.afarinak.afarinakapp.model.LoginData;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

public final class NewPasswordCallback extends DefaultRetrofitCallback {

	public final LoginNewPasswordActivity activity;

	public NewPasswordCallback(LoginNewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void dispatchResponse(Call call, Response response) {
		Report.resetPassword(response.code());
		super.dispatchResponse(call, response);
	}

	@Override
	public void onOtherStatus(Response response) {
		// Only 406 gets its own message; every other code keeps the base behaviour.
		if (response.code() == 406) {

			activity.showToast(R.string.new_password_activity_unacceptable_ui_message);

		} else {
			super.onOtherStatus(response);
		}
	}

	@Override
	public void onSuccess(Object o) {
		LoginData response = (LoginData) o;
		activity.showToast(R.string.new_password_activity_reset_password_ui_message);
		// The token from the response replaces the stored one, so the user is signed in after the
		// reset.
		activity.getPrefManager().setToken(response.getToken());
		Report.trackSetNewPassword(activity.getIntentUsername());
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
