package app.tasks;

import androidx.core.content.ContextCompat;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

/**
 * One second of the code-resend countdown (RunnableDispatcher kind 22), run on the UI thread:
 * the resend text shows the seconds left, and at zero resending is enabled again. Kind 2 is the
 * code entry screen, the only kind its caller passes.
 */
public final class ResendCountdownTick implements Runnable {

    private final int secondsLeft;
    private final ReceiveCodeActivity activity;

    public ResendCountdownTick(int secondsLeft, int kind, ReceiveCodeActivity activity) {
        this.secondsLeft = secondsLeft;
        this.activity = activity;
    }

    @Override
    public void run() {
        String text = RemoteConfig.getRemoteString(R.string.resend_code);
        if (secondsLeft > 0) {
            activity.getResendLabel().setText(text + " (" + secondsLeft + ")");
        } else {
            activity.getResendLabel().setText(text);
            activity.getResendLabel().setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            activity.getResendButton().setClickable(true);
            activity.getResendButton().setEnabled(true);
        }
    }
}
