// Stand-in for Firebase In-App Messaging: a message to show; the stand-in never gets one.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
