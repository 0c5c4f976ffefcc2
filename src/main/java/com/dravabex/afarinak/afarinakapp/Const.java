/*
 * Shared constants for deep links, intent and preference keys, service path endings, orientation
 * codes and vibration patterns. Api compares request paths against SERVICE_GET_APP_TOKEN, and
 * MyApp uses VIBRATION2 and the LAST_ values. The nested classes are empty groupings, and the
 * private constructor keeps the class from being instantiated.
 */
package com.dravabex.afarinak.afarinakapp;

import androidx.annotation.Keep;

@Keep
public final class Const {

    public static final String DEEP_LINK_SCHEMA = "afarinakapp://";
    public static final String DEEP_LINK_URL = DEEP_LINK_SCHEMA+"afarinak.com/";
    public static final String ORDER_ID = "order_id";


    public static final String DATE = "date";

    public static final int ORIENTATION_AUTO = 2;
    public static final int ORIENTATION_LANDSCAPE = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int RESULT_BACK = 100;
    public static final String MAIN_DEEP_LINK = "main";
    public static final String LOGIN_DEEP_LINK = "login";
    public static final String AFTER_PAYMENT_LINK = "after_payment";
    /**
     * Api.buildRequest adds no Authorization header when the request path ends with this value.
     */
    public static final String SERVICE_GET_APP_TOKEN = "get_app_token";
    public static final String SERVICE_TRACK_LOG = "track_log";
    public static final String SERVICE_DEVICE = "device";
    public static final String TAG = "AFARINAK_APP";

    public static final String NAME = "name";
    public static final String USERNAME = "username";
    public static final String METHOD = "method";
    public static final String CARD = "card";
    public static final String CODE = "code";
    /**
     * MyApp.sendLastStream, sendLastConnect and sendLastClose each post one of these three strings
     * in a LastData body.
     */
    public static final String LAST_STREAM = "last_stream";
    public static final String LAST_CLOSE = "last_close";
    public static final String LAST_CONNECT = "last_connect";

    public static final long[] VIBRATION = {1000, 1000, 1000, 1000, 1000};
    /**
     * Android vibration pattern: a 0 ms delay, then alternating on and off times in ms, giving 250
     * on, 250 off, 250 on; the notification channel uses it.
     */
    public static final long[] VIBRATION2 = {0, 250, 250, 250};

    public static final String BAZAAR_RESULT = "bazaar_result";
    public static final String MYKET_RESULT = "myket_result";

    public final static class RequestCode {
    }

    public final static class FirebaseConfigData {
    }

    public final static class Configs {
    }

    public final static class Promotion {
    }

    public final static class Status {
    }

    public final static class SendCodeMethod {
    }

    public final static class NumberState {
    }

    public final static class Type {
    }

    public final static class Category {
    }

    /**
     * Private, so nothing outside this class can create an instance.
     */
    private Const() {
    }
}
