/*
 * Walks the view tree of the screen it starts and prints one line per view, indenting two more
 * spaces per level. Each line gives the simple class name, the resource entry name when the id is
 * positive, the text of a non-empty TextView, and for a RecyclerView its adapter's item count.
 * print recurses into every ViewGroup except a RecyclerView, so a grid of 55 cells prints as a
 * single "RecyclerView ... cells: 55" line rather than one line per laid-out cell.
 */
package com.app.station37.jokersquotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and prints what its first screen holds:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the package's launcher component; asSubclass makes sure it is
        // an Activity before Robolectric builds it.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only positive ids are looked up, which skips NO_ID (-1), because getResourceEntryName
        // needs an id that names a resource.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof RecyclerView) {
            line.append(" cells: ").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        System.out.println(line);
        // A RecyclerView's children are not walked: they would only be the cells laid out so far,
        // while the count above covers them all.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
