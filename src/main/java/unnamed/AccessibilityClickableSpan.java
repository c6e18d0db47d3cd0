/*
 * Clickable text span that, when tapped, ignores the tapped view and asks the wrapped
 * accessibility node (provider.info) to perform the stored actionId, passing this span's id in a
 * Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    public final NodeInfoWrapper provider;
    public final int spanId;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper provider, int actionId) {
        this.provider = provider;
        this.spanId = spanId;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.provider.info.performAction(this.actionId, bundle);
    }
}
