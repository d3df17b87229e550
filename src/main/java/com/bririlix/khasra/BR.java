/*
 * Integer ids for bindable variable names, which DataBinderMapperImpl maps back to their string
 * names.
 */
package com.bririlix.khasra;

public class BR {
    public static final int _all = 0;
    public static final int holder = 1;
    public static final int model = 2;
    public static final int popular = 3;
}
