package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalizationMethodHandler implements MethodChannel.MethodCallHandler {
    public final LocalizationPlugin plugin;

    public LocalizationMethodHandler(LocalizationPlugin localizationPlugin) {
        plugin = localizationPlugin;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        LocalizationPlugin localizationPlugin = plugin;
        if (localizationPlugin.localizer != null) {
            String str = methodCall.method;
            if (!str.equals("Localization.getStringResource")) {
                result.notImplemented();
                return;
            }
            JSONObject jSONObject = (JSONObject) methodCall.arguments();
            try {
                String string = jSONObject.getString("key");
                String string2 = null;
                // locale is optional and passed as null when absent. A missing "key" raises
                // JSONException and is answered with an "error" reply.
                if (jSONObject.has("locale")) {
                    string2 = jSONObject.getString("locale");
                }
                result.success(localizationPlugin.localizer.getStringResource(string, string2));
            } catch (JSONException e) {
                result.error("error", e.getMessage(), null);
            }
        }
    }
}
