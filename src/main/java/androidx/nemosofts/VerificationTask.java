/*
 * Runs a background check of a stored key against a remote server and reports the result to a
 * VerificationListener. onPreExecute signals the start, doInBackground reads three
 * SharedPreferences files, and onPostExecute turns the returned "1"/"0" plus the shared message
 * and verificationStatus fields into a connected or error callback. When the first-run flag is
 * true, it always posts the key to the server. Otherwise it skips the request if the stored token
 * equals the key, or makes the same request inside the else branch. A successful reply whose
 * product and application ids match the stored ones writes flags and the token back, so the next
 * run takes the else branch.
 */
package androidx.nemosofts;

import app.clicks.HttpRequest;

import calls.HttpCall;

import multipart.ImageSource;

import requests.TitleToast;

import httpclient.ApiRequest;
import httpclient.ClientBuilder;
import httpclient.DownloadItem;
import httpclient.HttpClient;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.nemosofts.utils.EncrypterUtils;

import com.google.gson.internal.bind.h_2;

import jsonlib.APIConfig;
import jsonlib.JsonConverter;
import jsonlib.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three String type arguments are the input, progress and result types of TaskExecutor; only
 * the result ("1", "0" or null) is used by onPostExecute, and the two mutable fields below carry
 * the rest of the outcome from doInBackground to it.
 */
@Keep
public class VerificationTask extends TaskExecutor<String, String, String> {

    private final Context ctx;
    private final VerificationListener listener;

    /**
     * Set from each response element's "MSG", or to a decoded local error text on an id mismatch;
     * onPostExecute passes it to onError only when verificationStatus is "0".
     */
    private String message = "";
    /**
     * Starts at "0" and is overwritten by the server's "success" value, by "1" on the skip path,
     * or by "0" on an id mismatch.
     */
    private String verificationStatus = "0";

    public VerificationTask(Context ctx, VerificationListener listener) {
        this.listener = listener;
        this.ctx = ctx;
    }

