// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties: marks a model class whose
// unknown JSON keys DataSnapshot.getValue(Class) skips without a warning.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Keys of the JSON object that match no public field of the class are ignored silently. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
