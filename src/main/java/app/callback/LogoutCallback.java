package app.callback;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

/**
 * Profile requests of PersonalInfoFragment: kind 0 reads the profile and kind 2 saves an edit, both
 * showing the profile the server returns; kind 1 is the logout.
 */
public final class LogoutCallback extends DefaultRetrofitCallback {
    public final PersonalInfoFragment fragment;
    public final int kind;

    public LogoutCallback(PersonalInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The logout clears the token whatever the server answers and closes the profile screen.
     */
    @Override
    public void always() {
        if (kind == 1) {
            PrefManager.get().setToken(null);
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }

    @Override
    public void onSuccess(Object body) {
        if (kind != 1 && body != null) {
            PersonalInfoFragment.bindProfile(fragment, (UserProfile) body);
        }
    }
}
