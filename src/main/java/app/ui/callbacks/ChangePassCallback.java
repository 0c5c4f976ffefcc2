/*
 * Handles the server response to a password change for ChangePassActivity. Every dispatched
 * response first reports its status code and is then routed by the base callback. Status 406 shows
 * a wrong-password toast, and other unhandled statuses fall back to the base handling. On success
 * the returned token is stored, a confirmation is shown and the screen closes. The progress bar is
 * hidden in always.
 */
package app.ui.callbacks;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.ChangePassActivity;
import com.dravabex.afarinak.afarinakapp.model.LoginData;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reset password API callback handler
 */
public final class ChangePassCallback extends DefaultRetrofitCallback {

	public final ChangePassActivity activity;

	public ChangePassCallback(ChangePassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void dispatchResponse(Call call, Response response) {
		// Reporting happens before the base class picks a handler, so the code is logged whichever
		// branch runs.
		Report.resetPassword(response.code());
		super.dispatchResponse(call, response);
	}

	@Override
	public void onOtherStatus(Response response) {
		if (response.code() == 406) {

			activity.showToast(R.string.login_activity_wrong_password_ui_message);

		} else {
			super.onOtherStatus(response);
		}
	}

	@Override
	public void onSuccess(Object o) {
		LoginData response = (LoginData) o;
		// The server returns a fresh token with the change, and it replaces the stored one.
		activity.getPrefManager().setToken(response.getToken());

		activity.showToast(R.string.change_pass_ui_message);
		activity.finish();
	}
}
