/*
 * Implements Kotlin's no-argument function type so it can be passed as a callback. Each invoke
 * builds a view intent for a fixed web link and starts it from the stored context.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WhatsAppOpener implements Function0<Unit> {
    public final Context context;

    public WhatsAppOpener(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15555550100"));
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException out of invoke.
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
