/*
 * Background task that fetches an IP-geolocation JSON response through HttpUtil.get and joins the
 * country, region and city fields of its data object with commas. It passes that text, with the
 * tag given at construction, to AnalysisUtils.reportLocation. All of this runs in doInBackground,
 * so the task must be started with execute and the report happens off the main thread.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

@NBSInstrumented
final class IpLocationTask extends AsyncTask {

    private final Context context;

    private final String tag;

    IpLocationTask(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    private Void locate() {
        try {
            String response = HttpUtil.get("", context);
            NativeLog.writeLogFile("IPLocation result: " + response);
            // A null response, or one without a data object, throws here; the task then ends
            // without reporting and only prints the failure.
            JSONObject resultObj = NBSJSONObjectInstrumentation.init(response);
            JSONObject dataObj = resultObj.getJSONObject("data");
            String country = dataObj.optString("country");
            String region = dataObj.optString("region");
            String city = dataObj.optString("city");

            // Missing fields come back as empty strings from optString, so a data object holding
            // only country X gives X,, as the address.
            StringBuilder b = new StringBuilder().append(country).append(",").append(region)
                    .append(",").append(city);
            String address = b.toString();
            NativeLog.writeLogFile("IPLocation address: " + address);
            AnalysisUtils.reportLocation(context, tag, address);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return locate();
    }
}
