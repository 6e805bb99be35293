// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeWebView, a WebView with a two-way bridge
// to the page's script. Native handlers are registered by name; the page calls them through
// window.WebViewJavascriptBridge.callHandler(name, data, callback), which reaches them through a
// JavaScript interface, and their answer goes back to the callback. callHandler calls a handler
// the page registered with WebViewJavascriptBridge.registerHandler; calls made before the page has
// loaded wait until it has.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEMA = "yy://";
    private static final String INTERFACE = "__jsbridge";
    private static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0,b=window." + INTERFACE + ";"
            + "var B=window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){h[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n);c[id]=cb;}"
            + "b.send(name||'',data==null?'':String(data),id);},"
            + "init:function(fn){B._default=fn;},"
            + "_handleResponse:function(id,data){var f=c[id];if(f){delete c[id];f(data);}},"
            + "_handleMessageFromNative:function(m){var f=h[m.handlerName]||B._default;"
            + "if(f)f(m.data,function(r){b.respond(m.callbackId,r==null?'':String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean pageLoaded;
    private long nextId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_cb_" + (++nextId);
            callbacks.put(id, callBack);
        }
        String message = "{\"handlerName\":" + JSONObject.quote(handlerName) + ",\"data\":" + JSONObject.quote(data == null ? "" : data)
                + ",\"callbackId\":" + JSONObject.quote(id) + "}";
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        if (pageLoaded) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    /** Called by BridgeWebViewClient when a page has finished loading. */
    void onPageLoaded() {
        evaluateJavascript(SCRIPT, null);
        pageLoaded = true;
        for (String script : pending) evaluateJavascript(script, null);
        pending.clear();
    }

    /** A call from the page to a native handler (data and answers as strings). */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) handler = defaultHandler;
        if (handler == null) return;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                if (callbackId == null || callbackId.isEmpty()) return;
                evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(response == null ? "" : response) + ");", null);
            }
        });
    }

    /** The page's answer to a native callHandler. */
    void respond(String callbackId, String data) {
        CallBackFunction callBack = callbacks.remove(callbackId);
        if (callBack != null) callBack.onCallBack(data);
    }

    /** The object the page's script sees; its calls are moved to the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeWebView.this.respond(callbackId, data);
                }
            });
        }
    }
}
