/*
 * Stand-in for xUtils 2's @ViewInject (com.lidroid.xutils.view.annotation), written from this
 * app's callers: on a field, the id of the view ViewUtils.inject puts into it.
 */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int value();
}
