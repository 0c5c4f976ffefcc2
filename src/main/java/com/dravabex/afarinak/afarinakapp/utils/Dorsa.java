package com.dravabex.afarinak.afarinakapp.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Dorsa {

    /**
     * Looks up the payment class by reflection, so builds without it still run. Returns null if
     * the class is absent, any reflective call fails, or no getPaymentIntent takes 7 parameters.
     */
    public static Intent getPaymentIntent(Context context) {
        Intent intent = null;
        try {
            Class<?> clazz = Class.forName("ir.dorsa.totalpayment.payment.Payment");
            Object paymentObj = clazz.getConstructor(Context.class).newInstance(context);
            for (Method method : clazz.getMethods()) {
                if ("getPaymentIntent".equals(method.getName())) {
                    // The first overload with 7 parameters is used. Its arguments are passed by
                    // position in the order shown.
                    if (method.getParameterTypes().length == 7) {
                        Integer mciPrice = RemoteConfig.getSettings().getDorsaMciPrice();
                        Integer irancellPrice = RemoteConfig.getSettings().getDorsaIrancellPrice();
                        String appCode = RemoteConfig.getSettings().getDorsaAppCode();
                        String productCode = RemoteConfig.getSettings().getDorsaProductCode();
                        String tigasCode = RemoteConfig.getSettings().getDorsaIrancellSku();
                        intent = (Intent) method.invoke(paymentObj, mciPrice, irancellPrice, false, appCode, productCode, tigasCode, null);
                        break;
                    }
                } // ignore other methods
            }
        } catch (ClassNotFoundException e) {
            Log.e(Dorsa.class.getName(), e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Log.e(Dorsa.class.getName(), e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Log.e(Dorsa.class.getName(), e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            Log.e(Dorsa.class.getName(), e.getMessage(), e);
        } catch (InstantiationException e) {
            Log.e(Dorsa.class.getName(), e.getMessage(), e);
        }
        return intent;
    }

    public static String getUsername() {
        String username = MyApp.get().getSharedPreferences("sh_p_buy_in_app", Context.MODE_PRIVATE)
                .getString("sh_p_buy_in_app_phone_number", null);
        // Adds a leading "0" if missing, e.g. "123" becomes "0123". Null or empty is returned as
        // stored.
        if (!TextUtils.isEmpty(username))
            if (username.startsWith("0"))
                return username;
            else
                return "0" + username;
        else
            return username;
    }

    public static void clearUsername() {
        // apply() writes asynchronously. Afterwards getUsername returns null.
        MyApp.get().getSharedPreferences("sh_p_buy_in_app", Context.MODE_PRIVATE)
                .edit()
                .putString("sh_p_buy_in_app_ACCESS_TOKEN", null)
                .putBoolean("sh_p_buy_in_app_registered", false)
                .putString("sh_p_buy_in_app_DATE", "")
                .putString("sh_p_buy_in_app_phone_number", null)
                .apply();
    }
}
