/*
 * Holds one process-wide list of activities, reached through getInstance; the nested holder class
 * creates the shared instance the first time it is used.
 */
package app.common.util;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {

    public ArrayList<Activity> activities = new ArrayList<>();

    public ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public static final class InstanceHolder {
        public static ActivityStack INSTANCE = new ActivityStack();
    }
}
