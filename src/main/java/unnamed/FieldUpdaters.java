package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Performs the future's atomic field updates through reflection-based field updaters.
 */
public final class FieldUpdaters extends AtomicHelper
{
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nextCas;
    public final AtomicReferenceFieldUpdater valueCas;
    public final AtomicReferenceFieldUpdater objectCas;
    public final AtomicReferenceFieldUpdater threadUpdater;
    
    public FieldUpdaters(AtomicReferenceFieldUpdater thread, AtomicReferenceFieldUpdater next, AtomicReferenceFieldUpdater nextCas,
                  AtomicReferenceFieldUpdater valueCas, AtomicReferenceFieldUpdater objectCas)
    {
        this.threadUpdater = thread;
        this.nextUpdater = next;
        this.nextCas = nextCas;
        this.valueCas = valueCas;
        this.objectCas = objectCas;
    }
    
    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update)
    {
        // compareAndSet can fail while the field still equals expect, so it retries; it returns
        // false only once another value is seen.
        while (true)
        {
            if (this.valueCas.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.valueCas.get(future) != expect)
            {
                return false;
            }
        }
    }
    
    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update)
    {
        // Same retry rule as casListeners, applied to the field objectCas updates.
        while (true)
        {
            if (this.objectCas.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.objectCas.get(future) != expect)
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
            if (this.nextCas.compareAndSet(future, expect, update))
            {
                return true;
            }
            if (this.nextCas.get(future) != expect)
            {
                return false;
            }
        }
    }
    
    @Override
    public final void putNext(WaiterNode node, WaiterNode next)
    {
        // lazySet is an ordered store without a full fence; other threads may see it late, never
        // before earlier writes.
        this.nextUpdater.lazySet(node, next);
    }
    
    @Override
    public final void putThread(WaiterNode node, Thread thread)
    {
        this.threadUpdater.lazySet(node, thread);
    }
}
