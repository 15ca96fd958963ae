/*
 * Answers Flutter method channel calls by looking up localized strings through the plugin's
 * localizer. It reads a required key and an optional locale from JSON arguments and replies with
 * the lookup result.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalizationMethodHandler implements MethodChannel.MethodCallHandler {
    public final LocalizationPlugin plugin;

    public LocalizationMethodHandler(LocalizationPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // When the plugin has no localizer, no method of result is called at all.
        if (plugin.localizer != null) {
            if (!methodCall.method.equals("Localization.getStringResource")) {
                result.notImplemented();
                return;
            }
            JSONObject arguments = methodCall.arguments();
            try {
                String key = arguments.getString("key");
                String locale = null;
                if (arguments.has("locale")) {
                    locale = arguments.getString("locale");
                }
                result.success(plugin.localizer.getStringResource(key, locale));
            } catch (JSONException e) {
                result.error("error", e.getMessage(), null);
            }
        }
    }
}
