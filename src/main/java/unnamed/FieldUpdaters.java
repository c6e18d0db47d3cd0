/*
 * Implements the AtomicHelper operations through AtomicReferenceFieldUpdaters passed in at
 * construction. They cover a future's listeners, waiters and value fields, and the next and thread
 * links of waiter nodes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends AtomicHelper
{
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    
    /**
     * Arguments arrive in a different order from the field declarations: thread, next, waiters,
     * listeners, value.
     */
    public FieldUpdaters(AtomicReferenceFieldUpdater thread, AtomicReferenceFieldUpdater next, AtomicReferenceFieldUpdater waiters,
                  AtomicReferenceFieldUpdater listeners, AtomicReferenceFieldUpdater value)
    {
        this.threadUpdater = thread;
        this.nextUpdater = next;
        this.waitersUpdater = waiters;
        this.listenersUpdater = listeners;
        this.valueUpdater = value;
    }
    
    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update)
    {
        // Retries only while compareAndSet fails yet the field still holds expect, which covers a
        // spurious failure. Once the field holds any other reference, compared by identity, it
        // returns false.
        while (true)
        {
            if (this.listenersUpdater.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.listenersUpdater.get(future) != expect)
            {
                return false;
            }
        }
    }
    
    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update)
    {
        // Same retry rule as casListeners, applied to the value field.
        while (true)
        {
            if (this.valueUpdater.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.valueUpdater.get(future) != expect)
            {
                return false;
            }
        }
    }
    
    @Override
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update)
    {
        while (true)
        {
            if (this.waitersUpdater.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.waitersUpdater.get(future) != expect)
            {
                return false;
            }
        }
    }
    
    /**
     * lazySet makes an ordered write without a full fence. Other threads are guaranteed to see it
     * only after a later volatile write or CAS by the writing thread.
     */
    @Override
    public final void putNext(WaiterNode node, WaiterNode next)
    {
        this.nextUpdater.lazySet(node, next);
    }
    
    @Override
    public final void putThread(WaiterNode node, Thread thread)
    {
        this.threadUpdater.lazySet(node, thread);
    }
}
