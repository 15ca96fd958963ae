/*
 * Looks up app strings by name for the Dart side, in another locale when asked; lookups go through
 * the replaceable localizer field, which starts as getStringResource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Answers the Dart side's requests for the app's string resources. */
public final class LocalizationPlugin {
    public final Context context;
    public Localizer localizer;

    public LocalizationPlugin(Context context) {
        this.context = context;
        localizer = this::getStringResource;
    }

    /**
     * The app's string resource named key, in locale ("fr", "zh-CN", or Dart's "zh_CN") when given;
     * null if there is none.
     */
    private String getStringResource(String key, String locale) {
        Context localized = context;
        if (locale != null) {
            // The configuration is copied so the app context keeps its own locale; only the
            // derived context uses the new one.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            // Underscores become hyphens because forLanguageTag reads BCP 47 tags: zh_CN becomes
            // zh-CN.
            config.setLocale(Locale.forLanguageTag(locale.replace('_', '-')));
            localized = context.createConfigurationContext(config);
        }
        Resources resources = localized.getResources();
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, and that becomes null.
        return id == 0 ? null : resources.getString(id);
    }

    public interface Localizer {
        String getStringResource(String key, String locale);
    }
}
