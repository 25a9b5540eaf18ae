package com.norretix.shyc.util;

/**
 * Placeholder for the map point-of-interest search of the address screens. The screens only
 * declare a field of this type; no map SDK is part of the app.
 */
public class PoiSearchTask {
}