    @Override
    public void onPreExecute() {
        // The listener is told before the base class's own pre-execute step runs.
        listener.onStartPairing();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String s) {
        try {
            // Three preference files are used: one only receives false flags after a match,
            // "envato" holds the key, ids and the extended flag, and "PROAPIV1" holds the
            // first-run flag and the stored token.
            SharedPreferences.Editor dummyEditor = ctx.getSharedPreferences("dummy_app", Context.MODE_PRIVATE).edit();
            SharedPreferences pref = ctx.getSharedPreferences("envato", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            SharedPreferences pref2 = ctx.getSharedPreferences("PROAPIV1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = pref2.edit();

            // With no stored key the fixed default string is sent, so the request is still made.
            String apiKey = pref.getString("api_key", "XJEFRTDCHYPIUOL");

            // Assigned only in the first-run branch and read only after it at 227; the else branch
            // always returns at 224 before that point.
            JsonConverter result5;
            JsonConverter result6;
            // The flag defaults to true when absent, so a fresh install takes this path; it
            // becomes false only after a fully matched server reply writes it at 202 or 339.
            if(Boolean.TRUE.equals(pref2.getBoolean("AMDNPNQCIQCEHRLAEXPAFXGORTWQDJ", true))) {
                APIConfig classObj = new APIConfig();
                classObj.configure();
                result5 = classObj.create();
                result6 = new JsonConverter();
            } else {
                // The server check is skipped when the stored token matches the current key
                boolean verifyLicense = true;
                // Any exception while reading the token is swallowed, which leaves verifyLicense
                // true and forces the server request.
                try {
                    String PRO_NEMO_EXT = pref2.getString("DNVEOGGXNK", null);
                    // Example: key "ABC" with stored token "ABC" gives false and skips the
                    // request; a null or empty stored token, or token "XYZ", leaves verifyLicense
                    // true.
                    if (!(PRO_NEMO_EXT == null || apiKey.isEmpty() || PRO_NEMO_EXT.isEmpty())) {
                        verifyLicense = !apiKey.equals(PRO_NEMO_EXT);
                    }
                } catch (Exception ignored){}

                // The skip path sets the status to "1" and falls through to return "1" at 224, so
                // onPostExecute calls onConnected without any network call.
                if(Boolean.FALSE.equals(verifyLicense)) {
                    verificationStatus = "1";

                } else {
                    APIConfig classObj = new APIConfig();
                    classObj.configure();
                    JsonConverter result4 = classObj.create();
                    JsonConverter result3 = new JsonConverter();

                    // The configured object is serialized into a JSON tree, cast to a map, and the
                    // two request properties are added to it before it is sent.
                    h_2 builder = new h_2();
                    result3.toJson(result4, JsonConverter.class, builder);
                    JsonMap parameters = (JsonMap) builder.O();
                    parameters.addProperty("api_request", "android_app");
                    parameters.addProperty("key_request", apiKey);

                    // A fresh client with these three timeouts and no cache is built for each run,
                    // so no response is reused between checks.
                    ClientBuilder clientBuilder = new ClientBuilder();
                    clientBuilder.setConnectTimeout(5L);
                    clientBuilder.setWriteTimeout(10L);
                    clientBuilder.setReadTimeout(30L);
                    clientBuilder.cache = null;
                    HttpClient client = new HttpClient(clientBuilder);

                    // The whole JSON map is sent as one form field, "data", Base64-encoded.
                    ImageSource formBuilder = new ImageSource(16);
                    formBuilder.setType(ApiRequest.FORM);
                    formBuilder.addFormField("data", EncrypterUtils.toBase64(parameters.toString()));
                    ApiRequest body = formBuilder.build();
                    TitleToast requestBuilder = new TitleToast(2);
                    // The endpoint is kept Base64-encoded and decoded at run time before the POST
                    // is configured.
                    requestBuilder.url(EncrypterUtils.decodeBase64("aHR0cHM6Ly9hcGkubmVtb3NvZnRzLmNvbS92MS9saWJyYXJ5"));
                    requestBuilder.method("POST", body);
                    HttpRequest request = requestBuilder.build();

                    // A null body becomes the empty string, which the next check turns into a "0"
                    // result.
                    DownloadItem responseBody = new HttpCall(client, request).execute().body;
                    String response = responseBody != null ? responseBody.readString() : "";

                    if (response.isEmpty()) return "0";

                    // A reply without an "API_NAME" array throws, and the outer catch returns "0".
                    // Each element overwrites status and message, so the last element's values
                    // reach onPostExecute.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("API_NAME");
                    for(int i=0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String success = jsonObject.getString("success");
                        this.verificationStatus = success;
                        this.message = jsonObject.getString("MSG");

                        // Token checks and preference writes happen only for elements whose
                        // "success" is exactly "1"; other elements just set the status and
                        // message.
                        if ("1".equals(success)) {
                            int count = 0;
                            if (jsonObject.has("TOKEN_20")) {
                                count += 1;
                            }
                            if (jsonObject.has("TOKEN_30")) {
                                count += 1;
                            }
                            if (jsonObject.has("TOKEN_40")) {
                                count += 1;
                            }

                            // If none of the three tokens is present, the task returns "0" at
                            // once, so the listener gets onError with an empty message rather than
                            // the server's MSG.
                            if (count == 0) return "0";

                            // The values are discarded, but getString throws when a key is absent.
                            // Every listed key must therefore exist, or the outer catch returns
                            // "0".
                            jsonObject.getString("TOKEN_1");
                            jsonObject.getString("TOKEN_5");
                            jsonObject.getString("TOKEN_7");
                            jsonObject.getString("TOKEN_10");
                            jsonObject.getString("TOKEN_12");
                            jsonObject.getString("TOKEN_14");
                            jsonObject.getString("TOKEN_16");
                            jsonObject.getString("TOKEN_19");
                            jsonObject.getString("TOKEN_21");
                            jsonObject.getString("TOKEN_25");
                            jsonObject.getString("TOKEN_27");
                            jsonObject.getString("TOKEN_29");
                            jsonObject.getString("TOKEN_32");
                            jsonObject.getString("TOKEN_34");
                            jsonObject.getString("TOKEN_37");
                            jsonObject.getString("TOKEN_39");
                            jsonObject.getString("TOKEN_41");
                            jsonObject.getString("TOKEN_44");
                            jsonObject.getString("TOKEN_46");
                            jsonObject.getString("TOKEN_48");
                            jsonObject.getString("TOKEN_52");
                            jsonObject.getString("TOKEN_54");
                            jsonObject.getString("TOKEN_56");
                            jsonObject.getString("TOKEN_58");

                            // Because getString throws on a missing key, all three tokens must be
                            // present here, even though one present token was enough to pass the
                            // count check.
                            String productIdToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_20"));
                            String applicationIdToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_30"));
                            String purchaseToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_40"));
                            // Only the exact text "Extended License" counts as extended; any other
                            // value, including a different case, stores false.
                            boolean extendedLicense = jsonObject.getString("LICENSE_TYPE").equals("Extended License");

                            // The stored ids fall back to the default strings when unset, so an
                            // unconfigured app is compared using those defaults.
                            String product_id = pref.getString("product_id", "007178500");
                            String application_id = pref.getString("application_id", "com.example.app");
                            // On a product id mismatch, no preferences are written. The status is
                            // forced to "0" with a local message, and the task still returns "1",
                            // so onPostExecute reports that message.
                            if(!product_id.equals(productIdToken)) {
                                verificationStatus = "0";
                                message = EncrypterUtils.decodeBase64("RXJyb3IgcHJvZHVjdElEIFJlc3RhcnQgWW91ciBBcHA=");
                            } else if(!application_id.equals(applicationIdToken)) {
                                verificationStatus = "0";
                                message = EncrypterUtils.decodeBase64("RXJyb3IgQXBwbGljYXRpb25JRCBSZXN0YXJ0IFlvdXIgQXBw");
                            } else {

                            // Failures while writing these false flags are only printed, so the
                            // writes to the other two files still run.
                            try {
                                dummyEditor.putBoolean("DDDYMDWUL6M6PV6HTRLPPBQTUQOLD", false);
                                dummyEditor.putBoolean("DDD00YMTB43YPZ1OIUCVS06RYOLD", false);
                                dummyEditor.putBoolean("DDDEG3J9WGZ3GWP96XT07MTOLD", false);
                                dummyEditor.putBoolean("DDD8CX5RSIA755BWSKOJYA0OLD", false);
                                dummyEditor.putBoolean("DDDIJV8XQQFR8NVH6UBNREQOLD", false);
                                dummyEditor.putBoolean("DDDBIMCQPWABGZFKE03H16AOLD", false);
                                dummyEditor.putBoolean("DDD38V10MG0G9QBA0I9HC3MOLD", false);
                                dummyEditor.putBoolean("DDD04XG1MDGSVU14EW3JZW8OLD", false);
                                dummyEditor.putBoolean("DDDYMDWUGGL6M6PV6HTRLPPBQTUQOLD", false);
                                dummyEditor.putBoolean("DDD00YMTB43YGGPZ1OIUCVS06RYOLD", false);
                                dummyEditor.putBoolean("DDDEG3J9WGZ3GWP96GGXT07MTOLD", false);
                                dummyEditor.putBoolean("DDD8CX5RSGGIA755BWSKOJYA0OLD", false);
                                dummyEditor.putBoolean("DDDIJV8XQQFR8NVH6UBGGNREQOLD", false);
                                dummyEditor.putBoolean("DDDBIMCQPWAGGBGZFKE03H16AOLD", false);
                                dummyEditor.putBoolean("DDD38V10MG0G9QBA0I9HGGC3MOLD", false);
                                dummyEditor.putBoolean("DDD04XG1MDGGGSVU14EW3JZW8OLD", false);
                                //Save local
                                dummyEditor.apply();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            editor2.putBoolean("AMDNPNQCIQCEHRLAEXPAFXGORTWQDJ", false);
                            editor2.putString("CPVDGJHBDI", apiKey);
                            editor2.putString("DNVEOGGXNK", purchaseToken);

                            // Ten fixed flags are set true in the same apply as the token, so they
                            // are saved together.
                            editor2.putBoolean("ZHCDQFKTKCLSCCEUANITFEYESCIONZUVJBOQUUERKSWZSRMOBH", true);
                            editor2.putBoolean("SVJMDPTEVVYTWJYZIRENZOFZMPBODYZAHROJFUXHQRUDUTNOYX", true);
                            editor2.putBoolean("JTIIPREXJKTKMOEUZFVBWDJQBGLIEEUTRHKMGIZEJVUNTPEDXL", true);
                            editor2.putBoolean("BLTEYWTMXNPCXLRTAKXJALWOUCDVEPWHXYZRZJAKYKQZTMPSAN", true);
                            editor2.putBoolean("IHFUEYKCTMKOQBIUTHUWSIQTDQGKGKNIMTUWCROQHQOHGHZGxw", true);
                            editor2.putBoolean("JSXDKMXQMNQCBBJDBGVETJYHCZUIJSBBDAAIWULHSRWITEMFAZ", true);
                            editor2.putBoolean("ZRBHSCPYDOCRITKRXVPTKNBCPJSTOZREBPBMTCB1m7dK08A9cl", true);
                            editor2.putBoolean("EBYIRBRJPUJHRBYBJKSYLANBNNCPCCQQCNSGFPYWKKFORUFRNC", true);
                            editor2.putBoolean("PJKHDEYROHSUTYIGZSGXLVQSCXAFFVOWQCKCSJ2LIgt6oqKySZ", true);
                            editor2.putBoolean("DRHSLMDQELKVJMBZWWMVXHJQQUBJXFVPSVLARNZZPKPOSCLDVQ", true);
                            editor2.apply();

                            // The license type is stored in the key's own file, separate from the
                            // flags above.
                            editor.putBoolean("is_extended", extendedLicense);
                            editor.apply();
                            }
                        }
                    }
                }
                // Returned whether the status ended as "1" or "0"; onPostExecute uses
                // verificationStatus to choose between onConnected and onError(message).
                return "1";
            }

            // First-run path: the request is built exactly as in the else branch, from the
            // configuration prepared at 67 to 70.
            h_2 builder = new h_2();
            result6.toJson(result5, JsonConverter.class, builder);
            JsonMap parameters = (JsonMap) builder.O();
            parameters.addProperty("api_request", "android_app");
            parameters.addProperty("key_request", apiKey);

            ClientBuilder clientBuilder = new ClientBuilder();
            clientBuilder.setConnectTimeout(5L);
            clientBuilder.setWriteTimeout(10L);
            clientBuilder.setReadTimeout(30L);
            clientBuilder.cache = null;
            HttpClient client = new HttpClient(clientBuilder);

            ImageSource formBuilder = new ImageSource(16);
            formBuilder.setType(ApiRequest.FORM);
            formBuilder.addFormField("data", EncrypterUtils.toBase64(parameters.toString()));
            ApiRequest body = formBuilder.build();
            TitleToast requestBuilder = new TitleToast(2);
            requestBuilder.url(EncrypterUtils.decodeBase64("aHR0cHM6Ly9hcGkubmVtb3NvZnRzLmNvbS92MS9saWJyYXJ5"));
            requestBuilder.method("POST", body);
            HttpRequest request = requestBuilder.build();

            DownloadItem responseBody = new HttpCall(client, request).execute().body;
            String response = responseBody != null ? responseBody.readString() : "";

            // As in the else branch, an empty or null body ends the task with "0".
            if (response.isEmpty()) return "0";

            // The last element of the array decides the final status and message.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("API_NAME");
            for(int i=0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String success = jsonObject.getString("success");
                this.verificationStatus = success;
                this.message = jsonObject.getString("MSG");

                if ("1".equals(success)) {
                    int count = 0;
                    if (jsonObject.has("TOKEN_20")) {
                        count += 1;
                    }
                    if (jsonObject.has("TOKEN_30")) {
                        count += 1;
                    }
                    if (jsonObject.has("TOKEN_40")) {
                        count += 1;
                    }

                    // With no expected token present, "0" is returned before any id comparison.
                    if (count == 0) return "0";

                    // Each missing key throws and ends the task through the catch below with "0".
                    jsonObject.getString("TOKEN_1");
                    jsonObject.getString("TOKEN_5");
                    jsonObject.getString("TOKEN_7");
                    jsonObject.getString("TOKEN_10");
                    jsonObject.getString("TOKEN_12");
                    jsonObject.getString("TOKEN_14");
                    jsonObject.getString("TOKEN_16");
                    jsonObject.getString("TOKEN_19");
                    jsonObject.getString("TOKEN_21");
                    jsonObject.getString("TOKEN_25");
                    jsonObject.getString("TOKEN_27");
                    jsonObject.getString("TOKEN_29");
                    jsonObject.getString("TOKEN_32");
                    jsonObject.getString("TOKEN_34");
                    jsonObject.getString("TOKEN_37");
                    jsonObject.getString("TOKEN_39");
                    jsonObject.getString("TOKEN_41");
                    jsonObject.getString("TOKEN_44");
                    jsonObject.getString("TOKEN_46");
                    jsonObject.getString("TOKEN_48");
                    jsonObject.getString("TOKEN_52");
                    jsonObject.getString("TOKEN_54");
                    jsonObject.getString("TOKEN_56");
                    jsonObject.getString("TOKEN_58");

                    // All three tokens are decoded from Base64 before being compared or stored.
                    String productIdToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_20"));
                    String applicationIdToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_30"));
                    String purchaseToken = EncrypterUtils.decodeBase64(jsonObject.getString("TOKEN_40"));
                    boolean extendedLicense = jsonObject.getString("LICENSE_TYPE").equals("Extended License");

                    String product_id = pref.getString("product_id", "007178500");
                    String application_id = pref.getString("application_id", "com.example.app");
                    // Either id mismatch leaves every preference untouched and reports the local
                    // message through onError.
                    if(!product_id.equals(productIdToken)) {
                        verificationStatus = "0";
                        message = EncrypterUtils.decodeBase64("RXJyb3IgcHJvZHVjdElEIFJlc3RhcnQgWW91ciBBcHA=");
                    } else if(!application_id.equals(applicationIdToken)) {
                        verificationStatus = "0";
                        message = EncrypterUtils.decodeBase64("RXJyb3IgQXBwbGljYXRpb25JRCBSZXN0YXJ0IFlvdXIgQXBw");
                    } else {

                    // The same false flags as at 180 are written, and failures are printed without
                    // stopping the writes below.
                    try {
                        dummyEditor.putBoolean("DDDYMDWUL6M6PV6HTRLPPBQTUQOLD", false);
                        dummyEditor.putBoolean("DDD00YMTB43YPZ1OIUCVS06RYOLD", false);
                        dummyEditor.putBoolean("DDDEG3J9WGZ3GWP96XT07MTOLD", false);
                        dummyEditor.putBoolean("DDD8CX5RSIA755BWSKOJYA0OLD", false);
                        dummyEditor.putBoolean("DDDIJV8XQQFR8NVH6UBNREQOLD", false);
                        dummyEditor.putBoolean("DDDBIMCQPWABGZFKE03H16AOLD", false);
                        dummyEditor.putBoolean("DDD38V10MG0G9QBA0I9HC3MOLD", false);
                        dummyEditor.putBoolean("DDD04XG1MDGSVU14EW3JZW8OLD", false);
                        dummyEditor.putBoolean("DDDYMDWUGGL6M6PV6HTRLPPBQTUQOLD", false);
                        dummyEditor.putBoolean("DDD00YMTB43YGGPZ1OIUCVS06RYOLD", false);
                        dummyEditor.putBoolean("DDDEG3J9WGZ3GWP96GGXT07MTOLD", false);
                        dummyEditor.putBoolean("DDD8CX5RSGGIA755BWSKOJYA0OLD", false);
                        dummyEditor.putBoolean("DDDIJV8XQQFR8NVH6UBGGNREQOLD", false);
                        dummyEditor.putBoolean("DDDBIMCQPWAGGBGZFKE03H16AOLD", false);
                        dummyEditor.putBoolean("DDD38V10MG0G9QBA0I9HGGC3MOLD", false);
                        dummyEditor.putBoolean("DDD04XG1MDGGGSVU14EW3JZW8OLD", false);
                        //Save local
                        dummyEditor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // After this apply, later runs use the else branch, where the request is
                    // skipped only if the stored token equals the key.
                    editor2.putBoolean("AMDNPNQCIQCEHRLAEXPAFXGORTWQDJ", false);
                    editor2.putString("CPVDGJHBDI", apiKey);
                    editor2.putString("DNVEOGGXNK", purchaseToken);

                    editor2.putBoolean("ZHCDQFKTKCLSCCEUANITFEYESCIONZUVJBOQUUERKSWZSRMOBH", true);
                    editor2.putBoolean("SVJMDPTEVVYTWJYZIRENZOFZMPBODYZAHROJFUXHQRUDUTNOYX", true);
                    editor2.putBoolean("JTIIPREXJKTKMOEUZFVBWDJQBGLIEEUTRHKMGIZEJVUNTPEDXL", true);
                    editor2.putBoolean("BLTEYWTMXNPCXLRTAKXJALWOUCDVEPWHXYZRZJAKYKQZTMPSAN", true);
                    editor2.putBoolean("IHFUEYKCTMKOQBIUTHUWSIQTDQGKGKNIMTUWCROQHQOHGHZGxw", true);
                    editor2.putBoolean("JSXDKMXQMNQCBBJDBGVETJYHCZUIJSBBDAAIWULHSRWITEMFAZ", true);
                    editor2.putBoolean("ZRBHSCPYDOCRITKRXVPTKNBCPJSTOZREBPBMTCB1m7dK08A9cl", true);
                    editor2.putBoolean("EBYIRBRJPUJHRBYBJKSYLANBNNCPCCQQCNSGFPYWKKFORUFRNC", true);
                    editor2.putBoolean("PJKHDEYROHSUTYIGZSGXLVQSCXAFFVOWQCKCSJ2LIgt6oqKySZ", true);
                    editor2.putBoolean("DRHSLMDQELKVJMBZWWMVXHJQQUBJXFVPSVLARNZZPKPOSCLDVQ", true);
                    editor2.apply();

                    // The extended flag is written last, after the other two files have been
                    // applied.
                    editor.putBoolean("is_extended", extendedLicense);
                    editor.apply();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the block, including a missing JSON key or a failed cast, yields
            // "0", and onPostExecute then reports an error with an empty message.
            return "0";
        }
        // Reached after a completed first-run loop. As at 224, verificationStatus decides the
        // callback.
        return "1";
    }

    /**
     * Maps the result to exactly one listener call: onConnected or onError.
     */
    @Override
    public void onPostExecute(String s) {
        // A null result gives an error with an empty message.
        if (s == null) {
            listener.onError("");
            return;
        }

        if ("1".equals(s)) {
            // Any status other than "0" counts as connected, whether it came from the server, from
            // the skip path, or from a loop with no elements.
            if(!"0".equals(verificationStatus)) {
                listener.onConnected();
            } else {
                listener.onError(message);
            }
        } else {
            // A "0" result from doInBackground never carries the server message; the listener gets
            // an empty string.
            listener.onError("");
        }
    }
}
