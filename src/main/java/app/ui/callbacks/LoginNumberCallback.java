/*
 * Handles the phone-number check for LoginActivity. dispatchResponse reports the status code and
 * body, then lets the base callback route the response. A network failure, or any unhandled status
 * except 400, shows the no-internet toast, and invalid input shows an invalid-number toast. On
 * success the number is saved and the next screen is chosen from the server's state string.
 * "registered" opens the password screen. "not_registered" and "unset_password" open either the
 * info form or the code screen, depending on BaseUtils.isDorsa. Any other state shows a
 * service-error toast.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginInfoActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.model.CheckNumber;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback on calling register/login API
 */
public final class LoginNumberCallback extends DefaultRetrofitCallback {

	public final LoginActivity activity;
	public final String phoneNumber;

	public LoginNumberCallback(LoginActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void always() {
		activity.hideProgressBar();
	}

	@Override
	public void onFailure(Throwable t) {
		activity.showToast(R.string.error_msg_no_internet);

	}

	@Override
	public void dispatchResponse(final Call call, Response response) {
		// The body is cast before success is known, so it is passed on even for error responses.
		Report.enterNumber(response.code(), (CheckNumber) response.body());
		super.dispatchResponse(call, response);
	}

	@Override
	public void onOtherStatus(Response response) {
		// Status 400 gets neither a toast nor the base handling.
		if (response.code() != 400) {
			activity.showToast(R.string.error_msg_no_internet);
		}
	}

	@Override
	public void onInvalidInputData() {
		activity.showToast(R.string.login_activity_invalid_number_ui_message);
	}

	@Override
	public void onSuccess(Object o) {
		CheckNumber checkNumber = (CheckNumber) o;

		// The number is saved before branching, so it is stored even when the state turns out to
		// be unknown.
		activity.getPrefManager().setUserNumber(phoneNumber);
		String state = checkNumber.getState();
		// state must not be null, because switching on a null String throws NullPointerException.
		switch (state) {
			case "registered":
				Report.trackEnterNumber(phoneNumber);
				// Request code 101 and the "username" extra are the same in both
				// startActivityForResult launches.
				activity.startActivityForResult(new Intent(activity.getThis(),
					LoginPasswordActivity.class).putExtra("username", phoneNumber), 101);
				activity.animatePushLeft();
				break;
			case "not_registered":
			case "unset_password":
				Report.trackEnterNumber(phoneNumber);
				// The info form receives the raw state under "method". ReceiveCodeActivity is
				// started without a result request and without the push animation.
				if (BaseUtils.isDorsa()) {
					activity.startActivityForResult(new Intent(activity.getThis(),
						LoginInfoActivity.class).putExtra("username", phoneNumber)
						.putExtra("method", state), 101);
					activity.animatePushLeft();
				} else
					ReceiveCodeActivity.start(activity.getThis(), phoneNumber, state);

				break;
			default: // should not happen
				activity.showToast(R.string.service_error);
		}

	}
}
