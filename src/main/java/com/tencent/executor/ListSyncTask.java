/*
 * Packages a deferred call to the owner's append method with the stored list and force flag.
 * Unlike ListFlushTask, it carries no position. It can optionally empty the list afterwards.
 */
package com.tencent.executor;

import java.util.List;

class ListSyncTask implements Runnable {
    final BatchDispatcher owner;
    final List items;
    final boolean force;
    final boolean clearAfter;

    ListSyncTask(BatchDispatcher owner, List items, boolean force, boolean clearAfter) {
        this.owner = owner;
        this.items = items;
        this.force = force;
        this.clearAfter = clearAfter;
    }

    @Override
    public void run() {
        // Hands the items to the owner, then empties the list when requested.
        this.owner.append(this.items, this.force);
        // The list is cleared only after append has returned, and the caller's own list is
        // emptied.
        if (this.clearAfter) {
            this.items.clear();
        }
    }
}
