/*
 * Declares an empty public class with no fields or methods.
 */
package com.norretix.shyc.new_version;

public class test {}
