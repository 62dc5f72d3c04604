/*
 * Declares an empty public class with no fields or methods.
 */
package com.bratedex.mobil;

public class DataBindingTriggerClass {
}
