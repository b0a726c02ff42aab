/*
 * Checks BatchDispatcher with an executor that runs each task at once on the caller, so every
 * batch is handed on before the call returns and batches collect in order.
 */
package com.tencent.executor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BatchDispatcherTest {

    private final List<List> batches = new ArrayList<>();
    private final BatchDispatcher dispatcher = new BatchDispatcher(Runnable::run, 3, batches::add);

    private static List items(String... items) {
        return new ArrayList(Arrays.asList(items));
    }

    @Test
    public void flushPutsItemsAtPositionAndHandsOnAFullBatch() {
        List kept = items("a", "b");
        // Position 0 puts the items first; with clearAfter false the caller's list keeps its
        // items.
        dispatcher.flush(kept, 0, false, false);
        assertEquals(items("a", "b"), kept);
        assertEquals(0, batches.size());

        List cleared = items("c");
        dispatcher.flush(cleared, 0, false, true);
        // c goes in at 0, ahead of a and b, which makes three, the batch size, so the batch is
        // handed on and the cleared list is left empty.
        assertEquals(Arrays.asList(items("c", "a", "b")), batches);
        assertEquals(0, cleared.size());
    }

    @Test
    public void syncPutsItemsLastAndForceHandsOnAShortBatch() {
        dispatcher.sync(items("a"), false, true);
        // Force hands on a and b though two is short of three.
        dispatcher.sync(items("b"), true, true);
        dispatcher.sync(items("c", "d", "e"), false, true);
        assertEquals(Arrays.asList(items("a", "b"), items("c", "d", "e")), batches);
    }
}
