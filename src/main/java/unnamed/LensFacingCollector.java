/*
 * Gathers lens-facing values as filter objects in insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

/**
 * Collects lens-facing filters.
 */
public final class LensFacingCollector {
	
	public final LinkedHashSet selectors =
			new LinkedHashSet<>();
	
	public final void addLensFacing(int lensFacing) {
		// The value -1 is rejected through ArgChecks before any filter is built.
		ArgChecks.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
		final LensFacingFilter inLensFacing =
				new LensFacingFilter(lensFacing);
		selectors.add(inLensFacing);
	}
	
}
