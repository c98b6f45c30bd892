package com.selronex.ebookbasic.listener;

/**
 * Lets a reused row take another item.
 */
public interface ISetDataListener {
    /**
     * Takes any type; the implementer casts to what its row shows.
     */
    void setData(Object object);
}
