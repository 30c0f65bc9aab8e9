package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import t2.D_2;

public final class WhatsAppOpener implements G2.a_2 {
    public final Context context;

    public WhatsAppOpener(Context context) {
        this.context = context;
    }

    @Override
    public final Object c() {
        // Opens a wa.me chat link; startActivity throws if no app can handle the VIEW intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15555550100"));
        this.context.startActivity(intent);
        return D_2.a;
    }
}
