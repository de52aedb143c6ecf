// Stand-in for OneSignal's OSNotificationAction (push service, not served).
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        Opened, ActionTaken
    }
}
