// Stand-in for Firebase In-App Messaging: what a display reports back about a message it shows.
// The stand-in display reports nothing.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
