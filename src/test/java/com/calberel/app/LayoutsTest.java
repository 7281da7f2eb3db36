/*
 * Reads layouts.tsv line by line, inflates each named layout by looking up its id on R.layout
 * through reflection, and checks that every listed id, looked up on R.id, holds a view of the
 * required class. Failures are gathered instead of thrown, so one run reports every bad layout,
 * and a single assertion at the end fails with the layout count and the whole list.
 */
package com.calberel.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Every layout the code names inflates, and holds each view the code looks up in it with the type the code
 * casts to. layouts.tsv: "Simple=full.ClassName" lines name the types outside android.widget; then one line per
 * layout: name, tab, "id:Type" (a bare id: any View), separated by spaces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LayoutsTest {

    @Test
    public void layoutsHoldTheViewsTheCodeFinds() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set on the host before any inflation, so layouts that use its
        // attributes can resolve them.
        host.setTheme(R.style.AppTheme);
        Map<String, String> types = new HashMap<>();
        StringBuilder failures = new StringBuilder();
        int layouts = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layouts.tsv"), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Splitting on '=' or tab gives the short name and class of a type line, or the layout
            // name and its item list of a layout line. A type line only serves layouts below it,
            // because the map is filled as lines are read.
            String[] f = line.split("[=\t]");
            if (line.contains("=")) {
                types.put(f[0], f[1]);
                continue;
            }
            layouts++;
            try {
                // The FrameLayout parent lets the root's layout parameters resolve, and
                // attachToRoot false keeps the inflated view detached.
                View root = LayoutInflater.from(host).inflate(R.layout.class.getField(f[0]).getInt(null),
                        new FrameLayout(host), false);
                for (String item : f.length > 1 ? f[1].split(" ") : new String[0]) {
                    String[] it = item.split(":");
                    // For example "TextView" becomes android.widget.TextView, a name with a dot is
                    // kept as it is, and a short name from a type line takes its mapped class.
                    String type = it.length < 2 ? "android.view.View"
                            : types.getOrDefault(it[1], it[1].contains(".") ? it[1] : "android.widget." + it[1]);
                    View v = root.findViewById(R.id.class.getField(it[0]).getInt(null));
                    // isInstance is false for null, so an id absent from the layout is reported as
                    // missing.
                    if (!Class.forName(type).isInstance(v)) {
                        failures.append(f[0]).append(": ").append(it[0]).append(" is ")
                                .append(v == null ? "missing" : v.getClass().getName()).append(", not ").append(type).append('\n');
                    }
                }
            } catch (Throwable e) {
                // Any throwable ends the checks for this layout only. It is logged with its
                // deepest cause, and the loop goes on to the next line.
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                failures.append(f[0]).append(": ").append(e).append(" <- ").append(c).append('\n');
            }
        }
        assertTrue(layouts + " layouts\n" + failures, failures.length() == 0);
    }
}
