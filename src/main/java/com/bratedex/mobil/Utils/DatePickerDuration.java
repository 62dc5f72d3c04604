/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.bratedex.mobil.Utils;

public class DatePickerDuration {
}
