package com.selronex.ebookbasic.listener;

/**
 * Tells the host to reload what it shows, for example after a chapter was read.
 */
public interface IOnRefresh {
    /**
     * Carries no data; the host reloads on its own.
     */
    void refresh();
}
