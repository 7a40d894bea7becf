// Replaces the app's fork of richeditor-android (jp.wasabeef.richeditor.RichEditor; the fork is not
// served, and the served jp.wasabeef:richeditor-android 2.0.0 lacks TextStyle, setAlignFull,
// html2arr, the content-height and URL-click callbacks). Written from the app's callers: the editor
// keeps its HTML in Java, the whole content is the selection that the style commands toggle, and the
// page shown in the WebView is rebuilt from that HTML after every change.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<TextStyle> types);
    }

    public interface OnContentHeightCallback {
        void onContentHeight(int height);
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    public interface Html2ArrCallback {
        void onResult(String json);
    }

    /** One element around the selection: its tag (upper case) and its attributes. */
    public static class TextStyle {
        public String LABEL;
        public List<Attr> ATTR = new ArrayList<>();

        public TextStyle(String label) {
            LABEL = label;
        }

        public TextStyle attr(String name, String value) {
            ATTR.add(new Attr(name, value));
            return this;
        }

        @Override
        public String toString() {
            return LABEL + ATTR;
        }
    }

    /** An attribute of a [TextStyle]; VALUE is upper case, as the callers compare it. */
    public static class Attr {
        public String NAME;
        public String VALUE;

        public Attr(String name, String value) {
            NAME = name;
            VALUE = value;
        }

        @Override
        public String toString() {
            return NAME + "=" + VALUE;
        }
    }

    private static final String[] TOGGLE_TAGS = {"b", "i", "u", "strike"};
    private static final Pattern FONT_OPEN = Pattern.compile("^<font size=\"(\\d)\">");
    private static final Pattern ALIGN_OPEN = Pattern.compile("^<div style=\"text-align: ?(\\w+);?\">");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    /** Content inside the decorations; the decorations below wrap it in getHtml(). */
    private String content = "";
    private final boolean[] toggles = new boolean[TOGGLE_TAGS.length];
    private int fontSize;
    private String align;

    private final Deque<String> undoStack = new ArrayDeque<>();
    private final Deque<String> redoStack = new ArrayDeque<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placeholder = "";
    private boolean inputEnabled = true;

    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private OnContentHeightCallback contentHeightCallback;
    private OnUrlClickListener urlClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (urlClickListener == null) return false;
                urlClickListener.onUrlClick(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                int height = (int) (getContentHeight() * getResources().getDisplayMetrics().density);
                if (height > 0 && contentHeightCallback != null) contentHeightCallback.onContentHeight(height);
            }
        });
        render();
    }

    // ---- content ----

    public void setHtml(String html) {
        undoStack.clear();
        redoStack.clear();
        load(html == null ? "" : html);
        render();
        reportDecoration();
    }

    public String getHtml() {
        String html = content;
        for (int i = TOGGLE_TAGS.length - 1; i >= 0; i--) {
            if (toggles[i]) html = "<" + TOGGLE_TAGS[i] + ">" + html + "</" + TOGGLE_TAGS[i] + ">";
        }
        if (fontSize > 0) html = "<font size=\"" + fontSize + "\">" + html + "</font>";
        if (align != null) html = "<div style=\"text-align: " + align + ";\">" + html + "</div>";
        return html;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        render();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        render();
    }

    public void insertLink(String href, String title) {
        edit(() -> content += "<a href=\"" + attr(href) + "\">" + text(title) + "</a>");
    }

    public void insertImage(String url, String alt) {
        edit(() -> content += "<img src=\"" + attr(url) + "\" alt=\"" + attr(alt) + "\" width=\"100%\"><br>");
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        redoStack.push(getHtml());
        restore(undoStack.pop());
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.push(getHtml());
        restore(redoStack.pop());
    }

    // ---- decorations (the whole content is the selection) ----

    public void setBold() {
        toggle(0);
    }

    public void setItalic() {
        toggle(1);
    }

    public void setUnderline() {
        toggle(2);
    }

    public void setStrikeThrough() {
        toggle(3);
    }

    /** HTML font size 1..7. */
    public void setFontSize(int fontSize) {
        if (fontSize < 1 || fontSize > 7) throw new IllegalArgumentException("Font size should have a value between 1-7");
        edit(() -> this.fontSize = fontSize);
    }

    public void setAlignLeft() {
        edit(() -> align = "left");
    }

    public void setAlignCenter() {
        edit(() -> align = "center");
    }

    public void setAlignRight() {
        edit(() -> align = "right");
    }

    public void setAlignFull() {
        edit(() -> align = "justify");
    }

    // ---- listeners ----

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnContentHeightCallback(OnContentHeightCallback callback) {
        contentHeightCallback = callback;
    }

    public void setOnUrlClickListener(OnUrlClickListener listener) {
        urlClickListener = listener;
    }

    /**
     * Hands the text runs of the HTML, as a JSON array of strings, to the callback (on the next
     * turn of the main loop, as a script result would come). Text is taken as written in the HTML,
     * except that &amp;nbsp; becomes U+00A0, so each run (and each piece between non-breaking spaces)
     * is found verbatim in the HTML.
     */
    public void html2arr(Html2ArrCallback callback) {
        String html = getHtml();
        mainHandler.post(() -> callback.onResult(toJsonArray(textRuns(html))));
    }

    // ---- internals ----

    private void toggle(int index) {
        edit(() -> toggles[index] = !toggles[index]);
    }

    private void edit(Runnable change) {
        undoStack.push(getHtml());
        redoStack.clear();
        change.run();
        changed();
    }

    private void restore(String html) {
        load(html);
        changed();
    }

    private void changed() {
        render();
        reportDecoration();
        if (textChangeListener != null) textChangeListener.onTextChange(getHtml());
    }

    /** Takes the decorations this editor writes off the outside of the HTML, the rest is content. */
    private void load(String html) {
        java.util.Arrays.fill(toggles, false);
        fontSize = 0;
        align = null;
        String rest = html;
        Matcher m = ALIGN_OPEN.matcher(rest);
        if (m.find() && wraps(rest, m.end(), "div")) {
            align = m.group(1).toLowerCase(Locale.ROOT);
            rest = rest.substring(m.end(), rest.length() - "</div>".length());
        }
        m = FONT_OPEN.matcher(rest);
        if (m.find() && wraps(rest, m.end(), "font")) {
            fontSize = Integer.parseInt(m.group(1));
            rest = rest.substring(m.end(), rest.length() - "</font>".length());
        }
        for (int i = 0; i < TOGGLE_TAGS.length; i++) {
            String open = "<" + TOGGLE_TAGS[i] + ">";
            if (rest.startsWith(open) && wraps(rest, open.length(), TOGGLE_TAGS[i])) {
                toggles[i] = true;
                rest = rest.substring(open.length(), rest.length() - open.length() - 1);
            }
        }
        content = rest;
    }

    /** True when the element opened before [from] is closed by the last tag of [html]. */
    private static boolean wraps(String html, int from, String tag) {
        String close = "</" + tag + ">";
        if (!html.endsWith(close)) return false;
        int end = html.length() - close.length();
        Matcher m = Pattern.compile("<(/?)" + tag + "(?=[\\s>])[^>]*>").matcher(html);
        m.region(from, end);
        int depth = 1;
        while (m.find()) {
            depth += m.group(1).isEmpty() ? 1 : -1;
            if (depth == 0) return false;
        }
        return depth == 1;
    }

    private void reportDecoration() {
        if (decorationStateListener == null) return;
        List<TextStyle> styles = new ArrayList<>();
        StringBuilder state = new StringBuilder();
        if (align != null) {
            styles.add(new TextStyle("DIV").attr("style", ("text-align: " + align + ";").toUpperCase(Locale.ROOT)));
            state.append(align.toUpperCase(Locale.ROOT).equals("JUSTIFY") ? "JUSTIFYFULL" : "JUSTIFY" + align.toUpperCase(Locale.ROOT));
        }
        if (fontSize > 0) {
            styles.add(new TextStyle("FONT").attr("size", String.valueOf(fontSize)));
            append(state, "FONTSIZE" + fontSize);
        }
        String[] names = {"BOLD", "ITALIC", "UNDERLINE", "STRIKETHROUGH"};
        for (int i = 0; i < TOGGLE_TAGS.length; i++) {
            if (!toggles[i]) continue;
            styles.add(new TextStyle(TOGGLE_TAGS[i].toUpperCase(Locale.ROOT)));
            append(state, names[i]);
        }
        decorationStateListener.onStateChangeListener(state.toString(), styles);
    }

    private static void append(StringBuilder sb, String s) {
        if (sb.length() > 0) sb.append(',');
        sb.append(s);
    }

    private void render() {
        String body = content.isEmpty() && inputEnabled
                ? "<div style=\"color:#999\">" + text(placeholder) + "</div>"
                : getHtml();
        String page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "</head><body style=\"margin:0;word-wrap:break-word\"><div contenteditable=\""
                + inputEnabled + "\">" + body + "</div></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        reportHeight();
    }

    /** The height the content takes at this view's width (the screen's before layout). */
    private void reportHeight() {
        if (contentHeightCallback == null) return;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        CharSequence text = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(getHtml(), Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(getHtml());
        int height = text.length() == 0 ? 0
                : new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getHeight();
        OnContentHeightCallback callback = contentHeightCallback;
        mainHandler.post(() -> callback.onContentHeight(height));
    }

    private static List<String> textRuns(String html) {
        List<String> runs = new ArrayList<>();
        for (String run : TAG.split(html)) {
            String text = run.replace("&nbsp;", "\u00A0");
            if (!text.trim().isEmpty()) runs.add(text);
        }
        return runs;
    }

    private static String toJsonArray(List<String> items) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (String item : items) array.put(item);
        return array.toString();
    }

    private static String text(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String attr(String s) {
        return text(s).replace("\"", "&quot;");
    }
}
