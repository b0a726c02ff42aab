/*
 * Wraps a deferred call for running on another thread or executor: when run, it passes the stored
 * list, position and force flag unchanged to the owner's add method. It can then empty that same
 * list.
 */
package com.tencent.executor;

import java.util.List;

class ListFlushTask implements Runnable {
    final BatchDispatcher owner;
    final List items;
    final int position;
    final boolean force;
    final boolean clearAfter;

    ListFlushTask(BatchDispatcher owner, List items, int position, boolean force, boolean clearAfter) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.force = force;
        this.clearAfter = clearAfter;
    }

    @Override
    public void run() {
        // Hands the items to the owner, then empties the list when requested.
        this.owner.add(this.items, this.position, this.force);
        // The clear acts on the caller's own list after add returns, so the owner must no longer
        // need it.
        if (this.clearAfter) {
            this.items.clear();
        }
    }
}
