/*
 * Stand-in for xUtils 2's ViewUtils (com.lidroid.xutils), an outside library no registry here
 * serves. Written from this app's callers (the zs screens): inject(Activity), called right after
 * setContentView, binds each @ViewInject field to findViewById(value) and each @OnClick /
 * @OnItemClick method to the clicks of the views it names, by reflection.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {
    public static void inject(final Activity activity) {
        for (Field f : activity.getClass().getDeclaredFields()) {
            ViewInject v = f.getAnnotation(ViewInject.class);
            if (v == null) continue;
            f.setAccessible(true);
            try {
                f.set(activity, activity.findViewById(v.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (final Method m : activity.getClass().getDeclaredMethods()) {
            OnClick click = m.getAnnotation(OnClick.class);
            if (click != null)
                for (int id : click.value())
                    activity.findViewById(id).setOnClickListener(view -> call(m, activity, view));
            OnItemClick item = m.getAnnotation(OnItemClick.class);
            if (item != null)
                for (int id : item.value())
                    ((AdapterView<?>) activity.findViewById(id)).setOnItemClickListener(
                            (parent, view, position, rowId) -> call(m, activity, parent, view, position, rowId));
        }
    }

    private static void call(Method m, Object target, Object... args) {
        try {
            m.setAccessible(true);
            m.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new IllegalStateException(c);
        }
    }
}
