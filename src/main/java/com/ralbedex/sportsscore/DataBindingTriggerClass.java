/*
 * An empty public class with no fields, methods or constructors.
 */
package com.ralbedex.sportsscore;

public class DataBindingTriggerClass {
}
