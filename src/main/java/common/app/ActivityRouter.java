/*
 * Builds explicit intents from class-name strings, so callers need no compile-time reference to
 * the target screen. The content helpers wrap a fragment name and an optional payload into an
 * intent for the content activity. The get methods return the intent, and the start methods launch
 * it at once through the given context.
 */
package common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens by class name. Fragments run in ContentActivity, which reads the extras CLASS
 * (fragment class name), TYPE (0 none, 1 Parcelable, 2 String, 3 String list, 4 Parcelable list,
 * 5 Serializable) and DATA.
 */
public class ActivityRouter {
    public static final String MAIN_ACTIVITY = "com.app.base.activity.MainActivity";
    public static final String CONTENT_ACTIVITY = "common.app.base.activity.ContentActivity";

    public static Intent getIntent(Context context, String className) {
        Intent intent = new Intent();
        // Resolves the class inside the context's own package; a name that matches no declared
        // activity fails only when the intent is started.
        intent.setClassName(context, className);
        // A start from a non-activity context needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, String className) {
        context.startActivity(getIntent(context, className));
    }

    public static String getMainActivityName() {
        return MAIN_ACTIVITY;
    }

    public static Intent getMainActivityIntent(Context context) {
        return getIntent(context, MAIN_ACTIVITY);
    }

    public static boolean isInstanceof(Activity activity, String className) {
        try {
            // Class.forName loads and initialises the class; an unknown name yields false rather
            // than an exception.
            return Class.forName(className).isInstance(activity);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Intent getEmptyContentIntent(Context context, String fragmentName) {
        Intent intent = getIntent(context, CONTENT_ACTIVITY);
        intent.putExtra("CLASS", fragmentName);
        // TYPE starts at 0 for no payload; the typed helpers below overwrite it and add DATA.
        intent.putExtra("TYPE", 0);
        return intent;
    }

    public static void startEmptyContentActivity(Context context, String fragmentName) {
        context.startActivity(getEmptyContentIntent(context, fragmentName));
    }

    public static Intent getStrContentActivity(Context context, String fragmentName, String data) {
        Intent intent = getEmptyContentIntent(context, fragmentName);
        intent.putExtra("TYPE", 2);
        intent.putExtra("DATA", data);
        return intent;
    }

    public static void startPContentActivity(Context context, String fragmentName, Parcelable data) {
        Intent intent = getEmptyContentIntent(context, fragmentName);
        intent.putExtra("TYPE", 1);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    public static void startArrayStrContentActivity(Context context, String fragmentName, List<String> data) {
        Intent intent = getEmptyContentIntent(context, fragmentName);
        intent.putExtra("TYPE", 3);
        // Copied into an ArrayList because this extra only accepts that type; a null list throws
        // here.
        intent.putStringArrayListExtra("DATA", new ArrayList<>(data));
        context.startActivity(intent);
    }
}
