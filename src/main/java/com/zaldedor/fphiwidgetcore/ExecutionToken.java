package com.zaldedor.fphiwidgetcore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Identifies one widget run; the checks of the run add their summaries to it.
 */
public class ExecutionToken {

    private final StringBuilder content = new StringBuilder(UUID.randomUUID().toString());

    public void addSummary(String summary) {
        content.append(';').append(summary);
    }

    public String toBase64() {
        return Base64.encodeToString(content.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
