/*
 * Stand-in for xUtils 2's @OnItemClick (com.lidroid.xutils.view.annotation.event), written from
 * this app's callers: on a method taking (AdapterView, View, int, long), the ids of the
 * AdapterViews whose item clicks ViewUtils.inject sends to it.
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnItemClick {
    int[] value();
}
