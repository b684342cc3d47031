/*
 * Holds start and end timestamp strings, filled by direct field assignment.
 */
package com.renrovo.pocket.extensions;

public class TimeDuration {
    public String StartTime;
    public String EndTime;
}
