/*
 * Base element that stores its key and delegates get, minusKey and plus to ElementDefaults.
 */
package unnamed;

public abstract class AbstractKeyedEntry implements KeyedElement {
	
	public final ElementKey key;
	
	public AbstractKeyedEntry(ElementKey key) {
		this.key = key;
	}
	
	@Override
	public KeyedElement get(ElementKey context) {
		return ElementDefaults.get(this, context);
	}
	
	@Override
	public final ElementKey getKey() {
		return key;
	}
	
	@Override
	public final Object fold(Object initial, BinaryFunction operation) {
		return operation.invoke(initial, this);
	}
	
	@Override
	public ElementContext minusKey(ElementKey context) {
		return ElementDefaults.minusKey(this, context);
	}
	
	@Override
	public final ElementContext plus(ElementContext context) {
		return ElementDefaults.plus(this, context);
	}
	
}
