/*
 * A WebView that shows HTML either shortened or in full and toggles between the two. setHtml keeps
 * the raw markup and builds a shortened copy. loadHtmlContent picks one copy according to trimmed
 * and wraps it in a page that links details.css. switchTrim flips the flag and reloads.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExpandableTextView extends WebView {
  public String html;
  public CharSequence displayHtml;
  public boolean trimmed = true;
  public int trimmedHeight = 0;
  public int expandedHeight = 0;

  static public Spanned getHtmlText(String source) {
    // Below Android N only the one-argument fromHtml exists.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return Html.fromHtml(source);
    } else {
      return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
  }

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void loadHtmlContent() {
    // The asset base URL lets the relative details.css link resolve from the app's assets.
    loadDataWithBaseURL("file:///android_asset/.", "<html><head><link rel='stylesheet' href=\"details.css\" type='text/css' /></head><body>" + (trimmed ? displayHtml : html) + "</body></html>", "text/html", "UTF-8", null);
  }

  public boolean isExpandable() {
    // For short text displayHtml is the same string as html, so this returns false.
    return (html.length() != displayHtml.length());
  }

  public boolean isTrimmed() {
    return (trimmed);
  }

  public void setHtml(String rawhtml) {
    html = rawhtml;
    CharSequence source = getHtmlText(html);
    // The cut is at the first space at or after character 163, so words stay whole; with no such
    // space it falls at 164. For plain text of 300 characters whose first space after 163 is at
    // 170, the first 170 characters are kept and " ..." is added.
    if (source.length() > 163) {
      int idx = source.toString().indexOf(' ', 163);
      if (idx < 0)
        idx = 164;
      SpannableStringBuilder span = new SpannableStringBuilder(source, 0, idx);
      span.append(" ...");
      displayHtml = Html.toHtml(span);
    } else
      displayHtml = html;
    loadHtmlContent();
  }

  public void switchTrim() {
    // Each state's height is measured the first time that state is left, and the height is set
    // explicitly only once both are known. Starting trimmed, the first call records the trimmed
    // height. The second records the expanded height and then sets the trimmed one.
    if (trimmed && (0 == trimmedHeight))
      trimmedHeight = getHeight();
    if (!trimmed && (0 == expandedHeight))
      expandedHeight = getHeight();

    trimmed = !trimmed;
    loadHtmlContent();

    if (trimmedHeight > 0 && expandedHeight > 0) {
      getLayoutParams().height = trimmed ? trimmedHeight : expandedHeight;
      setLayoutParams(getLayoutParams());
      invalidate();
    }
  }

}
