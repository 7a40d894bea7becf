// Replaces JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge 1.0.4, not served).
// Own implementation: messages travel as JSON through a JavaScript interface ("JsBridgeNative")
// from the page and through evaluateJavascript to the page. The page side is the script in
// BRIDGE_JS, which defines window.WebViewJavascriptBridge (init, registerHandler, callHandler,
// send) and fires the "WebViewJavascriptBridgeReady" event once it is there.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "JsBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function post(msg){window." + NATIVE_NAME + ".postMessage(JSON.stringify(msg));}"
            + "function asText(d){return (d===undefined||d===null||typeof d==='string')?d:JSON.stringify(d);}"
            + "function send(name,data,cb){var msg={data:asText(data)};if(name){msg.handlerName=name;}"
            + "if(cb){var id='js_cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;msg.callbackId=id;}post(msg);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){send(name,data,cb);},"
            + "send:function(data,cb){send(null,data,cb);},"
            + "_handleMessageFromNative:function(json){var msg=JSON.parse(json);"
            + "if(msg.responseId){var cb=callbacks[msg.responseId];if(cb){delete callbacks[msg.responseId];cb(msg.responseData);}return;}"
            + "var respond=msg.callbackId?function(d){post({responseId:msg.callbackId,responseData:asText(d)});}:function(){};"
            + "var h=(msg.handlerName&&handlers[msg.handlerName])||defaultHandler;if(h){h(msg.data,respond);}}"
            + "};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /** Messages for the page made before its bridge was installed. */
    private List<JSONObject> pending = new ArrayList<>();
    private BridgeHandler defaultHandler;
    private long callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Handles page calls to the named handler. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Handles page messages that name no handler, or one that is not registered. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; callBack receives the page's answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("handlerName", handlerName);
            msg.put("data", data);
            if (callBack != null) {
                String callbackId = "native_cb_" + (++callbackSeq) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                msg.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        queueOrDispatch(msg);
    }

    /**
     * Runs a "javascript:" URL and hands the script's value to returnCallback; any other URL is
     * loaded as a page and the callback gets the URL once the load has been started.
     */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        if (jsUrl != null && jsUrl.startsWith("javascript:")) {
            evaluateJavascript(jsUrl.substring("javascript:".length()), value -> {
                if (returnCallback != null) {
                    returnCallback.onCallBack(value);
                }
            });
        } else {
            loadUrl(jsUrl);
            if (returnCallback != null) {
                returnCallback.onCallBack(jsUrl);
            }
        }
    }

    void onBridgePageStarted() {
        if (pending == null) {
            pending = new ArrayList<>();
        }
    }

    /** Installs the page side and sends what was waiting for it. */
    void installBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> waiting = pending;
        pending = null;
        if (waiting != null) {
            for (JSONObject msg : waiting) {
                dispatchToPage(msg);
            }
        }
    }

    private void queueOrDispatch(JSONObject msg) {
        runOnMain(() -> {
            if (pending != null) {
                pending.add(msg);
            } else {
                dispatchToPage(msg);
            }
        });
    }

    private void dispatchToPage(JSONObject msg) {
        String script = "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(msg.toString()) + ");";
        evaluateJavascript(script, null);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** A message from the page: either the answer to a native call or a call of a native handler. */
    void onMessageFromPage(String json) {
        JSONObject msg;
        try {
            msg = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = msg.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(msg.isNull("responseData") ? null : msg.optString("responseData"));
            }
            return;
        }
        final String callbackId = msg.optString("callbackId", null);
        CallBackFunction respond;
        if (callbackId != null) {
            respond = data -> {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    answer.put("responseData", data);
                } catch (JSONException ignored) {
                }
                queueOrDispatch(answer);
            };
        } else {
            respond = data -> { };
        }
        String handlerName = msg.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : null;
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(msg.isNull("data") ? null : msg.optString("data"), respond);
        }
    }

    public final class NativeSide {
        @JavascriptInterface
        public void postMessage(final String json) {
            // Called on the WebView's bridge thread; handlers run on the main thread.
            mainHandler.post(() -> onMessageFromPage(json));
        }
    }
}
