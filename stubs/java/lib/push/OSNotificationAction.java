// Stand-in for OneSignal's OSNotificationAction (push service, not served).
package lib.push;

public class OSNotificationAction {
    public ActionType actionType;
    public String actionId;

    public enum ActionType {
        Opened, ActionTaken
    }
}
