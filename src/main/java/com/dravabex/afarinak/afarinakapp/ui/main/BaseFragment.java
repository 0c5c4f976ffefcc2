/*
 * Retains fragment instances across configuration changes and seeds each argument bundle with
 * LOADING false, which subclass load guards read.
 */
package com.dravabex.afarinak.afarinakapp.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
        setRetainInstance(true);
    }

    public static Bundle createArguments() {
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("LOADING", false);
        return bundle;
    }

}
