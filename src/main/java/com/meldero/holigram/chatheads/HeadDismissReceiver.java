/*
 * Passes a chat-head broadcast's account, contact, message and revision extras to
 * HologramHeadManager.updateAccountNotifications.
 */
package com.meldero.holigram.chatheads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.HologramHeadManager;

public final class HeadDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String accountId = intent.getStringExtra("accountId");
        String contactId = intent.getStringExtra("contactId");
        // Both ids are required; if either is missing the broadcast is ignored.
        if (accountId == null || contactId == null) return;
        String messageId = intent.getStringExtra("messageId");
        if (messageId == null) {
            messageId = "";
        }
        // A missing revision extra becomes -1 and is passed boxed as a Long; a missing message id
        // becomes "" and a missing time becomes 0.
        Long revision = intent.hasExtra("revision") ? intent.getLongExtra("revision", -1L) : -1L;
        Long ownerRevision = intent.hasExtra("ownerRevision") ? intent.getLongExtra("ownerRevision", -1L) : -1L;
        long messageTime = intent.getLongExtra("messageTime", 0L);
        HologramHeadManager.updateAccountNotifications(context, accountId, contactId, messageId, messageTime, revision, ownerRevision);
    }
}
