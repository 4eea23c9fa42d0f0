package com.common.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tab positions MainActivity records, in the order they were selected.
 */
public class ListCache {

    private static final List<Integer> ITEMS = new ArrayList<>();

    public static synchronized void add(int position) {
        ITEMS.add(position);
    }
}
