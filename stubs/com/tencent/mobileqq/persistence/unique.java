// Stand-in for the host app's unique: marks an Entity column whose value is unique, so a save replaces the row with the same value.
package com.tencent.mobileqq.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface unique {
}
