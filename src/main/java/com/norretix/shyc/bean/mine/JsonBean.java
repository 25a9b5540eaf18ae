package com.norretix.shyc.bean.mine;

/**
 * One entry of the province/city JSON read with Gson by the old address editors. No field
 * of it is read anywhere, so it declares none; Gson skips the unknown keys.
 */
public class JsonBean {
}
