/*
 * Declares an empty public class named test with no members.
 */
package com.norretix.shyc.adapter;

public class test {}
