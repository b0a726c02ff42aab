package com.tencent.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Collects items on an executor and hands them to the consumer in batches of batchSize, or sooner
 * when a task forces it.
 */
public class BatchDispatcher {
    final Executor executor;
    final int batchSize;
    final Consumer<List> consumer;
    List pending = new ArrayList();

    public BatchDispatcher(Executor executor, int batchSize, Consumer<List> consumer) {
        this.executor = executor;
        this.batchSize = batchSize;
        this.consumer = consumer;
    }

    public void flush(List items, int position, boolean force, boolean clearAfter) {
        this.executor.execute(new ListFlushTask(this, items, position, force, clearAfter));
    }

    public void sync(List items, boolean force, boolean clearAfter) {
        this.executor.execute(new ListSyncTask(this, items, force, clearAfter));
    }

    void append(List items, boolean force) {
        add(items, Integer.MAX_VALUE, force);
    }

    /**
     * Copies the items into the pending batch at position (past the end puts them last), then hands
     * the whole batch on when it is full or forced.
     */
    synchronized void add(List items, int position, boolean force) {
        this.pending.addAll(Math.min(position, this.pending.size()), items);
        if (this.pending.size() >= this.batchSize || force) {
            List batch = this.pending;
            this.pending = new ArrayList();
            this.consumer.accept(batch);
        }
    }
}
