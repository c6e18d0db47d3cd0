/*
 * Function1 whose invoke is chosen by caseIndex and acts on the bound receiver. Cases 0 to 3 are
 * thin adapters: running a list of effects through a handler, forwarding an error to a failure
 * handler, creating an ML Kit barcode scanner, and emitting an event into a flow. The default case
 * rewrites an item list in place in three passes: pinned items move to the front, every item ahead
 * of the last Group is folded into that group and removed, and any Bundle or Single superseded by
 * a later item is removed, with removed Bundles completed with null. Every case but the scanner
 * returns Unit.
 */
package unnamed;

import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PrunerFunction extends ReceiverFunctionReference implements Function1 {
    public final int caseIndex;

    public PrunerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int version, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags, version);
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object receiver = this.receiver;
        Object unit = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            // Effects are handled in list order: a ValueEffect's value goes to handler.handle, a
            // LaunchEffect is launched on the handler's scope with UNDISPATCHED mode, and any
            // other effect type is ignored.
            case 0: {
                List effects = (List) argument;
                effects.getClass();
                EffectHandler handler = (EffectHandler) receiver;
                handler.getClass();
                for (Effect effect : (List<Effect>) effects) {
                    if (effect instanceof ValueEffect) {
                        handler.handle(((ValueEffect) effect).value);
                        continue;
                    }
                    if (effect instanceof LaunchEffect) {
                        CoroutineLauncher.launch(handler.scope, CoroutineStartMode.UNDISPATCHED, new LaunchBlock((LaunchEffect) effect, null, 8), 1);
                    }
                }
                return unit;
            }
            case 1: {
                Throwable error = (Throwable) argument;
                ((FailureHandler) receiver).fail(error);
                return unit;
            }
            // A null options argument yields the default client; the receiver is only
            // null-checked.
            case 2: {
                BarcodeScannerOptions options = (BarcodeScannerOptions) argument;
                ((ScannerProvider) receiver).getClass();
                BarcodeScanner client;
                if (options == null) {
                    client = BarcodeScanning.getClient();
                } else {
                    client = BarcodeScanning.getClient(options);
                }
                client.getClass();
                return client;
            }
            case 3: {
                Event event = (Event) argument;
                event.getClass();
                ((EventFlow) ((Sink) receiver)).emit(event);
                return unit;
            }
            // The argument list is edited in place and Unit returned; a null receiver throws
            // NullPointerException through throw null.
            default: {
                List list = (List) argument;
                list.getClass();
                Pruner pruner = (Pruner) receiver;
                if (pruner == null) {
                    throw null;
                }
                // Move pinned items to the front, keeping their order.
                ArrayList pinned = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((Item) next) instanceof Pinned) {
                        pinned.add(next);
                    }
                }
                list.removeAll(pinned);
                List reversed = pinned.size() <= 1 ? CollectionUtil.toList(pinned) : CollectionUtil.toMutableList(pinned);
                // Inserting the reversed copy at index 0 one by one restores the original order:
                // pinned [P1, P2] reversed to [P2, P1] puts P2 then P1 in front, giving [P1, P2,
                // ...].
                Collections.reverse(reversed);
                Iterator it2 = reversed.iterator();
                while (it2.hasNext()) {
                    list.add(0, (Item) it2.next());
                }
                // Everything before the last group is merged into that group.
                ListIterator listIterator = list.listIterator(list.size());
                // Scans backwards for the last Group; -1 means none. For [A, B, G1, C, G2, D] it
                // finds 4, while a result of 0 means the group is already first; both -1 and 0
                // skip the merge.
                int lastGroupIndex = -1;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    } else if (((Item) listIterator.previous()) instanceof Group) {
                        lastGroupIndex = listIterator.nextIndex();
                        break;
                    }
                }
                if (lastGroupIndex > 0) {
                    Object last = list.get(lastGroupIndex);
                    last.getClass();
                    Group group = (Group) last;
                    // Each remove(0) shifts the group down by one, so after lastGroupIndex removals the
                    // group sits at index 0 and exactly the items ahead of it are gone.
                    for (int i = 0; i < lastGroupIndex; i++) {
                        // Each removed Single or Group hands its queue to the surviving group's
                        // queue in a MutationAction with code 13, and a removed Bundle is
                        // completed with null.
                        Item item = (Item) list.remove(0);
                        ActionQueue queue = null;
                        if (item instanceof Single) {
                            queue = ((Single) item).queue;
                        } else if (item instanceof Group) {
                            queue = ((Group) item).queue;
                        }
                        if (queue != null) {
                            group.queue.post(new MutationAction(queue, 13));
                        }
                        if (item instanceof Bundle) {
                            ((Bundle) item).completion.complete(null);
                        }
                    }
                }
                // Collect the indices of items superseded by a later item.
                LinkedHashSet prunedIndices = new LinkedHashSet();
                // Only indices are gathered in this pass; the list is not changed while it is
                // walked, so positions read with list.get stay valid.
                int index = 0;
                for (Object element : list) {
                    int nextIndex = index + 1;
                    Item item = (Item) element;
                    Item prunedBy = null;
                    // A Bundle's key set is its completion key plus its members as Keys. It is
                    // superseded by the first later Single whose key is in that set, or by a later
                    // Bundle with the same completion key or an equal key set; Bundle k with
                    // members {m1} is pruned by a later Single m1.
                    if (item instanceof Bundle) {
                        Bundle bundle = (Bundle) item;
                        String key = bundle.completion.key;
                        Set keys = CollectionUtil.toSet(CollectionUtil.prepend(new Key(key), bundle.members));
                        int size = list.size();
                        int j = nextIndex;
                        while (true) {
                            if (j >= size) {
                                break;
                            }
                            Item later = (Item) list.get(j);
                            if (later instanceof Single) {
                                if (keys.contains(new Key(((Single) later).key))) {
                                    prunedBy = later;
                                    break;
                                }
                            } else if (later instanceof Bundle) {
                                Bundle laterBundle = (Bundle) later;
                                String laterKey = laterBundle.completion.key;
                                Set laterKeys = CollectionUtil.toSet(CollectionUtil.prepend(new Key(laterKey), laterBundle.members));
                                // A later Bundle with the same key or the same key set prunes it.
                                if (EqualityUtil.equal(key, laterKey) || keys.equals(laterKeys)) {
                                    prunedBy = later;
                                    break;
                                }
                            }
                            j++;
                        }
                    } else if (item instanceof Single) {
                        // A Single is superseded only by a later Single with the same key; later
                        // Bundles never prune it.
                        int size = list.size();
                        int j = nextIndex;
                        while (true) {
                            if (j >= size) {
                                break;
                            }
                            Item later = (Item) list.get(j);
                            if ((later instanceof Single) && EqualityUtil.equal(((Single) later).key, ((Single) item).key)) {
                                prunedBy = later;
                                break;
                            }
                            j++;
                        }
                    }
                    if (prunedBy != null) {
                        Log.d("CXCP", item + " is pruned by " + prunedBy);
                        prunedIndices.add(Integer.valueOf(index));
                        // When both are Singles, the earlier one is posted to the later one's
                        // queue as a MutationAction with code 14.
                        if ((item instanceof Single) && (prunedBy instanceof Single)) {
                            ((Single) prunedBy).queue.post(new MutationAction((Single) item, 14));
                        }
                    }
                    index = nextIndex;
                }
                ArrayList removed = new ArrayList();
                // Removal goes in ascending order, subtracting the count already removed to offset
                // the shift: pruned {1, 3} removes index 1, then index 2.
                Iterator it3 = CollectionUtil.sorted(prunedIndices).iterator();
                while (it3.hasNext()) {
                    removed.add(list.remove(((Number) it3.next()).intValue() - removed.size()));
                }
                // Pruned Bundles are completed with null only after every removal, once the list
                // is in its final state.
                Iterator it4 = removed.iterator();
                while (it4.hasNext()) {
                    Item item = (Item) it4.next();
                    if (item instanceof Bundle) {
                        ((Bundle) item).completion.complete(null);
                    }
                }
                return unit;
            }
        }
    }
}
