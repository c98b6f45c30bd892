package com.selronex.ebookbasic;

/**
 * Binding property ids, in the order of DataBinderMapper's InnerBrLookup.
 */
public class BR {
    /**
     * 0 means the whole object changed; the other ids follow in alphabetical order.
     */
    public static final int _all = 0;
    public static final int backgroundApp = 1;
    public static final int backgroundMain = 2;
    public static final int language = 3;
    public static final int listType = 4;
    public static final int textColorPrimary = 5;
    public static final int themeName = 6;
    public static final int viewModel = 7;
}
